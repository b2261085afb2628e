/*
 * Builds the main toolbar from named actions in the action registry and keeps parts of it in step
 * with the main module and the zoom state. The constructor subscribes to four main-module
 * properties. propertyChange reacts to "assistent" and "document" by switching the insert-note
 * button and the page navigator bar, both created in buildToolBar, so buildToolBar must run before
 * those events arrive. The two fit buttons share a ButtonGroup with a hidden toggle;
 * ZoomStateListener, registered on the zoom state, selects the hidden toggle through selectZoomFit
 * and then the button matching the zoom mode. rebuild unsubscribes, releases what it created and
 * clears mainModule and zoomGroup, which leaves the instance unusable for another build.
 */
package unnamed;

import com.beltavia.app.tool.Icons;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Creates and manages the components of the main toolbar and provides the toolbar with its actions.
 */
public final class MainToolBarFactory implements ToolbarProvider {
	private static final Logger logger = Logger.getLogger(MainToolBarFactory.class.getName());

	private MainModule mainModule = null;
	/**
	 * The group lets at most one of the fit-page button, the fit-width button and the hidden
	 * toggle be selected at a time.
	 */
	private ButtonGroup zoomGroup = new ButtonGroup();
	/**
	 * Selecting this invisible member of zoomGroup deselects both visible fit buttons.
	 */
	private AbstractButton hiddenToggle = null;
	private AbstractButton insertNoteItem;
	private AbstractButton clearValuesItem;
	private TaxAmountField sidebarPanel;
	private ZoomGadget zoomControl;
	private PageNavigatorBar navigationControl;
	private ZoomStateListener zoomListener;

	/**
	 * Creates a new instance.
	 * 
	 * @param context the instance context
	 */
	public MainToolBarFactory(InstanceContext context) {
		this.mainModule = context.getMainModule();
		this.mainModule.addPropertyChangeListener("assistent", this);
		this.mainModule.addPropertyChangeListener("document", this);
		this.mainModule.addPropertyChangeListener("new_tax_declaration", this);
		this.mainModule.addPropertyChangeListener("open_tax_declaration", this);
		this.sidebarPanel = null;
	}

	private ActionRegistry actionManager() {
		return this.mainModule.getContext().getActionManager();
	}

	/**
	 * Package-private so ZoomStateListener can read the mode; it goes through mainModule, so it
	 * works only while mainModule is set.
	 */
	final ZoomState zoom() {
		return this.mainModule.getContext().getZoom();
	}

	@Override
	public void rebuild() {
		// These four removals mirror the subscriptions made in the constructor.
		this.mainModule.removePropertyChangeListener("assistent", this);
		this.mainModule.removePropertyChangeListener("document", this);
		this.mainModule.removePropertyChangeListener("new_tax_declaration", this);
		this.mainModule.removePropertyChangeListener("open_tax_declaration", this);
		// The zoom listener is removed before mainModule is cleared, because zoom() reaches the
		// zoom state through mainModule.
		if (this.zoomListener != null) {
			this.zoom().removeChangeListener(this.zoomListener);
			this.zoomListener = null;
		}
		this.mainModule = null;
		if (this.navigationControl != null) {
			this.navigationControl.release();
			this.navigationControl = null;
		}
		if (this.zoomControl != null) {
			this.zoomControl.dispose();
			this.zoomControl = null;
		}
		if (this.sidebarPanel != null) {
			this.sidebarPanel.unregister();
			this.sidebarPanel = null;
		}
		this.zoomGroup = null;
		this.hiddenToggle = null;
		this.insertNoteItem = null;
		this.clearValuesItem = null;
	}

	/**
	 * Returns a new main toolbar.
	 * 
	 * @return a new toolbar
	 */
	public Toolbar newToolBar() {
		return new Toolbar("MainToolBar", ThemeResource.TOOLBAR, false);
	}

