/*
 * Builds the ObjectBox schema for seven entities and gives it, along with each entity's generated
 * info object, to a BoxStoreBuilder. builder() calls getModel(). getModel() records the last-used
 * entity, index and relation ids, then runs one buildEntity method per entity against a shared
 * ModelBuilder, and each of those ends with entityDone(). Every entity, property, index and
 * relation carries a pair made of a small id and a long uid. The same small ids reappear in the
 * generated classes: Note_ repeats Note's entity id 4 and property ids 1 to 5. The two sides must
 * stay in step.
 */
package br.org.fenmetor.eventos.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Central class to get a configured BoxStoreBuilder to start using ObjectBox.
 */
public class MyObjectBox {
    /**
     * Passes the serialized model to the builder first, then registers the info object of each
     * entity. That object supplies the entity class, its properties and its cursor factory, as
     * Note_ shows. The seven calls match the seven buildEntity calls in getModel.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Event_.__INSTANCE);
        builder.entity(EventNotify_.__INSTANCE);
        builder.entity(Note_.__INSTANCE);
        builder.entity(Schedule_.__INSTANCE);
        builder.entity(Speaker_.__INSTANCE);
        builder.entity(TaxiService_.__INSTANCE);
        builder.entity(TokenResult_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each last id repeats the pair of the highest entry in use. Entity 7 with this uid is
        // Speaker, index 5 is the index on Schedule's ParentId, and relation 7 is Schedule's
        // PalestrantesList.
        modelBuilder.lastEntityId(7, 5034863998329755803L);
        modelBuilder.lastIndexId(5, 2876816790286755163L);
        modelBuilder.lastRelationId(7, 745973454559857893L);
        // Each buildEntity call finishes its entity with entityDone() before the next one opens a
        // new entity on the same ModelBuilder.
        buildEntityEvent(modelBuilder);
        buildEntityEventNotify(modelBuilder);
        buildEntityNote(modelBuilder);
        buildEntitySchedule(modelBuilder);
        buildEntitySpeaker(modelBuilder);
        buildEntityTaxiService(modelBuilder);
        buildEntityTokenResult(modelBuilder);
        // Serializes everything declared above into the byte array that builder() passes to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    private static void buildEntityEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Event");
        // lastPropertyId repeats the id pair of the entity's highest property, here Link with id
        // 16 and the same uid.
        entityBuilder.id(2, 1772017591667258892L).lastPropertyId(16, 2870113219044839229L);
        entityBuilder.flags(1);
        // The second argument is a type code. Across these files 6 pairs with long fields, 5 with
        // Integer, 9 with String, 10 with Date and 1 with Boolean, as the fields of Note and
        // Schedule show.
        entityBuilder.property("Id", 6).id(1, 8561972911363968578L).flags(3);
        entityBuilder.property("IdenEven", 5).id(2, 2099238995615450138L).flags(2);
        entityBuilder.property("NomeCidd", 9).id(3, 8595255890047651322L);
        entityBuilder.property("UF", 9).id(4, 1417194641000425305L);
        entityBuilder.property("NomeEven", 9).id(5, 569871230117035825L);
        entityBuilder.property("DataInicEven", 10).id(6, 5856392229012384211L);
        entityBuilder.property("DataFinlEven", 10).id(7, 343642195107492591L);
        entityBuilder.property("SrcImg", 9).id(8, 1950615621198543825L);
        entityBuilder.property("CodiAreaNoti", 9).id(9, 6921848078166648382L);
        entityBuilder.property("TemProgramacaoEspecial", 1).id(10, 5433629704687383123L).flags(2);
        entityBuilder.property("TemProgramacaoPrincipal", 1).id(11, 3760546423766146023L).flags(2);
        entityBuilder.property("TemProgramacaoEstande", 1).id(12, 8714874211237948359L).flags(2);
        entityBuilder.property("Latitude", 8).id(13, 4617328845949582650L).flags(2);
        entityBuilder.property("Longitude", 8).id(14, 8202085959415526516L).flags(2);
        entityBuilder.property("UrlPlanta", 9).id(15, 5610583906231261659L);
        entityBuilder.property("Link", 9).id(16, 2870113219044839229L);
        entityBuilder.entityDone();
    }

    private static void buildEntityEventNotify(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventNotify");
        entityBuilder.id(3, 1908049037839129212L).lastPropertyId(8, 5534091923126312440L);
        entityBuilder.flags(1);
        // Id takes property id 8 here while the other properties run from 1 to 7. Properties are
        // therefore matched by id rather than by position, and lastPropertyId names Id.
        entityBuilder.property("Id", 6).id(8, 5534091923126312440L).flags(1);
        entityBuilder.property("IdenEvenProg", 5).id(1, 7159616620597775453L).flags(2);
        entityBuilder.property("SubscribeTime", 10).id(2, 8737913945336393234L);
        entityBuilder.property("Topic", 9).id(3, 3630136612573162570L);
        entityBuilder.property("IdenEven", 5).id(4, 5223648819888206375L).flags(2);
        entityBuilder.property("TituEven", 9).id(5, 1533054100851977271L);
        entityBuilder.property("PanelName", 9).id(6, 3306099874282199159L);
        entityBuilder.property("DataHoraInic", 10).id(7, 2055624000389528791L);
        entityBuilder.entityDone();
    }

    private static void buildEntityNote(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Note");
        entityBuilder.id(4, 8468609393622492936L).lastPropertyId(5, 7171786380790596460L);
        entityBuilder.flags(1);
        // Note_ repeats this pair: its Id Property is built with ordinal 0 and id 5, while Title
        // keeps id 2 in both places.
        entityBuilder.property("Id", 6).id(5, 7171786380790596460L).flags(1);
        entityBuilder.property("IdenEven", 5).id(1, 2472501328317777963L).flags(2);
        entityBuilder.property("Title", 9).id(2, 1940989854158111407L);
        entityBuilder.property("Text", 9).id(3, 4433135317931883403L);
        entityBuilder.property("CreationDate", 10).id(4, 7749981740862104879L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySchedule(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Schedule");
        entityBuilder.id(6, 2610494696478861860L).lastPropertyId(20, 2993186870234869331L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 6105882811128009946L).flags(1);
        entityBuilder.property("IdenEven", 5).id(2, 3454578564109065443L).flags(2);
        entityBuilder.property("IdenEvenProg", 5).id(3, 6103110306197831237L).flags(2);
        entityBuilder.property("DataHoraInic", 10).id(4, 6731511313140699846L);
        entityBuilder.property("DataHoraFinl", 10).id(5, 1243091025603162687L);
        entityBuilder.property("IsPainel", 1).id(6, 2238948891023495599L).flags(2);
        entityBuilder.property("NumrPain", 5).id(7, 4797261387411085083L).flags(2);
        entityBuilder.property("TituEven", 9).id(8, 3916093092515570777L);
        entityBuilder.property("CompMesa", 9).id(9, 8643785381263090927L);
        entityBuilder.property("CanlPushNotf", 9).id(10, 3135706698753037454L);
        // Ids 17 to 19 sit between 10 and 11. Declaration order is free, but each id must stay
        // unique within the entity and match the generated Schedule_ class.
        entityBuilder.property("FlagEvenVirt", 1).id(17, 8768477492965749633L).flags(2);
        entityBuilder.property("UrlInsc", 9).id(18, 7996755651816870310L);
        entityBuilder.property("UrlAces", 9).id(19, 8281341986616697669L);
        entityBuilder.property("IsSeparatedItem", 1).id(11, 2606712260255724651L).flags(2);
        entityBuilder.property("LocaEven", 9).id(12, 9038279167100412790L);
        entityBuilder.property("PanelName", 9).id(13, 9109372607614799595L);
        // GroupId and ProgramacaoPai use the long type code, matching the primitive long fields of
        // the same name in Schedule.
        entityBuilder.property("GroupId", 6).id(14, 879334220830221283L).flags(4);
        entityBuilder.property("DescEven", 9).id(16, 8519210792154114662L);
        entityBuilder.property("ProgramacaoPai", 6).id(20, 2993186870234869331L).flags(4);
        // ParentId stores the target id of the ToOne field named Parent in Schedule, and that
        // target is Schedule itself, so schedules can nest. This is the property that carries
        // index 5, the last index id set in getModel.
        entityBuilder.property("ParentId", "Schedule", "Parent", 11).id(15, 7717796716786654443L).flags(1548).indexId(5, 2876816790286755163L);
        // The arguments are the relation name, the relation id pair and the target entity's id
        // pair. Target 6 with this uid is Schedule's own entity id, so ProgramacoesFilhasList
        // links Schedule to Schedule. PalestrantesList, on the next line, targets entity 7,
        // Speaker.
        entityBuilder.relation("ProgramacoesFilhasList", 6, 6914469164319880871L, 6, 2610494696478861860L);
        entityBuilder.relation("PalestrantesList", 7, 745973454559857893L, 7, 5034863998329755803L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySpeaker(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Speaker");
        entityBuilder.id(7, 5034863998329755803L).lastPropertyId(7, 6314315172011098456L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 5476137005809685659L).flags(1);
        entityBuilder.property("NomeComp", 9).id(2, 4338739982793929589L);
        entityBuilder.property("CargPart", 9).id(3, 4183015018962736054L);
        entityBuilder.property("IdenEven", 5).id(4, 8086128798826938989L).flags(2);
        entityBuilder.property("IdenEvenProg", 5).id(5, 6374202139660508740L).flags(2);
        entityBuilder.property("IdenPart", 5).id(6, 5614878135358751267L).flags(2);
        // Links each Speaker to one Schedule through a ToOne named Schedule and indexes it as
        // index 2. It is also the speaker's highest property, which lastPropertyId names.
        entityBuilder.property("ScheduleId", "Schedule", "Schedule", 11).id(7, 6314315172011098456L).flags(1548).indexId(2, 4659017622090012295L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTaxiService(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TaxiService");
        entityBuilder.id(5, 159693961609406067L).lastPropertyId(10, 588451962515286446L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(8, 481213488446005555L).flags(1);
        entityBuilder.property("NomeEmprTran", 9).id(1, 7102098526244274645L);
        entityBuilder.property("NomeServ", 9).id(2, 2057566766571630934L);
        entityBuilder.property("IconUrl", 9).id(3, 1325655056862981640L);
        entityBuilder.property("PactIOS", 9).id(4, 2324910529926471447L);
        entityBuilder.property("PacAndr", 9).id(5, 4394415769671690119L);
        entityBuilder.property("IdenEven", 5).id(6, 645651540985534498L).flags(2);
        entityBuilder.property("CupoDesc", 9).id(7, 3325226634954352992L);
        // TaxiService points to an Event through a ToOne named Parent, indexed as index 4.
        entityBuilder.property("ParentId", "Event", "Parent", 11).id(10, 588451962515286446L).flags(1548).indexId(4, 3730695240763370316L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTokenResult(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TokenResult");
        entityBuilder.id(1, 6262049980445041859L).lastPropertyId(7, 2496170125076508744L);
        entityBuilder.flags(1);
        // TokenResult keeps lowercase property names, which must match its entity class fields
        // exactly.
        entityBuilder.property("id", 6).id(1, 2804959744902493744L).flags(3);
        entityBuilder.property("accessToken", 9).id(2, 1080007317654304499L);
        entityBuilder.property("expiresIn", 5).id(3, 811960551547322298L).flags(2);
        entityBuilder.property("tokenType", 9).id(4, 1202657346261112642L);
        entityBuilder.property("scope", 9).id(5, 819398465325970204L);
        // email holds id 7 and is declared before expireDate with id 6, which is why
        // lastPropertyId names email.
        entityBuilder.property("email", 9).id(7, 2496170125076508744L);
        // expireDate is the only non-relation property here that is given an index; it uses index
        // id 1.
        entityBuilder.property("expireDate", 10).id(6, 8529343741279464419L).flags(8).indexId(1, 1320207444087585685L);
        entityBuilder.entityDone();
    }
}
