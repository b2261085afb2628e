/*
 * E-filing client of one archive submission. The caller sets the hub address through open or
 * addNamedListener, which looks the address up in system properties on a daemon thread, and can
 * check the hub with addListener, which sends a HEAD request. addStatusSink then hands this object
 * to a DataTransferThread as both job and progress callback. Callbacks on that thread store the
 * post URL and the hub's RSA key, and createPartFile uses that key to build each part as a
 * temporary zip, AES-encrypted when a key is known.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The e-filing client of one submission: finds and tests the hub, and sends the archive's
 * declaration and attachments part by part through a {@link DataTransferThread}, for which it is
 * both the job and the progress callback.
 */
public class FormatterImpl implements ServiceClient, ProgressCallback {

	/** System property prefix of the hub address per module and destination: efiling.url.MODULE.DESTINATION */
	private static final String URL_PROPERTY = "efiling.url.";

	private final ArchiveDocument archive;
	private Logger logger = Logger.getLogger(FormatterImpl.class.getName());
	private URL serverUrl;
	/**
	 * Stays null until a connection test finishes; it is written on the test thread and read by
	 * callers, hence volatile.
	 */
	private volatile Boolean enabled;
	private Credentials credentials;
	private boolean allowUntrustedCerts;

	/**
	 * These three are set through the ProgressCallback methods from the transfer thread and read
	 * elsewhere, so they are volatile.
	 */
	private volatile String postUrl;
	private volatile RSAPublicKey publicKey;
	private volatile int step;

	public FormatterImpl(ArchiveDocument archive) {
		this.archive = archive;
	}

	// ServiceClient

	@Override
	public Boolean enabledFlag() {
		return enabled;
	}

	@Override
	public void open(String sipUri) throws ValueFormatException, MalformedURLException {
		// A null or blank address is rejected before URL parsing, and surrounding spaces are
		// trimmed.
		if (sipUri == null || sipUri.trim().length() == 0)
			throw new ValueFormatException("empty server address");
		serverUrl = new URL(sipUri.trim());
	}

	@Override
	public URL serverUrl() {
		return serverUrl;
	}

	/**
	 * Tests in the background whether the hub answers, then tells the listener.
	 */
	@Override
	public boolean addListener(final ActionListener listener) {
		// Without an address no test thread starts, and false tells the caller the listener will
		// not be called.
		if (serverUrl == null)
			return false;
		Thread thread = new Thread("ConnectionTest") {
			@Override
			public void run() {
				enabled = testConnection();
				// The listener runs on the test thread, with event id 1 for a reachable hub and 0
				// otherwise.
				listener.actionPerformed(new ActionEvent(FormatterImpl.this, enabled ? 1 : 0, "connectionTested"));
			}
		};
		thread.setDaemon(true);
		thread.start();
		return true;
	}

	private boolean testConnection() {
		try {
			HttpURLConnection conn = (HttpURLConnection) serverUrl.openConnection();
			conn.setRequestMethod("HEAD");
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			int code = conn.getResponseCode();
			conn.disconnect();
			// getResponseCode gives -1 for a reply that is not valid HTTP, and any status from 1
			// to 499 counts as reachable, so 404 passes while 503 fails.
			return code > 0 && code < 500;
		} catch (IOException e) {
			logger.log(Level.WARNING, "eFiling. Connection test failed: " + e);
			return false;
		}
	}

	@Override
	public String userName() {
		return System.getProperty("user.name", "");
	}

	@Override
	public void setLogger(Logger logger) {
		if (logger != null)
			this.logger = logger;
	}

	/**
	 * Starts the transfer; the sink follows its progress.
	 */
	@Override
	public boolean addStatusSink(StatusSink statusSink) {
		if (serverUrl == null || statusSink == null)
			return false;
		// The same object serves as the transfer job and as its progress callback.
		new DataTransferThread(this, statusSink, this).start();
		return true;
	}

	@Override
	public void setCredentials(Credentials cred) {
		this.credentials = cred;
	}

	@Override
	public Credentials getCredentials() {
		return credentials;
	}

	/**
	 * Looks up the hub address of the module (event) and destination (command) in the system
	 * property efiling.url.MODULE.DESTINATION and tells the listener when done.
	 */
	@Override
	public boolean addNamedListener(final ActionListener listener, final String event, final String command) {
		Thread thread = new Thread("ServerDiscovery") {
			@Override
			public void run() {
				// For module "M" and destination "D" the property read is "efiling.url.M.D".
				String address = System.getProperty(URL_PROPERTY + event + "." + command);
				if (address != null) {
					try {
						open(address);
					} catch (Exception e) {
						// When the address is invalid, serverUrl keeps any earlier value, so the
						// listener can still get id 1.
						logger.log(Level.WARNING, "eFiling. Invalid server address: " + address, e);
					}
				}
				listener.actionPerformed(new ActionEvent(FormatterImpl.this, serverUrl != null ? 1 : 0, "serverDiscovered"));
			}
		};
		thread.setDaemon(true);
		thread.start();
		return true;
	}

	public void setAllowUntrustedCerts(boolean allowUntrustedCerts) {
		this.allowUntrustedCerts = allowUntrustedCerts;
	}

	// the job of DataTransferThread

