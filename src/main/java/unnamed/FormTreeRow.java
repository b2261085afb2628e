/*
 * One row of the optional-forms list: a check box, the form item's name and a status icon when the
 * item has pending items. The constructor gathers the item's modules plus their optional parent
 * modules and decides once whether the row is checkable. A checkable row's box shows whether any
 * module needs processing, and toggling it queues state changes on the context's event collector.
 * Clicks report back to OptionalFormsDialog, which marks one row active, and painting draws the
 * active or hovered highlight over the theme background.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.ModuleFormHelper;
import com.beltavia.app.tool.StringUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

class FormTreeRow extends JPanel {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(FormTreeRow.class.getName());

	/**
	 * The icon and theme colors are static, filled once by loadColors and shared by every row.
	 */
	private static Icon statusIcon;
	private static Color backgroundColor;
	private static Color hoverColor;
	private static Color hoverBorderColor;
	private static Color selectionColor;
	private static Color selectionBorderColor;
	private static boolean colorsLoaded = false;

	/**
	 * Context, dialog and item are cleared by release, so the row must not be updated or clicked
	 * after that.
	 */
	private InstanceContext context;

	private OptionalFormsDialog dialog;
	private FormItem item;
	private List<FormModule> modules;
	private boolean hovered = false;
	private boolean active = false;
	/**
	 * Decided once in the constructor; when false, the box stays selected and disabled and every
	 * check change is ignored.
	 */
	private boolean checkable;

	private JCheckBox checkBox;
	private JLabel nameLabel;
	private JLabel statusLabel;

	public FormTreeRow(InstanceContext context, OptionalFormsDialog dialog, FormItem item) {
		this.context = context;
		this.dialog = dialog;
		this.item = item;

		modules = ModuleFormHelper.getModules(this.context, this.item);

		// Runs before computeCheckable and anyModuleNeedsProcessing, so both also see the appended
		// parent modules.
		addParentModules();

		// A form holding values typed anywhere (its pages, the assistant's steps) is not left out,
		// also where its status flag watches totals no formula of its layout adds up.
		// A list's row (annex 5, annex 6) holds what its entries, the item's sub-forms, hold.
		checkable = computeCheckable() && !context.getMainModule().getCurrentTaxData().holdsValues(item);
		// Each child's result is combined with and, so a single child holding values makes the row
		// not checkable.
		for (int i = 0; i < item.getChildCount(); i++) {
			checkable = checkable && !context.getMainModule().getCurrentTaxData().holdsValues(item.getChild(i));
		}
		initComponents();
		loadColors();

		updateView();
	}

	public void release() {
		context = null;
		dialog = null;
		this.item = null;
	}

	/**
	 * Ergänzt zu jedem optionalen Modul das über seinen Code gefundene übergeordnete Modul, sofern
	 * es ebenfalls optional und noch nicht in der Liste ist.
	 */
	/**
	 * A module is optional when the forms list marks its entry optional (see OptionalFormsDialog). A list's
	 * holder (an annex 5 total) is found under its list's entry, which is not its own: it is not optional,
	 * unless that entry is this row's (annex 6, whose row finds its holder through its entry's sub-form).
	 */
	private boolean isOptional(FormModule module) {
		FormItem formItem = ModuleFormHelper.findFormListItem(module);
		return formItem != null && formItem.isOptionalInherited()
				&& (formItem == item || !(module instanceof SubmoduleContainer || module instanceof SlimDirectoryTable));
	}

	/**
	 * Only one level is followed: parents found here are appended after the loop and are not
	 * searched for their own parents. Collecting them in a separate list keeps modules unchanged
	 * while the for-each loop walks it, which would otherwise throw
	 * ConcurrentModificationException.
	 */
	private void addParentModules() {
		List<FormModule> parentModules = new ArrayList<FormModule>();

		for (FormModule curr : modules) {
			if (isOptional(curr)) {
				String parentCode = context.getMainModule().getCurrentTaxData().resolveFormId(curr.getTag());
				if (StringUtils.isNotBlank(parentCode)) {
					FormModule parentModule = context.getMainModule().getCurrentTaxData().findModule(parentCode);
					if (parentModule != null && isOptional(parentModule) && !modules.contains(parentModule)) {
						parentModules.add(parentModule);
					}
				}
			}
		}
		modules.addAll(parentModules);
	}

	/**
	 * The first optional module in the list decides and later ones are not looked at. If it needs
	 * processing, the row is checkable unless that module is status relevant. A submodule holder
	 * is judged the same way by its first submodule that needs processing, and any other module is
	 * checkable. With no optional module at all, the row is not checkable.
	 */
	private boolean computeCheckable() {
		for (FormModule curr : modules) {
			if (isOptional(curr)) {
				if (curr.needsProcessing()) {
					return !curr.isStatusRelevant();
				} else if (curr instanceof AbstractSubmoduleHolder) {
					// Wenn das Modul selber keine verarbeitungsrelevanten Daten enthält, gucken
					// wir das erste verarbeitungsrelevante Submodul an
					AbstractSubmoduleHolder submoduleHolder = (AbstractSubmoduleHolder) curr;
					for (int i = 0; i < submoduleHolder.getSubmoduleCount(); i++) {
						FormModule submodule = submoduleHolder.getSubmoduleAt(i);
						if (submodule.needsProcessing()) {
							return !submodule.isStatusRelevant();
						}
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Every module counts here, optional or not, so a single processing module is enough to show
	 * the box checked.
	 */
	private boolean anyModuleNeedsProcessing() {
		for (FormModule curr : modules) {
			if (curr.needsProcessing()) {
				return true;
			}
		}
		return false;
	}

	private void updateView() {
		nameLabel.setText(item.getFullName());

		// Normally already set by loadColors, which the constructor calls first; if not, this
		// builds the same tinted icon.
		if (statusIcon == null) {
			statusIcon = IconBindings.checkMissingIcons().getIcon(IconName.TREE_NODE_MARK_DOT);
			Color color = ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Minus40);
			((ColorShadowIcon) statusIcon).setPaint(color);
		}
		statusLabel.setText(null);
		if (item.hasPendingItems()) {
			statusLabel.setIcon(statusIcon);
		}

		if (checkable) {
			checkBox.setSelected(anyModuleNeedsProcessing());
			checkBox.setEnabled(true);
		} else {
			checkBox.setSelected(true);
			checkBox.setEnabled(false);
		}

	}

	/**
	 * Runs once for all rows: after colorsLoaded is set, later rows reuse the colors read the
	 * first time.
	 */
	private static void loadColors() {
		if (!colorsLoaded) {
			backgroundColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.BACKGROUND);
			hoverColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.HOOVER);
			hoverBorderColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.HOOVER_BORDER);
			selectionColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.SELECTION);
			selectionBorderColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.SELECTION_BORDER);

			statusIcon = IconBindings.checkMissingIcons().getIcon(IconName.TREE_NODE_MARK_DOT);
			Color color = ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Minus40);
			((ColorShadowIcon) statusIcon).setPaint(color);

			colorsLoaded = true;
		}
	}

	/**
	 * Only modules whose state differs from the box get a task queued on the context's event
	 * collector. The state change, dirty flag and refresh happen when that task runs, not during
	 * this call.
	 */
	private void applyCheckState() {
		if (checkable) {
			final boolean makeProcessing = checkBox.isSelected();

			for (final FormModule module : modules) {
				if (module.needsProcessing() != makeProcessing) {
					context.getEventCollector().add(new Runnable() {

						@Override
						public void run() {
							ModuleFormHelper.updateModuleState(module, makeProcessing);
							module.getForm().setDirty(true);
							module.getForm().getCaseProcessor().refreshAndNotify(true);
						}
					});
				}
			}
		}
	}

	/**
	 * Does nothing when the state is unchanged; on activation, the box takes focus and the row
	 * scrolls itself into view.
	 */
	public void setActive(boolean active) {
		if (active != this.active) {
			this.active = active;
			if (this.active) {
				checkBox.requestFocusInWindow();
				scrollRectToVisible(SwingUtilities.getLocalBounds(this));
			}
			invalidate();
			repaint();
		}
	}

	/**
	 * The box and both labels forward their enter and exit events here too, so the highlight stays
	 * while the pointer is over a child.
	 */
	private void onHoverEnter(MouseEvent e) {
		hovered = true;
		invalidate();
		repaint();
	}

	private void onHoverExit(MouseEvent e) {
		hovered = false;
		invalidate();
		repaint();
	}

	final void onRowClicked(MouseEvent e) {
		dialog.selectRow(this);
	}

	/**
	 * Unlike a click on the row or the status label, a click on the name also toggles a checkable
	 * row's box and applies the new state.
	 */
	final void onLabelClicked(MouseEvent e) {
		dialog.selectRow(this);

		if (checkable) {
			checkBox.setSelected(!checkBox.isSelected());
			applyCheckState();
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (AppConfig.getInstance().isKantonVersion()) {
			super.paintComponent(g);
		} else {
			// Draws on a copy of the graphics so color changes stay out of the super call; the
			// active highlight takes precedence over hover.
			Graphics paintGraphics = g.create();
			paintGraphics.setColor(backgroundColor);
			paintGraphics.fillRect(0, 0, getWidth(), getHeight());

			Rectangle bounds = getBounds();

			if (active) {
				if (bounds != null) {
					paintGraphics.setColor(selectionColor);
					paintGraphics.fillRect(0, 0, getWidth(), getHeight());

					paintGraphics.setColor(selectionBorderColor);
					paintGraphics.drawLine(0, 0, getWidth(), 0);
					paintGraphics.drawLine(0, bounds.height - 1, getWidth(), bounds.height - 1);
				}
			} else if (hovered) {
				if (bounds != null) {
					paintGraphics.setColor(hoverColor);
					paintGraphics.fillRect(0, 0, getWidth(), getHeight());

					paintGraphics.setColor(hoverBorderColor);
					paintGraphics.drawLine(0, 0, getWidth(), 0);
					paintGraphics.drawLine(0, bounds.height - 1, getWidth(), bounds.height - 1);
				}
			}
			// Opacity is turned off before super.paintComponent so the UI delegate does not fill
			// the background over the highlight just drawn.
			paintGraphics.dispose();
			setOpaque(false);
			super.paintComponent(g);
			setOpaque(false);
		}
	}

	/**
	 * Used by the dialog's select and deselect all. setSelected fires no action event, so
	 * applyCheckState is called directly.
	 */
	void setChecked(boolean checked) {
		if (checkable) {
			checkBox.setSelected(checked);
			applyCheckState();
		}
	}

	private void initComponents() {
		//======== this ========

		checkBox = new JCheckBox();
		nameLabel = new JLabel();
		statusLabel = new JLabel();

		CellConstraints cc = new CellConstraints();

		setBackground(Color.white);
		setBorder(new CompoundBorder(
				new MatteBorder(0, 0, 0, 0, new Color(153, 213, 239)),
				Borders.createEmptyBorder("1dlu, 8dlu, 1dlu, 1dlu")));
		setName("this");
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				onHoverEnter(e);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				onHoverExit(e);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				onRowClicked(e);
			}
		});
		// Column 1 holds the box, column 3 the name and takes spare width, column 5 the status
		// icon, and a fixed 10dlu column pads the right edge.
		setLayout(new FormLayout(
				"center:[20dlu,default], $lcgap, default:grow, $lcgap, center:[10dlu,default], $lcgap, 10dlu",
				"fill:default"));

		//---- checkBox ----
		checkBox.setOpaque(false);
		checkBox.setName("checkBox");
		// A click on the box has already toggled it, so only the new state is applied; clicking
		// the box does not make the row active.
		checkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyCheckState();
			}
		});
		checkBox.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				onHoverEnter(e);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				onHoverExit(e);
			}
		});
		add(checkBox, cc.xy(1, 1));

		//---- nameLabel ----
		nameLabel.setText("text");
		nameLabel.setName("labelName");
		nameLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				onHoverEnter(e);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				onHoverExit(e);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				onLabelClicked(e);
			}
		});
		add(nameLabel, cc.xy(3, 1));

		//---- statusLabel ----
		statusLabel.setText("status");
		statusLabel.setName("labelStatus");
		statusLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				onHoverEnter(e);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				onHoverExit(e);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				onRowClicked(e);
			}
		});
		add(statusLabel, cc.xy(5, 1));
	}
}
