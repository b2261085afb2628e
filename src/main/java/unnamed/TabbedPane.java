package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Tabs
 */
public class TabbedPane extends TransparentPanel {

	/**
	 * Logger for this class
	 */
	static final Logger logger = Logger.getLogger(TabbedPane.class.getName());

	/**
	 * Color of top-line.
	 */
	final static Color tabBorderColor = new Color(0xAC, 0xA8, 0x99);

	final static Color lineColor = tabBorderColor;

	final static Color faintShadow = new Color(0x00, 0x00, 0x00, 30);

	final static Color shadowColor = new Color(0x00, 0x00, 0x00, 80);

	final static Color midShadow = new Color(0x00, 0x00, 0x00, 45);

	final static Color lightShadow = new Color(0x00, 0x00, 0x00, 15);

	/**
	 * Tabs. Contains {@link TabComponent}s.
	 */
	private List<TabComponent> tabs = null;

	/**
	 * Selected tab.
	 */
	private TabComponent selectedTab = null;

	/**
	 * Tab bar panel. Panel where tabs are placed.
	 */
	private JPanel tabBar = null;

	/**
	 * Panel with tab content.
	 */
	private JPanel contentPanel = null;

	/**
	 * Left panel. Left part of the tab bar.
	 */
	private JPanel leftPanel = null;

	/**
	 * Right panel. Right part of the tab bar
	 */
	private JPanel rightPanel = null;

	/**
	 * Arrow left of the tabs. Scrolls tabs to left.
	 */
	private JComponent leftArrow;

	/**
	 * Arrow right of the tabs. Scrolls tabs to right.
	 */
	private JComponent rightArrow;

	/**
	 * Tab placement.
	 *
	 * @see SwingConstants#TOP
	 * @see SwingConstants#BOTTOM
	 */
	int tabPlacement = SwingConstants.TOP;

	boolean showBorder = true;

	/**
	 * Draw an outline around the content panel.
	 */
	boolean outlined = false;

	/**
	 * Size of the tab strip.
	 */
	int tabStripSize = 5;

	boolean scrollable = false;

	/**
	 * Background color. Not used.
	 */
	@SuppressWarnings("unused")
	Color backgroundColor = null;

	boolean hasDecoration = false;

	private EventListenerList listenerList = new EventListenerList();

	/**
	 * Constructor.
	 */
	public TabbedPane() {

		initComponents();

		// A design-time placeholder tab keeps the pane visible in a GUI builder.
		if (Beans.isDesignTime()) {
			addTab("TabbedPane", null);
		}

		setShowBorder(false);
		setTabPlacement(SwingConstants.TOP);
		setScrollable(false);
		setShadowBorder(false);
		setOutlined(false);
		setTabStripSize(5);

		setOpaque(false);

		// The setters only rebuild on a change of value, so one explicit rebuild is needed to
		// build the initial layout.
		rebuildLayout();
	}

	/**
	 * Components are initialized here.
	 */
	private void initComponents() {

		tabs = new ArrayList<TabComponent>();

		tabBar = new TabBarPanel (this);

		leftPanel = new TransparentPanel();
		leftPanel.setLayout(new FormLayout("L:P", "C:D:G"));
		// A zero minimum size lets the tab bar shrink these side panels, leaving the width to the
		// tabs.
		leftPanel.setMinimumSize(new Dimension(0, 0));
		rightPanel = new TransparentPanel();
		rightPanel.setLayout(new FormLayout("R:P:G", "C:D:G"));
		rightPanel.setMinimumSize(new Dimension(0, 0));

		contentPanel = new TransparentPanel();
		contentPanel.setLayout (new BorderLayout());
		contentPanel.setBorder (new TabbedPaneContentBorder(this));

		leftArrow = new ScrollArrow(this, ArrowDirection.LEFT);
		rightArrow = new ScrollArrow(this, ArrowDirection.RIGHT);
	}

	/**
	 * Rebuild layout according to the tab placement.
	 */
	private void rebuildLayout() {

		// Both placements share the same child components, so the old arrangement is cleared
		// before they are added again.
		this.removeAll();

		if (this.tabPlacement == SwingConstants.TOP) {

			// Rows are a 2dlu gap, the tab bar, then the content that takes the remaining height;
			// BOTTOM uses the same rows in reverse order.
			FormLayout formLayout = new FormLayout(
					"F:D:G"
					, "2dlu, P, F:D:G");

			PanelBuilder pb = new PanelBuilder(formLayout, this);

			pb.add(buildTabBar(), "1, 2");
			pb.add(getContentPanel(), "1, 3");

		} else {

			FormLayout formLayout = new FormLayout(
					"F:D:G",
					"F:D:G, P, 2dlu");

			PanelBuilder pb = new PanelBuilder(formLayout, this);

			pb.add(getContentPanel(), "1, 1");
			pb.add(buildTabBar(), "1, 2");
		}

		this.repaint();
	}

