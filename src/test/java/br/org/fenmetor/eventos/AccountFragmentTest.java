/*
 * Robolectric tests of the main screen's third tab: logging in through LoginActivity and out
 * again, and the list of stored EventNotify subscriptions with the removal of one. Each test seeds
 * the ObjectBox store or the FirebaseMessaging topic set first, because the tab reads them when it
 * is shown. Each test then clicks views and idles the main looper before reading the visible
 * texts. The static login helper is reused by the room tests.
 */
package br.org.fenmetor.eventos;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.EventNotify;
import br.org.fenmetor.eventos.model.TokenResult;
import br.org.fenmetor.eventos.services.LoginService;

import com.google.firebase.messaging.FirebaseMessaging;

import io.objectbox.Box;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account tab of the main screen, log in and out, and one's subscriptions.
 */
public class AccountFragmentTest extends AppTestBase {

    /** The account tab of the app's main screen, shown. */
    View accountTab() {
        // Selecting page 2 and then idling lets the pager create and lay out that tab's fragment
        // before tab() reads its view.
        MainActivity activity = startApp();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        return tab(activity, 2);
    }

    /**
     * Fills both fields and taps the button; the outcome (toast, finishing screen, stored token)
     * is left for the caller to assert.
     */
    static void login(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void loginShowsTheEmailAndLogoutClearsIt() {
        View tab = accountTab();
        // an older user token, expired, is still stored
        TokenResult old = new TokenResult();
        old.scope = "eventos";
        old.email = "bia@example.org";
        // A date at the epoch makes this stored token long expired; the failed attempt below must
        // still leave isLogged false with it in the store.
        old.expireDate = new Date(0);
        DatabaseHelper.getInstance().boxFor(TokenResult.class).put(old);
        tab.findViewById(R.id.btnLogin).performClick();
        // The login button starts LoginActivity from the main activity; next() builds and shows it
        // from the recorded intent.
        LoginActivity login = next(main.get(), LoginActivity_.class).get();

        login(login, "ana@example.org", "senha-errada");
        // A wrong password keeps the login screen open and gives no login.
        assertEquals("E-mail ou senha inválidos", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginService.isLogged());

        login(login, "ana@example.org", "senha-ana");
        assertTrue(login.isFinishing());
        // Pausing and resuming the main activity, as returning from the login screen would, makes
        // the tab show the new login state.
        main.pause().resume();
        idle();
        assertTrue(texts(tab).toString(), texts(tab).contains("ana@example.org"));
        assertEquals(View.GONE, tab.findViewById(R.id.btnLogin).getVisibility());

        // Logout clears the login, hides the e-mail and shows the login button again.
        tab.findViewById(R.id.btnLogout).performClick();
        assertFalse(LoginService.isLogged());
        assertFalse(texts(tab).contains("ana@example.org"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btnLogin).getVisibility());
        // the client token stays
        assertEquals(1, DatabaseHelper.getInstance().boxFor(TokenResult.class).count());
        // logging out again, with no user token stored, is quiet
        LoginService.logout();
    }

    @Test
    public void subscriptionsShowByDayAndOneIsRemoved() {
        Box<EventNotify> box = DatabaseHelper.getInstance().boxFor(EventNotify.class);
        Calendar start = Calendar.getInstance();
        // The three subscriptions are stored out of time order: two on one day at different hours,
        // the later one first, and one two days later. The order checks below therefore show that
        // the list sorts them by start.
        start.set(2031, Calendar.MAY, 12, 10, 30);
        box.put(notify(102, "Painel de tendências", start));
        start.set(Calendar.HOUR_OF_DAY, 9);
        box.put(notify(101, "Abertura", start));
        start.set(Calendar.DAY_OF_MONTH, 14);
        box.put(notify(107, "Encerramento", start));

        RecyclerView list = accountTab().findViewById(R.id.recyclerView);
        List<String> shown = texts(list);
        // Three subscriptions over two days give five list children, so two rows besides the
        // subscriptions are shown.
        assertEquals(shown.toString(), 5, list.getChildCount());
        assertTrue(shown.indexOf("Abertura") < shown.indexOf("Painel de tendências"));
        assertTrue(shown.indexOf("Painel de tendências") < shown.indexOf("Encerramento"));

        // Tapping an item's notify label removes that subscription: its record leaves the box and
        // its topic leaves the topic set, while the other two topics stay.
        itemWith(list, "Painel de tendências").findViewById(R.id.lblNotify).performClick();
        idle();
        assertEquals(2, box.count());
        assertFalse(FirebaseMessaging.getInstance().topics.contains("evento-9001-102"));
        assertEquals(2, FirebaseMessaging.getInstance().topics.size());
        assertFalse(texts(list).contains("Painel de tendências"));
    }

    /**
     * Builds a subscription for event 9001 whose topic joins the event id and the programme id.
     * The topic is subscribed here so that the removal test can see it dropped; emptyStore clears
     * the topic set before each test.
     */
    static EventNotify notify(int idenEvenProg, String title, Calendar start) {
        EventNotify notify = new EventNotify();
        notify.IdenEven = 9001;
        notify.IdenEvenProg = idenEvenProg;
        notify.TituEven = title;
        notify.Topic = "evento-9001-" + idenEvenProg;
        notify.DataHoraInic = start.getTime();
        FirebaseMessaging.getInstance().subscribeToTopic(notify.Topic);
        return notify;
    }
}
