package unnamed;

public interface Credentials {
	String getUsername();

	int getPort();

	String getHost();

	char[] getPassword();

	boolean isAnonymous();

	boolean isSecure();
}
