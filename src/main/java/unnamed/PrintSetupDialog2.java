package unnamed;

import javax.swing.JFrame;

/**
 * The printer setup dialog of the canton edition.
 */
public class PrintSetupDialog2 extends PrintSetupDialog {

    public PrintSetupDialog2(final JFrame parent, final PrintSettings model) {
        super(parent, model);
    }

    public PrintSetupDialog2(final BaseDialog parent, final PrintSettings model) {
        super(parent, model);
    }
}
