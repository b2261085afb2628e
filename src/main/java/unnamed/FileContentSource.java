package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * Provides file as a stream.
 *
 *
 */
public abstract class FileContentSource implements InputStreamSource {

	private static final Logger logger = Logger.getLogger(FileContentSource.class.getName());

	/**
	 * Created on first use and cached; createFile is not called again once it returns a file.
	 */
	private File file = null;

	/**
	 * Creates file to be used as a source of the content.
	 * Return null in case of failure.
	 *
	 * @return file or null in case of failure
	 */
	public abstract File createFile();

	@Override
	public int available() throws IOException {
		if (file == null) file = createFile();
		if (file == null) throw new IOException("unable to prepare file");
		// Longer files cannot be reported as an int; a file of 2147483648 bytes is rejected, while
		// 2147483647 bytes passes.
		if (file.length() > 2147483647L) throw new IOException("File is too big >2Gb");

		return (int) file.length();
	}

	@Override
	public InputStream openStream() throws IOException {
		if (file == null) file = createFile();
		if (file == null) throw new IOException("Unable to prepare file");

		return new FileInputStream(file);
	}
}
