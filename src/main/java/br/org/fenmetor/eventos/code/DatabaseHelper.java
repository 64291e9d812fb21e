/*
 * Keeps the application context from init and builds a single BoxStore on the first getInstance.
 * init must run before the first getInstance, which EventosApplication.onCreate does.
 */
package br.org.fenmetor.eventos.code;

import android.content.Context;

import br.org.fenmetor.eventos.model.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Guarda o único BoxStore do aplicativo, criado no primeiro getInstance()
 */
public class DatabaseHelper {

    private static Context context;
    private static BoxStore boxStore;

    public static void init(Context appContext) {
        // Stores the application context rather than the caller's, so this static field does not
        // hold an activity.
        context = appContext.getApplicationContext();
    }

    /**
     * synchronized so that two threads, such as a background load and the UI thread, cannot both
     * build a store.
     */
    public static synchronized BoxStore getInstance() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(context).build();
        }
        return boxStore;
    }
}
