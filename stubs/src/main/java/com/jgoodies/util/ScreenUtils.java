package com.jgoodies.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.util.ScreenUtils}, which no Maven
 * repository serves. It holds only the members the project's files use.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Moves the component to the centre of the screen it is on (the default screen when it has
     * none yet).
     */
    public static void locateOnScreenCenter(Component component) {
        Rectangle screen = screenBounds(component);
        Dimension size = component.getSize();
        int x = screen.x + Math.max(0, (screen.width - size.width) / 2);
        int y = screen.y + Math.max(0, (screen.height - size.height) / 2);
        component.setLocation(x, y);
    }

    /**
     * Encodes the screen setup as a short string, e.g. {@code 1920x1080} or, with two screens,
     * {@code 1920x1080_1280x1024}, so that settings can be kept per screen setup.
     */
    public static String encodedScreenConfiguration(Toolkit toolkit) {
        StringBuilder sb = new StringBuilder();
        if (!GraphicsEnvironment.isHeadless()) {
            for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
                Rectangle bounds = device.getDefaultConfiguration().getBounds();
                if (sb.length() > 0) {
                    sb.append('_');
                }
                sb.append(bounds.width).append('x').append(bounds.height);
            }
        }
        if (sb.length() == 0) {
            Dimension size = toolkit.getScreenSize();
            sb.append(size.width).append('x').append(size.height);
        }
        return sb.toString();
    }

    private static Rectangle screenBounds(Component component) {
        GraphicsConfiguration configuration = component.getGraphicsConfiguration();
        if (configuration == null && !GraphicsEnvironment.isHeadless()) {
            configuration = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                    .getDefaultConfiguration();
        }
        if (configuration != null) {
            return configuration.getBounds();
        }
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        return new Rectangle(0, 0, size.width, size.height);
    }
}
