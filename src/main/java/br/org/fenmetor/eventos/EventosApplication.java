package br.org.fenmetor.eventos;

import android.app.Application;

import br.org.fenmetor.eventos.code.DatabaseHelper;

/**
 * Gives the database helper the app context before any screen asks for the store.
 */
public class EventosApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // o BoxStore é criado no primeiro uso, com o contexto do aplicativo
        DatabaseHelper.init(this);
    }
}