	private Component buildTabBar() {

		tabBar.removeAll();

		// The bar gets one "P" column per tab between the two arrows, so it has to be rebuilt
		// whenever tabs are added.
		FormLayout formLayout = new FormLayout(new ColumnSpec[] {}, new RowSpec[] {});
		PanelBuilder pb = new PanelBuilder(formLayout, tabBar);

		pb.appendRow("F:D");	// single row

		pb.appendColumn("P");	// left panel
		pb.add(leftPanel);
		pb.nextColumn();

		pb.appendColumn("4dlu");	// spacer
		pb.nextColumn();

		pb.appendColumn("P");	// arrow left
		pb.add(leftArrow);
		pb.nextColumn();

		for (TabComponent tab : tabs) {
			pb.appendColumn("P");  // tab
			pb.add(tab);
			pb.nextColumn();
		}

		pb.appendColumn("P");	// arrow right
		pb.add(rightArrow);
		pb.nextColumn();

		pb.appendColumn("4dlu");	// spacer
		pb.nextColumn();

		pb.appendColumn("F:P:G");	// right panel
		pb.add(rightPanel);
		pb.nextColumn();

		return tabBar;
	}

	/**
	 * Called form a swing layout manager when the size is allocated by the layout manager.
	 */
	@Override
	public void doLayout() {

		super.doLayout();

		layoutTabs();
	}

	/**
	 * Called from {@link #doLayout}
	 */
	private void layoutTabs() {

		// Every tab is hidden first, then the selected tab is shown, then neighbours are shown
		// while the total width still fits: to its left and then to its right, each up to the
		// first one that does not fit.
		Dimension d = getSize();

		// hide all
		for (TabComponent tab : tabs) {
			tab.setHidden(true);
		}

		// active always visible
		if (selectedTab != null) {
			selectedTab.setHidden(false);
		}

		// Arrows are updated before the width checks because computeTabsWidth counts the visible
		// arrows; they are updated again at the end to match the final hidden state.
		updateArrows();

		// gradually show all
		int selectedIndex = getSelectedIndex();

		for (int i = selectedIndex - 1; i >= 0; i--) {
			TabComponent tab = tabs.get(i);
			if (d.width >= computeTabsWidth() + tab.getTabWidth()) {
				tab.setHidden(false);
			} else {
				break;
			}
		}

		for (int i = selectedIndex + 1; i < tabs.size(); i++) {
			TabComponent tab = tabs.get(i);
			if (d.width < computeTabsWidth() + tab.getTabWidth()) {
				break;
			} else {
				tab.setHidden(false);
			}
		}

		tabBar.invalidate();
		tabBar.repaint();

		updateArrows();
	}

	private boolean hasOverflowTabs() {

		for (TabComponent tab : tabs) {
			if (tab.isHidden()) {
				return true;
			}
		}

		return false;
	}

	private void updateArrows() {

		if (hasOverflowTabs()) {

			// At the first or last tab only the arrow pointing toward the other tabs is shown.
			if (getSelectedIndex() == 0) {

				leftArrow.setVisible(false);
				rightArrow.setVisible(true);

			} else if (getSelectedIndex() == tabs.size() - 1) {

				leftArrow.setVisible(true);
				rightArrow.setVisible(false);

			} else {

				leftArrow.setVisible(tabs.get(0).isHidden());
				rightArrow.setVisible(tabs.get(tabs.size() - 1).isHidden());
			}

		} else {

			leftArrow.setVisible(false);
			rightArrow.setVisible(false);
		}
	}

	private int computeTabsWidth() {

		int w = 0;

		for (TabComponent tab : tabs) {
			// This tests isVisible rather than isHidden, so the sum depends on how TabComponent
			// maps its hidden state to visibility.
			if(tab.isVisible()) {
				w += tab.getTabWidth();
			}
		}

		if(leftArrow.isVisible()) {
			w += leftArrow.getSize().width;
		}
		if(rightArrow.isVisible()) {
			w += rightArrow.getSize().width;
		}

		return w;
	}

