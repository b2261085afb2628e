/*
 * Builds the main application toolbar and keeps its zoom controls in step with the shared zoom
 * state. createToolBar looks up actions by name in the context's action registry and turns them
 * into fixed-size buttons, a print split button whose popup entries depend on configuration flags,
 * a zoom slider with a text field, and two fit-mode toggle buttons. When the user changes the
 * slider or the field, the new percent is written into the zoom state; zoom state changes come
 * back through stateChanged to update the slider and field, and a flag stops that update from
 * being written back again. Property events from the main module swap the tree-position action,
 * subscribe to a case processor and enable the note button. rebuild undoes the listener
 * registrations and sets module to null, so it must be the last call on an instance.
 */
package unnamed;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.uif.component.ToolBarButton;
import com.jgoodies.uif.component.ToolBarToggleButton;
import com.jgoodies.uif.component.UIFButton;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.Icons;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class MainToolBar implements ChangeListener, ToolbarProvider {

	private static final Logger LOG = Logger.getLogger(MainToolBar.class
			.getName());

	/**
	 * Given as minimum, preferred and maximum size to every icon button and toggle button so they
	 * all keep the same 32 by 32 size; createPlainButton takes only its height.
	 */
	private static final Dimension BUTTON_SIZE = new Dimension(32, 32);
	private static final Dimension SEPARATOR_SIZE = new Dimension(4,
			BUTTON_SIZE.height);

	MainModule module = null;
	private ButtonGroup buttonGroup = new ButtonGroup();
	private AbstractButton noneButton = null;
	private JSlider zoomSlider = null;
	JTextField zoomField = null;
	/**
	 * Set while stateChanged pushes the zoom percent into the slider, so the slider event that
	 * setValue raises does not write the same percent back into the zoom state.
	 */
	private boolean ignoreSliderChange = false;
	private AbstractButton treePositionButton;
	private AbstractButton taxCheckerButton;
	private AbstractButton insertNoteButton;
	private AbstractButton clearValuesButton;
	private ZoomStateListener2 zoomListener;

	private TaxAmountPanel statusWidget;

	/**
	 * Registers for five named module properties, which are handled in propertyChange; the status
	 * widget is only created by createToolBar when its panel is enabled.
	 */
	public MainToolBar(InstanceContext context) {
		module = context.getMainModule();

		module.addListener("assistent", this);
		module.addListener("document", this);
		module.addListener("toggle_tree_position", this);
		module.addListener("new_tax_declaration", this);
		module.addListener("open_tax_declaration", this);

		statusWidget = null;
	}

	private ActionRegistry actionManager() {
		return module.getContext().getActionManager();
	}

	final ZoomState zoom() {
		return module.getContext().getZoom();
	}

	/**
	 * Removes every listener the constructor and createToolBar registered and stops the tax-amount
	 * panel timer. module is cleared only after the zoom listeners are removed, because zoom()
	 * reaches the zoom state through module.
	 */
	@Override
	public void rebuild() {
		module.removeListener("assistent", this);
		module.removeListener("document", this);
		module.removeListener("toggle_tree_position", this);
		module.removeListener("new_tax_declaration", this);
		module.removeListener("open_tax_declaration", this);
		zoom().removeChangeListener(this);
		if (zoomListener != null) {
			zoom().removeChangeListener(zoomListener);
			zoomListener = null;
		}
		module = null;

		if (statusWidget != null) {
			statusWidget.stopTimer();
			statusWidget = null;
		}
	}

	public HeaderToolBar newToolBar() {
		HeaderToolBar bar = new StyledToolBar("ToolBar");
		bar.putClientProperty("jgoodies.headerStyle", HeaderStyle.BOTH);
		bar.putClientProperty("jgoodies.windows.borderStyle",
				BorderStyle.SEPARATOR);
		return bar;
	}

	public JToolBar createToolBar() {

		// Horizontal slider (orientation 0) with a range of 25 to 300 percent that starts at 100.
		zoomSlider = new JSlider(0, 25, 300, 100);
		// Fixes the width at 100 pixels and keeps the preferred height; pinning the minimum and
		// maximum to that size stops the toolbar layout from stretching or squeezing the slider.
		Dimension size = zoomSlider.getPreferredSize();
		size.width = 100;
		zoomSlider.setPreferredSize(size);
		zoomSlider.setMaximumSize(zoomSlider.getPreferredSize());
		zoomSlider.setMinimumSize(zoomSlider.getPreferredSize());
		zoomSlider.setOpaque(false);

		SEPARATOR_SIZE.height = BUTTON_SIZE.height;

		zoomSlider.addChangeListener(this);

		HeaderToolBar bar = newToolBar();

		bar.addSeparator();
		bar.addSpacer(2);
		bar.add(createButton(actionManager().getAction("selectDeclaration")));

		bar.addSeparator();
		bar.addSpacer(2);
		bar.add(createButton(actionManager().getAction("save")));

		bar.addSpacer(2);

		// printAllForms is always in the menu; printCurrentForm needs the compress flag, the
		// originals entries need originals printing enabled, and printFormOnOriginal needs both
		// flags.
		KeyboardPopupMenu popupMenu = new KeyboardPopupMenu();
		popupMenu.add(createMenuItem(actionManager().getAction("printAllForms")));
		if (PrintSettings2.getInstance().isCompressFlag()) {

			popupMenu.addSeparator();

			popupMenu.add(createMenuItem(actionManager().getAction("printCurrentForm")));
		}
		if (AppConfig.getInstance().isPrintOriginalsEnabled()) {

			popupMenu.addSeparator();

			popupMenu.add(createMenuItem(actionManager().getAction("printOriginals")));

			if (PrintSettings2.getInstance().isCompressFlag()) {

				popupMenu.addSeparator();

				popupMenu.add(createMenuItem(actionManager().getAction("printFormOnOriginal")));
			}
		}
		if (AppConfig.getInstance().isDuplexA3PrintEnabled()) {
			
			popupMenu.addSeparator();
			
			popupMenu.add(createMenuItem(actionManager().getAction("printOriginalsDuplexA3")));
		}

		// The cast relies on createButton returning a JButton subclass, which SplitButton needs as
		// its main button.
		JButton button = (JButton)createButton(actionManager().getAction("printAllForms"));

		SplitButton splitButton = new SplitButton(button, popupMenu);
		ButtonGradientUI a_ui = new ButtonGradientUI();
		splitButton.getDropdownButton().setUI(a_ui);

		if (AppConfig.getInstance().isPrintButtonKeepPressed()) {
			splitButton.setKeepPressed(true);
		}

		splitButton.addTo(bar);

		if (AppConfig.getInstance().isTaxCheckerEnabled()) {
			taxCheckerButton = createButton(actionManager().getAction(
					"taxCheckerStatus"));
			bar.addSpacer(4);
			bar.addSeparator();
			bar.addSpacer(2);
			bar.add(taxCheckerButton);
		}

		if (AppConfig.getInstance().isEFilingEnabled()) {
			bar.addSpacer(4);
			bar.addSeparator();
			bar.addSpacer(2);
			bar.add(createButton(actionManager().getAction("eFiling")));
			
			if (AppConfig.getInstance().isEFilingHistoryEnabled()) {
				bar.addSpacer(2);
				bar.add(createButton(actionManager().getAction("eFilingHistory")));
			}
		}

		if (!AppConfig.isRestrictedMode()) {
			// The module panel buttons get a leading separator only when no eFiling group was
			// added just before them.
			addExtraItems(bar, !AppConfig.getInstance().isEFilingEnabled());
		}

		bar.addSpacer(4);
		bar.addSeparator();
		bar.addSpacer(2);
		bar.add(zoomSlider);

		zoomField = createZoomField(zoomSlider.getMinimum(),
				zoomSlider.getMaximum(), zoom());
		// Starts the field at the slider's initial value, for example "100%".
		zoomField.setText(zoomSlider.getValue() + "%");
		Dimension d1 = zoomField.getPreferredSize();
		// Widens the field by a tenth, truncated: a preferred width of 45 becomes 49.
		d1.width = (int) (d1.width + d1.width * 0.1);
		zoomField.setMaximumSize(d1);
		zoomField.setMinimumSize(d1);
		zoomField.setPreferredSize(d1);
		bar.add(zoomField);
		bar.addSpacer(2);

		AbstractButton fitWindowButton = createToggleButton(actionManager()
				.getAction("viewFitWindow"));
		bar.add(fitWindowButton);
		buttonGroup.add(fitWindowButton);

		AbstractButton fitWidthButton = createToggleButton(actionManager()
				.getAction("viewFitWidth"));
		bar.add(fitWidthButton);
		buttonGroup.add(fitWidthButton);

		// Hidden group member, selected to clear both fit buttons.
		noneButton = new JToggleButton();
		noneButton.setVisible(false);
		buttonGroup.add(noneButton);

		// Drops the listener from any earlier createToolBar call so that stale buttons are not
		// driven by it.
		if (zoomListener != null)
			zoom().removeChangeListener(zoomListener);
		zoomListener = new ZoomStateListener2(this,
				fitWindowButton, fitWidthButton);
		zoom().addChangeListener(zoomListener);

		java.util.List<JComponent> enableList = new ArrayList<JComponent>();
		enableList.add(zoomSlider);
		enableList.add(zoomField);

		// Hands the slider and field to the module, which controls whether they are enabled.
		module.setEnabledComponents(enableList);

		treePositionButton = createTreePositionButton();

		bar.addSeparator();
		bar.addSpacer(2);
		bar.add(treePositionButton);

		if (AppConfig.getInstance().isStammdatenEnabled()) {
			bar.addSeparator();
			bar.addSpacer(2);
			bar.add(createButton(actionManager().getAction("showStammdaten")));
		}

		// The note button is created even when notes are off, because propertyChange calls
		// setEnabled on it without a null check.
		insertNoteButton = createButton(actionManager().getAction("insertNote"));
		if (AppConfig.getInstance().isNotesEnabled()) {
			bar.addSpacer(4);
			bar.addSeparator();
			bar.addSpacer(2);
			bar.add(insertNoteButton);
			insertNoteButton.setEnabled(!AppConfig.isRestrictedMode());
		}

		clearValuesButton = createButton(actionManager().getAction(
				"clearFormValues"));
		bar.addSpacer(4);
		bar.addSeparator();
		bar.addSpacer(2);
		bar.add(clearValuesButton);
		clearValuesButton.setEnabled(!AppConfig.isRestrictedMode());

		if (AppConfig.getInstance().isAttachmentsEnabled()) {
			if (AppConfig.getInstance().isAttachmentsButtonEnabled()) {
				bar.addSpacer(2);
				bar.add(createButton(actionManager().getAction("attachments")));
			}
		}

		// Glue pushes the tax panel, remarks and help items to the far end of the bar.
		bar.addGlue();

		if (AppConfig.getInstance().isTaxAmountPanelEnabled()) {
			statusWidget = new TaxAmountPanel(this);
			bar.add(statusWidget.createPanel());

			bar.addSpacer(2);
		}

		if (AppConfig.getInstance().isRemarksEnabled() && module.getRemarksManager() != null) {
			bar.addSeparator();
			bar.add(module.getRemarksManager().getComponent());
			bar.addSpacer(2);
		}

		if (AppConfig.getInstance().isKantonVersion()) {
			// The separator is needed only when the tax amount panel was added in front of the
			// help button.
			if (AppConfig.getInstance().isTaxAmountPanelEnabled()) {
				bar.addSeparator();
			}
			bar.add(createPlainButton(actionManager().getAction(
					"helpTaxInstructions")));
			bar.addSpacer(2);

		}

		// Removing before adding keeps this class registered only once on the zoom state, even
		// when the toolbar is built more than once.
		zoom().removeChangeListener(this);
		zoom().addChangeListener(this);

		return bar;
	}

	/**
	 * Adds one button per module panel action and adds nothing when the list is null or empty.
	 */
	private void addExtraItems(HeaderToolBar bar, boolean showSeparator) {
		ModuleAction[] list = module.getPanels();
		if (list != null && list.length > 0) {
			if (showSeparator) {
				bar.addSpacer(2);
				bar.addSeparator();
			}
			for (int i = 0; i < list.length; i++) {
				bar.addSpacer(2);
				AbstractButton b = createButton(list[i]);

				bar.add(b);
			}
		}
	}

	/**
	 * Unlike createButton, this keeps the action's text and its preferred width and fixes only the
	 * height at 32, so labelled buttons line up with the icon buttons.
	 */
	public AbstractButton createPlainButton(Action a) {
		UIFButton b = new UIFButton(a);

		Dimension d = b.getPreferredSize();
		d.height = BUTTON_SIZE.height;
		b.setPreferredSize(d);
		b.setMinimumSize(d);
		b.setMaximumSize(d);
		b.setOpaque(false);

		ButtonGradientUI a_ui = new ButtonGradientUI();
		b.setUI(a_ui);
		return b;
	}

	@Override
	public AbstractButton createButton(Action a) {
		ToolBarButton b = new ToolBarButton(a);
		b.setText(null);
		b.setMinimumSize(BUTTON_SIZE);
		b.setPreferredSize(BUTTON_SIZE);
		b.setMaximumSize(BUTTON_SIZE);
		b.setOpaque(false);

		ButtonGradientUI a_ui = new ButtonGradientUI();
		b.setUI(a_ui);
		return b;
	}

	public AbstractButton createToggleButton(Action a) {
		ToolBarToggleButton b = new ToolBarToggleButton();
		b.setAction(a);
		b.setText(null);
		b.setMinimumSize(BUTTON_SIZE);
		b.setPreferredSize(BUTTON_SIZE);
		b.setMaximumSize(BUTTON_SIZE);
		ButtonGradientUI a_ui = new ButtonGradientUI();
		b.setUI(a_ui);
		return b;
	}

	/**
	 * Selecting the hidden group member deselects both fit toggles, because a ButtonGroup allows
	 * only one selected button. It does nothing before createToolBar has created that member.
	 */
	void selectNoneButton() {
		if (noneButton != null)
			noneButton.setSelected(true);
	}

	/**
	 * Shows the action that moves the tree to the side opposite its current position;
	 * updateTreePositionButton applies the same rule later.
	 */
	private AbstractButton createTreePositionButton() {
		Action a = null;
		AbstractButton b = null;
		if (module.isMainPageTreeAtLeft()) {
			a = actionManager().getAction("treePositionRight");
			b = createButton(a);
		} else {
			a = actionManager().getAction("treePositionLeft");
			b = createButton(a);
		}
		return b;
	}

	/**
	 * Fetches the action again so the button shows the checker's current status icon, and uses the
	 * same icon for rollover.
	 */
	private void updateTaxCheckerButton() {
		if (taxCheckerButton != null) {
			Action a = actionManager().getAction("taxCheckerStatus");
			taxCheckerButton.setAction(a);
			taxCheckerButton.setIcon((Icon) a
					.getValue(AbstractAction.SMALL_ICON));
			taxCheckerButton.setRolloverIcon((Icon) a
					.getValue(AbstractAction.SMALL_ICON));
		}
	}

	private void updateTreePositionButton() {
		Action a = null;

		if (module.isMainPageTreeAtLeft()) {
			a = actionManager().getAction("treePositionRight");
		} else {
			a = actionManager().getAction("treePositionLeft");
		}
		treePositionButton.setAction(a);
		treePositionButton.setIcon((Icon) a
				.getValue(AbstractAction.SMALL_ICON));
		treePositionButton.setRolloverIcon((Icon) a
				.getValue(AbstractAction.SMALL_ICON));
	}

	/**
	 * Pressing Enter clears the focus owner, which raises focusLost, so Enter and leaving the
	 * field both commit the value through applyZoomField.
	 */
	private JTextField createZoomField(int min, int max, ZoomState state) {
		JTextField tf = new JTextField();

		NumericDocument num_doc = new NumericDocument(this);

		tf.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {

				KeyboardFocusManager.getCurrentKeyboardFocusManager()
						.clearGlobalFocusOwner();

			}
		});

		tf.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				JTextField self = ((JTextField) e.getSource());

				applyZoomField(num_doc, self);

			}

			@Override
			public void focusGained(FocusEvent e) {
				JTextField self = ((JTextField) e.getSource());
				// Strips the suffix for editing: "150%" becomes "150", which is selected so typing
				// replaces it.
				String text = self.getText().replaceAll("%", "");
				self.setText(text);
				self.selectAll();

				num_doc.setText(text);
				num_doc.setNumericOnly(true);
			}
		});

		tf.setDocument(num_doc);

		tf.setHorizontalAlignment(JTextField.CENTER);
		return tf;
	}

	/**
	 * Reads the typed percent, clamps it to the slider range and shows it again with a "%" suffix.
	 * An empty field falls back to the document's text, or to the minimum when that is also empty.
	 * For example, "400" becomes 300% and "10" becomes 25%.
	 */
	void applyZoomField(NumericDocument num_doc, JTextField self) {
		final int minimum = zoomSlider.getMinimum();
		final int maximum = zoomSlider.getMaximum();

		// Numeric-only mode is switched off before the field gets its "%" suffix; focusGained
		// switches it back on.
		num_doc.setNumericOnly(false);
		String num_field = num_doc.getText();
		String field = self.getText();

		int temp = 0;

		try {
			if (field.length() == 0) {

				if (num_field.length() == 0) {
					temp = minimum;
				} else
					temp = Integer.parseInt(num_field);
			} else {
				temp = Integer.parseInt(field);

				if (temp < minimum)
					temp = minimum;
				if (temp > maximum)
					temp = maximum;

			}
		} catch (NumberFormatException e) {
		}
		self.setText(temp + "%");

		// Only a changed percent switches the zoom state to mode 0, stores the percent and clears
		// the fit toggles, so an unchanged value leaves a fit mode in place.
		if (zoom().getZoomPercent() != temp) {
			zoom().setMode((byte) 0);
			zoom().setZoomPercent(temp);
			selectNoneButton();
		}
	}

	@Override
	public void stateChanged(ChangeEvent ev) {
		if (ev.getSource() instanceof JSlider) {
			zoom().setEnabled(((JSlider) ev.getSource()).getValueIsAdjusting());
			if (ignoreSliderChange) {
				ignoreSliderChange = false;
			} else
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						zoom().setMode((byte) 0);
						zoom().setZoomPercent(((JSlider) ev.getSource())
								.getValue());
						selectNoneButton();
					}
				});
		} else {

			// Case processors are registered in propertyChange and only ever lead to a refresh of
			// the tax checker button here.
			if (ev.getSource() instanceof CaseProcessor)
				updateTaxCheckerButton();

			ignoreSliderChange = true;
			zoomSlider.setValue(zoom().getZoomPercent());
			ignoreSliderChange = false;

			// The field is overwritten only when it does not have focus, so a value being typed is
			// not replaced.
			if (!zoomField.isFocusOwner())
				zoomField.setText(zoom().getZoomPercent() + "%");

			// On macOS the field background marks mode 3 (fit width) and mode 2 (fit window);
			// ZoomStateListener2 applies the same colours.
			if (Utilities.IS_OS_MAC) {
				if (zoom().getMode() == 3) {
					zoomField.setBackground(new Color(238, 244, 253));
				} else if (zoom().getMode() == 2) {
					zoomField.setBackground(new Color(216, 239, 223));
				} else {
					zoomField.setBackground(UIManager.getColor("window"));
				}
			}
		}

	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();

		if ("toggle_tree_position".equals(propName)) {
			updateTreePositionButton();
		} else if (AppConfig.getInstance().isTaxCheckerEnabled()
				&& "new_tax_declaration".equals(propName)) {
			// The case processor's change events then reach stateChanged, which refreshes the tax
			// checker button.
			module.getCurrentTaxData().getCaseProcessor().addChangeListener(this);

		} else if (AppConfig.getInstance().isTaxCheckerEnabled()
				&& "open_tax_declaration".equals(propName)) {
			module.getCurrentTaxData().getCaseProcessor().addChangeListener(this);

		} else if ("assistent".equals(propName)) {

			insertNoteButton.setEnabled(false);
		} else if ("document".equals(propName)) {
			MainModule module = this.module;
			FormItem page = module.getFormList().getSelected();
			// Notes can be inserted only when notes are enabled, restricted mode is off, a form
			// other than the first is selected and the selected page prints automatically.
			boolean value = AppConfig.getInstance().isNotesEnabled()
					&& !AppConfig.isRestrictedMode()
					&& (!module.isFirstFormSelected())
					&& page.isAutoPrint();
			insertNoteButton.setEnabled(value);
		}
	}

	/**
	 * Uses the action's "smallMenuIcon" if it has one, otherwise the icon JMenuItem takes from the
	 * action, and falls back to EMPTY_MENU_ICON so no item is left without an icon.
	 */
	private JMenuItem createMenuItem(Action a) {
		ImageIcon i = (ImageIcon)a.getValue("smallMenuIcon");
		JMenuItem m = new JMenuItem(a);
		if (i != null) {
			m.setIcon(i);
		}
		if (m.getIcon() == null) {

			m.setIcon(Icons.EMPTY_MENU_ICON);
		}
		return m;
	}

	@Override
	public SpacedToolBar getMenu() {
		return newToolBar();
	}

}
