/*
 * Writes Schedule objects into an ObjectBox store. First, put stores a pending Parent target
 * through a separate cursor. It then streams the entity's fields in four collect calls on the same
 * native cursor. The first call carries PUT_FLAG_FIRST, and the last carries PUT_FLAG_COMPLETE
 * with the entity key and returns the assigned id. The property ids come from Schedule_, and
 * afterwards the id and store are set back on the entity before both to-many lists are applied.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor of entity "Schedule". Do not instantiate or extend this class directly.
 */
public final class ScheduleCursor extends Cursor<Schedule> {
    /**
     * Reads the key from the entity's Id field; getId delegates to it.
     */
    private final static Schedule_.ScheduleIdGetter ID_GETTER = Schedule_.__ID_GETTER;

    /**
     * Property ids cached from Schedule_ and passed to the collect calls to say which property
     * each value fills. They are model ids, not list positions: FlagEvenVirt, for example, is 17.
     */
    private final static int __ID_IdenEven = Schedule_.IdenEven.id;
    private final static int __ID_IdenEvenProg = Schedule_.IdenEvenProg.id;
    private final static int __ID_DataHoraInic = Schedule_.DataHoraInic.id;
    private final static int __ID_DataHoraFinl = Schedule_.DataHoraFinl.id;
    private final static int __ID_IsPainel = Schedule_.IsPainel.id;
    private final static int __ID_NumrPain = Schedule_.NumrPain.id;
    private final static int __ID_TituEven = Schedule_.TituEven.id;
    private final static int __ID_CompMesa = Schedule_.CompMesa.id;
    private final static int __ID_CanlPushNotf = Schedule_.CanlPushNotf.id;
    private final static int __ID_FlagEvenVirt = Schedule_.FlagEvenVirt.id;
    private final static int __ID_UrlInsc = Schedule_.UrlInsc.id;
    private final static int __ID_UrlAces = Schedule_.UrlAces.id;
    private final static int __ID_IsSeparatedItem = Schedule_.IsSeparatedItem.id;
    private final static int __ID_LocaEven = Schedule_.LocaEven.id;
    private final static int __ID_PanelName = Schedule_.PanelName.id;
    private final static int __ID_GroupId = Schedule_.GroupId.id;
    private final static int __ID_DescEven = Schedule_.DescEven.id;
    private final static int __ID_ProgramacaoPai = Schedule_.ProgramacaoPai.id;
    private final static int __ID_ParentId = Schedule_.ParentId.id;

