package com.jgoodies.layout;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.layout.Resizer}, which no Maven
 * repository serves. A resizer widens or heightens the preferred size of a window's content so
 * that it keeps a fixed aspect ratio. It holds only the members the project's files use.
 */
public final class Resizer {

    /** Keeps a width to height ratio of 4:3. */
    public static final Resizer DEFAULT = new Resizer(4.0 / 3.0);

    /** Keeps a width to height ratio of 5:4. */
    public static final Resizer FIVE2FOUR = new Resizer(5.0 / 4.0);

    private final double ratio;

    private Resizer(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Grows the shorter side of the component's preferred size until width and height have this
     * resizer's ratio; the preferred size never shrinks.
     */
    public void resizeDialogContent(JComponent component) {
        Dimension size = component.getPreferredSize();
        int width = size.width;
        int height = size.height;
        if (width < height * ratio) {
            width = (int) Math.ceil(height * ratio);
        } else {
            height = (int) Math.ceil(width / ratio);
        }
        component.setPreferredSize(new Dimension(width, height));
    }
}
