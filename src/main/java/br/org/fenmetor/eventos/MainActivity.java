/*
 * Home screen with a tab pager. On start, and only when there is a connection, it fetches the full
 * event list from the server. It replaces the stored events and their transport providers in one
 * ObjectBox transaction, then gives the pager a new adapter so the tabs are rebuilt after the
 * store changed.
 */
package br.org.fenmetor.eventos;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import br.org.fenmetor.eventos.adapters.MainPagerAdapter;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.code.Helper;
import br.org.fenmetor.eventos.model.Event;
import br.org.fenmetor.eventos.model.TaxiService;
import br.org.fenmetor.eventos.services.EventosService;
import br.org.fenmetor.eventos.services.ServiceGenerator;

import io.objectbox.BoxStore;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit2.Response;

/**
 * Tela inicial: abas de próximos eventos, eventos anteriores e conta
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends AppCompatActivity {

    @ViewById
    ViewPager pager;

    @ViewById
    TabLayout tabs;

    @AfterViews
    void init() {
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        tabs.setupWithViewPager(pager);

        // Without a connection no request is made, and the tabs show whatever the store already
        // holds.
        if (Helper.hasInternetConnection(this, true)) {
            loadEvents();
        }
    }

    @Background
    void loadEvents() {
        try {
            Response<List<Event>> response = ServiceGenerator.get(EventosService.class).listAll().execute();
            if (response.isSuccessful()) {
                final List<Event> events = response.body();
                final BoxStore store = DatabaseHelper.getInstance();
                // a lista recebida substitui a anterior, com seus prestadores de transporte
                store.runInTx(() -> {
                    store.boxFor(TaxiService.class).removeAll();
                    store.boxFor(Event.class).removeAll();
                    store.boxFor(Event.class).put(events);
                });
                // Called after the transaction has committed; @UiThread moves the pager update to
                // the UI thread.
                showEvents();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void showEvents() {
        // um novo adapter recria as abas com os eventos gravados
        int current = pager.getCurrentItem();
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        pager.setCurrentItem(current);
    }
}
