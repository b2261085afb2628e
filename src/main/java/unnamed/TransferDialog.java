/*
 * Base for the data transfer wizard. It owns the back and forward buttons, a transfer page and a
 * status page built for the main module's current tax data, and a content panel that shows one
 * step at a time. Clicks and the forward and back methods all turn into command events for
 * actionPerformed, which checks the current step and then switches pages, dismisses the dialog or
 * passes the event to the step. Subclasses lay out the dialog and supply the step view, onCommit
 * and onPageShown. showPage must run before any navigation.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class TransferDialog extends BaseDialog implements ActionListener {
	private static final Logger logger = Logger.getLogger(TransferDialog.class.getName());

	private MainModule mainModule;
	private JComponent contentPanel;
	private JComponent currentView;
	private StepStatus transferPage;
	private TransferStepPanel statusPage;
	private JButton forwardButton;
	private JButton backButton;
	/**
	 * Null until the first showPage; actionPerformed dereferences it.
	 */
	private Step currentPage;
	private AbstractTaxData document;

	/**
	 * document is read before initComponents because both pages are built with it.
	 */
	public TransferDialog(MainModule mainModule) {
		super(mainModule.getContext().getMainFrame());
		setTitle(getDialogTitle());
		this.mainModule = mainModule;
		
		document = this.mainModule.getCurrentTaxData();

		this.initComponents();
	}

	private void initComponents() {
		// setup the navigation buttons
		createBackButton("Back");
		createForwardButton("Forward");

		// setup the pages
		transferPage = new StepStatus(this, document);
		statusPage = new TransferStepPanel(this, document);

		// setup the content panel
		contentPanel = new JPanel(new BorderLayout());
	}

	protected final StepStatus getTransferPage() { return transferPage; }

	protected final TransferStepPanel getStatusPage() { return statusPage; }

	protected final JComponent getContentPanel() { return this.contentPanel; }

	/**
	 * A non-blank allowed host H appends " (test 'H')" to the translated title.
	 */
	protected final String getDialogTitle() {
		String title = translate("DialogTitle");
		String host = AppConfig.getInstance().getAllowedHost();
		if (StringUtils.isNotBlank(host))
		{
			title = title + " (test '" + host + "')";
		}
		return title;
	}

	/**
	 * currentPage is set first, so configureButtons and the subclass hook see the new step;
	 * onRefresh runs last, after the view is in place.
	 */
	protected void showPage(final Step step) {
		currentPage = step;
		currentPage.configureButtons();
		setContentView(step);
		this.onPageShown(step);

		currentPage.onRefresh();
	}

	/**
	 * Only one view sits in the centre at a time: the previous one is removed before the new one
	 * is added and the panel is laid out again.
	 */
	protected void setContentView(Step step) {
		if (currentView != null) contentPanel.remove(currentView);
		currentView = createContentView(step);
		contentPanel.add(currentView, BorderLayout.CENTER);
		contentPanel.revalidate();

		invalidate();
		repaint();
	}

	protected abstract JComponent createContentView(Step step);

	/**
	 * Focus is requested later on the event thread, after any events already queued, not at once.
	 */
	private void clearEscapeBindings(final JComponent component) {
		// request the focus for the component once the pending events are processed
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				component.requestFocusInWindow();
			}
		});
	}

	/**
	 * Compares by identity; any other step gives -1.
	 */
	protected int indexOfPage(Step step) {
		if (step == transferPage) return 0;
		if (step == statusPage) return 1;
		return -1;
	}

	/**
	 * First gate: back needs isReady and forward needs canGoForward, otherwise the event is
	 * dropped. Next, by step type, STATUS and FEEDBACK pages close the dialog or switch pages, and
	 * a TRANSFER page may close on forward. Example: on a complete, non-optional transfer page
	 * with receipts enabled and isSkippable false, forward does not close and falls through to
	 * onEnter.
	 */
	public void actionPerformed(ActionEvent event) {
		if (isBackEvent(event)) {
			if (!currentPage.isReady()) return;
		} else if (isForwardEvent(event)) {
			if (!currentPage.canGoForward()) return;
		}

		// status page: back closes the dialog, forward shows the status page
		if (currentPage.getType() == StepType.STATUS) {
			if (isBackEvent(event)) {
				dismiss();
			} else if (isForwardEvent(event)) {
				showPage(statusPage);
			}
			return;
		}

		// transfer page: forward closes the dialog once the page allows it
		if (currentPage.getType() == StepType.TRANSFER) {
			if (isBackEvent(event)) {
				currentPage.onLeave();
				showPage(transferPage);
				return;
			}

			if (isForwardEvent(event)) {
				boolean dismiss = false;
				// Assumes every TRANSFER step implements Validatable; if one does not, this cast
				// throws.
				Validatable validatable = ((Validatable)currentPage);
				if (validatable.isOptional()) {
					dismiss = true;
				}
				else if (validatable.isComplete()) {
					if (AppConfig.getInstance().isReceiptEnabled()) {
						dismiss = validatable.isSkippable();
					}
					else {
						dismiss = true;
					}
				}
				if (dismiss) {
					dismiss();
					return;
				}
			}
		}

		// feedback page
		if (currentPage.getType() == StepType.FEEDBACK) {
			if (isBackEvent(event)) {
				showPage(transferPage);
				return;
			} else if (isForwardEvent(event)) {
				dismiss();
				return;
			}
		}

		// otherwise trigger the corresponding event
		if (isBackEvent(event)) {
			currentPage.onLeave();
		} else if (isForwardEvent(event)) {
			currentPage.onEnter();
		}
	}

	/**
	 * Uses document, so it must not run after dispose has cleared it.
	 */
	public void dismiss() {
		document.getContext().getNavigator().reset();
		document.getContext().getNavigator().reloadCurrent();

		// run the garbage collection
		AppRuntime.collectGarbage();

		super.dismiss();
	}

	private boolean isBackEvent(ActionEvent e) { return e.getActionCommand().equals("CMD_BACK"); }

	private boolean isForwardEvent(ActionEvent e) { return e.getActionCommand().equals("CMD_FORWARD"); }

	protected String translate(String key) {
		return Messages.getText("Framework", "eFiling.DlgDataTransfer." + key + ".text");
	}

	/**
	 * Only a non-null, error-free result stamps the document with its timestamp and receipt and
	 * stores a snapshot, and document must then be a TaxDataSource. onCommit runs and the result
	 * goes to the status page in every case, null included.
	 */
	public void finishTransfer() {
		final TransferResult transferResult = statusPage.getTransferJob();	
		if (transferResult != null && !transferResult.isError()) {
			DatedNamed document = ((TaxDataSource)this.document).getDocument();
			document.setDate(transferResult.getTimestamp());
			document.setName(transferResult.getReceipt());
			this.document.getSnapshots().add((TaxDataSource)this.document, false);
			mainModule.setDeclaration(mainModule.getDeclaration());
			mainModule.checkForChanges();
		}

		this.onCommit();
		statusPage.setTransferJob(transferResult);
	}

	// hook for customizing the buttons
	public void setupButton(JButton button) {
		if (AppConfig.getInstance().isKantonVersion()) {
			button.setFont(button.getFont().deriveFont(Font.BOLD));
		}
		// After the optional bold font when isKantonVersion is set, the button becomes the default
		// and gets a queued focus request.
		setDefaultButton(button);
		clearEscapeBindings(button);
	}

	protected abstract void onCommit();

	/**
	 * Called when a page is shown.
	 */
	protected abstract void onPageShown(Step step);

	/**
	 * The listener calls forward(), so a click and a programmatic forward take the same path
	 * through actionPerformed.
	 */
	protected void createForwardButton(String title) {
		if (AppConfig.getInstance().isKantonVersion()) {
			forwardButton = new JButton(title);
			forwardButton.setOpaque(false);
		} else {
			forwardButton = new ActionButton();
			forwardButton.setText(title);
			((ActionButton) forwardButton).setStyle(ButtonStyle.PRIMARY);
		}
		forwardButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				forward();
			}
		});
	}

	protected void createBackButton(String title) {
		if (AppConfig.getInstance().isKantonVersion()) {
			backButton = new JButton(title);
			backButton.setOpaque(false);
		} else {
			backButton = new ActionButton();
			backButton.setText(title);
		}
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				back();
			}
		});
	}

	public final JButton getForwardButton() { return this.forwardButton; }

	public final JButton getBackButton() { return this.backButton; }

	public final void forward() {
		// actionPerformed reads only the command string, not the event id.
		actionPerformed(new ActionEvent(TransferDialog.this, 1, "CMD_FORWARD"));
	}

	public final void back() {
		actionPerformed(new ActionEvent(TransferDialog.this, 2, "CMD_BACK"));
	}

	public void setForwardText(String text) {
		forwardButton.setText(text);
	}

	public void setBackText(String text) {
		backButton.setText(text);
	}

	// dismantling
	public void dispose() {
		// Afterwards the pages, document and current step are null, so navigation, dismiss and
		// finishTransfer can no longer run.
		if (transferPage != null) {
			transferPage.dispose();
			transferPage = null;
		}
		if (statusPage != null) {
			statusPage.dispose();
			statusPage = null;
		}

		mainModule = null;
		document = null;
		currentPage = null;
		currentView = null;
		super.dispose();
	}

	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Enforces a minimum of 800x600: a natural size of 640x700 becomes 800x700.
		return new Dimension(Math.max(800, size.width), Math.max(600, size.height));
	}
}
