/*
 * Builds a PrintSection from the dialog's current choices while a progress frame is shown. doWork
 * stores the section in printedTask, and runAndClose hands it back until clearResult drops it.
 */
package unnamed;

import java.util.Locale;

/*
 * <code>PrintTask</code> collects the selected forms and attachments
 * into a print section.
 */
class PrintTask extends FrameProgressWait {
    protected PrintSection printedTask; // save the result for later retrieval
    final AbstractPrintDialog dialog;
    public PrintTask(AbstractPrintDialog dialog) {
        super(dialog.getContext().getMainFrame());
        this.dialog = dialog;
    }

    /**
     * The locale is set only outside isKantonVersion builds, with the alternative box checked
     * first. Forms are skipped in attachments mode, and an A3 print selects all rows and reorders
     * the pages. Attachments are added when enabled and requested.
     */
    @Override
    protected void doWork() {
        PrintSection printTask = new PrintSection();
        if (AppConfig.getInstance().isNotKantonVersion()) {
            if (dialog.alternativeLanguageBox != null && dialog.alternativeLanguageBox.isSelected()) {
                Locale alternativeLocale = dialog.alternativeLocale();
                printTask.setLocale(alternativeLocale);
                AbstractPrintDialog.LOG.info("Attention. Alternatival language is set: "+alternativeLocale);
            } else if (dialog.secondLanguageBox != null && dialog.secondLanguageBox.isSelected()) {
                Locale alternativeLocale = dialog.secondLocale();
                printTask.setLocale(alternativeLocale);
                AbstractPrintDialog.LOG.info("Attention. Alternatival language is set: "+alternativeLocale);
            }
        }
        
        if (!dialog.attachmentsPrinted) {
            if (dialog.isPrintA3())
                dialog.printAllModel.selectAllRows();
            dialog.printAllModel.printAll(printTask);
            if (dialog.isPrintA3()) PrintUtils.applyPageOrders(printTask);
        }
        if (dialog.isAttachmentsEnabled() && dialog.printAttachments)
            dialog.attachmentsModel.addAllTo(printTask);

        dialog.getContext().getMainModule().refreshTree();
        printedTask = printTask;
    }
    
    public PrintSection runAndClose() {
        return printedTask;
    }

    public void clearResult() {
        printedTask = null;
    }
}
