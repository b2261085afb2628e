/*
 * Presents a list of filled JasperReports prints to Java printing as one document whose pages run
 * through the reports in list order. The page total is summed once in the constructor, so later
 * changes to the reports are not counted. For each global page index, findReport picks the owning
 * report and toReportPageIndex makes the index local to it. getPageFormat then sizes the paper
 * from that report, and print exports only that page onto the given Graphics.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRGraphics2DExporter;
import net.sf.jasperreports.engine.export.JRGraphics2DExporterParameter;

public class MultiReportPrinter implements Pageable, Printable {

    private static final Logger logger = Logger.getLogger(MultiReportPrinter.class.getName());
    private PrinterJob printerJob;
    private List<JasperPrint> reports;
    private int pageCount;

    public MultiReportPrinter(PrinterJob printerJob, List<JasperPrint> reports) {
        this.printerJob = printerJob;
        this.reports = reports;

        for (JasperPrint print : reports)
            pageCount += print.getPages().size();
    }

    @Override
    public int getNumberOfPages() {
        return pageCount;
    }

    /**
     * Builds an A4 page in points with no margins: MediaSize gives inches when asked for 25400
     * micrometres per unit, and an inch is 72 points, so 210 by 297 mm becomes about 595.3 by
     * 841.9.
     */
    public  PageFormat createDefaultPageFormat() {
        MediaSize mediaSizeForName = MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4);
        double width = mediaSizeForName.getX(25400) * 72.0F;
        double height = mediaSizeForName.getY(25400) * 72.0F;

        Paper paper = new Paper();
        paper.setSize(width, height);
        paper.setImageableArea(0.0, 0.0, width, height);

        PageFormat format = new PageFormat();
        format.setPaper(paper);
        return format;
    }

    @Override
    public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException {
        final JasperPrint print = findReport(pageIndex);

        // Starts from the printer job's default page, or the A4 default when no job was given,
        // then replaces its paper size with the report's own.
        PageFormat format = printerJob == null ? createDefaultPageFormat() : printerJob.defaultPage();
        // PageFormat hands out a copy of its Paper, so the edits below only take effect through
        // setPaper.
        Paper paper = format.getPaper();

        switch (print.getOrientationValue()) {
            case LANDSCAPE:
                format.setOrientation(PageFormat.LANDSCAPE);
                // Width and height are swapped because a landscape PageFormat rotates portrait
                // paper; an 842 by 595 report becomes 595 by 842 paper.
                paper.setSize(print.getPageHeight(), print.getPageWidth());
                paper.setImageableArea(0.0, 0.0, print.getPageHeight(), print.getPageWidth());
                break;
            case PORTRAIT:
            default:
                format.setOrientation(PageFormat.PORTRAIT);
                paper.setSize(print.getPageWidth(), print.getPageHeight());
                paper.setImageableArea(0.0, 0.0, print.getPageWidth(), print.getPageHeight());
        }
        // Apply changes back to format:
        format.setPaper(paper);
        return format;
    }

    @Override
    public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
        return this;
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        // Thread.interrupted also clears the thread's interrupt flag.
        if (Thread.interrupted()) {
            throw new PrinterException("Current thread interrupted.");
        }

        // print the report that contains this page:
        try {
            final JasperPrint print = findReport(pageIndex);

            // now find the actual page: we don't want the absolute page index, we want the page index within the report:
            final int reportPageIndex = toReportPageIndex(pageIndex);
            final JRGraphics2DExporter exporter;

            // PdfGraphics2D targets get the exporter whose text renderer draws text as attributed
            // strings.
            if (graphics instanceof PdfGraphics2D)
                exporter = new PrintGraphics2DExporter();
            else
                exporter = new JRGraphics2DExporter();

            exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
            exporter.setParameter(JRGraphics2DExporterParameter.GRAPHICS_2D, graphics);

            exporter.setParameter(JRExporterParameter.PAGE_INDEX, reportPageIndex);
            exporter.exportReport();
            return PAGE_EXISTS;
        } catch (JRException e) {
            logger.log(Level.WARNING, "Unexpected.", e);
            throw new PrinterException(e.getMessage());
        }
    }

    /**
     * Walks running page totals; with reports of 3 and 2 pages, index 4 is not below 3 but is
     * below 5, so the second report is chosen. Indexes at or past the total fall back to the last
     * report.
     */
    private JasperPrint findReport(int pageIndex) {
        int totalPages = 0;

        for (JasperPrint print : reports) {
            totalPages += print.getPages().size();

            if (pageIndex < totalPages)
                return print;
        }

        return reports.get(reports.size() - 1);
    }

    /**
     * Subtracts the page counts of the reports before the owner, matched by identity: for index 4
     * with reports of 3 and 2 pages, 4 - 3 gives local page 1. The running value is kept at zero
     * or above.
     */
    private int toReportPageIndex(int pageIndex) {
        final JasperPrint reportOfPage = findReport(pageIndex);
        int adjustedIndex = pageIndex;

        for (JasperPrint report : reports) {
            if (report == reportOfPage)
                return adjustedIndex;

            adjustedIndex -= report.getPages().size();

            if (adjustedIndex < 0)
                adjustedIndex = 0;
        }

        logger.log(Level.WARNING, "Failed to identify a report for page index '"+adjustedIndex+"'.");
        return -1;
    }

}
