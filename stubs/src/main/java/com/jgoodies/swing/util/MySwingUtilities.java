package com.jgoodies.swing.util;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.util.MySwingUtilities}, which no
 * Maven repository serves. It holds only the members the project's files use.
 */
public final class MySwingUtilities {

    private MySwingUtilities() {
    }

    /**
     * Updates the look and feel of the component and of all components inside it, then lays the
     * component out again.
     */
    public static void updateComponentTreeUI(Component component) {
        updateTree(component);
        component.invalidate();
        component.validate();
        component.repaint();
    }

    private static void updateTree(Component component) {
        if (component instanceof JComponent) {
            ((JComponent) component).updateUI();
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                updateTree(child);
            }
        }
    }
}
