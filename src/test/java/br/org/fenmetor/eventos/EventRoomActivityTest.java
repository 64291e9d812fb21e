package br.org.fenmetor.eventos;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.TokenResult;
import br.org.fenmetor.eventos.model.TokenResult_;
import br.org.fenmetor.eventos.services.LoginService;

import com.google.gson.JsonObject;

import io.objectbox.Box;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12: a virtual room entered from its schedule item.
 */
public class EventRoomActivityTest extends AppTestBase {

    /** Taps "enter the room" on the virtual item of the congress' second day. */
    ScheduleActivity tapEnterRoom() {
        ScheduleActivity schedule = ScheduleActivityTest.schedule(openEvent(startApp(), "Congresso Nacional de Eventos"));
        RecyclerView day = ScheduleActivityTest.page(schedule, 1);
        itemWith(day, "Sala virtual: mesa de inovação").findViewById(R.id.btnEnterRoom).performClick();
        return schedule;
    }

    @Test
    public void roomShowsItsSessionsAndRecordsEntryAndExit() throws Exception {
        server.roomEntries.clear();
        // not logged: the item opens the login, which opens the room
        LoginActivity login = next(tapEnterRoom(), LoginActivity_.class).get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.lblSignUp).getVisibility());
        AccountFragmentTest.login(login, "ana@example.org", "senha-ana");
        ActivityController<EventRoomActivity_> room = next(login, EventRoomActivity_.class);
        TextView title = room.get().findViewById(R.id.lblTitle);
        waitFor(() -> title.getText().length() > 0 && server.roomEntries.size() == 1);

        List<String> shown = texts(room.get().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Sala virtual: mesa de inovação"));
        assertTrue(shown.contains("Transmissão ao vivo."));
        assertTrue(shown.contains("Inovação na prática"));
        assertTrue(shown.contains("Perguntas e respostas"));
        assertTrue(shown.contains("Banco Parceiro - Patrocínio ouro"));
        assertTrue(shown.contains("Editora Norte - Apoio"));

        room.get().findViewById(R.id.btnWatch).performClick();
        Intent watch = shadowOf(room.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://sala.example/9001/104", watch.getDataString());

        room.pause().stop().destroy();
        waitFor(() -> server.roomEntries.size() == 2);
        JsonObject entry = server.roomEntries.get(0), exit = server.roomEntries.get(1);
        assertEquals("ana@example.org", entry.get("Email").getAsString());
        assertEquals(104, entry.get("IdenEvenProg").getAsInt());
        assertTrue(entry.get("Entrada").getAsBoolean());
        assertEquals(false, exit.get("Entrada").getAsBoolean());
    }

    @Test
    public void roomRefusedWithoutAValidUserTokenOpensTheLogin() throws Exception {
        assertTrue(LoginService.login("ana@example.org", "senha-ana"));
        Box<TokenResult> tokens = DatabaseHelper.getInstance().boxFor(TokenResult.class);
        TokenResult user = tokens.query().notNull(TokenResult_.email).build().findFirst();
        user.accessToken = "not issued";
        tokens.put(user);
        server.roomEntries.clear();

        EventRoomActivity room = next(tapEnterRoom(), EventRoomActivity_.class).get();
        waitFor(room::isFinishing);
        Intent login = shadowOf(room).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
        assertEquals(104, login.getIntExtra("iden-even-prog", 0));
        assertEquals(0, tokens.count());
        assertTrue(server.roomEntries.isEmpty());
    }
}
