/*
 * Shows a yes/no confirmation whose button captions and message come from the
 * "DlgConfirmSteTypeSelection" message keys. Subclasses build the components, and the constructor
 * calls their hooks in a fixed order before filling the texts. onYes and onNo end the dialog as
 * accepted or cancelled.
 */
package unnamed;

import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.border.Border;

public abstract class ConfirmDialog extends BaseDialog {

	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(ConfirmDialog.class.getName());

	@Override
	protected Border createBorder() {
		return null;
	}

	public ConfirmDialog(JFrame frame) {
		super(frame);
		initDialog();
		initActions();
		getUsableScreenArea().setText(loadText("ButtonYes"));
		getNoButton().setText(loadText("ButtonNo"));
		// The "MessageFile" text is trimmed, prefixed with the package prefix and loaded as a
		// resource, and its content becomes the text pane's text.
		String message = IconLoader.loadResourceText(AppConfig.getComPackagePrefix() + loadText("MessageFile").trim());
		checkSizes().setText(message);
		setPreferredSize(new Dimension(600, 400));
	}

	protected abstract void initDialog();

	protected abstract JTextPane checkSizes();

	protected abstract JButton getUsableScreenArea();

	protected abstract JButton getNoButton();

	protected abstract void initActions();

	protected final String loadText(String text) {
		return Messages.getMessageText("Framework", "DlgConfirmSteTypeSelection." + text + ".text");
	}

	protected final void onYes() {
		accept();
	}

	protected final void onNo() {
		cancel();
	}

}
