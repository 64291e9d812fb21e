/*
 * Supplies the access token for a scope, reusing a stored TokenResult until it expires. get looks
 * up a stored token, limited to those with an email when needUserLogged is set, and returns it if
 * still valid. Otherwise it requests a client_credentials token through RequestService, stamps its
 * expiry and scope, and stores it. An expired user token is deleted and yields null, because only
 * LoginService can obtain a new one. A static flag allows one retry after a 401.
 */
package br.org.fenmetor.eventos.services;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.TokenResult;
import br.org.fenmetor.eventos.model.TokenResult_;

import io.objectbox.Box;

import java.io.IOException;
import java.util.Calendar;

import org.springframework.http.HttpStatus;

import retrofit2.Response;

public class TokenService {

    /**
     * Shared by all calls and threads. Nothing here sets it back to true, so only the first 401 in
     * the process gets a retry.
     */
    private static boolean retry = true;

    public static TokenResult get(String scope, boolean needUserLogged) throws IOException {
        Box<TokenResult> box = DatabaseHelper.getInstance().boxFor(TokenResult.class);
        TokenResult currentToken;

        if (needUserLogged) {
            currentToken = box.query().equal(TokenResult_.scope, scope)
                    .notNull(TokenResult_.email).build().findFirst();
        } else {
            // Without the email filter, any stored token in the scope may be returned, whether it
            // came from a user login or from client credentials.
            currentToken = box.query().equal(TokenResult_.scope, scope)
                    .build().findFirst();
        }

        if (currentToken != null) {

            if (!currentToken.isExpired()) {
                return currentToken;
            }

            // The expired token is deleted before anything else, so a later lookup cannot return
            // it again.
            box.remove(currentToken);

            if (needUserLogged)
                return null;
        }

        // username and password are null here, so Retrofit sends no username or password fields.
        Response<TokenResult> response = RequestService.get(scope, "client_credentials", null, null);

        // A 401 clears stored tokens for every scope, then calls get again once. Because the store
        // is empty, that second call goes straight to a new token request. Once the retry is
        // spent, a 401 falls through to the return at the end.
        if (!response.isSuccessful() && response.code() == HttpStatus.UNAUTHORIZED.value()) {
            box.removeAll();
            if (retry) {
                retry = false;
                return get(scope, needUserLogged);
            }
        }

        if  (response.isSuccessful()) {
            TokenResult newToken = response.body();
            Calendar calendar = Calendar.getInstance();
            // For example, an expiresIn of 300 makes the token expire five minutes after this
            // response was handled.
            calendar.add(Calendar.SECOND, newToken.expiresIn);
            newToken.expireDate = calendar.getTime();
            newToken.scope = scope;
            box.put(newToken);
            return newToken;
        }

        return currentToken;
    }

    /**
     * Equivalent to get(scope, false): either kind of stored token is accepted, and a
     * client_credentials token is fetched when none is valid.
     */
    public static TokenResult get(String scope) throws IOException {
        return get(scope, false);
    }
}
