/*
 * Writes TokenResult objects into ObjectBox in two collect calls: the four strings first, then the
 * ID, expiry date and expiresIn. The second call returns the ID, which is stored back on the
 * entity. Null fields are sent with property ID 0 so they are left out. The Factory creates a
 * cursor for a given transaction.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class TokenResultCursor extends Cursor<TokenResult> {
    private final static TokenResult_.TokenResultIdGetter ID_GETTER = TokenResult_.__ID_GETTER;

    private final static int __ID_accessToken = TokenResult_.accessToken.id;
    private final static int __ID_expiresIn = TokenResult_.expiresIn.id;
    private final static int __ID_tokenType = TokenResult_.tokenType.id;
    private final static int __ID_scope = TokenResult_.scope.id;
    private final static int __ID_email = TokenResult_.email.id;
    private final static int __ID_expireDate = TokenResult_.expireDate.id;

    public TokenResultCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TokenResult_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TokenResult entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box and stores the assigned ID back on it.
     */
    @Override
    @SuppressWarnings("UnusedAssignment") // Assignment to ID properties when they already have given ID.
    public final long put(TokenResult entity) {
        String text = entity.accessToken;
        int propertyId = text != null ? __ID_accessToken : 0;
        String text2 = entity.tokenType;
        int propertyId2 = text2 != null ? __ID_tokenType : 0;
        String text3 = entity.scope;
        int propertyId3 = text3 != null ? __ID_scope : 0;
        String text4 = entity.email;
        // Opening call with flag 1 and key 0, since the ID only comes from the completing call
        // below, which uses flag 2.
        collect400000(cursor, 0, 1,
                propertyId, text,
                propertyId2, text2,
                propertyId3, text3,
                text4 != null ? __ID_email : 0, text4);
        Long id = entity.id;
        Date date = entity.expireDate;
        int propertyId4 = date != null ? __ID_expireDate : 0;
        Integer num = entity.expiresIn;
        int propertyId5 = num != null ? __ID_expiresIn : 0;
        // A null id is sent as 0, which makes the store assign a new one. The date goes as epoch
        // milliseconds from getTime; for example, a date one second after the epoch is stored as
        // 1000.
        entity.id = collect004000(cursor, id != null ? id : 0, 2,
                propertyId4, propertyId4 != 0 ? date.getTime() : 0,
                propertyId5, propertyId5 != 0 ? num.intValue() : 0,
                0, 0, 0, 0);
        return entity.id;
    }

    static final class Factory implements CursorFactory<TokenResult> {
        @Override
        public Cursor<TokenResult> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TokenResultCursor(tx, cursor, boxStore);
        }
    }
}
