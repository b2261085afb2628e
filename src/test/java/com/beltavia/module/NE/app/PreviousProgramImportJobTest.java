package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.DataStorageDb;
import unnamed.DataTransferDialog;
import unnamed.DataTransferPanel;
import unnamed.VbConverterStandIn;

/**
 * "Reprendre l'année précédente" in the professional edition: last year's declarations come from the
 * previous (VB) program through its converter (here the stand-in, on a file of one declaration), are
 * listed, and the one chosen becomes a new 2014 declaration holding its master data (without an Adr1, the couple's
 * salutation); its phone goes to the phone
 * fields only. (One start a JVM.)
 */
class PreviousProgramImportJobTest {

    @Test
    void theConvertersDeclarationIsTakenOver() throws Exception {
        File source = Files.createTempFile("vb2013", ".txt").toFile();
        Files.write(source.toPath(), ("stammkey|SteTypID|NameSt|VornameSt|PLZ|Ort|TelPrivat|ZivilstandID\n"
            + "ste|7|1|Dupont|Jean|2000|Neuchâtel|0327891234|9\n").getBytes(StandardCharsets.UTF_8));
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
        } finally {
            NewDeclarationJobTest.stop();
            new File("VBConverter", "converter.exe").delete();
            new File("VBConverter").delete();
        }
    }
}
