package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.DataStorageDb;
import unnamed.DataTransferDialog;
import unnamed.DataTransferPanel;
import unnamed.Table;
import unnamed.VbConverterStandIn;

/**
 * "Reprendre l'année précédente" in the professional edition: last year's declarations come from the
 * previous (VB) program through its converter (here the stand-in, on a file of one declaration), are
 * listed, and the one chosen becomes a new 2014 declaration holding its master data (without an Adr1, the couple's
 * salutation); its phone goes to the phone
 * fields only; the tables its forms carry (the children, WH's rows, annex 3's and 4's rows) arrive too. (One start a JVM.)
 */
class PreviousProgramImportJobTest {

    @Test
    void theConvertersDeclarationIsTakenOver() throws Exception {
        // as the README's start command (-Duser.language=fr -Duser.country=CH): the converter's dates are read day first
        Locale.setDefault(new Locale("fr", "CH"));
        File source = Files.createTempFile("vb2013", ".txt").toFile();
        Files.write(source.toPath(), ("stammkey|SteTypID|NameSt|VornameSt|PLZ|Ort|TelPrivat|ZivilstandID\n"
            + "ste|7|1|Dupont|Jean|2000|Neuchâtel|0327891234|9\n"
            // tables of the form line before them: GH's children, WH's participations and securities
            // (Paul with last year's two alimony amounts, cells 9 and 10, and GHS without its third page)
            + "form|7|GHS|-1¦-1¦-1¦-1¦x¦ \ntable|7|A044|2¦14¦1|Dupont Paul|12.05.2008|||||||2400|1200¦2|Dupont Marie|09.09.2011\n"
            + "form|7|WHV|-1¦-1¦-1¦-1¦x¦ \ntable|7|A009|1¦6¦250000|12|||Beta SA|15000\n"
            + "form|7|WHV|-1¦-1¦-1¦-1¦x¦ \ntable|7|N180|1¦6¦9100002|||Lac Bleu SA||40\n"
            // annex 3's medical expenses (label, amount), annex 4's gifts and party gifts (date, amount)
            + "form|7|KKL|-1¦-1¦-1¦-1¦x¦ \ntable|7|N059|1¦6¦Dentiste Dr Muller|1200\n"
            + "form|7|ZWL|-1¦-1¦-1¦-1¦x¦ \ntable|7|N033|1¦6¦15.06.2013|500\ntable|7|A037|2¦6¦20.11.2013|250¦151213|80\n")
            .getBytes(StandardCharsets.UTF_8));
        VbConverterStandIn.main(new String[] { source.getPath() });
        try {
            InstanceContext context = ProfessionalEditionJobTest.startProfessional();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "importLastYear");
            LastYearImportJobTest.clickWhenShown(DataTransferDialog.class, LastYearImportJobTest.text("Weiter"));
            LastYearImportJobTest.clickWhenShown(DataTransferPanel.class, LastYearImportJobTest.text("Weiter"));
            LastYearImportJobTest.clickWhenShown(null, "Fermer");

            DataStorageDb storage = (DataStorageDb) main.getFileStorage();
            for (int i = 0; i < 50 && storage.getViewCount() < 1; i++) {
                Thread.sleep(200);
            }
            assertEquals(1, storage.getViewCount(), "no declaration was taken over");
            assertEquals("Dupont", storage.getDocumentAt(0).findValue("PD/Name_ST", -1).getValue());
            assertEquals("Jean", storage.getDocumentAt(0).findValue("PD/Vorname_ST", -1).getValue());
            assertEquals("0327891234", storage.getDocumentAt(0).findValue("PD/TelefonP_ST", -1).getValue());
            // The converter's civil status 9 becomes index 2, "Marié(e)" (Calculator.resolveCivilCode).
            assertEquals("2", storage.getDocumentAt(0).findValue("PD/Zivilstand", -1).getValue());
            // without the converter's Adr1 the salutation is the couple's, as in a new declaration
            assertEquals("Monsieur et Madame", storage.getDocumentAt(0).findValue("PD/Post_Anrede", -1).getValue());
            Object situation = storage.getDocumentAt(0).findValue("PD/Situation_ST", -1).getValue();
            assertTrue(situation == null || situation.toString().trim().isEmpty(), "the situation holds " + situation);
            // the converter's tables: two children as KI entries, WH's rows
            assertEquals("Dupont Paul", storage.getDocumentAt(0).findValue("KI/TxName", 0).getValue());
            assertEquals("Dupont Marie", storage.getDocumentAt(0).findValue("KI/TxName", 1).getValue());
            assertEquals("09.09.2011", new SimpleDateFormat("dd.MM.yyyy")
                .format(storage.getDocumentAt(0).findValue("KI/DtGeburtsdatum", 1).getValue()));
            // Paul's two yearly amounts each in a row of his alimony table, as a twelfth
            Table alimony = (Table) storage.getDocumentAt(0).findValue("KI/Tb001", 0);
            assertEquals(200.0, ((Number) alimony.getRow(0).findColumn("Nr016").getValue()).doubleValue());
            assertEquals(100.0, ((Number) alimony.getRow(1).findColumn("Nr016").getValue()).doubleValue(), "the second amount was lost");
            Table participations = (Table) storage.getDocumentAt(0).findValue("WH/TbParticipations", -1);
            assertEquals("Beta SA", participations.getRow(0).findColumn("Tx010").getValue());
            Table securities = (Table) storage.getDocumentAt(0).findValue("WH/Table000", -1);
            assertEquals("9100002", securities.getRow(0).findColumn("Tx002").getValue());
            assertEquals("Lac Bleu SA", securities.getRow(0).findColumn("TxDesignation").getValue());
            // annex 3's and 4's rows: each column the import names takes the source's column in that order
            Table medical = (Table) storage.getDocumentAt(0).findValue("KK/Table000", -1);
            assertEquals("Dentiste Dr Muller", medical.getRow(0).findColumn("Tx000").getValue());
            assertEquals(1200.0, ((Number) medical.getRow(0).findColumn("Nr003").getValue()).doubleValue());
            Table parties = (Table) storage.getDocumentAt(0).findValue("ZW/Table001", -1);
            assertEquals("20.11.2013", new SimpleDateFormat("dd.MM.yyyy").format(parties.getRow(0).findColumn("Dt001").getValue()));
            assertEquals(250.0, ((Number) parties.getRow(0).findColumn("Nr013").getValue()).doubleValue());
            // a date written without dots (ddMMyy) is read in the same order, its year in the tax year's century
            assertEquals("15.12.2013", new SimpleDateFormat("dd.MM.yyyy").format(parties.getRow(1).findColumn("Dt001").getValue()));
        } finally {
            NewDeclarationJobTest.stop();
            new File("VBConverter", "converter.exe").delete();
            new File("VBConverter").delete();
        }
    }
}
