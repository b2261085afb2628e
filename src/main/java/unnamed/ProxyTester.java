package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.io.IOException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;

/**
 * Tries the proxy settings of the preferences before they are stored: a request through the
 * proxy to an address of the vendor must get an answer.
 */
public final class ProxyTester {

    private ProxyTester() {
    }

    /**
     * Throws when the address cannot be reached through the proxy or the proxy refuses the
     * credentials.
     */
    public static void testProxy(InstanceContext context, String url, boolean https, String host, int port,
            boolean authenticate, final String user, final char[] password) throws IOException {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
        Authenticator previous = Authenticator.getDefault();
        if (authenticate) {
            Authenticator.setDefault(new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    if (getRequestorType() == RequestorType.PROXY) {
                        return new PasswordAuthentication(user, password);
                    }
                    return null;
                }
            });
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code == HttpURLConnection.HTTP_PROXY_AUTH) {
                throw new IOException("proxy authentication failed for " + (https ? "HTTPS" : "HTTP"));
            }
        } finally {
            if (authenticate) {
                Authenticator.setDefault(previous);
            }
        }
    }
}
