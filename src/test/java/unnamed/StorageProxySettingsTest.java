/*
 * Tests ProxySettings against the JVM-wide proxy system properties. Each test starts with an HTTP
 * proxy host set and no HTTP port. apply(true) switches the properties to the credentials' proxy
 * and returns the Proxy to use, and apply(false) puts back what was there and returns
 * Proxy.NO_PROXY. The fixture saves the process's own HTTP values before each test, restores them
 * after it and clears the HTTPS ones.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.net.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The proxy that a data transfer uses while it runs (DataTransferThread holds it around the
 * upload): applied, it sets the JVM's proxy properties; released, it puts back what was there.
 */
class StorageProxySettingsTest {

    /**
     * The HTTP proxy values the JVM had before the test, kept so restore can put them back.
     */
    private String savedHost;
    private String savedPort;

    @BeforeEach
    void save() {
        savedHost = System.getProperty("http.proxyHost");
        savedPort = System.getProperty("http.proxyPort");
        // A known earlier state lets the tests check that apply(false) restores it exactly,
        // including a port that was absent.
        System.setProperty("http.proxyHost", "before.example");
        System.clearProperty("http.proxyPort");
    }

    @AfterEach
    void restore() {
        reset("http.proxyHost", savedHost);
        reset("http.proxyPort", savedPort);
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /**
     * Removes the property when the saved value is null, since System.setProperty does not accept
     * a null value.
     */
    private static void reset(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /**
     * Credentials with a fixed host, port and user and an empty password; viaProxy decides whether
     * the proxy is enabled.
     */
    private static Credentials proxy(final boolean viaProxy) {
        return new Credentials() {
            public String getProxyHost() {
                return "proxy.example";
            }

            public int getPort() {
                return 3128;
            }

            public String getProxyUser() {
                return "user";
            }

            public char[] getPassword() {
                return new char[0];
            }

            public boolean isProxyEnabled() {
                return viaProxy;
            }

            public boolean isSecure() {
                return false;
            }
        };
    }

    @Test
    void transferRunsThroughTheProxyAndPutsTheSettingsBack() {
        ProxySettings lease = new ProxySettings(proxy(true));

        Proxy used = lease.apply(true);
        assertEquals(Proxy.Type.HTTP, used.type());
        assertEquals("proxy.example", System.getProperty("http.proxyHost"));
        // The HTTPS properties are set as well, the port as text.
        assertEquals("3128", System.getProperty("https.proxyPort"));

        // The same object releases the settings: the host returns to its earlier value and the
        // port is removed again.
        assertSame(Proxy.NO_PROXY, lease.apply(false));
        assertEquals("before.example", System.getProperty("http.proxyHost"));
        assertNull(System.getProperty("http.proxyPort"));
    }

    @Test
    void applyingTwiceKeepsTheFirstSavedSettings() {
        ProxySettings lease = new ProxySettings(proxy(true));
        // A second apply(true) must not save the proxy's own values as the earlier ones, or the
        // release would restore those.
        lease.apply(true);
        lease.apply(true);
        lease.apply(false);
        assertEquals("before.example", System.getProperty("http.proxyHost"));
    }

    @Test
    void withoutProxyTheConnectionIsDirect() {
        ProxySettings lease = new ProxySettings(proxy(false));
        // With the proxy disabled, NO_PROXY is returned and the host property is cleared while the
        // transfer runs.
        assertSame(Proxy.NO_PROXY, lease.apply(true));
        assertNull(System.getProperty("http.proxyHost"));
        lease.apply(false);
        assertEquals("before.example", System.getProperty("http.proxyHost"));
    }
}
