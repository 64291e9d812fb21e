/*
 * EventBus message carrying the note that NotesActivity opens for editing.
 */
package br.org.fenmetor.eventos.events;

import br.org.fenmetor.eventos.model.Note;

/**
 * Mensagem do EventBus
 */
public class ShowNoteEvent {
    public final Note note;

    public ShowNoteEvent(Note note) {
        this.note = note;
    }
}
