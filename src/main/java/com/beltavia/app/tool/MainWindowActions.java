/*
 * Turns main-window commands into calls on the main module, the tax checker, the attachments
 * manager, the zoom and the print managers, all reached through the instance context held here.
 * Printing commands first pass resolvePrintMode, which runs the tax and attachment checks and
 * yields Print, PrintWithWatermark or DoNotPrint. The caller then opens the matching dialog, and
 * createPrintJob turns the dialog's choices into a PrintManager. Many commands hand their work to
 * SwingUtilities.invokeLater, so it runs on a later event rather than inside the current one. The
 * constructor subscribes to the main module's show_main_page property, and dispose clears the
 * context, so it must be the last call made on an instance.
 */
package com.beltavia.app.tool;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import unnamed.AboutDialog;
import unnamed.AboutDialog2;
import unnamed.AbstractPrintDialog;
import unnamed.AbstractTaxData;
import unnamed.AppConfig;
import unnamed.BaseDialog;
import unnamed.PrintSettingsDialog;
import unnamed.BeforePrintDialog;
import unnamed.BlankPaperSettings;
import unnamed.ColorConverter;
import unnamed.ContextHelpDialog;
import unnamed.ContextHelpWithIconDialog;
import unnamed.DataStorageFiles;
import unnamed.DataTransferHandler;
import unnamed.DialogControl;
import unnamed.DialogProgressWait;
import unnamed.DuplexA3Dialog;
import unnamed.FrameProgressWait;
import unnamed.HeaderFooterDialog;
import unnamed.ImportExportController;
import unnamed.Messages;
import unnamed.MainWindow;
import unnamed.PageFormatUtil;
import unnamed.PagePrintOptionsDialog;
import unnamed.PasswordSettingsDialog;
import unnamed.PlainSaveAndPrintDialog;
import unnamed.PrintDuplexA3Dialog;
import unnamed.PrintManager;
import unnamed.PrintPageFactory;
import unnamed.PrintOriginalsDialog;
import unnamed.PrintRange;
import unnamed.PrintSection;
import unnamed.PrintSectionWithOrientation;
import unnamed.PrintSettings;
import unnamed.PrintSettings2;
import unnamed.PrintSetupDialog;
import unnamed.PrintSetupDialog2;
import unnamed.PrinterChooserPrintDialog;
import unnamed.PrinterDialog;
import unnamed.PrinterSetupDialog;
import unnamed.BlankPaperSetupDialog;
import unnamed.RoundingType;
import unnamed.SaveAndPrintDialog;
import unnamed.ShortcutHelpDialog;
import unnamed.SimplePrintDialog;
import unnamed.SkipByPrintSettings;
import unnamed.SteType;
import unnamed.TaxCheckable;
import unnamed.TaxCheckerView;
import unnamed.TaxDataFactory;
import unnamed.UifFooterDialog;
import unnamed.UsageHelpDialog;
import unnamed.UtdViewFrame;

/**
 * Action handlers of the main window.
 */
public final class MainWindowActions implements ContextHolder, PropertyChangeListener {

    /**
     * Shared by all instances; the print checks, prepareTaxData, the duplex setup and the
     * not-implemented commands log their warnings here.
     */
    static final Logger logger = Logger.getLogger(MainWindowActions.class.getName());

    /**
     * Source of the main module, the frame, the tax checker, the attachments manager and the zoom.
     * It is set once in the constructor and set to null by dispose.
     */
    private InstanceContext context;

    /**
     * Path handed in through setPendingPath and read by addMissingDocument; a null or blank value
     * makes that command do nothing.
     */
    String pendingPath;

    /**
     * Component that focusActive refreshes and focuses; when it is null or already active,
     * focusActive opens the inline calculator instead.
     */
    private Updatable focusTarget;

    public MainWindowActions(InstanceContext context) {
        this.context = context;
        // Registers for the show_main_page property only, so propertyChange switches to the main
        // view whenever the main module fires that property.
        getContext().getMainModule().addPropertyChangeListener(
            "show_main_page", this);
    }

    final MainModule mainModule() {
        // Reads the module from the context on every call instead of keeping its own reference, so
        // it depends on the context that dispose clears.
        return context.getMainModule();
    }

    final MainWindow mainWindow() {
        return context.getMainFrame();
    }
    
