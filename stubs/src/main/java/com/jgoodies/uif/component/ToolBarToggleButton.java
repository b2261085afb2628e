package com.jgoodies.uif.component;

import javax.swing.JToggleButton;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.uif.component.ToolBarToggleButton},
 * which no Maven repository serves: a tool bar toggle button that takes no focus and paints its
 * border only on mouse-over. It holds only the constructor the project's files use; callers
 * give it its action with {@code setAction}.
 */
public class ToolBarToggleButton extends JToggleButton {

    public ToolBarToggleButton() {
        super();
        setFocusable(false);
        setRolloverEnabled(true);
    }
}
