/*
 * Chooses a decoder from the first two bytes of the stream. When they are 'B' and 'Z', the bzip2
 * decoder is used; otherwise the general decoder is. IOExceptions are logged and not thrown, so
 * the output may be incomplete without the caller being told.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class StreamDecompressor {

    private static final Logger log = Logger.getLogger(StreamDecompressor.class.getName());

    public static void decompress(InputStream inputStream, ByteArrayOutputStream bout) {
        try {
            PushbackInputStream in = new PushbackInputStream(inputStream, 2);

            // The two bytes are read from the underlying stream and pushed back into the wrapper,
            // which replays them for the general decoder. The bzip2 branch gets the underlying
            // stream, which no longer holds those two bytes. A stream shorter than two bytes
            // pushes back only what was read.
            final int i = inputStream.read();
            final int ii = inputStream.read();
            if (ii != -1) in.unread(ii);
            if (i != -1) in.unread(i);
            if (i == 'B' && ii == 'Z') {
                CompressionCodec.decompressBzip2(inputStream, bout, true);
            } else {
                StreamUtils.decompress(in, bout);
            }
            in.close();
            in = null;
        } catch (IOException e) {
            log.log(Level.WARNING, "Exception in Decompress. Message: " + e);
        }
    }
}