    public void newDeclaration() {
        // In the canton edition the soft check on the number of declarations runs before anything
        // else.
        if (AppConfig.getInstance().isKantonVersion()) {
            getContext().getStartupClass().doTaxDeclarationsCountSoftCheck();
        }
        // In the shared edition an open declaration is closed through finishSession first. The new
        // one is then prepared on a later event, after the current action event has been handled.
        if (AppConfig.getInstance().isShared() && mainModule().hasLoadedDeclaration()) {
            finishSession();
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                prepareTaxData();
            }
        });
    }

    /**
     * Builds a new declaration through a chain of gates in a fixed order: the factory must produce
     * tax data, then validation, creation of the default declaration, the supported check and the
     * TaxCheckable check must pass. Every failed gate after the factory calls finishSession and
     * returns false. True comes back only after the module has stored the type and created the
     * declaration.
     */
    public boolean prepareTaxData() {
        AbstractTaxData taxData = TaxDataFactory
            .instantiateTaxData(AppConfig.getInstance().isAqEffective(), getContext());
        // A null from the factory logs a warning and returns false without calling finishSession,
        // so the current session is left as it is.
        if (taxData == null) {
            logger.log(Level.WARNING, "Unable to create dummy tax data.");
            return false;
        }
        if (!mainModule().validateDeclaration(taxData)) {
            finishSession();
            return false;
        }
        if (!mainModule().createDefaultDeclaration()) {
            finishSession();
            return false;
        }
        mainModule().loadDocumentProperties();
        // Support is checked on the current tax data after its document properties have been
        // loaded; canSaveData runs before the session ends.
        if (!mainModule().getCurrentTaxData().isSupported()) {
            mainModule().canSaveData();
            finishSession();
            return false;
        }
        if (mainModule().getCurrentTaxData() instanceof TaxCheckable) {
            TaxCheckable taxCheckable = (TaxCheckable) mainModule().getCurrentTaxData();
            // The check runs only when the tax data reports itself not enabled, and the shared
            // flag goes in as the first argument. A failed check ends the session like the gates
            // above.
            if (!taxCheckable.isEnabled() && !taxCheckable.check(
                AppConfig.getInstance().isShared(), false, true)) {
                mainModule().canSaveData();
                finishSession();
                return false;
            }
        }
        // Stays false outside the canton edition or when the tree has no unsaved state. An
        // incomplete declaration asks the user through DefaultViewQuery, and a complete one takes
        // the default view without asking.
        boolean defaultView = false;
        if (AppConfig.getInstance().isKantonVersion()) {
            if (mainModule().hasUnsavedTree()) {
                if (!mainModule().getCurrentTaxData().isComplete()) {
                    defaultView = new DefaultViewQuery(this).isDefaultView();
                } else {
                    defaultView = true;
                }
            }
        }
        // The type is stored before the module creates the declaration, the same order
        // openDocument keeps before refreshAfterOpen.
        mainModule().storeSteType();
        mainModule().newDeclaration(defaultView);
        return true;
    }

    /**
     * Opens a declaration of the given type and subtype through the same gates as prepareTaxData,
     * without the factory and validation steps. Silent mode is switched on before the document
     * properties load. The name goes to checkWithMessage for its message, and success ends with
     * refreshAfterOpen instead of newDeclaration.
     */
    public boolean openDocument(SteType steType, int subType, String name) {
        mainModule().setDeclarationType(steType, subType);
        if (!mainModule().createDefaultDeclaration()) {
            finishSession();
            return false;
        }
        AppConfig.getInstance().setSilentMode(true);
        mainModule().loadDocumentProperties();
        if (!mainModule().getCurrentTaxData().isSupported()) {
            mainModule().canSaveData();
            finishSession();
            return false;
        }
        if (mainModule().getCurrentTaxData() instanceof TaxCheckable) {
            TaxCheckable taxCheckable = (TaxCheckable) mainModule().getCurrentTaxData();
            if (!taxCheckable.isEnabled() && !taxCheckable
                .checkWithMessage(AppConfig.getInstance().isShared(), false, true, name)) {
                mainModule().canSaveData();
                finishSession();
                return false;
            }
        }
        mainModule().storeSteType();
        mainModule().refreshAfterOpen();
        return true;
    }

    public void openDeclaration() {
        // Same soft check as in newDeclaration. The module's open dialog then runs on a later
        // event, after the current action event has been handled.
        if (AppConfig.getInstance().isKantonVersion()) {
            getContext().getStartupClass().doTaxDeclarationsCountSoftCheck();
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().openDeclaration();
            }
        });
    }

    void showStammdaten() {
        mainModule().showStammdaten();
    }

    void saveDeclaration() {
        // The text being typed is written into the declaration first, so that it counts as a change.
        mainModule().commitFocusedEdit();
        mainModule().checkForChanges();
    }

    /**
     * Closes what belongs to the current declaration, each step guarded by its feature flags: a
     * visible tax checker is hidden, and an initialized attachments manager is emptied. Then
     * either the shared edition returns to the home view or the single-user edition tries to close
     * the main window.
     */
    void finishSession() {
        if (AppConfig.getInstance().isTaxCheckEnabled()) {
            if (getTaxChecker().isVisibleView()) {
                getTaxChecker().hideView();
            }
        }
        if (AppConfig.getInstance().isAttachmentsAvailable()
            && AppConfig.getInstance().isAttachmentsEnabled()) {
            if (getContext().getAttachmentsManager().isInitialized()) {
                getContext().getAttachmentsManager().onEmpty();
            }
        }
        if (AppConfig.getInstance().isShared()) {
            // In the shared edition nothing is closed while the home view is already showing; the
            // declaration is closed only when the main view is visible.
            if (mainWindow().isMainViewVisible()) {
                mainModule().closeDeclaration();
                mainWindow().switchToHomeView();
            }
        } else {
            closeMainWindow();
        }
    }

    void doNothing() {
    }

    void showPageSetup() {
        PageFormatUtil.showPageSetupAsync();
    }

    final TaxCheckerView getTaxChecker() {
        return getContext().getTaxChecker();
    }

    /**
     * Runs the checks before printing and decides whether and how to print.
     */
    private PrintMode resolvePrintMode() {
        // Release of focus comes before the tax data is prepared for print. The result is
        // DoNotPrint when a check stops printing, PrintWithWatermark when the user picks the
        // customer copy despite cantonal errors, and Print otherwise. Any throwable is logged and
        // also yields Print, so a failing check does not block printing.
        mainModule().releaseFocus();
        try {
            PrintMode result = PrintMode.Print;
            mainModule().getCurrentTaxData().prepareForPrint();
            if (AppConfig.getInstance().isTaxCheckEnabled()) {
                // The checker view is brought up on a later event, and only if it is hidden. The
                // warning question below is reached only inside this branch, so a zero error count
                // never asks about warnings.
                if (getTaxChecker().getResult().getErrorCount() > 0) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            if (!getTaxChecker().isVisibleView()) {
                                getTaxChecker().toggleView();
                            }
                        }
                    });
                    // Only errors together with a cantonal tax case block printing. The canton
                    // edition informs the user and refuses. The other edition offers close (index
                    // 0, also the default) and print for the customer (index 1); only 1 turns the
                    // result into PrintWithWatermark, and any other answer refuses.
                    if (getTaxChecker().getResult().hasErrors()
                        && getTaxChecker().getResult().hasCantonalTaxCase()) {
                        String msg;
                        msg = Messages.getText("Framework",
                            "Message.Print_CheckErrorList.text");
                        if (AppConfig.getInstance().isKantonVersion()) {
                            MessageBox.showMessage(msg);
                            return PrintMode.DoNotPrint;
                        } else {
                            String btnClose = Messages.getText("Framework",
                                "BaseDialog.button.close.text");
                            String btnEnclose = Messages.getText("Framework",
                                "Printing.Button.PrintForCustomer.text");
                            String[] options = { btnClose, btnEnclose };
                            switch (MessageBox.askOptionError(mainWindow(),
                                msg, 0, options, options[0],
                                false)) {
                            default:
                                return PrintMode.DoNotPrint;
                            case 1:
                                result = PrintMode.PrintWithWatermark;
                                break;
                            }
                        }
                    }
                    // ask about printing with non-critical errors
                    if (result == PrintMode.Print) {
                        // Skipped once watermark mode was chosen. Answer 1 in the confirm box
                        // refuses printing, and any other answer keeps Print.
                        if (getTaxChecker().getResult().hasWarnings()) {
                            String msg = Messages.getText("Framework",
                                "Message.Print_CheckWarningsList.text");
                            if (1 == MessageBox.askConfirm(msg, 0)) {
                                return PrintMode.DoNotPrint;
                            }
                        }
                    }
                }
            }
            if (AppConfig.getInstance().isAttachmentsAvailable()
                && AppConfig.getInstance().isAttachmentsEnabled()) {
                // Only for plain Print: an editable attachments manager stops printing at once
                // with DoNotPrint. Its view is initialized if needed, and the message is shown on
                // a later event. Watermark printing passes this block.
                if (result == PrintMode.Print && getContext()
                    .getAttachmentsManager().isEditable()) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            if (!getContext().getAttachmentsManager().isInitialized()) {
                                getContext().getAttachmentsManager().initView();
                            }
                            String msg = Messages.getText("Framework",
                                "Message.Print_CheckAttachments.text");
                            MessageBox.showMessage(msg);
                        }
                    });
                    return PrintMode.DoNotPrint;
                }
            }
            // The form list commits its entries only when every check above passed. The early returns skip
            // it.
            mainModule().getFormList().prepareEntries();
            // Even after all checks have passed, tax data that is not printable yields DoNotPrint.
            if (mainModule().getCurrentTaxData().isPrintable()) {
                return result;
            } else {
                return PrintMode.DoNotPrint;
            }
        } catch (Throwable t) {
            logger.log(Level.WARNING, "unexpected", t);
            return PrintMode.Print;
        }
    }

    void printDocument() {
        // Only plain Print prints the form snapshot directly. A PrintWithWatermark result does
        // nothing here, unlike printWithDialog.
        if (resolvePrintMode() == PrintMode.Print) {
            new PrintManager(mainModule().getCurrentTaxData(), mainModule().getFormSnapshot(),
                true, mainModule().isFormsLoaded()).printAsync(false);
        }
    }

    void printCopy() {
        // Whether forms are loaded becomes the print-properties flag of printWithOptions.
        printWithOptions(mainModule().isFormsLoaded());
    }

    void printWithOptions(boolean printProperties) {
        // Runs without the checks of resolvePrintMode, so neither errors nor attachments stop this
        // path.
        PrintRange pages = mainModule().getFormSnapshot();
        PrintManager printer = new PrintManager(mainModule().getCurrentTaxData(), pages, true,
            printProperties);
        // The chosen file receives the form snapshot split into its sections, and a preview is
        // shown afterwards, by a print manager of its own: the file's print run closes the preview
        // of its manager as it ends.
        printer.printToChosenFile(PrintPageFactory.toSection(pages));
        new PrintManager(mainModule().getCurrentTaxData(), pages, true, printProperties).showPreviewAsync();
    }

    void printWithDialog() {
        // Accepts both Print and PrintWithWatermark; DoNotPrint returns without a dialog.
        PrintMode printMode = resolvePrintMode();
        if (printMode == PrintMode.Print
            || printMode == PrintMode.PrintWithWatermark) {
            // In the canton edition with the second print settings enabled, a confirmation dialog
            // comes first, and cancelling it ends the command.
            if (AppConfig.getInstance().isKantonVersion()) {
                if (PrintSettings2.getInstance().isEnabled()) {
                    BeforePrintDialog confirmDialog = new BeforePrintDialog(mainWindow());
                    confirmDialog.open();
                    if (confirmDialog.wasCancelled()) {
                        return;
                    }
                }
            }
            AbstractPrintDialog printDialog;
            // The canton edition uses the simple dialog. Only the printer-chooser dialog of the
            // other edition is forced to the taxpayer copy in watermark mode.
            if (AppConfig.getInstance().isKantonVersion()) {
                printDialog = new SimplePrintDialog(getContext());
            } else {
                printDialog = new PrinterChooserPrintDialog(getContext());
                if (printMode == PrintMode.PrintWithWatermark) {
                    printDialog.forceCopyForTaxPayer();
                }
            }
            printDialog.open();
            if (!printDialog.wasCancelled()) {
                PrintManager manager = createPrintJob(printDialog);
                PrintSection pageSet = printDialog.getPrintTask();
                // Order of choices after the dialog: a print-all request goes to preview, PDF goes
                // to a chosen file, the canton edition prints the whole set in the background with
                // true, and A3 in the other edition is split.
                if (printDialog.isPrintAllRequested()) {
                    manager.previewAsync(pageSet);
                } else {
                    if (printDialog.isPdfPrint()) {
                        saveDocumentTo(manager, pageSet,
                            buildPdfFileName(mainModule().getCurrentTaxData()));
                    } else {
                        if (AppConfig.getInstance().isKantonVersion()) {
                            manager.printInBackground(true, pageSet);
                        } else {
                            if (printDialog.isPrintA3()) {
                                // Each part of the split becomes its own background job, sent in
                                // array order.
                                PrintSection[] jobs = pageSet.split();
                                for (PrintSection bunch : jobs) {
                                    manager.printInBackground(false, bunch);
                                }
                            } else {
                                manager.printInBackground(false, pageSet);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the dialog's choices one by one onto a new PrintManager. Each setter takes the dialog
     * value passed to it on that line, so changing a dialog getter changes that job property.
     * Pages-only is set only when the global sorted-copies setting is on and the taxpayer copy is
     * off. The print date is set only when the dialog enables the timestamp.
     */
    private PrintManager createPrintJob(AbstractPrintDialog printDialog) {
        PrintManager manager = new PrintManager(mainModule().getCurrentTaxData(), true,
            printDialog.isPrintNotColor());
        manager.setBlackAndWhite(printDialog.isCopyForTaxPayer());
        manager.setReverseOrder(printDialog.isSkipHeaderTimestamp());
        manager.setRotated(printDialog.isSkipWhMovements());
        manager.setCopies(printDialog.getCopiesCount());
        manager.setFitPage(printDialog.isDuplex());
        manager.setWithMargins(printDialog.isPrintA3());
        manager.setInvertPages(printDialog.isRotate180());
        manager.setPagesOnly(
            PrintSettings2.getInstance().isSortCopies() && !printDialog
                .isCopyForTaxPayer());
        manager.setPrintOptions(mainModule().getPendingFormItem(printDialog.isCopyForTaxPayer()));
        if (printDialog.isTimestampEnabled()) {
            manager.setPrintDate(printDialog.getTimestamp());
        }
        return manager;
    }

    /**
     * Used by dialogs that start the job themselves, through process or directly; the dialog
     * becomes the manager's parent. PDF goes to a chosen file and A3 is split. A null split prints
     * the whole set as one background job.
     */
    public void printJob(AbstractPrintDialog printDialog) {
        PrintManager manager = createPrintJob(printDialog);
        manager.setParentDialog(printDialog);
        PrintSection pageSet = printDialog.getPrintTask();
        if (printDialog.isPdfPrint()) {
            saveDocumentTo(manager, pageSet,
                buildPdfFileName(mainModule().getCurrentTaxData()));
        } else {
            if (printDialog.isPrintA3()) {
                final PrintSection[] jobs = pageSet.split();
                if (jobs == null) {
                    manager.printInBackground(false, pageSet);
                } else {
                    // The parts print in order while a progress dialog over the print dialog
                    // waits. First and last print only as a pair, with margins turned off between
                    // them. The back part prints with 1 as the last argument instead of -1. Before
                    // each printPages call the color converter is reset from getNotRestricted, and
                    // it is disabled at the end.
                    new DialogProgressWait(printDialog) {
                        @Override
                        protected void doWork() {
                            // the split yields the first part, the last part and the back part
                            PrintSection first = jobs[0];
                            PrintSection last = jobs[1];
                            PrintSection back = jobs[2];
                            if (first != null && last != null) {
                                ColorConverter.getInstance()
                                    .setEnabled(manager.getNotRestricted());
                                manager.printPages(false, first, -1);
                                ColorConverter.getInstance()
                                    .setEnabled(manager.getNotRestricted());
                                manager.setWithMargins(false);
                                ColorConverter.getInstance()
                                    .setEnabled(manager.getNotRestricted());
                                manager.printPages(false, last, -1);
                            }
                            if (back != null) {
                                ColorConverter.getInstance()
                                    .setEnabled(manager.getNotRestricted());
                                manager.printPages(false, back, 1);
                            }
                            ColorConverter.getInstance().setEnabled(false);
                        }
                    }.showAndWait();
                }
            } else {
                manager.printInBackground(false, pageSet);
            }
        }
    }

    /**
     * Builds the default PDF file name from the names of the tax data.
     */
    public static String buildPdfFileName(AbstractTaxData taxData) {
        // Without a last name the application's default name is kept, and a first name counts only
        // after a last name. Example: last name Muster, first name Anna, no extended names and
        // module code M give Muster_Anna_M.pdf. With the extended form, product and edition codes
        // replace the module code.
        String fileName = AppRuntime.getApplication().getDefaultPdfName();
        String primaryName = taxData.getLastName();
        String secondaryName = taxData.getFirstName();
        if (primaryName != null && primaryName.length() > 0) {
            String baseName = primaryName;
            if (secondaryName != null && secondaryName.length() > 0) {
                baseName = baseName + "_" + secondaryName;
            }
            if (AppConfig.getInstance().hasExtendedFileName()) {
                fileName = baseName + "_" + AppConfig.getInstance().getProductCode() + "_"
                    + AppConfig.getInstance().getEditionCode();
            } else {
                fileName = baseName + "_" + AppConfig.getInstance().getModuleCode();
            }
        }
        return fileName + ".pdf";
    }

    private void saveDocumentTo(PrintManager manager, PrintSection pageSet,
        String pdfFileName) {
        // Cancelling the chooser or declining to overwrite yields null, and then nothing is
        // printed.
        final File file = chooseSaveFile(getContext().getMainFrame(), pdfFileName);
        if (file != null) {
            manager.printFileAsync(file.getAbsolutePath(), pageSet);
        }
    }

    public static boolean confirmOverwrite(File file) {
        // A file that does not exist returns true without asking. For an existing one, only answer
        // 0 allows overwriting.
        if (file.exists()) {
            String msg = Messages.getMessage("Framework",
                "Message.FileAlreadyExists.text");
            // The message is split at %s and the absolute path is put in only when exactly two
            // pieces come out. Example: a text ending in %s gives one piece, because split drops
            // trailing empty strings, and is shown unchanged.
            String[] texts = msg.split("%s");
            if (texts != null && texts.length == 2) {
                msg = texts[0] + file.getAbsolutePath() + texts[1];
            }
            return MessageBox.askConfirm(msg, 0) == 0;
        }
        return true;
    }

    public static File ensureSuffix(File file, String extension) {
        String path = file.getAbsolutePath();
        // The check ignores case, so report.PDF is kept while report becomes report.pdf. A new
        // File is built from the absolute path in both cases.
        if (!StringUtils.endsWithIgnoreCase(path, extension)) {
            path = path + extension;
        }
        return new File(path);
    }

    void printOriginals() {
        // Only plain Print opens an originals dialog. The canton edition uses the footer dialog,
        // while the other edition refuses unlicensed use with a message before its header-footer
        // dialog.
        if (resolvePrintMode() == PrintMode.Print) {
            PrintOriginalsDialog dialog;
            if (AppConfig.getInstance().isKantonVersion()) {
                dialog = new UifFooterDialog(getContext());
            } else {
                if (mainModule().isNotLicensed()) {
                    MessageBox.showMessage(Messages.getMessage("Framework",
                        "Message.printOnOriginals.notAllowed.text"));
                    return;
                }
                dialog = new HeaderFooterDialog(getContext());
            }
            dialog.open();
        }
    }

    void printOriginalsForCustomer() {
        // Same path as printOriginals, but true is passed to both dialog constructors.
        if (resolvePrintMode() == PrintMode.Print) {
            PrintOriginalsDialog dialog;
            if (AppConfig.getInstance().isKantonVersion()) {
                dialog = new UifFooterDialog(getContext(), true);
            } else {
                if (mainModule().isNotLicensed()) {
                    MessageBox.showMessage(Messages.getMessage("Framework",
                        "Message.printOnOriginals.notAllowed.text"));
                    return;
                }
                dialog = new HeaderFooterDialog(getContext(), true);
            }
            dialog.open();
        }
    }

    void showOriginalsPrinterSetup() {
        // A new settings object is built on each call and handed to the setup dialog of the
        // current edition.
        PrintSettings settings = new PrintSettings(getContext());
        PrinterSetupDialog dialog;
        if (AppConfig.getInstance().isKantonVersion()) {
            dialog = new PrintSetupDialog2(getContext().getMainFrame(), settings);
        } else {
            dialog = new PrintSetupDialog(getContext().getMainFrame(), settings);
        }
        dialog.open();
    }

    void showPlainPaperPrinterSetup() {
        BlankPaperSettings settings = new BlankPaperSettings(getContext());
        new BlankPaperSetupDialog(getContext().getMainFrame(), settings).open();
    }

    void showOptions() {
        mainModule().showOptions();
    }

    void closeMainWindow() {
        mainWindow().tryClose();
    }

    void showUsageHelp() {
        // The edition decides which help dialog opens, and false is passed to both.
        if (AppConfig.getInstance().isKantonVersion()) {
            new UsageHelpDialog(getContext(), false).open();
        } else {
            new ShortcutHelpDialog(getContext(), false).open();
        }
    }

    void showAboutDialog() {
        if (AppConfig.getInstance().isKantonVersion()) {
            new AboutDialog2(getContext()).open();
        } else {
            new AboutDialog(getContext()).open();
        }
    }

    void ignore() {
    }

    public void switchToAssistantMode() {
        mainModule().setMode((byte) 1);
    }

    public void switchToFormMode() {
        mainModule().setMode((byte) 2);
    }

    void zoomToWidth() {
        getContext().getZoom().setMode((byte) 2);
    }

    void zoomToPage() {
        getContext().getZoom().setMode((byte) 3);
    }

    public void zoomOut() {
        // Mode 0 replaces the modes 2 and 3 set by zoomToWidth and zoomToPage before the zoom
        // steps.
        getContext().getZoom().setMode((byte) 0);
        getContext().getZoom().zoomOut();
    }

    public void zoomIn() {
        getContext().getZoom().setMode((byte) 0);
        getContext().getZoom().zoomIn();
    }

    public void showNotImplemented() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                MessageBox.showMessage(Messages.getMessage("Framework",
                    "Message.ToBeDone.text"));
            }
        });
    }

    public void showGuide() {
        mainModule().showGuide();
    }

    public void openCourseListUrl() {
        String url = Messages.getMessage("Framework", "kurslisteURL.path");
        // The course list link opens only when DesktopOpener reports it available; otherwise a
        // not-ready message is shown.
        if (DesktopOpener.isUrlAvailable(url)) {
            DesktopOpener.openUrl(url);
        } else {
            MessageBox.showMessage(Messages.getMessage("Framework",
                "Kursliste.NotReady.text"));
        }
    }

    public void openSupportUrl() {
        DesktopOpener.openUrl(Messages.getResourceText("Resource",
            "supportURL.path"));
    }

    public void startRemoteSupport() {
        new IslLauncher(getContext()).launch();
    }

    public void openLogFile() {
        // Any throwable from opening the error log is shown in an exception box over the main
        // window rather than passed on.
        try {
            DesktopOpener.openFile(AppConfig.getInstance().getErrorLog());
        } catch (Throwable t) {
            MessageBox.showException(mainWindow(), "failed to show log file", t,
                true);
        }
    }

    public void openFeedbackUrl() {
        DesktopOpener.openUrl(Messages.getResourceText("Resource",
            "feedbackURL.path"));
    }

    public void openTaxOfficeUrl() {
        DesktopOpener.openUrl(Messages.getResourceText("Resource",
            "steueramtURL.path"));
    }

    /**
     * The branding's URL extension is appended only when a branding exists and the extension is not
     * blank.
     */
    public void openOnlineHelp() {
        String uri = AppRuntime.getApplication().getHelpUrl();
        if (mainModule().hasBranding()) {
            String suffix = mainModule().getBranding().getUrlExtension();
            if (StringUtils.isNotBlank(suffix)) {
                uri += suffix;
            }
        }
        DesktopOpener.openUrl(uri);
    }

    public void newFile() {
        if (AppConfig.getInstance().isShared()) {
            mainWindow().switchToHomeView();
        }
        // Unlike newDeclaration, prepareTaxData runs at once and its result is ignored. The page
        // title is set from the storage's file name either way.
        prepareTaxData();
        String fileName = mainModule().getDatabaseStorage().getFileName();
        mainModule().setTitleForPage(fileName);
    }

    public void openFile() {
        DataStorageFiles storage = mainModule().getDatabaseStorage();
        // Only a successful storage dialog updates the title and opens the declaration, and
        // openDeclaration runs that opening on a later event.
        if (storage.openWithDialog()) {
            mainModule().setTitleForPage(storage.getFileName());
            openDeclaration();
        }
    }

    public void unused() {
    }

    /**
     * Copies the declaration selected on the home page, as its copy button does.
     */
    public void copyFile() {
        if (AppConfig.getInstance().isKantonVersion()) {
            getContext().getStartupClass().doTaxDeclarationsCountSoftCheck();
        }
        // Passes the home page's selected index to the file storage.
        mainModule().getFileStorage().isReadOnlyAt(mainModule().getSelectedIndex());
    }

    /**
     * Creates an empty copy of the declaration selected on the home page, as its button does.
     */
    public void copyFileEmpty() {
        if (AppConfig.getInstance().isKantonVersion()) {
            getContext().getStartupClass().doTaxDeclarationsCountSoftCheck();
        }
        mainModule().getFileStorage().isLocked(mainModule().getSelectedIndex());
    }

    /**
     * Deletes the declaration selected on the home page after asking, as its delete button does.
     */
    public void deleteFile() {
        mainModule().getFileStorage().isLoaded(mainModule().getSelectedIndex());
    }

    /**
     * Collapses the context help view of the side bar.
     */
    public void closeHelpView() {
        // Old value false and new value true differ, so every call reaches the listeners of
        // close_help_view.
        mainModule().firePropertyChange("close_help_view", false, true);
    }

    public void placeholder() {
    }

    public void stub() {
    }

    public void noOp() {
    }

    public void toggleTreePosition() {
        mainModule().toggleTreePosition();
    }

    public void gotoPreviousStep() {
        // Like the other step and note commands below, the module call runs on a later event,
        // after the current action event has been handled.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().gotoPreviousStep();
            }
        });
    }

    public void gotoLastStep() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().gotoLastStep();
            }
        });
    }

    public void notImplemented() {
        logger.log(Level.WARNING, "not implemented!");
    }

    public void showCorrespondingForm() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().showCorrespondingForm();
            }
        });
    }

    public void gotoNextStep() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().gotoNextStep();
            }
        });
    }

    public void recalculateAll() {
        // Delegates to gotoPreviousStep, so it also runs on a later event.
        gotoPreviousStep();
    }

    public void notImplementedAlt() {
        logger.log(Level.WARNING, "not implemented!");
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Compared without regard to case.
        if (event.getPropertyName().equalsIgnoreCase("show_main_page")) {
            mainWindow().showMainView();
        }
    }

    public void insertNote() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().insertNote();
            }
        });
    }

    public void deleteNote() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().deleteNote();
            }
        });
    }

    public void openImportExport() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                ImportExportController controller = 
                    new ImportExportController(getContext(), AppConfig.getInstance().isImportExportFlag(), false);
                controller.showSourceDialog(false);
            }
        });
    }

    public void openImportExportWithOptions() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                ImportExportController controller =
                    new ImportExportController(getContext(), AppConfig.getInstance().isImportExportFlag(), true);
                controller.showSourceDialog(false);
            }
        });
    }

    public void openDataImport() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().openDataImport();
            }
        });
    }

    public void openDataExport() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().openDataExport();
            }
        });
    }

    public void checkForUpdates() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // False is passed as the module's flag for this check.
                mainModule().checkForUpdates(false);
            }
        });
    }

    public void openContextHelp() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Status and title are read when the later event runs, so they reflect the state
                // at that moment; the status becomes the header and the title the body.
                String header = mainModule().getActionsPanelBuilder().getStatus();
                String text = mainModule().getActionsPanelBuilder().getTitle();
                BaseDialog dialog;
                if (AppConfig.getInstance().isKantonVersion()) {
                    dialog = new ContextHelpWithIconDialog(mainWindow(), header, text);
                } else {
                    dialog = new ContextHelpDialog(mainWindow(), header, text);
                }
                dialog.open();
            }
        });
    }

    public void toggleTaxChecker() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // A visible checker is hidden; otherwise toggleView is called, the same call
                // resolvePrintMode uses to bring the view up.
                if (getTaxChecker().isVisibleView()) {
                    getTaxChecker().hideView();
                } else {
                    getTaxChecker().toggleView();
                }
            }
        });
    }

    public void cleanupSession() {
        finishSession();
    }

    public void resetCurrentData() {
        mainModule().checkAndRefresh();
    }

    public void syncData() {
        mainModule().showLicenseInfo();
    }

    public void updateLayout() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().showLicenseDialog();
            }
        });
    }

    public void toggleAttachments() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // An initialized manager is emptied with onEmpty, the call finishSession also
                // uses; otherwise its view is initialized.
                if (getContext().getAttachmentsManager().isInitialized()) {
                    getContext().getAttachmentsManager().onEmpty();
                } else {
                    getContext().getAttachmentsManager().initView();
                }
            }
        });
    }

    public void importXml() {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.OPEN_DIALOG);
        chooser.setAcceptAllFileFilterUsed(true);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setFileFilter(new XmlFileFilter());
        // Only an approved choice loads the file into the current tax data. The accept-all filter
        // stays available next to the XML filter.
        if (chooser.showOpenDialog(getContext().getMainFrame()) == 
            JFileChooser.APPROVE_OPTION) {
            mainModule().getCurrentTaxData().loadFile(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    public void exportCurrent() {
        mainModule().getCurrentTaxData().exportDocument();
    }

    public void createTestData(ActionEvent event) {
        try {
            mainModule().showDeclarationDialog();
        } catch (Exception qEx) {
            // Failures are shown over the event's source, so that source must be a Component or
            // the cast throws.
            MessageBox.showException((Component) event.getSource(),
                "failed to create test data", qEx, true);
        }
    }

    /**
     * @param file
     *            the pdf file in question
     */
    private static void rememberPdfDirectory(File file) {
        storePathPreference(file, "PATH_PDF_PRINTOUT");
    }

    /**
     * Stores the canonical path of the file's parent, or of the file itself when it has no parent.
     * Any failure, such as an IOException from getCanonicalPath, is dropped and the preference
     * stays as it was.
     */
    private static void storePathPreference(File file, String key) {
        try {
            File currentDir = file.getParentFile();
            if (currentDir == null) {
                currentDir = file;
            }
            String dir = currentDir.getCanonicalPath();
            AppRuntime.getAppPreferences().put(key, dir);
        } catch (Exception ex) {
            // nothing
        }
    }

    private static File getPdfDirectory() {
        return readPathPreference("PATH_PDF_PRINTOUT");
    }

    private static File readPathPreference(String key) {
        // A missing or blank entry gives null, and JFileChooser then starts in its default
        // directory.
        String dir = AppRuntime.getAppPreferences().get(key, "");
        if (StringUtils.isNotBlank(dir)) {
            return new File(dir);
        } else {
            return null;
        }
    }

    public static File chooseSaveFile(MainWindow source, String baseName) {
        PdfFileFilter filter = new PdfFileFilter();
        JFileChooser chooser = new JFileChooser();
        // The chooser starts in the last remembered PDF directory, with baseName preselected and
        // only the PDF filter offered.
        chooser.setCurrentDirectory(getPdfDirectory());
        chooser.setSelectedFile(new File(baseName));
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);
        int option = chooser.showSaveDialog(source);
        if (option == JFileChooser.APPROVE_OPTION) {
            // The chosen file gets .pdf if it lacks it, and an existing file needs confirmation.
            // Only an accepted file's directory is remembered for the next call; cancel or refusal
            // returns null.
            File file = MainWindowActions.ensureSuffix(chooser.getSelectedFile(),
                ".pdf");
            if (!MainWindowActions.confirmOverwrite(file)) {
                return null;
            }
            MainWindowActions.rememberPdfDirectory(file);
            return file;
        }
        return null;
    }

    public void openPasswordDialog(ActionEvent event) {
        // The storage's read-only state goes into the dialog. Nothing changes on cancel. Otherwise
        // a used password goes to openPath, and without one the storage is reset.
        PasswordSettingsDialog dialog = new PasswordSettingsDialog(mainWindow(),
            mainModule().getFileStorage().isReadOnly());
        dialog.open();
        if (!dialog.wasCancelled()) {
            if (dialog.isPasswordUsed()) {
                mainModule().getFileStorage().openPath(dialog.getPassword());
            } else {
                mainModule().getFileStorage().reset();
            }
        }
    }

    @Deprecated
    public void addPageFormsToList() {
        mainModule().addPageFormsToList();
    }

    public void showUtdView() {
        new UtdViewFrame(mainModule().getContext(), mainModule().getCurrentTaxData().getTreeRoot()).setVisible(true);
    }

    /** {@inheritDoc} */
    @Override
    public InstanceContext getContext() {
        return context;
    }

    public void showMissingDocuments() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                mainModule().showMissingDocuments();
            }
        });
    }

    public void addMissingDocument() {
        // pendingPath is read again when the later event runs, so a setPendingPath call in between
        // changes which path is added.
        if (StringUtils.isNotBlank(pendingPath)) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    mainModule().addMissingDocument(pendingPath);
                }
            });
        }
    }

    public void setPendingPath(String pendingPath) {
        this.pendingPath = pendingPath;
    }

    public void showDuplexPrinterSetup() {
        // Can be called from any thread. Off the event thread it calls itself through
        // invokeAndWait and blocks until the dialog closes. An interruption or an exception thrown
        // by the dialog is logged, not passed on.
        if (SwingUtilities.isEventDispatchThread()) {
            PrintSettings settings = new PrintSettings(getContext());
            PrintSettingsDialog dialog;
            if (AppConfig.getInstance().isKantonVersion()) {
                dialog = new DuplexA3Dialog(getContext().getMainFrame(), settings);
            } else {
                dialog = new PrinterDialog(getContext().getMainFrame(), settings);
            }
            dialog.open();
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        showDuplexPrinterSetup();
                    }
                });
            } catch (Exception ex) {
                logger.log(Level.WARNING, "unexpected", ex);
            }
        }
    }

    void printOriginalsDuplexA3() {
        // Only plain Print continues, and cancelling the duplex A3 dialog ends the command.
        if (resolvePrintMode() == PrintMode.Print) {
            PrintDuplexA3Dialog duplexA3Dialog = new PrintDuplexA3Dialog(getContext());
            duplexA3Dialog.open();
            if (!duplexA3Dialog.wasCancelled()) {
                final boolean printOthers = duplexA3Dialog.isPrintOthers();
                final boolean flipPages = duplexA3Dialog.isQuestionEnabled();
                final PrintSettings printSettings = duplexA3Dialog.getSettings();
                final PrintSectionWithOrientation[] sections = duplexA3Dialog.checkSizes();
                final PrintSection supplement = duplexA3Dialog.getUsableScreenArea();
                // All choices are read into final locals before initDialog runs on the dialog, and
                // the work below uses only these locals.
                duplexA3Dialog.initDialog();
                final PrintManager printer = new PrintManager(mainModule().getCurrentTaxData(),
                    false, true);
                // One options dialog is shown per page of every section, with 1-based page
                // numbers. A cancelled dialog ends the whole method before anything is printed.
                if (flipPages) {
                    for (PrintSectionWithOrientation section : sections) {
                        String formName = section.getName();
                        String tempName = section.getLabel();
                        for (int j = 0; j < section.getPageCount(); j += 1) {
                            PagePrintOptionsDialog optionsDialog;
                            if (AppConfig.getInstance().isKantonVersion()) {
                                optionsDialog = new PlainSaveAndPrintDialog(
                                    getContext().getMainFrame(), printSettings,
                                    formName, tempName, (j + 1));
                            } else {
                                optionsDialog = new SaveAndPrintDialog(
                                    getContext().getMainFrame(), printSettings,
                                    formName, tempName, (j + 1));
                            }
                            optionsDialog.open();
                            if (optionsDialog.wasCancelled()) {
                                return;
                            }
                        }
                    }
                }
                // The batch prints inside a progress frame: first with false, then, when other
                // forms are wanted, again with true. Supplement pages follow through a separate
                // manager, only if the dialog returned them.
                new FrameProgressWait(getContext().getMainFrame()) {
                    @Override
                    protected void doWork() {
                        printer.printBatchOriginals(printSettings, sections, false);
                        if (printOthers) {
                            printer.printBatchOriginals(printSettings, sections,
                                true);
                            if (supplement != null) {
                                (new PrintManager(mainModule().getCurrentTaxData(), true,
                                    true)).printSupplementPages(supplement);
                            }
                        }
                    }
                }.showAndWait();
            }
        }
    }

    public void showOverviewDialog() {
        mainModule().showOverviewDialog();
    }

    public void clearPageValues() {
        mainModule().clearPageValues();
    }

    public void focusActive() {
        // A set target that is not active is refreshed and, if it is a Swing component, asked for
        // focus in its window. With no target, or an active one, a calculator without rounding
        // opens with only a close button and is disposed when open returns.
        if (focusTarget != null && !focusTarget.isActive()) {
            focusTarget.refresh();
            if (focusTarget instanceof JComponent) {
                ((JComponent) focusTarget).requestFocusInWindow();
            }
        } else {
            DialogControl dialog = getContext()
                .getInlineCalulator(RoundingType.NOT_ROUND.getId(), "");
            dialog.setCloseButtonOnly(true);
            dialog.open();
            dialog.dispose();
        }
    }

    public void setFocusTarget(Updatable focusTarget) {
        this.focusTarget = focusTarget;
    }

    public void setActiveUpdatable(Updatable focusTarget) {
        // Same effect as setFocusTarget.
        setFocusTarget(focusTarget);
    }

    public void process(AbstractPrintDialog printDialog) {
        // Same path as printJob, for callers that hold only the dialog.
        printJob(printDialog);
    }

    public void exportSkipByPrintSettings(ActionEvent event) {
        new SkipByPrintSettings().exportToFile(mainModule().getCurrentTaxData());
    }

    public void exportImportInfo(ActionEvent event) {
        // Writes import_info.xml into UPD_META under the base directory, creating the folder if
        // needed. Success shows the file's path, and any exception is shown over the main frame.
        DataTransferHandler handler = context.getMainModule().getCurrentTaxData().getCaseState();
        try {
            File upload = new File(AppConfig.getInstance().getBaseDir(), "UPD_META");
            upload.mkdirs();
            File file = new File(upload, "import_info.xml");
            handler.exportTo(file, AppConfig.getInstance().getModuleCode());
            MessageBox.showInformation("File has been successfully created.\n" + file.getAbsolutePath());
        } catch (Exception ex) {
            MessageBox.showException(context.getMainFrame(), "Failed to create file.", ex, true);
        }
    }

    @Override
    public void dispose() {
        // After this, every method that reaches the context through getContext or mainModule finds
        // none.
        focusTarget = null;
        context = null;
    }
}
