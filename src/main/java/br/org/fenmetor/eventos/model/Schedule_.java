/*
 * Describes the Schedule entity to ObjectBox: its name, model id, every property with its
 * position, model id and Java type, the id getter, the cursor factory and three relations.
 * ScheduleCursor reads its property ids from here, and the Property fields can be used to build
 * queries. Static fields initialize in textual order, so __INSTANCE must come before the
 * properties and relations that pass it.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "Schedule". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Schedule_ implements EntityInfo<Schedule> {

    public static final String __ENTITY_NAME = "Schedule";
    /**
     * Returned by getEntityId; it identifies the entity in the store's model apart from its name.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __DB_NAME = "Schedule";

    public static final Class<Schedule> __ENTITY_CLASS = Schedule.class;

    /**
     * A single factory instance, reused for every transaction's cursor.
     */
    public static final CursorFactory<Schedule> __CURSOR_FACTORY = new ScheduleCursor.Factory();

    static final ScheduleIdGetter __ID_GETTER = new ScheduleIdGetter();

    /**
     * Declared before the properties that pass it; declaring it later would leave them holding
     * null.
     */
    public final static Schedule_ __INSTANCE = new Schedule_();

    /**
     * The arguments are position, model id, type and name; the Id property also passes true and
     * its database name.
     */
    public final static Property<Schedule> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");
    public final static Property<Schedule> IdenEven = new Property<>(__INSTANCE, 1, 2, Integer.class, "IdenEven");
    public final static Property<Schedule> IdenEvenProg = new Property<>(__INSTANCE, 2, 3, Integer.class, "IdenEvenProg");
    public final static Property<Schedule> DataHoraInic = new Property<>(__INSTANCE, 3, 4, Date.class, "DataHoraInic");
    public final static Property<Schedule> DataHoraFinl = new Property<>(__INSTANCE, 4, 5, Date.class, "DataHoraFinl");
    public final static Property<Schedule> IsPainel = new Property<>(__INSTANCE, 5, 6, Boolean.class, "IsPainel");
    public final static Property<Schedule> NumrPain = new Property<>(__INSTANCE, 6, 7, Integer.class, "NumrPain");
    public final static Property<Schedule> TituEven = new Property<>(__INSTANCE, 7, 8, String.class, "TituEven");
    public final static Property<Schedule> CompMesa = new Property<>(__INSTANCE, 8, 9, String.class, "CompMesa");
    public final static Property<Schedule> CanlPushNotf = new Property<>(__INSTANCE, 9, 10, String.class, "CanlPushNotf");
    /**
     * Model ids need not follow position: FlagEvenVirt is at position 10 with id 17, and
     * IsSeparatedItem is at 13 with id 11. The ids must stay as the stored model has them.
     */
    public final static Property<Schedule> FlagEvenVirt = new Property<>(__INSTANCE, 10, 17, Boolean.class, "FlagEvenVirt");
    public final static Property<Schedule> UrlInsc = new Property<>(__INSTANCE, 11, 18, String.class, "UrlInsc");
    public final static Property<Schedule> UrlAces = new Property<>(__INSTANCE, 12, 19, String.class, "UrlAces");
    public final static Property<Schedule> IsSeparatedItem = new Property<>(__INSTANCE, 13, 11, Boolean.class, "IsSeparatedItem");
    public final static Property<Schedule> LocaEven = new Property<>(__INSTANCE, 14, 12, String.class, "LocaEven");
    public final static Property<Schedule> PanelName = new Property<>(__INSTANCE, 15, 13, String.class, "PanelName");
    public final static Property<Schedule> GroupId = new Property<>(__INSTANCE, 16, 14, long.class, "GroupId");
    public final static Property<Schedule> DescEven = new Property<>(__INSTANCE, 17, 16, String.class, "DescEven");
    public final static Property<Schedule> ProgramacaoPai = new Property<>(__INSTANCE, 18, 20, long.class, "ProgramacaoPai");
    /**
     * ParentId carries an extra true flag, and ScheduleCursor fills it from Parent.getTargetId()
     * rather than from a field.
     */
    public final static Property<Schedule> ParentId = new Property<>(__INSTANCE, 19, 15, long.class, "ParentId", true);

    /**
     * Listed in position order, matching the first index argument of each property.
     */
    public final static Property<Schedule>[] __ALL_PROPERTIES = new Property[]{
            Id,
            IdenEven,
            IdenEvenProg,
            DataHoraInic,
            DataHoraFinl,
            IsPainel,
            NumrPain,
            TituEven,
            CompMesa,
            CanlPushNotf,
            FlagEvenVirt,
            UrlInsc,
            UrlAces,
            IsSeparatedItem,
            LocaEven,
            PanelName,
            GroupId,
            DescEven,
            ProgramacaoPai,
            ParentId
    };

    public final static Property<Schedule> __ID_PROPERTY = Id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Schedule> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Schedule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Schedule> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Schedule> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Schedule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the Id field; ScheduleCursor.getId goes through this same instance.
     */
    static final class ScheduleIdGetter implements IdGetter<Schedule> {
        @Override
        public long getId(Schedule object) {
            return object.Id;
        }
    }

    /** To-one relation "Parent" to target entity "Schedule". */
    public final static RelationInfo<Schedule, Schedule> Parent =
            new RelationInfo<>(__INSTANCE, Schedule_.__INSTANCE,
                    ParentId, new ToOneGetter<Schedule>() {
                // Gives the store access to an entity's Parent ToOne, whose target id is kept in
                // ParentId.
                @Override
                public ToOne<Schedule> getToOne(Schedule entity) {
                    return entity.Parent;
                }
            }
    );

    /** To-many relation "ProgramacoesFilhasList" to target entity "Schedule". */
    public final static RelationInfo<Schedule, Schedule> ProgramacoesFilhasList =
            new RelationInfo<>(__INSTANCE, Schedule_.__INSTANCE,
                    new ToManyGetter<Schedule>() {
                        // Self relation to other Schedule objects, where the trailing 6 is the
                        // relation id. ScheduleCursor applies this list after each put.
                        @Override
                        public List<Schedule> getToMany(Schedule entity) {
                            return entity.ProgramacoesFilhasList;
                        }
                    }
            , 6);

    /** To-many relation "PalestrantesList" to target entity "Speaker". */
    public final static RelationInfo<Schedule, Speaker> PalestrantesList =
            new RelationInfo<>(__INSTANCE, Speaker_.__INSTANCE,
                    new ToManyGetter<Schedule>() {
                        // Links a schedule to many Speaker objects under relation id 7, also
                        // applied by ScheduleCursor after each put.
                        @Override
                        public List<Speaker> getToMany(Schedule entity) {
                            return entity.PalestrantesList;
                        }
                    }
            , 7);
}
