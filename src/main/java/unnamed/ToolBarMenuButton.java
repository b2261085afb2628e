package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A tool bar button with a menu: the button runs its action, the arrow beside it opens the menu.
 * In popup-only mode the button opens the menu as well.
 */
public class ToolBarMenuButton extends JPanel {

    private final AbstractButton button;

    private final JPopupMenu menu;

    private final JButton arrow = new JButton("\u25BE");

    private boolean popupOnly = false;

    public ToolBarMenuButton(AbstractButton button, JPopupMenu menu) {
        super(new BorderLayout());
        setOpaque(false);
        this.button = button;
        this.menu = menu;
        arrow.setFocusable(false);
        arrow.setMargin(new java.awt.Insets(0, 1, 0, 1));
        arrow.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showMenu();
            }
        });
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (popupOnly) {
                    showMenu();
                }
            }
        });
        add(button, BorderLayout.CENTER);
        add(arrow, BorderLayout.EAST);
    }

    private void showMenu() {
        menu.show(button, 0, button.getHeight());
    }

    /**
     * In popup-only mode a press on the button opens the menu instead of running the action.
     */
    public void setPopupOnly(boolean popupOnly) {
        this.popupOnly = popupOnly;
        if (popupOnly && button.getAction() != null) {
            // The button keeps the look of its action but no longer runs it.
            javax.swing.Icon icon = button.getIcon();
            String tip = button.getToolTipText();
            button.setAction(null);
            button.setIcon(icon);
            button.setToolTipText(tip);
        }
        arrow.setVisible(!popupOnly);
    }
}
