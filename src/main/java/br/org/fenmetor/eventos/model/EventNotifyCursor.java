/*
 * Writes an EventNotify into ObjectBox and writes the assigned id back to the entity. A single
 * native put carries all seven stored fields plus the id. Property ids come from EventNotify_,
 * which exposes Factory as its cursor factory. Unlike EventCursor, there is no relation to apply
 * and no store to attach.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor used by EventNotify's ObjectBox entity.
 */
public final class EventNotifyCursor extends Cursor<EventNotify> {
    /**
     * This getter reads the primitive Id field directly, so there is no null case here.
     */
    private final static EventNotify_.EventNotifyIdGetter ID_GETTER = EventNotify_.__ID_GETTER;

    /**
     * Ids come from EventNotify_: Topic is sent as property 3 and DataHoraInic as 7, while the id
     * property itself has id 8.
     */
    private final static int __ID_IdenEvenProg = EventNotify_.IdenEvenProg.id;
    private final static int __ID_SubscribeTime = EventNotify_.SubscribeTime.id;
    private final static int __ID_Topic = EventNotify_.Topic.id;
    private final static int __ID_IdenEven = EventNotify_.IdenEven.id;
    private final static int __ID_TituEven = EventNotify_.TituEven.id;
    private final static int __ID_PanelName = EventNotify_.PanelName.id;
    private final static int __ID_DataHoraInic = EventNotify_.DataHoraInic.id;

    public EventNotifyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventNotify_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EventNotify entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The new entity ID.
     */
    @Override
    public final long put(EventNotify entity) {
        String Topic = entity.Topic;
        int __id4 = Topic != null ? __ID_Topic : 0;
        String TituEven = entity.TituEven;
        int __id6 = TituEven != null ? __ID_TituEven : 0;
        String PanelName = entity.PanelName;
        int __id7 = PanelName != null ? __ID_PanelName : 0;
        Date SubscribeTime = entity.SubscribeTime;
        // Dates are sent as epoch milliseconds via getTime, and the Integers via intValue, each in
        // its own numeric slot. The trailing zero pairs fill unused slots.
        int __id3 = SubscribeTime != null ? __ID_SubscribeTime : 0;
        Date DataHoraInic = entity.DataHoraInic;
        int __id8 = DataHoraInic != null ? __ID_DataHoraInic : 0;
        Integer IdenEvenProg = entity.IdenEvenProg;
        int __id2 = IdenEvenProg != null ? __ID_IdenEvenProg : 0;
        Integer IdenEven = entity.IdenEven;
        int __id5 = IdenEven != null ? __ID_IdenEven : 0;

        // All properties fit one native call, so it opens, carries the id and completes the put;
        // null properties are skipped with property id 0.
        long __assignedId = collect313311(cursor, entity.Id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id4, Topic, __id6, TituEven, __id7, PanelName, 0, null,
                __id3, __id3 != 0 ? SubscribeTime.getTime() : 0, __id8, __id8 != 0 ? DataHoraInic.getTime() : 0,
                __id2, __id2 != 0 ? IdenEvenProg.intValue() : 0,
                __id5, __id5 != 0 ? IdenEven.intValue() : 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // entity.Id is passed as is, so 0 asks ObjectBox for a new id, which is then stored on the
        // object. Because Id is assignable, a nonzero id is kept.
        entity.Id = __assignedId;
        return __assignedId;
    }

    /**
     * Returned by EventNotify_.getCursorFactory; it builds one EventNotifyCursor for each
     * transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<EventNotify> {
        @Override
        public Cursor<EventNotify> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventNotifyCursor(tx, cursor, boxStore);
        }
    }
}
