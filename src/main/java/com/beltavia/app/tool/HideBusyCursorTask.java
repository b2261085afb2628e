package com.beltavia.app.tool;

import java.awt.Component;

/**
 * A runnable task that hides the busy cursor.
 */
final class HideBusyCursorTask implements Runnable {

    final Component component;

    /**
     * Holds the target component until the event dispatch thread runs the task.
     */
    HideBusyCursorTask(Component component) {
        this.component = component;
    }

    @Override
    public void run() {
        // Runs on the event dispatch thread, as removeBusyCursor requires.
        BusyCursor.removeBusyCursor(component);
    }
}
