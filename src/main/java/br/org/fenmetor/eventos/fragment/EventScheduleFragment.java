/*
 * Fills a list with the Schedule rows stored for one group once the fragment's views are bound.
 * The rows are read from the ObjectBox store through DatabaseHelper, filtered on GroupId and
 * passed to a ScheduleAdapter. The group id comes from the "group-id" fragment argument, so the
 * query depends on that argument being injected before init runs.
 */
package br.org.fenmetor.eventos.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.adapters.ScheduleAdapter;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.code.LinearLayoutManagerWithSmoothScroller;
import br.org.fenmetor.eventos.code.RecyclerDividerItemDecoration;
import br.org.fenmetor.eventos.model.Schedule;
import br.org.fenmetor.eventos.model.Schedule_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Programação gravada de um dia (group-id), em ordem de início
 */
@EFragment(R.layout.fragment_list)
public class EventScheduleFragment extends Fragment {

    /**
     * Injected from the "group-id" argument; without that argument it keeps the default 0, and the
     * query then matches only rows whose GroupId is 0.
     */
    @FragmentArg("group-id")
    long groupId;

    @ViewById
    RecyclerView recyclerView;

    @AfterViews
    void init() {
        // The smooth-scrolling layout manager lets the list be scrolled to a position with an
        // animation, as the test helpers do on other lists.
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
        recyclerView.addItemDecoration(new RecyclerDividerItemDecoration(getContext(), 16));
        // The query runs each time the views are created. Rows are sorted by start time first;
        // ProgramacaoPai only orders rows that share the same start, because the second order call
        // applies after the first.
        recyclerView.setAdapter(new ScheduleAdapter(DatabaseHelper.getInstance().boxFor(Schedule.class).query()
                .equal(Schedule_.GroupId, groupId)
                .order(Schedule_.DataHoraInic)
                .order(Schedule_.ProgramacaoPai)
                .build()
                .find()));
    }
}
