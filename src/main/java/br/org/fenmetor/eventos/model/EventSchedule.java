package br.org.fenmetor.eventos.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Not an ObjectBox entity; groups one day's schedule and is never stored in the box.
 */
public class EventSchedule implements Serializable {
    public Date Dia;                            //data atual da sequencia
    public List<Schedule> Programacao;          //programação de palestras daquele dia
}
