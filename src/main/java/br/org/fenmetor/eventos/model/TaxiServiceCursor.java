/*
 * Writes TaxiService objects into an ObjectBox store through a native cursor handle. The Factory
 * builds a cursor for a given transaction. put first saves a pending Event target of the Parent
 * to-one. It then sends the strings in one collect call and the ID, relation ID, Integer and
 * remaining strings in a second, final call. Property IDs are read from TaxiService_, so both
 * files must agree on them.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class TaxiServiceCursor extends Cursor<TaxiService> {
    private final static TaxiService_.TaxiServiceIdGetter ID_GETTER = TaxiService_.__ID_GETTER;

    /**
     * Property IDs are read once from TaxiService_. put sends each value with one of these IDs, or
     * with 0 to leave the value out.
     */
    private final static int __ID_NomeEmprTran = TaxiService_.NomeEmprTran.id;
    private final static int __ID_NomeServ = TaxiService_.NomeServ.id;
    private final static int __ID_IconUrl = TaxiService_.IconUrl.id;
    private final static int __ID_PactIOS = TaxiService_.PactIOS.id;
    private final static int __ID_PacAndr = TaxiService_.PacAndr.id;
    private final static int __ID_IdenEven = TaxiService_.IdenEven.id;
    private final static int __ID_CupoDesc = TaxiService_.CupoDesc.id;
    private final static int __ID_ParentId = TaxiService_.ParentId.id;

    public TaxiServiceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TaxiService_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TaxiService entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box and stores the assigned ID back on it.
     * <p>
     * A pending to-one target is put first, so the stored relation ID refers
     * to an existing object.
     */
    @Override
    @SuppressWarnings("UnusedAssignment") // Assignment to ID properties when they already have given ID.
    public final long put(TaxiService entity) {

        ToOne<Event> toOneReference = entity.Parent;
        // A target is only put when it still needs storing. The Event cursor is closed even if
        // that put throws.
        if (toOneReference != null && toOneReference.internalRequiresPutTarget()) {
            Cursor<Event> targetCursor = getRelationTargetCursor(Event.class);
            try {
                toOneReference.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String text = entity.NomeEmprTran;
        // A null string is sent with property ID 0, so it is skipped rather than stored; for
        // example, a null NomeServ gives propertyId2 = 0.
        int propertyId = text != null ? __ID_NomeEmprTran : 0;
        String text2 = entity.NomeServ;
        int propertyId2 = text2 != null ? __ID_NomeServ : 0;
        String text3 = entity.IconUrl;
        int propertyId3 = text3 != null ? __ID_IconUrl : 0;
        String text4 = entity.PactIOS;
        // Opening call: flag 1 marks the first call of the put and flag 2 below marks the
        // completing one. The key is 0 because the ID is only known after the final call.
        collect400000(cursor, 0, 1, propertyId, text, propertyId2, text2,
                propertyId3, text3, text4 != null ? __ID_PactIOS : 0, text4);
        String text5 = entity.PacAndr;
        int propertyId4 = text5 != null ? __ID_PacAndr : 0;
        String text6 = entity.CupoDesc;
        int propertyId5 = text6 != null ? __ID_CupoDesc : 0;
        Integer num = entity.IdenEven;
        int propertyId6 = num != null ? __ID_IdenEven : 0;
        // Completing call: an entity.Id of 0 gets a new ID assigned, and the returned ID is
        // written back to entity.Id. ParentId always goes out with the to-one's target ID.
        // IdenEven goes as an int only when it is non-null.
        entity.Id = collect313311(cursor, entity.Id, 2,
                propertyId4, text5,
                propertyId5, text6,
                0, null,
                0, null, __ID_ParentId, entity.Parent.getTargetId(),
                propertyId6, propertyId6 != 0 ? num.intValue() : 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                0, 0);
        // Gives the entity the store this cursor uses for its entities before the ID is returned.
        attachEntity(entity);
        return entity.Id;
    }

    private void attachEntity(TaxiService entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<TaxiService> {
        @Override
        public Cursor<TaxiService> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TaxiServiceCursor(tx, cursor, boxStore);
        }
    }
}
