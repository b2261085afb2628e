package unnamed;

import com.jgoodies.forms.factories.Borders;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Buttons, die mit einem Plus resp. Minus markiert sind und eine neue Formvorlage bzw. einen Tab-Eintrag einfügen, resp.
 * entfernen.
 *
 */
public class FormsTreeButton extends AbstractButton
{
	private static final Logger LOGGER = Logger.getLogger(FormsTreeButton.class.getName());

	/** Plus Icon. */
	private static final ImageIcon PLUS_ICON = IconLoader
		.load("dir.addEntryPlus.icon");

	/** Plus Rollover Icon. */
	private static final ImageIcon PLUS_ROLLOVER_ICON = IconLoader
		.load("dir.addEntryPlusRollover.icon");

	/** Minus Icon. */
	private static final ImageIcon MINUS_ICON = IconLoader
		.load("dir.deleteEntryMinus.icon");

	/** Minus Rollover Icon. */
	private static final ImageIcon MINUS_ROLLOVER_ICON = IconLoader
		.load("dir.deleteEntryMinusRollover.icon");

	/** Text Add Forms. */
	static final String ADD_FORM_TEXT = Messages.getString("Framework", "FormsTree.AddForm.text"); //$NON-NLS-1$ //$NON-NLS-2$
	
	/** Text Delete Forms */
	static final String DELETE_FORM_TEXT = Messages.getString("Framework", "FormsTree.DeleteForm.text"); //$NON-NLS-1$ //$NON-NLS-2$
	
	/** Text Add Assistant Tab */
	static final String ADD_TAB_ENTRY_TEXT = Messages.getString("Framework", "FormsTree.AddTabEntry.text"); //$NON-NLS-1$ //$NON-NLS-2$
	
