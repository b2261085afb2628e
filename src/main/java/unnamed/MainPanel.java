/*
 * Builds the main window content once getComponent is called. It creates the editor and the side
 * bar container, nests them in two split panes, and puts a strip holding the toolbar and a
 * read-only banner above them in a border layout. The horizontal split holds the side bar on the
 * left and, on the right, a vertical split with the editor on top and the status bar area below;
 * the side bar container is handed that horizontal split. restoreState and saveState read fields
 * that only getComponent fills, so they must follow it. dispose releases each child field and
 * clears the context, after which getContext returns null.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * Main panel containing the toolbars, the editor, the status bar area and the side bar.
 */
public final class MainPanel implements ContextHolder, PreferencesView {
	private static final Logger logger = Logger.getLogger(MainPanel.class.getName());

	/**
	 * Minimum size of the editor panel.
	 */
	private static Dimension minimumSize = new Dimension(220, 200);

	private InstanceContext context;
	private RefreshablePanel panel;
	private JSplitPane splitPane;
	private SideBarContainer leftPanel;
	private EditorContainerPanel editorPanel;
	private SidePanel vectorFormPanel;
	private FormToolPanel assistantPanel;
	private TaxCalcEditorAdapter calculatorPanel;
	private ToolBarPanel toolbar;
	private ReadOnlyBanner statusPanel;

	public MainPanel(InstanceContext context) {
		this.context = context;
	}

	/**
	 * The order is required: createStatusSplit, reached through createMainSplit, places
	 * editorPanel in the vertical split, and createMainSplit calls setSplitPane on leftPanel, so
	 * both must exist first.
	 */
	private void createPanels() {
		this.editorPanel = createEditorPanel();
		// Replaces the 200x100 minimum set inside createEditorPanel with the shared 220x200 one.
		this.editorPanel.setMinimumSize(minimumSize);
		this.leftPanel = createLeftPanel();
		this.splitPane = createMainSplit();
	}

	@Override
	public JComponent getComponent() {
		// Each call rebuilds the whole child tree and overwrites the fields that refer to it.
		createPanels();
		this.panel = new RefreshablePanel();
		this.panel.setLayout(new BorderLayout());
		// Both fields must be set before createToolbarPanel, which reads them rather than taking
		// parameters.
		toolbar = createToolbar();
		statusPanel = new ReadOnlyBanner(getContext());
		panel.add(createToolbarPanel(), BorderLayout.NORTH);
		panel.add(this.splitPane, BorderLayout.CENTER);
		this.editorPanel.requestFocusInWindow();
		return panel;
	}

	private ToolBarPanel createToolbar() {
		// The toolbar selects its "toolbar_main" content and is registered with the main module as
		// its toolbar manager before being returned.
		ToolBarPanel toolbarPanel = new ToolBarPanel(getContext());
		toolbarPanel.select("toolbar_main");
		getContext().getMainModule().setToolbarManager(toolbarPanel);
		return toolbarPanel;
	}

	private JComponent createToolbarPanel() {
		// One column fills and grows from a 1dlu minimum over two preferred-height rows, with the
		// toolbar in row 1 and the banner in row 2. The panel is left non-opaque so the parent's
		// background shows through.
		PanelBuilder b = new PanelBuilder(new FormLayout("F:1dlu:G", "P, P"));
		CellConstraints cc = new CellConstraints();
		b.add(toolbar, cc.xy(1, 1));
		b.add(statusPanel, cc.xy(1, 2));
		b.setOpaque(false);
		return b.getPanel();
	}

	private JSplitPane createStatusSplit() {
		// Resize weight 1.0 gives all extra height to the editor on top, so the status bar area
		// keeps its height. Disabling the split stops the user from dragging the divider, and the
		// split is then handed to the status bar panel through attachSplitPane.
		JSplitPane splitPane = new ThemedSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPane.setContinuousLayout(false);
		splitPane.setBorder(null);
		splitPane.setResizeWeight(1.0);
		splitPane.setTopComponent(editorPanel);
		splitPane.setBottomComponent(createStatusBarArea());
		splitPane.setEnabled(false);
		getContext().getStatusBarPanel().attachSplitPane(splitPane);
		return splitPane;
	}

	/**
	 * Create main split and set owner of side bar container to it.
	 */
	private JSplitPane createMainSplit() {
		// The vertical split is built first because it becomes the right component of the
		// horizontal split.
		JSplitPane subSplit = createStatusSplit();
		this.splitPane = new ThemedSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		this.splitPane.setContinuousLayout(false);
		this.splitPane.setBorder(null);
		// Weight 0 gives all extra width to the right side on resize, so the side bar keeps its
		// width.
		this.splitPane.setResizeWeight(0);
		this.splitPane.setLeftComponent(leftPanel);
		this.splitPane.setRightComponent(subSplit);
		this.leftPanel.setSplitPane(this.splitPane);
		return this.splitPane;
	}

	/**
	 * Create panel with items on the left.
	 * 
	 * @return the side bar container
	 */
	private SideBarContainer createLeftPanel() {
		SideBarContainer free = new SideBarContainer(getContext());
		return free;
	}

