/*
 * Pairs a caller-supplied main button with a narrow arrow button that opens a popup menu below the
 * main button. An arrow click shows the menu; when keepPressed is set, it first marks the main
 * button's model pressed and armed. A popup listener clears both flags whenever the menu hides.
 * addTo places the main button, then the arrow, into a container.
 */
package unnamed;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A button and a small drop-down button beside it that opens a menu. Both are added to the
 * container given to addTo.
 */
public class SplitButton {

    private final AbstractButton button;

    private final JButton dropdownButton = new JButton("\u25BE");

    private final JPopupMenu menu;

    /**
     * Read on each arrow click, so a change applies the next time the menu opens.
     */
    private boolean keepPressed = false;

    public SplitButton(AbstractButton button, JPopupMenu menu) {
        this.button = button;
        this.menu = menu;
        dropdownButton.setFocusable(false);
        dropdownButton.setMargin(new java.awt.Insets(0, 1, 0, 1));
        dropdownButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (keepPressed) {
                    SplitButton.this.button.getModel().setPressed(true);
                    SplitButton.this.button.getModel().setArmed(true);
                }
                // The offset (0, height) puts the menu's top-left corner at the main button's
                // bottom-left edge.
                SplitButton.this.menu.show(SplitButton.this.button, 0, SplitButton.this.button.getHeight());
            }
        });
        menu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) {
                // Armed is cleared before pressed because a default button model fires an action
                // when it is released while still armed. In this order, closing the menu does not
                // click the main button.
                SplitButton.this.button.getModel().setArmed(false);
                SplitButton.this.button.getModel().setPressed(false);
            }

            @Override
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) {
            }
        });
    }

    public JButton getDropdownButton() {
        return dropdownButton;
    }

    /**
     * With keepPressed the main button looks pressed while the menu is open.
     */
    public void setKeepPressed(boolean keepPressed) {
        this.keepPressed = keepPressed;
    }

    public void addTo(Container container) {
        container.add(button);
        container.add(dropdownButton);
    }
}
