/*
 * Schedule entity for ObjectBox whose fields match the Schedule properties and relations declared
 * in MyObjectBox. It can reference its own type through Parent and ProgramacoesFilhasList, and
 * Speakers through PalestrantesList.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Schedule implements Serializable {
    public long Id;

    public Integer IdenEven;

    public Integer IdenEvenProg;

    public Date DataHoraInic;

    public Date DataHoraFinl;

    public Boolean IsPainel;

    public Integer NumrPain;

    public String TituEven;

    public String CompMesa;

    public String CanlPushNotf;

    public Boolean FlagEvenVirt;

    public String UrlInsc;

    public String UrlAces;

    public String LocaEven;

    public String PanelName;

    public String DescEven;

    /**
     * ProgramacoesFilhas and Palestrantes are not among the properties MyObjectBox declares for
     * Schedule, so only the ToMany fields below persist these links.
     */
    public List<Schedule> ProgramacoesFilhas;

    public List<Speaker> Palestrantes;

    /**
     * Each relation holder is bound to this entity and to its relation info in Schedule_ when the
     * object is constructed.
     */
    public ToMany<Speaker> PalestrantesList = new ToMany<>(this, Schedule_.PalestrantesList);

    public ToMany<Schedule> ProgramacoesFilhasList = new ToMany<>(this, Schedule_.ProgramacoesFilhasList);

    /**
     * Starts as false, so a new Schedule never holds null here until something assigns it.
     */
    public Boolean IsSeparatedItem = false;

    public long GroupId;

    public long ProgramacaoPai;

    /**
     * Backs the indexed ParentId property, which the model points at Schedule itself.
     */
    public ToOne<Schedule> Parent = new ToOne<>(this, Schedule_.Parent);

    /** Used for active entity operations. */
    transient BoxStore __boxStore;
}
