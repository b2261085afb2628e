/*
 * Button listener that maps a fixed action name to a dialog call: "accept" to accept, "cancel" to
 * cancel and "close" to dismiss. The name is checked on each click, not in the constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener用于buttons
 */
public class ButtonActionListener implements ActionListener {

    private final String actionName;
    final BaseDialog dialog;

    public ButtonActionListener(BaseDialog dialog, String actionName) {
        this.dialog = dialog;
        this.actionName = actionName;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (actionName.equals("accept")) {
            dialog.accept();
        } else if (actionName.equals("cancel")) {
            dialog.cancel();
        } else if (actionName.equals("close")) {
            dialog.dismiss();
        } else {
            // An unknown name fails only when the button is clicked.
            throw new IllegalStateException("Unknown action name" + actionName);
        }
    }

    @Override
    public String toString() {
        return super.toString() + ": " + actionName;
    }
}