	/**
	 * Returns panel with the content.
	 *
	 * @return Container with tab content
	 */
	private Component getContentPanel() {

		return contentPanel;
	}

	/* ========================================= API ========================================= */

	/**
	 * Add tab.
	 *
	 * @param title
	 * @param content
	 * @return TabComponent created for the parameters provided.
	 */
	public TabComponent addTab (String title, JComponent content) {

		return addTab(title, null, content, null);
	}

	/**
	 * Add tab.
	 *
	 * @param title
	 * @param icon
	 * @param content
	 * @param tip
	 * @return TabComponent created for the parameters provided.
	 */
	public TabComponent addTab(String title, Icon icon, JComponent content, JComponent tip) {

		TabComponent tab = new TabComponent(this, title, icon, content, tip);
		tabs.add(tab);
		rebuildLayout();

		// The first tab added is selected automatically, so the pane is never left without a
		// selection while tabs exist.
		if (tabs.size() == 1) {
			setSelectedTab(tab);
		}

		return tab;
	}

	public void selectTab(int index) {

		// An index outside 0 to size minus 1 throws IndexOutOfBoundsException from the list.
		setSelectedTab(tabs.get(index));
	}

	public int getSelectedIndex() {

		return tabs.indexOf(getSelectedTab());
	}

	public void setSelectedTab(TabComponent tab) {

		TabComponent oldSelectedTab = selectedTab;
		this.selectedTab = tab;

		for (TabComponent t : tabs) {
			t.setSelected(t == selectedTab);
		}

		// Content is swapped and listeners notified only when the selection really changes.
		// Passing null here throws on getContent.
		if (oldSelectedTab != selectedTab) {
			contentPanel.removeAll();
			if (selectedTab.getContent() != null) {
				contentPanel.add(selectedTab.getContent(), BorderLayout.CENTER);
			}
			contentPanel.revalidate();
			contentPanel.repaint();
			tabBar.repaint();
			updateArrows();
			fireStateChanged();
		}
	}

	/**
	 * Returns the currently selected tab.
	 *
	 * @return tab
	 */
	public TabComponent getSelectedTab() {

		return selectedTab;
	}

	public void setTabEnabled(int index, boolean enabled) {

		tabs.get(index).setEnabled(enabled);
	}

	/**
	 * Tab border (completely outlined or with one side only).
	 *
	 * @param outlined
	 */
	public void setOutlined(boolean outlined) {

		if (this.outlined != outlined) {

			this.outlined = outlined;
			repaint();
		}
	}

	public void setTabStripSize(int tabStripSize) {

		if (this.tabStripSize != tabStripSize) {

			this.tabStripSize = tabStripSize;
			repaint();
		}
	}

	public void setTabPlacement(int tabPlacement) {

		// Only TOP and BOTTOM are allowed because the layout and the content border handle just
		// these two.
		if (tabPlacement != SwingConstants.TOP && tabPlacement != SwingConstants.BOTTOM) {

			throw new IllegalArgumentException("only SwingConstants.TOP/BOTTOM supported: " + tabPlacement);
		}

		if (this.tabPlacement != tabPlacement) {

			this.tabPlacement = tabPlacement;
			rebuildLayout();
		}
	}

	/**
	 * @param showBorder
	 */
	public void setShowBorder(boolean showBorder) {

		if (this.showBorder != showBorder) {

			this.showBorder = showBorder;
			repaint();
		}
	}

	public void setScrollable(boolean scrollable) {

		if (this.scrollable != scrollable) {

			this.scrollable = scrollable;
			rebuildLayout();
		}
	}

	/**
	 * Add double-line shadow border to this pane. The border is created only when <code>open==true</code>.
	 *
	 * @param open Decorate with border
	 */
	public void setShadowBorder(boolean open) {

		if (open) {
			this.setBorder(new TabbedPaneShadowBorder(this));
		} else {
			this.setBorder(null);
		}
	}

	/**
	 * Add <code>listener</code> to be notified when selection changes.
	 *
	 * @param listener
	 */
	public void addChangeListener(ChangeListener listener) {

		listenerList.add(ChangeListener.class, listener);
	}

