package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.PrivatePropertyModule;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.DataStorageDb;
import unnamed.NumberInputField;

/**
 * Annex 5 (private property in the canton) of a new declaration of the started canton edition:
 * the cadastral estimates (Nr006) of the list's entries, the first typed on its page (the forms
 * tree's entry "Immeuble 1"), a second entry added, add up into the estimate total of its summary
 * (A5NH Nr000), the first's Nr013 into its Nr003, which the summary's own page (the forms tree's
 * "Annexe 5 (Total, immeubles dans le canton)") shows, also when the declaration is closed and
 * opened again, and in its copy.
 */
class AnnexTotalsJobTest {

    @Test
    void theEntriesOfAnnex5AddUpIntoItsSummary() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            PrivatePropertyModule list = ((TaxData) main.getTaxData()).getPropertyRevenue();
            // the list's first entry, as its item in the forms tree opens it
            SwingUtilities.invokeAndWait(() -> context.getNavigator().navigateToEntry("A5N", 0));
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr006"), "250000");
            PageFieldsJobTest.type((NumberInputField) PageFieldsJobTest.waitFor("A5N/Nr013"), "12000");
            SwingUtilities.invokeAndWait(() -> {
                list.addNewEntry();
                list.getSubmoduleAt(1).getValueByKey("Nr006").setValue(120000.0);
            });
            assertEquals(370000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue());
            AnnexAmountColumnsJobTest.show(main, "A5NH");
            NumberInputField total = (NumberInputField) PageFieldsJobTest.waitFor("A5NH/Nr000");
            assertEquals("370'000", total.getText().trim());
            assertEquals("12'000", ((NumberInputField) PageFieldsJobTest.waitFor("A5NH/Nr003")).getText().trim());

            // Closed and opened again from the start page's list, both entries still add up.
            DataStorageDb storage = (DataStorageDb) main.getFileStorage();
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(() -> storage.closeAt(0));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals(370000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue(),
                "the reopened declaration's second entry no longer counts");

            // So does its copy ("Copier" on the start page), opened, and an amount typed there counts.
            NewDeclarationJobTest.fire(context, "closeDocument");
            NewDeclarationJobTest.waitForFormView(main, false);
            SwingUtilities.invokeAndWait(storage::getDocument);
            SwingUtilities.invokeAndWait(() -> storage.isReadOnlyAt(0));
            SwingUtilities.invokeAndWait(() -> storage.closeAt(1));
            NewDeclarationJobTest.fire(context, "openDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertEquals(370000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue(),
                "the copy's second entry does not count");
            PrivatePropertyModule copy = ((TaxData) main.getTaxData()).getPropertyRevenue();
            SwingUtilities.invokeAndWait(() -> copy.getSubmoduleAt(1).getValueByKey("Nr006").setValue(130000.0));
            assertEquals(380000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue());
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
