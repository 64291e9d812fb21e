/*
 * Describes the EventNotify entity to ObjectBox: its names, entity id 3, its eight properties, how
 * to read an object's id and which cursor factory writes it. EventNotifyCursor takes its property
 * ids from the Property constants here, so changing an id here changes what the cursor sends.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class EventNotify_ implements EntityInfo<EventNotify> {

    public static final String __DB_NAME = "EventNotify";
    /**
     * getEntityId returns the literal 3 rather than this constant, so both must be changed
     * together. The same holds for the names returned by getEntityName and getDbName.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "EventNotify";
    public static final Class<EventNotify> __ENTITY_CLASS = EventNotify.class;

    public static final CursorFactory<EventNotify> __CURSOR_FACTORY = new EventNotifyCursor.Factory();

    @Internal
    static final EventNotifyIdGetter __ID_GETTER = new EventNotifyIdGetter();

    /**
     * Must be declared before the Property constants, because they pass it to their constructors.
     * If moved below them, it would still be null when they run.
     */
    public static final EventNotify_ __INSTANCE = new EventNotify_();

    /**
     * Each Property takes the entity info, its index in __ALL_PROPERTIES, its property id, its
     * type and its name. Id is index 0 but property id 8, and the extra true marks it as the id
     * property.
     */
    public static final Property<EventNotify> Id = new Property<>(__INSTANCE, 0, 8, long.class, "Id", true, "Id");
    public static final Property<EventNotify> IdenEvenProg = new Property<>(__INSTANCE, 1, 1, Integer.class, "IdenEvenProg");
    public static final Property<EventNotify> SubscribeTime = new Property<>(__INSTANCE, 2, 2, Date.class, "SubscribeTime");
    public static final Property<EventNotify> Topic = new Property<>(__INSTANCE, 3, 3, String.class, "Topic");
    public static final Property<EventNotify> IdenEven = new Property<>(__INSTANCE, 4, 4, Integer.class, "IdenEven");
    public static final Property<EventNotify> TituEven = new Property<>(__INSTANCE, 5, 5, String.class, "TituEven");
    public static final Property<EventNotify> PanelName = new Property<>(__INSTANCE, 6, 6, String.class, "PanelName");
    public static final Property<EventNotify> DataHoraInic = new Property<>(__INSTANCE, 7, 7, Date.class, "DataHoraInic");

    /**
     * The order matches each Property's index argument, from Id at 0 to DataHoraInic at 7.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EventNotify>[] __ALL_PROPERTIES = new Property[]{
        Id,
        IdenEvenProg,
        SubscribeTime,
        Topic,
        IdenEven,
        TituEven,
        PanelName,
        DataHoraInic
    };
    public static final Property<EventNotify> __ID_PROPERTY = Id;

    @Override
    public Class<EventNotify> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "EventNotify";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public String getDbName() {
        return "EventNotify";
    }

    @Override
    public Property<EventNotify>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventNotify> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EventNotify> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EventNotify> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class EventNotifyIdGetter implements IdGetter<EventNotify> {
        @Override
        public long getId(EventNotify object) {
            return object.Id;
        }
    }
}
