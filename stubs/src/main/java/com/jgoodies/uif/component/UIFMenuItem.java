package com.jgoodies.uif.component;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.uif.component.UIFMenuItem}, which no
 * Maven repository serves: a plain menu item made from an action. It holds only the constructor
 * the project's files use.
 */
public class UIFMenuItem extends JMenuItem {

    public UIFMenuItem(Action action) {
        super(action);
    }
}
