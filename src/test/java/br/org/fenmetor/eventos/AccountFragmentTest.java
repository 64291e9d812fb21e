package br.org.fenmetor.eventos;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.EventNotify;
import br.org.fenmetor.eventos.model.TokenResult;
import br.org.fenmetor.eventos.model.TokenResult_;
import br.org.fenmetor.eventos.services.LoginService;

import com.google.firebase.messaging.FirebaseMessaging;

import io.objectbox.Box;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 10 and 11: the account tab, log in and out, and the subscriptions grouped by day.
 */
public class AccountFragmentTest extends AppTestBase {

    static View accountTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        return tab(main, 2);
    }

    static void login(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void logInShowsTheUserAndLogOutForgetsIt() {
        View account = accountTab(startApp());
        assertEquals(View.GONE, account.findViewById(R.id.btnLogout).getVisibility());

        account.findViewById(R.id.btnLogin).performClick();
        main.pause();
        LoginActivity login = next(main.get(), LoginActivity_.class).get();
        login(login, "ana@example.org", "wrong");
        assertEquals("E-mail ou senha inválidos", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        Box<TokenResult> tokens = DatabaseHelper.getInstance().boxFor(TokenResult.class);
        assertEquals(0, tokens.query().notNull(TokenResult_.email).build().count());

        login(login, "ana@example.org", "senha-ana");
        assertTrue(login.isFinishing());
        assertTrue(LoginService.isLogged());

        // the tab shows the login when it shows again
        main.resume();
        idle();
        assertTrue(texts(account).contains("ana@example.org"));

        account.findViewById(R.id.btnLogout).performClick();
        assertFalse(LoginService.isLogged());
        assertTrue(texts(account).contains("Você não está logado"));
        assertEquals(View.VISIBLE, account.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void subscriptionsAreGroupedByDayAndRemoved() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Box<EventNotify> box = DatabaseHelper.getInstance().boxFor(EventNotify.class);
        String[][] items = {{"101", "Abertura", "2031-05-12 09:00"}, {"107", "Encerramento", "2031-05-14 15:00"},
                {"102", "Painel de tendências", "2031-05-12 10:30"}};
        for (String[] item : items) {
            EventNotify notify = new EventNotify();
            notify.IdenEvenProg = Integer.valueOf(item[0]);
            notify.TituEven = item[1];
            notify.DataHoraInic = format.parse(item[2]);
            notify.Topic = "evento-9001-" + item[0];
            box.put(notify);
            FirebaseMessaging.getInstance().subscribeToTopic(notify.Topic);
        }

        RecyclerView list = accountTab(startApp()).findViewById(R.id.recyclerView);
        List<String> shown = texts(list);
        assertEquals(shown.toString(), Arrays.asList("12 MAY 2031", "09:00", "Abertura", "Remover",
                "10:30", "Painel de tendências", "Remover", "14 MAY 2031", "15:00", "Encerramento", "Remover"), shown);

        itemWith(list, "Abertura").findViewById(R.id.lblNotify).performClick();
        idle();
        assertEquals(2, box.count());
        assertFalse(FirebaseMessaging.getInstance().topics.contains("evento-9001-101"));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("evento-9001-102"));
        assertFalse(texts(list).contains("Abertura"));
    }
}
