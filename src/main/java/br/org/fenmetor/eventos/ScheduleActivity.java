/*
 * Shows a schedule with one tab per day. load chooses the request: the schedule of a panel when
 * the iden-even-prog extra is set, otherwise the event's schedule for idenEven and category. store
 * saves each day's items in ObjectBox and returns the days in the order the server sent them. show
 * then builds the pager and the two-line tab titles on the UI thread.
 */
package br.org.fenmetor.eventos;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import br.org.fenmetor.eventos.adapters.ViewPagerAdapter;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.EventSchedule;
import br.org.fenmetor.eventos.model.Schedule;
import br.org.fenmetor.eventos.model.Schedule_;
import br.org.fenmetor.eventos.services.EventosService;
import br.org.fenmetor.eventos.services.ServiceGenerator;

import io.objectbox.Box;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Programação dia a dia de uma categoria do evento, ou de um painel (extra iden-even-prog)
 */
@EActivity(R.layout.activity_schedule)
public class ScheduleActivity extends AppCompatActivity {

    /**
     * Used only when idenEvenProg is null.
     */
    @Extra
    int idenEven;

    /**
     * The schedule category sent with idenEven; also used only when idenEvenProg is null.
     */
    @Extra
    int category;

    /**
     * An Integer, so its absence reads as null and selects the category request.
     */
    @Extra("iden-even-prog")
    Integer idenEvenProg;

    @ViewById
    ViewPager pager;

    @ViewById
    TabLayout tabs;

    @AfterViews
    void init() {
        load();
    }

    @Background
    void load() {
        EventosService service = ServiceGenerator.get(EventosService.class);
        Call<List<EventSchedule>> call = idenEvenProg != null
                ? service.listPanelSchedules(idenEvenProg)
                : service.listSchedulesForEvent(idenEven, category);
        try {
            Response<List<EventSchedule>> response = call.execute();
            if (response.isSuccessful()) {
                // store runs here on the background thread, so the database writes stay off the UI
                // thread.
                show(store(response.body()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Grava os itens de cada dia com GroupId = o dia em milissegundos; as sessões filhas ficam no
     * mesmo dia, como itens separados que apontam para o item pai.
     */
    static LinkedHashMap<Date, ArrayList<Schedule>> store(List<EventSchedule> days) {
        // Every day is written to the same Schedule box, with the rows of each day marked by
        // GroupId.
        Box<Schedule> box = DatabaseHelper.getInstance().boxFor(Schedule.class);
        // LinkedHashMap keeps the days in insertion order, which becomes the tab order.
        LinkedHashMap<Date, ArrayList<Schedule>> map = new LinkedHashMap<>();
        for (EventSchedule day : days) {
            // The day's instant in milliseconds becomes the group key, e.g. a Dia with getTime()
            // 1557446400000 gives GroupId 1557446400000. Removing that group first makes a second
            // load of the same day replace its rows instead of duplicating them.
            long groupId = day.Dia.getTime();
            // os itens de uma busca anterior do mesmo dia são substituídos
            box.query().equal(Schedule_.GroupId, groupId).build().remove();

            List<Schedule> children = new ArrayList<>();
            // The first pass tags each parent and each child with the day. It also records each
            // child's parent through IdenEvenProg and gathers all children into one flat list.
            for (Schedule item : day.Programacao) {
                item.GroupId = groupId;
                for (Schedule child : item.ProgramacoesFilhasList) {
                    child.GroupId = groupId;
                    child.IsSeparatedItem = true;
                    child.ProgramacaoPai = item.IdenEvenProg;
                    children.add(child);
                }
            }
            // Parents are put before setTarget and before the children, so each child's Parent
            // points at an item that is already stored.
            box.put(day.Programacao);
            for (Schedule item : day.Programacao) {
                for (Schedule child : item.ProgramacoesFilhasList) {
                    // ProgramacaoPai holds the same link as a plain id, and Parent holds it as a
                    // relation.
                    child.Parent.setTarget(item);
                }
            }
            // Children are stored as separate rows marked IsSeparatedItem.
            box.put(children);
            // Only the parents go into the map; they are copied into a new ArrayList to fit the
            // map's value type.
            map.put(day.Dia, new ArrayList<>(day.Programacao));
        }
        return map;
    }

    @UiThread
    void show(LinkedHashMap<Date, ArrayList<Schedule>> days) {
        // One page per map entry; each day's list is passed on unchanged.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), days);
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        // setupWithViewPager creates the tabs from the adapter, and this loop then replaces each
        // tab's text with the title and subtitle on two lines.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setText(String.format("%s\n%s", adapter.getPageTitle(i), adapter.getPageSubtitle(i)));
        }
    }
}
