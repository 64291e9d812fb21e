/*
 * Gson deserializer for Event. It parses with a fresh Gson that has the project's date adapter,
 * then copies EventoTransporte into EventoTransporteList.
 */
package br.org.fenmetor.eventos.code;

import br.org.fenmetor.eventos.model.Event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Post-processes an Event after plain Gson parsing, copying EventoTransporte into
 * EventoTransporteList.
 */
public class EventDeserializer implements JsonDeserializer<Event> {
    @Override
    public Event deserialize(final JsonElement json,
                             final Type typeOfT,
                             final JsonDeserializationContext context)
            throws JsonParseException {

        // A separate Gson without this deserializer is used; calling context.deserialize for Event
        // would route back into this method.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, Const.Rest.date).create();
        Event event = gson.fromJson(json, Event.class);

        // A null or empty EventoTransporte leaves EventoTransporteList as parsing left it; addAll
        // appends rather than replaces.
        if (event.EventoTransporte != null && event.EventoTransporte.size() > 0) {
            event.EventoTransporteList.addAll(event.EventoTransporte);
        }

        return event;
    }
}
