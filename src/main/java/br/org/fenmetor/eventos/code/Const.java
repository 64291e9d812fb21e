package br.org.fenmetor.eventos.code;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Const {

    public static class Rest {

        /**
         * Date pattern of the REST payloads: milliseconds and a 'Z' suffix, so timestamps like
         * 2020-05-01T14:30:00.000Z parse.
         */
        public static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

        /**
         * Reads a payload's date with dateFormat in UTC, the zone that its 'Z' suffix names (the
         * pattern letter X, which reads it, is missing before Android 7.0).
         */
        public static final JsonDeserializer<Date> date = (json, type, context) -> {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(json.getAsString());
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        };

        /**
         * Base URL of the central service; the system property eventos.central.url points it
         * elsewhere (the stand-in server of stubs/central).
         */
        public static String baseUrl() {
            return System.getProperty("eventos.central.url", "https://central.example/centralservice/");
        }
    }

}