	/** Text Delete Assistant Tab */
	static final String DELETE_TAB_ENTRY_TEXT = Messages.getString("Framework", "FormsTree.DeleteTabEntry.text"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Only tab icons are resized to this size; the other icons keep their own size.
	 */
	private static final Dimension ICON_SIZE = new Dimension(24, 24);
	
	/** Modus: 1 = Hinzufügen, 2 = Entfernen. */
	private int mode = 0;

	/** Referenziert die Form, die dieser Button repräsentiert. */
	private FormItem form = null;

	/** Referenziert den Node des Assistant-Tabs, der dieser Button repräsentiert. */
	private AssistantNode tabEntry = null;
	
	/**
	 * Konstruktor.
	 */
	public FormsTreeButton()
	{
		setModel(new DefaultButtonModel());
		setUI(new FormsTreeButtonUI(this));
		setOpaque(false);
		setContentAreaFilled(false);
		setBorderPainted(true);
		setFocusPainted(false);
		setRolloverEnabled(true);
		setBorder(Borders.EMPTY_BORDER);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Konstruktor für Form-Buttons
	 * @param mode Modus
	 */
	public FormsTreeButton(int mode)
	{
		this(mode, false, null);
	}
	
	/**
	 * Konstruktor für Assistant-Tabs
	 * @param mode Modus
	 * @param isTabButton Flag für Tab-Button
	 * @param tabEntry Name des Tabs
	 */
	public FormsTreeButton(int mode, boolean isTabButton, String tabEntry)
	{
		this();
		// setMode sets the form text and the tooltip; for tab buttons both are then replaced: the
		// text is removed and the tooltip names the tab.
		setMode(mode, isTabButton);
		if (isTabButton)
		{
			setText(null);
			// Modes other than 1 and 2 leave the tooltip from setMode unchanged.
			switch (mode)
			{
			case 1:
				// The tab name fills placeholder {0} of the message pattern.
				setToolTipText(MessageFormat.format(ADD_TAB_ENTRY_TEXT, tabEntry));
				break;
			case 2:
				setToolTipText(MessageFormat.format(DELETE_TAB_ENTRY_TEXT, tabEntry));
				break;
			}
		}
	}

	public int getMode()
	{
		return mode;
	}
	
	/**
	 * Mode 1 means add and mode 2 means remove; any other mode changes no icon or text, but the
	 * tooltip is still reset to the current text.
	 */
	public void setMode(int mode, boolean isTabButton)
	{
		this.mode = mode;

		switch (this.mode)
		{
		case 1:
			setIcon(createAddIcon(isTabButton));
			setRolloverIcon(createRolloverAddIcon(isTabButton));			
			setText(ADD_FORM_TEXT);
			break;
		case 2:
			setIcon(createDeleteIcon(isTabButton));
			setRolloverIcon(createRolloverDeleteIcon(isTabButton));			
			setText(DELETE_FORM_TEXT);
			break;
		}

		setToolTipText(getText());
	}


	/**
	 * Erstellt das Icon zum anfügen
	 * 
	 * @return Icon
	 */
	private Icon createAddIcon(boolean isTabButton)
	{
		// When isKantonVersion is true, the fixed image icons are used and the tab flag is
		// ignored.
		if (AppConfig.getInstance().isKantonVersion())
			return PLUS_ICON;
		else if (isTabButton)
		{
			BaseIcon icon = IconBindings.checkMissingIcons().createIcon(
					IconName.ICON_TAB_ADD_DIRECTORY_ENTRY);
			icon.setSize(ICON_SIZE);
			((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.riagGreen,
					ColorShade.Base));
			return icon;
		}
		else
		{
			BaseIcon icon = IconBindings.checkMissingIcons().createIcon(
					IconName.ICON_ADD_DIRECTORY_ENTRY);
			((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.riagGreen,
					ColorShade.Base));
			return icon;
		}
	}

	/**
	 * Erstellt das Icon wenn wir über dem Button sind.
	 * 
	 * @return Icon
	 */
	private Icon createRolloverAddIcon(boolean isTabButton)
	{
		if (AppConfig.getInstance().isKantonVersion())
			return PLUS_ROLLOVER_ICON;
		else if (isTabButton)
		{
			BaseIcon icon = IconBindings.checkMissingIcons().createIcon(
					IconName.ICON_TAB_ADD_DIRECTORY_ENTRY);
			// Only add icons for tabs are resized; delete icons for tabs keep their own size.
			icon.setSize(ICON_SIZE);
			((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.riagGreen,
					ColorShade.Plus20));
			return icon;
		}
		else
		{
			BaseIcon icon = IconBindings.checkMissingIcons()
					.createIcon(IconName.ICON_ADD_DIRECTORY_ENTRY);
			((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.riagGreen,
					ColorShade.Plus20));
			return icon;
		}
	}

	/**
	 * Erstellt das Icon zum abziehen.
	 * 
	 * @return Icon
	 */
	private Icon createDeleteIcon(boolean isTabButton)
	{
		// Delete icons are red, and the rollover icons use the lighter Plus20 shade.
		if (AppConfig.getInstance().isKantonVersion())
			return MINUS_ICON;
		if (isTabButton)
		{
			BaseIcon icon = IconBindings.checkMissingIcons().createIcon(
					IconName.ICON_TAB_DELETE_DIRECTORY_ENTRY);
			((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.modRed,
					ColorShade.Base));
			return icon;
		}
		else
		{
			BaseIcon icon = IconBindings.checkMissingIcons().createIcon(
					IconName.ICON_DELETE_DIRECTORY_ENTRY);
			((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.modRed,
					ColorShade.Base));
			return icon;
		}
	}

	/**
	 * Erstellt das Icon, wenn ueber dem Button
	 * 
	 * @return Icon
	 */
	private Icon createRolloverDeleteIcon(boolean isTabButton)
	{
		if (AppConfig.getInstance().isKantonVersion())
			return MINUS_ROLLOVER_ICON;
		if (isTabButton)
		{
			BaseIcon icon = IconBindings.checkMissingIcons().createIcon(
					IconName.ICON_TAB_DELETE_DIRECTORY_ENTRY);
			((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.modRed,
					ColorShade.Plus20));
			return icon;
		}
		else
		{
			BaseIcon icon = IconBindings.checkMissingIcons()
					.createIcon(IconName.ICON_DELETE_DIRECTORY_ENTRY);
			((ColorShadowIcon)icon).setPaint(ColorPalette.getInstance().getColor(ColorName.modRed,
					ColorShade.Plus20));
			return icon;
		}
	}
	
	/**
	 * Liefert die Form, die dieser Button repräsentiert.
	 * 
	 * @return Form, die dieser Button repräsentiert.
	 */
	public FormItem getForm()
	{
		return form;
	}

	/**
	 * Definiert die Form, die dieser Button repräsentiert.
	 * 
	 * @param form Form, die dieser Button repräsentiert.
	 */
	public void setForm(FormItem form)
	{
		this.form = form;
	}

	/**
	 * Liefert den Tab-Eintrag, den dieser Button repräsentiert.
	 * 
	 * @return Tab-Eintrag, den dieser Button repräsentiert.
	 */
	public AssistantNode getTabEntry()
	{
		return tabEntry;
	}

	/**
	 * Definiert den Tab-Eintrag, den dieser Button repräsentiert.
	 * 
	 * @param tabEntry Tab-Eintrag, den dieser Button repräsentiert.
	 */
	public void setTabEntry(AssistantNode tabEntry)
	{
		this.tabEntry = tabEntry;
	}

	/**
	 * Tut nichts, damit die gesetzte UI nicht ersetzt wird.
	 */
	public final void updateUI()
	{
	}

}
