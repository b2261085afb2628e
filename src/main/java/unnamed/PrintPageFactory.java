package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.external.pdf.IPrintPdfWrapper;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Window;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

/**
 * The pages of a print job: builds one page context for every selected page of the forms of a
 * print section (and for every page of the section's attachments), and hands them to a
 * PrinterJob or the preview as a Pageable.
 */
public class PrintPageFactory implements Pageable, Printable {

    static final Logger logger = Logger.getLogger(PrintPageFactory.class.getName());

    private final InstanceContext context;
    final AbstractTaxData owner;
    /** The value whose layout the printout depends on; none unless a caller gives one. */
    AbstractValue target;
    final PrintOptions options;
    final PrintSection section;
    /** The pages built by {@link #prepare()}, in print order. */
    List<PrintPageContext> result;

    /** The job the pages go to. */
    private final PrinterJob printerJob;
    private boolean duplex;
    private boolean modal;
    private boolean fitToPage;
    private boolean cancelled;
    /** Keep the pages' fields filled with the declaration's values while they are printed. */
    private List<ItemProcessorSet> renderTasks;
    /** The header printed over the pages, made by the declaration once. */
    private PrintableSection header;

    public PrintPageFactory(InstanceContext context, AbstractTaxData owner, PrinterJob printerJob, PrintSection section, PrintOptions options) {
        this.context = context;
        this.owner = owner;
        this.printerJob = printerJob;
        this.section = section;
        this.options = options;
        this.duplex = options.isDuplex();
    }

    /**
     * Prints the selected pages of one form.
     */
    public PrintPageFactory(InstanceContext context, AbstractTaxData owner, PrinterJob printerJob, PrintRange range, PrintOptions options) {
        this(context, owner, printerJob, toSection(range), options);
    }

    public static PrintSection toSection(PrintRange range) {
        PrintSection section = new PrintSection();
        int[] pages = range.getPageNumberArray();
        for (int i = 0; i < pages.length; i++) {
            section.addPage(range.getSource(), range.getItem(), pages[i]);
        }
        // a snapshot of the current form (MainModule.getFormSnapshot) names no pages: all of them
        if (pages.length == 0 && range.getSource() != null) {
            for (int i = 0; i < range.getSource().getPageCount(); i++) {
                section.addPage(range.getSource(), range.getItem(), i);
            }
        }
        return section;
    }

