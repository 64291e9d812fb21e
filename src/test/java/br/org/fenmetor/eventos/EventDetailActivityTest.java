/*
 * Robolectric tests of EventDetailActivity opened from an upcoming-event card. They check which
 * rows show for an event with full data and for one without, the transport rows' store intent and
 * coupon copy, and the map, plan and site intents. No intent is run; each check reads the next
 * started activity that Robolectric's shadow recorded.
 */
package br.org.fenmetor.eventos;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An event opened from its card, its transport services, map, plan and site.
 */
public class EventDetailActivityTest extends AppTestBase {

    /**
     * Returns the intent recorded by the click, or null if the click started nothing, in which
     * case the caller's getDataString fails.
     */
    static Intent tap(EventDetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void detailShowsTheEventAndTheRowsOfWhatItHas() {
        MainActivity main = startApp();
        // Both events are opened from the same main activity; each openEvent takes the next
        // recorded intent, so each detail is built from its own card's intent.
        List<String> shown = texts(openEvent(main, "Congresso Nacional de Eventos").getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Congresso Nacional de Eventos"));
        assertTrue(shown.contains("12/05/2031 a 14/05/2031"));
        // the place as its card shows it ("SAO PAULO" - "sp" stored), and no icon attribute as text
        assertTrue(shown.contains("Sao Paulo - SP"));
        assertFalse(shown.toString().contains("{faw-"));
        assertTrue(shown.contains("Programação principal"));
        assertTrue(shown.contains("Painéis"));
        assertTrue(shown.contains("Estandes"));
        assertTrue(shown.contains("Como chegar"));

        // texts() drops hidden views and empty TextViews, so these absence checks pass whether a
        // row is hidden or only shows no label.
        shown = texts(openEvent(main, "Semana de Estudos").getWindow().getDecorView());
        assertTrue(shown.contains("Programação principal"));
        assertFalse(shown.contains("Painéis"));
        assertFalse(shown.contains("Estandes"));
        assertFalse(shown.contains("Como chegar"));
        assertFalse(shown.contains("Planta do local"));
        assertFalse(shown.contains("Site do evento"));
    }

    @Test
    public void transportRowsOpenTheProviderAndCopyTheCoupon() {
        EventDetailActivity detail = openEvent(startApp(), "Congresso Nacional de Eventos");
        LinearLayout rows = detail.findViewById(R.id.transportContainer);
        // One row for each entry of the event's transport list; the first has a coupon and the
        // second none.
        assertEquals(2, rows.getChildCount());
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("Táxi Federal Executivo", "Rota Certa Carros")));

        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Tapping a row opens the provider's app page through a market intent.
        assertEquals("market://details?id=br.example.taxifederal", intent.getDataString());

        // The row's auxiliary button puts the coupon text on the clipboard as its primary clip.
        rows.getChildAt(0).findViewById(R.id.btnAuxCommand).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FENMETOR10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // no coupon, no button
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.btnAuxCommand).getVisibility());
    }

    @Test
    public void mapPlanAndSiteRowsOpenTheirIntents() {
        EventDetailActivity detail = openEvent(startApp(), "Congresso Nacional de Eventos");
        Intent map = tap(detail, R.id.menuMap);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI gives the coordinates with six decimals, repeats them as the query, and adds
        // the event name, URL-encoded with %20 for spaces, in parentheses as the pin label.
        assertEquals("geo:-23.561400,-46.655900?q=-23.561400,-46.655900(Congresso%20Nacional%20de%20Eventos)", map.getDataString());
        assertEquals("https://central.example/plantas/9001.png", tap(detail, R.id.menuPlanta).getDataString());
        assertEquals("https://congresso.example/", tap(detail, R.id.menuSite).getDataString());
    }
}
