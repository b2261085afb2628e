/*
 * Checks that PersistenceService, given tasks on the Swing event thread, keeps only the last task
 * handed in under each key before the tasks run, and also runs the task of another key.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Tasks handed in under one key before they ran are run once, the last one handed in.
 */
class FormsfwPersistenceServiceTest {

    @Test
    void aLaterTaskOfTheSameKeyTakesThePlaceOfTheEarlierOne() throws Exception {
        final PersistenceService service = new PersistenceService();
        final List<String> ran = new ArrayList<String>();
        // All three tasks are handed in during one run on the event thread, so nothing else on
        // that thread runs between them.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                service.execute("cell", new Task() {
                    public void execute() {
                        ran.add("first");
                    }
                });
                service.execute("cell", new Task() {
                    public void execute() {
                        ran.add("second");
                    }
                });
                service.execute("other", new Task() {
                    public void execute() {
                        ran.add("other");
                    }
                });
            }
        });
        // Waiting for an empty run on the event thread lets any work queued there behind the first
        // run finish before the list is checked.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // The task first was replaced by second under the key cell, and other ran after it.
        assertEquals(List.of("second", "other"), ran);
    }
}
