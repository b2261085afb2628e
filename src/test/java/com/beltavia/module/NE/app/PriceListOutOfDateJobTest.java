package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.InstanceContext;

import unnamed.Holding;
import unnamed.Kursliste;
import unnamed.KurslisteMode2;
import unnamed.KurslisteStandIn;
import unnamed.ValorSearchPanel;

/**
 * "Liste des cours" in an open declaration of the canton edition with a price list last changed in
 * 2014 (Kursliste.needNewVersion: out of date for the tax year 2014): the program says the list is
 * out of date and, as an old list is not accepted, does not open the dialog.
 */
class PriceListOutOfDateJobTest {

    @Test
    void anOutOfDatePriceListIsReportedAndItsDialogStaysClosed() throws Exception {
        try {
            InstanceContext context = NewDeclarationJobTest.start();
            KurslisteStandIn.create(new File(System.getProperty("custom.data.root")), "2014-06-30");
            NewDeclarationJobTest.fire(context, "newDocument");
            NewDeclarationJobTest.waitForFormView(context.getMainModule(), true);

            ValorSearchPanel[] dialog = new ValorSearchPanel[1];
            // invokeLater lets the test thread go on polling while open() runs, whereas
            // invokeAndWait would not return until open() does.
            SwingUtilities.invokeLater(() -> {
                dialog[0] = new ValorSearchPanel(context, new Holding(), KurslisteMode2.WH_MIXED);
                dialog[0].open();
            });
            JDialog message = null;
            // Up to 100 checks 100 ms apart, about 10 seconds, before the assertion below fails.
            for (int i = 0; i < 100 && message == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && text(window).contains(Kursliste.outOfDateMessage())) {
                        message = (JDialog) window;
                    }
                }
            }
            assertNotNull(message, "the price list was not reported out of date");
            SwingUtilities.invokeAndWait(message::dispose);
            // Gives the event thread time to finish open() after the message closes; a null
            // dialog[0] would mean the lambda never ran.
            Thread.sleep(500);
            assertTrue(dialog[0] != null && !dialog[0].isShowing(), "the dialog opened with an out-of-date price list");
        } finally {
            NewDeclarationJobTest.stop();
        }
    }

    /**
     * Joins the text of nested text components depth-first with no separators, giving an empty
     * string for a container holding none.
     */
    private static String text(Container container) {
        StringBuilder text = new StringBuilder();
        for (Component child : container.getComponents()) {
            if (child instanceof JTextComponent) {
                text.append(((JTextComponent) child).getText());
            } else if (child instanceof Container) {
                text.append(text((Container) child));
            }
        }
        return text.toString();
    }
}
