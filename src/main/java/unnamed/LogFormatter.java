/*
 * Formats each log record as one line of timestamp, level name, logger name and localized message,
 * then appends the stack trace of a thrown exception when there is one.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One line per record: time, level, logger and message, followed by the stack trace of a thrown
 * exception.
 */
public class LogFormatter extends Formatter {

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, which is why format is
     * synchronized around this one shared instance.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    @Override
    public synchronized String format(LogRecord record) {
        StringBuilder sb = new StringBuilder();
        sb.append(timeFormat.format(new Date(record.getMillis())));
        sb.append(' ').append(record.getLevel().getName());
        sb.append(' ').append(record.getLoggerName());
        sb.append(": ").append(formatMessage(record));
        sb.append(System.lineSeparator());
        // The printed stack trace already ends each of its lines with a line separator, so nothing
        // is appended after it.
        if (record.getThrown() != null) {
            StringWriter sw = new StringWriter();
            record.getThrown().printStackTrace(new PrintWriter(sw));
            sb.append(sw);
        }
        return sb.toString();
    }
}
