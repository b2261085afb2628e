package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import unnamed.Holding;
import unnamed.KurslisteMode2;
import unnamed.KurslisteStandIn;
import unnamed.ValorSearchPanel;

/**
 * "Liste des cours" in an open declaration of the canton edition: a security is looked up in the
 * price list (the stand-in) by its ISIN and taken over into the holding of a row of the WH
 * securities table. The dialog is opened as KurslisteUiFactory.openValorSearch opens it; writing
 * the holding into the table waits for the WH table's column template and set-up.
 */
class SecuritiesLookupJobTest {

    @Test
    void aSecurityLookedUpByItsIsinIsTakenOverWithItsPriceListValues() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            KurslisteStandIn.create(new File(System.getProperty("custom.data.root")), "2015-01-20");
            MainModule main = context.getMainModule();
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            assertTrue(main.isFormMode(), "the form view did not open");

            Holding holding = new Holding();
            ValorSearchPanel[] dialog = new ValorSearchPanel[1];
            SwingUtilities.invokeAndWait(() -> dialog[0] = new ValorSearchPanel(context, holding, KurslisteMode2.WH_MIXED));
            SwingUtilities.invokeLater(() -> dialog[0].open());
            for (int i = 0; i < 100 && !dialog[0].isShowing(); i++) {
                Thread.sleep(100);
            }
            assertTrue(dialog[0].isShowing(), "the price list dialog did not open");
            SwingUtilities.invokeAndWait(() -> {
                find(dialog[0], JTextField.class, null).setText("CH0091000035");
                find(dialog[0], AbstractButton.class, "Chercher").doClick();
            });
            // the search runs after the click; "Reprendre" is enabled once a valor is listed
            for (int i = 0; i < 100 && !find(dialog[0], AbstractButton.class, "Reprendre").isEnabled(); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> find(dialog[0], AbstractButton.class, "Reprendre").doClick());

            assertTrue(!dialog[0].isShowing(), "the dialog did not close on taking the security over");
            assertEquals("9100003", holding.formatValor());
            assertEquals("CHF", holding.getLabel());
            assertEquals("2011/2021", holding.getReference());
            assertEquals(101.40, holding.getLot(0).getRatio(), 1e-9);
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    private static <T> T find(Container container, Class<T> type, String text) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