    public ScheduleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Schedule_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Schedule entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given Schedule in the database.
     * Completes standard CRUD operations for the Schedule by implementing {@link Cursor#put(Object)}.
     *
     * <p>
     * Flushes the entity to the database and assigns an ID (works only if the entity ID property is {@code long} / {@link Long}).
     *
     * @return The ID of the entity within its box. A valid ID is always > 0.
     */
    @Override
    public final long put(Schedule entity) {

        ToOne<Schedule> Parent = entity.Parent;
        // A Parent target with no id yet is stored first, so that getTargetId below returns a real
        // id. The target cursor is closed in finally even if that put throws.
        if (Parent != null && Parent.internalRequiresPutTarget()) {
            Cursor<Schedule> targetCursor = getRelationTargetCursor(Schedule.class);
            try {
                Parent.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String TituEven = entity.TituEven;
        // A null field gets property id 0, so its slot is skipped and nothing is written for it.
        // For example, TituEven == null gives __id5 = 0.
        int __id5 = TituEven != null ? __ID_TituEven : 0;
        String CompMesa = entity.CompMesa;
        int __id9 = CompMesa != null ? __ID_CompMesa : 0;
        String CanlPushNotf = entity.CanlPushNotf;
        int __id10 = CanlPushNotf != null ? __ID_CanlPushNotf : 0;
        String UrlInsc = entity.UrlInsc;
        int __id18 = UrlInsc != null ? __ID_UrlInsc : 0;

        // Opens the multi-call put with PUT_FLAG_FIRST and key 0, writing the first four strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST, 
                __id5, TituEven, __id9, CompMesa, __id10, CanlPushNotf,
                __id18, UrlInsc);
        String UrlAces = entity.UrlAces;
        int __id19 = UrlAces != null ? __ID_UrlAces : 0;
        String LocaEven = entity.LocaEven;
        int __id12 = LocaEven != null ? __ID_LocaEven : 0;
        String PanelName = entity.PanelName;
        int __id13 = PanelName != null ? __ID_PanelName : 0;
        String DescEven = entity.DescEven;
        int __id16 = DescEven != null ? __ID_DescEven : 0;

        // Middle call with no flags, adding the other four string properties.
        collect400000(cursor, 0, 0,
                __id19, UrlAces, __id12, LocaEven, __id13, PanelName,
                __id16, DescEven);
        Integer IdenEven = entity.IdenEven;
        int __id1 = IdenEven != null ? __ID_IdenEven : 0;
        Integer IdenEvenProg = entity.IdenEvenProg;
        int __id2 = IdenEvenProg != null ? __ID_IdenEvenProg : 0;
        Integer NumrPain = entity.NumrPain;
        int __id7 = NumrPain != null ? __ID_NumrPain : 0;

        // Writes the three long properties and the three nullable integers. intValue() runs only
        // when the matching id is non-zero, which avoids unboxing a null.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_GroupId, entity.GroupId, __ID_ProgramacaoPai, entity.ProgramacaoPai,
                __ID_ParentId, entity.Parent.getTargetId(),
                __id1, __id1 != 0 ? IdenEven.intValue() : 0, __id2, __id2 != 0 ? IdenEvenProg.intValue() : 0, __id7, __id7 != 0 ? NumrPain.intValue() : 0,
                0, 0, 0, 0);

        // Dates are written as epoch milliseconds via getTime(), and each Boolean as 1 or 0,
        // unboxed only when non-null.
        Date DataHoraInic = entity.DataHoraInic;
        int __id3 = DataHoraInic != null ? __ID_DataHoraInic : 0;
        Date DataHoraFinl = entity.DataHoraFinl;
        int __id4 = DataHoraFinl != null ? __ID_DataHoraFinl : 0;
        Boolean IsPainel = entity.IsPainel;
        int __id6 = IsPainel != null ? __ID_IsPainel : 0;
        Boolean FlagEvenVirt = entity.FlagEvenVirt;
        int __id11 = FlagEvenVirt != null ? __ID_FlagEvenVirt : 0;
        Boolean IsSeparatedItem = entity.IsSeparatedItem;
        int __id14 = IsSeparatedItem != null ? __ID_IsSeparatedItem : 0;

        // Final call with PUT_FLAG_COMPLETE and the current Id as key; it returns the id under
        // which the object is stored.
        long __assignedId = collect313311(cursor, entity.Id, PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                __id3, __id3 != 0 ? DataHoraInic.getTime() : 0, __id4, __id4 != 0 ? DataHoraFinl.getTime() : 0, __id6, __id6 != 0 && IsPainel ? 1 : 0, __id11, __id11 != 0 && FlagEvenVirt ? 1 : 0, __id14, __id14 != 0 && IsSeparatedItem ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put update this object instead of inserting a new one.
        entity.Id = __assignedId;
        attachEntity(entity);

        // Runs only after the id is known, since relation changes need the source object's id.
        checkApplyToManyToDb(entity.ProgramacoesFilhasList, Schedule.class);
        checkApplyToManyToDb(entity.PalestrantesList, Speaker.class);
        return __assignedId;
    }

    /**
     * Records the store on the entity for its relation objects to use.
     */
    private void attachEntity(Schedule entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Handed out by Schedule_.getCursorFactory so the store can build this cursor for a
     * transaction.
     */
    static final class Factory implements CursorFactory<Schedule> {
        @Override
        public Cursor<Schedule> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScheduleCursor(tx, cursor, boxStore);
        }
    }
}
