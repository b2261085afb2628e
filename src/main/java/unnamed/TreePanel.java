/*
 * Builds a main page with a header toolbar, a horizontal split between the editor and a vertical
 * split of the form tree pane over the actions pane, and, in shared configuration, a footer.
 * getComponent drives construction: initPanes creates the status label, both titled panes, the
 * editor and the vertical split, and createTopSplit then orders the editor and that split by the
 * main module's tree position. From the constructor until dispose it listens for
 * "toggle_tree_position" and answers by swapping the two sides later on the event thread.
 * restoreState and saveState persist the panel size, the right width of the horizontal split and
 * the lower pane height, and they need getComponent to have run first.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Main page panel containing the toolbar, the editor, the form tree and the actions pane.
 */
public final class TreePanel implements ContextHolder, PropertyChangeListener, PreferencesView {

	private static final Logger logger = Logger.getLogger(TreePanel.class.getName());

	/**
	 * treeMinimumSize is the minimum for the tree pane, the editor, the non-compact actions pane
	 * and both sides after a swap, and rebalanceSplits also measures against its width.
	 */
	private static Dimension treeMinimumSize = new Dimension(220, 200);
	private static Dimension actionsMinimumSize = new Dimension(220, 150);
	private static Dimension treePreferredSize = new Dimension(160, 200);
	private static Dimension actionsPreferredSize = new Dimension(160, 150);

	private InstanceContext context;

	private RefreshablePanel panel;
	private TitleHost treePane;
	private TitleHost actionsPane;
	private JSplitPane topSplit;
	private JSplitPane bottomSplit;
	private EditorPanel editor;
	private SidePanel vectorFormPanel;
	private FormToolPanel assistantPanel;
	private MainToolBar headerPanel;
	private NavigationPanel treeView;
	private KurslisteHelpPanel actionsView;
	private ProxyStatusPanel statusLabel;

	public TreePanel(InstanceContext context) {
		this.context = context;

		// Subscribes at construction, before any component exists; dispose removes this same
		// subscription.
		getContext().getMainModule().addPropertyChangeListener("toggle_tree_position", this);
	}

	private void initPanes() {
		// The status label comes first because createFooter adds it, and the bottom split is built
		// last because it needs both titled panes.
		this.statusLabel = new ProxyStatusPanel(getContext().getMainModule());
		this.treePane = new TitleHost("");
		this.treePane.setIcon(IconLoader.getIcon("FolderForms.icon"));
		this.treeView = new NavigationPanel(getContext().getMainModule(), treePane);
		this.treePane.setContent(this.treeView.buildView());
		this.treePane.setExpanded(true);
		this.treePane.setMinimumSize(treeMinimumSize);
		this.treePane.setPreferredSize(treePreferredSize);
		this.treePane.setFocusable(true);

		this.actionsPane = new TitleHost(localize("ActionsPane"));
		this.actionsPane.setIcon(IconLoader.getIcon("ActionsPane.icon"));
		this.actionsView = new KurslisteHelpPanel(getContext().getMainModule(), actionsPane);
		this.actionsPane.setContent(actionsView.createComponent());
		this.actionsPane.setExpanded(true);
		// Compact configuration gives the actions pane its own smaller sizes; otherwise it shares
		// the tree pane's 220x200 minimum and 160x200 preferred size.
		if (AppConfig.getInstance().hasCompactActionsPane()) {
			this.actionsPane.setMinimumSize(actionsMinimumSize);
			this.actionsPane.setPreferredSize(actionsPreferredSize);
		} else {
			this.actionsPane.setMinimumSize(treeMinimumSize);
			this.actionsPane.setPreferredSize(treePreferredSize);
		}
		this.actionsPane.setFocusable(true);

		createEditor();
		// Replaces the 200x100 minimum set in createEditor with 220x200.
		this.editor.setMinimumSize(treeMinimumSize);

		this.bottomSplit = createBottomSplit();
	}

