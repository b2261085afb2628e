package com.jgoodies.swing.util;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.util.UIFactory}, which no Maven
 * repository serves. It builds plain Swing components and holds only the members the project's
 * files use.
 */
public final class UIFactory {

    private UIFactory() {
    }

    /**
     * Creates a label in the plain (not bold) label font.
     */
    public static JLabel createPlainLabel(String text) {
        JLabel label = new JLabel(text);
        Font font = label.getFont();
        if (font != null) {
            label.setFont(font.deriveFont(Font.PLAIN));
        }
        return label;
    }

    /**
     * Creates a read-only text area that looks like a label and shows the text's line breaks
     * ({@code \n}) as it is, without wrapping long lines.
     */
    public static JTextArea createMultilineLabel(String text) {
        JTextArea area = new JTextArea(text);
        area.setEditable(false);
        area.setFocusable(false);
        area.setOpaque(false);
        area.setBorder(BorderFactory.createEmptyBorder());
        Font font = UIManager.getFont("Label.font");
        if (font != null) {
            area.setFont(font);
        }
        area.setForeground(UIManager.getColor("Label.foreground"));
        return area;
    }

    /**
     * Creates a multi-line label like {@link #createMultilineLabel(String)} that also wraps long
     * lines at word boundaries.
     */
    public static JComponent createWrappedMultilineLabel(String text) {
        JTextArea area = createMultilineLabel(text);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        return area;
    }

    /**
     * Creates a scroll pane around the component, without border.
     */
    public static JScrollPane createStrippedScrollPane(Component component) {
        JScrollPane scrollPane = new JScrollPane(component);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setViewportBorder(null);
        return scrollPane;
    }

    /**
     * Creates a split pane of the two components, without border and with the given resize
     * weight (the share of extra space the left or top component gets).
     */
    public static JSplitPane createStrippedSplitPane(int orientation, Component left, Component right,
            double resizeWeight) {
        JSplitPane splitPane = new JSplitPane(orientation, left, right);
        splitPane.setBorder(BorderFactory.createEmptyBorder());
        splitPane.setResizeWeight(resizeWeight);
        splitPane.setOneTouchExpandable(false);
        return splitPane;
    }
}
