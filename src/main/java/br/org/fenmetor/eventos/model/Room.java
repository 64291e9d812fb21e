/*
 * Serializable wrapper whose single Data field holds one room's details, including child virtual
 * sessions and sponsors. RoomInfo is a non-static inner class, so each instance belongs to an
 * enclosing Room and serializes together with it.
 */
package br.org.fenmetor.eventos.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Room implements Serializable {

    public RoomInfo Data;

    public class RoomInfo implements Serializable
    {
        public Integer IdenEven;
        public Integer IdenEvenProg;
        public String TituEven;
        public String DescEven;
        public Date DataHoraInic;
        public Date DataHoraFinl;
        public String UrlAces;

        public List<Schedule> SessoesVirtuaisFilhas;
        public List<Sponsor> ProgramacaoPatrocinios;
    }
}
