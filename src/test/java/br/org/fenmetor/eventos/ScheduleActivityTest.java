/*
 * Robolectric tests that open the congress schedule or a panel's schedule and check the day tabs,
 * the items on each day page, how start times are shown in the device's zone, how a recycled row
 * is rebound, and the notify toggle. Each test reads the shared ObjectBox store through the
 * DatabaseHelper singleton. The toggle test also reads the topic set of the FirebaseMessaging
 * singleton, so it relies on those topics being empty when it starts.
 */
package br.org.fenmetor.eventos;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.org.fenmetor.eventos.adapters.ScheduleAdapter;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.EventNotify;
import br.org.fenmetor.eventos.model.Schedule;
import br.org.fenmetor.eventos.model.Schedule_;

import com.google.firebase.messaging.FirebaseMessaging;

import io.objectbox.Box;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A category's schedule day by day, a panel's own schedule, and the push-topic
 * toggle of a schedule item.
 */
public class ScheduleActivityTest extends AppTestBase {

    @Test
    public void categoryScheduleShowsOneTabPerDay() {
        ScheduleActivity schedule = openCongressRow(R.id.menuPrincipal, ScheduleActivity_.class).get();
        ViewPager pager = days(schedule);
        // The category's data spans three days, so the pager has three pages and the tab strip has
        // three tabs.
        assertEquals(3, pager.getAdapter().getCount());
        TabLayout tabs = schedule.findViewById(R.id.tabs);
        // A tab label is the pager's page title, a line break, then the day's ordinal, so the
        // first tab reads "<title>\nDIA 1".
        assertEquals(pager.getAdapter().getPageTitle(0) + "\nDIA 1", tabs.getTabAt(0).getText().toString());
        assertTrue(tabs.getTabAt(2).getText().toString().endsWith("\nDIA 3"));

        List<String> first = texts(page(pager, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("Abertura", "Painel de tendências", "Almoço")));
        assertFalse(first.contains("Encerramento"));
        List<String> second = texts(page(pager, 1));
        assertTrue(second.toString(), second.containsAll(
                Arrays.asList("Sala virtual: mesa de inovação", "Inovação na prática", "Perguntas e respostas")));

        // the same days fetched again replace the stored items
        Box<Schedule> box = DatabaseHelper.getInstance().boxFor(Schedule.class);
        // The first load stored seven schedule items across the three days.
        assertEquals(7, box.count());
        // A second activity is built from the same intent and passed through days(), so its load
        // has run before the store is counted again.
        days(Robolectric.buildActivity(ScheduleActivity_.class, schedule.getIntent()).setup().get());
        assertEquals(7, box.count());
    }

    @Test
    public void timesSentInUtcShowInTheDevicesZone() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is process-wide, so the finally block puts the old one back for the
        // tests that run after this one.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        try {
            // Trace: 09:00 UTC in America/Sao_Paulo, which is UTC−3, reads 06:00.
            ViewPager pager = days(openCongressRow(R.id.menuPrincipal, ScheduleActivity_.class).get());
            // 2031-05-12T09:00:00.000Z
            assertTrue(texts(itemWith(page(pager, 0), "Abertura")).contains("06:00"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void recycledRowOfAVirtualItemLosesItsRoom() {
        ScheduleActivity schedule = openCongressRow(R.id.menuPrincipal, ScheduleActivity_.class).get();
        ViewPager pager = days(schedule);
        Box<Schedule> box = DatabaseHelper.getInstance().boxFor(Schedule.class);
        // Item 104 is used as the virtual item (it shows the room button), and item 101 as the
        // plain "Abertura" row.
        Schedule virtual = box.query().equal(Schedule_.IdenEvenProg, 104).build().findFirst();
        Schedule plain = box.query().equal(Schedule_.IdenEvenProg, 101).build().findFirst();
        // an item's row, then a panel's
        for (boolean panel : new boolean[]{false, true}) {
            // Both items get the same panel flag on each pass, so they share one view type and one
            // holder can be bound to either.
            virtual.IsPainel = plain.IsPainel = panel;
            ScheduleAdapter adapter = new ScheduleAdapter(Arrays.asList(virtual, plain));
            // One holder is created for the first item's view type, then rebound to the second
            // item to act like a recycled row.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(pager, adapter.getItemViewType(0));
            adapter.bindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.btnEnterRoom).getVisibility());

            // After rebinding to the plain item, the room button and the watch label shown for the
            // virtual item must be hidden again.
            adapter.bindViewHolder(holder, 1);
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.btnEnterRoom).getVisibility());
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.lblWatch).getVisibility());
            assertTrue(texts(holder.itemView).contains("Abertura"));
            holder.itemView.performClick();
            // Tapping the rebound plain row must not start any activity.
            assertNull(shadowOf(schedule).getNextStartedActivity());
        }
    }

    @Test
    public void panelTappedOpensItsOwnSchedule() {
        PanelsActivity panels = openCongressRow(R.id.menuEspecial, PanelsActivity_.class).get();
        RecyclerView list = panels.findViewById(R.id.recyclerView);
        // The panels list fills in asynchronously, so the test waits until both panel rows are
        // attached before searching them.
        waitFor(() -> list.getChildCount() == 2);
        itemWith(list, "Painel de gestão").findViewById(R.id.card).performClick();

        ViewPager pager = days(next(panels, ScheduleActivity_.class).get());
        // The panel's own schedule covers two days, not the three days of the whole category.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(page(pager, 0)).contains("Gestão de equipes"));
        List<String> second = texts(page(pager, 1));
        assertTrue(second.toString(), second.contains("Gestão de custos"));
        assertFalse(second.contains("Ferramentas digitais"));
    }

    @Test
    public void notifyLabelTogglesTheItemsTopic() {
        ViewPager pager = days(openCongressRow(R.id.menuPrincipal, ScheduleActivity_.class).get());
        RecyclerView list = page(pager, 0);
        Box<EventNotify> notifications = DatabaseHelper.getInstance().boxFor(EventNotify.class);

        // The first tap subscribes to the item's topic and stores one EventNotify row for item
        // 101.
        itemWith(list, "Abertura").findViewById(R.id.lblNotify).performClick();
        // The topic is read straight from the stub's set, which holds exactly the topics currently
        // subscribed.
        assertEquals(Collections.singleton("evento-9001-101"), FirebaseMessaging.getInstance().topics);
        assertEquals(1, notifications.count());
        assertEquals(101, (int) notifications.getAll().get(0).IdenEvenProg);

        // A second tap on the same item undoes both effects: it unsubscribes and deletes the
        // stored row.
        itemWith(list, "Abertura").findViewById(R.id.lblNotify).performClick();
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
        assertEquals(0, notifications.count());

        // an item without a topic subscribes nothing
        itemWith(list, "Almoço").findViewById(R.id.lblNotify).performClick();
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
        assertEquals(0, notifications.count());
    }
}
