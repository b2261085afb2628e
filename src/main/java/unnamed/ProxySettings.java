/*
 * Switches JVM-wide HTTP and HTTPS proxy system properties and the default Authenticator on and
 * off from a Credentials object. apply(true) first saves the current properties and authenticator,
 * then installs the configured ones. apply(false) puts the saved values back. The applied flag
 * links the two calls, so values are saved only once per activation and restored only after one.
 * apply is synchronized because it writes process-wide state.
 */
package unnamed;

import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Properties;
import java.util.logging.Logger;

public final class ProxySettings {

    private final static Logger logger = Logger.getLogger(ProxySettings.class.getName());

    private static final String HTTP_PROXY_HOST = "http.proxyHost";

    private static final String HTTP_PROXY_PORT = "http.proxyPort";

    private static final String HTTP_NON_PROXY_HOSTS = "http.nonProxyHosts";

    private static final String HTTPS_PROXY_HOST = "https.proxyHost";

    private static final String HTTPS_PROXY_PORT = "https.proxyPort";

    private static final String HTTPS_NON_PROXY_HOSTS = "https.nonProxyHosts";

    private Credentials credentials;

    /**
     * True between a successful activation and the next deactivation; it guards both saving and
     * restoring.
     */
    private boolean applied;

    /**
     * Holds the values seen just before activation; a null means the property was absent or no
     * authenticator was found.
     */
    private Authenticator savedAuthenticator;

    private String savedHttpHost;

    private String savedHttpPort;

    private String savedHttpNonProxyHosts;

    private String savedHttpsHost;

    private String savedHttpsPort;

    private String savedHttpsNonProxyHosts;

    /**
     * Returned by apply; NO_PROXY unless the credentials enable a proxy.
     */
    private Proxy proxy;

    public ProxySettings(Credentials credentials) {
        this.credentials = credentials;
        applied = false;
        proxy = Proxy.NO_PROXY;
    }

    public synchronized Proxy apply(boolean active) {
        if (active) {
            // A repeated activation returns the cached proxy and does not save again, so the
            // values saved before the first activation are not overwritten by this object's own.
            if (applied) {
                return proxy;
            }
            // Saving must come before applying, or the restore would bring back this object's
            // values instead of the earlier ones.
            saveProperties();
            applyProxyProperties();
            applied = true;
        } else {
            proxy = Proxy.NO_PROXY;
            // Deactivation without a prior activation only resets proxy and leaves system state
            // untouched.
            if (applied) {
                restoreProperties();
                applied = false;
            }
        }
        return proxy;
    }

    private void saveProperties() {
        savedHttpHost = System.getProperty(HTTP_PROXY_HOST);
        savedHttpPort = System.getProperty(HTTP_PROXY_PORT);
        savedHttpNonProxyHosts = System.getProperty(HTTP_NON_PROXY_HOSTS);
        // If reading the installed authenticator fails, null is saved, and restoring later clears
        // the default authenticator.
        savedAuthenticator = ProxyAuthenticator.getInstalledAuthenticator();
        savedHttpsHost = System.getProperty(HTTPS_PROXY_HOST);
        savedHttpsPort = System.getProperty(HTTPS_PROXY_PORT);
        savedHttpsNonProxyHosts = System.getProperty(HTTPS_NON_PROXY_HOSTS);
    }

    private void restoreProperties() {
        Properties props = System.getProperties();
        // A saved null means the property did not exist, so it is removed rather than set; the
        // same rule holds for each property below.
        if (savedHttpHost != null) {
            props.put(HTTP_PROXY_HOST, savedHttpHost);
        } else {
            props.remove(HTTP_PROXY_HOST);
        }
        if (savedHttpPort != null) {
            props.put(HTTP_PROXY_PORT, savedHttpPort);
        } else {
            props.remove(HTTP_PROXY_PORT);
        }
        if (savedHttpNonProxyHosts != null) {
            props.put(HTTP_NON_PROXY_HOSTS, savedHttpNonProxyHosts);
        } else {
            props.remove(HTTP_NON_PROXY_HOSTS);
        }
        if (savedHttpsHost != null) {
            props.put(HTTPS_PROXY_HOST, savedHttpsHost);
        } else {
            props.remove(HTTPS_PROXY_HOST);
        }
        if (savedHttpsPort != null) {
            props.put(HTTPS_PROXY_PORT, savedHttpsPort);
        } else {
            props.remove(HTTPS_PROXY_PORT);
        }
        if (savedHttpsNonProxyHosts != null) {
            props.put(HTTPS_NON_PROXY_HOSTS, savedHttpsNonProxyHosts);
        } else {
            props.remove(HTTPS_NON_PROXY_HOSTS);
        }
        Authenticator.setDefault(savedAuthenticator);
    }

    private void applyProxyProperties() {
        Properties props = System.getProperties();
        // With a proxy enabled, HTTP and HTTPS both point at the same host and port. The non-proxy
        // host lists are removed, so no host bypasses the proxy.
        if (credentials.isProxyEnabled()) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(credentials.getProxyHost(), credentials.getPort()));
            props.put(HTTP_PROXY_HOST, credentials.getProxyHost());
            props.put(HTTP_PROXY_PORT, Integer.toString(credentials.getPort()));
            props.remove(HTTP_NON_PROXY_HOSTS);
            props.put(HTTPS_PROXY_HOST, credentials.getProxyHost());
            props.put(HTTPS_PROXY_PORT, Integer.toString(credentials.getPort()));
            props.remove(HTTPS_NON_PROXY_HOSTS);
        } else {
            // With no proxy, all six properties are removed, including any that existed before
            // activation.
            proxy = Proxy.NO_PROXY;
            props.remove(HTTP_PROXY_HOST);
            props.remove(HTTP_PROXY_PORT);
            props.remove(HTTP_NON_PROXY_HOSTS);
            props.remove(HTTPS_PROXY_HOST);
            props.remove(HTTPS_PROXY_PORT);
            props.remove(HTTPS_NON_PROXY_HOSTS);
        }
        // Only secure credentials install a ProxyAuthenticator; otherwise the default
        // authenticator is cleared.
        if (credentials.isSecure()) {
            Authenticator.setDefault(new ProxyAuthenticator(credentials));
        } else {
            Authenticator.setDefault(null);
        }
    }

}
