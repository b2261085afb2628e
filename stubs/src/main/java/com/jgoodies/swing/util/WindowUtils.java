package com.jgoodies.swing.util;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.util.WindowUtils}, which no
 * Maven repository serves. It holds only the members the project's files use.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Sets the small and the large icon of the window; a null image is left out.
     */
    public static void setImageIcon(Window window, Image smallIcon, Image bigIcon) {
        List<Image> images = new ArrayList<Image>(2);
        if (smallIcon != null) {
            images.add(smallIcon);
        }
        if (bigIcon != null && bigIcon != smallIcon) {
            images.add(bigIcon);
        }
        if (!images.isEmpty()) {
            window.setIconImages(images);
        }
    }

    /**
     * Listens to size changes of a window and sets it back to its minimum size (at most its
     * screen's) when the user makes it smaller than that.
     */
    public static class SizeChangeHandler extends ComponentAdapter {

        private final Window window;

        public SizeChangeHandler(Window window) {
            this.window = window;
        }

        @Override
        public void componentResized(ComponentEvent e) {
            Dimension minimum = window.getMinimumSize();
            // A layout's minimum can be wider or higher than the screen (a content pane being
            // replaced): the window is never set larger than its screen.
            Rectangle screen = window.getGraphicsConfiguration().getBounds();
            minimum = new Dimension(Math.min(minimum.width, screen.width), Math.min(minimum.height, screen.height));
            Dimension size = window.getSize();
            if (size.width < minimum.width || size.height < minimum.height) {
                window.setSize(Math.max(size.width, minimum.width), Math.max(size.height, minimum.height));
            }
        }
    }
}