	public Credentials getLeaseContext() {
		return credentials;
	}

	public void log(Level level, String message, Throwable t) {
		logger.log(level, message, t);
	}

	public URL getServerUrl() {
		return serverUrl;
	}

	public Drafter getDrafter() {
		return new Drafter() {
			@Override
			public String createRequest(Locale locale) throws ValueException {
				// The request text is the archive's title in the given locale.
				return archive.titleFor(locale);
			}
		};
	}

	public Locale getRequestData() {
		return Locale.getDefault();
	}

	public String getPostUrl() {
		return postUrl;
	}

	public String getNextPartRequest() {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><next-part-request/>";
	}

	public boolean isIgnoreCertificates() {
		return allowUntrustedCerts;
	}

	/**
	 * Writes the requested part into a temporary zip file: the descriptor and the declaration for
	 * the main part, otherwise the attachment. With the hub's public key the content is encrypted
	 * with a fresh AES key that goes along wrapped with RSA.
	 */
	public File createPartFile(NextPart part, StatusSink sink, double progressMin, double progressMax) throws Exception {
		File file = File.createTempFile("efiling", ".zip");
		// The temporary file is deleted at JVM exit, even when the method fails after creating it.
		file.deleteOnExit();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
		try {
			SecretKey key = null;
			byte[] iv = null;
			// Encryption is used only once setPublicKey has stored the hub's key; otherwise every
			// entry is plain.
			if (publicKey != null) {
				KeyGenerator generator = KeyGenerator.getInstance("AES");
				// The key is AES-128 with a 16-byte IV, which matches the AES block size that CBC
				// needs.
				generator.init(128);
				key = generator.generateKey();
				iv = new byte[16];
				new SecureRandom().nextBytes(iv);
				Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				rsa.init(Cipher.ENCRYPT_MODE, publicKey);
				// The "key" and "iv" entries precede the content so the hub can unwrap the
				// RSA-encrypted AES key before decrypting.
				putEntry(zip, "key", rsa.doFinal(key.getEncoded()));
				putEntry(zip, "iv", iv);
			}
			if (part.isMainPart()) {
				String descriptor = archive.title();
				if (descriptor != null)
					putEntry(zip, "descriptor.xml", descriptor.getBytes("UTF-8"));
				putContent(zip, "declaration.pdf", archive.primaryItem().openContent(), key, iv);
			} else {
				ResourceEntry entry = findAttachment(part.getAttachmentId());
				// A part id that names no archive item aborts the part with a ValueException.
				if (entry == null)
					throw new ValueException("Unknown attachment requested: " + part.getAttachmentId());
				putContent(zip, entry.name() + ".pdf", entry.openStream(), key, iv);
			}
		} finally {
			// The zip is closed even on failure, but progress is reported only on success.
			zip.close();
		}
		sink.reportProgress(progressMax);
		return file;
	}

	private ResourceEntry findAttachment(String id) {
		ResourceEntry[] items = archive.items();
		for (int i = 0; i < items.length; i++) {
			// Attachments are matched by exact name, and the first match wins.
			if (items[i].name().equals(id))
				return items[i];
		}
		return null;
	}

	private static void putEntry(ZipOutputStream zip, String name, byte[] data) throws IOException {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(data);
		zip.closeEntry();
	}

	private static void putContent(ZipOutputStream zip, String name, InputStream in, SecretKey key, byte[] iv)
			throws IOException, GeneralSecurityException {
		zip.putNextEntry(new ZipEntry(name));
		OutputStream out = zip;
		CipherOutputStream cipherOut = null;
		if (key != null) {
			Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
			aes.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			// NonClosingStream lets cipherOut.close write the final padded block without closing
			// the zip stream.
			cipherOut = new CipherOutputStream(new NonClosingStream(zip), aes);
			out = cipherOut;
		}
		try {
			StreamUtils.copy(in, out);
		} finally {
			// The source stream is closed even when copying fails.
			in.close();
		}
		// The cipher stream must be closed before closeEntry, or its last block would fall outside
		// the entry.
		if (cipherOut != null)
			cipherOut.close();
		zip.closeEntry();
	}

	/** Lets the cipher stream be closed (to write its last block) without closing the zip. */
	private static final class NonClosingStream extends java.io.FilterOutputStream {
		NonClosingStream(OutputStream out) {
			super(out);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			// Passes the whole buffer through at once, instead of the byte-by-byte default of
			// FilterOutputStream.
			out.write(b, off, len);
		}

		@Override
		public void close() throws IOException {
			// Only flushes, so the wrapped zip stream stays open for later entries.
			flush();
		}
	}

	// ProgressCallback

	@Override
	public void setStep(int step) {
		// Kept so that later error messages name the step they occurred in.
		this.step = step;
	}

	@Override
	public void setErrorMessage(String message) {
		logger.warning("eFiling. Step " + step + ": " + message);
	}

	@Override
	public void setProperty(String name, Object value) {
		// Only the "postUrl" property is stored; other names are ignored.
		if ("postUrl".equals(name)) {
			postUrl = value != null ? value.toString() : null;
		}
	}

	@Override
	public void setPublicKey(RSAPublicKey key) {
		// Every part file built after this call is encrypted.
		this.publicKey = key;
	}
}
