package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.looks.LookUtils;
import com.jgoodies.looks.Options;
import com.jgoodies.util.Utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * A flat, theme-coloured tabbed pane that supports only TOP or BOTTOM placement. When the tabs do
 * not fit, it hides whole tabs and shows shift arrows instead of wrapping or truncating them.
 */
public class FlatTabbedPane extends FlatPanel implements Refreshable {
	static final Logger LOGGER = Logger.getLogger(FlatTabbedPane.class.getName());

	/**
	 * This field and FRAME_BORDER_COLOR are static but are reassigned by every instance's
	 * refresh(), so the last refreshed pane sets them for all panes.
	 */
	static Color TAB_BACKGROUND;
	static final Color BORDER_COLOR = new Color(0xAC, 0xA8, 0x99);
	static final Color DEFAULT_BORDER_COLOR = BORDER_COLOR;
	static final Color LIGHT_SHADOW = new Color(0, 0, 0, 30);
	static final Color DARK_SHADOW = new Color(0, 0, 0, 80);
	static final Color MEDIUM_SHADOW = new Color(0, 0, 0, 45);
	static final Color FAINT_SHADOW = new Color(0, 0, 0, 15);
	static Color FRAME_BORDER_COLOR;
	
	private TabDensity density = TabDensity.REGULAR;

	// Tab model
	
	private List<TabItem> tabs = null;
	private TabItem selectedTab = null;

	// Panels
	
	private JPanel tabsPanel = null;
	JPanel contentPanel = null;
	private JPanel leftPanel = null;
	private JPanel rightPanel = null;

	private JComponent leftArrow;
	private JComponent rightArrow;
	
	// Options
	
	int tabPlacement = SwingConstants.TOP;
	boolean hasFrame = false;
	boolean outlined = false;
	int outlineHeight = 5;
	boolean fullWidthTabs = false;
	private Color accentColor = null;

	// Event listener support
	
	private boolean showTabs;
	private EventListenerList listeners = new EventListenerList();

	/**
	 * Indicates whether a line shall be painted at the top of the tabbed pane.
	 * 
	 * Defaults to <code>false</code>.
	 */
	boolean topLineVisible = false;

	private boolean designMode = false;
	
	// Instance creation
	
	public FlatTabbedPane() {
		this(true);
	}
	
	/**
	 * The order matters: the components must exist before refresh() and the design-time setup, and
	 * updateLayout() runs last so it places the finished panels. With showTabs false, only the tab
	 * row is laid out, next to a 2px spacer, and the content panel is never added.
	 */
	public FlatTabbedPane(boolean showTabs) {
		this.showTabs = showTabs;
		createComponents();
		refresh();
		configureDesignTime();
		setOpaque(true);
		updateLayout();
	}

	private void createComponents() {
		tabs = new ArrayList<TabItem>();
		tabsPanel = new TabBackgroundPainter(this);
		leftPanel = new FlatPanel();
		leftPanel.setLayout(new FormLayout("L:P", "C:P:G"));
		leftPanel.setMinimumSize(new Dimension(0, 0));
		rightPanel = new FlatPanel();
		rightPanel.setLayout(new FormLayout("R:P", "C:P:G"));
		rightPanel.setMinimumSize(new Dimension(0, 0));
		contentPanel = new FlatPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.setBorder(new TabContentBorder(this));
		// The arrows take the density in effect at construction, so a later setDensity() does not
		// resize them.
		leftArrow = new ShiftButton(this, ShiftDirection.LEFT, isCompactDensity());
		rightArrow = new ShiftButton(this, ShiftDirection.RIGHT, isCompactDensity());
	}

	// Layout management
	
