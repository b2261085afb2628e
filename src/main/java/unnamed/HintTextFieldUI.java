/*
 * A text-field UI that draws hint text over the field after normal painting. The hint is rendered
 * by stamping a borderless, transparent helper JTextField into the field's visible editor area.
 * The UI registers itself as a focus listener on install, so each focus change triggers a repaint.
 * A blank hint turns drawing off, and setHintText recomputes that.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

import com.beltavia.app.tool.StringUtils;

class HintTextFieldUI extends BasicTextFieldUI implements FocusListener
{
	private String hintText;
	private Color hintColor;
	private boolean alwaysShowHint;

	private boolean hasHint;
	private JTextComponent hintEditor;

	public HintTextFieldUI( String text, Color language ) {
		this(text, language, false);
	}

	public HintTextFieldUI( String hintText, Color hintColor, boolean alwaysShowHint ) {
		this.hintText = hintText;
		this.hintColor = hintColor;
		this.alwaysShowHint = alwaysShowHint;

		this.hasHint = StringUtils.isNotBlank(this.hintText);

		this.hintEditor = new JTextField();
		this.hintEditor.setBorder(new EmptyBorder(0, 0, 0, 0));
		// An alpha-0 background lets the real field's content show through the stamped hint.
		this.hintEditor.setBackground(new Color(0, 0, 0, 0));
	}

	public static HintTextFieldUI createDefault() {
		return new HintTextFieldUI("", Color.LIGHT_GRAY);
	}

	public static HintTextFieldUI createForComponent( Component language ) {
		// The hint takes the given component's foreground colour and is always shown.
		return new HintTextFieldUI("", language.getForeground(), true);
	}

	public void setHintText( String text ) {
		this.hintText = text;
		this.hasHint = StringUtils.isNotBlank(this.hintText);
	}

	private void repaintComponent() {
		if ( getComponent() != null ) {
			getComponent().repaint();
		}
	}

	@Override
	protected void paintSafely( Graphics g ) {
		super.paintSafely(g);
		if ( hasHint ) {
			JTextComponent comp = getComponent();

			// alwaysShowHint bypasses both checks, so the hint draws even over disabled fields or
			// existing text; otherwise it needs an enabled, editable, empty field.
			boolean showHintText = alwaysShowHint || comp.isEnabled() && comp.isEditable();
			boolean isEmptyText = alwaysShowHint || comp.getText().length() == 0;

			if ( showHintText && isEmptyText ) {
				hintEditor.setText(this.hintText);
				hintEditor.setForeground(this.hintColor);
				hintEditor.setFont(getComponent().getFont());

				hintEditor.setBorder(null);

				Rectangle bounds = getVisibleEditorRect();
				if ( comp.isEnabled() ) {
					bounds.x += 1;
				}

				SwingUtilities.paintComponent(g, hintEditor, getComponent(), bounds);
			}
		}
	}

	@Override
	public void focusGained( FocusEvent fe ) {
		repaintComponent();
	}

	@Override
	public void focusLost( FocusEvent fe ) {
		repaintComponent();
	}

	@Override
	public void installListeners() {
		super.installListeners();
		// Pairs with uninstallListeners, so the UI stops receiving focus events once it is removed
		// from the field.
		getComponent().addFocusListener(this);
	}

	@Override
	public void uninstallListeners() {
		super.uninstallListeners();
		getComponent().removeFocusListener(this);
	}

}
