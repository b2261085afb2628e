package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.DataStorageDb;
import unnamed.FormTextField;

/**
 * Annex 6 (FM) of a new declaration of the started canton edition: its page 1 (the forms tree's
 * "Activité principale (contribuable)", entry 0) shows the canton "NE" that the entry presets, and a
 * commune typed there once stays, also when the declaration is closed and opened again.
 */
class SelfEmploymentAnnexJobTest {

    @Test
    void aCommuneTypedOnceOnPage1Stays() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 0));
            assertEquals("NE", ((FormTextField) PageFieldsJobTest.waitFor("FM/Li000")).getText(), "no canton preset");
            FormTextField commune = (FormTextField) PageFieldsJobTest.waitFor("FM/Li002");
            SwingUtilities.invokeAndWait(() -> {
                commune.setText("Neuchâtel");
                commune.handleUpdate();
            });
            assertEquals("Neuchâtel", commune.getText(), "the commune typed once was emptied");
            assertEquals("Neuchâtel", main.getTaxData().findValue("FM/Li002", 0).getValue());

            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> ((DataStorageDb) main.getFileStorage()).closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("FM", 0));
            assertEquals("NE", ((FormTextField) PageFieldsJobTest.waitFor("FM/Li000")).getText());
            assertEquals("Neuchâtel", ((FormTextField) PageFieldsJobTest.waitFor("FM/Li002")).getText());
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
