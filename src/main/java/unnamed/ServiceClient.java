/*
 * Declares a client that opens from a URI string, exposes its server URL and user name, and takes
 * listeners, status sinks, credentials and a logger.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

public interface ServiceClient {

	Boolean enabledFlag();

	/**
	 * A badly formed URI fails with either a value format error or a malformed URL.
	 */
	void open(String sipUri) throws ValueFormatException,
			MalformedURLException;

	URL serverUrl();

	boolean addListener(ActionListener listener);

	String userName();

	void setLogger(Logger logger);

	boolean addStatusSink(StatusSink statusSink);

	void setCredentials(Credentials cred);

	Credentials getCredentials();

	boolean addNamedListener(ActionListener listener, String event,
			String command);

}
