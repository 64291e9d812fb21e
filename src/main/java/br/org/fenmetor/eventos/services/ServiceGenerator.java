/*
 * Builds Retrofit implementations of the API interfaces. get picks a scope from the interface
 * class and uses it both in the base URL and as the token scope. It registers Gson adapters for
 * Date, Event and Schedule. When withToken is true, it adds an interceptor that asks TokenService
 * for a token before each request and wipes stored tokens on a 401 reply. The one- and
 * two-argument overloads always ask for a token, and needUserLogged decides whether only a stored
 * user login token may be used.
 */
package br.org.fenmetor.eventos.services;

import br.org.fenmetor.eventos.code.Const;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.code.EventDeserializer;
import br.org.fenmetor.eventos.code.ScheduleDeserializer;
import br.org.fenmetor.eventos.model.Event;
import br.org.fenmetor.eventos.model.Schedule;
import br.org.fenmetor.eventos.model.TokenResult;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.springframework.http.HttpStatus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static final int TIMEOUT = 3;

    public static <T> T get(Class<T> serviceClass, Boolean withToken, Boolean needUserLogged) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, Const.Rest.date)
                .registerTypeAdapter(Event.class, new EventDeserializer())
                .registerTypeAdapter(Schedule.class, new ScheduleDeserializer())
                .create();

        // For example, EventosService gives a base URL of baseUrl() + "api/eventos/". Any other
        // interface gets an empty scope, so its base URL ends in "api//".
        final String scope = serviceClass == EventosService.class
                ? "eventos"
                : serviceClass == OABConteudoService.class
                ? "oab-conteudo"
                : "";

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Const.Rest.baseUrl()
                        .concat("api/")
                        .concat(scope).concat("/"))
                .addConverterFactory(GsonConverterFactory.create(gson));

        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.MINUTES)
                .readTimeout(TIMEOUT, TimeUnit.MINUTES)
                .writeTimeout(TIMEOUT, TimeUnit.MINUTES);

        // With withToken false there is no interceptor, so requests go out with no Authorization
        // header.
        if (withToken) {
            okHttpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder newRequest = request.newBuilder();

                    // Runs on OkHttp's thread for every request. When no valid token is stored, it
                    // may make a blocking token request of its own.
                    setToken(newRequest, scope, needUserLogged);

                    Response response = chain.proceed(newRequest.build());

                    // removeAll clears every TokenResult row, including the user login written by
                    // LoginService, so isLogged reports false afterwards. The 401 response itself
                    // is still handed back to the caller unchanged.
                    if (response.code() == HttpStatus.UNAUTHORIZED.value()) {
                        // remove token, um novo será obtido na próxima requisição ou execução do app
                        DatabaseHelper.getInstance()
                                .boxFor(TokenResult.class).removeAll();
                    }

                    return response;
                }
            });
        }

        builder.client(okHttpClient.build());

        return builder.build().create(serviceClass);
    }

    /**
     * If TokenService returns null, for example when a user token is required but none is valid,
     * the request proceeds without an Authorization header. The same happens after an IOException,
     * which is only printed.
     */
    static void setToken(Request.Builder newRequest, String scope, Boolean needUserLogged) {
        try {
            TokenResult token = TokenService.get(scope, needUserLogged);
            if (token != null) {
                // For example, a tokenType of "Bearer" and an accessToken of "abc" produce the
                // header value "Bearer abc".
                newRequest.header("Authorization", String.format("%s %s", token.tokenType, token.accessToken));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static <T> T get(Class<T> serviceClass) {
        return get(serviceClass, true, false);
    }

    /**
     * Always attaches a token. needUserLogged true restricts it to a stored user login.
     */
    public static <T> T get(Class<T> serviceClass, Boolean needUserLogged) {
        return get(serviceClass, true, needUserLogged);
    }
}