	/**
	 * Builds and returns the main toolbar.
	 * 
	 * @return the wrapped main toolbar
	 */
	public JComponent buildToolBar() {
		Toolbar toolbar = newToolBar();
		toolbar.addGap(12);

		// declaration selection
		toolbar.add(new ToolBarPushButton(actionManager().getAction("selectDeclaration")));

		// printing
		toolbar.addSpacer();
		// The menu always starts with printAllForms. printCurrentForm needs the compress flag, the
		// originals entry needs print-on-originals, printFormOnOriginal needs both, and the duplex
		// A3 entry has its own switch; each optional entry is preceded by a separator.
		final KeyboardPopupMenu printMenu = new KeyboardPopupMenu();
		printMenu.add(createMenuItem(actionManager().getAction("printAllForms")));
		if (PrintSettings2.getInstance().isCompressFlag()) {
			printMenu.addSeparator();
			printMenu.add(createMenuItem(actionManager().getAction("printCurrentForm")));
		}
		if (AppConfig.getInstance().isPrintOnOriginalsEnabled()) {
			printMenu.addSeparator();
			printMenu.add(createMenuItem(actionManager().getAction("printOriginals")));
			if (PrintSettings2.getInstance().isCompressFlag()) {
				printMenu.addSeparator();
				printMenu.add(createMenuItem(actionManager().getAction("printFormOnOriginal")));
			}
		}
		if (AppConfig.getInstance().isDuplexA3PrintEnabled()) {
			printMenu.addSeparator();
			printMenu.add(createMenuItem(actionManager().getAction("printOriginalsDuplexA3")));
		}
		// printAllForms therefore appears both as the direct button and as the first menu entry,
		// and ToolBarMenuButton combines the two.
		final ToolBarPushButton firstPrintButton = new ToolBarPushButton(actionManager().getAction("printAllForms"));
		final ToolBarMenuButton printButton = new ToolBarMenuButton(firstPrintButton, printMenu);
		if (AppConfig.getInstance().isPrintPopupOnly()) {
			printButton.setPopupOnly(true);
		}
		toolbar.add(printButton);

		// Both branches add the submission actions unless read-only mode is on, and both end with
		// a divider. Only the e-filing branch first adds the e-filing button and, when configured,
		// the history button.
		if (AppConfig.getInstance().isEFilingEnabled()) {
			// e-Filing
			toolbar.addSpacer();
			toolbar.add(new ToolBarOptionButton(actionManager().getAction("eFiling")));
			if (AppConfig.getInstance().isEFilingHistoryEnabled()) {
				toolbar.add(new ToolBarPushButton(actionManager().getAction("eFilingHistory")));
			}
			if (!AppConfig.isReadOnlyMode()) {
				addSubmissionActions(toolbar);
			}
			toolbar.addDivider();
		} else {
			if (!AppConfig.isReadOnlyMode()) {
				addSubmissionActions(toolbar);
			}
			toolbar.addDivider();
		}

		// navigation
		toolbar.add(new ToolBarPushButton(actionManager().getAction("navigateBack")));
		toolbar.add(new ToolBarPushButton(actionManager().getAction("navigateForward")));

		toolbar.addSpacer();
		toolbar.add(new ToolBarPushButton(actionManager().getAction("navigateHome")));
		// Kept in a field because propertyChange shows and hides its bar and rebuild releases it;
		// it takes the toolbar's gradient flag.
		this.navigationControl = new PageNavigatorBar(this.mainModule.getContext(), toolbar.isGradient());
		toolbar.add(this.navigationControl.getComponent());

		toolbar.addDivider();
		toolbar.add(new ToolBarPushButton(actionManager().getAction("showStammdaten")));

		// zoom
		toolbar.addDivider();
		final ToolBarToggleButton2 zoomFitPageButton = new ToolBarToggleButton2(actionManager().getAction("viewFitWindow"));
		final ToolBarToggleButton2 zoomFitWidthButton = new ToolBarToggleButton2(actionManager().getAction("viewFitWidth"));
		this.zoomGroup.add(zoomFitPageButton);
		this.zoomGroup.add(zoomFitWidthButton);
		// The hidden toggle belongs to zoomGroup and is also handed to ZoomGadget.
		this.hiddenToggle = new JToggleButton();
		this.hiddenToggle.setVisible(false);
		this.zoomGroup.add(this.hiddenToggle);
		this.zoomControl = new ZoomGadget(this.mainModule.getContext(), this.hiddenToggle);
		toolbar.add(zoomFitPageButton);
		toolbar.add(zoomFitWidthButton);
		toolbar.addSpacer();
		toolbar.add(this.zoomControl);
		List<JComponent> zoomComponents = new ArrayList<JComponent>();
		zoomComponents.add(this.zoomControl);
		zoomComponents.add(zoomFitPageButton);
		zoomComponents.add(zoomFitWidthButton);
		// The zoom gadget and both fit buttons are passed to the main module as one list through
		// setEnabledComponents.
		this.mainModule.setEnabledComponents(zoomComponents);
		// Drops a listener left from an earlier build, so the zoom state does not notify a stale
		// listener tied to old buttons.
		if (this.zoomListener != null) {
			this.zoom().removeChangeListener(this.zoomListener);
		}
		this.zoomListener = new ZoomStateListener(this, zoomFitPageButton, zoomFitWidthButton);
		this.zoom().addChangeListener(this.zoomListener);

		toolbar.addGap(28);
		// The inline calculator button appears only for the Np or Jp type and is disabled in
		// read-only mode.
		if (AppConfig.getInstance().isNpType() || AppConfig.getInstance().isJpType()) {
			ToolBarPushButton calculatorButton = new ToolBarPushButton(actionManager().getAction("inlineCalculator"));
			toolbar.addSpacer();
			toolbar.add(calculatorButton);
			calculatorButton.setEnabled(!AppConfig.isReadOnlyMode());
		}

		// Created even when notes are off, because propertyChange calls setEnabled on it for every
		// "assistent" or "document" event.
		this.insertNoteItem = new ToolBarPushButton(actionManager().getAction("insertNote"));
		if (AppConfig.getInstance().isNotesEnabled()) {
			toolbar.addSpacer();
			toolbar.add(insertNoteItem);
			this.insertNoteItem.setEnabled(!AppConfig.isReadOnlyMode());
		}

		// clears the values of the current form
		this.clearValuesItem = new ToolBarPushButton(actionManager().getAction("clearFormValues"));
		// The clear-values button is added in every configuration; only its enabled state depends
		// on read-only mode.
		toolbar.addSpacer();
		toolbar.add(this.clearValuesItem);
		this.clearValuesItem.setEnabled(!AppConfig.isReadOnlyMode());

		toolbar.addFiller();

		// When the tax amount field is hidden, sidebarPanel stays null and is still passed as the
		// single addon to wrapToolBar.
		if (AppConfig.getInstance().isTaxAmountFieldVisible()) {
			this.sidebarPanel = new TaxAmountField(this.mainModule.getContext(), toolbar.isGradient());
			this.sidebarPanel.register();
		}
		if (AppConfig.getInstance().isDynamicStatusIconsEnabled()) {
			this.mainModule.getRemarksManager().refresh();
		}

		return wrapToolBar(toolbar, this.sidebarPanel);
	}

