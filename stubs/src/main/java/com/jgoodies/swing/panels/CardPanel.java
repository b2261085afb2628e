package com.jgoodies.swing.panels;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.panels.CardPanel}, which no Maven
 * repository serves: a panel with a {@code CardLayout}. Cards are added with
 * {@code add(component, name)} and brought to front by name. It holds only the members the
 * project's files use.
 */
public class CardPanel extends JPanel {

    public CardPanel() {
        super(new CardLayout());
    }

    /**
     * Shows the card added under the given name; an unknown name changes nothing.
     */
    public void showCard(String name) {
        ((CardLayout) getLayout()).show(this, name);
    }
}