	private void updateLayout() {
		// Each call rebuilds the whole component tree from scratch, so it is invoked after any
		// change to the tab list, placement or full-width flag.
		removeAll();
		if (showTabs) {
			if (tabPlacement == SwingConstants.TOP) {
				FormLayout layout = new FormLayout(
						"F:D:G",
						"P, F:D:G");
				PanelBuilder builder = new PanelBuilder(layout, this);
				builder.add(buildTabRow(), "1, 1");
				builder.add(getContentComponent(), "1, 2");
			} else {
				FormLayout layout = new FormLayout(
						"F:D:G",
						"F:D:G, P");
				PanelBuilder builder = new PanelBuilder(layout, this);
				builder.add(getContentComponent(), "1, 1");
				builder.add(buildTabRow(), "1, 2");
			}
		} else {
			if (tabPlacement == SwingConstants.TOP) {
				FormLayout layout = new FormLayout(
						"F:D:G",
						"2px, P");
				new PanelBuilder(layout, this).add(buildTabRow(), "1, 2");
			} else {
				FormLayout layout = new FormLayout(
						"F:D:G",
						"P, 2px");
				new PanelBuilder(layout, this).add(buildTabRow(), "1, 1");
			}
		}
		revalidate();
		repaint();
	}

	private Component buildTabRow() {

		// The tab row is rebuilt column by column. The only growing column is the "1px:G" filler,
		// which pushes the right arrow and right panel to the far edge.
		tabsPanel.removeAll();

		FormLayout layout = new FormLayout(
				new ColumnSpec[] {  }, 
				new RowSpec[] { });
		PanelBuilder builder = new PanelBuilder(layout, this.tabsPanel);

		builder.appendRow("F:D");

		// left panel
		builder.appendColumn("P");
		builder.add(leftPanel);
		builder.nextColumn();

		// left arrow button
		builder.appendColumn("L:P");
		builder.add(leftArrow);
		builder.nextColumn();
		
		// gap after the left arrow button
		builder.appendColumn("4dlu");
		builder.nextColumn();

		// add tabs
		for (TabItem tab : this.tabs) {
			builder.appendColumn("P");
			builder.add(tab);
			builder.nextColumn();
		}

		// fill with one pixel
		builder.appendColumn("1px:G");
		builder.nextColumn();

		// right arrow button
		builder.appendColumn("R:P");
		builder.add(rightArrow);
		builder.nextColumn();
		
		// right panel
		builder.appendColumn("F:P");
		builder.add(rightPanel);
		builder.nextColumn();
		return this.tabsPanel;
	} 

	// Layout management
	
	private Dimension lastSize;
	
	@Override
	public void doLayout() {
		super.doLayout();
		Dimension currentSize = getSize();
		// Overflow is recomputed only when the size actually changes; otherwise every layout pass
		// would reset the hidden tabs and undo any shifting done by the arrows.
		if (lastSize == null
		|| lastSize.width != currentSize.width
		|| lastSize.height != currentSize.height) {
			lastSize = currentSize;
		} else {
			return;
		}
		// tab row size has changed
		updateOverflow();
	}

	/**
	 * If the available horizontal space is so small that not all tabs can be
	 * painted, some tabs may be hidden on either side, shifted by the left and
	 * right arrow buttons.
	 * This method calculates the visibility of [left] and [right] arrow buttons
	 * and the tab range to be painted (from ... to).
	 * A tab is painted either completely - or hidden; tabs are not truncated.
	 * <p>
	 * The tab which is currently selected is always visible.
	 */
	public void updateOverflow() {

		// All widths are compared against the width of the whole pane, not the width of the tab
		// row.
		Dimension currentSize = getSize();

		// 1. rollback: to start the calculation from scratch, hide all tabs
		//    except the selected one.

		for (TabItem tab : tabs) {
			tab.setHidden(true);
		}
		if (selectedTab != null) {
			selectedTab.setHidden(false);
		}
		
		// initialize arrow buttons
		updateArrows();

		// 2. shift to the left = show tabs on the left of the selected tab

		int selIndex = getSelectedIndex();
		// Like the right-hand loop below, this loop stops at the first tab that does not fit.
		for (int i = selIndex - 1; i >= 0; i--) {
			TabItem tab = tabs.get(i);
			// Check whether tab would not overflow available space:
			if (currentSize.width < getTabsWidth() + tab.getTabWidth()) {
				break;
			}
			tab.setHidden(false);
		}

		// 3. shift to the right = show tabs on the right of the selected tab

		for (int i = selIndex + 1; i < tabs.size(); i++) {
			TabItem tab = tabs.get(i);
			// Check whether tab would not overflow available space:
			if (currentSize.width < getTabsWidth() + tab.getTabWidth()) {
				break;
			}
			tab.setHidden(false);
		}

		// repaint
		tabsPanel.invalidate();
		tabsPanel.repaint();
		
		updateArrows();
	}

