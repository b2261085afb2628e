/*
 * Lists the form items from the context's form list that are neither from a template nor hidden,
 * one FormTreeRow each, in a scroll pane between a header and a footer with select all, deselect
 * all and close. createMainPanel builds the components before the rows, because rows are added to
 * panelManager. While open, the dialog is registered as a global key dispatcher that moves the
 * active row; dispose removes it and releases every row.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Dialog mit einer Liste der optionalen Formulare (entsprechen in etwa den Formularmodulen), die
 * der Kunde beim Module- und Formularbestand berücksichtigen will.
 */
public class OptionalFormsDialog extends BaseDialog implements KeyEventDispatcher {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(OptionalFormsDialog.class.getName());

	private InstanceContext context;
	private List<FormTreeRow> rows;
	/**
	 * Index of the active row in rows, or -1 before any row was selected; kept by selectRow.
	 */
	private int selectedIndex = -1;

	private JPanel contentPanel;
	private DialogHeaderPanel header;
	private SeparatedPanel footer;
	private ThemedButton selectAllButton;
	private ThemedButton deselectAllButton;
	private ActionButton closeButton;
	/**
	 * Filled by buildRows, so initComponents must run first.
	 */
	JPanel panelManager;

	public OptionalFormsDialog(InstanceContext context) {
		super(context.getMainFrame());
		this.context = context;

		rows = new ArrayList<FormTreeRow>();
		setMinimumSize(new Dimension(500, 600));
	}

	@Override
	public void dispose() {
		// The dispatcher is removed after super.dispose, otherwise it would keep taking navigation
		// keys from every window. Rows are released and cleared, so no row is used afterwards.
		super.dispose();

		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);

