package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

/**
 * Runs the work on the Swing event thread, such as the changes of the model a view asks for: at
 * once when it is handed in on that thread (a presenter then reads the model as the work left it,
 * see BasePresenter.bindModel), else after the current event, in the order it was handed in.
 * Keyed tasks always run after the current event. While it is disabled, tasks handed in are dropped.
 */
public class PersistenceService implements Executor {

    private volatile boolean enabled = true;
    private final Map<String, Task> pending = new LinkedHashMap<String, Task>();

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
        if (enabled && SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else if (enabled) {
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

    /**
     * Runs the task later; a task handed in under the same key before the earlier one ran takes
     * its place, so repeated changes of one thing are handled once.
     */
    public void execute(final String key, Task task) {
        if (!enabled) {
            return;
        }
        boolean scheduled;
        synchronized (pending) {
            scheduled = pending.containsKey(key);
            pending.put(key, task);
        }
        if (!scheduled) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    Task latest;
                    synchronized (pending) {
                        latest = pending.remove(key);
                    }
                    if (latest != null) {
                        latest.execute();
                    }
                }
            });
        }
    }

    public void submit(String key, Task task) {
        execute(key, task);
    }
}
