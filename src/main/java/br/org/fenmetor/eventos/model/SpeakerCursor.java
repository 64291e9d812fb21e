package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor of entity "Speaker". Do not instantiate or extend this class directly.
 */
public final class SpeakerCursor extends Cursor<Speaker> {
    private final static Speaker_.SpeakerIdGetter ID_GETTER = Speaker_.__ID_GETTER;

    private final static int __ID_NomeComp = Speaker_.NomeComp.id;
    private final static int __ID_CargPart = Speaker_.CargPart.id;
    private final static int __ID_IdenEven = Speaker_.IdenEven.id;
    private final static int __ID_IdenEvenProg = Speaker_.IdenEvenProg.id;
    private final static int __ID_IdenPart = Speaker_.IdenPart.id;
    private final static int __ID_ScheduleId = Speaker_.ScheduleId.id;

    public SpeakerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Speaker_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Speaker entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Speaker in the database.
     * Completes standard CRUD operations for the Speaker by implementing {@link Cursor#put(Object)}.
     *
     * <p>
     * Flushes the entity to the database and assigns an ID (works only if the entity ID property is {@code long} / {@link Long}).
     *
     * @return The ID of the entity within its box. A valid ID is always > 0.
     */
    @Override
    public final long put(Speaker entity) {

        // The target Schedule is put first so its ID is known before ScheduleId is written.
        ToOne<Schedule> Schedule = entity.Schedule;
        if (Schedule != null && Schedule.internalRequiresPutTarget()) {
            Cursor<Schedule> targetCursor = getRelationTargetCursor(Schedule.class);
            try {
                Schedule.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String NomeComp = entity.NomeComp;
        int __id1 = NomeComp != null ? __ID_NomeComp : 0;
        String CargPart = entity.CargPart;
        int __id2 = CargPart != null ? __ID_CargPart : 0;
        Integer IdenEven = entity.IdenEven;
        int __id3 = IdenEven != null ? __ID_IdenEven : 0;
        Integer IdenEvenProg = entity.IdenEvenProg;
        int __id4 = IdenEvenProg != null ? __ID_IdenEvenProg : 0;
        Integer IdenPart = entity.IdenPart;
        int __id5 = IdenPart != null ? __ID_IdenPart : 0;

        // All values fit one collect call, so FIRST and COMPLETE are combined. Null Integers are
        // skipped through ID 0, and ScheduleId is always written, so a Speaker with no Schedule
        // stores 0.
        long __assignedId = collect313311(cursor, entity.Id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, NomeComp, __id2, CargPart, 0, null, 0, null, __ID_ScheduleId, entity.Schedule.getTargetId(),
                __id3, __id3 != 0 ? IdenEven.intValue() : 0, __id4, __id4 != 0 ? IdenEvenProg.intValue() : 0, __id5, __id5 != 0 ? IdenPart.intValue() : 0,
                0, 0, 0, 0, 0,
                0, 0, 0);
        // Stores the returned ID so repeated puts update the same row.
        entity.Id = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(Speaker entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Speaker> {
        @Override
        public Cursor<Speaker> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SpeakerCursor(tx, cursor, boxStore);
        }
    }
}
