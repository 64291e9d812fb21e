/*
 * EventBus message carrying the programme item whose notifications AccountFragment removes.
 */
package br.org.fenmetor.eventos.events;

/**
 * Mensagem do EventBus
 */
public class RemoveNotificationEvent {
    public final Integer idenEvenProg;

    public RemoveNotificationEvent(Integer idenEvenProg) {
        this.idenEvenProg = idenEvenProg;
    }
}