		if (rows != null) {
			for (FormTreeRow curr : rows) {
				curr.release();
			}
			rows.clear();
		}
		context = null;
	}

	@Override
	protected Border createBorder() {
		return null;
	}

	@Override
	protected void prepareDialog() {
		super.prepareDialog();

		// Deferred with invokeLater so the focus request runs after the current event handling
		// completes.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panelManager.requestFocusInWindow();
			}
		});
	}

	@Override
	protected JComponent createMainPanel() {
		initComponents();

		header.setTitle(localizedText("MainTitle"));
		header.setDescription(localizedText("Header"));
		closeButton.setText(localizedText("btnClose"));
		selectAllButton.setText(localizedText("selectAll"));
		deselectAllButton.setText(localizedText("deselectAll"));

		buildRows();

		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);

		return contentPanel;
	}

	private void onCloseClicked(ActionEvent e) {
		cancel();
	}

	/**
	 * Every row is deactivated first so at most one stays active; a null row only clears the
	 * highlight and leaves selectedIndex as it was.
	 */
	public void selectRow(FormTreeRow row) {
		for (FormTreeRow curr : rows) {
			curr.setActive(false);
		}
		if (row != null) {
			row.setActive(true);
			selectedIndex = rows.indexOf(row);
		}
	}

	/**
	 * An index outside rows, such as -1 when the list is empty, makes get throw. The exception is
	 * swallowed and the selection stays unchanged.
	 */
	private void selectIndex(int index) {
		FormTreeRow row = null;
		try {
			row = rows.get(index);
		} catch (Exception ex) {

		}
		if (row != null) {
			selectRow(row);
		}
	}

	// Tastaturnavigation durch die Zeilen
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Only key presses are handled. Returning true keeps the focus manager from passing these
		// keys to the focused component, while other keys return false and go through as usual.
		if (e.getID() == KeyEvent.KEY_PRESSED) {
			if (e.getKeyCode() == KeyEvent.VK_DOWN) {
				moveSelection(1);
				return true;
			} else if (e.getKeyCode() == KeyEvent.VK_UP) {
				moveSelection(-1);
				return true;
			} else if (e.getKeyCode() == KeyEvent.VK_HOME) {
				selectIndex(0);
				return true;
			} else if (e.getKeyCode() == KeyEvent.VK_END) {
				selectIndex(rows.size() - 1);
				return true;
			} else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
				moveSelection(5);
				return true;
			} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
				moveSelection(-5);
				return true;
			}
		}
		return false;
	}

	/**
	 * The target is clamped to 0..size-1. With 3 rows and row 1 active, page down gives min(max(0,
	 * 6), 2) = 2. With nothing selected (-1), down gives 0. With no rows the result is -1, which
	 * selectIndex ignores.
	 */
	private void moveSelection(int delta) {
		selectIndex(Math.min(Math.max(0, selectedIndex + delta), rows.size() - 1));
	}

	/**
	 * A key such as btnClose is read as DlgSelectOptionalForms.btnClose.text from the Framework
	 * messages.
	 */
	private String localizedText(String key) {
		return Messages.getText("Framework", "DlgSelectOptionalForms." + key + ".text");
	}

	private void buildRows() {
		List<FormItem> items = collectVisibleForms();

		// One filling, growing column; each item appends a preferred-height row, so the rows keep
		// the form list order and match the indexes in rows.
		PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", ""));
		for (FormItem item : items) {
			FormTreeRow row = new FormTreeRow(context, this, item);
			rows.add(row);
			builder.appendRow("P");
			builder.add(row);
			builder.nextRow();
		}
		builder.setOpaque(false);

		OverlayScrollContainer scrollContainer = OverlayScrolls.createOverlayScrollPane(builder.getPanel());
		panelManager.add(scrollContainer, BorderLayout.CENTER);
	}

	private List<FormItem> collectVisibleForms() {
		List<FormItem> result = new ArrayList<FormItem>();
		FormList formList = context.getFormListHolder().getFormList();

		for (int i = 0; i < formList.getFormCount(); i++) {
			FormItem formItem = formList.getFormAt(i);
			// Forms from a template and forms hidden under these flags are left out.
			if (!formItem.isFromTemplate()) {
				if (!formItem.isHiddenWith(false, true)) {
					result.add(formItem);
				}
			}
		}
		return result;
	}

	private void selectAll(ActionEvent e) {
		for (FormTreeRow curr : rows) {
			curr.setChecked(true);
		}
	}

	private void deselectAll(ActionEvent e) {
		for (FormTreeRow curr : rows) {
			curr.setChecked(false);
		}
	}

	private void initComponents() {
		CellConstraints cc = new CellConstraints();

		//======== contentPanel ========
		{
			contentPanel = new JPanel();
			contentPanel.setBackground(Color.white);
			contentPanel.setName("contentPanel");
			// Rows: the header, a 7dlu gap, the growing centre for panelManager, then the footer.
			contentPanel.setLayout(new FormLayout(
					"default:grow",
					"default, 7dlu, fill:default:grow, default"));

			//---- dialogHeader ----
			header = new DialogHeaderPanel();
			header.setName("dialogHeader");
			contentPanel.add(header, cc.xy(1, 1));

			//---- dialogFooter ----
			footer = new SeparatedPanel();
			footer.setName("dialogFooter");
			Container dialogFooterContentPane = footer.getContentContainer();
			// Column 5 grows and pushes the close button in column 7 to the right edge, with
			// select and deselect all on the left.
			dialogFooterContentPane.setLayout(new FormLayout(
					"default, $ugap, default, $lcgap, default:grow, $lcgap, default",
					"default"));

			//---- selectAllButton ----
			selectAllButton = new ThemedButton();
			// Placeholder text; createMainPanel replaces it with the localized text.
			selectAllButton.setText("[text Select all]");
			selectAllButton.setName("linkSelectAll");
			selectAllButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectAll(e);
				}
			});
			dialogFooterContentPane.add(selectAllButton, cc.xy(1, 1));

			//---- deselectAllButton ----
			deselectAllButton = new ThemedButton();
			deselectAllButton.setText("[text Unselect all]");
			deselectAllButton.setName("linkUnselectAll");
			deselectAllButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					deselectAll(e);
				}
			});
			dialogFooterContentPane.add(deselectAllButton, cc.xy(3, 1));

			//---- buttonClose ----
			closeButton = new ActionButton();
			closeButton.setText("[text Close]");
			closeButton.setName("buttonClose");
			closeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					onCloseClicked(e);
				}
			});
			dialogFooterContentPane.add(closeButton, cc.xy(7, 1));

			contentPanel.add(footer, cc.xy(1, 4));

			//======== panelManager ========
			{
				panelManager = new JPanel();
				panelManager.setOpaque(false);
				panelManager.setName("panelManager");
				panelManager.setLayout(new BorderLayout());
			}
			contentPanel.add(panelManager, cc.xy(1, 3));
		}
	}
}
