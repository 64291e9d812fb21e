/*
 * Writes Note entities into the ObjectBox store for the Note entity described by Note_. put()
 * gathers the fields and sends them in one native collect call. Note_.__CURSOR_FACTORY creates
 * instances through the nested Factory.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor implementation for "Note" entity.
 */
public final class NoteCursor extends Cursor<Note> {
    /**
     * The property ids are copied once from Note_, so they track its ids, for example Title with
     * 2.
     */
    private final static Note_.NoteIdGetter ID_GETTER = Note_.__ID_GETTER;

    private final static int __ID_IdenEven = Note_.IdenEven.id;
    private final static int __ID_Title = Note_.Title.id;
    private final static int __ID_Text = Note_.Text.id;
    private final static int __ID_CreationDate = Note_.CreationDate.id;

    public NoteCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Note_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Note entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Note entity) {
        String Title = entity.Title;
        // A null field gets property id 0, which tells collect to skip that slot. For example, a
        // Note with Title null passes 0 and null for the first string.
        int __id2 = Title != null ? __ID_Title : 0;
        String Text = entity.Text;
        int __id3 = Text != null ? __ID_Text : 0;
        Date CreationDate = entity.CreationDate;
        int __id4 = CreationDate != null ? __ID_CreationDate : 0;
        Integer IdenEven = entity.IdenEven;
        int __id1 = IdenEven != null ? __ID_IdenEven : 0;

        // The slots are filled in this order: two strings, two unused string slots, the date as a
        // long in milliseconds, IdenEven as an int, and zeroed trailing slots. The entity's
        // current Id goes first, and ObjectBox treats 0 as a new object.
        long __assignedId = collect313311(cursor, entity.Id, 3, __id2, Title, __id3, Text, 0, null, 0, null,
                __id4, __id4 != 0 ? CreationDate.getTime() : 0, __id1, __id1 != 0 ? IdenEven.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writes the id chosen by the store back into the entity, so a later put updates the same
        // record.
        entity.Id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Note> {
        @Override
        public Cursor<Note> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoteCursor(tx, cursor, boxStore);
        }
    }
}
