/*
 * Prints, previews and exports to a PDF file the pages of one tax-data owner. Settings sit in
 * mutable fields filled through setters; each entry point copies the ones it needs into a fresh
 * PrintOptions, wraps them with a PrinterJob in a PrintPageFactory that the job uses as its
 * Pageable, and disposes that factory in a finally block. The async methods pass this manager to
 * PrintWorker or PrintThread to run on another thread. previewDialog is shared between calls: the
 * preview methods create it, and the print paths hide and dispose it before printing. The direct
 * printer paths look up a printer by name, fall back to the default one, and retry once through
 * PrintServiceProxy when the job is refused with an "accepting job" message.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.DesktopOpener;
import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainWindowActions;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.Statistics;
import com.beltavia.app.tool.StringUtils;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;
import javax.swing.JDialog;

/**
 * Implements Disposable so that its owner can drop the references it holds; dispose does not close
 * any open preview window.
 */
public final class PrintManager implements Disposable
{
    /**
     * Every method reaches frames, the main module and counters through this owner's context, so
     * once dispose has cleared it the manager can no longer be used.
     */
    AbstractTaxData owner;

    static final Logger logger = Logger.getLogger(PrintManager.class.getName());

    /**
     * Passed to PrintOptions.setIncludeCover by doPrint, printDirect, the preview methods and
     * printOriginalPage; printToFile and printSupplementPages pass true instead.
     */
    private boolean collate = false;

    /**
     * The starting value comes from the bookmarks setting; the two- and three-argument
     * constructors replace it, while the four-argument one keeps it. While pages are being
     * prepared for preview it is the value given to ColorConverter.setEnabled.
     */
    boolean notRestricted = !PrintSettings2.getInstance ().isWithBookmarks();

    /**
     * Источник для печати.
     */
    PrintRange printSource;

    /**
     * Путь печати.
     */
    private String filePath = "";

    /**
     * Двусторонняя печать.
     */
    private boolean duplexMode = false;

    /**
     * Forwarded to PrintPageFactory.setModal in the print paths and to the preview dialog created
     * by showPreview.
     */
    private boolean modal = false;

    /**
     * After a successful printToFile, true opens the written file with DesktopOpener.
     */
    private boolean deleteFileAfter = true;

    /**
     * Диалог предпросмотра.
     */
    PrintPreviewDialog previewDialog = null;

    private boolean pendingFlag = false;

    /**
     * Черно-белая печать.
     */
    private boolean blackAndWhite = false;

    /**
     * Обратный порядок печати.
     */
    private boolean reverseOrder = false;

    /**
     * Повернутые страницы.
     */
    private boolean rotated = false;

    /**
     * A3 paper.
     */
    private boolean a3Paper = false;

    /**
     * Печатать страницы с данными.
     */
    private boolean pagesOnly = false;

    /**
     * Вместить страницу на лист.
     */
    private boolean fitPage = false;

    /**
     * Страницы c полями
     */
    private boolean withMargins = false;

    /**
     * Количество экземпляров
     */
    private int copies = 1;

    /**
     * Reaches the options only through setFinished in doPrint; the other paths leave it out.
     */
    private boolean invertPages = false;

    /**
     * Дата, передаваемая в параметры печати.
     */
    private Date printDate;

    /**
     * When this dialog implements PrintDialogSupport, finishPrinting is called on it after doPrint
     * prints without a preview parent and after printToFile succeeds.
     */
    JDialog parentDialog;
    /**
     * The form passed to every PrintOptions through setCurrentForm; the constructors take it from
     * the main module.
     */
    private FormItem printOptions;

    /**
     * Delegates with collate false and notRestricted true, so the bookmarks-based starting value
     * of notRestricted is replaced.
     */
    public PrintManager(AbstractTaxData owner)
    {
        this(owner, false, true);
    }

    public PrintManager(AbstractTaxData owner, boolean collate, boolean notRestricted)
    {
        this.owner = owner;
        printSource = null;
        this.collate = collate;
        this.notRestricted = notRestricted;
        // The false argument is passed through as it stands; the result becomes printOptions until
        // setPrintOptions replaces it.
        setPrintOptions(owner.getContext().getMainModule().getMainForm(false));
    }

    public PrintManager(AbstractTaxData owner, PrintRange printSource, boolean collate, boolean duplexMode)
    {
        this.owner = owner;
        // Stores the range that printDirect, showPreview and the null-document branch of
        // printToFile need; the other constructors leave it null, and those paths then call
        // getSource on null.
        this.printSource = printSource;
        this.collate = collate;
        this.duplexMode = duplexMode;
        setPrintOptions(owner.getContext().getMainModule().getMainForm(false));
    }

    public InstanceContext getContext()
    {
    	return owner.getContext();
    }

    /**
     * Only drops references, so any call after this one fails on the cleared owner or source.
     */
    @Override
    public void dispose()
    {
        previewDialog = null;
        setParentDialog ((JDialog)null);
        owner = null;
        printSource = null;
        printOptions = null;
    }

    public void printInBackground(boolean interactive, PrintSection document)
    {
        PrintWorker worker = new PrintWorker(this, interactive, document);
        worker.start();
    }

    public void setBlackAndWhite (boolean value)
    {
    	this.blackAndWhite = value;
    }

    public void setReverseOrder (boolean value)
    {
    	this.reverseOrder = value;
    }

    public void setRotated (boolean value)
    {
    	this.rotated = value;
    }

