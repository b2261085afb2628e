/*
 * Supplies an InputStream on demand together with an available count.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamSource {
    InputStream openStream() throws IOException;

    int available() throws IOException;
}
