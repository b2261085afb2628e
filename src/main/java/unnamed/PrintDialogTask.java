/*
 * Runs one print job as the work of a DialogProgressWait and reports any failure. printDocument
 * can also be called directly: it sets the page factory's preview mode, prints with or without an
 * attribute set, and updates counters and tax only when the print call returns normally.
 */
package unnamed;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.logging.Level;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JDialog;

import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.MessageBox;

class PrintDialogTask extends DialogProgressWait {

    private MainModule module;
    private PrintPageFactory printPanel;
    private PrinterJob job;
    private PrintRequestAttributeSet attributes;
    private PrintOptions printSettings;

    public PrintDialogTask(JDialog parent, MainModule module, PrintPageFactory printPanel, PrinterJob job, PrintRequestAttributeSet attributes, PrintOptions printSettings) {
        super(parent);

        this.module = module;
        this.printPanel = printPanel;
        this.job = job;
        this.attributes = attributes;
        this.printSettings = printSettings;
    }

    public static void printDocument(MainModule module, PrintPageFactory printPanel, PrinterJob job, PrintRequestAttributeSet attributes,
                                     PrintOptions printSettings) {

        printPanel.setPreview(printSettings.isPreview());

        try {
            if (attributes != null) {
                job.print(attributes);
            } else {
                job.print();
            }
            PrintManager.updateCountersAndTax(module.getCurrentTaxData());
        } catch (PrinterException e) {
            // Under the isAk configuration the failure is only logged; otherwise a message box
            // shows it over the main frame.
            if (AppConfig.getInstance().isAk()) {
                PrintManager.logger.log(Level.WARNING, "Print failed.", e);
            } else {
                MessageBox.showException(module.getContext().getMainFrame(), PrintManager.localizeText("PrintFailed"), e, true);
            }
        } catch (OutOfMemoryError e) {
            // When memory runs out, the page factory is disposed and the module schedules a
            // message, instead of the error being rethrown.
            printPanel.dispose();
            module.scheduleMessage();
        } finally {
            // Colour conversion is turned off on every exit path, whether the print succeeded,
            // failed or ran out of memory.
            ColorConverter.getInstance().setEnabled(false);
        }
    }

    @Override
    protected void doWork() {
        printDocument(module, printPanel, job, attributes, printSettings);
    }

    @Override
    public void dispose() {
        super.dispose();
        printPanel = null;
        job = null;
        module = null;
    }
}
