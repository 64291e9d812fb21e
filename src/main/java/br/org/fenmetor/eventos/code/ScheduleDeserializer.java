/*
 * Turns a JSON schedule into a Schedule, then copies the child schedules and speakers from the
 * parsed fields into the list fields next to them. Parsing uses its own Gson that knows only the
 * REST date adapter, not the caller's context, so nested Schedule objects are parsed plainly and
 * this deserializer does not run on them.
 */
package br.org.fenmetor.eventos.code;

import br.org.fenmetor.eventos.model.Schedule;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public class ScheduleDeserializer implements JsonDeserializer<Schedule> {
    @Override
    public Schedule deserialize(final JsonElement json,
                                   final Type typeOfT,
                                   final JsonDeserializationContext context)
            throws JsonParseException {

        // Because this Gson does not have this deserializer registered, calling it here does not
        // recurse back into this method.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, Const.Rest.date).create();
        Schedule schedule = gson.fromJson(json, Schedule.class);

        if (schedule.ProgramacoesFilhas !=null && schedule.ProgramacoesFilhas.size() > 0) {

            // Only direct children are visited, so a grandchild's list fields are not filled here.
            for (Schedule scheduleSon : schedule.ProgramacoesFilhas) {

                if (scheduleSon.Palestrantes!=null && scheduleSon.Palestrantes.size() >0) {
                    // addAll appends, so the speakers keep their JSON order after any items the
                    // list already holds.
                    scheduleSon.PalestrantesList.addAll(scheduleSon.Palestrantes);
                }

                schedule.ProgramacoesFilhasList.add(scheduleSon);
            }
        }

        if (schedule.Palestrantes!=null && schedule.Palestrantes.size() >0) {
            schedule.PalestrantesList.addAll(schedule.Palestrantes);
        }

        return schedule;
    }
}
