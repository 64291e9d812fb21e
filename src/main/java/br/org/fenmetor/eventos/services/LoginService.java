/*
 * Keeps the user's login as a TokenResult in the ObjectBox store. login asks RequestService for a
 * password-grant token in the "eventos" scope. It then stamps the token's expiry, scope and email,
 * and stores it in place of any earlier user token. logout removes one stored user token, while
 * getEmail and isLogged read the first stored token that has an email. A token with an email is
 * the kind TokenService picks when a request needs a logged-in user.
 */
package br.org.fenmetor.eventos.services;

import android.os.StrictMode;
import android.text.TextUtils;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.TokenResult;
import br.org.fenmetor.eventos.model.TokenResult_;

import io.objectbox.Box;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Response;

public class LoginService {

    private static final String scope = "eventos";

    public static Boolean login(String email, String password) throws IOException {
        Box<TokenResult> box = initializeBox();

        // Permitting everything lets the blocking request below run even on the main thread
        // without StrictMode stopping it. The policy stays in force for this thread after login
        // returns.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        Response<TokenResult> response = sendLoginRequest(email, password);

        // A rejected login returns false and keeps the stored token as it was. Network failures
        // surface as IOException instead.
        if  (response.isSuccessful()) {
            TokenResult token = response.body();
            Calendar calendar = Calendar.getInstance();
            // expiresIn is in seconds. For example, 3600 received at 10:00:00 gives an expireDate
            // of 11:00:00.
            calendar.add(Calendar.SECOND, token.expiresIn);
            token.expireDate = calendar.getTime();
            token.scope = scope;
            token.email = email;
            // The new user token replaces any older one, which readers would otherwise find first.
            box.query().equal(TokenResult_.scope, scope).notNull(TokenResult_.email).build().remove();
            box.put(token);
            return true;
        }
        return false;
    }

    public static void logout() {
        Box<TokenResult> box = initializeBox();
        // Only the first matching token is removed.
        TokenResult tr = box.query().equal(TokenResult_.scope, scope)
                .notNull(TokenResult_.email).build().findFirst();
        // With no user token stored there is nothing to remove.
        if (tr != null)
            box.remove(tr);
    }

    private static Response<TokenResult> sendLoginRequest(String username, String password) throws IOException {
        return RequestService.get(scope, "password", username, password);
    }

    public static String getEmail() {
        Box<TokenResult> box = initializeBox();
        // Unlike login and logout, this query and the one in isLogged do not filter by scope, so
        // any stored token with an email counts.
        TokenResult result = box.query().notNull(TokenResult_.email)
                .build().findFirst();

        if (result != null && !TextUtils.isEmpty(result.email))
            return result.email;

        return null;
    }

    public static boolean isLogged() {
        Box<TokenResult> box = initializeBox();
        TokenResult result = box.query().notNull(TokenResult_.email)
                .build().findFirst();

        // The user counts as logged in only while the token has a non-empty email and isExpired
        // reports false.
        return result != null && !TextUtils.isEmpty(result.email) && !result.isExpired();
    }

    private static Box<TokenResult> initializeBox() {

        return DatabaseHelper
                .getInstance()
                .boxFor(TokenResult.class);
    }

}
