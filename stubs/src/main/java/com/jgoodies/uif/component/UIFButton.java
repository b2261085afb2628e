package com.jgoodies.uif.component;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.uif.component.UIFButton}, which no
 * Maven repository serves: a plain push button made from a text, an icon or an action. It holds
 * only the constructors the project's files use.
 */
public class UIFButton extends JButton {

    public UIFButton() {
        super();
    }

    public UIFButton(String text) {
        super(text);
    }

    public UIFButton(Icon icon) {
        super(icon);
    }

    public UIFButton(Action action) {
        super(action);
    }
}
