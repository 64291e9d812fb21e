package br.org.fenmetor.eventos.code;

public class Const {

    public static class Rest {

        /**
         * Gson date pattern for REST payloads: milliseconds and a literal 'Z' suffix, so
         * timestamps like 2020-05-01T14:30:00.000Z parse.
         */
        public static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

        /**
         * Base URL of the central service; the system property eventos.central.url points it
         * elsewhere (the stand-in server of stubs/central).
         */
        public static String baseUrl() {
            return System.getProperty("eventos.central.url", "https://central.example/centralservice/");
        }
    }

}
