/*
 * Lists the snapshots of the current tax data in a SnapshotTable and acts on the selected row. The
 * receipt button makes it the current snapshot, calls the RefreshListener and exports it as PDF.
 * The declaration button prints it. Both then cancel a BaseDialog parent and dismiss this dialog.
 * The delete button removes the snapshot after a confirmation. Every snapshot lookup goes through
 * context. Snapshots that are not cached are restored behind a modal LoadingDialog before use.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SnapshotDialog 
extends BaseDialog 
implements ActionListener, ListSelectionListener {

	private static final Logger logger = Logger
			.getLogger(SnapshotDialog.class.getName());

	/**
	 * Source of the current tax data; every snapshot lookup reads through it, so it must stay set
	 * until dispose.
	 */
	private InstanceContext context;
	/**
	 * Stays null when the JFrame constructor is used, which is why removeSelected checks it before
	 * calling.
	 */
	private RefreshListener listener;
	private JButton openReceiptButton, openDeclarationButton, deleteButton;
	SnapshotTable table;

	public SnapshotDialog(JFrame parent, InstanceContext context) {
		super(parent);
		this.context = context;
		init();
	}

	public SnapshotDialog(JDialog parent, InstanceContext context,
			RefreshListener listener) {
		super(parent);
		this.context = context;
		this.listener = listener;
		init();
	}

	/**
	 * Runs in both constructors after super, so the table and buttons exist before any layout
	 * method reads them.
	 */
	private void init() {

		if (AppConfig.getInstance().isKantonVersion()) {
			setTitle(lookupText("Dialog.Title"));
		} else {
			setTitle(AppRuntime.getApplication().getTitle());
		}
		
		buildTable();
	}

	/**
	 * Wraps the key as "eFiling.StepStatus.<key>.text" in the "Framework" bundle, the same scheme
	 * SnapshotTableModel uses for its headers.
	 */
	private String lookupText(String key) {
		return Messages.getText("Framework", "eFiling.StepStatus." + key + ".text");
	}

	/**
	 * The references are cleared after super.dispose, so no method that reaches initDialog may run
	 * after this.
	 */
	@Override
	public void dispose() {
		super.dispose();
		listener = null;
		context = null;
	}

	@Override
	protected Border createBorder() {
		return null;
	}

	/**
	 * Looked up again on every call instead of being kept in a field.
	 */
	private AbstractTaxData initDialog() {
		return context.getMainModule().getCurrentTaxData();
	}

	/**
	 * Table rows index this list directly: row n of the table is snapshot n of the list.
	 */
	private final SnapshotsManager checkSizes() {
		return initDialog().getSnapshots();
	}

	/**
	 * True as soon as one snapshot exists; updateButtons uses it to decide visibility.
	 */
	private boolean getUsableScreenArea() {
		return checkSizes().size() > 0;
	}

	/**
	 * The selection listener is registered here so that valueChanged can keep the buttons' enabled
	 * state in step with the table.
	 */
	private void buildTable() {
		table = new SnapshotTable(initDialog());
		table.getSelectionModel().addListSelectionListener(this);

		openReceiptButton = new JButton(lookupText("Dialog.OpenReceipt"));
		openReceiptButton.setOpaque(false);
		openReceiptButton.addActionListener(this);

		openDeclarationButton = new JButton(
				lookupText("Dialog.OpenDeclaration"));
		openDeclarationButton.setOpaque(false);
		openDeclarationButton.addActionListener(this);

		deleteButton = new JButton(lookupText("Dialog.DeleteSnapshot"));
		deleteButton.setOpaque(false);
		deleteButton.addActionListener(this);
		deleteButton.setVisible(AppConfig.getInstance().isDevMode());

		updateButtons();
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		updateButtons();
	}

	/**
	 * Visibility follows whether any snapshot exists, and the delete button also needs flag two.
	 * The enabled state follows the selection. Example: with an empty list all three buttons are
	 * hidden. With two snapshots and no row selected they show but stay disabled.
	 */
	private void updateButtons() {
		openReceiptButton.setVisible(getUsableScreenArea());
		openDeclarationButton.setVisible(getUsableScreenArea());
		deleteButton.setVisible(getUsableScreenArea()
				&& Settings.getInstance().isFlagTwo());
		boolean selected = table.getSelectedRow() != -1;
		openReceiptButton.setEnabled(selected);
		openDeclarationButton.setEnabled(selected);
		deleteButton.setEnabled(selected);
	}

	/**
	 * In each open branch the snapshot is handled first, then the parent is cancelled, then this
	 * dialog closes. The selected row is therefore read while the table is still live.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == openReceiptButton) {
			removeSelected();
			notifyParent();
			dismiss();
		} else if (e.getSource() == openDeclarationButton) {
			showDeclaration();
			notifyParent();
			dismiss();
		} else if (e.getSource() == deleteButton) {
			deleteSnapshot();
		}
	}

	private void notifyParent() {
		if (getParent() instanceof BaseDialog) {
			((BaseDialog) getParent()).cancel();
		}
	}

	private void showDeclaration() {
		int row = table.getSelectedRow();
		if (row != -1) {
			// Passes null as the first argument to PrintUtils together with the restored document.
			AbstractTaxData taxData = loadDocument(checkSizes().get(row));
			PrintUtils.printFormDocument(null, taxData);
		}
	}

	private void deleteSnapshot() {
		int row = table.getSelectedRow();
		// The manager entry is removed only when a row is selected and the user answers yes.
		if (row != -1 && confirmDelete()) {
			TaxDataSnapshot data = checkSizes().remove(row);
			if (data != null) {
				AbstractTaxData taxData = loadDocument(data);
				if (taxData != null) {
					// The removed snapshot is still restored so that its instance id can be passed
					// to findFormInList.
					initDialog().getContext().getMainModule()
							.findFormInList(taxData.getInstanceId());
				}
				// selectLastRow runs before reload, so reload restores that row. Example: three
				// snapshots, delete row 1; two remain, row 1 is selected and stays selected. If
				// none remain, reload sees zero rows and clears the selection.
				table.selectLastRow();
				table.reload();
			}
		}
	}

	/**
	 * Returns null for a null snapshot. A cached snapshot is restored directly. Otherwise a modal
	 * LoadingDialog restores it. The result is read before dispose because LoadingDialog.dispose
	 * clears its document field.
	 */
	private AbstractTaxData loadDocument(final TaxDataSnapshot data) {
		if (data != null) {
			if (data.isCached()) {
				return data.getRestoredObject();

			} else {
				LoadingDialog dialog = new LoadingDialog(this, data);
				dialog.showAndWait();
				AbstractTaxData taxData = dialog.runAndClose();
				dialog.dispose();
				return taxData;
			}
		} else {
			return null;
		}
	}

	private boolean confirmDelete() {
		String message = lookupText("Dialog.ConfirmDeleteSnapshot");
		// Only an answer of YES_OPTION counts as confirmation; any other answer leaves the
		// snapshot in place.
		return MessageBox.askConfirm(message, JOptionPane.YES_OPTION) == JOptionPane.YES_OPTION;
	}

	private void removeSelected() {
		final int row = table.getSelectedRow();
		if (row != -1) {
			TaxDataSnapshot data = checkSizes().get(row);
			if (data != null) {
				// The current index is set before listener.refresh so that the listener already
				// sees the newly chosen snapshot.
				checkSizes().setCurrentIndex(row);
				if (listener != null) {
					listener.refresh();
				}

				AbstractTaxData taxData = loadDocument(data);
				PdfExportHelper.exportPdf(taxData);
			}
		}
	}

	/**
	 * The Kanton version gets a header, an inset table and a footer close button. Otherwise it
	 * gets a header panel, a bordered table and a separated close bar.
	 */
	@Override
	protected JComponent createMainPanel() {

		if (AppConfig.getInstance().isKantonVersion()) {
			return createDialogLayout();

		} else {
			return createFrameLayout();
		}
	}

	/**
	 * The table fills the growing first row, and the button row sits 4dlu below it. The dialog
	 * border is applied only for the frame layout.
	 */
	private JComponent createTablePanel(boolean screenLayout) {
		PanelBuilder pb = new PanelBuilder(new FormLayout("F:P:G",
				"F:P:G, 4dlu, P"));
		CellConstraints cc = new CellConstraints();
		if (screenLayout) {
			pb.setBorder(Borders.DIALOG_BORDER);
		}

		pb.add(table.createComponent(), cc.xy(1, 1));

		pb.add(createButtonRow(), cc.xy(1, 3));
		pb.getPanel().setOpaque(false);

		// Selecting the last row is queued on the event thread, so it runs after this method has
		// returned the panel and the panel has been placed.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				table.selectLastRow();

			}
		});

		return pb.getPanel();
	}

	private JComponent createDialogLayout() {
		DialogHeader header = new DialogHeader();
		header.setTitle(lookupText("Dialog.Header"));

		PanelBuilder pb = new PanelBuilder(new FormLayout("F:P:G",
				"P, 12dlu, F:P:G, 12dlu, P"));
		CellConstraints cc = new CellConstraints();

		pb.add(header, cc.xy(1, 1));

		// -----Mainbereich

		PanelBuilder pbMain = new PanelBuilder(new FormLayout("8dlu, F:P:G, 8dlu", "P"));
		// The table is given 8dlu of empty space on each side.
		pbMain.add(createTablePanel(false), cc.xy(2, 1));
		pbMain.setOpaque(false);
		pb.add(pbMain.getPanel(), cc.xy(1, 3));

		// -----Footer
		DialogFooter footer = new DialogFooter();
		footer.getContentPanel().setLayout(
				new FormLayout("1dlu:G, 2dlu, P", "P"));
		footer.getContentPanel().add(createCloseButton(true), cc.xy(3, 1));

		pb.add(footer, cc.xy(1, 5));

		pb.getPanel().setOpaque(true);
		pb.getPanel().setBackground(Color.WHITE);

		return pb.getPanel();
	}

	private JComponent createFrameLayout() {
		DialogHeaderPanel header = new DialogHeaderPanel(
				lookupText("Dialog.Header"), "");

		PanelBuilder pb = new PanelBuilder(new FormLayout("F:P:G",
				"P, 8dlu, F:P:G, 8dlu, P"));
		CellConstraints cc = new CellConstraints();

		pb.add(header, cc.xy(1, 1));
		pb.add(createTablePanel(true), cc.xy(1, 3));

		pb.add(createCloseBar(), cc.xy(1, 5));

		pb.getPanel().setOpaque(true);
		pb.getPanel().setBackground(Color.WHITE);

		return pb.getPanel();
	}

	/**
	 * A growing first column pushes the close button to the right edge.
	 */
	public Component createCloseBar() {
		SeparatedPanel pnlButtonBar = new SeparatedPanel();
		PanelBuilder pb = new PanelBuilder(new FormLayout("1dlu:G, P", "P"),
				pnlButtonBar.getContentContainer());

		CellConstraints cc = new CellConstraints();
		pb.add(createDefaultCloseButton(), cc.xy(2, 1));

		return pnlButtonBar;
	}

	private JButton createDefaultCloseButton() {
		StyledButton button = new StyledButton();
		button.setText(getLocalizedText("button.close.text", "Close"));
		button.addActionListener(new ButtonActionListener(this, "close"));
		// Marked as the default button, so pressing Enter in the dialog fires the close action.
		setDefaultButton(button);
		return button;
	}

	/**
	 * The delete button sits at the left. The glue pushes the declaration and receipt buttons to
	 * the right edge.
	 */
	private JPanel createButtonRow() {
		ButtonBarBuilder2 bb = new ButtonBarBuilder2();
		bb.addButton(deleteButton);
		bb.addGlue();
		bb.addButton(openDeclarationButton);
		bb.addRelatedGap();
		bb.addButton(openReceiptButton);
		bb.getPanel().setOpaque(false);
		return bb.getPanel();
	}

}
