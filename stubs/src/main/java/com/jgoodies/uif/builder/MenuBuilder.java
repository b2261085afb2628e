package com.jgoodies.uif.builder;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import com.jgoodies.uif.component.UIFMenuItem;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.uif.builder.MenuBuilder}, which no
 * Maven repository serves: it fills a {@code JMenu} with items, sub-menus and separators. It holds
 * only the members the project's files use.
 */
public class MenuBuilder {

    private final JMenu menu;

    /**
     * Builds a new menu with the given text and mnemonic.
     */
    public MenuBuilder(String text, char mnemonic) {
        this(new JMenu(text));
        menu.setMnemonic(mnemonic);
    }

    /**
     * Builds on the given menu.
     */
    public MenuBuilder(JMenu menu) {
        this.menu = menu;
    }

    /**
     * Adds a menu item for the action and returns it.
     */
    public UIFMenuItem add(Action action) {
        UIFMenuItem item = new UIFMenuItem(action);
        menu.add(item);
        return item;
    }

    /**
     * Adds the item, which may be a sub-menu.
     */
    public void add(JMenuItem item) {
        menu.add(item);
    }

    public void addSeparator() {
        menu.addSeparator();
    }

    public JMenu getMenu() {
        return menu;
    }
}
