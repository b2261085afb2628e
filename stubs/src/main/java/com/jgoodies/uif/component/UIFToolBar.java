package com.jgoodies.uif.component;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JToolBar;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.uif.component.UIFToolBar}, which no
 * Maven repository serves: a named {@code JToolBar} that can also add fixed gaps and glue. It
 * holds only the members the project's files use.
 */
public class UIFToolBar extends JToolBar {

    private static final int DEFAULT_GAP = 4;

    public UIFToolBar(String name) {
        super(name);
    }

    /**
     * Adds a gap of the default size along the bar.
     */
    public void addGap() {
        addGap(DEFAULT_GAP);
    }

    /**
     * Adds a gap of the given size in pixels along the bar.
     */
    public void addGap(int size) {
        Dimension dimension = getOrientation() == HORIZONTAL ? new Dimension(size, 0) : new Dimension(0, size);
        add(Box.createRigidArea(dimension));
    }

    /**
     * Adds glue that takes up the free space along the bar.
     */
    public void addGlue() {
        add(getOrientation() == HORIZONTAL ? Box.createHorizontalGlue() : Box.createVerticalGlue());
    }
}
