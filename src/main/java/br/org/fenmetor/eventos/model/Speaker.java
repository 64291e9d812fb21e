/*
 * Speaker record whose Schedule ToOne gives its schedule link; the cursor fills the transient
 * __boxStore after each put.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

public class Speaker implements Serializable {

    public long Id;

    public String NomeComp;
    public String CargPart;

    public Integer IdenEven;
    public Integer IdenEvenProg;


    public Integer IdenPart;

    transient BoxStore __boxStore;

    public Speaker() {
    }

    public ToOne<Schedule> Schedule = new ToOne<>(this, Speaker_.Schedule);
}
