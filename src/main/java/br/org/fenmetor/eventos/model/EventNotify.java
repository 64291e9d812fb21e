package br.org.fenmetor.eventos.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * Stored entity; unlike Event the id is a primitive long, so an unset id is 0 and the store
 * assigns one on put.
 */
@Entity
public class EventNotify implements Serializable {
    @Id(assignable = true)
    public long Id;                             //identificador interno
    public Integer IdenEvenProg;                //identificação do evento programação
    public Date SubscribeTime;
    public String Topic;                        //Tópico subscrito
    public Integer IdenEven;                    //id do evento
    public String TituEven;                     //nome do evento
    public String PanelName;                    //nome do painel agendado
    public Date DataHoraInic;                   //data e hora início
}