    /**
     * Sends DOCUMENT pages to Windows Print Manager.
     *
     * @param interactive false - do not prompt from user; use default printer for background printing
     * @param document  document
     * @param numPages the number of pages to print on paper or -1 to use standard numbering
     * @return false if user aborted the printing, true otherwise
     */
    public boolean printPages(boolean interactive, PrintSection document, int numPages)
    {
        // Both stay null unless the configuration branch below fills them, and doPrint treats null
        // attributes as the signal to use the standard print dialog.
        PrintService printService = null;

        PrintRequestAttributeSet attribs = null;

        // Only in this configuration are a named printer and an attribute set prepared; otherwise
        // doPrint keeps the job's default service.
        if (AppConfig.getInstance().isNotKantonVersion())
        {
            PrinterPreferences printer = new BlankPaperSettings(getContext()).getStandardPaper();

            String printerName = printer.getPrinterName();

            if (StringUtils.isNotBlank(printerName))
            {
                logger.info("Printer discovery started. Looking for printer >>>" + printerName + "<<<.");

                // lookupPrintServices(null, null) lists all installed services; each one is logged
                // and the first whose name equals the configured one, ignoring case, is chosen.
                PrintService services[] = PrintServiceLookup.lookupPrintServices(null, null);

                for (int i = 0; i < services.length; i++)
                {
                    String serviceName = services[i].getName();

                    logger.info("PrintService " + i + ". Name >>>" + serviceName + "<<<.");

                    if (printerName.equalsIgnoreCase(serviceName))
                    {
                        printService = services[i];
                        logger.info("PrintService >>>" + serviceName + "<<< has been selected.");
                        break;
                    }
                }
            }

            if (printService == null)
            {
                if (StringUtils.isNotBlank(printerName))
                    logger.info("Failed to find print service with with name >>> " + printerName + "<<<. Using default printer.");

                // Also reached when no name is configured; lookupDefaultPrintService returns null
                // when the system has no default printer.
                printService = PrintServiceLookup.lookupDefaultPrintService();
            }

            // The attribute set holds one value per category, so later adds of Sides or Copies
            // replace earlier ones.
            attribs = new HashPrintRequestAttributeSet();
            attribs.add(printer.findTrayA4(printService));

            if (this.getFitPage())
            {
                // Sides.DUPLEX is the same value as TWO_SIDED_LONG_EDGE, so this branch leaves
                // long-edge duplex.
                attribs.add(Sides.TWO_SIDED_LONG_EDGE);
                attribs.add(Sides.DUPLEX);
            }

            if (this.getWithMargins())
            {
                attribs.add(Sides.DUPLEX);
                // With supplementary pages present and the mode set to print without them, the job
                // becomes landscape A3, short-edge duplex, with the A3 tray; otherwise it stays
                // long-edge duplex on the A4 tray.
                if (document.hasSupplementaryPages() && (document.getMode() == SupplementaryPageMode.PrintWithoutSuplementaryPages))
                {
                    attribs.add(OrientationRequested.LANDSCAPE);

                    attribs.add(MediaSizeName.ISO_A3);
                    attribs.add(Sides.TWO_SIDED_SHORT_EDGE);
                    attribs.add(printer.findTrayA3(printService));
                }
                else
                {
                    attribs.add(Sides.TWO_SIDED_LONG_EDGE);
                    attribs.add(printer.findTrayA4(printService));
                }
            }
            // This copy count holds for non-interactive printing; the interactive dialog in
            // doPrint replaces it with its own value.
            attribs.add(new Copies(this.getCopies()));
            attribs.add(SheetCollate.COLLATED);
        }

        // printService and attribs may both be null here.
        return doPrint(interactive, document, printService, attribs, numPages);
    }

