/*
 * Retrofit interface for the token endpoint. getToken posts the client id, secret, scope, grant
 * type, username and password as a form body to connect/token and parses a TokenResult. Retrofit
 * leaves out a field whose value is null.
 */
package br.org.fenmetor.eventos.services;

import br.org.fenmetor.eventos.model.TokenResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OAuth2Service {

    @FormUrlEncoded
    @POST("connect/token")
    Call<TokenResult> getToken(@Field("client_id") String clientId,
                               @Field("client_secret") String clientSecret,
                               @Field("scope") String scope,
                               @Field("grant_type") String grantType,
                               @Field("username") String username,
                               @Field("password") String password);
}
