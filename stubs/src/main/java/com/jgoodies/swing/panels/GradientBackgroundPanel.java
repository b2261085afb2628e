package com.jgoodies.swing.panels;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.panels.GradientBackgroundPanel},
 * which no Maven repository serves: a panel that fills its background with a gradient from white
 * to its background colour, running from left to right or from top to bottom. It holds only the
 * constructors the project's files use; subclasses may paint their own background by overriding
 * {@code paintComponent}.
 */
public class GradientBackgroundPanel extends JPanel {

    private final boolean horizontal;

    /**
     * Creates a panel whose gradient runs from top to bottom.
     */
    public GradientBackgroundPanel() {
        this(false);
    }

    /**
     * Creates a panel whose gradient runs from left to right if {@code horizontal} is true, else
     * from top to bottom.
     */
    public GradientBackgroundPanel(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (!isOpaque()) {
            super.paintComponent(g);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            Color end = getBackground();
            g2.setPaint(horizontal
                    ? new GradientPaint(0, 0, Color.WHITE, width, 0, end)
                    : new GradientPaint(0, 0, Color.WHITE, 0, height, end));
            g2.fillRect(0, 0, width, height);
        } finally {
            g2.dispose();
        }
    }
}
