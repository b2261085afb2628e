package com.jgoodies.swing.util;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the JGoodies UIF class {@code com.jgoodies.swing.util.Worker}, which no Maven
 * repository serves. A worker runs {@link #construct()} on its own thread and then
 * {@link #finished()} on the event dispatch thread. It holds only the members the project's
 * files use.
 */
public abstract class Worker {

    /**
     * Does the long work off the event dispatch thread and returns its result.
     */
    public abstract Object construct();

    /**
     * Runs on the event dispatch thread after {@link #construct()} has returned; does nothing
     * unless overridden.
     */
    public void finished() {
    }

    /**
     * Starts the worker thread with the given priority.
     */
    public void start(int priority) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    construct();
                } finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            finished();
                        }
                    });
                }
            }
        }, "Worker");
        thread.setPriority(priority);
        thread.start();
    }
}
