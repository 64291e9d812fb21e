/*
 * Robolectric tests of entering a virtual room from the second day of the congress's schedule. A
 * logged-in user sees the room's sessions and sponsors, and the local server records an entry when
 * the room opens and an exit when it is destroyed. Without a user token, both the schedule item
 * and the room itself send the user to login, which opens the room again afterwards. The server's
 * roomEntries list is shared across tests, so it is cleared before each one.
 */
package br.org.fenmetor.eventos;

import android.content.Intent;
import android.widget.TextView;

import br.org.fenmetor.eventos.services.LoginService;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A virtual room entered from its schedule item, and the login that a room needs.
 */
public class EventRoomActivityTest extends AppTestBase {

    @Before
    public void forgetEntries() {
        // Without clearing it, entries left by an earlier test would break the size and index
        // checks below.
        server.roomEntries.clear();
    }

    /** Taps the enter button of the congress's virtual item in its schedule's second day. */
    static ScheduleActivity enterVirtualRoom(ScheduleActivity schedule) {
        // Page index 1 is the second day; days() first waits until the schedule's fetch has set
        // the pager's adapter.
        itemWith(page(days(schedule), 1), "Sala virtual: mesa de inovação")
                .findViewById(R.id.btnEnterRoom).performClick();
        return schedule;
    }

    @Test
    public void roomShowsItsSessionsAndRecordsEntryAndExit() throws Exception {
        // The login happens after the schedule opens and before the tap, so the item finds a user
        // token and opens the room instead of the login screen.
        ScheduleActivity schedule = openCongressRow(R.id.menuPrincipal, ScheduleActivity_.class).get();
        assertTrue(LoginService.login("bruno@example.org", "senha-bruno"));
        ActivityController<EventRoomActivity_> room = next(enterVirtualRoom(schedule), EventRoomActivity_.class);
        TextView title = room.get().findViewById(R.id.lblTitle);
        // The title and the first entry come from background work, so the test waits for both
        // before reading the screen.
        waitFor(() -> title.getText().length() > 0 && server.roomEntries.size() == 1);

        List<String> shown = texts(room.get().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Sala virtual: mesa de inovação",
                "Inovação na prática", "Perguntas e respostas",
                "Banco Parceiro - Patrocínio ouro", "Editora Norte - Apoio")));
        room.get().findViewById(R.id.btnWatch).performClick();
        Intent watch = shadowOf(room.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://sala.example/9001/104", watch.getDataString());
        // Each entry is a JSON object as the server received it; Entrada is true for an entry and
        // false for an exit.
        assertEquals("bruno@example.org", server.roomEntries.get(0).get("Email").getAsString());
        assertTrue(server.roomEntries.get(0).get("Entrada").getAsBoolean());

        // Destroying the room sends the exit, again in the background, hence the wait for a second
        // entry.
        room.pause().stop().destroy();
        waitFor(() -> server.roomEntries.size() == 2);
        assertFalse(server.roomEntries.get(1).get("Entrada").getAsBoolean());
    }

    @Test
    public void withoutUserTokenTheLoginOpensTheRoom() {
        // not logged in: the item opens the login, with its sign-up link
        ScheduleActivity schedule = openCongressRow(R.id.menuPrincipal, ScheduleActivity_.class).get();
        // With only the client token stored, the item opens LoginActivity instead of the room.
        LoginActivity login = next(enterVirtualRoom(schedule), LoginActivity_.class).get();
        login.findViewById(R.id.lblSignUp).performClick();
        assertEquals("https://inscricao.example/9001", shadowOf(login).getNextStartedActivity().getDataString());

        // the room itself refuses a client token, and opens the login
        EventRoomActivity room = Robolectric.buildActivity(EventRoomActivity_.class,
                new Intent(login, EventRoomActivity_.class).putExtra("iden-even-prog", 104)).setup().get();
        // Built directly with the programme id extra, the room finishes on its own with a toast
        // and records no entry.
        waitFor(room::isFinishing);
        assertEquals("Faça o login para entrar na sala", ShadowToast.getTextOfLatestToast());
        assertTrue(server.roomEntries.isEmpty());

        // The room started a login; logging in there starts the room again with the same programme
        // id passed through.
        LoginActivity again = next(room, LoginActivity_.class).get();
        AccountFragmentTest.login(again, "ana@example.org", "senha-ana");
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(EventRoomActivity_.class.getName(), opened.getComponent().getClassName());
        assertEquals(104, opened.getIntExtra("iden-even-prog", 0));
    }
}
