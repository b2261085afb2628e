package unnamed;

import java.security.interfaces.RSAPublicKey;

/**
 * Receives the state of a running e-filing transfer: the step, errors, the server's public key and
 * named properties ("postUrl", "transferComplete").
 */
public interface ProgressCallback {

	void setStep(int step);

	void setErrorMessage(String message);

	void setProperty(String name, Object value);

	void setPublicKey(RSAPublicKey key);
}
