package com.jgoodies.swing.util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.event.EventListenerList;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.util.ActionLabel}, which no
 * Maven repository serves. An action label is a label shown as a link: its text turns to the
 * link colour while the mouse is over it, and a click on it performs its action and tells its
 * action listeners. It holds only the members the project's files use.
 */
public class ActionLabel extends JLabel {

    private static final Color TEXT_COLOR = new Color(0, 0, 204);
    private static final Color LINK_COLOR = new Color(51, 102, 255);

    private final EventListenerList actionListeners = new EventListenerList();
    private final PropertyChangeListener actionChangeHandler = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
            configureFromAction();
        }
    };
    private Action action;
    private Color linkColor = LINK_COLOR;
    private boolean rollover;

    public ActionLabel(String text) {
        super(text);
        setForeground(TEXT_COLOR);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                setRollover(true);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                setRollover(false);
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                if (isEnabled() && e.getButton() == MouseEvent.BUTTON1) {
                    fireActionPerformed(e.getModifiersEx());
                }
            }
        });
    }

    public ActionLabel(Action action) {
        this((String) null);
        setAction(action);
    }

    /**
     * Makes the action the one a click performs; the label takes its text, icon, tool tip and
     * enabled state from it and follows their changes.
     */
    public void setAction(Action newAction) {
        if (action != null) {
            action.removePropertyChangeListener(actionChangeHandler);
        }
        action = newAction;
        if (action != null) {
            action.addPropertyChangeListener(actionChangeHandler);
            configureFromAction();
        }
    }

    /**
     * Sets the colour of the text while the mouse is over the label.
     */
    public void setLinkColor(Color color) {
        linkColor = color;
        repaint();
    }

    /**
     * Answers the link colour while the mouse is over the enabled label, else the foreground.
     */
    @Override
    public Color getForeground() {
        return rollover && isEnabled() && linkColor != null ? linkColor : super.getForeground();
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.add(ActionListener.class, listener);
    }

    private void setRollover(boolean newValue) {
        rollover = newValue;
        repaint();
    }

    private void configureFromAction() {
        setText((String) action.getValue(Action.NAME));
        setIcon((Icon) action.getValue(Action.SMALL_ICON));
        setToolTipText((String) action.getValue(Action.SHORT_DESCRIPTION));
        setEnabled(action.isEnabled());
    }

    private void fireActionPerformed(int modifiers) {
        String command = action != null && action.getValue(Action.ACTION_COMMAND_KEY) != null
                ? (String) action.getValue(Action.ACTION_COMMAND_KEY) : getText();
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command,
                System.currentTimeMillis(), modifiers);
        if (action != null) {
            action.actionPerformed(event);
        }
        for (ActionListener listener : actionListeners.getListeners(ActionListener.class)) {
            listener.actionPerformed(event);
        }
    }
}
