package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Keeps the log records of the start until the final console handler is installed, which then
 * publishes them.
 */
public class TemporaryMemoryHandler extends Handler {

    private final List<LogRecord> records = new ArrayList<LogRecord>();

    @Override
    public synchronized void publish(LogRecord record) {
        if (isLoggable(record)) {
            records.add(record);
        }
    }

    public synchronized List<LogRecord> getRecords() {
        return new ArrayList<LogRecord>(records);
    }

    @Override
    public void flush() {
    }

    @Override
    public synchronized void close() {
        records.clear();
    }
}
