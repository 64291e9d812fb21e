/*
 * Retrofit interface for the latest-news listing, built by ServiceGenerator under the
 * "oab-conteudo" scope. Retrofit leaves out a null skip or take.
 */
package br.org.fenmetor.eventos.services;

import br.org.fenmetor.eventos.model.News;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OABConteudoService {

    @GET("ultimas-noticias")
    Call<List<News>> listLastNews(@Query("codiArea") String areaCode, @Query("skip") Integer skip, @Query("take") Integer take);
}