    boolean doPrint(boolean interactive, PrintSection document, PrintService printService,
                    PrintRequestAttributeSet attribs, int numPages)
    {
        // Declared outside the try block so the OutOfMemoryError handler and the finally block can
        // dispose it.
        PrintPageFactory printable = null;
        try
        {
            PrinterJob printerJob = PrinterJob.getPrinterJob();

            // The fields are mapped onto the options exactly as written here; preview and PDF
            // export use the same mapping, so a change must be made in all three places to keep
            // them alike.
            PrintOptions options = new PrintOptions();
            options.setIncludeCover(collate);
            options.setLandscape(blackAndWhite);
            options.setCollate(reverseOrder);
            options.setReverse(rotated);
            options.setLayout(a3Paper ? PaperSize.A3 : null);
            options.setPrintAll(pagesOnly);
            options.setCurrentForm(printOptions);
            options.setPreview(fitPage);
            options.setSilent(withMargins);
            options.setFinished(invertPages);
            options.setPrintDate(printDate);

            printable = new PrintPageFactory(getContext(), owner, printerJob, document, options);
            // Duplex is fixed to false on this path, whatever duplexMode holds; two-sided output
            // comes only from the Sides attributes.
            printable.setDuplex(false);
            printable.setModal(getModal());

            printerJob.setPageable(printable);

            // A service that cannot be set is reported (logged in one configuration, shown in a
            // message box otherwise) and printing goes on with the job's current service.
            if (printService != null)
            {
                try
                {
                    printerJob.setPrintService(printService);
                }
                catch (PrinterException ex)
                {
                    if (AppConfig.getInstance().isAk())
                    {
                        logger.log(Level.WARNING, "Print failed.", ex);
                    }
                    else
                    {
                        MessageBox.showException(getContext().getMainFrame(), localizeText("PrintFailed"), ex, true);
                    }
                }
            }

            printerJob.setJobName(AppRuntime.getApplication().getAppTitle());

            // Non-interactive calls skip both dialogs and print straight away.
            if (interactive)
            {
                boolean printFlag;

                // With prepared attributes, the application's own options dialog is shown instead
                // of the platform dialog.
                if (attribs != null)
                {
                    // -1 asks the factory for its page count; for example numPages 5 shows 5 pages
                    // in the dialog, while -1 with a 12-page factory shows 12.
                    int numberOfPages = (numPages != -1) ? numPages : printable.getNumberOfPages();

                    BlankPaperSettings settings = new BlankPaperSettings(getContext());

                    PrintOptionsDialog dialog = new PrintOptionsDialog(previewDialog, settings, numberOfPages, this.getCopies());
                    dialog.open();

                    // printFlag is the negation of wasCancelled(), and the job continues only when
                    // it is true.
                    printFlag = !dialog.wasCancelled();

                    if (printFlag)
                    {
                        // Whatever checkSizes returns becomes the Copies value, replacing the one
                        // set by printPages.
                        int actualPages = dialog.checkSizes();
                        attribs.add(new Copies(actualPages));
                        attribs.add(SheetCollate.COLLATED);
                        if (!dialog.isAllPages())
                        {
                            // A page range is added only when not all pages were chosen, running
                            // from getPagesFrom() to the value of initDialog().
                            attribs.add(new PageRanges(dialog.getPagesFrom(), dialog.initDialog()));
                        }
                        // The service returned by getUsableScreenArea is set on the job only when
                        // it differs from the current one; a null printService never equals it, so
                        // it is then always set.
                        PrintService myPrinter = dialog.getUsableScreenArea();
                        if (!myPrinter.equals(printService))
                        {
                            try
                            {
                                printerJob.setPrintService(myPrinter);
                            }
                            catch (PrinterException ex)
                            {
                                if (AppConfig.getInstance().isAk())
                                {
                                    logger.log(Level.WARNING, "Print failed.", ex);
                                }
                                else
                                {
                                    MessageBox.showException(getContext().getMainFrame(), localizeText("PrintFailed"), ex, true);
                                }
                            }
                        }
                    }
                }
                else
                {
                    // With no prepared attributes, the platform's print dialog decides; it returns
                    // false when the user cancels.
                    printFlag = printerJob.printDialog();
                }

                // A cancelled dialog returns false; the finally block still disposes the factory.
                if (!printFlag)
                    return false;
            }

            JDialog dialogToClose = null;

            // The preview's parent is read before the preview is disposed, since a dialog parent
            // decides which printing route below is taken.
            if (previewDialog != null)
            {
                if (previewDialog.getParent() instanceof JDialog)
                {
                    dialogToClose = (JDialog)previewDialog.getParent();
                }

                previewDialog.setVisible(false);
                previewDialog.dispose();
                previewDialog = null;
            }
            if (dialogToClose != null)
            {
                // With a dialog parent, printing runs in a PrintDialogTask shown over that dialog,
                // and showAndWait blocks until it ends.
                PrintDialogTask printDialogTask = new PrintDialogTask(dialogToClose, getContext().getMainModule(), printable, printerJob, attribs, options);
                printDialogTask.showAndWait();
            }
            else
            {
                // Without a preview dialog parent, the document is printed directly here and the
                // parent dialog, if any, is told printing is done.
                PrintDialogTask.printDocument(getContext().getMainModule(), printable, printerJob, attribs, options);

                if (parentDialog instanceof PrintDialogSupport)
                {
                    ((PrintDialogSupport)parentDialog).finishPrinting();
                }
            }

            return true;
        }
        catch (OutOfMemoryError e)
        {
            // Released before handleOutOfMemory so its memory can be reclaimed; the finally block
            // calls dispose again.
            if (printable != null)
            {
                printable.dispose();
            }

            getContext().getMainModule().handleOutOfMemory();

            // Returns true, so callers treat a memory failure like a finished job and not like a
            // user cancel.
            return true;
        }
        finally
        {
            if (printable != null)
            {
                printable.dispose();
            }

            // Runs on every exit, including cancel and failure, after the factory is released.
            AppRuntime.collectGarbage();
        }
    }

    /**
     * Starts printing in a background worker.
     *
     * @param interactive interactive mode
     */
    public void printAsync(boolean interactive)
    {
        // The worker is given this manager and the flag; no document is passed.
        PrintWorker worker = new PrintWorker(this, interactive);
        worker.start();
    }

