package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource2 {
    InputStream openStream() throws IOException;

    int available() throws IOException;
}
