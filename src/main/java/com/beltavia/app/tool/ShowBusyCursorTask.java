package com.beltavia.app.tool;

import java.awt.Component;

/**
 * A runnable task that shows the busy cursor.
 */
final class ShowBusyCursorTask implements Runnable {

    final Component component;

    /**
     * Holds the target component until the event dispatch thread runs the task.
     */
    ShowBusyCursorTask(Component component) {
        this.component = component;
    }

    @Override
    public void run() {
        // Runs on the event dispatch thread, as applyBusyCursor requires.
        BusyCursor.applyBusyCursor(component);
    }
}
