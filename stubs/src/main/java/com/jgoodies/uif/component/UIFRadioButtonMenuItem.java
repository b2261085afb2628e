package com.jgoodies.uif.component;

import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

/**
 * Stand-in for the JGoodies UIF class
 * {@code com.jgoodies.uif.component.UIFRadioButtonMenuItem}, which no Maven repository serves: a
 * plain radio button menu item, empty or made from an action. It holds only the constructors the
 * project's files use.
 */
public class UIFRadioButtonMenuItem extends JRadioButtonMenuItem {

    public UIFRadioButtonMenuItem() {
        super();
    }

    public UIFRadioButtonMenuItem(Action action) {
        super(action);
    }
}
