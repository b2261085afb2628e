/*
 * An Authenticator that answers every request with fixed proxy credentials copied from a
 * Credentials object. It also offers a way to fetch the currently installed default Authenticator
 * through DefaultAuthenticatorGetter.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.security.AccessController;
import java.util.logging.Level;
import java.util.logging.Logger;

final class ProxyAuthenticator extends Authenticator {
    
    private final static Logger logger = Logger.getLogger(ProxyAuthenticator.class.getName());

    private final String user;
    private final char[] password;

    public ProxyAuthenticator(Credentials credentials) {
        user = credentials.getProxyUser();
        if (credentials.getPassword() != null) {
            // Cloning the array means later changes to the credentials' password array do not
            // alter this authenticator.
            password = (char[]) credentials.getPassword().clone();
        } else {
            // A null password becomes an empty array, so PasswordAuthentication always gets a
            // non-null array.
            password = new char[0];
        }
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    public static Authenticator getInstalledAuthenticator() {
        // The getter returns either the field value or the Throwable it caught, so the result's
        // type tells success from failure.
        Object result = AccessController.doPrivileged(new DefaultAuthenticatorGetter());
        if (result instanceof Throwable) {
            logger.log(Level.WARNING, "Failed to get Authentificator", (Throwable) result);
            return null;
        }
        if (result instanceof Authenticator) {
            return (Authenticator) result;
        }
        // Also reached when no default authenticator is installed, because the field is then null.
        return null;
    }

}
