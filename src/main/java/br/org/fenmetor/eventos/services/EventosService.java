/*
 * Retrofit interface for the event API. ServiceGenerator builds it with a base URL ending in
 * "api/eventos/" and an interceptor that adds an Authorization header. Each method returns a Call
 * that the caller must execute or enqueue.
 */
package br.org.fenmetor.eventos.services;

import br.org.fenmetor.eventos.model.Event;
import br.org.fenmetor.eventos.model.EventSchedule;
import br.org.fenmetor.eventos.model.Room;
import br.org.fenmetor.eventos.model.Schedule;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventosService {

    @GET("todos")
    Call<List<Event>> listAll();

    /**
     * Sends the same idenEven and idenCateProg query pair as listPanels, but decodes the reply as
     * EventSchedule items instead of Schedule.
     */
    @GET("programacao")
    Call<List<EventSchedule>> listSchedulesForEvent(@Query("idenEven") int idenEven,
                                                    @Query("idenCateProg") int idenCateProg);

    @GET("informacoes-sessao-virtual/{idenEvenProg}")
    Call<Room> getRoomInfo(@Path("idenEvenProg") int idenEvenProg);

    @GET("painel")
    Call<List<Schedule>> listPanels(@Query("idenEven") int idenEven,
                                    @Query("idenCateProg") int idenCateProg);

    @GET("painel-programacao")
    Call<List<EventSchedule>> listPanelSchedules(@Query("idenEvenProg") int idenEvenProg);

    /**
     * The boolean goes out as the "entrada" query parameter. The body is handed back raw, with no
     * Gson decoding.
     */
    @GET("registrar-entrada-saida/{idenEvenProg}")
    Call<ResponseBody> checkInRoom(@Path("idenEvenProg") int idenEvenProg, @Query("entrada") boolean check);
}