	/**
	 * Notify listeners on selection change.
	 */
	protected void fireStateChanged() {

		ChangeEvent e = new ChangeEvent(this);
		Object[] listeners = listenerList.getListenerList();

		// EventListenerList stores type and listener pairs; going backwards two at a time notifies
		// listeners in reverse order of registration.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {

			if (listeners[i] == ChangeListener.class) {

				((ChangeListener) listeners[i + 1]).stateChanged(e);
			}
		}
	}

	/* ======================================== debug ========================================= */

	public static void main(String args[]) {

		TabbedPane tp = new TabbedPane();
		tp.setShowBorder(false);
		tp.setTabPlacement(SwingConstants.TOP);
		tp.setScrollable(false);
		tp.setShadowBorder(false);
		tp.setOutlined(false);
		tp.setTabStripSize(5);

		tp.addTab("Tab1", new JLabel("Label 1", SwingConstants.CENTER) {
			{
				setOpaque(true);
				setBackground(Color.BLUE);
			}
		});

		tp.addTab("Tab2a", new JLabel("Label 2", SwingConstants.CENTER) {
			{
				setOpaque(true);
				setBackground(Color.WHITE);
			}
		});

		tp.addTab("Tab3aa", new JLabel("Label 3", SwingConstants.CENTER) {
			{
				setOpaque(true);
				setBackground(Color.WHITE);
			}
		});

		tp.addTab("Tab4aaa", new JLabel("Label 4", SwingConstants.CENTER) {
			{
				setOpaque(true);
				setBackground(Color.WHITE);
			}
		});

		tp.addTab("Tab5aaaa", new JLabel("Label 5", SwingConstants.CENTER) {
			{
				setOpaque(true);
				setBackground(Color.WHITE);
			}
		});

		tp.addTab("Tab6aaaaa", new JLabel("Label 6", SwingConstants.CENTER) {
			{
				setOpaque(true);
				setBackground(Color.WHITE);
			}
		});

		tp.addTab("Tab7aaaaaa", new JLabel("Label 7", SwingConstants.CENTER) {
			{
				setOpaque(true);
				setBorder (new LineBorder(Color.RED));
				setBackground(Color.WHITE);
			}
		});

		tp.setTabEnabled(3, false);

		JPanel p = new JPanel (new FormLayout("F:1px:G", "F:P:G"));
		p.setBorder(new EmptyBorder(10, 10, 10, 10));
		p.setBackground(Color.WHITE);
		p.add(tp, new CellConstraints(1, 1));

		JFrame frame = new JFrame();
		frame.setContentPane(p);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 400);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	/* ======================================== scrolling ===================================== */

	protected void scrollLeft() {

		// Called only while the left arrow is visible; at index 0 this would select index -1 and
		// throw.
		int selectedIndex = getSelectedIndex() - 1;

		selectTab(selectedIndex);

		TabComponent selectedTab = tabs.get(selectedIndex);

		// If the newly selected tab is already visible the strip does not need to move.
		if (!selectedTab.isHidden()) {
			return;
		}

		for (TabComponent tab : tabs) {
			tab.setHidden(true);
		}

		selectedTab.setHidden(false);
		updateArrows();

		Dimension d = this.getSize();

		// After the jump the selected tab becomes the leftmost visible one and tabs to its right
		// fill the rest of the width.
		for (int i = selectedIndex + 1; i < tabs.size(); i++) {
			TabComponent tab = tabs.get(i);
			if (d.width < computeTabsWidth() + tab.getTabWidth()) {
				break;
			} else {
				tab.setHidden(false);
			}
		}
	}

	protected void scrollRight() {

		// Fills leftward from the new tab first, then rightward, each direction stopping at the
		// first tab that does not fit.
		int selectedIndex = getSelectedIndex() + 1;

		selectTab(selectedIndex);

		TabComponent selectedTab = tabs.get(selectedIndex);

		if (!selectedTab.isHidden()) {
			return;
		}

		for (TabComponent tab : tabs) {
			tab.setHidden(true);
		}

		selectedTab.setHidden(false);
		updateArrows();

		Dimension d = this.getSize();

		for (int i = selectedIndex - 1; i >= 0; i--) {
			TabComponent tab = tabs.get(i);
			if (d.width < computeTabsWidth() + tab.getTabWidth()) {
				break;
			} else {
				tab.setHidden(false);
			}
		}

		for (int i = selectedIndex + 1; i < tabs.size(); i++) {
			TabComponent tab = tabs.get(i);
			if (d.width < computeTabsWidth() + tab.getTabWidth()) {
				break;
			} else {
				tab.setHidden(false);
			}
		}

		updateArrows();
	}
}
