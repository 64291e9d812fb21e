/*
 * Shows the virtual room of one programme item, identified by the iden-even-prog extra. load
 * fetches the room info on a background thread, and show fills the title, time, description,
 * sponsors and session list on the UI thread. After a successful fetch, load checks the user into
 * the room. onDestroy sends a check-out only when show has set room. An unauthorized answer sends
 * the user to LoginActivity with the same id, so the room can reopen after login.
 */
package br.org.fenmetor.eventos;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.org.fenmetor.eventos.adapters.RoomScheduleAdapter;
import br.org.fenmetor.eventos.code.LinearLayoutManagerWithSmoothScroller;
import br.org.fenmetor.eventos.model.Room;
import br.org.fenmetor.eventos.model.Sponsor;
import br.org.fenmetor.eventos.services.EventosService;
import br.org.fenmetor.eventos.services.ServiceGenerator;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.springframework.http.HttpStatus;

import retrofit2.Response;

/**
 * Sala virtual de um item da programação: informações, sessões, patrocinadores e transmissão;
 * registra a entrada e a saída do usuário
 */
@EActivity(R.layout.activity_event_room)
public class EventRoomActivity extends AppCompatActivity {

    @Extra("iden-even-prog")
    Integer idenEvenProg;

    @ViewById
    TextView lblTitle, lblTime, lblDesc;

    @ViewById
    LinearLayout sponsorsContainer;

    @ViewById
    RecyclerView recyclerView;

    /**
     * Set only by show and null until the room info arrives; it gates both btnWatch and the
     * check-out in onDestroy.
     */
    Room.RoomInfo room;

    @AfterViews
    void init() {
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        load();
    }

    @Background
    void load() {
        try {
            EventosService service = ServiceGenerator.get(EventosService.class, true);
            Response<Room> response = service.getRoomInfo(idenEvenProg).execute();
            if (response.isSuccessful()) {
                // show is @UiThread, so this call queues the view update and returns at once; the
                // check-in below can run before the views are filled.
                show(response.body().Data);
                // The check-in sends true, and checkOut sends the same call with false; the
                // response is not inspected.
                service.checkInRoom(idenEvenProg, true).execute();
            } else if (response.code() == HttpStatus.UNAUTHORIZED.value()) {
                refused();
            }
        } catch (IOException e) {
            // Network failures are only logged, and no check-in is sent.
            e.printStackTrace();
        }
    }

    @UiThread
    void show(Room.RoomInfo info) {
        room = info;
        lblTitle.setText(info.TituEven);
        // The start shows date and time and the end shows only the time, e.g. "10/05/2019 14:00 -
        // 15:30".
        lblTime.setText(String.format("%s - %s",
                DateFormat.format("dd/MM/yyyy HH:mm", info.DataHoraInic),
                DateFormat.format("HH:mm", info.DataHoraFinl)));
        if (!TextUtils.isEmpty(info.DescEven)) {
            // The overload that takes flags exists from API 24 (N); older versions use the
            // one-argument form. toString drops the styling spans, and trim removes the line
            // breaks left at the end by block tags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                lblDesc.setText(Html.fromHtml(info.DescEven, Html.FROM_HTML_MODE_COMPACT).toString().trim());
            } else {
                lblDesc.setText(Html.fromHtml(info.DescEven).toString().trim());
            }
        }
        // Sponsors are optional; each one becomes a plain TextView with its two fields joined by "
        // - ".
        if (info.ProgramacaoPatrocinios != null) {
            for (Sponsor sponsor : info.ProgramacaoPatrocinios) {
                TextView view = new TextView(this);
                view.setText(String.format("%s - %s", sponsor.Item1, sponsor.Item2));
                sponsorsContainer.addView(view);
            }
        }
        recyclerView.setAdapter(new RoomScheduleAdapter(info.SessoesVirtuaisFilhas));
    }

    @UiThread
    void refused() {
        Toast.makeText(this, "Faça o login para entrar na sala", Toast.LENGTH_LONG).show();
        // Passes the room id so LoginActivity can reopen this room after a successful login;
        // finish closes this copy, which has no data.
        LoginActivity_.intent(this).idenEvenProg(idenEvenProg).start();
        finish();
    }

    @Click
    void btnWatch() {
        // Does nothing until the room info has loaded, or when the room has no access URL.
        if (room != null && !TextUtils.isEmpty(room.UrlAces)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(room.UrlAces)));
        }
    }

    @Override
    protected void onDestroy() {
        // Only a room that was shown gets a check-out; checkOut runs on a background thread and
        // takes the id as an argument rather than reading the field later.
        if (room != null) {
            checkOut(idenEvenProg);
        }
        super.onDestroy();
    }

    /**
     * Sends the check-out (false) for the given room; failures are only logged.
     */
    @Background
    void checkOut(int idenEvenProg) {
        try {
            ServiceGenerator.get(EventosService.class, true).checkInRoom(idenEvenProg, false).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
