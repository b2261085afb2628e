/*
 * Reads, via reflection, the private static default authenticator held by java.net.Authenticator,
 * returning either that object or the Throwable raised.
 */
package unnamed;

import java.lang.reflect.Field;
import java.net.Authenticator;
import java.security.PrivilegedAction;

class AuthenticatorFieldReader implements PrivilegedAction {
    @Override
    public Object run() {
        Class authenticatorClass = Authenticator.class;

        try {
            Field authField = authenticatorClass.getDeclaredField("theAuthenticator");
            authField.setAccessible(true);
            return authField.get(null);
        }
        catch (Throwable t) {
            // Failures come back as the result, so a caller must check whether the returned object
            // is a Throwable.
            return t;
        }
    }
}
