/*
 * A panel that pairs a hint-capable text field with a clear button and reports clearing to
 * ActionListeners with the command "ClearField". Every document change schedules updateClearButton
 * on the event queue. That method shows the button only while the text is non-blank, unless
 * clearButtonEnabled is off. The clear button and the Escape key share one action that empties the
 * field and fires the command, and ClearFieldKeyListener fires the same command when Delete or
 * Backspace is about to empty it.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field panel enhanced with a clear button.
 */
public class SearchField extends JPanel
{
	private static final Logger logger = Logger.getLogger(SearchField.class.getName());
	/**
	 * Loaded once for all fields; in a design tool no icon is loaded and the button draws without
	 * one.
	 */
	private static ImageIcon clearIcon = Beans.isDesignTime() ? null : IconLoader.loadIcon("close.icon");

	JTextField textField;
	private IconButton clearButton;
	private HintTextFieldUI hintUi;

	private boolean clearButtonEnabled = true;

	public SearchField() {
		this(0, "");
	}

	public SearchField( int columns, String hintText ) {
		super();

		initComponents(columns, hintText);

		textField.getDocument().addDocumentListener(new DocumentListener(){
			// Deferring lets the document change finish before the visibility check reads the
			// text.
			private void scheduleUpdate() {
				SwingUtilities.invokeLater(new Runnable(){
					@Override
					public void run() {
						updateClearButton();
					}
				});
			}
			@Override
			public void removeUpdate( DocumentEvent evt ) {
				scheduleUpdate();
			}
			@Override
			public void insertUpdate( DocumentEvent evt ) {
				scheduleUpdate();
			}
			@Override
			public void changedUpdate( DocumentEvent evt ) {
				scheduleUpdate();
			}
		});

		final String actionName = "clearSearch";
		@SuppressWarnings("serial")
		Action clearAction = new AbstractAction(actionName) {
			@Override
			public void actionPerformed( ActionEvent e ) {
				// Runs after the current event and clears first, so listeners see an empty field.
				SwingUtilities.invokeLater(new Runnable(){
					@Override
					public void run() {
						clear();
						fireAction("ClearField");
					}
				});
			}
		};

		clearButton.setAction(clearAction);
		// Escape is bound only while the text field itself has focus.
		textField.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionName);
		textField.getActionMap().put(actionName, clearAction);
		textField.addKeyListener(new ClearFieldKeyListener(this));

		updateClearButton();
	}

	public void clear() {
		this.textField.setText(null);
	}

	@Override
	public boolean requestFocusInWindow() {
		return textField.requestFocusInWindow();
	}

	public javax.swing.JTextField getTextField() {
		return textField;
	}

	public void addActionListener( ActionListener listener ) {
		listenerList.add(ActionListener.class, listener);
	}

	@Override
	public void setEnabled( boolean enabled ) {
		super.setEnabled(enabled);
		this.getTextField().setEnabled(enabled);
	}

	protected void fireAction( String command ) {
		Object[] list = this.listenerList.getListenerList();
		// A null command falls back to the field's current text.
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_FIRST, command != null ? command : getText());

		// listenerList holds class-listener pairs, so stepping back by two visits each
		// ActionListener, the most recently added first.
		for (int i = list.length - 2; i >= 0; i -= 2) {
			if (list[i] == ActionListener.class) {
				((ActionListener)list[i + 1]).actionPerformed(e);
			}
		}
	}

	public void setText( String text ) {
		this.textField.setText(text);
	}

	public String getText() {
		return textField.getText();
	}

	final void updateClearButton() {
		if ( this.isClearButtonEnabled() ) {
			// Text of only spaces keeps the button hidden, since blank counts as empty.
			clearButton.setVisible(StringUtils.isNotBlank(textField.getText()));
		} else {
			// always visible
			clearButton.setVisible(true);
		}
	}

	private void initComponents( int columns, String hintText ) {
		setOpaque(true);
		setBackground(Color.WHITE);
		setBorder(TableBorders.getPaddedStandaloneBorder());
		setFocusable(false);

		// Column 1 grows with the panel and holds the text field, then comes a 2dlu gap, then the
		// button column at its default width.
		PanelBuilder pb = new PanelBuilder(new FormLayout("D:G, 2dlu, D", "F:P:G"), this);

		hintUi = new HintTextFieldUI(hintText, Color.LIGHT_GRAY);

		textField = new JTextField(columns);
		textField.setUI(hintUi);
		textField.setText("");
		textField.setBorder(null);
		pb.add(textField, new CellConstraints(1, 1));

		// The nested panel centres the button vertically in the row.
		PanelBuilder p2 = new PanelBuilder(
				new FormLayout("P", "C:P:G"));
		// The button's idle face takes the text field's background.
		clearButton = new IconButton(clearIcon, textField.getBackground());
		p2.add(clearButton, new CellConstraints(1, 1));
		p2.setOpaque(false);

		pb.add(p2.getPanel(), new CellConstraints(3, 1));
	}

	public void setHintText( String hintText ) {
		hintUi.setHintText(hintText);
	}

	public boolean isClearButtonEnabled() {
		return clearButtonEnabled;
	}

	public void setClearButtonEnabled( boolean clearButtonEnabled ) {
		this.clearButtonEnabled = clearButtonEnabled;
		this.updateClearButton();
	}

}
