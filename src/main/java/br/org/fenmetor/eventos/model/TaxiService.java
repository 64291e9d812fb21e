/*
 * Serializable record of strings and an optional integer, with a ToOne link to an Event declared
 * by TaxiService_.Parent; its transient store field stays out of Java serialization.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

public class TaxiService implements Serializable {

    public long Id;

    public String NomeEmprTran;
    public String CupoDesc;
    public String PactIOS;
    public String PacAndr;
    public String NomeServ;
    public String IconUrl;
    public Integer IdenEven;

    transient BoxStore __boxStore;

    public TaxiService() {
    }

    public ToOne<Event> Parent = new ToOne<>(this, TaxiService_.Parent);
}
