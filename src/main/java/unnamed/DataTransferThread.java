/*
 * Runs a multi-step HTTPS upload on a daemon thread: a start request is posted, the server answers
 * with a post URL, an RSA public key and an attachments count, then parts are requested and
 * uploaded one by one until a part result reports it is finished. Each network step follows one
 * pattern: build a URL, install an SSL socket factory as the process-wide default, open the
 * connection, POST a body with progress reporting, parse the XML reply and branch on its root
 * element name. Failures go both to the callback, as an error message, and to the listener, as a
 * prompt, and the listener's boolean answers decide whether a step is retried or abandoned. run is
 * the entry point; it applies and reverts the optional proxy lease and reports the final receipt
 * from its finally block.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Holds no mutable state of its own: everything learned from the server is pushed into the
 * callback or listener, and each call to listener.reportProgress doubles as a poll for
 * cancellation.
 */
public final class DataTransferThread extends Thread {
  
  private static final Logger logger = Logger.getLogger(DataTransferThread.class.getName());
  
  /**
   * Typed as Object but holding a String, so equals against an element name compares text; JDOM's
   * getName returns the local name, so a namespace prefix on the reply does not matter.
   */
  private static final Object nextPartRoot = "next-part";
  private static final Object confirmationRoot = "data-transfer-confirmation";
  
  /**
   * The job supplies URLs, request bodies, part files and the certificate setting; the listener
   * receives progress and prompts, and its return values steer retries; the callback collects the
   * error message, step, post URL, public key and completion flag.
   */
  private final FormatterImpl job;
  private final StatusSink listener;
  private final ProgressCallback callback;
  
  /**
   * Being a daemon, an unfinished transfer does not keep the JVM running; no work starts until
   * start() is called.
   */
  public DataTransferThread(final FormatterImpl job, final StatusSink listener, final ProgressCallback callback) {
    super("TransferThread");
    setDaemon(true);
    this.job = job;
    this.listener = listener;
    this.callback = callback;
  }
  
  /**
   * Normal path: the start request, then fetchNextPart and sendPart in turn until a PartResult
   * reports it is finished. A false start or a null next part ends the thread quietly, and the
   * finally block still runs.
   */
  @Override
  public void run() {
    String receipt = null;
    Date timestamp = null;
    ProxySettings lease = null;
    // The lease is created before the try so the finally block can revert it; apply(true) sits
    // inside the try so a failure there is reported like any other.
    if (job.getLeaseContext() != null) {
      lease = new ProxySettings(job.getLeaseContext());
    }
    try {
      if (lease != null) {
        lease.apply(true);
      }
      if (sendPostRequest()) {
        NextPart nextPart;
        PartResult result;
        do {
          nextPart = fetchNextPart();
          // fetchNextPart has already told the user why when it returns null, so the loop just
          // stops; the return still runs the finally block.
          if (nextPart == null) {
            return;
          }
          result = sendPart(nextPart);
        } while (!result.isFinished());
        // Only the last part's result carries the receipt and timestamp that get recorded.
        receipt = result.getReceipt();
        timestamp = result.getTimestamp();
      }
    } catch (final InterruptedException e) {
      job.log(Level.SEVERE, "TransferThread has been interrupted", e);
      callback.setErrorMessage(e.getMessage());
    } catch (final Throwable e) {
      job.log(Level.SEVERE, "Unexpected exception in TransferThread", e);
      callback.setErrorMessage(e.getMessage());
    } finally {
      if (lease != null) {
        lease.apply(false);
      }
      // Also reached after failure or cancellation, in which case receipt and timestamp are both
      // null.
      listener.recordEntry(receipt, timestamp);
      callback.setProperty("transferComplete", true);
    }
  }
  
