package unnamed;

import com.jgoodies.forms.factories.Borders;

import java.awt.Cursor;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * Button mit Plus-Icon, um weitere Formvorlagen hinzuzufügen.
 *
 */
public class AddMoreFormsButton extends AbstractButton
{
	private static final Logger LOGGER = Logger.getLogger(AddMoreFormsButton.class.getName());

	/** Text Add Forms. */
	static final String TEXT = Messages.getString("Framework", "FormsTree.AddMoreForms.text"); //$NON-NLS-1$ //$NON-NLS-2$
	
	/** Tooltip Add Forms. */
	static final String TOOLTIP = TEXT;

	/**
	 * Konstruktor.
	 */
	public AddMoreFormsButton()
	{
		// The UI is set by hand, and updateUI is overridden so that a look-and-feel change cannot
		// replace it.
		setModel(new DefaultButtonModel());
		setUI(new AddMoreFormsButtonUI(this));
		setOpaque(false);
		setContentAreaFilled(false);
		setBorderPainted(true);
		setFocusPainted(false);
		setRolloverEnabled(true);
		setHorizontalAlignment(SwingConstants.LEADING);
		setIcon(createAddIcon());
		setRolloverIcon(createRolloverIcon());
		setText(TEXT);
		setToolTipText(TOOLTIP);
		setBorder(Borders.EMPTY_BORDER);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Erstellt das Icon zum anfügen.
	 * 
	 * @return Icon
	 */
	private Icon createAddIcon()
	{
		// Idle and rollover icons use the same image and differ only in the shade of green.
		BaseIcon icon = IconBindings.checkMissingIcons().createIcon(
			IconName.ICON_ADD_DIRECTORY_ENTRY);
		((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.riagGreen,
				ColorShade.Base));
		return icon;
	}

	/**
	 * Erstellt das Icon wenn wir über dem Button sind.
	 * 
	 * @return Icon
	 */
	private Icon createRolloverIcon()
	{
		BaseIcon icon = IconBindings.checkMissingIcons()
			.createIcon(IconName.ICON_ADD_DIRECTORY_ENTRY);
		((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.riagGreen,
				ColorShade.Plus20));
		return icon;
	}

	/**
	 * Tut nichts, damit die gesetzte UI nicht ersetzt wird.
	 */
	public final void updateUI()
	{
	}

}
