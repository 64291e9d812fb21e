/*
 * Describes the TokenResult entity to ObjectBox: entity ID 1, seven Property constants with their
 * model IDs, an ID getter and the cursor factory. TokenResultCursor reads its property IDs from
 * these constants, and the EntityInfo getters below only return these static fields.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "TokenResult". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TokenResult_ implements EntityInfo<TokenResult> {
    // @formatter:off
    public static final Class<TokenResult> __ENTITY_CLASS = TokenResult.class;
    public static final String __DB_NAME = "TokenResult";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "TokenResult";
    public static final CursorFactory<TokenResult> __CURSOR_FACTORY = new TokenResultCursor.Factory();
    static final TokenResultIdGetter __ID_GETTER = new TokenResultIdGetter();

    /**
     * Must stay above the Property fields, which take it during static initialization; placed
     * below them, they would receive null.
     */
    public final static TokenResult_ __INSTANCE = new TokenResult_();

    public final static Property<TokenResult> id = new Property<TokenResult>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<TokenResult> accessToken = new Property<TokenResult>(__INSTANCE, 1, 2, String.class, "accessToken");

    public final static Property<TokenResult> expiresIn = new Property<TokenResult>(__INSTANCE, 2, 3, Integer.class, "expiresIn");

    public final static Property<TokenResult> tokenType = new Property<TokenResult>(__INSTANCE, 3, 4, String.class, "tokenType");

    public final static Property<TokenResult> scope = new Property<TokenResult>(__INSTANCE, 4, 5, String.class, "scope");

    /**
     * email is listed at position 5 but has model ID 7, while expireDate at position 6 has ID 6.
     * The cursor sends values under these IDs, not under the positions.
     */
    public final static Property<TokenResult> email = new Property<TokenResult>(__INSTANCE, 5, 7, String.class, "email");

    public final static Property<TokenResult> expireDate = new Property<TokenResult>(__INSTANCE, 6, 6, Date.class, "expireDate");

    /**
     * The order follows the ordinal numbers 0 to 6, not the model IDs.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TokenResult>[] __ALL_PROPERTIES = new Property[]{
        id,
        accessToken,
        expiresIn,
        tokenType,
        scope,
        email,
        expireDate
    };

    public final static Property<TokenResult> __ID_PROPERTY = id;
    // @formatter:on

    @Override
    public Class<TokenResult> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TokenResult>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TokenResult> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TokenResult> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TokenResult> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Literal copy of __ENTITY_ID, so the two must change together.
        return 1;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @SuppressWarnings("unchecked")
    static final class TokenResultIdGetter implements IdGetter<TokenResult> {
        @Override
        public long getId(TokenResult object) {
            // id is a boxed Long, so an object that was never put has null here. That null is
            // reported as 0, the value that marks an object without an ID.
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
