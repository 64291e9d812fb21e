/*
 * Robolectric test of an event's notes screen reached from the congress's detail. Two notes are
 * added through NoteActivity, the first is edited and the second deleted, and after each step the
 * list is read once the notes screen resumes. A note of another event is stored beforehand; it
 * must never appear and must stay in the store.
 */
package br.org.fenmetor.eventos;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.Note;

import io.objectbox.Box;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An event's notes, opened from its detail: add, open, edit, delete.
 */
public class NotesActivityTest extends AppTestBase {

    /**
     * Fills in the title and text, taps save, and asserts that the note screen finishes.
     */
    static void write(NoteActivity note, String title, String text) {
        ((EditText) note.findViewById(R.id.edtTitle)).setText(title);
        ((EditText) note.findViewById(R.id.edtText)).setText(text);
        note.findViewById(R.id.btnSave).performClick();
        assertTrue(note.isFinishing());
    }

    /** The notes' list once the notes screen shows again. */
    static List<String> shownAgain(ActivityController<NotesActivity_> notes) {
        // Pausing and resuming, as returning from the note screen would, makes the list show the
        // changes.
        notes.pause().resume();
        idle();
        // The list's texts give each note's title and then its text, in list order.
        return texts(notes.get().findViewById(R.id.recyclerView));
    }

    @Test
    public void notesAreAddedEditedAndDeleted() {
        Box<Note> box = DatabaseHelper.getInstance().boxFor(Note.class);
        Note other = new Note();
        other.IdenEven = 9002;
        other.Title = "Nota de outro evento";
        box.put(other);

        ActivityController<NotesActivity_> notes = openCongressRow(R.id.menuNotes, NotesActivity_.class);
        RecyclerView list = notes.get().findViewById(R.id.recyclerView);

        notes.get().findViewById(R.id.btnAdd).performClick();
        write(next(notes.get(), NoteActivity_.class).get(), "Primeira", "Texto um");
        notes.get().findViewById(R.id.btnAdd).performClick();
        write(next(notes.get(), NoteActivity_.class).get(), "Segunda", "Texto dois");
        // Notes are listed in the order they were added.
        assertEquals(Arrays.asList("Primeira", "Texto um", "Segunda", "Texto dois"), shownAgain(notes));

        itemWith(list, "Primeira").findViewById(R.id.card).performClick();
        NoteActivity opened = next(notes.get(), NoteActivity_.class).get();
        assertEquals("Texto um", ((EditText) opened.findViewById(R.id.edtText)).getText().toString());
        write(opened, "Primeira", "Texto mudado");
        assertEquals(Arrays.asList("Primeira", "Texto mudado", "Segunda", "Texto dois"), shownAgain(notes));
        // Three records: the other event's note and the two added ones, so editing updated the
        // first note instead of adding a new one.
        assertEquals(3, box.count());

        itemWith(list, "Segunda").findViewById(R.id.card).performClick();
        opened = next(notes.get(), NoteActivity_.class).get();
        // Deleting also finishes the note screen.
        opened.findViewById(R.id.btnDelete).performClick();
        assertTrue(opened.isFinishing());
        List<String> shown = shownAgain(notes);
        assertEquals(Arrays.asList("Primeira", "Texto mudado"), shown);
        assertFalse(shown.contains("Nota de outro evento"));
    }
}
