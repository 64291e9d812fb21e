/*
 * Renders notes as cards showing title and text. Tapping a card posts a ShowNoteEvent carrying
 * that note to the default EventBus, leaving the response to whatever subscribers are registered.
 */
package br.org.fenmetor.eventos.adapters;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.org.fenmetor.eventos.R;
import br.org.fenmetor.eventos.events.ShowNoteEvent;
import br.org.fenmetor.eventos.model.Note;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
    /**
     * Kept as given and never modified here. A null list counts as empty.
     */
    List<Note> list;

    public NotesAdapter(List<Note> list) {
        this.list = list;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_card_item, viewGroup, false);
        return new NoteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder noteViewHolder, int i) {
        // The note is captured per binding, so a reused holder's listener always refers to the
        // note it was last bound to.
        final Note obj = this.list.get(i);
        noteViewHolder.lblTitle.setText(obj.Title);
        noteViewHolder.lblText.setText(obj.Text);
        noteViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting happens on the main thread at tap time. The adapter itself holds no
                // reference to the receiver.
                EventBus.getDefault().post(new ShowNoteEvent(obj));
            }
        });
    }

    @Override
    public int getItemCount() {
        return (this.list != null) ? this.list.size() : 0;
    }

    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView lblTitle;
        TextView lblText;

        public NoteViewHolder(View itemView) {
            super(itemView);

            this.card = itemView.findViewById(R.id.card);
            this.lblTitle = itemView.findViewById(R.id.lblTitle);
            this.lblText = itemView.findViewById(R.id.lblText);

            this.lblTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_medium));
            this.lblText.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular));
        }
    }
}
