/*
 * Reads the private static field theAuthenticator of java.net.Authenticator by reflection and
 * returns its value, or returns the Throwable itself if anything fails.
 */
package unnamed;

import java.lang.reflect.Field;
import java.net.Authenticator;
import java.security.PrivilegedAction;

class DefaultAuthenticatorGetter implements PrivilegedAction {

    @Override
    public Object run() {
        Class c = Authenticator.class;
        try {
            Field field = c.getDeclaredField("theAuthenticator");
            field.setAccessible(true);
            return field.get(null);
        } catch (Throwable t) {
            return t;
        }
    }
}
