package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Stored ObjectBox entity; every field is a nullable wrapper, so a null value is left out of the
 * stored row instead of being written as zero or false.
 */
@Entity
public class Event implements Serializable {
    /**
     * Assignable id: a non-null Id supplied before put is kept as the key; a null Id is sent as 0,
     * which lets the store assign one.
     */
    @Id(assignable = true)
    public Long Id;                             //identificador interno
    public Integer IdenEven;                    //identificação do evento
    public String NomeCidd;                     //cidade
    public String UF;                           //estado
    public String NomeEven;                     //nome evento
    public Date DataInicEven;                   //data início
    public Date DataFinlEven;                   //data fim
    public String SrcImg;                       //endereço para logo evento
    public String CodiAreaNoti;                 //código da área para notificação
    public Boolean TemProgramacaoEspecial;      //possui programação especial
    public Boolean TemProgramacaoPrincipal;     //possui informação principal
    public Boolean TemProgramacaoEstande;       //possui informação de estande
    public Double Latitude;                     //latitude e longitude para posicionar no google maps
    public Double Longitude;
    public String UrlPlanta;                    //imagem da planta arquitetônica
    public String Link;                         //referência ao link do evento
    /**
     * Filled from the TaxiService side through its Parent relation; this entity stores no column
     * for it.
     */
    @Backlink
    public ToMany<TaxiService> EventoTransporteList = new ToMany<>(this, Event_.EventoTransporteList);
    /**
     * Not persisted; only the EventoTransporteList relation is saved with the entity.
     */
    @Transient
    public List<TaxiService> EventoTransporte;  //prestadores de taxi relacionado ao evento

    // store attached by the cursor when the entity is put
    transient BoxStore __boxStore;
}
