/*
 * Shows one stored event and a menu of what it offers. init loads the Event by the id extra, fills
 * the flyer, name, date range and location, and shows each menu entry only when the event has the
 * matching content. It then adds one MenuItem per transport provider to transportContainer.
 * Tapping a provider row opens the provider's app or its store page, and the row's side button
 * copies a discount coupon. The click handlers read the event field set in init; most open another
 * activity keyed by IdenEven, or pass a URI to an ACTION_VIEW intent.
 */
package br.org.fenmetor.eventos;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.org.fenmetor.eventos.adapters.EventsAdapter;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.code.Helper;
import br.org.fenmetor.eventos.controls.MenuItem;
import br.org.fenmetor.eventos.model.Event;
import br.org.fenmetor.eventos.model.TaxiService;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Detalhe de um evento e o menu do que ele oferece
 */
@EActivity(R.layout.activity_event_detail)
public class EventDetailActivity extends AppCompatActivity {

    /**
     * Local database key of the event, read from the "id" extra and passed to get(id); it differs
     * from IdenEven, which the menu handlers pass on.
     */
    @Extra("id")
    Long id;

    @ViewById
    ImageView imgFlyer;

    @ViewById
    TextView lblEventName, lblEventDate, lblEventLocation;

    @ViewById
    MenuItem menuPrincipal, menuEspecial, menuEstande, menuMap, menuPlanta, menuSite;

    @ViewById
    LinearLayout transportContainer;

    /**
     * Loaded once in init and read by every click handler.
     */
    Event event;

    @AfterViews
    void init() {
        event = DatabaseHelper.getInstance().boxFor(Event.class).get(id);

        // The placeholder image is shown both while loading and when the URL fails to load.
        Picasso.get().load(event.SrcImg).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(imgFlyer);
        lblEventName.setText(event.NomeEven);
        // Both ends use the same day/month/year pattern, e.g. "10/05/2019 a 12/05/2019".
        lblEventDate.setText(String.format("%s a %s",
                DateFormat.format("dd/MM/yyyy", event.DataInicEven),
                DateFormat.format("dd/MM/yyyy", event.DataFinlEven)));
        lblEventLocation.setText(EventsAdapter.location(event));

        // Boolean.TRUE.equals treats a null flag as false, so an entry stays hidden unless the
        // flag is exactly true.
        show(menuPrincipal, Boolean.TRUE.equals(event.TemProgramacaoPrincipal));
        show(menuEspecial, Boolean.TRUE.equals(event.TemProgramacaoEspecial));
        show(menuEstande, Boolean.TRUE.equals(event.TemProgramacaoEstande));
        // Both coordinates are required because menuMap formats both into the geo URI.
        show(menuMap, event.Latitude != null && event.Longitude != null);
        show(menuPlanta, !TextUtils.isEmpty(event.UrlPlanta));
        show(menuSite, !TextUtils.isEmpty(event.Link));

        // One row per transport provider, in list order; EventDeserializer copies the parsed
        // EventoTransporte into this list.
        for (final TaxiService service : event.EventoTransporteList) {
            MenuItem item = new MenuItem(this);
            item.setIconType(MenuItem.IconType.image);
            item.setIconFromUrl(service.IconUrl);
            // Falls back to the company name when the service has no name of its own.
            item.setMenuTitle(!TextUtils.isEmpty(service.NomeServ) ? service.NomeServ : service.NomeEmprTran);
            item.setShowBadge(false);
            item.setShowSeparator(true);
            // The copy button appears only when there is a coupon to copy.
            item.setShowAuxCommandButton(!TextUtils.isEmpty(service.CupoDesc));
            // The coupon is copied as plain text labelled with the company name, and a toast
            // confirms it, e.g. "Cupom ABC10 copiado".
            item.setAuxCommandClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(service.NomeEmprTran, service.CupoDesc));
                Toast.makeText(this, String.format("Cupom %s copiado", service.CupoDesc), Toast.LENGTH_SHORT).show();
            });
            item.setOnClickListener(v -> {
                // abre o aplicativo do prestador, ou sua página na loja
                Intent intent = getPackageManager().getLaunchIntentForPackage(service.PacAndr);
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + service.PacAndr));
                }
                startActivity(intent);
            });
            // Rows are appended to transportContainer in the order of EventoTransporteList.
            transportContainer.addView(item);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden entries take no space in the menu.
     */
    static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Click
    void menuPrincipal() {
        // The principal and stand schedules share ScheduleActivity and differ only in the category
        // constant.
        ScheduleActivity_.intent(this).idenEven(event.IdenEven).category(Helper.CATEGORIA_PRINCIPAL).start();
    }

    @Click
    void menuEspecial() {
        // The special programme opens a list of panels rather than a day-by-day schedule.
        PanelsActivity_.intent(this).idenEven(event.IdenEven).start();
    }

    @Click
    void menuEstande() {
        ScheduleActivity_.intent(this).idenEven(event.IdenEven).category(Helper.CATEGORIA_ESTANDE).start();
    }

    @Click
    void menuNotes() {
        NotesActivity_.intent(this).idenEven(event.IdenEven).start();
    }

    @Click
    void menuNews() {
        // News is looked up by the event's news area code, not by its id.
        NewsActivity_.intent(this).areaCode(event.CodiAreaNoti).start();
    }

    @Click
    void menuMap() {
        // Locale.US keeps a dot as the decimal separator; under a comma locale the pair would read
        // "-23,550000,-46,630000" and the comma between latitude and longitude would become
        // ambiguous. %f gives six decimals.
        String position = String.format(Locale.US, "%f,%f", event.Latitude, event.Longitude);
        // The event name is URI-encoded inside the label parentheses, e.g.
        // geo:-23.550000,-46.630000?q=-23.550000,-46.630000(Nome%20do%20Evento).
        view(String.format("geo:%s?q=%s(%s)", position, position, Uri.encode(event.NomeEven)));
    }

    @Click
    void menuPlanta() {
        view(event.UrlPlanta);
    }

    @Click
    void menuSite() {
        view(event.Link);
    }

    /**
     * Used by the map, floor-plan and site entries; the scheme of the URI decides which app
     * receives the ACTION_VIEW intent.
     */
    void view(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
