package unnamed;

import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

/**
 * Collects the work that has to run after the current event on the Swing event thread, such as
 * the refresh of views after a change of the model. The tasks run one after the other in the
 * order they were handed in. While it is disabled, tasks handed in are dropped.
 */
public class PersistenceService implements Executor {

    private volatile boolean enabled = true;

    public PersistenceService() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAvailable() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void execute(Runnable task) {
        if (enabled) {
            SwingUtilities.invokeLater(task);
        }
    }

    public void post(Runnable task) {
        execute(task);
    }

    public void enqueue(Runnable task) {
        execute(task);
    }

    public void add(Runnable task) {
        execute(task);
    }

    public void addTask(Runnable task) {
        execute(task);
    }

    public void addDeferred(Runnable task) {
        execute(task);
    }

    public void submit(Runnable task) {
        execute(task);
    }
}
