package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Reads the text a server sent with an unexpected HTTP answer.
 */
public final class ResponseReader {

	private ResponseReader() {
	}

	/**
	 * Returns the error body, or the response message when there is none.
	 */
	public static String readResponse(HttpURLConnection conn) {
		try {
			InputStream in = conn.getErrorStream();
			if (in == null) {
				return conn.getResponseMessage();
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				StreamUtils.copy(in, out);
			} finally {
				in.close();
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			return e.getMessage();
		}
	}
}
