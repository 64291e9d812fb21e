/*
 * Runs the synchronous token request behind both LoginService's password grant and TokenService's
 * client_credentials grant. Each call builds a fresh OkHttp client with request logging and
 * three-minute timeouts, plus a Gson-backed Retrofit at the root base URL. It executes
 * OAuth2Service.getToken on the calling thread. The raw Response is returned so callers can check
 * success and status code, and network failures propagate as IOException.
 */
package br.org.fenmetor.eventos.services;

import br.org.fenmetor.eventos.code.Const;
import br.org.fenmetor.eventos.model.TokenResult;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestService {

    /**
     * Counted in minutes; it is applied to connect, read and write alike.
     */
    private static final int TIMEOUT = 3;

    public static Response<TokenResult> get(String scope, String grantType, String username, String password) throws IOException {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // sem corpo no log: ele contém senha e token
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(TIMEOUT, TimeUnit.MINUTES)
                .readTimeout(TIMEOUT, TimeUnit.MINUTES)
                .writeTimeout(TIMEOUT, TimeUnit.MINUTES)
                .build();

        // The root base URL is used without the "api/" suffix that ServiceGenerator adds, so
        // connect/token resolves directly under it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.Rest.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(OAuth2Service.class)
                .getToken("YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        scope,
                        grantType,
                        username,
                        password).execute();
    }
}
