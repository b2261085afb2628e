package unnamed;

import com.jgoodies.splash.Splash;
import com.jgoodies.splash.SplashProvider;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Shows a modal splash panel until the operation completes.
 * 
 */
public abstract class FrameProgressWait extends JDialog {

	private static final Logger logger = Logger.getLogger(FrameProgressWait.class.getName());

	private SplashPanel blocker;

	ResizeLatch busy; // the shared synchronization tool

	/**
	 * Constructs a new instance with the specified owner.
	 * 
	 * @param owner
	 *            the owner frame
	 */
	public FrameProgressWait(Window owner) {
		super(resolveOwner(owner));
		// common adjustments
		this.setModal(true);
		this.setUndecorated(true);
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// match the owner frame if it is showing, else center on screen
		if (AppConfig.isUninitialized() || !AppConfig.getInstance().isAk()) {
			// Without a resolved owner the dialog gets a shared hidden Frame, which is not a JFrame.
			JFrame ownerFrame = getOwner() instanceof JFrame ? (JFrame) getOwner() : null;
			if (ownerFrame != null && ownerFrame.isShowing()) {
				Container content = ownerFrame.getContentPane();
				// The content pane is made visible before getLocationOnScreen, which throws for a
				// component that is not showing.
				if (!content.isShowing()) {
					content.setVisible(true);
				}
				this.setSize(content.getSize());
				this.setLocation(content.getLocationOnScreen());
				blocker = new SplashPanel(content);
			} else {
				// Without a showing owner, a 70x70 splash is centered on the screen.
				this.setSize(70, 70);
				this.setLocationRelativeTo(null);
				blocker = new SplashPanel(null);
			}
			this.getContentPane().setLayout(new BorderLayout());
			this.getContentPane().add(blocker, BorderLayout.CENTER);
		}
		// configure show signals
		this.busy = new ResizeLatch();
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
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
		// begin the work in a separate thread
		Thread t = new Thread() {
			public void run() {
				runAndClose();
			}
		};
		t.setName("Do-And-Wait");
		t.start();
		// depending on configuration show the waiting dialog
		if (AppConfig.isUninitialized() || !AppConfig.getInstance().isAk()) {
			blocker.reveal();
		}
		this.setVisible(true);
	}

	/**
	 * The splash is concealed and the dialog hidden before onFinished, so the hook always runs
	 * after the dialog is gone, even when doWork failed.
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
			if (AppConfig.isUninitialized() || !AppConfig.getInstance().isAk()) {
				blocker.conceal();
			}
			setVisible(false);
			// call the hook method
			onFinished();
		}
	}

	/**
	 * Hook method called after the work is performed and the dialog has been
	 * hidden.
	 */
	protected void onFinished() {
		// this is a hook method for subclasses
	}

	/**
	 * Returns the owner when it is a showing JFrame. Otherwise it returns the splash provider's
	 * frame when the configuration is initialized and not shared, or else the given frame or null.
	 * Lookup failures are logged and leave the result unchanged.
	 */
	private static JFrame resolveOwner(Window owner) {
		JFrame frame = null;
		if (owner instanceof JFrame) {
			frame = (JFrame) owner;
		}
		try {
			// fall back to the splash frame if no owner frame is showing
			if (frame == null || !frame.isShowing()) {
				if (!AppConfig.isUninitialized() && AppConfig.getInstance().isNotShared()) {
					SplashProvider provider = Splash.getProvider();
					if (provider instanceof FrameSplashProvider) {
						frame = ((FrameSplashProvider) provider).getFrame();
					}
				}
			}
		} catch (Exception ex) {
			// log this major blockers
			logger.log(Level.WARNING, "unexpected", ex);
		}
		return frame;
	}
}
