/*
 * Supplies proxy host, port, user and password, plus proxy and secure-connection switches.
 */
package unnamed;

public interface Credentials {
	String getProxyHost();

	int getPort();

	String getProxyUser();

	char[] getPassword();

	boolean isProxyEnabled();

	boolean isSecure();
}