	@Override
	public JComponent getComponent() {
		initPanes();
		this.panel = new RefreshablePanel();
		this.panel.setLayout(new BorderLayout());
		this.headerPanel = new MainToolBar(getContext());
		// The header is built before the top split and kept in headerPanel so dispose can call
		// rebuild on it.
		this.panel.add(this.headerPanel.createToolBar(), BorderLayout.NORTH);
		this.panel.add(createTopSplit(), BorderLayout.CENTER);
		// The footer is added only in shared configuration.
		if (AppConfig.getInstance().isShared()) {
			this.panel.add(createFooter(), BorderLayout.SOUTH);
		}

		// transferFocus moves keyboard focus from the editor to the next component in the focus
		// cycle.
		this.editor.transferFocus();
		return this.panel;
	}

	/**
	 * Create topSplit holding the editor and the bottom split, ordered by the tree position.
	 */
	private JSplitPane createTopSplit() {
		// The editor already exists from initPanes, so ensureEditor returns it. With the tree on
		// the left, the bottom split goes left with weight 0.0; otherwise the editor goes left
		// with weight 1.0. In both layouts, extra width on resize goes to the editor.
		JComponent left = ensureEditor();
		boolean isTreeAtLeft = getContext().getMainModule().isMainPageTreeAtLeft();
		this.topSplit = UIFactory.createStrippedSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				isTreeAtLeft ? this.bottomSplit : left, isTreeAtLeft ? left : this.bottomSplit, isTreeAtLeft ? 0.0 : 1.0);