	private void addSubmissionActions(Toolbar toolbar) {
		// A null or empty panel array adds nothing, not even the trailing spacer and separator.
		ModuleAction[] panels = this.mainModule.getPanels();

		// submission actions (from action group)
		if (panels != null && panels.length > 0) {
			for (ModuleAction action : panels) {
				ToolBarPushButton button = new ToolBarPushButton(action);
				// Each mode maps to one icon. An unknown mode is logged with an Exception so the
				// warning carries a stack trace, and the button is still added with no icon set
				// here.
				switch (action.getMode()) {
					case CREATE_XML:
						button.setIconName(IconName.SUBMISSION_XML_FILE);
						break;
					case HISTORY:
						button.setIconName(IconName.SUBMISSION_HISTORY);
						break;
					case SUBMISSION:
						button.setIconName(IconName.SUBMIT_DECLARATION);
						break;
					case MANAGE_ATTACHMENTS:
						button.setIconName(IconName.ATTCHMENTS_ICON_MAIN_TOOL_BAR);
						break;
					default:
						logger.log(Level.WARNING, "Unexpected.",
								new Exception("Unsupported submission action kind: " + action.getMode()));
				}
				toolbar.add(button);
			}
			toolbar.addSpacer();
			toolbar.add(new ToolbarSeparator());
		}
	}

	@Override
	public AbstractButton createButton(Action action) {
		return new ToolBarPushButton(action);
	}

	void selectZoomFit() {
		// Does nothing before buildToolBar or after rebuild, when hiddenToggle is null.
		if (this.hiddenToggle != null) {
			this.hiddenToggle.setSelected(true);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// "new_tax_declaration" and "open_tax_declaration" are subscribed but match neither
		// branch, so they cause no change.
		String propName = evt.getPropertyName();

		if ("assistent".equals(propName)) {
			this.insertNoteItem.setEnabled(false);
			this.navigationControl.setBarVisible(false);
			return;
		}

		if ("document".equals(propName)) {
			final MainModule module = this.mainModule;
			final FormItem m = module.getFormList().getSelected();

			// Notes must be enabled, a form other than the first must be selected, and that form's
			// isAutoPrint must be true. For example, with notes on, the second form selected,
			// isAutoPrint true and read-only off, the button is enabled; selecting the first form
			// disables it. isAutoPrint is evaluated only when the first two checks pass.
			final boolean atAttachmentForm = AppConfig.getInstance().isNotesEnabled()
					&& !module.isFirstFormSelected()
					&& m.isAutoPrint();

			this.insertNoteItem.setEnabled(atAttachmentForm && !AppConfig.isReadOnlyMode());
			this.navigationControl.setBarVisible(true);

			return;
		}
	}

	private JMenuItem createMenuItem(Action action) {
		// search for an icon
		ImageIcon icon = (ImageIcon)action.getValue("smallMenuIcon");
		JMenuItem item = new JMenuItem(action);
		if (icon != null)
			item.setIcon(icon);
		// JMenuItem first takes its icon from the action's own icon property, so the empty
		// placeholder applies only when that icon and "smallMenuIcon" are both absent.
		if (item.getIcon() == null) {
			item.setIcon(Icons.EMPTY_MENU_ICON);
		}
		return item;
	}

	private JPanel wrapToolBar(Toolbar toolbar, JComponent... addons) {
		// The height is four times the base font size scaled by 0.92, with 44 pixels as the
		// minimum. A base of 12 gives 44.16, truncated to "44px"; 14 gives 51.52 and "51px"; 10
		// gives 36.8, raised to "44px".
		float baseSize = (float) (FontSizes.baseFontSize * 4.0F * 0.92);
		String prefHeight = String.valueOf(Math.max(44, (int) baseSize)) + "px";
		return new BorderedPanel(toolbar, prefHeight, ThemeResource.FRAME_BORDER, ColorResource.BORDER, BorderEdge.BOTTOM,
				addons);
	}

	@Override
	public SpacedToolBar getMenu() {
		// Returns a fresh empty toolbar on each call, not the one assembled by buildToolBar.
		return newToolBar();
	}
}
