/*
 * Holds the two column indexes and the copy-when-empty flag that ColumnSynchronizer uses, and
 * converts them to and from a "¦"-separated string.
 */
package unnamed;

import java.util.logging.Level;

/**
 * Container class for synchronization settings of a column of a Table.
 */
public class SyncInfo
{
    private int[] columns;
    private boolean copyWhenEmpty;

	SyncInfo(String encoded) {
        // If the input can't be decoded, columns stays null and copyWhenEmpty stays false.
        decode(encoded);
    }

    private SyncInfo(int[] columns, boolean copyWhenEmpty) {
        this.columns = columns;
        this.copyWhenEmpty = copyWhenEmpty;
    }

	final int[] getColumns() {
		return columns;
	}

    final boolean isCopyWhenEmpty() {
        return copyWhenEmpty;
    }

	// --------------------------------------------------------------------------
	// State
	// --------------------------------------------------------------------------

	final String encode() {
        // <Column1>¦<Column2>¦<CopyWhenEmpty>
        StringBuilder builder = new StringBuilder();
        // Every column is followed by "¦" and the flag comes last, so {3, 7} with true encodes as
        // "3¦7¦true".
        for (int i = 0; i < columns.length; i++) {
            builder.append(columns[i]).append("¦");
        }

        builder.append(String.valueOf(copyWhenEmpty));
        return builder.toString();
    }

    private void decode(final String stateStr) {
        // <Column1>¦<Column2>¦<CopyWhenEmpty>
        String[] parts = stateStr.split("¦");
        // Exactly three parts are accepted, meaning two columns plus the flag; Integer.valueOf
        // throws on a part that isn't a number, and Boolean.valueOf yields true only for "true",
        // ignoring case.
        if (parts.length == 3) {
            columns = new int[2];
            columns[0] = Integer.valueOf(parts[0]);
            columns[1] = Integer.valueOf(parts[1]);
            copyWhenEmpty = Boolean.valueOf(parts[2]);
        }
        else {
            // The wrapped Exception carries a stack trace into the log; decoding doesn't throw,
            // and the fields keep their defaults.
            ColumnSynchronizer.LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unable to decode SyncInfo of ColumnSynchronizer: " + stateStr));
        }
	}
}
