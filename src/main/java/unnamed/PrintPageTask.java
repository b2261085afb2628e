/*
 * Wait-dialog task whose doWork prints one page by calling printSelectedPage on the
 * PrintOriginalsDialog it was created for.
 */
package unnamed;

import javax.swing.JDialog;

class PrintPageTask extends DialogProgressWait {
    private int page;
    final PrintOriginalsDialog originalsDialog;

    public PrintPageTask(PrintOriginalsDialog originalsDialog, JDialog dialog, int page) {
        super(dialog);
        this.originalsDialog = originalsDialog;
        this.page = page;
    }

    @Override
    protected void doWork() {
        originalsDialog.printSelectedPage(page);
    }

}
