package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Shows a modal splash panel until the operation completes.
 * 
 */
public abstract class DialogProgressWait extends JDialog {

	private static final Logger logger = Logger.getLogger(DialogProgressWait.class.getName());

	private JDialog owner;
	private SplashPanel blocker;

	ResizeLatch busy; // the shared synchronization tool

	/**
	 * Constructs a new instance with the specified owner.
	 * 
	 * @param owner
	 *            the owner dialog
	 */
	public DialogProgressWait(JDialog owner) {
		super(owner);
		this.owner = owner;
		// common adjustments
		this.setModal(true);
		this.setUndecorated(true);
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// match the owner dialog
		Container content = this.owner.getContentPane();
		this.setSize(content.getSize());
		Point loc = content.getLocation();
		// getLocation is relative to the parent, so it is converted to screen coordinates for
		// placing a top-level window.
		SwingUtilities.convertPointToScreen(loc, content.getParent());
		this.setLocation(loc);
		blocker = new SplashPanel(content);
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(blocker, BorderLayout.CENTER);
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				// busy is created in showAndWait, so this dialog must not be shown any other way.
				busy.signalShown();
			}
		});
	}

	/**
	 * Does the work.
	 */
	protected abstract void doWork();

	/**
	 * Shows the waiting dialog and waits for end of work.
	 */
	public void showAndWait() {
		this.busy = new ResizeLatch();
		Thread t = new Thread() {
			public void run() {
				runAndClose();
			}
		};
		t.setName("Do-And-Wait");
		t.start();
		blocker.reveal();
		this.setVisible(true);
		blocker.conceal();
	}

	/**
	 * The worker waits until the dialog is actually shown, so the hide in finally cannot run
	 * before the show and leave the modal dialog open. Any exception from doWork is logged and
	 * swallowed.
	 */
	private void runAndClose() {
		try {
			// make sure that this dialog is visible
			busy.awaitRelease();
			// do the work
			doWork();
		} catch (Exception ex) {
			// log this major blockers
			logger.log(Level.WARNING, "unexpected", ex);
		} finally {
			// close this dialog
			setVisible(false);
		}
	}

}
