/*
 * EventBus message carrying the programme item that PanelsActivity opens a schedule for.
 */
package br.org.fenmetor.eventos.events;

/**
 * Mensagem do EventBus
 */
public class ShowSchedules {
    public final int idenEvenProg;

    public ShowSchedules(int idenEvenProg) {
        this.idenEvenProg = idenEvenProg;
    }
}
