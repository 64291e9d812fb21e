/*
 * Describes the Speaker entity to ObjectBox: model id 7, six stored properties plus the ScheduleId
 * link, the id getter, the cursor factory and a to-one relation to Schedule. SpeakerCursor takes
 * its property ids from here, and the Property fields can be used in queries. Static fields
 * initialize in order, so __INSTANCE is declared before the properties that pass it.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "Speaker". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Speaker_ implements EntityInfo<Speaker> {

    public static final String __ENTITY_NAME = "Speaker";
    public static final int __ENTITY_ID = 7;

    public static final String __DB_NAME = "Speaker";

    public static final Class<Speaker> __ENTITY_CLASS = Speaker.class;

    public static final CursorFactory<Speaker> __CURSOR_FACTORY = new SpeakerCursor.Factory();

    static final SpeakerIdGetter __ID_GETTER = new SpeakerIdGetter();

    public final static Speaker_ __INSTANCE = new Speaker_();

    public final static Property<Speaker> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");
    public final static Property<Speaker> NomeComp = new Property<>(__INSTANCE, 1, 2, String.class, "NomeComp");
    public final static Property<Speaker> CargPart = new Property<>(__INSTANCE, 2, 3, String.class, "CargPart");
    public final static Property<Speaker> IdenEven = new Property<>(__INSTANCE, 3, 4, Integer.class, "IdenEven");
    public final static Property<Speaker> IdenEvenProg = new Property<>(__INSTANCE, 4, 5, Integer.class, "IdenEvenProg");
    public final static Property<Speaker> IdenPart = new Property<>(__INSTANCE, 5, 6, Integer.class, "IdenPart");
    /**
     * Speaker has no ScheduleId field; the value comes from the Schedule ToOne's target id. Like
     * ParentId in Schedule_, it carries the extra true flag.
     */
    public final static Property<Speaker> ScheduleId = new Property<>(__INSTANCE, 6, 7, long.class, "ScheduleId", true);

    /**
     * Listed in position order, matching each property's first index argument.
     */
    public final static Property<Speaker>[] __ALL_PROPERTIES = new Property[]{
            Id,
            NomeComp,
            CargPart,
            IdenEven,
            IdenEvenProg,
            IdenPart,
            ScheduleId
    };

    public final static Property<Speaker> __ID_PROPERTY = Id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Speaker> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Speaker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Speaker> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Speaker> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Speaker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the Id field, which SpeakerCursor also reads through this instance.
     */
    static final class SpeakerIdGetter implements IdGetter<Speaker> {
        @Override
        public long getId(Speaker object) {
            return object.Id;
        }
    }

    /** To-one relation "Schedule" to target entity "Schedule". */
    public final static RelationInfo<Speaker, Schedule> Schedule =
            new RelationInfo<>(__INSTANCE, Schedule_.__INSTANCE,
                    ScheduleId, new ToOneGetter<Speaker>() {
                // Links a speaker to one Schedule through ScheduleId, which must already be set
                // when this initializer runs.
                @Override
                public ToOne<Schedule> getToOne(Speaker entity) {
                    return entity.Schedule;
                }
            }
    );
}
