package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.Worker;
import com.beltavia.app.tool.AppRuntime;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;

/**
 * A quick abstract dialog
 * to show some busy information.
 *
 */
public abstract class WaitDialog extends BaseDialog {

    private static final Logger logger = Logger.getLogger(WaitDialog.class.getName());

    private JProgressBar progressBar;

	private JPanel contentPanel;
	private JPanel dialogPanel;
	private IndicatorLabel statusLabel;
	private JProgressBar busyBar;
	private JPanel progressPanel;

	/**
	 * The dialog builds its components and starts runTask on a background worker while still in
	 * the constructor. A null progress hides the optional progress area.
	 */
	public WaitDialog(JFrame owner, JProgressBar progress) {
		super(owner);
        initDialog(progress);
	}

    public WaitDialog(JDialog owner, JProgressBar progress) {
        super(owner);
        initDialog(progress);
    }

    /**
     * The order matters: components must exist before they are configured, and the worker starts
     * last so runTask never sees a half-built dialog.
     */
    private void initDialog(JProgressBar progress) {
        // save local reference to the progress bar
        this.progressBar = progress;

        // close app splash screen
        AppRuntime.closeSplash();

        // build components
        checkSizes();

        // initialize internal state
		setUndecorated(true);
		setCloseAllowed(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // initialize components
		statusLabel.setText(localize("PleaseWait"));
		busyBar.setIndeterminate(true);

        // add progress bar, if any
        if (progressBar != null) {
            // A caller-supplied bar fills the center of the progress panel and can be updated from
            // runTask through getProgressBar.
            progressPanel.add(progressBar, BorderLayout.CENTER);
        } else {
            progressPanel.setVisible(false);
        }

        // runTask starts here, from the constructor, so a subclass's own fields may still be unset
        // when runTask first runs.
        startTask();
    }

    public JProgressBar getProgressBar() {
        return progressBar;
    }

	@Override
	protected Border createBorder() {
		// we use a custom empty panel here
		return null;
	}

	@Override
	public JComponent createMainPanel() {
		return contentPanel;
	}

    protected static String localize(String suffix) {
        return Messages.getString("Framework", "dlgDoAndWait." + suffix + ".text");
    }

    private void startTask() {
        new Worker() {
            @Override
            public Object construct() {
                // wait until this component has got its correct
                // size and position
                waitForResize();
                // runTask runs on the worker thread, not the event thread, so any Swing update it
                // makes must be handed back to the event thread.
                runTask();
                return null;
            }

            @Override
            public void finished() {
                // finished() is called once construct() returns, so the dialog closes by itself;
                // setCloseAllowed(false) above keeps the user from closing it earlier.
                accept();
            }
        }.start(Thread.MIN_PRIORITY);
    }

    /**
     * Implemented by subclasses with the long-running work. The dialog stays open until this
     * returns.
     */
    protected abstract void runTask();

	/**
	 * Creates and lays out every control. It must run before any field is used, since they are all
	 * null until then.
	 */
	private void checkSizes() {
		// initialize all controls
		contentPanel = new JPanel();
		dialogPanel = new JPanel();
		statusLabel = new IndicatorLabel();
		busyBar = new JProgressBar();
        progressPanel = new JPanel();

		// this variable is used to place
		// the controls in the layout cells
		CellConstraints cc = new CellConstraints();

		// build layout
		contentPanel.setLayout(new FormLayout(
			"[250px,default]:grow", // columns: at least 250px, grow
			"fill:default:grow")); // rows

		dialogPanel.setBorder(new CompoundBorder(
			LineBorder.createBlackLineBorder(),
			Borders.DLU7_BORDER));
		dialogPanel.setBackground(Color.white);
		// Rows 3, 5 and 7 hold label, busy bar and progress panel; the growing first and last rows
		// keep them vertically centered.
		dialogPanel.setLayout(new FormLayout(
			"default:grow", // columns
			"default:grow, $lgap, fill:default, $lgap, default, $lgap, fill:default, $lgap, default:grow")); // rows

		statusLabel.setText("[statusLabel]");
		statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
		dialogPanel.add(statusLabel, cc.xy(1, 3));
		dialogPanel.add(busyBar, cc.xy(1, 5));

        // progress panel, for optional content
        progressPanel.setOpaque(false);
        progressPanel.setLayout(new BorderLayout());
        dialogPanel.add(progressPanel, cc.xy(1, 7));

		contentPanel.add(dialogPanel, cc.xy(1, 1));
	}
}