	private boolean hasOverflowedTab() {
		for (TabItem tab : tabs) {
			if (tab.isHidden()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Show or hide the two scrolling arrow buttons
	 * depending on which tabs are visible and which tabs are hidden.
	 * If all tabs are visible, both buttons are hidden.
	 */
	private void updateArrows() {
		if (!hasOverflowedTab()) {
			leftArrow.setVisible(false);
			rightArrow.setVisible(false);
		} else if (getSelectedIndex() == 0) {
			leftArrow.setVisible(false);
			rightArrow.setVisible(true);
		} else if (getSelectedIndex() == tabs.size() - 1) {
			leftArrow.setVisible(true);
			rightArrow.setVisible(false);
		} else {
			// left overflow ?
			leftArrow.setVisible(tabs.get(0).isHidden());
			// right overflow ?
			rightArrow.setVisible(tabs.get(tabs.size() - 1).isHidden());
		}
	}
	
	/**
	 * The sum counts visible tabs, visible arrows and the side panels at their current laid-out
	 * sizes. An arrow that has never been laid out contributes 0.
	 */
	private int getTabsWidth() {
		int width = 0;
		for (TabItem tab : tabs) {
			// This uses isVisible(), while the overflow logic uses isHidden(); the sum is only
			// correct if TabItem keeps those two in step.
			if (tab.isVisible()) {
				width += tab.getTabWidth();
			}
		}
		if (leftArrow.isVisible()) {
			width += leftArrow.getSize().width;
		}
		if (rightArrow.isVisible()) {
			width += rightArrow.getSize().width;
		}
		if (leftPanel.isVisible()) {
			width += leftPanel.getSize().width;
		}
		if (rightPanel.isVisible()) {
			width += rightPanel.getSize().width;
		}
		return width;
	}
	
	private Component getContentComponent() {
		return contentPanel;
	}

	// Workflow (public API)
	
	public TabItem addTab(String title, JComponent component) {
		return addTab(title, null, component, null);
	}

	/**
	 * The first tab added is selected automatically. Tabs added later do not change the selection.
	 */
	public TabItem addTab(String title, Icon icon, JComponent component, JComponent headerComponent) {
		TabItem tab = new TabItem(this, title, icon, component, headerComponent);
		tabs.add(tab);
		updateLayout();
		if (tabs.size() == 1) {
			// select first automatically
			setSelectedTab(tab);
		}
		return tab;
	}

	public TabItem getTab(int index) {
		return tabs.get(index);
	}

	/**
	 * After a removal the selection always jumps to index 0. If the last tab is removed,
	 * the selection is cleared.
	 */
	public void removeTab(int index) {
		tabs.remove(index);
		updateLayout();
		if (getTabCount() > 0) {
			setSelectedIndex(0);
		} else {
			selectedTab = null;
			contentPanel.removeAll();
			contentPanel.revalidate();
			contentPanel.repaint();
			fireStateChanged();
		}
	}

	public int getTabCount() {
		return tabs.size();
	}

	public void setSelectedIndex(int index) {
		setSelectedTab(tabs.get(index));
	}

	public int getSelectedIndex() {
		return tabs.indexOf(getSelectedTab());
	}

	/**
	 * A null tab throws at isHidden(). Selecting the tab that is already selected only refreshes
	 * the flags and overflow, and fires no event.
	 */
	public void setSelectedTab(TabItem tab) {
		TabItem previous = this.selectedTab;
		this.selectedTab = tab;
		for (TabItem t : tabs) {
			 t.setSelected(t == selectedTab);
		}
		// This brings a hidden selected tab back into view before the content is swapped.
		if (selectedTab.isHidden()) {
			// The selected tab may be hidden.
			updateOverflow();
		}
		if (previous != selectedTab) {
			contentPanel.removeAll();
			if (selectedTab.getComponent() != null) {
				contentPanel.add(selectedTab.getComponent(), BorderLayout.CENTER);
			}
			contentPanel.invalidate();
			contentPanel.revalidate();
			contentPanel.repaint();
			tabsPanel.repaint();
			updateArrows();
			// Listeners are notified only when the selected tab actually changes.
			fireStateChanged();
		}
	}

	public TabItem getSelectedTab() {
		return this.selectedTab;
	}

	public void setTabEnabled(int index, boolean b) {
		TabItem tab = tabs.get(index);
		tab.setEnabled(b);
	}

	public void setSelectedComponent(Component content) {
		int idx = indexOfComponent(content);
		if (idx != -1) {
			setSelectedIndex(idx);
		} else {
			throw new IllegalArgumentException("component not found in tabbed pane");			
		}
	}

	// Appearance
	
	public void setTopLineVisible(boolean visible) {
		this.topLineVisible = visible;
	}

	/**
	 * Outline, outline height and frame changes only need a repaint, because the borders read
	 * these fields while painting.
	 */
	public void setOutlined(boolean outlined) {
		if (this.outlined != outlined) {
			this.outlined = outlined;
			this.repaint();
		}
	}

	public void setOutlineHeight(int outlineHeight) {
		if (this.outlineHeight != outlineHeight) {
			this.outlineHeight = outlineHeight;
			this.repaint();
		}
	}

	/**
	 * Placement decides the order of the rows, so changing it triggers a full relayout.
	 */
	public void setTabPlacement(int tabPlacement) {
		if (tabPlacement != SwingConstants.TOP && tabPlacement != SwingConstants.BOTTOM) {
			throw new IllegalArgumentException("only SwingConstants.TOP/BOTTOM supported: " + tabPlacement);
		}
		if (this.tabPlacement != tabPlacement) {
			this.tabPlacement = tabPlacement;
			updateLayout();
		}
	}

	public void setFrameVisible(boolean visible) {
		if (this.hasFrame != visible) {
			this.hasFrame = visible;
			this.repaint();
		}
	}

	public void setFullWidthTabs(boolean fullWidthTabs) {
		if (this.fullWidthTabs != fullWidthTabs) {
			this.fullWidthTabs = fullWidthTabs;
			updateLayout();
		}
	}

	public JPanel getLeftPanel() {
		return this.leftPanel;
	}

	public JPanel getRightPanel() {
		return this.rightPanel;
	}
	
	public void clearLeftPanel() {
		getLeftPanel().removeAll();
	}
	
	/**
	 * Each added component goes into cell 1,1 of the single-cell layout, so several additions
	 * share the same cell.
	 */
	public void addToRightPanel(JComponent component) {
		CellConstraints cc = new CellConstraints();
		getRightPanel().add(component, cc.xy(1, 1));
	}
	
	public void clearRightPanel() {
		getRightPanel().removeAll();
	}
	
	public void setShadowVisible(boolean shadowVisible) {
		if (shadowVisible) {
			setBorder(new ShadowBorder(this));
		} else {
			setBorder(null);
		}
	}

	// Events
	
	public void addChangeListener(ChangeListener l) {
		listeners.add(ChangeListener.class, l);
	}
	
	public void removeChangeListener(ChangeListener l) {
		listeners.remove(ChangeListener.class, l);
	}
	
	protected void fireStateChanged() {
		ChangeEvent e = new ChangeEvent(this);
		Object[] listeners = this.listeners.getListenerList();
		// This walks the listener list backwards in (class, listener) pairs, so the listener added
		// last is notified first.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ChangeListener.class) {
				((ChangeListener) listeners[i + 1]).stateChanged(e);
			}
		}
	}

	// Testing
	
	public static void main(String[] args) {

		Options.setUseSystemFonts(true);
		Options.setDefaultIconSize(new Dimension(16, 16));
		Options.setPopupDropShadowEnabled(true);
		Options.setUseNarrowButtons(true);

		UIManager.put("ClassLoader", LookUtils.class.getClassLoader());
		try {
			if (Utilities.IS_OS_WINDOWS) {
				UIManager.setLookAndFeel("com.jgoodies.looks.windows.WindowsLookAndFeel"); // inject Windows L&F
			} else if (Utilities.IS_OS_MAC) {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); // use appropriate L&F for OSX
			} else {
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
		LOGGER.info("System font: " + UIManager.get("Label.font"));

		ThemeManager.getInstance().setTheme(ThemeKind.DEFAULT);
		
		FlatTabbedPane tabbedPane = new FlatTabbedPane();
		tabbedPane.setFrameVisible(false);
		tabbedPane.setTabPlacement(SwingConstants.TOP);
		tabbedPane.setFullWidthTabs(false);
		tabbedPane.setShadowVisible(false);
		tabbedPane.setOutlined(false);
		tabbedPane.setOutlineHeight(5);
		tabbedPane.addTab("Tab1", new JLabel("Label 1", SwingConstants.CENTER) {
			{
				this.setOpaque(true);
				this.setBackground(Color.BLUE);
			}
		});
		tabbedPane.addTab("Tab2a", new JLabel("Label 2", SwingConstants.CENTER) {
			{
				this.setOpaque(true);
				this.setBackground(Color.WHITE);
			}
		});
		tabbedPane.addTab("Tab3aa", new JLabel("Label 3", SwingConstants.CENTER) {
			{
				this.setOpaque(true);
				this.setBackground(Color.WHITE);
			}
		});
		tabbedPane.addTab("Tab4aaa", new JLabel("Label 4", SwingConstants.CENTER) {
			{
				this.setOpaque(true);
				this.setBackground(Color.WHITE);
			}
		});
		tabbedPane.addTab("Tab5aaaa", new JLabel("Label 5", SwingConstants.CENTER) {
			{
				this.setOpaque(true);
				this.setBackground(Color.WHITE);
			}
		});
		tabbedPane.addTab("Tab6aaaaa", new JLabel("Label 6", SwingConstants.CENTER) {
			{
				this.setOpaque(true);
				this.setBackground(Color.WHITE);
			}
		});
		tabbedPane.addTab("Tab7aaaaaa", new JLabel("Label 7", SwingConstants.CENTER) {
			{
				this.setOpaque(true);
				this.setBorder(new LineBorder(Color.RED));
				this.setBackground(Color.WHITE);
			}
		});
		tabbedPane.setTabEnabled(3, false);
		
		JPanel panel = new JPanel(new FormLayout("F:1px:G", "F:P:G"));
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		panel.setBackground(Color.WHITE);
		panel.add(tabbedPane, new CellConstraints(1, 1));

		JFrame frame = new JFrame();
		frame.setContentPane(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 400);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	// Shifting
	
	protected void shiftLeft() {
		// There is no bounds check: at index 0 this throws. The left arrow is hidden in that
		// state, so it is normally not clickable then.
		int shiftedIdx = getSelectedIndex() - 1;
		setSelectedIndex(shiftedIdx);
		// The shift logic runs after setSelectedIndex(), which may already have called
		// updateOverflow(); this only repositions the window if the tab is still hidden.
		TabItem selected = tabs.get(shiftedIdx);
		if (selected.isHidden()) {
			// hide all
			for (TabItem tab : tabs) {
				tab.setHidden(true);
			}
			selected.setHidden(false);
			updateArrows();
			// show the tabs to the right of the selected one
			Dimension currentSize = getSize();
			for (int i = shiftedIdx + 1; i < tabs.size(); i++) {
				TabItem tab = tabs.get(i);
				// Check whether tab would not overflow available space:
				if (currentSize.width < getTabsWidth() + tab.getTabWidth()) {
					break;
				}
				tab.setHidden(false);
			}
		}
	}

	protected void shiftRight() {
		int shiftedIdx = getSelectedIndex() + 1;
		// The last tab has no right neighbour, so this throws at the last index; the right arrow
		// is hidden when the last tab is selected.
		setSelectedIndex(shiftedIdx);
		TabItem selected = tabs.get(shiftedIdx);
		if (selected.isHidden()) {
			// hide all
			for (TabItem tab : tabs) {
				tab.setHidden(true);
			}
			selected.setHidden(false);
			updateArrows();
			// show the tabs to the left, then to the right of the selected one
			Dimension currentSize = getSize();
			// This fills the left side first, so the newly selected tab ends up at the right edge
			// of the visible range, with the remaining space going to later tabs.
			for (int i = shiftedIdx - 1; i >= 0; i--) {
				TabItem tab = tabs.get(i);
				// Check whether tab would not overflow available space:
				if (currentSize.width < getTabsWidth() + tab.getTabWidth()) {
					break;
				}
				tab.setHidden(false);
			}
			for (int i = shiftedIdx + 1; i < tabs.size(); i++) {
				TabItem tab = tabs.get(i);
				// Check whether tab would not overflow available space:
				if (currentSize.width < getTabsWidth() + tab.getTabWidth()) {
					break;
				}
				tab.setHidden(false);
			}
			updateArrows();
		}
	}

	@Override
	public void refresh() {
		TAB_BACKGROUND = ThemeManager.getActiveTheme()
				.getColor(ThemeResource.TABBED_PANE, ColorResource.BACKGROUND);
		FRAME_BORDER_COLOR = ThemeManager.getActiveTheme()
				.getColor(ThemeResource.FRAME_BORDER, ColorResource.BORDER);
		this.setBackground(ThemeManager.getActiveTheme().getColor(ThemeResource.WINDOW, ColorResource.BACKGROUND));
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension pref = super.getPreferredSize();
		int width = pref.width;
		int height = pref.height;

		// Use a minimum height for the tabbed pane and take the height of
		// the largest tab component into account.
		Dimension tabsPanelPreferredSize = this.tabsPanel.getPreferredSize();
		Dimension contentPanelPreferredSize = this.contentPanel.getPreferredSize();
		// abovePadding is whatever the pane's layout adds beyond its two rows, such as border
		// insets. It is kept, while the content height is replaced by the tallest tab component.
		int abovePadding = height - tabsPanelPreferredSize.height - contentPanelPreferredSize.height;
		height = contentPanelPreferredSize.height;
		for (JComponent c: getTabComponents()) {
			Dimension componentPreferredSize = c.getPreferredSize();
			width = Math.max(width, componentPreferredSize.width);
			height = Math.max(height, componentPreferredSize.height);
		}
		height = abovePadding + tabsPanelPreferredSize.height + height;
		// This is the minimum tab height: 24 + 3 * 2 = 30 px when compact and 32 + 4 * 2 = 40 px
		// otherwise.
		int minHeight = getTabHeight(isCompactDensity());
		height = Math.max(minHeight, height);

		return new Dimension(width, height);
	}
	
    public int indexOfComponent(Component component) {
    	for (int i = 0; i < getTabCount(); i++) {
    		JComponent c = getTab(i).getComponent();
    		if ((c != null && c.equals(component))
    			|| (c == null && c == component)) {
    			return i;
    		}
    	}
    	return -1;
    }

	private List<JComponent> getTabComponents() {
		List<JComponent> components = new ArrayList<JComponent>();
		for (TabItem tab : tabs) {
			JComponent c = tab.getComponent();
			if (c != null) {
				components.add(c);
			}
		}
		return components;
	}

	public boolean isDesignMode() {
		return designMode;
	}
	
	/**
	 * A text for empty panel is properly painted when FlatTabbedPane is used
	 * in form designer.
	 */
	private void configureDesignTime() {
		// In a form designer the pane shows a single placeholder tab so that the empty panel still
		// paints. This replaces only the first tab.
		if (Beans.isDesignTime()) {
			if (getTabCount() > 0) {
				removeTab(0);
			}
			addTab("FlatTabbedPane", null);
		}
	}

	public TabDensity getDensity() {
		return density;
	}

	/**
	 * Density changes the content border, but the layout is not rebuilt and the arrows keep their
	 * original size.
	 */
	public void setDensity(TabDensity density) {
		this.density = density;
		if (isCompactDensity()) {
			this.contentPanel.setBorder(null);
		} else {
			this.contentPanel.setBorder(new TabContentBorder(this));
		}
		configureDesignTime();
	}

	boolean isCompactDensity() {
		return getDensity().isCompact();
	}

	static int getTabHeight(boolean compact) {
		return compact
			?	24 + 3 * 2
			:	32 + 4 * 2;
	}

	static String getTabColumnSpec(boolean compact) {
		int tabHeight = getTabHeight(compact);
		// For example, regular density gives "max(40px; P)".
		return "max(" + tabHeight + "px; P)";
	}

}