    public void setDuplex(boolean duplex) {
        this.duplex = duplex;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    /**
     * Whether pages larger than the paper are shrunk to fit it.
     */
    public void setPreview(boolean fitToPage) {
        this.fitToPage = fitToPage;
    }

    /**
     * Sets whether pages are shrunk to fit the paper and builds the pages.
     */
    public void setPreviewMode(boolean fitToPage) {
        setPreview(fitToPage);
        prepare();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Builds the pages once; on the event dispatch thread behind a wait window.
     */
    public synchronized void prepare() {
        if (result != null || cancelled) {
            return;
        }
        if (owner instanceof Resettable) {
            // the declaration's barcodes are made anew for the printout (Resettable.rebuildBarcodes), on
            // the event thread, as the form view makes them
            runOnEventThread(new Runnable() {
                public void run() {
                    ((Resettable) owner).rebuildBarcodes();
                }
            });
        }
        if (SwingUtilities.isEventDispatchThread() && modal) {
            new BuildPagesProgressWait(this, context.getMainFrame()).showAndWait();
        } else {
            result = buildPages(owner, target, options, section);
        }
        if (result == null) {
            cancelled = true;
            result = new ArrayList<PrintPageContext>();
        }
        // fills the pages' fields with the declaration's values, as the page view does: the pages of
        // each form with its index (the page's row index, see buildPages); on the event thread, as the
        // page view, where a table gets its rows before it is read (BasePresenter.bindModel)
        renderTasks = new ArrayList<ItemProcessorSet>();
        runOnEventThread(new Runnable() {
            public void run() {
                for (int i = 0, j; i < result.size(); i = j) {
                    int index = result.get(i).getRowIndex();
                    for (j = i + 1; j < result.size() && result.get(j).getRowIndex() == index; j++) {
                    }
                    renderTasks.add(ItemProcessorSet.createFromContainers(owner.getRootContainer(), result.subList(i, j), index));
                }
            }
        });
    }

    private static void runOnEventThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(task);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Builds the page contexts of every range of the section, each range in print order, then
     * those of its attachments; a padding blank page keeps every form on its own sheet when
     * printing both sides.
     */
    static List<PrintPageContext> buildPages(AbstractTaxData owner, AbstractValue target, PrintOptions options, PrintSection section) {
        InstanceContext context = owner.getContext();
        GraphicsConfiguration gc = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getDeviceConfiguration();
        List<PrintPageContext> pages = new ArrayList<PrintPageContext>();
        for (Iterator it = section.pageIterator(); it.hasNext();) {
            PrintRange range = (PrintRange) it.next();
            List<PrintPageContext> rangePages = new ArrayList<PrintPageContext>();
            if (range.getPageable() != null) {
                rangePages.addAll(PageableSplitter.createPageList(context, range, range.getSource(), gc));
            } else {
                List<PrintPageContext> all = FormPageBuilder.createPages(context, range.getSourceType(), gc);
                int[] numbers = range.getPageNumberArray();
                for (int i = 0; i < numbers.length; i++) {
                    if (numbers[i] >= 0 && numbers[i] < all.size()) {
                        PrintPageContext page = all.get(numbers[i]);
                        page.setStartIndex(numbers[i]);
                        // the index of the form (-1 for one that is no table entry) its values are found under
                        page.setRowIndex(range.getItem().getPageNumberIndex());
                        rangePages.add(page);
                        rangePages.addAll(listingPages(owner, page, range.getItem().getDisplayName(), section.getLocale()));
                    }
                }
            }
            rangePages = selectByMode(rangePages, section.getMode());
            // the comparators do not use their factory
            Collections.sort(rangePages, new PrintOrderComparator(null));
            pages.addAll(rangePages);
            if (options.isDuplex() && rangePages.size() % 2 == 1) {
                pages.add(blankPage(rangePages.get(rangePages.size() - 1)));
            }
        }
        for (Iterator it = section.attachmentIterator(); it.hasNext();) {
            pages.addAll(attachmentPages(owner, (Attachment) it.next()));
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setPageNumber(i + 1);
            pages.get(i).setPageCount(pages.size());
        }
        return pages;
    }

    /**
     * Supplementary pages (listings) are left out or kept alone as the section's mode says; the
     * listings kept alone go in the order of their tables.
     */
    private static List<PrintPageContext> selectByMode(List<PrintPageContext> pages, SupplementaryPageMode mode) {
        if (mode == SupplementaryPageMode.PrintWithSuplementaryPages) {
            return pages;
        }
        List<PrintPageContext> selected = new ArrayList<PrintPageContext>();
        for (PrintPageContext page : pages) {
            if (page.isListing() == (mode == SupplementaryPageMode.PrintOnlySuplementaryPages)) {
                selected.add(page);
            }
        }
        if (mode == SupplementaryPageMode.PrintOnlySuplementaryPages) {
            Collections.sort(selected, new SupplementaryOrderComparator(null));
        }
        return selected;
    }

    /**
     * The listing pages of the tables of a form page that hold rows their box on the page doesn't
     * (ListingPrinter.needsListing): as many as ListingPrinter.computePageLayout lays the rows out on,
     * each of the form page's size, with its index (offset x) and the rows per page (offset y).
     */
    private static List<PrintPageContext> listingPages(AbstractTaxData owner, PrintPageContext page, String formName, Locale locale) {
        List<PrintPageContext> listings = new ArrayList<PrintPageContext>();
        PageFormat format = pageFormatOf(page);
        for (int i = 0; i < page.getFormPage().getControlCount(); i++) {
            AbstractControl control = page.getFormPage().getControl(i);
            Table table = control instanceof TableControl ? tableOf(owner, (TableControl) control, page.getRowIndex()) : null;
            if (table == null || !ListingPrinter.needsListing((TableControl) control, table)) {
                continue;
            }
            PageSize size = ListingPrinter.computePageLayout(owner, boundsOf(format), (TableControl) control, table, locale);
            for (int n = 0; n < size.getWidth(); n++) {
                PrintPageContext listing = new PrintPageContext((TableControl) control, formName, 0, 0);
                listing.setRowIndex(page.getRowIndex());
                listing.setPageFormat(format);
                listing.setOffsetX(n);
                listing.setOffsetY(size.getHeight());
                listings.add(listing);
            }
        }
        return listings;
    }

    /** The table value a table control shows, in the form of the index. */
    private static Table tableOf(AbstractTaxData owner, TableControl control, int index) {
        AbstractValue value = owner.findValue(control.getPath(), index);
        return value instanceof Table ? (Table) value : null;
    }

    private static Rectangle2D boundsOf(PageFormat format) {
        return new Rectangle2D.Double(0, 0, format.getImageableWidth(), format.getImageableHeight());
    }

    private static PrintPageContext blankPage(PrintPageContext like) {
        PrintPageContext blank = PrintPageContext.ofFormPage(null);
        blank.setPageFormat(pageFormatOf(like));
        return blank;
    }

    private static List<PrintPageContext> attachmentPages(AbstractTaxData owner, Attachment attachment) {
        List<PrintPageContext> pages = new ArrayList<PrintPageContext>();
        Pageable pageable = new AttachmentPageable(owner, null, 1.0).loadAttachment(attachment.getFileName());
        if (pageable == null) {
            logger.warning("Attachment '" + attachment.getFileName() + "' cannot be printed.");
            return pages;
        }
        for (int i = 0; i < pageable.getNumberOfPages(); i++) {
            PrintPageContext page = create(owner.getContext(), null);
            page.setHidden(true);
            page.setPageable(pageable);
            page.setOffsetX(i);
            page.setPageFormat(pageable.getPageFormat(i));
            page.setLabel(attachment.getDisplayName());
            pages.add(page);
        }
        return pages;
    }

    /**
     * A page context that carries a page of another Pageable rather than a form page.
     */
    public static PrintPageContext create(InstanceContext context, DocumentHandle documentHandle) {
        PrintPageContext page = PrintPageContext.ofFormPage(null);
        if (documentHandle != null) {
            page.setFormName(documentHandle.getName());
        }
        return page;
    }

    private List<PrintPageContext> pages() {
        prepare();
        return result;
    }

    @Override
    public int getNumberOfPages() {
        return pages().size();
    }

    @Override
    public PageFormat getPageFormat(int pageIndex) {
        return pageFormatOf(pages().get(pageIndex));
    }

    /**
     * A page of a Pageable keeps that Pageable's format; a form page gets paper of its own size,
     * all of it printable, in landscape when it is wider than high.
     */
    private static PageFormat pageFormatOf(PrintPageContext page) {
        if (page.getPageFormat() != null) {
            return page.getPageFormat();
        }
        PageFormat format = new PageFormat();
        Paper paper = new Paper();
        double w = page.getPageWidth();
        double h = page.getPageHeight();
        if (w <= 0 || h <= 0) {
            return PrinterJob.getPrinterJob().defaultPage();
        }
        paper.setSize(Math.min(w, h), Math.max(w, h));
        paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
        format.setPaper(paper);
        format.setOrientation(w > h ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
        return format;
    }

    @Override
    public Printable getPrintable(int pageIndex) {
        return this;
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        List<PrintPageContext> pages = pages();
        if (pageIndex < 0 || pageIndex >= pages.size()) {
            return NO_SUCH_PAGE;
        }
        PrintPageContext page = pages.get(pageIndex);
        if (page.getPageable() != null) {
            int index = page.getOffsetX();
            page.getPageable().getPrintable(index).print(graphics, pageFormat, index);
            return PAGE_EXISTS;
        }
        Graphics2D g2 = (Graphics2D) graphics.create();
        try {
            g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            if (fitToPage && page.getPageWidth() > 0 && page.getPageHeight() > 0) {
                double scale = Math.min(pageFormat.getImageableWidth() / page.getPageWidth(),
                        pageFormat.getImageableHeight() / page.getPageHeight());
                if (scale < 1.0) {
                    g2.scale(scale, scale);
                }
            }
            if (page.isListing()) {
                ListingPrinter.printListingPage(owner, g2, boundsOf(pageFormat), page.getTable(),
                        tableOf(owner, page.getTable(), page.getRowIndex()), false, true, page.getOffsetX(), page.getOffsetY(), section.getLocale());
            } else {
                page.paint(g2);
                printFields(g2, page);
            }
        } catch (RuntimeException e) {
            logger.log(Level.WARNING, "Unable to print page " + pageIndex, e);
        } finally {
            g2.dispose();
        }
        printHeaderSection(graphics, pageFormat, pageIndex, page);
        return PAGE_EXISTS;
    }

    /**
     * Prints the fields of a form page, each at its place, over the page.
     */
    private static void printFields(Graphics2D g2, PrintPageContext page) {
        if (page.getContent() == null) {
            return;
        }
        // the page view's layered pane, which a drawn control that carries a label (a barcode)
        // places its label in as it is laid out
        JLayeredPane holder = new JLayeredPane();
        for (Iterator<?> it = page.getContent().iterator(); it.hasNext();) {
            Object item = it.next();
            if (item instanceof JComponent && ((JComponent) item).getParent() == null) {
                holder.add((JComponent) item);
            }
            if (item instanceof FormControl) {
                // laid out as on a page view at its own size: page units are points, as the printer's
                ((FormControl) item).setScaleRange(1.0, 1.0);
            }
            if (item instanceof JComponent) {
                JComponent field = (JComponent) item;
                // left out where the page leaves it out (FormPanel.updateVisibility asks isDisplayed)
                if (!field.isVisible() || item instanceof FormControl && !((FormControl) item).isDisplayed()
                        || field.getWidth() <= 0 || field.getHeight() <= 0) {
                    continue;
                }
                Graphics2D fg = (Graphics2D) g2.create(field.getX(), field.getY(), field.getWidth(), field.getHeight());
                try {
                    field.printAll(fg);
                } finally {
                    fg.dispose();
                }
            }
        }
    }

    /**
     * Prints the declaration's header section (its printable wizard) over the page, on the pages
     * the section asks for.
     */
    private void printHeaderSection(Graphics graphics, PageFormat pageFormat, int pageIndex, PrintPageContext page) {
        if (header == null) {
            header = owner.createWizard(false);
            if (header == null) {
                return;
            }
        }
        if (pageIndex == 0 ? header.isFirstPage()
                : (pageIndex % 2 == 1 ? header.isEvenPage() : header.isOddPage())) {
            header.print(graphics, pageFormat, new PageSettings(), page);
        }
    }

    /**
     * Draws a line of text centred at the top of the printable area, the stronger the intensity
     * the darker.
     */
    public static void printHeader(Graphics graphics, PageFormat pageFormat, String text, Font font, Intensity intensity) {
        Graphics2D g2 = (Graphics2D) graphics.create();
        try {
            g2.setFont(font);
            switch (intensity) {
            case STRONG:
                g2.setColor(Color.BLACK);
                break;
            case MEDIUM:
                g2.setColor(Color.GRAY);
                break;
            default:
                g2.setColor(Color.LIGHT_GRAY);
                break;
            }
            FontMetrics metrics = g2.getFontMetrics(font);
            double x = pageFormat.getImageableX() + (pageFormat.getImageableWidth() - metrics.stringWidth(text)) / 2;
            double y = pageFormat.getImageableY() + metrics.getAscent();
            g2.drawString(text, (float) x, (float) y);
        } finally {
            g2.dispose();
        }
    }

    /**
     * Releases the pages and the attachment documents; a disposed factory counts as cancelled.
     */
    public synchronized void dispose() {
        cancelled = true;
        if (renderTasks != null) {
            for (ItemProcessorSet renderTask : renderTasks) {
                renderTask.dispose();
            }
            renderTasks = null;
        }
        if (result != null) {
            for (PrintPageContext page : result) {
                if (page.getPageable() instanceof IPrintPdfWrapper && page.getOffsetX() == 0) {
                    ((IPrintPdfWrapper) page.getPageable()).dispose();
                }
                page.reset();
            }
            result.clear();
        }
    }

    /**
     * Rebuilds the barcodes of the factory's target, meant to run on another thread or later.
     */
    static class RebuildBarcodesTask implements Runnable {
        final PrintPageFactory factory;

        RebuildBarcodesTask(PrintPageFactory factory) {
            this.factory = factory;
        }

        public void run() {
            ((Resettable)this.factory.target).rebuildBarcodes();
        }
    }

    /**
     * Rebuilds the barcodes of the factory's target, same as the first such task.
     */
    static class RebuildTargetBarcodesTask implements Runnable {
        final PrintPageFactory factory;

        RebuildTargetBarcodesTask(PrintPageFactory factory) {
            this.factory = factory;
        }

        public void run() {
            ((Resettable)this.factory.target).rebuildBarcodes();
        }
    }

    /**
     * Runs page building behind a progress wait window and stores the outcome in the factory's result.
     */
    static class BuildPagesProgressWait extends FrameProgressWait {
        final PrintPageFactory factory;

        BuildPagesProgressWait(PrintPageFactory factory, Window window) {
            super(window);
            this.factory = factory;
        }

        protected void doWork() {
            this.factory.result = PrintPageFactory.buildPages(this.factory.owner, this.factory.target, this.factory.options, this.factory.section);
        }
    }

    /**
     * Orders page contexts by ascending start index.
     */
    static class StartIndexComparator implements Comparator {
        final PrintPageFactory factory;

        StartIndexComparator(PrintPageFactory factory) {
            this.factory = factory;
        }

        public int compareStartIndex(PrintPageContext first, PrintPageContext second) {
            // Subtraction can overflow for start indexes far apart in sign and size.
            return first.getStartIndex() - second.getStartIndex();
        }

        public int compare(Object first, Object second) {
            return this.compareStartIndex((PrintPageContext)first, (PrintPageContext)second);
        }
    }

    /**
     * Defers handing the page settings to the callback.
     */
    static class PageSettingsCallbackTask implements Runnable {
        final PageCallback val$callback;
        final PageSettings val$settings;
        final PrintPageFactory factory;

        PageSettingsCallbackTask(PrintPageFactory factory, PageCallback callback, PageSettings settings) {
            this.factory = factory;
            this.val$callback = callback;
            this.val$settings = settings;
        }

        public void run() {
            this.val$callback.accept(this.val$settings);
        }
    }

    /**
     * Defers passing the page name settings to the handler.
     */
    static class PageNameSettingsHandlerTask implements Runnable {
        final PageSetupHandler val$handler;
        final PageNameSettings val$settings;
        final PrintPageFactory factory;

        PageNameSettingsHandlerTask(PrintPageFactory factory, PageSetupHandler handler, PageNameSettings settings) {
            this.factory = factory;
            this.val$handler = handler;
            this.val$settings = settings;
        }

        public void run() {
            this.val$handler.handle(this.val$settings);
        }
    }

    /**
     * Assigns the value later and marks the target's layout dirty only when the assignment reports a
     * change.
     */
    static class AssignValueTask implements Runnable {
        final AbstractValue val$field;
        final String val$value;
        final PrintPageFactory factory;

        AssignValueTask(PrintPageFactory factory, AbstractValue field, String value) {
            this.factory = factory;
            this.val$field = field;
            this.val$value = value;
        }

        public void run() {
            if (this.val$field.assignValue(this.val$value)) {
                this.factory.target.markLayout(true);
            }

        }
    }

    /**
     * Same as the other value task: layout is marked only when the value changed.
     */
    static class SetValueTask implements Runnable {
        final AbstractValue val$field;
        final String val$value;
        final PrintPageFactory factory;

        SetValueTask(PrintPageFactory factory, AbstractValue field, String value) {
            this.factory = factory;
            this.val$field = field;
            this.val$value = value;
        }

        public void run() {
            if (this.val$field.assignValue(this.val$value)) {
                this.factory.target.markLayout(true);
            }

        }
    }
}
