/*
 * Logs the user in with e-mail and password and then closes. When an iden-even-prog extra is
 * given, it first opens that virtual room. A url-insc extra shows a sign-up link that opens that
 * address.
 */
package br.org.fenmetor.eventos;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.org.fenmetor.eventos.services.LoginService;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Login do usuário; depois dele, abre a sala virtual pedida (extra iden-even-prog)
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends AppCompatActivity {

    /**
     * Null when login is opened from the account tab, in which case the activity only closes after
     * logging in.
     */
    @Extra("iden-even-prog")
    Integer idenEvenProg;

    @Extra("url-insc")
    String urlInsc;

    @ViewById
    EditText edtEmail, edtPassword;

    @ViewById
    TextView lblSignUp;

    @AfterViews
    void init() {
        // The sign-up link is shown only when there is a URL for it to open.
        lblSignUp.setVisibility(urlInsc != null ? View.VISIBLE : View.GONE);
    }

    @Click
    void btnLogin() {
        boolean logged = false;
        try {
            // The e-mail is trimmed, but the password is sent exactly as typed.
            logged = LoginService.login(edtEmail.getText().toString().trim(), edtPassword.getText().toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!logged) {
            Toast.makeText(this, "E-mail ou senha inválidos", Toast.LENGTH_LONG).show();
            return;
        }
        if (idenEvenProg != null) {
            EventRoomActivity_.intent(this).idenEvenProg(idenEvenProg).start();
        }
        // Login closes in both cases: on its own, or right after starting the room.
        finish();
    }

    @Click
    void lblSignUp() {
        // Reachable only while lblSignUp is visible, that is, when urlInsc is not null.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlInsc)));
    }
}
