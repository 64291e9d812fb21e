/*
 * Shows the panels of an event's special programme. load fetches them for the idenEven extra and
 * the special category on a background thread, and show sets a new adapter on the UI thread. While
 * started, the activity listens on EventBus for ShowSchedules. For each such message it opens
 * ScheduleActivity with that programme item, and ScheduleActivity then loads the panel's schedule
 * instead of a category.
 */
package br.org.fenmetor.eventos;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import br.org.fenmetor.eventos.adapters.PanelsAdapter;
import br.org.fenmetor.eventos.code.Helper;
import br.org.fenmetor.eventos.code.LinearLayoutManagerWithSmoothScroller;
import br.org.fenmetor.eventos.events.ShowSchedules;
import br.org.fenmetor.eventos.model.Schedule;
import br.org.fenmetor.eventos.services.EventosService;
import br.org.fenmetor.eventos.services.ServiceGenerator;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * Painéis da programação especial de um evento
 */
@EActivity(R.layout.fragment_list)
public class PanelsActivity extends AppCompatActivity {

    @Extra
    int idenEven;

    @ViewById
    RecyclerView recyclerView;

    @AfterViews
    void init() {
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        // Called from init, so the list is fetched once per activity instance.
        load();
    }

    @Background
    void load() {
        try {
            Response<List<Schedule>> response = ServiceGenerator.get(EventosService.class)
                    .listPanels(idenEven, Helper.CATEGORIA_ESPECIAL).execute();
            // A failed response or an IOException leaves the list empty and is only logged.
            if (response.isSuccessful()) {
                show(response.body());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void show(List<Schedule> panels) {
        // Each response replaces the adapter with a new one.
        recyclerView.setAdapter(new PanelsAdapter(panels));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens from onStart to onStop, so messages are also handled while the screen is partly
        // covered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onShowSchedules(ShowSchedules event) {
        // Only idenEvenProg is set, so ScheduleActivity takes its panel request and does not use
        // idenEven or category.
        ScheduleActivity_.intent(this).idenEvenProg(event.idenEvenProg).start();
    }
}
