/*
 * Edits one note stored in ObjectBox. With a note extra it edits that note; otherwise it creates
 * one for the idenEven extra, dated now. Save copies both text boxes into the note, puts it and
 * closes; delete removes it by Id and closes.
 */
package br.org.fenmetor.eventos;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.model.Note;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Uma anotação: nova (extra idenEven) ou aberta da lista (extra note)
 */
@EActivity(R.layout.activity_note)
public class NoteActivity extends AppCompatActivity {

    /**
     * Used only when no note extra was given.
     */
    @Extra
    int idenEven;

    @Extra
    Note note;

    @ViewById
    EditText edtTitle, edtText;

    @ViewById
    Button btnDelete;

    @AfterViews
    void init() {
        // A new note has not been stored, so the delete button is hidden; put assigns it an Id on
        // the first save.
        if (note == null) {
            note = new Note();
            note.IdenEven = idenEven;
            note.CreationDate = Calendar.getInstance().getTime();
            btnDelete.setVisibility(View.GONE);
        }
        edtTitle.setText(note.Title);
        edtText.setText(note.Text);
    }

    @Click
    void btnSave() {
        note.Title = edtTitle.getText().toString();
        note.Text = edtText.getText().toString();
        // put inserts a new note or updates the stored note with the same Id.
        DatabaseHelper.getInstance().boxFor(Note.class).put(note);
        finish();
    }

    @Click
    void btnDelete() {
        // Reachable only for notes passed in the extra, since the button is hidden for new ones.
        DatabaseHelper.getInstance().boxFor(Note.class).remove(note.Id);
        finish();
    }
}
