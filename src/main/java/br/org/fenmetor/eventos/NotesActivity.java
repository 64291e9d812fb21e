/*
 * Lists the notes of one event, oldest first, and opens NoteActivity to add or edit one. The list
 * is queried again in every onResume, so changes made in NoteActivity show when the user returns.
 * The EventBus subscription lasts only from onResume to onPause, and a ShowNoteEvent received in
 * that window opens that note.
 */
package br.org.fenmetor.eventos;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import br.org.fenmetor.eventos.adapters.NotesAdapter;
import br.org.fenmetor.eventos.code.DatabaseHelper;
import br.org.fenmetor.eventos.code.LinearLayoutManagerWithSmoothScroller;
import br.org.fenmetor.eventos.events.ShowNoteEvent;
import br.org.fenmetor.eventos.model.Note;
import br.org.fenmetor.eventos.model.Note_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Anotações do usuário sobre um evento
 */
@EActivity(R.layout.activity_notes)
public class NotesActivity extends AppCompatActivity {

    @Extra
    int idenEven;

    @ViewById
    RecyclerView recyclerView;

    @AfterViews
    void init() {
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while in front, so a ShowNoteEvent is handled only by the visible
        // screen; onPause unregisters to keep the calls balanced.
        EventBus.getDefault().register(this);
        // Filters on the event's IdenEven and sorts by ascending CreationDate, so the oldest note
        // comes first.
        recyclerView.setAdapter(new NotesAdapter(DatabaseHelper.getInstance().boxFor(Note.class).query()
                .equal(Note_.IdenEven, idenEven)
                .order(Note_.CreationDate)
                .build()
                .find()));
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Click
    void btnAdd() {
        // A new note for this event; NoteActivity builds it from idenEven.
        NoteActivity_.intent(this).idenEven(idenEven).start();
    }

    @Subscribe
    public void onShowNote(ShowNoteEvent event) {
        // Passes the note itself, so NoteActivity edits it and shows the delete button.
        NoteActivity_.intent(this).note(event.note).start();
    }
}
