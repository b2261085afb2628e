/*
 * Renders each form tree node as one panel: a text label whose icon shows the expand state, and a
 * second label holding at most one status marker. The same panel is reused for every row, so
 * getTreeCellRendererComponent resets the marker icon, text color and tooltip before setting them
 * for the current node. Icons are shared statically, each shape in a colored and a white variant,
 * and the getters pick one of the two through isRowHighlighted. The dot marker is set first and an
 * error or warning icon replaces it, while an expanded non-leaf row ends with no marker at all.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * Baumrendering der Elementknoten der Klasse <code>FormsTree</code>.
 * 
 */
@SuppressWarnings("serial")
class FormTreeCellRenderer2 extends JPanel implements TreeCellRenderer {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger
			.getLogger(FormTreeCellRenderer2.class.getName());

	
	/**
	 * Shared by all renderer instances; initIcons fills them, casting each created icon to
	 * ColorShadowIcon to set its paint.
	 */
	private static Icon emptyIcon, collapsedIcon, collapsedWhiteIcon, expandedIcon, 
	expandedWhiteIcon, dotBlueIcon, dotWhiteBlueIcon, 
	dotGreenIcon, dotWhiteGreenIcon,
		errorIcon, errorWhiteIcon, warningIcon, warningWhiteIcon;
	
	private JLabel textLabel;
	private JLabel iconLabel;
	private Color textColor;
	
	/**
	 * Read once per instance, so a later change of the dev-mode setting reaches only renderers
	 * created afterwards.
	 */
	private boolean checkerEnabled = AppConfig.getInstance().isDevMode();

	static {
		initIcons();
	}
		
	
	public FormTreeCellRenderer2() {
		initComponents();
		// Reassigns the shared static icons, so all renderers then paint with the colors the
		// palette and active theme give at this moment.
		initIcons();
		textColor = ThemeManager.getActiveTheme().getColor(ThemeResource.FORM_TREE, ColorResource.TEXT);
	}

	private void initComponents() {
		// text label
		textLabel = new JLabel();
		FontSizes.applyTinyFont(textLabel);
		// icon label
		iconLabel = new JLabel();
		// panel layout
		PanelBuilder builder = new PanelBuilder(new FormLayout("F:1px:G, 8px, P, " + "16px", "1px, C:P, 1px"), this);
		// The layout has a growing text column, an 8px gap, the marker column at preferred width
		// and a 16px right margin, with 1px rows above and below the centered row; text sits in
		// column 1, the marker in column 3.
		builder.add(textLabel, new CellConstraints("1, 2"));
		builder.add(iconLabel, new CellConstraints("3, 2"));
		// Not opaque, so the panel paints no background of its own and the tree behind it shows
		// through.
		setOpaque(false);
	}
	
	private static void initIcons() {
		emptyIcon = IconBindings.getInstance().createIcon(IconName.EMPTY_ICON);
		
		collapsedIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_COLLAPSED);
		((ColorShadowIcon) collapsedIcon).setPaint(ColorPalette.getInstance().getColor(ColorName.modGraphite, ColorShade.Plus80));

		collapsedWhiteIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_COLLAPSED);
		((ColorShadowIcon) collapsedWhiteIcon).setPaint(Color.WHITE);

		expandedIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_EXPANDED);
		((ColorShadowIcon) expandedIcon).setPaint(ColorPalette.getInstance().getColor(ColorName.modGraphite, ColorShade.Plus80));

		expandedWhiteIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_EXPANDED);
		((ColorShadowIcon) expandedWhiteIcon).setPaint(Color.WHITE);
		
		dotBlueIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_MARK_DOT);
		Color dotBlueColor = ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Minus40);
		((ColorShadowIcon) dotBlueIcon).setPaint(dotBlueColor);

		dotWhiteBlueIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_MARK_DOT);
		((ColorShadowIcon) dotWhiteBlueIcon).setPaint(Color.WHITE);
		
		dotGreenIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_MARK_DOT);
		((ColorShadowIcon) dotGreenIcon).setPaint(ColorPalette.getInstance().getColor(ColorName.riagGreen, ColorShade.Minus20));

		dotWhiteGreenIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_MARK_DOT);
		((ColorShadowIcon) dotWhiteGreenIcon).setPaint(Color.WHITE);
        
		errorIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_MARK_ERROR);
		Color errorColor = ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_CHECKER_ICON_HAS_ERRORS, ColorResource.BUTTON_DEFAULT);
		((ColorShadowIcon) errorIcon).setPaint(errorColor);
        
		errorWhiteIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_MARK_ERROR);
		((ColorShadowIcon) errorWhiteIcon).setPaint(Color.WHITE);
	
		warningIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_MARK_WARNING);
		Color warnColor = ColorPalette.getInstance().getColor(ColorName.riagYellow, ColorShade.Base);
		((ColorShadowIcon) warningIcon).setPaint(warnColor);
        
		warningWhiteIcon = IconBindings.getInstance().createIcon(IconName.TREE_NODE_MARK_WARNING);
		((ColorShadowIcon) warningWhiteIcon).setPaint(Color.WHITE);

	}
	
	
	/**
	 * Außerhalb der Kanton-Version ist der Hintergrund transparent (null),
	 * sonst wird der normale Hintergrund des Panels verwendet.
	 */
	@Override
	public Color getBackground() {
		return AppConfig.getInstance().isNotKantonVersion() ? null : super.getBackground();
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		// Values that are not FormTreeNode only get the hand cursor; the labels keep whatever the
		// previously rendered node set on them.
		if (!(value instanceof FormTreeNode)) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			return this;
		}
		
		FormTreeNode node = (FormTreeNode)value;
		this.textLabel.setText(node.getLabel());
		// reset previous marker
		iconLabel.setIcon(null);

		// Add-entry and add-more-forms rows keep the cleared marker.
		if ( ! (node.isAddEntry() || node.isAddMoreForms()) ) {

			if (node.isVisibleInTree()) {
				
				iconLabel.setIcon(getDotIcon());
			}

			// fetch form data for status
			FormItem form = node.getForm();
			if (form != null) {
				CheckResult status = CheckResult.OK;
				int calculatedLastPageNr = -2; // -2 is for no overridden value
				// Page indices are 1-based, hence the -1: a leaf with page index 3 reads page
				// entry 2. A collapsed form takes the status of the whole form, while an expanded
				// one stays OK.
				if (leaf) {
					// get status of the correct page
					status = form.getPageEntry(node.getPageIndex() - 1).getStatus();
				} else if (!expanded) {
					// get status of the whole form
					status = form.getStatus();
				}
				// An error or warning icon replaces the dot; OK keeps it.
				if (status == CheckResult.ERROR) {
					iconLabel.setIcon(getErrorIcon());
				} else if (status == CheckResult.WARNING) {
					iconLabel.setIcon(getWarningIcon());
				}
			}
		}

		// distinguish leaves both from empty forms and non-leafs
		if (leaf) {
			this.textLabel.setIcon(getEmptyIcon());
		} else if (expanded) {
			this.textLabel.setIcon(getExpandedIcon());
			// An expanded non-leaf row drops any marker set above.
			iconLabel.setIcon(null);
		} else {
			this.textLabel.setIcon(getCollapsedIcon());
		}

		String tooltip = null;
		String searchText = null;
		// Uses the node's own leaf test, not the leaf argument: a node with display name Form A
		// and label Page 2 gets the tooltip Form A, Page 2.
		if (node.isLeaf()) {
			tooltip = node.getDisplayName() + ", " + node.getLabel();
		} else {
			// do not display page number for forms and stammdatenformulare
			tooltip = node.getDisplayName();
		}

		setToolTipText(tooltip);
		
		// Reset on every call because the panel is reused and a marked row turns the text red.
		textLabel.setForeground(textColor);

		
		// Only in dev mode, and only for forms with no children holding text, a marked page
		// prefixes the tooltip and turns the text red.
		if (checkerEnabled && node.getForm() != null && !node.getForm().hasChildrenWithText()) { // for leaves and forms without children
			if (node.getForm().isItemMarked(node.getPageIndex() - 1)) { 
				setToolTipText("Zum überprüfen: " + tooltip);
				textLabel.setForeground(ColorPalette.getInstance().getColor(ColorName.modRed, ColorShade.Plus40));
			}
		}
		
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		return this;
	}
	
	
	// Icons
	// =====
	
	public Icon getEmptyIcon() {
		return emptyIcon;
	}
	
	public Icon getExpandedIcon() {
		return isRowHighlighted() ? expandedWhiteIcon : expandedIcon;
	}
	
	public Icon getCollapsedIcon() {
		return isRowHighlighted() ? collapsedWhiteIcon : collapsedIcon;
	}
	
	public Icon getDotIcon() {
		return isRowHighlighted() ? dotWhiteBlueIcon : dotBlueIcon;
	}
	
	public Icon getErrorIcon() {
		return isRowHighlighted() ? errorWhiteIcon : errorIcon;
	}
	
	public Icon getWarningIcon() {
		return isRowHighlighted() ? warningWhiteIcon : warningIcon;
	}
	
	private boolean isRowHighlighted() {
		// Returns false in all cases, so each getter above yields the colored variant.
		return false;
	}
}
