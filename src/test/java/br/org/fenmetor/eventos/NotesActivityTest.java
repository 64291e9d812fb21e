package br.org.fenmetor.eventos;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.Note;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 13: an event's notes, added, opened, edited and deleted.
 */
public class NotesActivityTest extends AppTestBase {

    ActivityController<NotesActivity_> notes;

    /** Fills and saves the note screen that the notes screen opened, then shows the notes again. */
    NoteActivity write(String title, String text) {
        notes.pause();
        NoteActivity note = next(notes.get(), NoteActivity_.class).get();
        ((EditText) note.findViewById(R.id.edtTitle)).setText(title);
        ((EditText) note.findViewById(R.id.edtText)).setText(text);
        return note;
    }

    RecyclerView list() {
        notes.resume();
        idle();
        return notes.get().findViewById(R.id.recyclerView);
    }

    @Test
    public void notesAreAddedEditedAndDeleted() {
        Note other = new Note();
        other.IdenEven = 9002;
        other.Title = "De outro evento";
        other.CreationDate = new Date();
        DatabaseHelper.getInstance().boxFor(Note.class).put(other);

        EventDetailActivity detail = openEvent(startApp(), "Congresso Nacional de Eventos");
        detail.findViewById(R.id.menuNotes).performClick();
        notes = next(detail, NotesActivity_.class);

        notes.get().findViewById(R.id.btnAdd).performClick();
        write("Sala 3", "Levar o crachá").findViewById(R.id.btnSave).performClick();
        notes.get().findViewById(R.id.btnAdd).performClick();
        write("Almoço", "Restaurante ao lado").findViewById(R.id.btnSave).performClick();
        assertEquals(Arrays.asList("Sala 3", "Levar o crachá", "Almoço", "Restaurante ao lado"), texts(list()));

        itemWith(list(), "Sala 3").findViewById(R.id.card).performClick();
        NoteActivity opened = write("Sala 4", "Levar o crachá");
        opened.findViewById(R.id.btnSave).performClick();
        assertTrue(opened.isFinishing());
        assertEquals(Arrays.asList("Sala 4", "Levar o crachá", "Almoço", "Restaurante ao lado"), texts(list()));

        itemWith(list(), "Almoço").findViewById(R.id.card).performClick();
        write("Almoço", "Restaurante ao lado").findViewById(R.id.btnDelete).performClick();
        assertEquals(Arrays.asList("Sala 4", "Levar o crachá"), texts(list()));
        assertFalse(texts(list()).contains("De outro evento"));
        assertEquals(2, DatabaseHelper.getInstance().boxFor(Note.class).count());
    }
}