	/**
	 * Create the editor panel and register its vector form and assistant panels.
	 * 
	 * @return the editor panel
	 */
	private EditorContainerPanel createEditorPanel() {
		// The editor host is made the main module's document panel before the vector form and
		// assistant panels are registered on it under their names. switchEditor then shows the
		// vector form panel, and refreshDocumentPanel runs once both panels are registered.
		EditorContainerPanel editorPanel = new EditorContainerPanel(getContext());
		editorPanel.setMinimumSize(new Dimension(200, 100));
		editorPanel.setPreferredSize(new Dimension(400, 200));
		editorPanel.setFocusable(true);
		getContext().getMainModule().setDocumentPanel(editorPanel.getEditorHost());

		this.vectorFormPanel = new SidePanel(getContext(), editorPanel);
		this.assistantPanel = new FormToolPanel(getContext(), editorPanel);
		editorPanel.getEditorHost().register("editor_vector_form_panel", this.vectorFormPanel);
		editorPanel.getEditorHost().register("editor_assistent_panel", this.assistantPanel);
		editorPanel.getEditorHost().switchEditor("editor_vector_form_panel");
		getContext().getMainModule().refreshDocumentPanel();
		return editorPanel;
	}

	public void addCalculatorPanel() {
		// Does nothing unless the main module reports a tax calculator component. The panel is
		// registered on the module's current document panel, which is the editor host that
		// createEditorPanel set if getComponent ran first, under a third name next to the two used
		// there.
		if (getContext().getMainModule().hasTaxCalcComponent()) {
			calculatorPanel = new TaxCalcEditorAdapter(getContext().getMainModule());
			getContext().getMainModule().getDocumentPanel().register("editor_calculator_panel", calculatorPanel);
		}
	}

	/**
	 * Provide the area at the bottom of the splitPane:
	 */
	private Component createStatusBarArea() {
		// One growing column over two rows: the context's status bar panel at preferred height in
		// row 1, and a new StatusBarContainer filling the remaining height in row 2.
		final FormLayout layout = new FormLayout("fill:pref:grow", "pref, fill:pref:grow");
		final PanelBuilder b = new PanelBuilder(layout);
		final CellConstraints cc = new CellConstraints();
		b.add(getContext().getStatusBarPanel(), cc.xy(1, 1));
		b.add(new StatusBarContainer(context), cc.xy(1, 2));
		b.getPanel().setOpaque(true);
		b.getPanel().setBackground(Color.RED);
		return b.getPanel();
	}

	@Override
	public void restoreState(final Preferences preferences) {
		// With no stored size, or a stored value below 1, the divider falls back to the side bar's
		// collapsed location, so a stored 0 restores the collapsed position rather than a zero
		// width.
		int divLocation = preferences.getInt(LayoutUtils.getSideBarSizeKey(), leftPanel.getCollapsedDividerLocation());
		if (divLocation < 1) {
			divLocation = leftPanel.getCollapsedDividerLocation();
		}
		((JComponent)this.splitPane.getLeftComponent())
				.setPreferredSize(new Dimension(divLocation, 0));
		((JComponent)this.splitPane.getRightComponent()).setPreferredSize(new Dimension(0, 0));
		// The left preferred width is set to the divider location and the right one to zero, so
		// resetToPreferredSizes lays the split out from those sizes; setDividerLocation then sets
		// the position explicitly.
		this.splitPane.resetToPreferredSizes();
		this.splitPane.setDividerLocation(divLocation);

		// The collapsed flag defaults to false, so the top of the side bar stays visible when no
		// value is stored.
		if (preferences.getBoolean(LayoutUtils.getSideBarCollapsedKey(), false)) {
			this.leftPanel.hideTop();
		}
		// The side bar container reads its own state last, after the divider and collapsed state
		// are applied.
		this.leftPanel.restoreState(preferences);
	}

	@Override
	public void saveState(final Preferences preferences) {
		// Writes the collapsed flag, the left width and the side bar state into the preferences.
		preferences.putBoolean(LayoutUtils.getSideBarCollapsedKey(), this.leftPanel.isTopHidden());
		
		// The left component's pixel width is stored under the same key that restoreState uses as
		// the divider location.
		preferences.putInt(LayoutUtils.getSideBarSizeKey(), this.splitPane.getLeftComponent().getWidth());

		this.leftPanel.saveState(preferences);
	}

	@Override
	public void dispose() {
		// Runs while panel still refers to the full tree, because the removeAll calls below would
		// leave nothing to walk.
		disposeChildren();
		if (this.panel != null) {
			this.panel.removeAll();
			this.panel = null;
		}
		if (this.splitPane != null) {
			this.splitPane.removeAll();
			this.splitPane = null;
		}
		if (this.editorPanel != null) {
			this.editorPanel.dispose();
			this.editorPanel = null;
		}
		if (this.vectorFormPanel != null) {
			this.vectorFormPanel.dispose();
			this.vectorFormPanel = null;
		}
		if (this.assistantPanel != null) {
			this.assistantPanel.dispose();
			this.assistantPanel = null;
		}
		if (this.calculatorPanel != null) {
			// The calculator panel is freed through release, the other children through dispose.
			this.calculatorPanel.release();
			this.calculatorPanel = null;
		}
		if (this.toolbar != null) {
			this.toolbar.dispose();
			this.toolbar = null;
		}
		if (this.statusPanel != null) {
			this.statusPanel.dispose();
			this.statusPanel = null;
		}
		if (this.leftPanel != null) {
			leftPanel.dispose();
			leftPanel = null;
		}
		// Cleared last because nothing after this point needs the context.
		this.context = null;
	}

	private void disposeChildren() {
		// Walks the component tree from panel, starting at depth 0, and clears each
		// OverlayScrollPane it meets; other component types are left alone.
		ComponentTreeUtil.visitTree(this.panel, 0, new ComponentVisitor() {
			@Override
			public void visit(Component comp, int indent) {
				if (comp instanceof OverlayScrollPane) {
					((OverlayScrollPane)comp).clear();
				}
			}
		});
	}

	@Override
    public InstanceContext getContext() {
	    return this.context;
    }

}
