/*
 * Serializable pair of string items with no storage code.
 */
package br.org.fenmetor.eventos.model;

import java.io.Serializable;

public class Sponsor implements Serializable {

    public String Item1;
    public String Item2;
}
