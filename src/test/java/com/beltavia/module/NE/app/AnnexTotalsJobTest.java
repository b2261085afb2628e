package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.PrivatePropertyModule;
import com.beltavia.module.NE.tax.data.TaxData;

/**
 * Annex 5 (private property in the canton) of a new declaration of the started canton edition:
 * the cadastral estimates (Nr006) of the list's entries, a second entry included, add up into the
 * estimate total of its summary (A5NH Nr000).
 */
class AnnexTotalsJobTest {

    @Test
    void theEntriesOfAnnex5AddUpIntoItsSummary() throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            PrivatePropertyModule list = ((TaxData) main.getTaxData()).getPropertyRevenue();
            SwingUtilities.invokeAndWait(() -> {
                list.getSubmoduleAt(0).getValueByKey("Nr006").setValue(250000.0);
                list.addNewEntry();
                list.getSubmoduleAt(1).getValueByKey("Nr006").setValue(120000.0);
            });
            assertEquals(370000.0, main.getTaxData().findValue("A5NH/Nr000", -1).getValue());
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
