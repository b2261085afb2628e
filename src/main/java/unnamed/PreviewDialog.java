/*
 * A dialog whose main panel is a scrolling print preview of the main module's tax data, with cover
 * and index included. The page factory and preview are kept in fields so that dispose can release
 * them.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.print.PrinterJob;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Shows the pages of every form of the current declaration that holds data, as they print.
 */
public class PreviewDialog extends BaseDialog {

    private final InstanceContext context;
    private PrintPageFactory pages;
    private PrintPreview preview;

    public PreviewDialog(InstanceContext context) {
        super(context.getMainFrame());
        this.context = context;
    }

    @Override
    protected JComponent createMainPanel() {
        PrintSection section = new PrintSection();
        // The section is filled by printAll before PrintPageFactory receives it below.
        new PrintOptionsTableModel(context.getMainModule(), "", true).printAll(section);
        PrintOptions options = new PrintOptions();
        options.setIncludeCover(true);
        options.setIncludeIndex(true);
        // PrinterJob.getPrinterJob gives the platform's default job, which the factory gets along
        // with the section and options.
        pages = new PrintPageFactory(context, context.getMainModule().getTaxData(), PrinterJob.getPrinterJob(), section, options);
        preview = new PrintPreview(pages);
        return new JScrollPane(preview);
    }

    @Override
    public void dispose() {
        super.dispose();
        // The fields stay null if createMainPanel never ran, hence the checks. The preview is
        // detached before the factory it draws from is disposed.
        if (preview != null) {
            preview.detach();
            preview = null;
        }
        if (pages != null) {
            pages.dispose();
            pages = null;
        }
    }
}
