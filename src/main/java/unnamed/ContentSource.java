/*
 * Declares single-byte, string and value reads, a stream opener, a capacity and a textual
 * description.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ContentSource {
	int readByte() throws IOException;

	InputStream openStream() throws IOException;

	String readString() throws IOException;

	String readValue() throws IOException;

	int capacity();

	String describe();
}
