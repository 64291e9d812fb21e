/*
 * Describes the TaxiService entity to ObjectBox: its name, entity ID 5, nine Property constants
 * with their model IDs, the ID getter, the cursor factory and the Parent relation to Event. The
 * EntityInfo methods at the end just return these static fields. TaxiServiceCursor reads its
 * property IDs from the Property constants here, so those IDs must match the stored model.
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
 * Properties for entity "TaxiService". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TaxiService_ implements EntityInfo<TaxiService> {
    // @formatter:off
    public static final Class<TaxiService> __ENTITY_CLASS = TaxiService.class;
    public static final String __DB_NAME = "TaxiService";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "TaxiService";
    public static final CursorFactory<TaxiService> __CURSOR_FACTORY = new TaxiServiceCursor.Factory();
    static final TaxiServiceIdGetter __ID_GETTER = new TaxiServiceIdGetter();

    /**
     * Static initializers run top to bottom. This instance is created before the properties, which
     * take it as their owner; moved below them, they would receive null.
     */
    public final static TaxiService_ __INSTANCE = new TaxiService_();

    /**
     * The arguments are owner, ordinal position, model property ID, type, name, an ID flag and the
     * DB name. Id sits at position 0 but has model ID 8.
     */
    public final static Property<TaxiService> Id = new Property<TaxiService>(__INSTANCE, 0, 8, long.class, "Id", true, "Id");

    public final static Property<TaxiService> NomeEmprTran = new Property<TaxiService>(__INSTANCE, 1, 1, String.class, "NomeEmprTran");

    public final static Property<TaxiService> NomeServ = new Property<TaxiService>(__INSTANCE, 2, 2, String.class, "NomeServ");

    public final static Property<TaxiService> IconUrl = new Property<TaxiService>(__INSTANCE, 3, 3, String.class, "IconUrl");

    public final static Property<TaxiService> PactIOS = new Property<TaxiService>(__INSTANCE, 4, 4, String.class, "PactIOS");

    public final static Property<TaxiService> PacAndr = new Property<TaxiService>(__INSTANCE, 5, 5, String.class, "PacAndr");

    public final static Property<TaxiService> IdenEven = new Property<TaxiService>(__INSTANCE, 6, 6, Integer.class, "IdenEven");

    public final static Property<TaxiService> CupoDesc = new Property<TaxiService>(__INSTANCE, 7, 7, String.class, "CupoDesc");

    /**
     * ParentId sits at position 8 but has model ID 10, and TaxiServiceCursor sends the relation's
     * target ID under that ID 10.
     */
    public final static Property<TaxiService> ParentId = new Property<TaxiService>(__INSTANCE, 8, 10, long.class, "ParentId", true);

    /**
     * Listed in ordinal order, so each property's index here equals its first constructor number
     * (0 to 8).
     */
    @SuppressWarnings("unchecked")
    public final static Property<TaxiService>[] __ALL_PROPERTIES = new Property[]{
        Id,
        NomeEmprTran,
        NomeServ,
        IconUrl,
        PactIOS,
        PacAndr,
        IdenEven,
        CupoDesc,
        ParentId
    };

    public final static Property<TaxiService> __ID_PROPERTY = Id;

    /**
     * Links a TaxiService to one Event through ParentId. The getter returns the entity's own
     * Parent field, which is the same ToOne that TaxiServiceCursor.put reads.
     */
    public final static RelationInfo<TaxiService, Event> Parent = new RelationInfo<>(__INSTANCE, Event_.__INSTANCE,
            ParentId, (ToOneGetter<TaxiService>) new ToOneGetter<TaxiService>() {
                @Override
                public ToOne<Event> getToOne(TaxiService entity) {
                    return entity.Parent;
                }
            });
    // @formatter:on

    @Override
    public Class<TaxiService> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TaxiService>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TaxiService> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TaxiService> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TaxiService> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 5, which equals __ENTITY_ID; changing one without the other would
        // make them disagree.
        return 5;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @SuppressWarnings("unchecked")
    static final class TaxiServiceIdGetter implements IdGetter<TaxiService> {
        @Override
        public long getId(TaxiService object) {
            // Id is a primitive long, so there is no null case here, unlike the TokenResult
            // getter.
            return object.Id;
        }
    }
}
