/*
 * Describes the Event entity to ObjectBox: entity id 2, sixteen properties and the to-many
 * relation to TaxiService. EventCursor takes its property ids from the Property constants here.
 * Event builds its EventoTransporteList field from the relation here, so both classes depend on
 * these values. The relation resolves an event's TaxiService list from the TaxiService objects
 * whose ParentId points back to that event.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class Event_ implements EntityInfo<Event> {

    public static final String __DB_NAME = "Event";
    /**
     * As in EventNotify_, getEntityId, getEntityName and getDbName return literals that must stay
     * equal to these constants.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "Event";
    public static final Class<Event> __ENTITY_CLASS = Event.class;

    public static final CursorFactory<Event> __CURSOR_FACTORY = new EventCursor.Factory();

    @Internal
    static final EventIdGetter __ID_GETTER = new EventIdGetter();

    /**
     * Must come before the Property constants and EventoTransporteList, which pass it to their
     * constructors during static initialisation.
     */
    public static final Event_ __INSTANCE = new Event_();

    /**
     * Arguments are the entity info, the index in __ALL_PROPERTIES, the property id, the type and
     * the name. Here each property id is its index plus one; for example, NomeCidd at index 2 has
     * id 3, the value EventCursor sends with that field. Id is a Long, so a missing id is allowed
     * and is handled by EventIdGetter.
     */
    public static final Property<Event> Id = new Property<>(__INSTANCE, 0, 1, Long.class, "Id", true, "Id");
    public static final Property<Event> IdenEven = new Property<>(__INSTANCE, 1, 2, Integer.class, "IdenEven");
    public static final Property<Event> NomeCidd = new Property<>(__INSTANCE, 2, 3, String.class, "NomeCidd");
    public static final Property<Event> UF = new Property<>(__INSTANCE, 3, 4, String.class, "UF");
    public static final Property<Event> NomeEven = new Property<>(__INSTANCE, 4, 5, String.class, "NomeEven");
    public static final Property<Event> DataInicEven = new Property<>(__INSTANCE, 5, 6, Date.class, "DataInicEven");
    public static final Property<Event> DataFinlEven = new Property<>(__INSTANCE, 6, 7, Date.class, "DataFinlEven");
    public static final Property<Event> SrcImg = new Property<>(__INSTANCE, 7, 8, String.class, "SrcImg");
    public static final Property<Event> CodiAreaNoti = new Property<>(__INSTANCE, 8, 9, String.class, "CodiAreaNoti");
    public static final Property<Event> TemProgramacaoEspecial = new Property<>(__INSTANCE, 9, 10, Boolean.class, "TemProgramacaoEspecial");
    public static final Property<Event> TemProgramacaoPrincipal = new Property<>(__INSTANCE, 10, 11, Boolean.class, "TemProgramacaoPrincipal");
    public static final Property<Event> TemProgramacaoEstande = new Property<>(__INSTANCE, 11, 12, Boolean.class, "TemProgramacaoEstande");
    public static final Property<Event> Latitude = new Property<>(__INSTANCE, 12, 13, Double.class, "Latitude");
    public static final Property<Event> Longitude = new Property<>(__INSTANCE, 13, 14, Double.class, "Longitude");
    public static final Property<Event> UrlPlanta = new Property<>(__INSTANCE, 14, 15, String.class, "UrlPlanta");
    public static final Property<Event> Link = new Property<>(__INSTANCE, 15, 16, String.class, "Link");

    /**
     * The order follows each Property's index argument, from Id at 0 through Link at 15.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Event>[] __ALL_PROPERTIES = new Property[]{
        Id,
        IdenEven,
        NomeCidd,
        UF,
        NomeEven,
        DataInicEven,
        DataFinlEven,
        SrcImg,
        CodiAreaNoti,
        TemProgramacaoEspecial,
        TemProgramacaoPrincipal,
        TemProgramacaoEstande,
        Latitude,
        Longitude,
        UrlPlanta,
        Link
    };
    public static final Property<Event> __ID_PROPERTY = Id;
    /**
     * Needs __INSTANCE and is read whenever an Event creates its ToMany field. The first getter
     * gives ObjectBox the event-side list. TaxiService_.ParentId and the Parent getter give the
     * owning side, which makes the list a backlink of each TaxiService's Parent.
     */
    public static final RelationInfo<Event, TaxiService> EventoTransporteList = new RelationInfo<>(__INSTANCE, TaxiService_.__INSTANCE,
        new ToManyGetter<Event>() {
            @Override
            public List<TaxiService> getToMany(Event entity) {
                return entity.EventoTransporteList;
            }
        }, TaxiService_.ParentId, new ToOneGetter<TaxiService>() {
            @Override
            public ToOne<Event> getToOne(TaxiService entity) {
                return entity.Parent;
            }
        });

    @Override
    public Class<Event> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "Event";
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public String getDbName() {
        return "Event";
    }

    @Override
    public Property<Event>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Event> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Event> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Event> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class EventIdGetter implements IdGetter<Event> {
        @Override
        public long getId(Event object) {
            // A null Id, as on a new Event not yet put, reads as 0. This is the same value
            // EventCursor sends for a new object.
            Long id = object.Id;
            return id != null ? id : 0;
        }
    }
}
