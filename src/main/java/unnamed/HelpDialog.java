/*
 * Shows a help text for one topic in a text area with a single close button. Subclasses create the
 * panel, text area and button, and the constructor calls initDialog and initActions before using
 * them. Closing goes through cancel, and afterwards only the topic can be read back, through
 * getTopic.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public abstract class HelpDialog extends BaseDialog {

	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(HelpDialog.class.getName());

	private String topic;

	private String body;

	@Override
	protected final Border createBorder() {
		return null;
	}

	public HelpDialog(JFrame frame, String topic, String body) {
		super(frame);
		this.topic = topic;
		this.body = body;
		initDialog();
		initActions();
		setTitle(loadText("Title"));
		getUsableScreenArea().setText(this.body);
		// Moving the caret to 0 keeps the view at the start of the text rather than wherever
		// setText left it.
		getUsableScreenArea().setCaretPosition(0);
		// The font is a fresh JLabel's default font at 12 points, so the help text matches
		// ordinary label text.
		getUsableScreenArea().setFont(new JLabel().getFont().deriveFont(12.0f));
		getUsableScreenArea().setOpaque(false);
		getCloseButton().setText(loadText("btnClose"));
		setDefaultButton(getCloseButton());
		// Focus goes to the close button only once the window has opened, rather than in the
		// constructor, before the window is shown.
		addWindowListener(new WindowAdapter() {
			/**
			 * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
			 */
			@Override
			public void windowOpened(WindowEvent e) {
				getCloseButton().requestFocusInWindow();
			}
		});
		setPreferredSize(new Dimension(600, 450));
	}

	protected abstract void initDialog();

	@Override
	public final JComponent createMainPanel() {
		return checkSizes();
	}

	protected final String loadText(String key) {
		return Messages.getMessage("Framework", "dlgContextHelp." + key + ".text");
	}

	protected abstract JTextArea getUsableScreenArea();

	protected abstract JButton getCloseButton();

	protected abstract JPanel checkSizes();

	protected final void onClose() {
		cancel();
	}

	protected abstract void initActions();

	/**
	 * return the topic
	 * 
	 * @return the topic
	 */
	public String getTopic() {
		return topic;
	}
}
