package br.org.fenmetor.eventos;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.EventNotify;
import br.org.fenmetor.eventos.model.Schedule;

import com.google.firebase.messaging.FirebaseMessaging;

import io.objectbox.Box;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 7, 8 and 9: a category's schedule day by day, the panels and their schedules, and the
 * push-topic toggle.
 */
public class ScheduleActivityTest extends AppTestBase {

    /** Taps a row of the event detail and waits for the schedule screen's days. */
    static ScheduleActivity schedule(EventDetailActivity detail) {
        detail.findViewById(R.id.menuPrincipal).performClick();
        return waitForDays(next(detail, ScheduleActivity_.class).get());
    }

    static ScheduleActivity waitForDays(ScheduleActivity screen) {
        waitFor(() -> ((ViewPager) screen.findViewById(R.id.pager)).getAdapter() != null);
        return screen;
    }

    /** The list of a day's page. */
    static RecyclerView page(ScheduleActivity screen, int day) {
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(day);
        idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, day)).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void categoryScheduleShowsOneTabPerDay() {
        ScheduleActivity screen = schedule(openEvent(startApp(), "Congresso Nacional de Eventos"));
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("12 MAY 31\nDIA 1", tabs.getTabAt(0).getText().toString());
        assertEquals("14 MAY 31\nDIA 3", tabs.getTabAt(2).getText().toString());

        List<String> first = texts(page(screen, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("Abertura", "Painel de tendências", "Almoço")));
        assertTrue(first.contains("Palestrantes:\n \u2022 João Lima (Diretor)\n \u2022 Paula Reis (Conselheira)"));
        assertFalse(first.contains("Encerramento"));
        // the child sessions follow their room, as separated items
        List<String> second = texts(page(screen, 1));
        assertTrue(second.toString(), second.indexOf("Sala virtual: mesa de inovação") < second.indexOf("Inovação na prática"));
        assertTrue(second.indexOf("Inovação na prática") < second.indexOf("Perguntas e respostas"));

        // a second fetch replaces the stored items
        long stored = DatabaseHelper.getInstance().boxFor(Schedule.class).count();
        schedule(openEvent(startApp(), "Congresso Nacional de Eventos"));
        assertEquals(stored, DatabaseHelper.getInstance().boxFor(Schedule.class).count());
    }

    @Test
    public void panelOpensItsOwnSchedule() {
        EventDetailActivity detail = openEvent(startApp(), "Congresso Nacional de Eventos");
        detail.findViewById(R.id.menuEspecial).performClick();
        PanelsActivity panels = next(detail, PanelsActivity_.class).get();
        RecyclerView list = panels.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("Painel de tecnologia"));

        itemWith(list, "Painel de gestão").findViewById(R.id.card).performClick();
        ScheduleActivity screen = waitForDays(next(panels, ScheduleActivity_.class).get());
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
        assertTrue(texts(page(screen, 0)).contains("Gestão de equipes"));
        assertTrue(texts(page(screen, 1)).contains("Gestão de custos"));
    }

    @Test
    public void notifyLabelTogglesTheTopic() {
        RecyclerView day = page(schedule(openEvent(startApp(), "Congresso Nacional de Eventos")), 0);
        Box<EventNotify> box = DatabaseHelper.getInstance().boxFor(EventNotify.class);

        itemWith(day, "Abertura").findViewById(R.id.lblNotify).performClick();
        assertTrue(FirebaseMessaging.getInstance().topics.contains("evento-9001-101"));
        assertEquals(1, box.count());
        assertEquals("Abertura", box.getAll().get(0).TituEven);

        itemWith(day, "Abertura").findViewById(R.id.lblNotify).performClick();
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
        assertEquals(0, box.count());

        itemWith(day, "Almoço").findViewById(R.id.lblNotify).performClick();
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
        assertEquals(0, box.count());
    }
}
