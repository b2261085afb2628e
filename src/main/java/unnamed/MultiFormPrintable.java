package unnamed;

import com.beltavia.module.NE.tax.data.TaxData;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;

/**
 * Prints the taxpayer's name and the tax year as a header on every page of a printout of several
 * forms, so that loose sheets can be told apart.
 */
public class MultiFormPrintable extends PrintableSection {

    private final TaxData taxData;

    public MultiFormPrintable(TaxData taxData) {
        this.taxData = taxData;
    }

    @Override
    public boolean isFirstPage() {
        return true;
    }

    @Override
    public boolean isEvenPage() {
        return true;
    }

    @Override
    public boolean isOddPage() {
        return true;
    }

    /**
     * Like the single form header, nothing is printed while the page settings report visible.
     */
    @Override
    public void print(Graphics graphics, PageFormat pageFormat, PageSettings pageSettings, PrintPageContext pageContext) {
        if (pageSettings.isVisible()) {
            return;
        }
        String name = (nullToEmpty(taxData.getLastName()) + " " + nullToEmpty(taxData.getFirstName())).trim();
        PrintPageFactory.printHeader(
                graphics,
                pageFormat,
                name + "  " + taxData.getYear(),
                new Font("SansSerif", Font.PLAIN, 9),
                Intensity.MEDIUM);
    }

    private static String nullToEmpty(String s) {
        return s != null ? s : "";
    }
}
