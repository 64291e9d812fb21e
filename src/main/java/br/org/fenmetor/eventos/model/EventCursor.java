/*
 * Writes an Event into ObjectBox and reads its id back. The fifteen stored fields are spread over
 * three native collect calls inside one put. The first call opens the put with four strings. The
 * second carries the other strings, the dates, IdenEven, the three flags and Latitude. The last
 * carries the id and Longitude and completes the put. The assigned id is then written back to the
 * entity, the store is attached and the TaxiService backlink is applied. Instances come from
 * Factory, which Event_ exposes as the cursor factory.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor used by Event's ObjectBox entity.
 */
public final class EventCursor extends Cursor<Event> {
    /**
     * Shared with Event_, this getter turns a null Id into 0.
     */
    private final static Event_.EventIdGetter ID_GETTER = Event_.__ID_GETTER;

    /**
     * Property ids come from Event_. A field is sent with its id only when it is non-null; for
     * example, NomeCidd goes out paired with property id 3.
     */
    private final static int __ID_IdenEven = Event_.IdenEven.id;
    private final static int __ID_NomeCidd = Event_.NomeCidd.id;
    private final static int __ID_UF = Event_.UF.id;
    private final static int __ID_NomeEven = Event_.NomeEven.id;
    private final static int __ID_DataInicEven = Event_.DataInicEven.id;
    private final static int __ID_DataFinlEven = Event_.DataFinlEven.id;
    private final static int __ID_SrcImg = Event_.SrcImg.id;
    private final static int __ID_CodiAreaNoti = Event_.CodiAreaNoti.id;
    private final static int __ID_TemProgramacaoEspecial = Event_.TemProgramacaoEspecial.id;
    private final static int __ID_TemProgramacaoPrincipal = Event_.TemProgramacaoPrincipal.id;
    private final static int __ID_TemProgramacaoEstande = Event_.TemProgramacaoEstande.id;
    private final static int __ID_Latitude = Event_.Latitude.id;
    private final static int __ID_Longitude = Event_.Longitude.id;
    private final static int __ID_UrlPlanta = Event_.UrlPlanta.id;
    private final static int __ID_Link = Event_.Link.id;

    public EventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Event_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Event entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The new entity ID.
     */
    @Override
    public final long put(Event entity) {
        String NomeCidd = entity.NomeCidd;
        // A null string gets property id 0 instead of its real id, so its slot carries no value.
        // The same rule holds for every nullable field read below.
        int __id2 = NomeCidd != null ? __ID_NomeCidd : 0;
        String UF = entity.UF;
        int __id3 = UF != null ? __ID_UF : 0;
        String NomeEven = entity.NomeEven;
        int __id5 = NomeEven != null ? __ID_NomeEven : 0;
        String SrcImg = entity.SrcImg;
        int __id8 = SrcImg != null ? __ID_SrcImg : 0;

        // PUT_FLAG_FIRST opens the put with no id yet. This call has room for four strings, taken
        // by NomeCidd, UF, NomeEven and SrcImg.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, NomeCidd, __id3, UF, __id5, NomeEven, __id8, SrcImg);

        String CodiAreaNoti = entity.CodiAreaNoti;
        int __id9 = CodiAreaNoti != null ? __ID_CodiAreaNoti : 0;
        String UrlPlanta = entity.UrlPlanta;
        int __id15 = UrlPlanta != null ? __ID_UrlPlanta : 0;
        String Link = entity.Link;
        int __id16 = Link != null ? __ID_Link : 0;
        Date DataInicEven = entity.DataInicEven;
        int __id6 = DataInicEven != null ? __ID_DataInicEven : 0;
        Date DataFinlEven = entity.DataFinlEven;
        int __id7 = DataFinlEven != null ? __ID_DataFinlEven : 0;
        Integer IdenEven = entity.IdenEven;
        int __id4 = IdenEven != null ? __ID_IdenEven : 0;
        Boolean TemProgramacaoEspecial = entity.TemProgramacaoEspecial;
        int __id10 = TemProgramacaoEspecial != null ? __ID_TemProgramacaoEspecial : 0;
        Boolean TemProgramacaoPrincipal = entity.TemProgramacaoPrincipal;
        int __id11 = TemProgramacaoPrincipal != null ? __ID_TemProgramacaoPrincipal : 0;
        Boolean TemProgramacaoEstande = entity.TemProgramacaoEstande;
        int __id12 = TemProgramacaoEstande != null ? __ID_TemProgramacaoEstande : 0;
        Double Latitude = entity.Latitude;
        int __id13 = Latitude != null ? __ID_Latitude : 0;

        // Dates go as epoch milliseconds from getTime, IdenEven as its int value and the Booleans
        // as 1 or 0. The 0, null pair after Link is left empty. Only one double fits per call, so
        // Latitude goes here and Longitude waits for the last call.
        collect313311(cursor, 0, 0,
                __id9, CodiAreaNoti, __id15, UrlPlanta, __id16, Link, 0, null,
                __id6, __id6 != 0 ? DataInicEven.getTime() : 0, __id7, __id7 != 0 ? DataFinlEven.getTime() : 0,
                __id4, __id4 != 0 ? IdenEven.intValue() : 0,
                __id10, __id10 != 0 && TemProgramacaoEspecial ? 1 : 0,
                __id11, __id11 != 0 && TemProgramacaoPrincipal ? 1 : 0,
                __id12, __id12 != 0 && TemProgramacaoEstande ? 1 : 0,
                0, 0, __id13, __id13 != 0 ? Latitude.doubleValue() : 0);

        Long Id = entity.Id;
        Double Longitude = entity.Longitude;
        int __id14 = Longitude != null ? __ID_Longitude : 0;

        // The last call carries the id and PUT_FLAG_COMPLETE, which finishes the put. The id is 0
        // when Id is null, so ObjectBox assigns a new one. Every other slot is empty except
        // Longitude.
        long __assignedId = collect313311(cursor, Id != null ? Id : 0, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, __id14, __id14 != 0 ? Longitude.doubleValue() : 0);
        // With the assigned id written back, a later put of the same object updates it instead of
        // inserting a new one.
        entity.Id = __assignedId;

        attachEntity(entity);
        // The backlink list is applied only after entity.Id holds its final id. The transient
        // EventoTransporte list is never written by put.
        checkApplyToManyToDb(entity.EventoTransporteList, TaxiService.class);
        return __assignedId;
    }

    /**
     * Gives the entity the cursor's store, so its ToMany relation can reach the database after the
     * put.
     */
    private void attachEntity(Event entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Handed out through Event_.__CURSOR_FACTORY; each call wraps the given transaction and native
     * cursor handle in a new EventCursor.
     */
    static final class Factory implements CursorFactory<Event> {
        @Override
        public Cursor<Event> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventCursor(tx, cursor, boxStore);
        }
    }
}