		this.topSplit.setDividerSize(2);
		this.topSplit.setBorder(BorderFactory.createEmptyBorder(4, 4, 0, 4));
		return this.topSplit;
	}

	/**
	 * Create bottomSplit holding the tree pane and the actions pane.
	 */
	private JSplitPane createBottomSplit() {
		// Weight 1.0 gives extra height to the tree pane on top, so the actions pane keeps its
		// height on resize.
		JSplitPane splitPane = UIFactory.createStrippedSplitPane(JSplitPane.VERTICAL_SPLIT, this.treePane, this.actionsPane, 1.0);
		splitPane.setDividerSize(2);
		return splitPane;
	}

	/**
	 * Create the editor panel and register its vector form and assistant panels.
	 * 
	 * @return the editor panel
	 */
	private EditorPanel createEditor() {
		// The editor is made the main module's document panel before the vector form and assistant
		// panels are registered on it. onNameChanged then selects the vector form panel, and
		// refreshDocumentPanel runs once both are registered.
		this.editor = new EditorPanel(getContext());
		this.editor.setMinimumSize(new Dimension(200, 100));
		this.editor.setPreferredSize(new Dimension(400, 200));
		this.editor.setFocusable(true);
		getContext().getMainModule().setDocumentPanel(this.editor.getEditor());

		this.vectorFormPanel = new SidePanel(getContext(), this.editor);
		this.assistantPanel = new FormToolPanel(getContext(), this.editor);
		this.editor.getEditor().register("editor_vector_form_panel", this.vectorFormPanel);
		this.editor.getEditor().register("editor_assistent_panel", this.assistantPanel);
		this.editor.onNameChanged("editor_vector_form_panel");
		getContext().getMainModule().refreshDocumentPanel();

		return this.editor;
	}

	private JPanel createFooter() {
		// The box runs left to right: the memory monitor in development mode, the tax checker
		// status when visible, then the version label and the status label, each preceded by a 10
		// pixel strut.
		Box box = new Box(BoxLayout.X_AXIS);
		if (AppConfig.getInstance().isDevMode()) {
			box.add(Box.createHorizontalStrut(10));
			box.add(new MemoryMonitorPanel());
		}
		if (AppConfig.getInstance().isTaxCheckerVisible()) {
			box.add(Box.createHorizontalStrut(10));
			box.add(this.getContext().getTaxChecker().getStatusComponent());
		}
		box.add(Box.createHorizontalStrut(10));
		box.add(LayoutUtils.createVersionLabel(this.getContext(), localize("Version")));
		box.add(Box.createHorizontalStrut(10));
		box.add(this.statusLabel);
		// The info label takes the growing first column and the box takes the preferred-width
		// third column, 4dlu apart; the border adds a top line and 4 pixels of space above and
		// below.
		FormLayout layout = new FormLayout("fill:pref:grow, 4dlu, pref", "pref");

		PanelBuilder b = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();
		b.add(createInfoLabel(), cc.xy(1, 1));
		b.add(box, cc.xy(3, 1));
		b.getPanel().setBorder(
				BorderFactory.createCompoundBorder(new TopLineBorder(), BorderFactory.createEmptyBorder(4, 0, 4, 0)));
		return b.getPanel();
	}

	private JComponent createInfoLabel() {
		if (AppConfig.getInstance().isShared()) {
			// In shared configuration the row holds a disk icon, the localized "DataFolder"
			// caption and the data folder label, which takes the growing column.
			FormLayout layout = new FormLayout(
					"4dlu, " +
							"pref, 4dlu, " +
							"pref, 4dlu, " +
							"fill:1dlu:grow, 4dlu",
					"center:pref");
			PanelBuilder b = new PanelBuilder(layout);
			CellConstraints cc = new CellConstraints();
			b.add(new JLabel(IconLoader.getIcon("data_disk.icon")), cc.xy(2, 1));
			b.add(UIFactory.createPlainLabel(localize("DataFolder") + ": "), cc.xy(4, 1));
			b.add(LayoutUtils.createDataFolderLabel(this.getContext().getMainModule()), cc.xy(6, 1));
			b.getPanel().setOpaque(false);
			return b.getPanel();
		} else {
			FormLayout layout = new FormLayout("4dlu, pref, 4dlu", "4px, center:pref, 4px");
			PanelBuilder b = new PanelBuilder(layout);
			CellConstraints cc = new CellConstraints();
			b.addLabel("Copyright " + AppRuntime.getApplication().getCopyrightText(), cc.xy(2, 2));
			b.getPanel().setOpaque(false);
			return b.getPanel();
		}
	}

	/**
	 * Swaps the editor and the tree/actions split after a tree position toggle; the editor's focus
	 * is stored before the split is rearranged and restored afterwards.
	 */
	void rebalanceSplits() {
		// Focus is stored first because detaching the editor from the split below can take focus
		// away from it.
		this.editor.getEditor().storeFocus();

		// The new divider position is the current right width, so the pane that moves to the left
		// keeps its width. In a 1000 pixel split with the divider at 760, the right side is 240
		// wide and the divider moves to 240. If either side would be narrower than 220, the
		// position becomes 160: a divider at 900 leaves 100 on the right, so 160 is used.
		int leftPaneWidth = TreePanel.treeMinimumSize.width;
		int currentRightPaneWidth = this.topSplit.getSize().width - this.topSplit.getDividerLocation();
		int nextDividerPosition = currentRightPaneWidth;
		if (nextDividerPosition < leftPaneWidth || this.topSplit.getSize().width - nextDividerPosition < leftPaneWidth) {
			nextDividerPosition = 160;
		}

		// Reads the tree position after the toggle and applies the same ordering and weights as
		// createTopSplit.
		boolean isMainPageTreeAtLeft = getContext().getMainModule().isMainPageTreeAtLeft();
		JComponent editorComponent = this.ensureEditor();
		JComponent left = isMainPageTreeAtLeft ? this.bottomSplit : editorComponent;
		JComponent right = isMainPageTreeAtLeft ? editorComponent : this.bottomSplit;
		double weight = isMainPageTreeAtLeft ? 0.0 : 1.0;

		// Both sides get the 220x200 minimum regardless of which pane they hold.
		left.setMinimumSize(TreePanel.treeMinimumSize);
		right.setMinimumSize(TreePanel.treeMinimumSize);

		// Clear both sides before reassigning them
		this.topSplit.setLeftComponent(null);
		this.topSplit.setRightComponent(null);

		this.topSplit.setLeftComponent(left);
		this.topSplit.setRightComponent(right);
		this.topSplit.setResizeWeight(weight);
		this.topSplit.setDividerLocation(nextDividerPosition);
		// Focus is restored only after both sides are reassigned and the divider is set.
		this.editor.getEditor().restoreFocus();
	}

	private JComponent ensureEditor() {
		// Creates the editor when none exists yet, which also registers it again as the main
		// module's document panel.
		if (this.editor == null) {
			createEditor();
		}
		return this.editor;
	}

	@Override
	public void restoreState(final Preferences preferences) {
		// The stored size is used only when both width and height exist; -1 marks a missing value
		// and selects the full screen size instead.
		int preferredW = preferences.getInt(LayoutUtils.getMainPageWidthKey(), -1);
		int preferredH = preferences.getInt(LayoutUtils.getMainPageHeightKey(), -1);
		if (preferredW != -1 && preferredH != -1) {
			Dimension size = new Dimension(preferredW, preferredH);
			this.panel.setPreferredSize(size);
			this.panel.setSize(size);
		} else {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			this.panel.setPreferredSize(screenSize);
			this.panel.setSize(screenSize);
		}
		// Validates so the splits are laid out at the new size before their divider positions are
		// set below.
		this.panel.validate();

		// The stored right width defaults to 300, and any value below 1 falls back to 300. With
		// the left preferred width at zero and the right set to this value, resetToPreferredSizes
		// divides the width from those preferred sizes.
		int divLocation = preferences.getInt(LayoutUtils.getPropertiesWidthKey(), 300);
		if (divLocation < 1) {
			divLocation = 300;
		}
		((JComponent)this.topSplit.getLeftComponent()).setPreferredSize(new Dimension(0, 0));
		((JComponent)this.topSplit.getRightComponent()).setPreferredSize(new Dimension(divLocation, 0));
		this.topSplit.resetToPreferredSizes();

		// The lower pane height follows the same rule, with 150 as both default and fallback.
		divLocation = preferences.getInt(LayoutUtils.getToolsHeightKey(), 150);
		if (divLocation < 1) {
			divLocation = 150;
		}
		// A configured rate overrides the stored height. With a height of 800 and a rate of 0.75,
		// the bottom pane gets 200. The panel height is used, which is the screen height when no size was stored.
		if (AppConfig.getInstance().getRate() != -1.0d) {
			divLocation = (int)(this.panel.getSize().height * (1 - AppConfig.getInstance().getRate()));
		}
		((JComponent)this.bottomSplit.getTopComponent()).setPreferredSize(new Dimension(0, 0));
		((JComponent)this.bottomSplit.getBottomComponent()).setPreferredSize(new Dimension(0, divLocation));
		this.bottomSplit.resetToPreferredSizes();

	}

	@Override
	public void saveState(final Preferences preferences) {
		// Writes the current panel size and the split pane sizes that restoreState reads back.
		preferences.putInt(LayoutUtils.getMainPageWidthKey(), this.panel.getSize().width);
		preferences.putInt(LayoutUtils.getMainPageHeightKey(), this.panel.getSize().height);
		// The right component's width is saved whichever pane sits there, so after a tree toggle
		// this key holds the width of the pane now on the right.
		preferences.putInt(LayoutUtils.getPropertiesWidthKey(), this.topSplit.getRightComponent().getWidth());
		preferences.putInt(LayoutUtils.getToolsHeightKey(), this.bottomSplit.getBottomComponent().getHeight());
	}

	/**
	 * Looks up "MainPage.<key>.text" in the "Framework" bundle, so "Version" reads
	 * "MainPage.Version.text".
	 */
	protected static String localize(String key) {
		return Messages.getString("Framework",
				"MainPage." + key + ".text");
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		String propertyName = evt.getPropertyName();

		// Other property names are ignored.
		if ("toggle_tree_position".equals(propertyName)) {
			// Deferred until pending events are processed
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					rebalanceSplits();
				}
			});
			return;
		}
	}

	@Override
	public void dispose() {
		// The panel reference is only dropped, without removeAll. The editor, status label, side
		// panels, header and tree view are then disposed in turn, the header through rebuild.
		this.panel = null;
		if (this.editor != null) {
			this.editor.dispose();
			this.editor = null;
		}
		if (this.statusLabel != null) {
			this.statusLabel.dispose();
			this.statusLabel = null;
		}
		if (this.vectorFormPanel != null) {
			this.vectorFormPanel.dispose();
			this.vectorFormPanel = null;
		}
		if (this.assistantPanel != null) {
			this.assistantPanel.dispose();
			this.assistantPanel = null;
		}
		if (this.headerPanel != null) {
			this.headerPanel.rebuild();
			this.headerPanel = null;
		}
		if (this.treeView != null) {
			this.treeView.dispose();
			this.treeView = null;
		}
		// The listener is removed through getContext before the context is cleared, because the
		// removal needs the main module from that context.
		getContext().getMainModule().removePropertyChangeListener("toggle_tree_position", this);
		this.context = null;
	}

	@Override
	public InstanceContext getContext() {
		return this.context;
	}

}
