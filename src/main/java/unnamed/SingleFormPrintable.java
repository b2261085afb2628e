/*
 * A print section that reports itself for even and odd pages and not for the first page. It draws
 * a large header whose text comes from the Framework message bundle.
 */
package unnamed;

import com.beltavia.module.NE.tax.data.TaxData;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.logging.Logger;

public class SingleFormPrintable extends PrintableSection {

    private static final Logger logger = Logger.getLogger(SingleFormPrintable.class.getName());

    public SingleFormPrintable(TaxData taxData) {
    }

    @Override
    public boolean isEvenPage() {
        return true;
    }

    @Override
    public boolean isOddPage() {
        return true;
    }

    @Override
    public boolean isFirstPage() {
        return false;
    }

    @Override
    public void print(Graphics graphics, PageFormat pageFormat, PageSettings pageSettings, PrintPageContext pageContext) {
        if (pageSettings.isVisible()) {
            return;
        }
        // The header is drawn with a 70-point bold SansSerif font at gentle intensity; nothing
        // else is painted.
        PrintPageFactory.printHeader(
                graphics,
                pageFormat,
                Messages.getMessage("Framework", "Printing.SingleFormHeader.text"),
                new Font("SansSerif", Font.BOLD, 70),
                Intensity.GENTLE);
    }
}
