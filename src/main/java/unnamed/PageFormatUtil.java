/*
 * Loads, builds and stores the application's page format as one preference string under the key
 * pageFormat. A missing or unparsable string falls back to the printer's default page, with its
 * imageable area widened to the whole sheet. Page setup loads the stored format, shows the dialog
 * and writes the result back.
 */
package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import com.beltavia.app.tool.AppRuntime;

/**
 * Provides utilities for working with page formats.
 */
public final class PageFormatUtil {

    private final static Logger logger = Logger.getLogger(PageFormatUtil.class.getName());

    public static PageFormat getPageFormat() {
        return getPageFormatFor((PrinterJob) null);
    }

    public static PageFormat getPageFormatFor(PrinterJob job) {
        PageFormat pf = parsePageFormat(AppRuntime.getAppPreferences().get("pageFormat", null), job);
        if (pf == null) {
            pf = createDefaultPageFormat(job);
        }
        return pf;
    }

    private static PageFormat createDefaultPageFormat(PrinterJob job) {
        final PageFormat pf = job == null ? PrinterJob.getPrinterJob().defaultPage() : job.defaultPage();
        final Paper paper = new Paper();
        paper.setSize(pf.getPaper().getWidth(), pf.getPaper().getHeight());
        // A null job means a fresh platform PrinterJob is used. The imageable area covers the
        // whole sheet, for example 595 by 842 points from origin 0,0, and validatePage then lets
        // the printer shrink it to what it can print.
        paper.setImageableArea(0, 0, pf.getPaper().getWidth(), pf.getPaper().getHeight());
        pf.setPaper(paper);
        return job == null ? PrinterJob.getPrinterJob().validatePage(pf) : job.validatePage(pf);
    }

    public static void savePageFormat(PageFormat newPage) {
        AppRuntime.getAppPreferences().put("pageFormat", serializePageFormat(newPage));
    }

    private static String serializePageFormat(PageFormat newPage) {
        Paper paper = newPage.getPaper();
        StringBuffer data = new StringBuffer();
        // Produces a form like [1|595.0|842.0|0.0|0.0|595.0|842.0]: the orientation, the paper
        // width and height, then the imageable x, y, width and height.
        data.append("[" + newPage.getOrientation());
        data.append("|" + paper.getWidth());
        data.append("|" + paper.getHeight());
        data.append("|" + paper.getImageableX());
        data.append("|" + paper.getImageableY());
        data.append("|" + paper.getImageableWidth());
        data.append("|" + paper.getImageableHeight());
        data.append(']');
        return data.toString();
    }

    private static PageFormat parsePageFormat(String data, PrinterJob job) {
        if (data == null) {
            return null;
        }

        // Brackets and bars are all delimiters, so the tokens come out as the seven values written
        // by serializePageFormat, in the same order.
        StringTokenizer tok = new StringTokenizer(data, "[|]");
        PageFormat pf = createDefaultPageFormat(job);
        Paper paper = new Paper();
        try {
            int orientation = Integer.parseInt(tok.nextToken());
            double width = Double.parseDouble(tok.nextToken());
            double height = Double.parseDouble(tok.nextToken());
            double x = Double.parseDouble(tok.nextToken());
            double y = Double.parseDouble(tok.nextToken());
            double w = Double.parseDouble(tok.nextToken());
            double h = Double.parseDouble(tok.nextToken());
            pf.setOrientation(orientation);
            paper.setSize(width, height);
            paper.setImageableArea(x, y, w, h);
            pf.setPaper(paper);
            return pf;
        } catch (Exception e) {
            return null;
        }
    }

    public static void showPageSetupAsync() {
        final Thread thread = new PageSetupThread();
        thread.start();
    }

    static void showPageSetup() {
        final PageFormat original = getPageFormat();
        final PageFormat validated = PrinterJob.getPrinterJob().validatePage(original);
        final PageFormat newPage = PrinterJob.getPrinterJob().pageDialog(validated);
        // pageDialog returns the format it was given when the user cancels, so cancelling still
        // saves the validated format.
        savePageFormat(newPage);
    }
}
