package com.beltavia.app.tool;

public interface Updatable {

    /**
     * Tells whether the object is currently active.
     */
    boolean isActive();

    /**
     * Brings the object's state up to date.
     */
    void refresh();

    /**
     * Writes pending input into the value.
     */
    void commitEdit();

}
