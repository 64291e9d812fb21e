package br.org.fenmetor.eventos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.org.fenmetor.eventos.code.DatabaseHelper;

import centralservice.CentralServer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the central service stand-in once, points the app at it, and empties the store before
 * each test; helpers start the app as the launcher does and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static: one server for all test classes in the run, started by the first class and then
     * reused.
     */
    protected static CentralServer server;

    /** The main screen that startApp started. */
    protected ActivityController<MainActivity_> main;

    @BeforeClass
    public static void startServer() throws Exception {
        // Later classes skip this and keep the server and the URL property set here.
        if (server == null) {
            server = new CentralServer(0, "stubs/central/central-data.json");
            System.setProperty("eventos.central.url", server.url());
        }
    }

    @Before
    public void emptyStore() {
        // Robolectric does not create the manifest's providers: Picasso's gives it its context
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Each test starts with an empty store and no topics, so counts such as box.count() are
        // exact.
        DatabaseHelper.getInstance().removeAllObjects();
        FirebaseMessaging.getInstance().topics.clear();
    }

    /** Starts the launcher activity of the manifest and waits for the events' fetch. */
    protected MainActivity startApp() {
        Context context = RuntimeEnvironment.getApplication();
        // The same intent the launcher sends, so the manifest's launcher activity handles it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        main = Robolectric.buildActivity(MainActivity_.class, intent).setup();
        MainActivity activity = main.get();
        // the tabs are made anew when the fetched events are stored
        waitFor(() -> {
            View tab = tab(activity, 0);
            // A row in the first tab's list means the fetch finished and the rebuilt tab is shown;
            // the tab's view may be null meanwhile.
            return tab != null && ((RecyclerView) tab.findViewById(R.id.recyclerView)).getChildCount() > 0;
        });
        return activity;
    }

    /** Runs what the main looper has, until the condition holds (background work included). */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 300000 ms (5 minutes); each round runs 100 ms of looper time, then sleeps
        // 50 ms.
        long end = System.currentTimeMillis() + 300000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                // One more idle so the layout that followed the change is done before the caller
                // reads views.
                idle();
                return;
            }
            // Checked only after the condition failed, so a condition that holds at the deadline
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper's tasks, with the frames (layout, scrolling) of the next 100 ms. */
    protected static void idle() {
        // Advances the main looper's clock by 100 ms, so tasks posted with a delay inside that
        // window run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity started from this one, built and shown. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // Fails here when another activity was started, rather than building the wrong one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Taps the card of an event in the upcoming events tab and returns the detail screen. */
    protected EventDetailActivity openEvent(MainActivity main, String name) {
        itemWith(tab(main, 0).findViewById(R.id.recyclerView), name).findViewById(R.id.card).performClick();
        return next(main, EventDetailActivity_.class).get();
    }

    /** Starts the app, opens the congress's detail and taps one of its rows; returns the screen it opens. */
    protected <T extends Activity> ActivityController<T> openCongressRow(int row, Class<T> type) {
        EventDetailActivity detail = openEvent(startApp(), "Congresso Nacional de Eventos");
        detail.findViewById(row).performClick();
        return next(detail, type);
    }

    /** The days' pager of a schedule screen, once its fetch is shown. */
    protected static ViewPager days(ScheduleActivity schedule) {
        ViewPager pager = schedule.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    /** The shown item of a list that holds the given text. */
    protected static View itemWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists what the list does show.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The view of the fragment of a tab of the main screen. */
    protected static View tab(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // getView is null until the fragment's view exists; callers wait for it, as startApp does.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /** The list of the fragment of a page of a pager. */
    protected static RecyclerView page(ViewPager pager, int index) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView().findViewById(R.id.recyclerView);
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are INVISIBLE or GONE, with all under them, add nothing, so the list holds
        // only what the user sees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing either.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
