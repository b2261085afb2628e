/*
 * Validates X.509 certificate chains by first asking the platform's default trust manager and,
 * only when it rejects a chain, running a hand-built check against a wider root set. That root set
 * is built once, on first use, from PEM certificates embedded in the class plus the runtime's
 * cacerts file, and static fields share it across all instances. The fallback starts at the
 * chain's first certificate and follows issuer names through the presented certificates, checking
 * validity, CA status and signatures. The walk must end at a certificate in the root set, and the
 * platform validator anchored at those roots must then also accept the chain.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertChainTrustManager implements X509TrustManager {
    /**
     * Cached combined root set, built on the first call to loadTrustedRoots and shared by every
     * instance; once assigned, even to an empty array, it is never rebuilt.
     */
    private static volatile Certificate[] trustedRoots = null;
    /**
     * Platform validator whose only anchors are the combined roots, not the default trust store;
     * built lazily by rootsTrustManager.
     */
    private static volatile X509TrustManager rootsTrustManager = null;
    /**
     * Platform default trust manager consulted first; the hand-built check runs only when it
     * rejects a chain.
     */
    private final X509TrustManager delegate;
    private static final Logger log = Logger.getLogger(CertChainTrustManager.class.getName());

    public CertChainTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store; the first
        // manager it returns is taken as the X.509 one.
        tmf.init((KeyStore)null);
        this.delegate = (X509TrustManager)tmf.getTrustManagers()[0];
    }

    /**
     * Synchronized on the class, so concurrent first callers build the set once and every later
     * caller gets the same array.
     */
    private synchronized static Certificate[] loadTrustedRoots() {
        if (trustedRoots == null) {
            List<Certificate> tmp = new ArrayList<Certificate>();

            // Concatenated PEM blocks; the X.509 factory below parses each BEGIN/END block into
            // one certificate, in the order they appear.
            final String BUNDLED_CERTS = "-----BEGIN CERTIFICATE-----\n"
                    + "MIIEIDCCAwigAwIBAgIQNE7VVyDV7exJ9C/ON9srbTANBgkqhkiG9w0BAQUFADCB\n"
                    + "qTELMAkGA1UEBhMCVVMxFTATBgNVBAoTDHRoYXd0ZSwgSW5jLjEoMCYGA1UECxMf\n"
                    + "Q2VydGlmaWNhdGlvbiBTZXJ2aWNlcyBEaXZpc2lvbjE4MDYGA1UECxMvKGMpIDIw\n"
                    + "MDYgdGhhd3RlLCBJbmMuIC0gRm9yIGF1dGhvcml6ZWQgdXNlIG9ubHkxHzAdBgNV\n"
                    + "BAMTFnRoYXd0ZSBQcmltYXJ5IFJvb3QgQ0EwHhcNMDYxMTE3MDAwMDAwWhcNMzYw\n"
                    + "NzE2MjM1OTU5WjCBqTELMAkGA1UEBhMCVVMxFTATBgNVBAoTDHRoYXd0ZSwgSW5j\n"
                    + "LjEoMCYGA1UECxMfQ2VydGlmaWNhdGlvbiBTZXJ2aWNlcyBEaXZpc2lvbjE4MDYG\n"
                    + "A1UECxMvKGMpIDIwMDYgdGhhd3RlLCBJbmMuIC0gRm9yIGF1dGhvcml6ZWQgdXNl\n"
                    + "IG9ubHkxHzAdBgNVBAMTFnRoYXd0ZSBQcmltYXJ5IFJvb3QgQ0EwggEiMA0GCSqG\n"
                    + "SIb3DQEBAQUAA4IBDwAwggEKAoIBAQCsoPD7gFnUnMekz52hWXMJEEUMDSxuaPFs\n"
                    + "W0hoSVk3/AszGcJ3f8wQLZU0HObrTQmnHNK4yZc2AreJ1CRfBsDMRJSUjQJib+ta\n"
                    + "3RGNKJpchJAQeg29dGYvajig4tVUROsdB58Hum/u6f1OCyn1PoSgAfGcq/gcfomk\n"
                    + "6KHYcWUNo1F77rzSImANuVud37r8UVsLr5iy6S7pBOhih94ryNdOwUxkHt3Ph1i6\n"
                    + "Sk/KaAcdHJ1KxtUvkcx8cXIcxcBn6zL9yZJclNqFwJu/U30rCfSMnZEfl2pSy94J\n"
                    + "NqR32HuHUETVPm4pafs5SSYeCaWAe0At6+gnhcn+Yf1+5nyXHdWdAgMBAAGjQjBA\n"
                    + "MA8GA1UdEwEB/wQFMAMBAf8wDgYDVR0PAQH/BAQDAgEGMB0GA1UdDgQWBBR7W0XP\n"
                    + "r87Lev0xkhpqtvNG61dIUDANBgkqhkiG9w0BAQUFAAOCAQEAeRHAS7ORtvzw6WfU\n"
                    + "DW5FvlXok9LOAz/t2iWwHVfLHjp2oEzsUHboZHIMpKnxuIvW1oeEuzLlQRHAd9mz\n"
                    + "YJ3rG9XRbkREqaYB7FViHXe4XI5ISXycO1cRrK1zN44veFyQaEfZYGDm/Ac9IiAX\n"
                    + "xPcW6cTYcvnIc3zfFi8VqT79aie2oetaupgf1eNNZAqdE8hhuvU5HIe6uL17In/2\n"
                    + "/qxAeeWsEG89jxt5dovEN7MhGITlNgDrYyCZuen+MwS7QcjBAvlEYyCegc5C09Y/\n"
                    + "LHbTY5xZ3Y+m4Q6gLkH3LpVHz7z9M/P2C2F+fpErgUfCJzDupxBdN49cOSvkBPB7\n"
                    + "jVaMaA==\n"
                    + "-----END CERTIFICATE-----\n"
                    + "-----BEGIN CERTIFICATE-----\n"
                    + "MIIGqTCCBJGgAwIBAgIJAPeSt8SBjARYMA0GCSqGSIb3DQEBBQUAMEUxCzAJBgNV\n"
                    + "BAYTAkNIMRUwEwYDVQQKEwxTd2lzc1NpZ24gQUcxHzAdBgNVBAMTFlN3aXNzU2ln\n"
                    + "biBHb2xkIENBIC0gRzIwHhcNMDkwNjEwMDkyOTM5WhcNMjQwNjA2MDkyOTM5WjBN\n"
                    + "MQswCQYDVQQGEwJDSDEVMBMGA1UEChMMU3dpc3NTaWduIEFHMScwJQYDVQQDEx5T\n"
                    + "d2lzc1NpZ24gRVYgR29sZCBDQSAyMDA5IC0gRzIwggEiMA0GCSqGSIb3DQEBAQUA\n"
                    + "A4IBDwAwggEKAoIBAQDQnYs8uZZJHHloM5ucf7q7XcRN1Bl8QMoZiruC8oPmghom\n"
                    + "gZyb1qF0nAU/qx13UhcGWrV0goF/2Z8nMUGHjSeHuU65AS6rxm83XvnyI7rLKEcg\n"
                    + "4XXgibW3+bKldwjYfgPujGrZXC8gwx3jA+uF35VMIYpkWayAbl6kmoIsN7s7ZOVw\n"
                    + "T9gRIyZ+GVhFGgmeYGlUYEY1dQ66nMhwQQtTfVcMIiJPbBnppxU+5D0LM7vOwRX8\n"
                    + "tsEOVZyojP3bDqtHo/iWkeMPYSazOEdq4BB0QSc1mXVnu9Vh/NjBm00d0Agd/KsQ\n"
                    + "Nn/pR+tbgUYkiBhnu3oJ+XFNBsyFrOxGLJkg9P6fAgMBAAGjggKSMIICjjAOBgNV\n"
                    + "HQ8BAf8EBAMCAQYwEgYDVR0TAQH/BAgwBgEB/wIBADAdBgNVHQ4EFgQUiHRGbcd8\n"
                    + "tfpycRnevydeDWjg9ycwHwYDVR0jBBgwFoAUWyV7lqRlUX64OfPAeGZe6Drn8O4w\n"
                    + "gf8GA1UdHwSB9zCB9DBHoEWgQ4ZBaHR0cDovL2NybC5zd2lzc3NpZ24ubmV0LzVC\n"
                    + "MjU3Qjk2QTQ2NTUxN0VCODM5RjNDMDc4NjY1RUU4M0FFN0YwRUUwgaiggaWggaKG\n"
                    + "gZ9sZGFwOi8vZGlyZWN0b3J5LnN3aXNzc2lnbi5uZXQvQ049NUIyNTdCOTZBNDY1\n"
                    + "NTE3RUI4MzlGM0MwNzg2NjVFRTgzQUU3RjBFRSUyQ089U3dpc3NTaWduJTJDQz1D\n"
                    + "SD9jZXJ0aWZpY2F0ZVJldm9jYXRpb25MaXN0P2Jhc2U/b2JqZWN0Q2xhc3M9Y1JM\n"
                    + "RGlzdHJpYnV0aW9uUG9pbnQwXQYDVR0gBFYwVDBSBgRVHSAAMEowSAYIKwYBBQUH\n"
                    + "AgEWPGh0dHA6Ly9yZXBvc2l0b3J5LnN3aXNzc2lnbi5jb20vU3dpc3NTaWduLUdv\n"
                    + "bGQtQ1AtQ1BTLVI0LnBkZjCBxgYIKwYBBQUHAQEEgbkwgbYwZAYIKwYBBQUHMAKG\n"
                    + "WGh0dHA6Ly9zd2lzc3NpZ24ubmV0L2NnaS1iaW4vYXV0aG9yaXR5L2Rvd25sb2Fk\n"
                    + "LzVCMjU3Qjk2QTQ2NTUxN0VCODM5RjNDMDc4NjY1RUU4M0FFN0YwRUUwTgYIKwYB\n"
                    + "BQUHMAGGQmh0dHA6Ly9vY3NwLnN3aXNzc2lnbi5uZXQvNUIyNTdCOTZBNDY1NTE3\n"
                    + "RUI4MzlGM0MwNzg2NjVFRTgzQUU3RjBFRTANBgkqhkiG9w0BAQUFAAOCAgEARJJo\n"
                    + "SpTCFSg5U+D4W8Cdc7vxEr83McOZY+D1fX490SAv3sDJ7XcbdXODL5m4UeK4s4bg\n"
                    + "UR1ZgCFiK8A4GRFpIvD4qse8E+Z20PGbQmtlSUIJztL3y3y4hLcM2Vt+mZz7M+aN\n"
                    + "xVlFbIrje+3PwgnvDTrIOLNt+LtV/uonA4A9SpAxlUCroFfSpfA71a3SJll/C4OG\n"
                    + "uvPZjHuX1ResF91+JJoyCiHcdi9h6w0yEf29zXdzKkUsaOZ0CikPTKdCZQ4MbIGX\n"
                    + "D5qMY65PK0mpT7uAt93ZIITXfQs93RWJWZtF7HrHGjIeloeKkXofsylmqP3JfgeV\n"
                    + "/mjuYz/9HS5MAxVE5+Wcb08tMGaoqSRxYhnv2Tmx2s8mPHyCXocgxMhXJtCN++Ba\n"
                    + "oO7JQRXeoiUZzIMac67dWb3rScOtEdF4lkIWB0yyts6LUPJtXXbRog3EI3i65ofc\n"
                    + "nW3ZdQijbE5t3F03yY/qRoHO8I/Be3qe1zk+7FCpjx7B8VLB1+lajfvLml0sgvCY\n"
                    + "O/O9/RRmqFhdhfDnsPj/pWkM6nKu8KjXX6WZmW6FTuC57yG81dI2AYqoO3qlzDdt\n"
                    + "IgVXouBar3TAgWRIka5FsxudaWOUK+Mj9TiKSQBYglHWhkdlEUpjOZfZhHKkMht4\n"
                    + "Y5mbkvu5+9xcWGhKNBLBq/isdBPkyfLVeVWxxkQ=\n"
                    + "-----END CERTIFICATE-----\n"
                    + "-----BEGIN CERTIFICATE-----\n"
                    + "MIIF+TCCA+GgAwIBAgIJAKRqIza4nI//MA0GCSqGSIb3DQEBCwUAMIGSMQswCQYD\n"
                    + "VQQGEwJDSDELMAkGA1UECAwCWkcxDDAKBgNVBAcMA1p1ZzEeMBwGA1UECgwVUmlu\n"
                    + "Z2xlciBJbmZvcm1hdGlrIEFHMQswCQYDVQQLDAJJVDEXMBUGA1UEAwwOd3d3LnJp\n"
                    + "bmdsZXIuY2gxIjAgBgkqhkiG9w0BCQEWE3N5c2FkbWluQHJpbmdsZXIuY2gwHhcN\n"
                    + "MTQwODIwMTAzNTI0WhcNMjQwODE3MTAzNTI0WjCBkjELMAkGA1UEBhMCQ0gxCzAJ\n"
                    + "BgNVBAgMAlpHMQwwCgYDVQQHDANadWcxHjAcBgNVBAoMFVJpbmdsZXIgSW5mb3Jt\n"
                    + "YXRpayBBRzELMAkGA1UECwwCSVQxFzAVBgNVBAMMDnd3dy5yaW5nbGVyLmNoMSIw\n"
                    + "IAYJKoZIhvcNAQkBFhNzeXNhZG1pbkByaW5nbGVyLmNoMIICIjANBgkqhkiG9w0B\n"
                    + "AQEFAAOCAg8AMIICCgKCAgEA+SRsj3RFYXbZAeaCD/RQK6Ke5OT67+KqxI5Ce3G0\n"
                    + "4Z7TleTzdv9Qz6nL4520jLfGQXg9k4mhRQpRMBqeMAklysuaf+SvE1bF1TJ/hOpn\n"
                    + "FkLvQmkvrcbMDiH/cpfrKaa0ocfVRHAGq0XeHGlsfmAK1/4wIPWYzRdVA70Ycts0\n"
                    + "eD0vVuKr7MWKpSdSXPVznO/cb8syzwFUoNSPM1g/PvnHJLqJOxFtOyy51EN/U8kA\n"
                    + "wDTHKw1zRKdET6aS4w8lXlyS0coWtc6bjtOoTyF55OlSXzQsQ/9LY5zEEilRsEtU\n"
                    + "VSOd5dxKHxWIjcfHclREzdPB4lmBnQ36YSPt+otOl3o0fh0BlmajAJ6GTWOTigOa\n"
                    + "piXK/tSg2PBgS0KDnffeCpL/MMuIriZ1WeyXknAFEUmqO+Z1px74XjtKYo8R4k9K\n"
                    + "iOpHeshV9MpsmebuZ07lQt62PjcspIkM8IHg9AyhA2NCmoYu0w0U33Gg/HfZdErp\n"
                    + "88gUFDrw2x2rhVrG/8CyLHSuLJe2KNXOX8/Fxk0N0IQMnIjiCkwRhzvGZuK4403f\n"
                    + "g+J3MCEouVC2MiBmbcVJeSRQSbn7hiJPgD6oPYN5k9hhVexFWVDoGVyYeJBmRKVq\n"
                    + "7q31aLZZH4WyVYX5m8OmXksPqjWIoRyEK9ZQfNCXHg2TFWOFqyocDyCED01fJOGX\n"
                    + "TzsCAwEAAaNQME4wHQYDVR0OBBYEFMU/btfFZ/CKHUMNVNn7SoHGo3tKMB8GA1Ud\n"
                    + "IwQYMBaAFMU/btfFZ/CKHUMNVNn7SoHGo3tKMAwGA1UdEwQFMAMBAf8wDQYJKoZI\n"
                    + "hvcNAQELBQADggIBAO0whXO8edSc7a1h8gLki93NVjLfJ4fAD5KVM1pfIGebxqzT\n"
                    + "X+/UAks2UJxiS54APmhuMoG68EyOluPrS7kRMN+BK+bBH114JhXuMEnWCX0CZcg6\n"
                    + "jP3YrPYhi3dnceYabjaWiCEPyVnM3ha9MmP0rZ54EbHtpj1ftWJoEl4+x4BTtKJP\n"
                    + "a9pJT4Ho9uajurNQzcas5QiK3nNrelNC+9N4GgHBqicX935bhhpyAM7oTnVci9Tu\n"
                    + "rasUfZd6Gnpzi41YCJeVrxkt1O89KDV+0pR9Otj0QqM0Ad6yEEZI79DKnsjnT0Y9\n"
                    + "lEX55++Uree34dLsjXGUHOo39EG/YIkEVBvcrkmBeL0b4q+UhfgFBXXp12rLelUY\n"
                    + "hOgwGkYdzP/YqCr++B1v+du6WZIRmiIrayhIYut38heSQkAG531n/woQPFHCKQ/y\n"
                    + "SGNtUNyBSqI8BcqJVGF9BOdU3SDQ12C7zzf/tOkdY6Pr94eVtjtFjQFtDoOePUSL\n"
                    + "mq4R88/Rui/dCFEuGu5Xr/lBBzanv+8QMn9Hub7cvkzK7ZVfPRbfB8M+q8TBBjKv\n"
                    + "uQzl/lnJV42hnuMP1/eeZ0rT9ycrtxLcLeEv0Ay4y4Wc31Opz9grDt6yuWzBlWqL\n"
                    + "1fBjO7lFcVy+c0QU2euQmxY1Qlm8N6+5gJIXxBWtNl5Cb8xvb7geleDnfJKJ\n"
                    + "-----END CERTIFICATE-----";

            try {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                // generateCertificates returns every certificate found in the stream, so all
                // bundled ones are added before any from the system store.
                for(Certificate c : factory.generateCertificates(new ByteArrayInputStream(BUNDLED_CERTS.getBytes()))) {
                    tmp.add(c);
                }
            } catch (CertificateException e) {
                // If parsing throws, no bundled certificate is added, because the collection is
                // only iterated after generateCertificates returns; loading still goes on to the
                // system store.
                log.log(Level.WARNING, "Failed to load EV root Certificates", e);
            }

            try {
                KeyStore ks = KeyStore.getInstance("JKS");
                // Reads the runtime's own cacerts file, found under the java.home system property,
                // as a JKS store.
                FileInputStream in = new FileInputStream(new File(System.getProperty("java.home"), "lib/security/cacerts"));
                try {
                    // A null password loads the entries without checking the store's integrity, so
                    // no password is needed just to read it.
                    ks.load(in, null);
                } finally {
                    // Closed in finally so the file handle is released even when loading throws.
                    in.close();
                }
                Enumeration e = ks.aliases();
                while(e.hasMoreElements()) {
                    // Each alias's certificate is appended after the bundled ones; a root present
                    // in both sources simply appears twice in the list.
                    tmp.add(ks.getCertificate((String)e.nextElement()));
                }
            } catch(Exception e) {
                // Any failure here, such as a missing or unreadable file, is logged, and whatever
                // certificates were collected so far are kept.
                log.log(Level.WARNING, "Failed to load root Certificates", e);
            }

            // Assigned only after both sources have been tried, so the field never exposes a
            // partly built list.
            trustedRoots = tmp.toArray(new Certificate[tmp.size()]);
        }

        return trustedRoots;
    }

    /**
     * The platform's validator anchored at the trusted roots, so that a chain the hand-made check
     * leads to one of them still passes the platform's rules (key usage, path constraints, and
     * revocation where the platform is set to check it). Built once, as the roots are loaded once.
     */
    private synchronized static X509TrustManager rootsTrustManager() throws CertificateException {
        if (rootsTrustManager == null) {
            try {
                // An empty in-memory store: load with a null stream and password initialises a new
                // store of the platform default type.
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                ks.load(null, null);
                Certificate[] roots = loadTrustedRoots();
                for(int i = 0; i < roots.length; i++) {
                    // Aliases only need to be unique within this store; the index yields root0,
                    // root1 and so on.
                    ks.setCertificateEntry("root" + i, roots[i]);
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                rootsTrustManager = (X509TrustManager)tmf.getTrustManagers()[0];
            } catch(Exception e) {
                // Any failure building the store or factory surfaces as an untrusted-chain error,
                // and the field stays null so a later call tries again.
                throw new CertificateException("Certificate chain is not trusted", e);
            }
        }
        return rootsTrustManager;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The platform default decides first; any exception it throws, not only
        // CertificateException, is swallowed and just switches to the fallback below.
        if(delegate != null) {
            boolean test = true;
            try {
                delegate.checkServerTrusted(chain, authType);
            } catch (Exception e) {
                test = false;
            }

            if(test) return;
        }

        // Maps each presented certificate by subject name so verifyChain can look up issuers; if
        // two share a subject the later one replaces the earlier. This local map hides the static
        // field of the same name.
        Hashtable<Principal, X509Certificate> trustedRoots = new Hashtable<Principal, X509Certificate>();
        for(int i = 0; i < chain.length; i++) {
            X509Certificate cert = chain[i];
            trustedRoots.put(cert.getSubjectDN(), cert);
        }

        // The walk starts at the first certificate, which is taken as the end-entity one.
        verifyChain(trustedRoots, chain[0], authType, true);
        // Reached only if the walk ended at a known root; the platform validator over those roots
        // must accept the same chain as well, so both checks have to pass.
        rootsTrustManager().checkServerTrusted(chain, authType);
    }

    /**
     * Recursive walk up the issuer links: each step checks the current certificate's validity
     * period against the current time, then either moves to its issuer or stops. The map loses one
     * entry per step, so recursion ends after at most as many steps as the chain has distinct
     * subjects.
     */
    private void verifyChain(Hashtable<Principal, X509Certificate> roots, X509Certificate cert, String authType, boolean rrefresh) throws CertificateException {
        cert.checkValidity();
        Principal subject = cert.getSubjectDN();
        Principal issuer = cert.getIssuerDN();

        // Follows the issuer only when the certificate is not self-issued and its issuer's name is
        // among the presented certificates. Example: for leaf, intermediate, root, the leaf's
        // issuer finds the intermediate, whose issuer finds the root; the root is self-issued and
        // falls to the else branch.
        if(!subject.equals(issuer) && roots.get(issuer) != null) {
            // Removing the issuer uses each certificate once, so issuer links that loop back
            // cannot make the recursion run forever.
            X509Certificate next = roots.remove(issuer);
            if(next == null) {
                throw new CertificateException("Failed to check certificate chain");
            }

            // getBasicConstraints returns -1 for a certificate that is not a CA, so such an issuer
            // is rejected.
            if(next.getBasicConstraints() < 0) {
                throw new CertificateException("Issuer certificate is not a CA certificate");
            }

            try {
                // Checks the current certificate's signature with the issuer's public key; any
                // failure is rethrown carrying only its message.
                cert.verify(next.getPublicKey());
            } catch(Exception e) {
                throw new CertificateException(e.getMessage());
            }

            this.verifyChain(roots, next, authType, rrefresh);
        } else {
            // The walk has stopped: the last certificate reached, self-issued or with an issuer
            // absent from the chain, must itself be one of the loaded roots. Example: a chain of
            // leaf and intermediate whose issuer is missing passes only if the intermediate is in
            // the root set.
            Certificate[] trusted = loadTrustedRoots();
            if(trusted != null) {
                for(int i = 0; i < trusted.length; i++) {
                    // Certificate equality compares encoded forms, so a matching name alone does
                    // not count.
                    if(trusted[i].equals(cert)) {
                        return;
                    }
                }
            }

            // No root matched, which includes the case of an empty root set.
            throw new CertificateException("Certificate chain is not trusted");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Same flow as checkServerTrusted, using the client-side checks of the default and the
        // root-anchored validators.
        if(delegate != null) {
            boolean test = true;
            try {
                delegate.checkClientTrusted(chain, authType);
            } catch (Exception e) {
                test = false;
            }

            if(test) return;
        }

        Hashtable<Principal, X509Certificate> trustedRoots = new Hashtable<Principal, X509Certificate>();
        for(int i = 0; i < chain.length; i++) {
            X509Certificate cert = chain[i];
            trustedRoots.put(cert.getSubjectDN(), cert);
        }

        this.verifyChain(trustedRoots, chain[0], authType, false);
        // As for servers, both the walk and the anchored validator must accept the chain.
        rootsTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Advertises no issuers: an empty array rather than null, so callers that iterate over it
        // find nothing to offer.
        return new X509Certificate[0];
    }
}
