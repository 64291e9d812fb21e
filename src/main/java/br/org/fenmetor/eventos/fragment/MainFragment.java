/*
 * One tab of the events list: once its views are bound, it gives the list a smooth-scrolling
 * layout manager and an EventsAdapter whose only input is whether this tab's index is 1.
 */
package br.org.fenmetor.eventos.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.adapters.EventsAdapter;
import br.org.fenmetor.eventos.code.LinearLayoutManagerWithSmoothScroller;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Lista de eventos: aba 0 os próximos, aba 1 os anteriores de um ano
 */
@EFragment(R.layout.fragment_list)
public class MainFragment extends Fragment {

    @FragmentArg
    int index;

    @ViewById
    RecyclerView recyclerView;

    @AfterViews
    void init() {
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
        // Only index 1 passes true; any other value, including the default 0 when no argument is
        // given, passes false.
        recyclerView.setAdapter(new EventsAdapter(index == 1));
    }
}
