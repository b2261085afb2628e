/*
 * Talks to an update server over HTTP: it asks a base URL for a mirror, reads that mirror's XML
 * manifest into UpdateInfo for the configured year and for another year, and downloads and
 * launches an installer. isConfigured must hold (base URL, key, type and a year from 2013 on)
 * before checkForUpdate or fetchLatestInfo query anything, and the mirror lookup runs at most once
 * per instance. Every request carries key, year, type, language, platform and bitness in a query
 * string built by buildVersionedUrl. Progress, stage and error reports reach a DownloadObserver on
 * the Swing event thread, and each network method pairs resolveProxy with releaseProxy in a
 * finally block.
 */
package unnamed;

import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.HashUtil;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.IoUtils;
import com.beltavia.app.tool.SystemUtil;
import com.beltavia.app.tool.windows.WinTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.xml.bind.DatatypeConverter;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class UpdateDownloader
{
  private static final Logger logger = Logger.getLogger(UpdateDownloader.class.getName());
  private static final String osArch = System.getProperty("os.arch");

  private String baseUrl = null;
  private File tempDir;
  private String key = null;
  private int year = 0;
  private String type = null;
  private boolean trial = false;

  /**
   * Language, platform and bitness are fixed at construction from the JVM's locale and OS; only
   * language has a setter.
   */
  private String language = detectLanguage();
  private String platform = detectPlatform();
  private int bitness = detectBitness();

  private UpdateInfo currentInfo = null;
  private UpdateInfo latestInfo = null;
  private boolean mirrorResolved = false;

  private ProxySettings proxySession = null;

  public UpdateDownloader()
  {
    this.tempDir = new File(System.getProperty("java.io.tmpdir"));
  }

  /**
   * Keeps de, fr or it; any other language, e.g. en, logs a warning and becomes de.
   */
  private String detectLanguage()
  {
    String str = Locale.getDefault().getLanguage();
    if ("de".equalsIgnoreCase(str))
      return str;
    if ("fr".equalsIgnoreCase(str))
      return str;
    if ("it".equalsIgnoreCase(str)) {
      return str;
    }
    logger.warning("Language '" + str + "' is not supported, defaulting to 'de'");
    return "de";
  }

  /**
   * Any OS that SystemUtil reports as neither Windows nor Mac is sent as linux.
   */
  private String detectPlatform()
  {
    if (SystemUtil.isWindows())
      return "win";
    if (SystemUtil.isMac()) {
      return "mac";
    }
    return "linux";
  }

  /**
   * Always 32; this value is sent as the b parameter.
   */
  private int detectBitness() {
    return 32;
  }

  public final String getBaseUrl() {
    return this.baseUrl;
  }

  public final void setBaseUrl(String paramString) {
    this.baseUrl = paramString;
  }

  public final String getKey() {
    return this.key;
  }

  public final void setKey(String paramString) {
    this.key = paramString;
  }

  public final int getYear() {
    return this.year;
  }

  public final void setYear(int paramInt) {
    this.year = paramInt;
  }

  public final String getType() {
    return this.type;
  }

  public final void setType(String paramString) {
    this.type = paramString;
  }

  public final String getPlatform() {
    return this.platform;
  }

  public final void setLanguage(String paramString) {
    this.language = paramString;
  }

  public final String getLanguage() {
    return this.language;
  }

  public final int getBitness() {
    return this.bitness;
  }

  public final boolean isTrial() {
    return this.trial;
  }

  public final void setTrial(boolean paramBoolean) {
    this.trial = paramBoolean;
  }

  public final File getTempDir() {
    return this.tempDir;
  }

  public final void setTempDir(File paramFile) {
    this.tempDir = paramFile;
  }

  /**
   * buildVersionedUrl needs all four settings; a year below 2013, including the default 0, counts
   * as not configured.
   */
  public boolean isConfigured()
  {
    if (this.baseUrl == null)
      return false;
    if (this.key == null)
      return false;
    if (this.year < 2013)
      return false;
    if (this.type == null) {
      return false;
    }
    return true;
  }

  /**
   * Returns the entry for the configured year only when the given version compares lower than it,
   * e.g. 1.0 against an entry of 1.1 if compareVersion is negative there. Otherwise returns null,
   * as it also does when not configured or when the mirror lookup left currentInfo unset.
   */
  public UpdateInfo checkForUpdate(String paramString, DownloadObserver paramDownloadObserver)
  {
    if (!isConfigured())
      return null;
    if (!this.mirrorResolved)
      findMirror(paramDownloadObserver);
    if ((this.currentInfo != null) && (
      (Version.parse(paramString).compareVersion(this.currentInfo.getVersion()) < 0))) {
      return this.currentInfo;
    }
    return null;
  }

  /**
   * Returns the last manifest entry whose year differs from the configured one, or null.
   */
  public UpdateInfo fetchLatestInfo(DownloadObserver paramDownloadObserver) {
    if (!isConfigured())
      return null;
    if (!this.mirrorResolved)
      findMirror(paramDownloadObserver);
    return this.latestInfo;
  }

  /**
   * Downloads into tempDir under the name the server gives and returns the file, or null after a
   * cancel or a reported failure. isCancelled is polled between steps and before each 1024-byte
   * chunk is written, so a cancel takes effect within one read.
   */
  public File downloadInstaller(UpdateInfo paramUpdateInfo, DownloadObserver paramDownloadObserver)
  {
    try
    {
      Proxy localProxy = resolveProxy();
      if (paramDownloadObserver.isCancelled()) {
        return null;
      }

      reportStatus(paramDownloadObserver, UpdateStep.StartDownload);

      // Only HTTP 200 is accepted; otherwise the status text goes to onError.
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)buildVersionedUrl(paramUpdateInfo.getFileName(), "/KVGetInstaller", paramUpdateInfo.getFileSize()).openConnection(localProxy);
      if (localHttpURLConnection.getResponseCode() != 200) {
        reportError(paramDownloadObserver, localHttpURLConnection.getResponseMessage());
        return null;
      }

      if (paramDownloadObserver.isCancelled()) {
        return null;
      }
      long l1 = localHttpURLConnection.getContentLength();
      // unknown length: progress stays negative and is not reported
      if (l1 == 0L) {
        l1 = -1L;
      }

      // The target file name comes from this header, so a response without it is rejected.
      String str1 = localHttpURLConnection.getHeaderField("Content-Disposition");
      if (str1 == null) {
        reportError(paramDownloadObserver, "Invalid responce from server");
        return null;
      }

      if (paramDownloadObserver.isCancelled()) {
        return null;
      }
      // Optional Base64 MD5 digest; without it the file is returned unchecked.
      String str2 = localHttpURLConnection.getHeaderField("Content-MD5");
      byte[] arrayOfByte = null;
      if (str2 != null) {
        arrayOfByte = Base64Codec.decode(str2);
      }

      if (paramDownloadObserver.isCancelled()) {
        return null;
      }

      // Takes everything after filename=, e.g. attachment; filename=setup.exe gives setup.exe.
      String str3 = str1.substring(str1.indexOf("filename=") + "filename=".length());

      File localFile = new File(getTempDir(), str3);
      // The canonical parent must be tempDir itself, so a name whose separators or .. would place
      // it in another directory is refused.
      if (!getTempDir().getCanonicalFile().equals(localFile.getCanonicalFile().getParentFile())) {
        reportError(paramDownloadObserver, "Invalid responce from server");
        return null;
      }

      byte[] arrayOfByte1 = new byte[1024];

      try (InputStream localInputStream = localHttpURLConnection.getInputStream();
           OutputStream localOutputStream = new FileOutputStream(localFile)) {
      long i = 0L;
      double d1 = -1.0D;

      reportStatus(paramDownloadObserver, UpdateStep.Downloading);
      long l2;
      while ((l2 = localInputStream.read(arrayOfByte1)) > 0L) {
        if (paramDownloadObserver.isCancelled()) {
          // The stream is closed before the partial file is deleted.
          localOutputStream.flush();
          localOutputStream.close();
          localFile.delete();
          return null;
        }

        localOutputStream.write(arrayOfByte1, 0, (int)l2);

        i += l2;
        // With l1 = 204800, the first 1024-byte chunk gives 0.5; d1 starts at -1, so the gap of
        // 1.5 exceeds 1 and it is reported, and the next report waits until the percent passes
        // 1.5. Reaching 100 is always reported, and with l1 = -1 every percent is negative and
        // skipped.
        double d2 = i * 100.0D / l1;
        // Caps at 100 when more bytes arrive than Content-Length announced.
        if (d2 > 100.0D)
          d2 = 100.0D;
        if (d2 < 0.0D) {
          continue;
        }
        if ((d2 - d1 > 1.0D) || (d2 >= 100.0D)) {
          reportProgress(paramDownloadObserver, d2);
          d1 = d2;
        }
      }

      localOutputStream.flush();
      localOutputStream.close();
      }

      if (paramDownloadObserver.isCancelled()) {
        localFile.delete();
        return null;
      }

      // Hashes the whole written file and compares it with the header digest; a mismatch reports
      // an error and deletes the file.
      if (arrayOfByte != null) {
        reportStatus(paramDownloadObserver, UpdateStep.VerifyDownload);
        byte[] arrayOfByte2 = HashUtil.computeMd5(localFile);
        if (!HashUtil.matches(arrayOfByte, arrayOfByte2)) {
          reportError(paramDownloadObserver, "MD5 hash missmatch. Download failed");
          localFile.delete();
          return null;
        }
      }

      return localFile;
    }
    catch (Throwable localThrowable) {
      // Any Throwable, e.g. an IOException mid-transfer, becomes error text and the method returns
      // null.
      reportError(paramDownloadObserver, localThrowable.getLocalizedMessage());
    }
    finally {
      releaseProxy();
    }

    return null;
  }

  /**
   * Opens the file with the OS handler: shell execute on Windows, open on Mac, and elsewhere it
   * marks the file executable and runs it directly. Afterwards the application ends: the main
   * frame closes when a context is given, otherwise the JVM exits.
   */
  public void launchInstaller(InstanceContext paramInstanceContext, File paramFile) throws Exception {
    String str = paramFile.getCanonicalPath();
    if (Utilities.IS_OS_WINDOWS)
      WinTools.shellExecute(str);
    else if (Utilities.IS_OS_MAC)
      Runtime.getRuntime().exec(new String[] { "open", str });
    else {
      // waitFor makes chmod finish before the file is executed.
      Runtime.getRuntime().exec(new String[] { "chmod", "ugo+x", str }).waitFor();
      Runtime.getRuntime().exec(new String[] { str });
    }

    if (paramInstanceContext != null)
      paramInstanceContext.getMainFrame().close();
    else
      System.exit(0);
  }

  private void findMirror(DownloadObserver paramDownloadObserver)
  {
    // asked once: a server that fails is reported once, not again for the next year's info
    this.mirrorResolved = true;
    try {
      Proxy localProxy = resolveProxy();

      reportStatus(paramDownloadObserver, UpdateStep.FindMirror);

      // Dropping a trailing slash keeps the joined URL to a single slash before GetServer.
      String str1 = getBaseUrl();
      if (str1.endsWith("/")) {
        str1 = str1.substring(0, str1.length() - 1);
      }
      URL localURL = new URL(str1 + "/GetServer");

      HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection(localProxy);
      if (localHttpURLConnection.getResponseCode() != 200) {
        reportError(paramDownloadObserver, localHttpURLConnection.getResponseMessage());
        return;
      }

      // The body is the mirror's base URL as text; its trailing slash is dropped for the same
      // reason.
      String str2 = IoUtils.readString(localHttpURLConnection.getInputStream(), "UTF-8");
      if (str2.endsWith("/")) {
        str2 = str2.substring(0, str2.length() - 1);
      }

      reportStatus(paramDownloadObserver, UpdateStep.RequestUpdateInfo);
      // The manifest request uses the configured year as its y parameter.
      URL localURL2 = buildUrl(str2, "/KVUpdateInfo");
      HttpURLConnection localHttpURLConnection2 = (HttpURLConnection)localURL2.openConnection(localProxy);
      if (localHttpURLConnection2.getResponseCode() != 200) {
        reportError(paramDownloadObserver, localHttpURLConnection2.getResponseMessage());
        return;
      }

      SAXBuilder localSAXBuilder = new SAXBuilder();
      // the manifest comes from the network; external entities are not resolved
      localSAXBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      localSAXBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      Document localDocument;
      try {
        localDocument = localSAXBuilder.build(localHttpURLConnection2.getInputStream());
      }
      catch (JDOMException localJDOMException) {
        reportError(paramDownloadObserver, localJDOMException.getLocalizedMessage());
        return;
      }

      // A wrong root element stops here after its error is reported.
      if (!parseManifest(localDocument, str2, paramDownloadObserver)) {
        return;
      }
      this.mirrorResolved = true;
    } catch (Throwable localThrowable) {
      reportError(paramDownloadObserver, localThrowable.getLocalizedMessage());
    }
    finally {
      releaseProxy();
    }
  }

  /**
   * Each entry needs year, version, size and an xsd:dateTime date attribute; a missing or
   * malformed one throws, and findMirror reports it. Entries for the configured year set
   * currentInfo and all others set latestInfo, so the last of each kind wins: entries for 2014,
   * 2015 and 2016 with year 2015 leave 2015 current and 2016 latest.
   */
  private boolean parseManifest(Document paramDocument, String paramString, DownloadObserver paramDownloadObserver)
  {
    Element localElement1 = paramDocument.getRootElement();
    if (!"manifest".equals(localElement1.getName())) {
      reportError(paramDownloadObserver, "Invalid Update Manifest received");
      return false;
    }

    List localList = localElement1.getChildren("entry");
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext()) {
      Element localElement2 = (Element)localIterator.next();

      int i = Integer.parseInt(localElement2.getAttributeValue("year"));
      String str = localElement2.getAttributeValue("version");
      long l = Long.parseLong(localElement2.getAttributeValue("size"));
      Date localDate = DatatypeConverter.parseDateTime(localElement2.getAttributeValue("date")).getTime();

      if (i == getYear()) {
        this.currentInfo = new UpdateInfo(paramString, i, str, l, localDate);
      }
      else {
        this.latestInfo = new UpdateInfo(paramString, i, str, l, localDate);
      }
    }

    return true;
  }

  private URL buildUrl(String paramString1, String paramString2) throws MalformedURLException {
    return buildVersionedUrl(paramString1, paramString2, getYear());
  }

  /**
   * Values are appended without URL encoding; with trial set, T is added to the type, e.g. type X
   * is sent as t=XT, and j and u are always false and true.
   */
  private URL buildVersionedUrl(String paramString1, String paramString2, int paramInt) throws MalformedURLException {
    StringBuilder localStringBuilder = new StringBuilder(paramString1);
    localStringBuilder.append(paramString2);
    localStringBuilder.append("?k=");
    localStringBuilder.append(getKey());
    localStringBuilder.append("&y=");
    localStringBuilder.append(paramInt);
    localStringBuilder.append("&t=");
    localStringBuilder.append(getType());
    if (isTrial())
      localStringBuilder.append("T");
    localStringBuilder.append("&l=");
    localStringBuilder.append(getLanguage());
    localStringBuilder.append("&o=");
    localStringBuilder.append(getPlatform());
    localStringBuilder.append("&b=");
    localStringBuilder.append(getBitness());
    localStringBuilder.append("&j=");
    localStringBuilder.append("false");
    localStringBuilder.append("&u=");
    localStringBuilder.append("true");

    return new URL(localStringBuilder.toString());
  }

  /**
   * Off the event thread the call reschedules itself with invokeLater, so the observer is only
   * called on the event thread; a null observer is ignored. reportStatus and reportError follow
   * the same pattern.
   */
  private void reportProgress(DownloadObserver paramDownloadObserver, double paramDouble) {
    if (paramDownloadObserver != null) {
      if (SwingUtilities.isEventDispatchThread())
        paramDownloadObserver.onProgress(paramDouble);
      else
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run() {
            UpdateDownloader.this.reportProgress(paramDownloadObserver, paramDouble);
          }
        });
    }
  }

  private void reportStatus(DownloadObserver paramDownloadObserver, UpdateStep paramUpdateStep)
  {
    if (paramDownloadObserver != null) {
      if (SwingUtilities.isEventDispatchThread())
        paramDownloadObserver.onStage(paramUpdateStep);
      else
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run() {
            UpdateDownloader.this.reportStatus(paramDownloadObserver, paramUpdateStep);
          }
        });
    }
  }

  private void reportError(DownloadObserver paramDownloadObserver, String paramString)
  {
    if (paramDownloadObserver != null) {
      if (SwingUtilities.isEventDispatchThread())
        paramDownloadObserver.onError(paramString);
      else
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run() {
            UpdateDownloader.this.reportError(paramDownloadObserver, paramString);
          }
        });
    }
  }

  /**
   * When the stored settings enable a proxy, a ProxySettings is kept in proxySession and its
   * apply(true) result is used for connections, so that releaseProxy can later call apply(false).
   * Without AppConfig or with the proxy off, connections go direct.
   */
  private Proxy resolveProxy()
  {
    if (AppConfig.getInstance() == null)
      return Proxy.NO_PROXY;
    Credentials localCredentials = AppConfig.getInstance().getStorage();
    if (localCredentials.isProxyEnabled()) {
      this.proxySession = new ProxySettings(localCredentials);
      return this.proxySession.apply(true);
    }
    return Proxy.NO_PROXY;
  }

  /**
   * Does nothing when no proxy session was created; clearing the field keeps a second call from
   * applying false again.
   */
  private void releaseProxy() {
    if (this.proxySession != null) {
      this.proxySession.apply(false);
      this.proxySession = null;
    }
  }
}
