package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * System.err of the standalone application: appends to the error log file.
 */
public class FileErrorStream extends PrintStream {

    public FileErrorStream(File file) throws FileNotFoundException {
        super(new FileOutputStream(file, true), true);
    }
}
