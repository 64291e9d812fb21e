/*
 * Robolectric tests of the start, which fetches and stores all events with their transport lists,
 * and of the two events tabs, upcoming and past by year. Two token tests call ServiceGenerator and
 * TokenService directly. A stored token is reused and a 401 empties the stored tokens; an expired
 * token is replaced, and a server with another client secret gives none. The last test points the
 * app's central URL property at a second server and restores it in finally, since later tests rely
 * on that property.
 */
package br.org.fenmetor.eventos;

import android.view.View;
import android.widget.Spinner;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.Event;
import br.org.fenmetor.eventos.model.Event_;
import br.org.fenmetor.eventos.model.TokenResult;
import br.org.fenmetor.eventos.services.EventosService;
import br.org.fenmetor.eventos.services.ServiceGenerator;
import br.org.fenmetor.eventos.services.TokenService;

import centralservice.CentralServer;

import io.objectbox.Box;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start fetches and stores the events, the two events tabs, and tokens.
 */
public class MainActivityTest extends AppTestBase {

    @Test
    public void startStoresEventsAndListsUpcoming() {
        MainActivity activity = startApp();

        Box<Event> box = DatabaseHelper.getInstance().boxFor(Event.class);
        // The count includes past events as well as upcoming ones, so the store holds every event
        // the server returns.
        assertEquals(9, box.count());
        Event congress = box.query().equal(Event_.IdenEven, 9001).build().findFirst();
        assertEquals(2, congress.EventoTransporteList.size());
        // The transport entries keep the order of the server's data, so index 0 is the one with
        // the coupon.
        assertEquals("FENMETOR10", congress.EventoTransporteList.get(0).CupoDesc);

        List<String> shown = texts(tab(activity, 0));
        assertTrue(shown.toString(), shown.contains("Congresso Nacional de Eventos"));
        assertTrue(shown.contains("Sao Paulo - SP"));
        assertTrue(shown.contains("Encontro Regional Sul"));
        assertTrue(shown.contains("Semana de Estudos"));
        // A past event is left out of the upcoming tab.
        assertFalse(shown.contains("Jornada de Outono"));
    }

    @Test
    public void pastTabListsNewestYearAndSwitchesYears() {
        MainActivity activity = startApp();
        View tab = tab(activity, 1);

        List<String> shown = texts(tab);
        assertTrue(shown.toString(), shown.contains("Jornada de Outono"));
        assertTrue(shown.contains("Fórum de Setembro"));
        assertFalse(shown.contains("Congresso Nacional 2025"));
        assertFalse(shown.contains("Congresso Nacional de Eventos"));

        Spinner years = tab.findViewById(R.id.spnYears);
        // The spinner starts on the newest year; selecting index 1 switches to the year before,
        // whose events then replace the list.
        assertEquals(2026, years.getSelectedItem());
        years.setSelection(1);
        // The other year's events load in the background, so the test waits until one of them
        // shows.
        waitFor(() -> texts(tab).contains("Congresso Nacional 2025"));

        shown = texts(tab);
        assertTrue(shown.toString(), shown.contains("Congresso Nacional 2025"));
        assertTrue(shown.contains("Encontro Nordeste 2025"));
        assertFalse(shown.contains("Jornada de Outono"));
    }

    @Test
    public void tokenIsReusedAndA401ClearsIt() throws Exception {
        startApp();
        Box<TokenResult> tokens = DatabaseHelper.getInstance().boxFor(TokenResult.class);
        // The start leaves exactly one client token in the store.
        assertEquals(1, tokens.count());
        String first = tokens.getAll().get(0).accessToken;

        // A further call reuses the stored token: the store still holds one record with the same
        // access string.
        assertTrue(ServiceGenerator.get(EventosService.class).listAll().execute().isSuccessful());
        assertEquals(1, tokens.count());
        assertEquals(first, tokens.getAll().get(0).accessToken);

        // a token the service did not issue: the call is refused and the stored tokens go
        TokenResult forged = tokens.getAll().get(0);
        // Putting the changed entity back updates the same record, because it keeps its ObjectBox
        // id.
        forged.accessToken = "forged";
        tokens.put(forged);
        // The refused call both fails with 401 and empties the token box, so the next call has to
        // fetch a new token.
        assertEquals(401, ServiceGenerator.get(EventosService.class).listAll().execute().code());
        assertEquals(0, tokens.count());
    }

    @Test
    public void expiredTokenIsReplacedAndWrongSecretGetsNone() throws Exception {
        Box<TokenResult> tokens = DatabaseHelper.getInstance().boxFor(TokenResult.class);
        // get stores the token it fetches; its expiry is then moved one minute into the past.
        TokenResult old = TokenService.get("eventos");
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -1);
        old.expireDate = past.getTime();
        tokens.put(old);
        // An expired stored token is replaced, not returned: the access string changes and the
        // store still holds one record.
        assertFalse(old.accessToken.equals(TokenService.get("eventos").accessToken));
        assertEquals(1, tokens.count());

        Path data = Files.createTempFile("central", ".json");
        // The data file is copied with its client secret changed, so the second server refuses the
        // app's credentials.
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/central/central-data.json")), StandardCharsets.UTF_8)
                .replace("YOUR_CLIENT_SECRET", "another secret").getBytes(StandardCharsets.UTF_8));
        CentralServer other = new CentralServer(0, data.toString());
        System.setProperty("eventos.central.url", other.url());
        try {
            // Emptying the box forces TokenService to ask the new server, which yields null and
            // stores nothing.
            tokens.removeAll();
            assertNull(TokenService.get("eventos"));
            assertEquals(0, tokens.count());
        } finally {
            System.setProperty("eventos.central.url", server.url());
            other.stop();
        }
    }
}
