/*
 * Builds the side navigation: a card panel holding a tabbed pane with an assistant tab (the
 * module's tree) and a forms tab (its tool view). It also sets a toolbar with a configure link on
 * the host frame. The constructor registers one DeclarationStateListener for five form events;
 * that listener adds or drops the assistant tab. This class listens to tab changes and, once they
 * settle, sets the frame title and module mode. buildView must run before dispose, which
 * unregisters the listener and clears the panes.
 */
package unnamed;

import com.jgoodies.swing.panels.CardPanel;
import com.jgoodies.swing.util.ActionLabel;
import com.jgoodies.swing.util.UIFactory;
import com.jgoodies.uif.component.UIFToolBar;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.MainModule;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The tree content of declaration&tabs
 * 
 *
 */
public final class NavigationPanel implements ChangeListener {
	private static final Logger LOGGER = Logger.getLogger(NavigationPanel.class
			.getName());
	/**
	 * The package-visible fields context, tabbedPane and assistantPane are read and changed by
	 * DeclarationStateListener.
	 */
	MainModule context;

	private CardPanel cardPanel;
	JTabbedPane tabbedPane;
	JComponent assistantPane;
	private TitleHost frame;

	private ActionLabel configureLink;
	private DeclarationStateListener tabListener;

	public NavigationPanel(MainModule mainModule, TitleHost mainWindow) {
		frame = mainWindow;
		context = mainModule;
		tabListener = new DeclarationStateListener(this);
		// The same listener instance is registered under each name, so dispose can remove it with
		// the same names.
		context.addFormListener("new_tax_declaration",tabListener);
		context.addFormListener("open_tax_declaration",tabListener);
		context.addFormListener("welcome_page",tabListener);
		context.addFormListener("assistent",tabListener);
		context.addFormListener("document",tabListener);
	}

	/**
	 * Depends on buildView having run, since tabbedPane and cardPanel are only created there.
	 */
	public void dispose() {
		context.removeFormListener("new_tax_declaration",tabListener);
		context.removeFormListener("open_tax_declaration",tabListener);
		context.removeFormListener("welcome_page",tabListener);
		context.removeFormListener("assistent",tabListener);
		context.removeFormListener("document",tabListener);
		context = null;
		tabbedPane.removeAll();
		tabbedPane = null;
		cardPanel.removeAll();
		cardPanel = null;
	}

	public JComponent buildView() {
		frame.setToolBar(createToolBar());
		cardPanel = new CardPanel();
		// The context's tree and tool view become the two tabs, and the card name given here must
		// match the one shown next.
		cardPanel.add(createTabs(context.getTreePanel(), context.getToolBar()), "TreeCard");
		cardPanel.showCard("TreeCard");
		return cardPanel;
	}
 
	private JComponent createTabs(JComponent tree, JComponent tools) {
		tabbedPane = new JTabbedPane();

		// create tree scroller
		JScrollPane sp = UIFactory.createStrippedScrollPane(tree);
		sp.getHorizontalScrollBar().setUnitIncrement(50);
		sp.getVerticalScrollBar().setUnitIncrement(50);
		if (!Utilities.IS_OS_MAC) {
			sp.setBorder(new WhiteBorder(this));
		}
		tabbedPane.addTab(getLabel("Assistent"), sp);
		// assistantPane keeps the tree scroller so that DeclarationStateListener can reinsert it
		// at index 0 after removing it.
		assistantPane = sp;
		// create tool view scroller
		JScrollPane toolsScroller = UIFactory.createStrippedScrollPane(tools);
		toolsScroller.getHorizontalScrollBar().setUnitIncrement(50);
		toolsScroller.getVerticalScrollBar().setUnitIncrement(50);
		if (!Utilities.IS_OS_MAC) {
			toolsScroller.setBorder(new WhiteBorder(this));
		}
		tabbedPane.addTab(getLabel("Forms"), toolsScroller);
		tabbedPane.addChangeListener(this);
		// The starting title follows whether the module has an unsaved tree, matching the tab
		// updateSelectedTab would pick for index 0.
		frame.setTitle(context.hasUnsavedTree() ? getLabel("Assistent") : getLabel("Forms"));
		// set preferred size
		JPanel tabs = new JPanel(new BorderLayout());
		tabs.setPreferredSize(new Dimension(150, 200));
		if (Utilities.IS_OS_MAC) {
			tabbedPane.setBackground(Color.white);
		} else {
			// Negative bottom and right insets push the tabbed pane's area outward by 4 and 3
			// pixels.
			tabs.setBorder(BorderFactory.createEmptyBorder(1, 0, -4, -3));//t,l,b,r
			tabs.setBackground(Color.white);
		}
		tabs.add(tabbedPane);
		return tabs;
	}

	public void stateChanged(ChangeEvent evt) {
		if (evt.getSource().equals(tabbedPane)) {
			// The update is queued for a later event pass, so it reads the selection after the
			// current change handling has finished.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					updateSelectedTab();
				}
			});
		}

	}

	protected void updateSelectedTab() {
		try {
			// Index 0 means the assistant only while an unsaved tree exists; otherwise only index
			// 1 changes anything. With an unsaved tree, index 0 gives the Assistent title and mode
			// 1, and index 1 gives Forms and mode 2.
			if (context.hasUnsavedTree() && tabbedPane.getSelectedIndex() == 0) {
				frame.setTitle(getLabel("Assistent"));
				context.setMode((byte) 1);
			} else if (tabbedPane.getSelectedIndex() == 1) {
				frame.setTitle(getLabel("Forms"));
				context.setMode((byte) 2);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Could not update the selected tab", e);
		}
	}

	/**
	 * Looks up TreeFrame.<name>.text in the Framework bundle; for example, "Forms" gives
	 * TreeFrame.Forms.text.
	 */
	protected static String getLabel(String string) {
		return Messages.getText("Framework", "TreeFrame." + string + ".text");
	}
	private JToolBar createToolBar() {
		UIFToolBar toolBar = new UIFToolBar("Config");
		createConfigureLink();
		toolBar.setOpaque(false);
		toolBar.add(configureLink);
		toolBar.addGap();
		return toolBar;
	}
	private void createConfigureLink() {
		// The link wraps the configureDeclaration action from the context's action manager, and
		// the app config decides whether it is visible.
		configureLink = new ActionLabel(context.getContext().getActionManager().getAction(
				"configureDeclaration"));
		configureLink.setForeground(new Color(254,254,254));
		configureLink.setLinkColor(Color.WHITE);
		configureLink.setVisible(AppConfig.getInstance().isConfigureLinkVisible());
	}
}