    /**
     * Sends the SOURCE or  DOCUMENT to Windows Print Manager.
     *
     * @param interactive enables user prompting
     * @return false if user aborted the printing, true otherwise
     * @see PrintPageFactory
     */
    boolean printDirect(boolean interactive)
    {
        // Uses printSource rather than a PrintSection, so the four-argument constructor must have
        // set it.
        PrinterJob pj = PrinterJob.getPrinterJob();

        PrintOptions options = new PrintOptions();
        options.setIncludeCover(collate);
        options.setCurrentForm(printOptions);

        PrintPageFactory printable = new PrintPageFactory(getContext(), owner, pj, printSource, options);

        //prepare printable
        try
        {
            // Unlike doPrint, this path applies duplexMode to the factory.
            printable.setDuplex(duplexMode);
            printable.setModal(getModal());

            pj.setPageable(printable);
            pj.setJobName(printSource.getSource().getName());

            // Only the platform dialog is offered here; a cancel returns false before any page is
            // prepared.
            if (interactive)
            {
                if (!pj.printDialog())
                {
                    return false;
                }
            }

            // The preview is disposed before printing, so a preview that started this print is
            // closed.
            if (previewDialog != null)
            {
                previewDialog.dispose();
                previewDialog = null;
            }

            //begin print
            BusyCursor.showBusyCursorOnMainFrame();
            // Pages are prepared before pj.print, while the busy cursor is shown.
            printable.prepare();
            pj.print();

            return true;
        }
        catch (Throwable t)
        {
            // Any failure, errors included, is logged and reported as true, so callers do not see
            // it as a user cancel.
            logger.log(Level.WARNING, "Unexpected.", t);
            return true;
        }
        finally
        {
            if (printable != null)
            {
                printable.dispose();
            }

            // Hides the busy cursor on every exit, including the cancel return made before it was
            // shown.
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }

    public void showPreviewAsync()
    {
        PrintThread pt = new PrintThread(this);
        pt.start();
    }

    void showPreview()
    {
        // Shows the printSource pages with the index included; prepare runs inside a progress
        // window over the main frame and showAndWait returns only when it is done.
        PrinterJob pj = PrinterJob.getPrinterJob();

        PrintOptions options = new PrintOptions();
        options.setIncludeCover(collate);
        options.setIncludeIndex(true);
        options.setCurrentForm(printOptions);

        // Final so the anonymous progress task below can use it.
        final PrintPageFactory printable = new PrintPageFactory(getContext(), owner, pj, printSource, options);
        printable.setDuplex(duplexMode);
        printable.setModal(getModal());

        pj.setPageable(printable);
        pj.setJobName(printSource.getSource().getName());

        //prepare printable

        new FrameProgressWait(getContext().getMainFrame())
        {
            @Override
            protected void doWork()
            {
                // Colour conversion is enabled only while pages are prepared, then turned off
                // again, also when prepare throws.
                try
                {
                    // Colour conversion is on only while pages are prepared, following
                    // notRestricted.
                    ColorConverter.getInstance().setEnabled(notRestricted);
                    printable.prepare();
                }
                finally
                {
                    ColorConverter.getInstance().setEnabled(false);
                }
            }
        }
        .showAndWait();

        // The dialog keeps the prepared factory; this path gives it no print job document, unlike
        // previewWithTitle.
        previewDialog = new PrintPreviewDialog(owner.getContext(), localizeText("Preview"), owner.getContext().getMainFrame(), printable);
        previewDialog.setModal(getModal());
        previewDialog.setPrinter(this);
        previewDialog.setPrintJob(null);

        //show preview window
        previewDialog.showPreview();
    }

    public void previewAsync(PrintSection document)
    {
        // The thread calls preview(document, null), so the preview opens over the main frame.
        PrintThread pt = new PrintThread(this, document);
        pt.start();
    }

    /**
     * Shows SOURCE or DOCUMENT in print preview window.
     *
     * @param document document
     * @param dialog parent dialog
     * @see ColorConverter
     */
    public void preview(PrintSection document, JDialog dialog)
    {
        // A null title makes previewWithTitle use the localized "Preview" text.
        previewWithTitle(document, dialog, null);
    }

    public void previewWithTitle(PrintSection document, JDialog dialog, String title)
    {
        PrinterJob pj = PrinterJob.getPrinterJob();

        // Built like doPrint's options with the index added, leaving out layout, finished and
        // collate-on-cover differences, so the preview shows the document as those settings lay it
        // out.
        final PrintOptions options = new PrintOptions();

        options.setIncludeCover(collate);
        options.setIncludeIndex(true);
        options.setLandscape(blackAndWhite);
        options.setCollate(reverseOrder);
        options.setReverse(rotated);
        options.setPrintAll(pagesOnly);
        options.setCurrentForm(printOptions);
        options.setPreview(fitPage);
        options.setSilent(withMargins);
        options.setPrintDate(printDate);

        final PrintPageFactory printable = new PrintPageFactory(getContext(), owner, pj, document, options);

        pj.setPageable(printable);
        pj.setJobName(localizeText("Preview"));

        // Read into a final local so the progress tasks below can use it.
        final boolean previewFlag = options.isPreview();

        // A given dialog hosts the progress window and the preview; otherwise both use the main
        // frame.
        if (dialog != null)
        {
            new DialogProgressWait(dialog)
            {
                @Override
                protected void doWork()
                {
                    // prepare printable
                    try
                    {
                        ColorConverter.getInstance().setEnabled(notRestricted);

                        // Pages are prepared through setPreviewMode while colour conversion
                        // follows notRestricted.
                        printable.setPreviewMode(previewFlag);

                        ColorConverter.getInstance().setEnabled(false);
                    }
                    catch (OutOfMemoryError e)
                    {
                        // On memory exhaustion the factory is released and the main module told;
                        // the isCancelled check below still runs on it.
                        printable.dispose();

                        getContext().getMainModule().handleOutOfMemory();
                    }
                    finally
                    {
                        // Turns conversion off even when preparation throws something other than
                        // OutOfMemoryError.
                        ColorConverter.getInstance().setEnabled(false);
                    }
                }
            }
            .showAndWait();
        }
        else
        {
            new FrameProgressWait(getContext().getMainFrame())
            {
                @Override
                protected void doWork()
                {
                    // prepare printable
                    try
                    {
                        ColorConverter.getInstance().setEnabled(notRestricted);

                        printable.setPreviewMode(previewFlag);

                        ColorConverter.getInstance().setEnabled(false);
                    }
                    catch (OutOfMemoryError e)
                    {
                        printable.dispose();

                        getContext().getMainModule().handleOutOfMemory();
                    }
                    finally
                    {
                        ColorConverter.getInstance().setEnabled(false);
                    }
                }
            }
            .showAndWait();
        }

        // A cancelled preparation opens no window and leaves previewDialog unchanged.
        if (printable.isCancelled())
        {
            return;
        }

        String titleOfPreview = localizeText("Preview");

        if (title != null)
        {
            titleOfPreview = title;
        }

        if (dialog == null)
        {
            previewDialog = new PrintPreviewDialog(owner.getContext(), titleOfPreview, owner.getContext().getMainFrame(), printable);
        }
        else
        {
            previewDialog = new PrintPreviewDialog(owner.getContext(), titleOfPreview, dialog, printable);
        }

        // The dialog gets this manager and the document so its own print action can use them.
        previewDialog.setPrinter(this);
        previewDialog.setPrintJob(document);

        //show preview window
        previewDialog.showPreview();
    }

    public void printFileAsync(String filePath, PrintSection document)
    {
        // Stored before the worker starts so that the file-writing code it runs finds the target
        // path.
        this.filePath = filePath;

        PrintWorker worker = new PrintWorker(this, false, document, true);
        worker.start();
    }

    public void printToChosenFile(PrintSection document)
    {
        // The current filePath is offered as the starting choice; null means the user cancelled
        // and nothing else happens.
        File file = MainWindowActions.chooseSaveFile(getContext().getMainFrame(), filePath);

        if (file != null)
        {
            filePath = file.getAbsolutePath();

            // The owner is prepared and the form list refreshed on this thread before the worker
            // starts.
            owner.prepareForPrint();
            refreshFormList();

            PrintWorker worker = new PrintWorker(this, false, document, true);
            worker.start();
        }
    }

    void printSpecific(PrintSection document, int pageIndex)
    {
        owner.prepareForPrint();
        refreshFormList();

        PrintWorker worker = new PrintWorker(this, true, document);
        // The worker is interactive and receives the single page index to print.
        worker.setPageIndex(pageIndex);
        worker.start();
    }

    void refreshFormList()
    {
        // Refreshes every form in the main module's form list.
        getContext().getMainModule().getFormList().refreshAllForms();
    }

    /**
     * Writes document to PDF file.
     *
     * @return false - printing failed, true - success
     */
    public boolean printToFile(PrintSection document)
    {
        // Declared outside try so the memory handler and finally block can release it.
        PrintPageFactory printable = null;

        try
        {
            // The PDF job class is registered before create is called.
            PdfPrinterJob.register("PDF_LICENSE_KEY");
            PdfPrinterJob pj = (PdfPrinterJob)PdfPrinterJob.create();

            // A document is laid out with the same option mapping as doPrint; a null document
            // falls back to printSource, which must then be set. Both include the cover and blank
            // pages.
            if (document != null)
            {
                PrintOptions options = new PrintOptions();
                options.setIncludeCover(true);
                options.setIncludeBlank(true);
                options.setLandscape(blackAndWhite);
                options.setCollate(reverseOrder);
                options.setReverse(rotated);
                options.setPrintAll(pagesOnly);
                options.setCurrentForm(printOptions);
                options.setPreview(fitPage);
                options.setSilent(withMargins);
                options.setPrintDate(printDate);

                printable = new PrintPageFactory(getContext(), owner, pj, document, options);
                printable.setDuplex(getDuplexMode());
                printable.setModal(getModal());

                pj.setPageable(printable);
                pj.setJobName(AppRuntime.getApplication().getAppTitle());
                // Preparation for a document runs through setPreviewMode, for printSource through
                // prepare.
                printable.setPreviewMode(options.isPreview());
            }

            else
            {
                PrintOptions options = new PrintOptions();
                options.setIncludeCover(true);
                options.setIncludeBlank(true);
                options.setCurrentForm(printOptions);

                printable = new PrintPageFactory(getContext(), owner, pj, printSource, options);
                printable.setDuplex(getDuplexMode());
                printable.setModal(getModal());

                pj.setPageable(printable);
                pj.setJobName(printSource.getSource().getName());
                printable.prepare();
            }

            try
            {
                // A write error is shown with its message and returns false; finish is then
                // skipped and the finally block still releases the factory.
                pj.writeFile(filePath);
            }
            catch (PrinterException ex)
            {
                MessageBox.showError(ex.getMessage());
                return false;
            }

            pj.finish();

            try
            {
                // Statistics failures are only logged so they cannot turn a written file into a
                // failure.
                if (AppConfig.getInstance().isShared())
                {
                    Statistics.get().incrementCounterPrints(this.owner);
                }
            }
            catch (Throwable t)
            {
                logger.log(Level.WARNING, "Failed to collect statistic", t);
            }
        }
        catch (OutOfMemoryError e)
        {
            // Releases the factory before handleOutOfMemory and returns false; finally releases it
            // once more.
            if (printable != null)
            {
                printable.dispose();
            }

            getContext().getMainModule().handleOutOfMemory();
            return false;
        }
        catch (Exception ex)
        {
            logger.log(Level.WARNING, "Unexpected", ex);
            return false;
        }
        finally
        {
            if (printable != null)
            {
                printable.dispose();
            }

            AppRuntime.collectGarbage();
        }

        // Reached only when the file was written; true opens it with the desktop's default
        // handler.
        if (deleteFileAfter)
        {
            DesktopOpener.openFile(filePath);
        }

        if (parentDialog instanceof PrintDialogSupport)
        {
            ((PrintDialogSupport)parentDialog).finishPrinting();
        }
        return true;
    }

    /**
     * Sends SOURCE or DOCUMENT pages to Windows Print Manager
     * using the configured printer settings
     *
     * @param source  source
     * @param printer  true to use the listing printer settings, false for the original ones
     * @see PrintPageFactory
     */
    public void printOriginalPage(PrintSection source, boolean printer)
    {
        // the page goes on its original, its listing pages go with the listings
        source.setMode(printer ? SupplementaryPageMode.PrintOnlySuplementaryPages : SupplementaryPageMode.PrintWithoutSuplementaryPages);
        // Before this line, the mode is set so that listing pages go to the standard printer and
        // the original's page to the original printer.
        PrintSettings ps = new PrintSettings(getContext());

        PrinterPreferences printSettings = null;
        // true selects the standard (listing) printer settings, false the original-page ones.
        if (printer)
        {
            printSettings = ps.getPrinterStd();
        }
        else
        {
            printSettings = ps.getPrinterOrg();
        }

        // Searching for preffered printer
        PrintService printService = null;

        // An empty or null name skips the search; otherwise the first service matching ignoring
        // case is used, and the default service when none matches.
        String printerName = printSettings.getPrinterName();

        if ((printerName != null) && (printerName.length() > 0))
        {
            PrintService services[] = PrintServiceLookup.lookupPrintServices(null, null);

            for (int i = 0; i < services.length; i++)
            {
                String serviceName = services[i].getName();

                if (printerName.equalsIgnoreCase(serviceName))
                {
                    printService = services[i];
                    break;
                }
            }
        }

        if (printService == null)
        {
            printService = PrintServiceLookup.lookupDefaultPrintService();
        }

        // Setting up printer
        PrintRequestAttributeSet pset = new HashPrintRequestAttributeSet();
        // Only the A4 tray of the chosen settings is requested; Sides and copies are left to the
        // printer.
        pset.add(printSettings.findTrayA4(printService));

        // For example, app name "Tax" and title "Form 1" give "Tax - Form 1", followed by the
        // localized listings text in parentheses when printing listings.
        String jobName = AppRuntime.getApplication().getAppName() + " - " + source.getTitle();
        if (printer)
        {
            jobName += " (" + localizeText("Listings") + ")";
        }

        // Setting-up Y/N options
        PrintOptions registry = new PrintOptions();
        registry.setIncludeCover(collate);
        // Listings get no forced layout and are printed duplex; the original page is forced to A4
        // and not duplex.
        registry.setLayout(printer ? null : PaperSize.A4);
        registry.setDuplex(printer);

        PrinterJob printerJob = PrinterJob.getPrinterJob();

        PrintPageFactory printable = null;

        // the original's page is moved by the offset set for it (PlainSaveAndPrintDialog), its listing is not
        PrintRange range = (PrintRange) source.pageIterator().next();
        // Offsets are looked up by the first range's item name and its first page number, and only
        // for the original; listings keep 0, 0.
        float x = printer ? 0 : ps.getHorizontalOffset(range.getItem().getEffectiveName(), range.getPageNumberArray()[0]);
        float y = printer ? 0 : ps.getVerticalOffset(range.getItem().getEffectiveName(), range.getPageNumberArray()[0]);

        try
        {
            printerJob.setPrintService(printService);

            // The offset factory shifts every page drawn by x and y before normal rendering.
            printable = new OffsetPageFactory(getContext(), owner, printerJob, source, registry, x, y);

            printerJob.setPageable(printable);
            printerJob.setJobName(jobName);

            printable.setPreviewMode(false);

            // Counters and print properties are updated only after the job has been accepted.
            printerJob.print(pset);

            updateCountersAndTax(owner);
        }
        catch (Exception pe)
        {
            // retry once if the print service is not accepting jobs
            if ((pe instanceof PrinterException) && StringUtils.containsIgnoreCase(pe.getMessage(), "accepting job"))
            {
                // Only a PrinterException whose message contains "accepting job" gets one retry,
                // with a new factory on the job after PrintServiceProxy.install.
                if (printable != null)
                {
                    printable.dispose();
                }

                PrintServiceProxy.install(printerJob);

                printable = new OffsetPageFactory(getContext(), owner, printerJob, source, registry, x, y);
                printerJob.setPageable(printable);
                printerJob.setJobName(jobName);

                printable.setPreviewMode(false);

                try
                {
                    printerJob.print(pset);

                    updateCountersAndTax(owner);

                    return;
                }
                catch (Exception e)
                {
                    // A failed retry replaces the first exception, so the message shown is the
                    // retry's.
                    pe = e;
                }
            }

            // Errors are logged and shown, never rethrown, so the caller cannot tell success from
            // failure.
            if (printer)
            {
                logger.log(Level.WARNING, "Error in printPageOnOriginal (Suppl. pages).", pe);
                MessageBox.showError(localizeText("Listings") + ". " + localizeText("Error")
                    + " " + pe.getLocalizedMessage());
            }
            else
            {
                logger.log(Level.WARNING, "Error in printPageOnOriginal.", pe);
                MessageBox.showError(localizeText("Error") + " " + pe.getLocalizedMessage());
            }
        }
        finally
        {
            // Releases whichever factory is current, the retry's one after a retry.
            if (printable != null)
            {
                printable.dispose();
            }
        }
    }

    static String localizeText(String key)
    {
        // For example, key "Preview" is looked up as "Printing.Preview.text" in the "Framework"
        // messages.
        return Messages.getMessage("Framework", "Printing." + key + ".text");
    }

    public boolean getDuplexMode()
    {
        return duplexMode;
    }

    public void setDuplexMode(boolean duplexMode)
    {
        this.duplexMode = duplexMode;
    }

    public boolean getModal()
    {
        return modal;
    }

    public void setModal(boolean modal)
    {
        this.modal = modal;
    }

    public void setFilePath(String value)
    {
        this.filePath = value;
    }

    public void setDeleteFileAfter(boolean value)
    {
        this.deleteFileAfter = value;
    }

    static void updateCountersAndTax(AbstractTaxData taxData)
    {
        try
        {
            // The two flags are checked separately, so one call may do both steps, either one or
            // neither; any failure is only logged.
            if (AppConfig.getInstance().isShared())
                Statistics.get().incrementCounterPrints(taxData);

            if (AppConfig.getInstance().isNotShared())
                taxData.storePrintProperties();
        }
        catch (Throwable e)
        {
            logger.log(Level.WARNING, "Failed to storePrintProperties.", e);
        }
    }

    public void printBatchOriginals(PrintSettings ps, PrintSectionWithOrientation[] sections, boolean asListing)
    {
        // Listing output uses the standard printer settings, originals use the original-printer
        // settings.
        PrinterPreferences printSettings = null;
        if (asListing)
            printSettings = ps.getPrinterStd();
        else
            printSettings = ps.getPrinterOrg();

        // Searching for preffered printer
        PrintService printService = null;

        String printerName = printSettings.getPrinterName();

        if ((printerName != null) && (printerName.length() > 0))
        {
            PrintService services[] = PrintServiceLookup.lookupPrintServices(null, null);

            for (int i = 0; i < services.length; i++)
            {
                String serviceName = services[i].getName();

                if (printerName.equalsIgnoreCase(serviceName))
                {
                    printService = services[i];
                    break;
                }
            }
        }

        if (printService == null)
        {
            printService = PrintServiceLookup.lookupDefaultPrintService();
        }

        // Trays are read once for the chosen service and shared by all sections.
        MediaTray[] trays = PrintUtils.getMediaTrays(printService);

        // Each section is printed as its own job with its own attributes, so one failing section
        // does not stop the rest.
        for (PrintSectionWithOrientation printablePage : sections)
        {
            PrintRequestAttributeSet pset = new HashPrintRequestAttributeSet();
            // Originals print two-sided: short edge for more than two pages or a non-portrait
            // section, long edge otherwise; for example 3 portrait pages give short edge, 2
            // portrait pages long edge, and listings get no Sides value.
            if (!asListing)
            {
                // checking orientation
                if (printablePage.getPageCount() > 2)
                    pset.add(Sides.TWO_SIDED_SHORT_EDGE);

                else if (printablePage.getOrientation() != OrientationRequested.PORTRAIT)
                    pset.add(Sides.TWO_SIDED_SHORT_EDGE);

                else
                    pset.add(Sides.TWO_SIDED_LONG_EDGE);
            }

            // checking paper tray
            MediaTray requiredTray = PrintUtils.findTrayByValue(trays, asListing ? printSettings.getTrayA4() : printablePage.getIndex());

            // The tray is matched by the A4 tray value for listings or the section's index for
            // originals; when nothing matches, the first tray is used.
            if (requiredTray == null)
                requiredTray = trays[0];

            pset.add(requiredTray);

            // checking paper layout
            PrintOptions registry = new PrintOptions();
            // Listings include the cover with no forced layout and duplex set; originals are
            // forced to A3 without them.
            registry.setIncludeCover(asListing);
            registry.setLayout(asListing ? null : PaperSize.A3);
            registry.setDuplex(asListing);

            String jobName = AppRuntime.getApplication().getAppTitle() + " - " + printablePage.getLabel();

            // A fresh job per section keeps one section's service and attributes from carrying
            // into the next.
            PrinterJob printerJob = PrinterJob.getPrinterJob();

            PrintPageFactory printable = null;
            try
            {
                printerJob.setPrintService(printService);

                printable = new PrintPageFactory(getContext(), owner, printerJob, printablePage, registry);

                printerJob.setPageable(printable);
                printerJob.setJobName(jobName);

                printable.setPreviewMode(false);

                printerJob.print(pset);

                updateCountersAndTax(owner);
            }
            catch (Exception pe)
            {
                // A PrinterException is reported before the retry check, so the user may see a
                // message even when the retry then succeeds.
                if ((pe instanceof PrinterException))
                {
                    if (AppConfig.getInstance().isAk())
                    {
                        logger.log(Level.WARNING, "Print failed.", pe);
                    }
                    else
                    {
                        MessageBox.showException(getContext().getMainFrame(), localizeText("PrintFailed"), pe, true);
                    }

                    // retry once if the print service is not accepting jobs
                    if (StringUtils.containsIgnoreCase(pe.getMessage(), "accepting job"))
                    {
                        if (printable != null)
                        {
                            printable.dispose();
                        }

                        PrintServiceProxy.install(printerJob);

                        printable = new PrintPageFactory(getContext(), owner, printerJob, printablePage, registry);
                        printerJob.setPageable(printable);
                        printerJob.setJobName(jobName);

                        printable.setPreviewMode(false);

                        try
                        {
                            printerJob.print(pset);

                            updateCountersAndTax(owner);

                            // A successful retry skips the error report; the finally block still
                            // releases the retry's factory.
                            continue;
                        }
                        catch (Exception e)
                        {
                            pe = e;
                        }
                    }
                }

                // Reached for non-printer exceptions, for printer errors without the "accepting
                // job" text, and for failed retries.
                logger.log(Level.WARNING, "Error in printBatchOriginalsDuplexA3", pe);
                MessageBox.showError(localizeText("Error") + " " + pe.getLocalizedMessage());
            }
            finally
            {
                if (printable != null)
                {
                    printable.dispose();
                }
            }
        }
    }

    /**
     * Sends the supplementary pages of SOURCE to Windows Print Manager
     * using the listing printer settings
     *
     * @param source  source
     * @see PrintPageFactory
     */
    public void printSupplementPages(PrintSection source)
    {
        PrintSettings ps = new PrintSettings(getContext());

        // Supplementary pages always go to the standard printer settings.
        PrinterPreferences printSettings = ps.getPrinterStd();

        // Searching for preffered printer
        PrintService printService = null;

        String printerName = printSettings.getPrinterName();

        if ((printerName != null) && (printerName.length() > 0))
        {
            PrintService services[] = PrintServiceLookup.lookupPrintServices(null, null);

            for (int i = 0; i < services.length; i++)
            {
                String serviceName = services[i].getName();

                if (printerName.equalsIgnoreCase(serviceName))
                {
                    printService = services[i];
                    break;
                }
            }
        }

        if (printService == null)
        {
            printService = PrintServiceLookup.lookupDefaultPrintService();
        }

        // Setting up printer
        PrintRequestAttributeSet pset = new HashPrintRequestAttributeSet();
        // Only the A4 tray is requested, as in printOriginalPage.
        pset.add(printSettings.findTrayA4(printService));

        String appTitle = AppRuntime.getApplication().getAppName() + " - " + source.getTitle();

        String jobName = appTitle + " (" + localizeText("Listings") + ")";

        // Setting-up Y/N options
        PrintOptions registry = new PrintOptions();
        // The cover is always included and the print date passed on; counters are not updated on
        // this path.
        registry.setIncludeCover(true);
        registry.setPrintDate(printDate);

        PrinterJob printerJob = PrinterJob.getPrinterJob();

        PrintPageFactory printable = null;

        try
        {
            printerJob.setPrintService(printService);

            printable = new PrintPageFactory(getContext(), owner, printerJob, source, registry);

            printerJob.setPageable(printable);

            printerJob.setJobName(jobName);

            printable.setPreviewMode(false);

            // Success returns normally; any failure is handled below and not passed to the caller.
            printerJob.print(pset);
        }
        catch (Exception pe)
        {
            // retry once if the print service is not accepting jobs
            if ((pe instanceof PrinterException) && StringUtils.containsIgnoreCase(pe.getMessage(), "accepting job"))
            {
                if (printable != null)
                {
                    printable.dispose();
                }

                PrintServiceProxy.install(printerJob);

                printable = new PrintPageFactory(getContext(), owner, printerJob, source, registry);
                printerJob.setPageable(printable);
                printerJob.setJobName(jobName);

                printable.setPreviewMode(false);

                try
                {
                    printerJob.print(pset);
                    return;
                }
                catch (Exception e)
                {
                    pe = e;
                }
            }

            // Only the exception's text is logged, without its stack trace.
            logger.log(Level.WARNING, "Error in printPageOnOriginal (Suppl. pages): " + pe);
            MessageBox.showError(localizeText("Listings") + ". " + localizeText("Error")
                + " " + pe.getLocalizedMessage());
        }
        finally
        {
            if (printable != null)
            {
                printable.dispose();
            }
        }
    }

    public void setPagesOnly(boolean pagesOnly)
    {
        this.pagesOnly = pagesOnly;
    }

    public void setPrintOptions(FormItem printOptions)
    {
        this.printOptions = printOptions;
    }

    public boolean getFitPage()
    {
        return fitPage;
    }

    public void setFitPage(boolean fitPage)
    {
        this.fitPage = fitPage;
    }

    public boolean getWithMargins()
    {
        return withMargins;
    }

    public void setWithMargins(boolean withMargins)
    {
        this.withMargins = withMargins;
    }

    public void setInvertPages(boolean invertPages)
    {
        this.invertPages = invertPages;
    }

    public int getCopies()
    {
        return copies;
    }

    public void setCopies(int copies)
    {
        this.copies = copies;
    }

    public void setParentDialog(JDialog dialog)
    {
        this.parentDialog = dialog;
    }

    public boolean getNotRestricted()
    {
        return notRestricted;
    }

    public void setPrintDate(Date date)
    {
        this.printDate = date;
    }

    /**
     * The pages of a print on an original, moved by the offset (in points) set for its page.
     */
    private static class OffsetPageFactory extends PrintPageFactory
    {
        /**
         * Translation in the page's coordinate space, which the class comment gives in points.
         */
        private final float x;
        private final float y;

        OffsetPageFactory(InstanceContext context, AbstractTaxData owner, PrinterJob job, PrintSection source, PrintOptions options, float x, float y)
        {
            super(context, owner, job, source, options);
            this.x = x;
            this.y = y;
        }

        /**
         * The translation is applied to the Graphics before rendering, so everything the base
         * class draws moves with it; for example x 5 and y -3 shift a page 5 units right and 3 up.
         */
        @Override
        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException
        {
            ((Graphics2D) graphics).translate(x, y);
            return super.print(graphics, pageFormat, pageIndex);
        }
    }
}
