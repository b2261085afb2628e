package com.beltavia.app.tool;

import javax.swing.JPanel;

/**
 * Stellt die öffentliche Schnittstelle zu einem Desktopfenster bereit.
 */
public interface ToolWindow {

    /**
     * Setzt das Fenster zurück.
     */
    void reset();

    /**
     * Fügt dem Hauptbereich ein Panel hinzu.
     */
    void addPanel(JPanel panel);

    /**
     * Adds a panel together with a display name and a help URL.
     */
    void addPanelWithTitle(JPanel panel, String displayName, String helpUrl);

    /**
     * Shows the actions panel of a field and the context help found under the field's name, headed by its label.
     */
    default void showActions(JPanel panel, String name, String label) {
        addPanelWithTitle(panel, name, label);
        setLabel(name, label);
    }

    /**
     * Setzt eine Eigenschaft.
     */
    void setProperty(String name, String value);

    /**
     * Sets the text of the label with the given name.
     */
    void setLabel(String name, String value);

    String getTitle();

    String getStatus();

    /**
     * Schliesst das Fenster.
     */
    void close();

}
