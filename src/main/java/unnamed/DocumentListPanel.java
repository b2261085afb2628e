/*
 * Shows the documents of the context's document storage in a table and offers buttons to create,
 * open, copy, empty-copy and delete them, plus import, export and password actions. The
 * constructor takes the storage from the main module, wraps it in a CustomerTableModel, builds the
 * copy, delete and open buttons, and can lay out the content. It then registers as a change
 * listener on the storage. Storage change events reach stateChanged, which sets which buttons are
 * enabled and refreshes the table. The Copy, EmptyCopy and Delete clicks reach actionPerformed
 * through their action commands. dispose removes the listener that the constructor added.
 */
package unnamed;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.panels.GradientBackgroundPanel;
import com.jgoodies.uif.component.UIFButton;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This panel shows a list of declarations and allows to open, delete and copy a
 * declaration and import and export data.
 */
public final class DocumentListPanel //
		extends GradientBackgroundPanel //
		implements EditorView, ContextHolder, ActionListener, ChangeListener {

	/**
	 * Bound to the "openDocument" action in createButtons, so its clicks go to that action and not
	 * to actionPerformed.
	 */
	private UIFButton openButton;
	/**
	 * GuardedButton stays disabled in read-only mode whatever stateChanged passes; the action
	 * commands of these buttons route their clicks to actionPerformed.
	 */
	private GuardedButton copyButton, emptyCopyButton, deleteButton;
	private MultiDocumentStorage model;
	/**
	 * Created only in createContent, so it stays null when the panel is built with
	 * createComponents false.
	 */
	Component newDocumentButton;
	private Component importLastYearButton; 
	private Component importLastYearUJButton; 
	private Component exportButton, importButton, passwordButton;
	/**
	 * Created in createTablePanel, which only createContent calls.
	 */
	CustomerTable table;
	private CustomerTableModel tableModel;
	private JPanel buttonBar = null;
	private InstanceContext context;

	// Instance Creation ******************************************************

	public DocumentListPanel(InstanceContext context) {
		// Passes createComponents as true, so the content is built and added at once.
		this(context, true);
	}

	/**
	 * Constructs a panel based on the document storage of the given context.
	 * 
	 * @param context
	 *            the instance context
	 * @param createComponents
	 *            whether the components are to be created
	 */
	public DocumentListPanel(InstanceContext context, boolean createComponents) {
		super(false);
		this.context = context;
		// The storage object is shared: the table model reads it and this panel listens to it.
		model = getContext().getMainModule().getDocumentStorage();
		tableModel = new CustomerTableModel(model);
		// The buttons must exist before createContent lays them out and before any storage event
		// reaches stateChanged.
		createButtons();

		if (createComponents) {
			// With false, the caller can call createContent itself and place the returned panel
			// elsewhere.
			add(createContent());
		}

		// Registered last, once the buttons and table model that stateChanged uses exist.
		model.addChangeListener(this);
	}
		
	@Override
	public InstanceContext getContext() {
		return context;
	}
	
	private ActionRegistry actionManager() {
        return getContext().getActionManager();
    }

	@Override
    public void dispose() {
		// Undoes the constructor's registration, so the storage no longer calls back into this
		// panel; after this, getContext returns null.
		model.removeChangeListener(this);
		context = null;
    }

	// Interface EditorView *********************************************************
	
	@Override
	public Component getContent() {
		// The panel itself is the editor content; it has no header, navigation bar, icon or
		// toolbar.
		return this;
	}

	@Override
	public Component getHeader() {
		return null;
	}

	@Override
	public JPanel getNavigationBar() {
		return null;
	}

	@Override
	public Icon getIcon() {
		return null;
	}

	@Override
	public String getTitle() {
		return translate("Title");
	}

	@Override
	public JToolBar getToolBar() {
		return null;
	}
	
	public void reloadTable() {
		table.restoreSelection();
		table.requestFocusInWindow();
	}
	
	@Override
	public void activate() {
		// invokeLater queues this work behind the events already waiting on the event dispatch
		// thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				table.restoreSelection();
				table.requestFocusInWindow();
				// Makes the newDocument button lay out and paint again each time the view becomes
				// active.
				newDocumentButton.invalidate();
				newDocumentButton.repaint();
			}
		});
	}
	
	@Override
	public void deactivate() {
		// NO OP
	}

	@Override
	public boolean canClose() {
		return true;
	}

    @Override
    public void storeFocus() {
        // NO OP
    }

    @Override
    public void restoreFocus() {
        // NO OP
    }
    
    // Additional Public Methods **********************************************

    @Override
    public void setKursListeStatus(KurslisteMode2 mode) {
		// NO OP
	}

    // Building ***************************************************************

	public JPanel createContent() {
		// A bold themed button bound to the registry's "newDocument" action.
		newDocumentButton = createButton(actionManager().getAction("newDocument"), true);
		// With the extra column, the middle column is at least 700 pixels wide (max(700;pref));
		// without it, the column uses its preferred width. In both cases it grows, between fixed
		// 8dlu margins.
		String coldef = tableModel.hasExtraColumn() //
				? "8dlu, max(700;pref):grow, 8dlu" //
				: "8dlu, pref:grow, 8dlu";
		// The top and bottom gaps share spare height 0.6 to 0.4. With 100 pixels of spare height,
		// 60 go above the content and 40 below, so it sits a little above center. Rows 2, 6, 8 and
		// 10 hold the new button, table, button bar and import/export panel.
		FormLayout layout = new FormLayout(coldef, //
				"8dlu:grow(0.6), pref, 8dlu, pref, 6dlu, fill:pref," //
				+ " 2dlu, pref, 8dlu, pref, 8dlu:grow(0.4)");
		PanelBuilder builder = new PanelBuilder(layout);
		builder.getPanel().setOpaque(false);
		CellConstraints cc = new CellConstraints();
		builder.add(newDocumentButton, cc.xy(2, 2));
		builder.add(createTablePanel(), cc.xy(2, 6));
		builder.add(createButtonBar(), cc.xy(2, 8));
		JComponent importExportPanel = createImportExportPanel();
		builder.add(importExportPanel, cc.xy(2, 10));
		return builder.getPanel();
	}

	/**
	 * Black text turns blue on rollover; only the newDocument button is bold.
	 */
	private JComponent createButton(Action action, boolean bold) {
		ThemedButton button = new ThemedButton(action);
		button.setNormalColor(Color.BLACK);
		button.setRolloverColor(Color.BLUE);
		if (bold) {
			button.setFont(button.getFont().deriveFont(Font.BOLD));
		}
		return button;
	}

	private void createButtons() {
		// Each of the three guarded buttons gets translated text, an action command equal to its
		// key, this panel as listener, and no opaque background.
		copyButton = new GuardedButton(this, "Copy");
		copyButton.setText(translate("Copy"));
		copyButton.setActionCommand("Copy");
		copyButton.addActionListener(this);
		copyButton.setOpaque(false);

		emptyCopyButton = new GuardedButton(this, "EmptyCopy");
		emptyCopyButton.setText(translate("EmptyCopy"));
		emptyCopyButton.setActionCommand("EmptyCopy");
		emptyCopyButton.addActionListener(this);
		emptyCopyButton.setOpaque(false);

		deleteButton = new GuardedButton(this, "Delete");
		deleteButton.setText(translate("Delete"));
		deleteButton.setActionCommand("Delete");
		deleteButton.addActionListener(this);
		deleteButton.setOpaque(false);

		// On macOS the open button shows no icon and updateUI runs again after the icon is
		// cleared; elsewhere it gets the registry's small "openDocument" icon.
		if (Utilities.IS_OS_MAC) {
			openButton = new UIFButton(
					actionManager().getAction("openDocument"));
			openButton.setIcon(null);
			openButton.updateUI();
		} else {
			openButton = new UIFButton(
					actionManager().getAction("openDocument"));
			openButton.setIcon(actionManager().getSmallIcon("openDocument"));
		}
		openButton.setOpaque(false);
	}

	private JComponent createButtonBar() {
		ButtonBarBuilder builder = new ButtonBarBuilder();
		// Copy and EmptyCopy appear only when copying is enabled. Delete always sits on the left,
		// and glue pushes Open to the right edge.
		if (AppConfig.getInstance().isCopyEnabled()) {
			builder.addFixed(copyButton);
			builder.addRelatedGap();
			builder.addFixed(emptyCopyButton);
			builder.addRelatedGap();
		}
		builder.addFixed(deleteButton);
		builder.addUnrelatedGap();
		builder.addGlue();
		builder.addFixed(openButton);
		buttonBar = builder.getPanel();
		buttonBar.setOpaque(false);
		return buttonBar;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if ("Copy".equals(e.getActionCommand())) {
			if(AppConfig.getInstance().isKantonVersion())
			{
				getContext().getStartupClass().doTaxDeclarationsCountSoftCheck();
			}		
			if (model.isReadOnlyAt(tableModel.getSelectedIndex()))
				tableModel.fireTableDataChanged();
		} else if ("EmptyCopy".equals(e.getActionCommand())) {
			if(AppConfig.getInstance().isKantonVersion())
			{
				getContext().getStartupClass().doTaxDeclarationsCountSoftCheck();
			}
			if (model.isLocked(tableModel.getSelectedIndex()))
				tableModel.fireTableDataChanged();
		} else if ("Delete".equals(e.getActionCommand())) {
			if (model.isLoaded(tableModel.getSelectedIndex())) {
				tableModel.fireTableDataChanged();
			}
		}

		//keep the last row selected
		table.getSelectionModel().setSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
	}

	private JComponent createTablePanel() {
		table = new CustomerTable(tableModel);
		// Column reordering is off, so view column order matches the model's order.
		table.getTableHeader().setReorderingAllowed(false);
		JScrollPane scrollPane = new JScrollPane(table);
		// The preferred viewport height is five rows, for example 80 pixels at a row height of 16.
		// A width of 1 leaves the width to the growing form column.
		table.setPreferredScrollableViewportSize(new Dimension(1,
				table.getRowHeight() * 5));
		table.configureColumns();

		// The viewport is transparent but still carries the look-and-feel "window" colour as its
		// background.
		Color color = UIManager.getColor("window");
		scrollPane.getViewport().setOpaque(false);
		scrollPane.getViewport().setBackground(color);
		scrollPane.setOpaque(false);
		// Empty panels fill the corners next to the scroll bars.
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel());
		scrollPane.setCorner(JScrollPane.LOWER_RIGHT_CORNER, new JPanel());

		// A one-cell GridLayout makes the scroll pane fill the wrapper. Its updateUI reads the
		// "window" colour again, so a look-and-feel change recolours it.
		JPanel substitute = new JPanel(new GridLayout(0, 1)) {
			@Override
			public void updateUI() {
				super.updateUI();
				setBackground(UIManager.getColor("window"));
			}
		};
		substitute.add(scrollPane);
		return substitute;
	}

	private JComponent createImportExportPanel() {
		exportButton = createButton(actionManager().getAction(
				"exportData"), false);
		importButton = createButton(
				actionManager().getAction("importData"), false);
		importLastYearButton = createButton(actionManager()
				.getAction("importLastYear"), false);
		importLastYearUJButton = createButton(actionManager()
				.getAction("importLastYearUJ"), false);
		passwordButton = createButton(actionManager().getAction(
				"setPassword"), false);

		// The classic last-year button is disabled when classic import is disabled and UJ import
		// is enabled.
		if (AppConfig.getInstance().isClassicImportDisabled() && AppConfig.getInstance().isUjImportEnabled()) {
			importLastYearButton.setEnabled(false);
		}

		// Export and import go in columns 1 and 3, and the password button goes in column 5,
		// pushed right by the growing gap. The last-year button spans columns 1 to 3 of row 3.
		FormLayout layout = new FormLayout("pref, 4dlu, pref, 4dlu:grow, pref",
				// columns
				"pref, 2dlu, pref"); // rows

		PanelBuilder builder = new PanelBuilder(layout);
		builder.getPanel().setOpaque(false);
		CellConstraints cc = new CellConstraints();
		builder.add(exportButton, cc.xy(1, 1));
		builder.add(importButton, cc.xy(3, 1));
		
		
		// At most one last-year button is placed: the UJ one when UJ import is enabled, otherwise
		// the classic one.
		if (AppConfig.getInstance().isImportLastYearEnabled()) {
			if (AppConfig.getInstance().isUjImportEnabled()) {
				// UJ import
				builder.add(importLastYearUJButton, cc.xyw(1, 3, 3));
			} else {
				// classic import
				builder.add(importLastYearButton, cc.xyw(1, 3, 3));
			}
		}

		if (AppConfig.getInstance().isPasswordEnabled())
			builder.add(passwordButton, cc.xy(5, 3));
		return builder.getPanel();
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Ignores events from other sources.
		if (e.getSource() instanceof MultiDocumentStorage) {
			// When canClose is true, all four buttons are disabled. When canClose is false and
			// canOpen is true, Open and Delete are enabled but Copy and EmptyCopy are not. When
			// both are false, all four are enabled, except the guarded ones in read-only mode.
			boolean canClose = model.canClose();
			boolean canOpen = model.canOpen();
			openButton.setEnabled(!canClose);
			deleteButton.setEnabled(!canClose);
			copyButton.setEnabled(!canClose && !canOpen);
			emptyCopyButton.setEnabled(!canClose && !canOpen);
			tableModel.fireTableDataChanged();
		}
	}

	// Helper Methods *********************************************************

	/** Looks up and answers a translated String for the given key. */
	protected static String translate(String baseKey) {
		// For example, "Copy" becomes the key "STEinDB.Copy.text" in the "Framework" messages.
		return Messages.getString("Framework", "STEinDB." + baseKey
				+ ".text");
	}

	@Override
	public void setFocusTracking(boolean b) {
		// NO OP
	}

	@Override
	public void reset() {
		// NO OP
	}
}
