/*
 * Account tab: it shows the logged-in e-mail or a not-logged-in message, shows either the login or
 * the logout button, and lists the stored notifications under day headers. refresh rebuilds all of
 * this on each onResume, after logout, and after a RemoveNotificationEvent. That event first
 * unsubscribes the Firebase topic of each matching notification and deletes it from the store. The
 * EventBus subscription lasts only while the fragment is resumed.
 */
package br.org.fenmetor.eventos.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.org.fenmetor.eventos.LoginActivity_;
import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.adapters.NotificationAdapter;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.code.LinearLayoutManagerWithSmoothScroller;
import br.org.fenmetor.eventos.events.RemoveNotificationEvent;
import br.org.fenmetor.eventos.model.EventNotify;
import br.org.fenmetor.eventos.model.EventNotify_;
import br.org.fenmetor.eventos.services.LoginService;

import com.google.firebase.messaging.FirebaseMessaging;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Aba da conta: usuário logado, entrar e sair, e as notificações assinadas por dia
 */
@EFragment(R.layout.fragment_account)
public class AccountFragment extends Fragment {

    @ViewById
    TextView lblEmail;

    @ViewById
    Button btnLogin, btnLogout;

    @ViewById
    RecyclerView recyclerView;

    @AfterViews
    void init() {
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    void refresh() {
        // Exactly one of the two buttons is visible, depending on the login state.
        boolean logged = LoginService.isLogged();
        lblEmail.setText(logged ? LoginService.getEmail() : "Você não está logado");
        btnLogin.setVisibility(logged ? View.GONE : View.VISIBLE);
        btnLogout.setVisibility(logged ? View.VISIBLE : View.GONE);

        // um cabeçalho com a data, e então os itens daquele dia
        List<Object> list = new ArrayList<>();
        // Builds a mixed list in which a Date is a header and an EventNotify is an item.
        // Notifications at 09:00 and 14:00 on one day and at 10:00 on the next give [day1, n1, n2,
        // day2, n3].
        Calendar day = Calendar.getInstance();
        // Starts as null; Date.equals(null) is false, so the first notification always opens a
        // header.
        Date current = null;
        for (EventNotify notify : DatabaseHelper.getInstance().boxFor(EventNotify.class).query()
                .order(EventNotify_.DataHoraInic).build().find()) {
            // Truncated to local midnight to compare by day; this groups correctly only because
            // the query sorts by DataHoraInic, so items of the same day are adjacent.
            day.setTime(notify.DataHoraInic);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            if (!day.getTime().equals(current)) {
                // Calendar.getTime returns a new Date, so the stored header does not change when
                // day is reset for the next item.
                current = day.getTime();
                list.add(current);
            }
            list.add(notify);
        }
        recyclerView.setAdapter(new NotificationAdapter(list));
    }

    @Click
    void btnLogin() {
        // Opened without extras, so LoginActivity only closes after login, and onResume then
        // refreshes this tab.
        LoginActivity_.intent(this).start();
    }

    @Click
    void btnLogout() {
        // refresh is called directly because no onResume follows a logout.
        LoginService.logout();
        refresh();
    }

    @Subscribe
    public void onRemoveNotification(RemoveNotificationEvent event) {
        Box<EventNotify> box = DatabaseHelper.getInstance().boxFor(EventNotify.class);
        // Every row for that programme item is removed, each after its topic is unsubscribed.
        for (EventNotify notify : box.query().equal(EventNotify_.IdenEvenProg, event.idenEvenProg).build().find()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(notify.Topic);
            box.remove(notify);
        }
        refresh();
    }
}
