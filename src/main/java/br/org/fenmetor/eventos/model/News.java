/*
 * Serializable holder for one news item's four text fields.
 */
package br.org.fenmetor.eventos.model;

import java.io.Serializable;

public class News implements Serializable
{
    public String DataPubl;
    public String LinkNoticia;
    public String ResuNoti;
    public String TituNoti;
}