  /**
   * Returns true only when the server answers with a ready-to-receive document that
   * handleReadyResponse accepts. Each pass of the loop is one attempt: an error document the user
   * chooses to retry, or an IOException the user does not abandon, starts a new attempt with a
   * rebuilt URL, SSL context and request body.
   */
  private boolean sendPostRequest() throws InterruptedException {
    URL postUrl;
    HttpsURLConnection conn;
    boolean needToRetry = true;
    // Announces this step before polling for cancellation; a true result from reportProgress(0)
    // aborts the whole run through InterruptedException.
    callback.setStep(2);
    listener.reportError(1, "");
    if (listener.reportProgress(0)) {
      throw new InterruptedException("Cancelled on user request");
    }
    if (job.getServerUrl() == null) {
      callback.setErrorMessage("Server URL is null");
      listener.promptChoice(-1, "Server URL is null", true);
      return false;
    }
    while (needToRetry) {
      try {
        // The path is appended as plain text to the server URL's external form.
        postUrl = new URL(job.getServerUrl().toExternalForm() + "/PostRequest");
      } catch (final MalformedURLException e) {
        callback.setErrorMessage(e.getMessage());
        listener.promptChoice(-1, e.getMessage(), true);
        return false;
      }
      // The current default factory is saved so the ignore-certificates branch can put it back
      // once the connection exists.
      final SSLSocketFactory origFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
      // Both branches replace the process-wide default SSL socket factory, because
      // HttpsURLConnection takes the default factory when it is constructed; the trust manager
      // chosen here is the one the new connection will use.
      if (isIgnoreCertificates()) {
        final TrustManager[] trustAllCerts = new TrustManager[] {new TrustAllManager()};
        SSLContext sc;
        try {
          sc = SSLContext.getInstance("SSL");
        } catch (final NoSuchAlgorithmException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return false;
        }
        try {
          sc.init(null, trustAllCerts, new java.security.SecureRandom());
        } catch (final KeyManagementException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return false;
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      } else {
        TrustManager[] trustAllCerts;
        try {
          trustAllCerts = new TrustManager[] {new CertChainTrustManager()};
        } catch (final GeneralSecurityException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return false;
        }
        SSLContext sc;
        try {
          sc = SSLContext.getInstance("SSL");
        } catch (final NoSuchAlgorithmException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return false;
        }
        try {
          sc.init(null, trustAllCerts, new java.security.SecureRandom());
        } catch (final KeyManagementException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return false;
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      }
      try {
        // openConnection captures the current default factory, so restoring the saved one
        // afterwards leaves this connection with the custom trust manager while later connections
        // get the original; the verifier set here applies to this connection only.
        conn = (HttpsURLConnection) postUrl.openConnection();
        if (isIgnoreCertificates()) {
          HttpsURLConnection.setDefaultSSLSocketFactory(origFactory);
          conn.setHostnameVerifier(new PermissiveHostnameVerifier());
        }
        String startRequest = null;
        try {
          final FormatterImpl f = job;
          final Drafter d = f.getDrafter();
          // The body is built before any bytes are sent, so a failure here ends the step without
          // contacting the server.
          startRequest = d.createRequest(f.getRequestData());
        } catch (final Exception e) {
          // A ValueException caused by AttachmentDamagedException shows that cause's own message;
          // every other failure gets the generic message.
          if (e instanceof ValueException) {
            Throwable cause = ((ValueException) e).getCause();
            if (cause instanceof AttachmentDamagedException) {
              cause = (AttachmentDamagedException) cause;
              logger.log(Level.WARNING, "unexpected", cause.getMessage());
              callback.setErrorMessage(cause.getMessage());
              listener.promptChoice(-1, cause.getMessage(), true);
              return false;
            }
          }
          logger.log(Level.WARNING, "unexpected", e);
          callback.setErrorMessage("Unexpected answer form the EFiling Hub");
          listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", true);
          return false;
        }
        // Content-Length counts UTF-8 bytes, not characters: a ten-character body containing one
        // 'é' is 11 bytes.
        final byte[] data = startRequest.getBytes("UTF-8");
        conn.setRequestMethod("POST");
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestProperty("Content-Length", Integer.toString(data.length));
        sendRequest(conn, data);
        // getResponseCode waits for the reply; only 200 is parsed as XML, and any other code goes
        // to confirmAction together with the response body.
        final int responseCode = conn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
          final Document doc = parseResponse(conn.getInputStream());
          listener.reportProgress(1);
          if ("ready-to-receive".equals(doc.getRootElement().getName())) {
            if (handleReadyResponse(doc)) {
              return true;
            }
            return false;
          } else if ("error".equals(doc.getRootElement().getName())) {
            final ErrorResponse errorResponse = new ErrorResponse(doc);
            callback.setErrorMessage(errorResponse.getMessage());
            // The server's own error code is passed on here; the loop continues only when the
            // error is not fatal and promptChoice returns false.
            if (listener.promptChoice(errorResponse.getCode(), errorResponse.getMessage(), errorResponse.isFatal())
                    || errorResponse.isFatal()) {
              return false;
            }
            continue;
          } else {
            callback.setErrorMessage("Unexpected answer form the EFiling Hub");
            listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", true);
            return false;
          }
        }
        // A true answer from confirmAction ends the loop, and the method then returns false.
        needToRetry = !listener.confirmAction(responseCode, ResponseReader.readResponse(conn));
      } catch (final IOException e) {
        logger.log(Level.WARNING, "unexpected", e);
        callback.setErrorMessage("Unexpected answer form the EFiling Hub");
        if (listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", false)) {
          return false;
        }
      } catch (final InterruptedException e) {
        throw e;
      } catch (final Exception e) {
        logger.log(Level.WARNING, "unexpected", e);
        callback.setErrorMessage("Unexpected answer form the EFiling Hub");
        listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", true);
        return false;
      }
    }
    return false;
  }
  
  /**
   * All children are looked up in the root's namespace, so a reply whose children use another
   * namespace fails as if the tags were missing. Each missing piece is reported as fatal and
   * returns false; on success the post URL and public key have gone to the callback and the
   * attachment count to the listener.
   */
  private boolean handleReadyResponse(final Document doc) {
    final Element rootEl = doc.getRootElement();
    final Namespace ns = rootEl.getNamespace();
    final Element postUrlEl = rootEl.getChild("post-url", ns);
    if (postUrlEl == null) {
      callback.setErrorMessage("Tag <post-url> not found in the Server response");
      listener.promptChoice(-1, "Tag <post-url> not found in the Server response", true);
      return false;
    }
    callback.setProperty("postUrl", postUrlEl.getValue());
    final Element keyValueEl = rootEl.getChild("RSAKeyValue", ns);
    if (keyValueEl == null) {
      callback.setErrorMessage("Rsa Public key not found in the Server response");
      listener.promptChoice(-1, "Rsa Public key not found in the Server response", true);
      return false;
    }
    final Element modulusEl = keyValueEl.getChild("Modulus", ns);
    final Element exponentEl = keyValueEl.getChild("Exponent", ns);
    if (modulusEl == null || exponentEl == null) {
      callback.setErrorMessage("Rsa Public key not found in the Server response");
      listener.promptChoice(-1, "Rsa Public key not found in the Server response", true);
      return false;
    }
    // The Base64 text is decoded to bytes read as a big-endian two's-complement number: bytes 01
    // 00 01 give an exponent of 65537.
    final BigInteger modulus = new BigInteger(Base64Codec.decode(modulusEl.getValue()));
    final BigInteger exponent = new BigInteger(Base64Codec.decode(exponentEl.getValue()));
    final RSAPublicKeySpec spec = new RSAPublicKeySpec(modulus, exponent);
    // Errors from the RSA key factory, such as a spec it rejects, are reported as fatal and stop
    // the transfer.
    try {
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(spec);
      callback.setPublicKey(key);
    } catch (final Exception e) {
      callback.setErrorMessage(e.getMessage());
      listener.promptChoice(-1, e.getMessage(), true);
      return false;
    }
    final Element attsCountEl = rootEl.getChild("attachments-count", ns);
    if (attsCountEl == null) {
      callback.setErrorMessage("Tag <attachments-count> not found in the Server response");
      listener.promptChoice(-1, "Tag <attachments-count> not found in the Server response", true);
      return false;
    }
    // parseInt throws on blank or non-numeric text; that exception is not caught here and reaches
    // the generic catch in sendPostRequest.
    listener.setLevel(Integer.parseInt(attsCountEl.getValue()));
    return true;
  }
  
  /**
   * Asks the server, at the job's post URL, which part to send next and returns it, or null once
   * the user has been told why nothing can be sent. Retries follow sendPostRequest, except that
   * server errors reach promptChoice with code -1 and network failures are not logged.
   */
  private NextPart fetchNextPart() throws InterruptedException {
    URL nextUrl;
    HttpsURLConnection conn;
    boolean needToRetry = true;
    callback.setStep(3);
    listener.reportError(2, "");
    if (listener.reportProgress(0)) {
      throw new InterruptedException("Cancelled on user request");
    }
    while (needToRetry) {
      try {
        nextUrl = new URL(job.getPostUrl());
      } catch (final MalformedURLException e) {
        callback.setErrorMessage(e.getMessage());
        listener.promptChoice(-1, e.getMessage(), true);
        return null;
      }
      final SSLSocketFactory origFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
      // Same trust-manager and default-factory handling as in sendPostRequest, with null in place
      // of false on failure.
      if (isIgnoreCertificates()) {
        final TrustManager[] trustAllCerts = new TrustManager[] {new TrustAllManager()};
        SSLContext sc;
        try {
          sc = SSLContext.getInstance("SSL");
        } catch (final NoSuchAlgorithmException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return null;
        }
        try {
          sc.init(null, trustAllCerts, new java.security.SecureRandom());
        } catch (final KeyManagementException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return null;
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      } else {
        TrustManager[] trustAllCerts;
        try {
          trustAllCerts = new TrustManager[] {new CertChainTrustManager()};
        } catch (final GeneralSecurityException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return null;
        }
        SSLContext sc;
        try {
          sc = SSLContext.getInstance("SSL");
        } catch (final NoSuchAlgorithmException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return null;
        }
        try {
          sc.init(null, trustAllCerts, new java.security.SecureRandom());
        } catch (final KeyManagementException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          return null;
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
      }
      try {
        conn = (HttpsURLConnection) nextUrl.openConnection();
        if (isIgnoreCertificates()) {
          HttpsURLConnection.setDefaultSSLSocketFactory(origFactory);
          conn.setHostnameVerifier(new PermissiveHostnameVerifier());
        }
        // The next-part request body is taken from the job again on each attempt.
        final byte[] data = job.getNextPartRequest().getBytes("UTF-8");
        conn.setRequestMethod("POST");
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestProperty("Content-Length", Integer.toString(data.length));
        sendRequest(conn, data);
        final int responseCode = conn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
          final Document doc = parseResponse(conn.getInputStream());
          listener.reportProgress(1);
          // Any root other than next-part is either an error document, retried as in
          // sendPostRequest, or an unexpected reply that ends the step.
          if (!nextPartRoot.equals(doc.getRootElement().getName())) {
            if ("error".equals(doc.getRootElement().getName())) {
              final ErrorResponse errorResponse = new ErrorResponse(doc);
              callback.setErrorMessage(errorResponse.getMessage());
              if (listener.promptChoice(-1, errorResponse.getMessage(), errorResponse.isFatal())
                      || errorResponse.isFatal()) {
                return null;
              }
              continue;
            } else {
              callback.setErrorMessage("Unexpected answer form the EFiling Hub");
              listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", true);
              return null;
            }
          }
          // NextPart reads its fields from the document; if it throws, the reply counts as
          // malformed and null is returned.
          try {
            return new NextPart(doc);
          } catch (final Exception e) {
            callback.setErrorMessage(e.getMessage());
            listener.promptChoice(-1, e.getMessage(), true);
            return null;
          }
        }
        needToRetry = !listener.confirmAction(responseCode, ResponseReader.readResponse(conn));
      } catch (final IOException e) {
        callback.setErrorMessage("Unexpected answer form the EFiling Hub");
        if (listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", false)) {
          return null;
        }
      } catch (final InterruptedException e) {
        throw e;
      } catch (final Exception e) {
        callback.setErrorMessage("Unexpected answer form the EFiling Hub");
        listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", true);
        return null;
      }
    }
    return null;
  }
  
  /**
   * Builds the part file, uploads it as the raw POST body and returns the server's confirmation.
   * Unlike the other steps it reports most failures by throwing, so run's catch blocks handle
   * them; the part file is deleted in the finally block whichever way the loop is left.
   */
  private PartResult sendPart(final NextPart np) throws Exception {
    URL nextUrl;
    HttpsURLConnection conn;
    boolean needToRetry = true;
    // Main and other parts announce different steps and pass the part's description to the
    // listener.
    if (np.isMainPart()) {
      callback.setStep(4);
      listener.reportError(3, np.getDescription());
    } else {
      callback.setStep(5);
      listener.reportError(4, np.getDescription());
    }
    if (listener.reportProgress(0)) {
      throw new InterruptedException("Cancelled on user request");
    }
    // The arguments 0 and 0.3 match the upload below, which reports progress from 0.3 to 1.
    final File zipFile = job.createPartFile(np, listener, 0, 0.3d);
    try {
      // The part file is built once, before the loop, so every retry uploads the same file again.
      while (needToRetry) {
        try {
          nextUrl = new URL(job.getPostUrl());
        } catch (final MalformedURLException e) {
          callback.setErrorMessage(e.getMessage());
          listener.promptChoice(-1, e.getMessage(), true);
          throw e;
        }
        final SSLSocketFactory origFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        if (isIgnoreCertificates()) {
          final TrustManager[] trustAllCerts = new TrustManager[] {new TrustAllManager()};
          SSLContext sc;
          try {
            sc = SSLContext.getInstance("SSL");
          } catch (final NoSuchAlgorithmException e) {
            callback.setErrorMessage(e.getMessage());
            listener.promptChoice(-1, e.getMessage(), true);
            return null;
          }
          try {
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
          } catch (final KeyManagementException e) {
            callback.setErrorMessage(e.getMessage());
            listener.promptChoice(-1, e.getMessage(), true);
            return null;
          }
          HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } else {
          final TrustManager[] trustAllCerts = new TrustManager[] {new CertChainTrustManager()};
          SSLContext sc;
          try {
            sc = SSLContext.getInstance("SSL");
          } catch (final NoSuchAlgorithmException e) {
            callback.setErrorMessage(e.getMessage());
            listener.promptChoice(-1, e.getMessage(), true);
            return null;
          }
          try {
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
          } catch (final KeyManagementException e) {
            callback.setErrorMessage(e.getMessage());
            listener.promptChoice(-1, e.getMessage(), true);
            return null;
          }
          HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        }
        try {
          conn = (HttpsURLConnection) nextUrl.openConnection();
          if (isIgnoreCertificates()) {
            HttpsURLConnection.setDefaultSSLSocketFactory(origFactory);
            conn.setHostnameVerifier(new PermissiveHostnameVerifier());
          }
          conn.setRequestMethod("POST");
          conn.setUseCaches(false);
          conn.setDoOutput(true);
          conn.setDoInput(true);
          // The length comes from the file on disk, so it matches the bytes copyWithProgress
          // sends.
          conn.setRequestProperty("Content-Length", Long.toString(zipFile.length()));
          final OutputStream out = conn.getOutputStream();
          try {
            final InputStream in = new FileInputStream(zipFile);
            try {
              conn.connect();
              copyWithProgress(in, out, (int) zipFile.length(), 0.3d, 1);
            } finally {
              in.close();
            }
          } finally {
            out.close();
          }
          final int responseCode = conn.getResponseCode();
          if (responseCode == HttpURLConnection.HTTP_OK) {
            final Document doc = parseResponse(conn.getInputStream());
            listener.reportProgress(1);
            final Element rootEl = doc.getRootElement();
            final Namespace ns = rootEl.getNamespace();
            // A confirmation yields a receipt only when receipt-number has non-blank text, and the
            // timestamp is read only when a receipt exists.
            if (confirmationRoot.equals(rootEl.getName())) {
              String receipt = null;
              final Element receiptEl = rootEl.getChild("receipt-number", ns);
              if (receiptEl != null) {
                final String value = receiptEl.getValue();
                if (value != null && value.trim().length() > 0) {
                  receipt = value;
                }
              }
              Date timestamp = null;
              if (receipt != null) {
                final Element timeStampEl = rootEl.getChild("timestamp", ns);
                if (timeStampEl != null) {
                  final String value = timeStampEl.getValue();
                  if (value != null && value.trim().length() > 0) {
                    // The timestamp is read as UTC in the form yyyy-MM-dd HH:mm:ss; text that does
                    // not parse throws ParseException, which the generic catch below reports and
                    // rethrows.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    timestamp = sdf.parse(value);
                  }
                }
              }
              // Whether this result ends the run is decided by PartResult.isFinished in run, not
              // here.
              return new PartResult(receipt, timestamp);
            } else if ("error".equals(doc.getRootElement().getName())) {
              final ErrorResponse errorResponse = new ErrorResponse(doc);
              callback.setErrorMessage(errorResponse.getMessage());
              // A fatal error, or a true answer from promptChoice, becomes a ValueException;
              // otherwise the loop uploads the same file again.
              if (listener.promptChoice(-1, errorResponse.getMessage(), errorResponse.isFatal())
                      || errorResponse.isFatal()) {
                throw new ValueException(errorResponse
                  .getMessage());
              }
              continue;
            } else {
              callback.setErrorMessage("Unexpected answer form the EFiling Hub");
              listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", true);
              throw new ValueException("Unexpected answer form the EFiling Hub");
            }
          }
          // A true answer from confirmAction leaves the loop, and the method ends with the
          // ValueException below after the finally block deletes the file.
          needToRetry = !listener.confirmAction(responseCode, ResponseReader.readResponse(conn));
        } catch (final IOException e) {
          callback.setErrorMessage("Unexpected answer form the EFiling Hub");
          if (listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", false)) {
            throw e;
          }
        } catch (final InterruptedException e) {
          throw e;
        } catch (final Exception e) {
          callback.setErrorMessage("Unexpected answer form the EFiling Hub");
          listener.promptChoice(-1, "Unexpected answer form the EFiling Hub", true);
          throw e;
        }
      }
    } finally {
      if (zipFile != null) {
        zipFile.delete();
      }
    }
    throw new ValueException("Unexpected exception when sending data part");
  }
  
  /**
   * Read from the job on every call, and each attempt calls it twice: once to pick the trust
   * manager and once after opening the connection.
   */
  private boolean isIgnoreCertificates() {
    return job.isIgnoreCertificates();
  }
  
  // Builder whose external entities resolve to empty input, so server responses cannot pull in outside resources.
  private static SAXBuilder createSafeBuilder() {
    final SAXBuilder builder = new SAXBuilder();
    builder.setEntityResolver(new EntityResolver() {
      @Override
      public InputSource resolveEntity(final String publicId, final String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
    return builder;
  }
  
  // Parses a server response with the safe builder; the stream is closed also when parsing fails.
  private static Document parseResponse(final InputStream is) throws JDOMException, IOException {
    try {
      return createSafeBuilder().build(is);
    } finally {
      is.close();
    }
  }

  // Connects and sends the request's bytes in the first half of the progress range; both streams are
  // closed also when sending fails.
  private void sendRequest(final HttpURLConnection conn, final byte[] data) throws IOException, InterruptedException {
    final OutputStream out = conn.getOutputStream();
    final InputStream in = new ByteArrayInputStream(data);
    try {
      conn.connect();
      // With the range 0 to 0.5, sending 1024 of 2048 bytes reports 0.25; the jump to 1 comes from
      // the reportProgress(1) that follows a parsed reply.
      copyWithProgress(in, out, data.length, 0, 0.5d);
    } finally {
      out.close();
      in.close();
    }
  }

  // Copies the stream while mapping the bytes sent onto the progress range [progressMin, progressMax].
  private void copyWithProgress(final InputStream in, final OutputStream out, final int len, final double progressMin,
                                final double progressMax) throws IOException, InterruptedException {
    // The buffer never exceeds 1024 bytes; when len is 0 it is empty, read returns 0 and nothing
    // is copied or reported.
    byte[] buf = new byte[Math.min(len, 1024)];
    int totalSent = 0;
    double room = progressMax - progressMin;
    int nread = in.read(buf);
    // read returns -1 at end of stream, which stops the loop.
    while (nread > 0) {
      out.write(buf, 0, nread);
      out.flush();
      totalSent += nread;
      double progress;
      // A single chunk covering the whole length jumps straight to progressMax; otherwise progress
      // is linear, so with len 4096, range 0.3 to 1 and 1024 bytes sent it is 0.25 * 0.7 + 0.3 =
      // 0.475.
      if (nread >= len) {
        progress = progressMax;
      } else {
        progress = ((double) totalSent / len) * room + progressMin;
      }
      // A true return from reportProgress aborts the copy with InterruptedException, which the
      // callers pass up to run.
      if (listener.reportProgress(progress)) {
        throw new InterruptedException("Interrupted by user");
      }
      nread = in.read(buf);
    }
  }
}
