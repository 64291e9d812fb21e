/*
 * Describes the Note entity to ObjectBox: its names, its entity id 4, its properties, how to read
 * the id and which cursor factory to use. Every getter returns one of the static fields declared
 * here. The fields are initialized in textual order, so __INSTANCE must come before the Property
 * fields that pass it to their constructors; declared below them, those fields would receive null.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "Note". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Note_ implements EntityInfo<Note> {

    public static final String __DB_NAME = "Note";

    /**
     * Matches the entity id 4 that MyObjectBox gives Note.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "Note";

    public static final Class<Note> __ENTITY_CLASS = Note.class;

    public static final Note_ __INSTANCE = new Note_();

    /**
     * The arguments are the owning info object, the ordinal in __ALL_PROPERTIES, the model
     * property id, the field type, the name, an id marker and the database name. The id is 5
     * because the model assigns Id property id 5.
     */
    public static final Property<Note> Id = new Property<>(__INSTANCE, 0, 5, long.class, "Id", true, "Id");

    public static final CursorFactory<Note> __CURSOR_FACTORY = new NoteCursor.Factory();

    static final NoteIdGetter __ID_GETTER = new NoteIdGetter();

    /**
     * Ordinal 1 and model id 1 here; NoteCursor caches the id to tag the IdenEven slot.
     */
    public static final Property<Note> IdenEven = new Property<>(__INSTANCE, 1, 1, Integer.class, "IdenEven");

    public static final Property<Note> Title = new Property<>(__INSTANCE, 2, 2, String.class, "Title");

    public static final Property<Note> Text = new Property<>(__INSTANCE, 3, 3, String.class, "Text");

    public static final Property<Note> CreationDate = new Property<>(__INSTANCE, 4, 4, Date.class, "CreationDate");

    /**
     * The array order follows the ordinals passed to each Property, 0 through 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Note>[] __ALL_PROPERTIES = new Property[]{
            Id,
            IdenEven,
            Title,
            Text,
            CreationDate
    };

    public static final Property<Note> __ID_PROPERTY = Id;

    @Override
    public Class<Note> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Note>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Note> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Note> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Note> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the public Id field directly. NoteCursor.getId uses this getter, and so does the store
     * through getIdGetter.
     */
    static final class NoteIdGetter implements IdGetter<Note> {
        @Override
        public long getId(Note object) {
            return object.Id;
        }
    }

}
