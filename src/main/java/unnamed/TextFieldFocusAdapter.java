/*
 * Makes leaving a text field trigger the dialog's action handling. Each focus loss sends the
 * dialog an ActionEvent whose source is the watched field, with id 0 and an empty command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Listener fuer das Recompute, wenn ein Textfeld den Focus verloren hat.
 */
class TextFieldFocusAdapter extends FocusAdapter {
    final CashBondDialog actionTarget;
    private JTextField textField;

    public TextFieldFocusAdapter(CashBondDialog inActionTarget, JTextField source) {
        super();
        actionTarget = inActionTarget;
        textField = source;
    }

    @Override
    public void focusLost(FocusEvent e) {
        actionTarget.actionPerformed( new ActionEvent( textField, 0, "" ) );
    }

}
