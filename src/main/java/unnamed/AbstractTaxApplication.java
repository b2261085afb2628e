/*
 * Provides the shared base for a desktop tax application: startup, logging, look and feel, and
 * document handling, with subclasses supplying boot, launch, splash and extra editor commands.
 * Construction creates the InstanceContext in an instance initializer and then sends log records
 * to a temporary buffer. boot later replays that buffer into a console handler, fills the context
 * with the module, controller, action registry and main window, and calls launchApplication last.
 * All collaborators share the one context returned by getContext, so the do* helpers and editor
 * calls expect boot to have filled it. Document bytes are sorted by their first characters into
 * new, restored, XML or marked-import paths.
 */
package unnamed;

import com.jgoodies.looks.LookUtils;
import com.jgoodies.looks.Options;
import com.jgoodies.splash.Splash;
import com.jgoodies.swing.application.OSXApplicationMenu;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.ActionInstaller;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.BrandingConfig;
import com.beltavia.app.tool.ByteUtils;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.DesktopOpener;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.IoUtils;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.MainWindowActions;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.ProductInfo;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.SystemUtil;
import com.beltavia.dm.core.PropertyBag;
import com.beltavia.dm.model.IDocumentEditor;
import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.dm.model.IPropertyBag;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Acts as its own ContextHolder by returning the instance context, and as an IDocumentEditor whose
 * save, close and call entry points delegate to the main module and main frame.
 */
public abstract class AbstractTaxApplication implements ContextHolder, IDocumentEditor {

    /**
     * Shared by the static helpers and the anonymous handlers below; its records reach the
     * temporary buffer until boot installs the console handler.
     */
    static final Logger LOGGER = Logger.getLogger(AbstractTaxApplication.class.getName());

    /**
     * Builds the application in a fixed order and returns true once launchApplication returns, or
     * false after logging any Throwable. The action registry must be in the context before
     * initializeActions, which looks actions up through getActionManager. Icons and look and feel
     * are applied before the main window is constructed, because Swing components take their UI
     * delegates when they are created.
     */
    protected final boolean boot(final ProductInfo appInfo) {
        try {
            Splash.resetStartTime();

            // Runs before any info is logged, so the buffered early records reach the console
            // before the application summary that follows.
            configureLoggingNormalTimepoint();
            logApplicationInfo(appInfo);

            AppRuntime.setApplication(appInfo);
            // MainModule and MainWindowActions each get the same context and are stored back into
            // it, so later code reaches them through getContext rather than through fields.
            final MainModule mainModule = new MainModule(getContext());
            getContext().setMainModule(mainModule);

            final MainWindowActions mainController = new MainWindowActions(getContext());
            getContext().setMainController(mainController);

            final ActionRegistry actionRegistry = new ActionRegistry();
            getContext().setActionManager(actionRegistry);

            // Loads the bundle named by AppConfig into IconLoader; checkJavaVersion later reads
            // its downloadJava.url string from there.
            IconLoader.load(BundleUtils.create(AppConfig.getResourceBundleName()));
            configureUI();

            initializeActions();

            // Passes true unless the application was started silently, which is the flag
            // doStartupSilent sets before boot runs.
            final MainWindow mainWindow = new MainWindow(getContext(), !AppConfig.getInstance().isStartedSilently());
            getContext().setMainFrame(mainWindow);

            // Runs after the main window exists; configureAndOpenSplash returns at once in silent
            // mode.
            configureAndOpenSplash();

            checkJavaVersion();

            if (AppConfig.isUseAlwaysNegative()) {
                LOGGER.warning("Flag 'Use always negative' is turned ON.");
            }

            // Called last, so the context, actions, window and splash are ready; an exception here
            // is handled by the catch below and boot returns false.
            launchApplication();

            return true;
        } catch (final Throwable t) {
            // Catches Errors as well. The main frame is closed only if construction got that far,
            // and a failure while closing is logged and still yields false.
            LOGGER.log(Level.SEVERE, "boot failed", t);

            try {
                if (getContext().getMainFrame() != null) {
                    getContext().getMainFrame().close();
                }

                return false;
            } catch (final Throwable t2) {
                LOGGER.log(Level.WARNING, "unexpected", t2);
                return false;
            }
        } finally {
            // Runs on success and on failure alike, so in shared mode the splash is closed however
            // boot ends.
            if (AppConfig.getInstance().isShared()) {
                AppRuntime.closeSplash();
            }
        }
    }

    /**
     * The last step of boot; anything it throws makes boot return false.
     */
    protected abstract void launchApplication();

    /**
     * Installs the actions into the context through ActionInstaller. In shared mode it then hands
     * the about, preferences and exit actions to OSXApplicationMenu, which needs the action
     * registry to be set already, as boot does.
     */
    protected final void initializeActions() {
        ActionInstaller.install(getContext());
        if (AppConfig.getInstance().isShared()) {
            OSXApplicationMenu.register(
                getContext().getActionManager().getAction("helpAboutDialog"),
                getContext().getActionManager().getAction("openPreferences"),
                getContext().getActionManager().getAction("exit"));
        }
    }

    /**
     * Second logging phase. Unless a custom handler is configured, it may redirect System.err to
     * the error log file, then adds a console handler and replays each buffered record into it
     * before the buffer leaves the root logger. It relies on configureLoggingVeryEarlyTimepoint
     * having created m_temporaryMemoryHandler; both return early under the same custom-handler
     * check, so they stay paired.
     */
    private final void configureLoggingNormalTimepoint() {
        if (AppConfig.hasCustomLogHandler()) {
            return;
        }

        // System err redirection...
        try {
            if (AppConfig.getInstance().isShared()) {
                final File errorLog = AppConfig.getInstance().getErrorLog();
                // Creates the log's parent folders so the file stream can be opened. Any failure
                // is only logged and leaves System.err unchanged, because setErr is not reached.
                errorLog.getParentFile().mkdirs();
                System.setErr(new FileErrorStream(errorLog));
            }
        } catch (final Exception e) {
            LOGGER.log(Level.WARNING, "failed to init System.err redirection", e);
        }
        // migrate content from temporary handler...

        final Logger rootLogger = Logger.getLogger("");

        // With Level.ALL on the handler, filtering is left to the root and per-logger levels set
        // in the early phase, INFO by default.
        final Handler publishingHandler = new ConsoleHandler();
        publishingHandler.setLevel(Level.ALL);
        publishingHandler.setFormatter(new LogFormatter());

        rootLogger.addHandler(publishingHandler);

        // publish is called directly, so records bypass logger levels and each buffered record is
        // written to the console once.
        for (final LogRecord logRecord : (List<LogRecord>) m_temporaryMemoryHandler.getRecords()) {
            publishingHandler.publish(logRecord);
        }

        rootLogger.removeHandler(m_temporaryMemoryHandler);
    }

    /**
     * Logs a startup summary of product, mode, memory, locale, time, OS, Java and paths, then
     * exports the product name, vendor data and build as system properties. Any Throwable is
     * logged as a warning so startup continues. A failure part way, such as a null value passed to
     * System.setProperty, skips the remaining lines, including the property export.
     */
    private final void logApplicationInfo(final ProductInfo appInfo) {
        try {
            final Date now = new Date();

            // Both formatters use one pattern and format the same Date, so the UTC and local lines
            // differ only by zone; for example, 12:00:00.000 +0000 appears as 14:00:00.000 +0200
            // in a zone two hours ahead.
            final SimpleDateFormat nowInUtcFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
            nowInUtcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            final String nowInUtcAsString = nowInUtcFormatter.format(now);

            final SimpleDateFormat nowInDefaultTzFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
            nowInDefaultTzFormatter.setTimeZone(TimeZone.getDefault());
            final String nowInDefaultTzAsString = nowInDefaultTzFormatter.format(now);

            LOGGER.info(appInfo.getName() + " - " + appInfo.getBuild());
            LOGGER.info("started as:             " + (AppConfig.getInstance().isNotShared() ? "Tax module" : "Standalone application"));
            LOGGER.info("features set:           " + (AppConfig.getInstance().isNotKantonVersion() ? "Professional version" : "Kanton version"));
            LOGGER.info("launch mode:            " + (AppConfig.isIdeMode() ? "IDE" : "production environment"));
            // Divides bytes by 1024 twice with integer division, so 2147483648 bytes prints as
            // 2048 MB and any remainder is dropped.
            LOGGER.info("max. VM memory:         " + Runtime.getRuntime().maxMemory() / 1024 / 1024 + " MB");
            LOGGER.info("locale:                 " + AppConfig.getInstance().getLocale() + ", file.encoding: '" + System.getProperty("file.encoding") + "'");
            LOGGER.info("default timezone:       " + TimeZone.getDefault().getID() + " (" + TimeZone.getDefault().getDisplayName(Locale.ENGLISH) + ")"
                + ", now in default timezone: " + nowInDefaultTzAsString + ", now in UTC: " + nowInUtcAsString);

            LOGGER.info("os.name:                '" + System.getProperty("os.name")
                + "', os.version: '" + System.getProperty("os.version")
                + "', os.arch: '" + System.getProperty("os.arch")
                + "', sun.arch.data.model: '" + System.getProperty("sun.arch.data.model") + "'");

            LOGGER.info("java.version:           '" + System.getProperty("java.version")
                + "', java.home: '" + System.getProperty("java.home") + "'");

            // Takes the parent of the absolute form of ".", which ends in a "." segment, so the
            // result is the working directory itself; for example, /opt/app/. gives /opt/app.
            LOGGER.info("execution dir:          '" + new File(new File(".").getAbsolutePath()).getParent() + "'");
            // If the protection domain has no code source, the resulting exception is caught below
            // and the rest of the summary is skipped.
            LOGGER.info("code source location:   '" + this.getClass().getProtectionDomain().getCodeSource().getLocation() + "'");

            LOGGER.info("java.class.path:        '" + System.getProperty("java.class.path") + "'");
            LOGGER.info("java.library.path:      '" + System.getProperty("java.library.path") + "'");

            // The data root is logged only in shared mode; an IOException from getCanonicalPath is
            // caught like any other failure.
            if (AppConfig.getInstance().isShared()) {
                LOGGER.info("data root:              '" + AppConfig.getInstance().getDataRoot().getCanonicalPath()
                    + "', discovery method: " + AppConfig.getInstance().getDataRootSource());
            }

            // publish application info as system properties
            System.setProperty("application.name", appInfo.getName());
            System.setProperty("application.vendor", appInfo.getVendor());
            System.setProperty("application.vendor.url", appInfo.getVendorUrl());
            System.setProperty("application.vendor.mail", appInfo.getVendorMail());
            System.setProperty("application.fullversion", appInfo.getBuild());

        } catch (final Throwable t) {
            LOGGER.log(Level.WARNING, "failed to log general application info", t);
        }
    }

    /**
     * Applies the theme, the Windows disabled-field colours and, in shared mode only, JGoodies
     * options and a platform look and feel. Theme errors propagate and make boot fail.
     * Look-and-feel errors are logged, and a system look and feel is tried instead.
     */
    private final void configureUI() throws Exception {
        // choose theme based upon configuration...
        if (AppConfig.getInstance().isNotKantonVersion()) {
            ThemeManager.getInstance().applyDefaultTheme();
        } else {
            ThemeManager.getInstance().applyTheme(ThemeKind.DEFAULT);
        }

        // set disabled formatted text fields' background
        try {
            // Only disabled and inactive backgrounds are overridden, and any failure is swallowed,
            // so colour setup never stops startup.
            if (SystemUtil.isWindowsSystem()) {
                // Form fields are grey #F0F0F0
                UIManager.put("FormattedTextField.disabledBackground", new ColorUIResource(240, 240, 240));
                UIManager.put("TextField.disabledBackground", new ColorUIResource(240, 240, 240));
                UIManager.put("TextField.inactiveBackground", new ColorUIResource(240, 240, 240));
            }
        } catch (final Throwable t) {
        }

        // Outside shared mode the method stops here, leaving fonts, Options and the look and feel
        // untouched.
        if (AppConfig.getInstance().isNotShared()) {
            return;
        }

        try {
            Options.setUseSystemFonts(true);

            Options.setDefaultIconSize(new Dimension(18, 18));
            Options.setPopupDropShadowEnabled(true);
            Options.setUseNarrowButtons(false);

            System.setProperty("apple.laf.useScreenMenuBar", "true");
            System.setProperty("com.apple.mrj.application.growbox.intrudes", "false");

            // Set the LaF class loader to load internal resources
            UIManager.put("ClassLoader", LookUtils.class.getClassLoader());

            // Install a derivative of Microsoft Windows L&F on Windows
            if (Utilities.IS_OS_WINDOWS) {
                UIManager.setLookAndFeel("com.jgoodies.looks.windows.WindowsLookAndFeel");
            } // Install the system look and feel on Mac OS X
            else if (Utilities.IS_OS_MAC) {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } // Install the cross-platform look and feel elsewhere
            else {
                UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
            }

            // Logs the label font the installed look and feel resolved, which reflects the
            // system-font option set above.
            LOGGER.info("System font:            " + UIManager.get("Label.font"));
        } catch (final Throwable t) {
            LOGGER.log(Level.WARNING, "failed to configrue UI", t);

            try {
                // Even if above fails the SystemLookAndFeel may presumably work.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (final Throwable t2) {
                LOGGER.log(Level.WARNING, "also failed to install fallback look & feel", t2);
            }
        }
    }

    /**
     * Lets the subclass configure the splash before opening it. Errors in either step are logged,
     * so a splash problem never stops boot.
     */
    private final void configureAndOpenSplash() {
        if (AppConfig.getInstance().isStartedSilently()) {
            // no splash when started silently
            return;
        }
        try {
            configureSplash();
            Splash.open();
        } catch (final Throwable t) {
            LOGGER.log(Level.WARNING, "failed to configure and open splash", t);
        }
    }

    /**
     * Called only when not started silently, immediately before Splash.open.
     */
    protected abstract void configureSplash();

    /**
     * In shared mode on Windows Vista or later, with a java.version beginning 1.4 or 1.5 (case
     * ignored), it shows an error, opens the Java download address from the loaded bundle and
     * queues System.exit(1) on the event thread. Because the exit is queued rather than immediate,
     * boot carries on to launchApplication first.
     */
    private final void checkJavaVersion() {
        final String javaVersion = System.getProperty("java.version");

        final boolean windows7WithOldJavaFound = AppConfig.getInstance().isShared() &&
            Utilities.IS_OS_WINDOWS &&
            AppRuntime.isVistaOrLater() &&
            (StringUtils.startsWithIgnoreCase(javaVersion, "1.4") || StringUtils.startsWithIgnoreCase(javaVersion, "1.5"));
        if (windows7WithOldJavaFound) {
            MessageBox.showException(null, Messages.getMessage("Framework", "Message.JavaIsTooOld.text"),
                new Error("Windows 7 and Java is older then 1.6"), true);
            DesktopOpener.openUrl(IconLoader.getString("downloadJava.url"));
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    System.exit(1);
                }
            });
        }
    }

    /**
     * Set in the constructor's early logging step and read once by
     * configureLoggingNormalTimepoint; it stays null when a custom log handler is configured, in
     * which case neither step uses it.
     */
    private TemporaryMemoryHandler m_temporaryMemoryHandler;

    /**
     * First logging phase, run from the constructor. It sets the root level to INFO, removes every
     * existing root handler, adds the buffer, installs a default uncaught-exception handler only
     * if none exists, and applies per-logger levels from system properties.
     */
    private final void configureLoggingVeryEarlyTimepoint() throws SecurityException {
        if (AppConfig.hasCustomLogHandler()) {
            return;
        }
        final Logger rootLogger = Logger.getLogger("");
        rootLogger.setLevel(Level.INFO);

        // remove all other handlers
        final Handler[] handlers = rootLogger.getHandlers();
        // getHandlers returns an array copy, so removing inside the loop is allowed. Clearing
        // these handlers keeps a handler from the default logging configuration from printing
        // records a second time once the new console handler is added.
        for (int i = 0; i < handlers.length; i++) {
            rootLogger.removeHandler(handlers[i]);
        }

        // buffer records until the final handler is installed
        m_temporaryMemoryHandler = new TemporaryMemoryHandler();
        rootLogger.addHandler(m_temporaryMemoryHandler);

        // log all uncaught exceptions
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // Installed only when no default exists, so an earlier one is kept; uncaught
            // exceptions then go through LOGGER to the buffer or console.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(final Thread t, final Throwable e) {
                    LOGGER.log(Level.WARNING, "uncaught exception", e);
                }
            });
        }

        // apply logger levels given as system properties, i.e.: -D<logger name>.level=SEVERE
        for (final Map.Entry entry : System.getProperties().entrySet()) {
            final String key = (String) entry.getKey();
            final String value = (String) entry.getValue();
            if (key.endsWith(".level") && !key.startsWith("sun")) {
                try {
                    final Logger logger = Logger.getLogger(key.substring(0, key.length() - ".level".length()));

                    // The following will parse the string into a Level instance.
                    final Level level = Level.parse(value);

                    logger.setLevel(level);

                    LOGGER.info("set level of logger '" + logger.getName() + "' to '" + level + "'");
                } catch (final Throwable t) {
                    LOGGER.log(Level.WARNING, "failed to set logger level for java vm param: '" + key + "=" + value + "'. " + t);
                }
            }
        }
    }

    /**
     * Java runs the instance initializer that creates m_instanceContext before this body, so the
     * context exists here. Because createInstanceContext can be overridden, a subclass override
     * runs before that subclass's own fields are initialized.
     */
    protected AbstractTaxApplication() {
        m_instanceContext.setStartupClass(this);
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true"); // use the legacy merge sort of older Java versions
        configureLoggingVeryEarlyTimepoint();
    }

    /**
     * Called from the instance initializer during construction; override it to supply a different
     * context.
     */
    protected InstanceContext createInstanceContext() {
        return new InstanceContext();
    }

    protected final String getCopyrightPrefix(final boolean addOneYear) {
        return "\u00A9 " + String.valueOf(AppConfig.getInstance().getTaxYear() + (addOneYear ? 1 : 0));
    }

    protected final String getCopyrightPrefix() {
        return getCopyrightPrefix(true);
    }

    protected String getVendorName() {
        return "Sample Vendor Ltd.";
    }

    /**
     * Reads ./debug.properties from the working directory if it exists and copies three boolean
     * flags into appConfig, each false when absent. Boolean.valueOf treats any text other than
     * "true", in any case, as false. A read or parse error is logged and stops any further flags
     * from being set.
     */
    protected static final void loadDebugProperties(final AppConfig appConfig) {
        try {
            final File propertiesFile = new File("./debug.properties");
            if (propertiesFile.exists()) {
                final Properties properties = new Properties();
                properties.load(new ByteArrayInputStream(IoUtils.readFileBytes(propertiesFile)));

                appConfig.setAllowOldKursliste(Boolean.valueOf(properties.getProperty("ALLOW_OLD_KURSLISTE", "false")).booleanValue());
                appConfig.setMakeFullPreload(Boolean.valueOf(properties.getProperty("MAKE_FULL_PRELOAD", "false")).booleanValue());

                appConfig.setIgnoreUnzipExceptions(Boolean.valueOf(properties.getProperty("IGNORE_UNZIP_EXCEPTIONS", "false")).booleanValue());
                if (appConfig.isIgnoreUnzipExceptions()) {
                    LOGGER.warning("IGNORE_UNZIP_EXCEPTIONS is true");
                }
            }
        } catch (final Exception ex) {
            LOGGER.log(Level.WARNING, "failed to load debug.properties file", ex);
        }
    }

    /**
     * Reads the listener's whole document stream into memory.
     */
    protected static final byte[] getDocumentData(final IDocumentListener listener) throws Exception {
        final InputStream contentStream = listener.getDocumentStream();
        return IoUtils.readBytes(contentStream);
    }

    /**
     * Decodes bytes 0 to 1000 from ByteUtils.subArray as UTF-8. Only prefixes of this text are
     * tested, so every content mark must fit within it.
     */
    protected static String getSniffSample(final byte[] documentData) throws Exception {
        final byte[] documentSniffBytes = ByteUtils.subArray(documentData, 0, 1000);
        return new String(documentSniffBytes, "UTF-8");
    }

    /**
     * Opens the declaration only when existing data was restored or imported. For empty data a new
     * declaration is prepared but not opened here.
     */
    protected final void createRestoreOrImportTaxDeclaration() throws Exception {
        if (createRestoreOrImportTaxDeclaration(getDocumentData(getDocumentListener()), new ImportOptions(), null)) {
            getMainModule().openDeclaration();
        }
    }

    /**
     * Must throw exceptions if there were exceptions during any operation
     */
    protected final boolean createRestoreOrImportTaxDeclaration(final byte[] documentData, final ImportOptions importOptions, final TaxFormImportInfo taxFormImportInfos[]) throws Exception {
        // Returns false after creating a new declaration for null or empty input, and true after
        // any restore or import. It throws when creation or restoration fails or when a mark is
        // unknown. Non-XML data without the FOREIGN_CONTENT: prefix is treated as a serialized
        // declaration.
        if ((documentData == null) || (documentData.length == 0)) {
            LOGGER.fine("no document data -> creating new tax declaration");
            if (getMainController().prepareTaxData()) {
                return false;
            } else {
                throw new Exception("failed to create new tax declaration");
            }
        } else {
            LOGGER.fine("existing document data -> restore or import");

            final String sniff = getSniffSample(documentData);
            // Only an exact "<?xml" start counts. A UTF-8 byte order mark or leading whitespace
            // sends the data to the deserializer instead.
            if (sniff.startsWith("<?xml")) {
                LOGGER.fine("found XML content");
                handleXmlData(documentData);
            } else {
                boolean cyCase = false;
                if (sniff.startsWith("FOREIGN_CONTENT:")) {
                    cyCase = true;
                }
                if (!cyCase) {
                    // Deserializes the whole byte array; a null result is turned into an
                    // exception.
                    final TaxDeclaration taxDeclaration = TaxDeclaration.deserialize(getContext(), documentData, false);

                    if (taxDeclaration == null) {
                        throw new Exception("failed to restore tax declaration");
                    }

                    getMainModule().setDeclaration(taxDeclaration);
                } else {
                    // Each payload starts right after its mark. Mark lengths are counted in chars
                    // but used as byte offsets, which holds because the marks are ASCII.
                    if (sniff.startsWith("FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT")) {
                        LOGGER.fine("found content mark: FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT");

                        final byte[] foreignContent = ByteUtils.subArray(documentData, "FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_DC:FOREIGN_CONTENT".length(), documentData.length);
                        // An empty previous-year DC payload is logged as severe and falls back to
                        // a new declaration, yet the method still returns true.
                        if (foreignContent.length == 0) {
                            final String errorMsg = Messages.getMessage("Framework", "Message.IncorrectImportFromPreviousYear.text");
                            LOGGER.severe(errorMsg);

                            if (!getMainController().prepareTaxData()) {
                                throw new Exception("failed to create new tax declaration");
                            }
                        } else {
                            handlePreviousYearImportDc(foreignContent, null, importOptions, taxFormImportInfos);
                        }
                    } else if (sniff.startsWith("FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_VB:FOREIGN_CONTENT")) {
                        LOGGER.fine("found content mark: FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_VB:FOREIGN_CONTENT");

                        final byte[] foreignContent = ByteUtils.subArray(documentData, "FOREIGN_CONTENT:PREVIOUS_YEAR_IMPORT_VB:FOREIGN_CONTENT".length(), documentData.length);
                        // Unlike the DC branch, a VB payload is passed on without an empty check.
                        handlePreviousYearImportVb(foreignContent, null, importOptions, taxFormImportInfos);
                    } else if (sniff.startsWith("FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT")) {
                        LOGGER.fine("found content mark: FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT");

                        final byte[] foreignContent = ByteUtils.subArray(documentData, "FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_DC:FOREIGN_CONTENT".length(), documentData.length);
                        handleCurrentYearImportDc(foreignContent, null, importOptions, taxFormImportInfos);
                    } else if (sniff.startsWith("FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_VB:FOREIGN_CONTENT")) {
                        LOGGER.fine("found content mark: FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_VB:FOREIGN_CONTENT");

                        final byte[] foreignContent = ByteUtils.subArray(documentData, "FOREIGN_CONTENT:CURRENT_YEAR_IMPORT_VB:FOREIGN_CONTENT".length(), documentData.length);
                        handleCurrentYearImportVb(foreignContent);
                    } else {
                        // The message shows the first 100 bytes decoded as UTF-8, so the offending
                        // mark can be identified.
                        throw new Exception("unknown foreign content mark: " + new String(ByteUtils.subArray(documentData, 0, 100), "UTF-8"));
                    }
                }
            }

            return true;
        }
    }

    /**
     * The default only logs a warning with a stack trace, so XML input returns true without
     * loading anything; subclasses override it.
     */
    protected void handleXmlData(final byte[] data) throws Exception {
        LOGGER.log(Level.WARNING, "not supported", new Exception());
    }

    /**
     * The DC and VB previous-year variants differ only in the second ImportExportController flag,
     * false here and true for VB. The module's form state is reset after each import.
     */
    protected final void handlePreviousYearImportDc(final byte[] foreignContent, final TaxDeclaration taxDeclaration, final ImportOptions importOptions, final TaxFormImportInfo taxFormImportInfos[]) throws Exception {
        final ImportExportController c = new ImportExportController(getContext(), false, false);
        c.importPreviousYear(foreignContent, taxDeclaration, importOptions, taxFormImportInfos);
        getMainModule().resetFormsState();
    }

    protected void handlePreviousYearImportVb(final byte[] foreignContent, final TaxDeclaration taxDeclaration, final ImportOptions importOptions, final TaxFormImportInfo taxFormImportInfos[]) throws Exception {
        final ImportExportController c = new ImportExportController(getContext(), true, false);
        c.importPreviousYear(foreignContent, taxDeclaration, importOptions, taxFormImportInfos);
        getMainModule().resetFormsState();
    }

    /**
     * Imports the current-year payload through importTaxDeclaration, which takes no import
     * options, then resets the form state.
     */
    protected final void handleCurrentYearImportDc(final byte[] foreignContent, final TaxDeclaration taxDeclaration, final ImportOptions importOptions, final TaxFormImportInfo taxFormImportInfos[]) throws Exception {
        final ImportExportController c = new ImportExportController(getContext(), false, false);
        c.importTaxDeclaration(foreignContent, taxDeclaration, taxFormImportInfos);
        getMainModule().resetFormsState();
    }

    /**
     * Only logs a warning with a stack trace; the payload is ignored and the caller still reports
     * success.
     */
    protected final void handleCurrentYearImportVb(final byte[] foreignContent) throws Exception {
        // not supported
        LOGGER.log(Level.WARNING, "current year export/import from VB is not supported", new Exception());
    }

    /**
     * Returns null by default; subclasses may return a branding configuration.
     */
    protected BrandingConfig getFlavor() {
        return null;
    }

    /**
     * Reads the context directly without a null check, unlike getMainFrame.
     */
    protected final MainWindowActions getMainController() {
        return m_instanceContext.getMainController();
    }

    /**
     * Returns null after dispose has cleared the context, instead of throwing.
     */
    protected final MainWindow getMainFrame() {
        return m_instanceContext == null ? null : m_instanceContext.getMainFrame();
    }

    protected final MainModule getMainModule() {
        return getContext().getMainModule();
    }

    /**
     * context object
     */
    private InstanceContext m_instanceContext;
    {
        // Runs before the constructor body; this is the only place the context is created.
        m_instanceContext = createInstanceContext();
    }

    /**
     * The document listener is stored in the context as its tax manager.
     */
    protected final IDocumentListener getDocumentListener() {
        return m_instanceContext.getTaxManager();
    }

    protected final void setDocumentListener(final IDocumentListener documentListener) {
        m_instanceContext.setTaxManager(documentListener);
    }

    /**
     * Handles three names itself and passes every other name, with its arguments, to
     * doCallDocumentEditor. "extract.taxx.info" expects args[0] to be document bytes.
     */
    @Override
    public final Object callDocumentEditor(final String name, final Object[] args) throws Exception {
        final Object ret;
        if ("extract.taxx.info".equals(name)) {
            ret = extractTaxxInfo((byte[]) args[0]);
        } else if ("document.get.is.dirty".equals(name)) {
            return getMainModule().isDeclarationDirty();
        } else if ("get.all.document.properties".equals(name)) {
            // A new bag is built for each call, and the current tax data writes its properties
            // into it.
            final PropertyBag pb = new PropertyBag();
            getMainModule().getCurrentTaxData().writeProperties(pb);
            return pb;
        } else {
            ret = doCallDocumentEditor(name, args);
        }
        return ret;
    }

    /**
     * Receives every command name that callDocumentEditor does not handle itself.
     */
    protected abstract Object doCallDocumentEditor(String name, Object[] args) throws Exception;

    /**
     * Deserializes the bytes into a separate declaration, leaving the main module untouched, and
     * copies four payer fields into a map. When deserialization returns null, the map comes back
     * empty after a warning.
     */
    private Map extractTaxxInfo(final byte[] documentData) {
        final Map ret = new HashMap();
        final TaxDeclaration taxDeclaration = TaxDeclaration.deserialize(getContext(), documentData, false);
        if (taxDeclaration == null) {
            LOGGER.warning("failed to restore tax declaration for info extraction");
            return ret;
        }
        final DocumentBlock payerBlock = taxDeclaration.getDocument().getPayerBlock();
        ret.put("tax.payer.id", payerBlock.getTaxPayerIdField().getValue());
        ret.put("company.name", payerBlock.getCompanyNameField().getValue());
        ret.put("first.name", payerBlock.getFirstNameField().getValue());
        ret.put("last.name", payerBlock.getLastNameField().getValue());
        return ret;
    }

    @Override
    public InstanceContext getContext() {
        return m_instanceContext;
    }

    /**
     * Clears both references; afterwards getContext and getDocumentListener-based calls have no
     * context, and getMainFrame returns null.
     */
    @Override
    public void dispose() {
        m_temporaryMemoryHandler = null;
        m_instanceContext = null;
    }

    /**
     * Returns true once closing the main frame completes, and false, with a severe log, on any
     * Throwable.
     */
    @Override
    public final boolean closeDocument() {
        try {
            getMainFrame().close();
            return true;
        } catch (final Throwable t) {
            LOGGER.log(Level.SEVERE, "IDocumentEditor.closeDocument failed.", t);
            return false;
        }
    }

    /**
     * Passes on the main module's save result, turning any Throwable into false.
     */
    @Override
    public final boolean saveDocument() {
        try {
            return getMainModule().saveData();
        } catch (final Throwable t) {
            LOGGER.log(Level.SEVERE, "IDocumentEditor.saveDocument failed.", t);
            return false;
        }
    }

    /**
     * Maps the tax type, and for TYPE_TaxPL also the module code, to a default SteType; for
     * example, TYPE_TaxPL with PLVAT gives type_PL_VAT. Any other combination, including
     * TYPE_TaxPL with an unlisted module code, logs a warning and returns type_UNDEFINED.
     */
    protected SteType getDefaultSteType(final TaxType taxType, final ModuleCode moduleCode) {
        switch (taxType) {
            case TYPE_NP:
                return SteType.type_NP;
            case TYPE_JP:
                return SteType.type_JP_KG;
            case TYPE_MWST:
                return SteType.type_CH_MWST;
            case TYPE_TaxPL:
                switch (moduleCode) {
                    case PLPIT:
                        return SteType.type_PL_PIT;
                    case PLPITP:
                        return SteType.type_PL_PITP_EMPLOYER;
                    case PLCIT:
                        return SteType.type_PL_CIT_8;
                    case PLVAT:
                        return SteType.type_PL_VAT;
                    case PLZUS:
                        return SteType.type_PL_ZUS;
                    case PLAKC:
                        return SteType.type_PL_AKC;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Failed to detect default STE type."));
        return SteType.type_UNDEFINED;
    }

    /**
     * Picks the type from the configured app type and module info and returns whatever the
     * controller's openDocument reports.
     */
    protected boolean makeNewTaxDeclarationSilently(final String taxPayerId) {
        final SteType steType = getDefaultSteType(AppConfig.getInstance().getAppType(), AppConfig.getInstance().getModuleInfo());
        return getMainController().openDocument(steType, 1, taxPayerId);
    }

    public AbstractAttachmentsPanel createAttachmentsManager(final InstanceContext instanceContext) {
        return new AttachmentsManager(instanceContext);
    }

    public void doTaxDeclarationsCountSoftCheck() {
        // override where needed
    }

    /**
     * doStartupSilent calls this and returns its result boxed.
     */
    protected abstract boolean boot();

    /**
     * Sets the silent flag before boot so that the window, splash and UI steps see it, and stores
     * params[0] as the document listener that createRestoreOrImportTaxDeclaration reads.
     */
    protected final Object doStartupSilent(final Object[] params) {
        AppConfig.getInstance().setStartedSilently(true);
        setDocumentListener((IDocumentListener) params[0]);
        return new Boolean(boot());
    }

    protected final Object doShutdownSilent(final Object[] params) {
        getMainFrame().close();
        return null;
    }

    /**
     * Creates the default declaration, then reopens it so the module shows the new one.
     */
    protected Object doCreateNewDocument(final Object[] params) {
        getMainModule().createDefaultDeclaration();
        getMainModule().reopenDeclaration();
        return null;
    }

    /**
     * Reads all of params[0]. Non-empty data never makes the restore return false, so every
     * successful load is followed by a reopen; null or empty input throws.
     */
    protected Object doLoadDocument(final Object[] params) throws Exception {
        final InputStream inputStream = (InputStream) params[0];
        final byte[] bytes = IoUtils.readBytes(inputStream);
        if ((bytes != null) && (bytes.length > 0)) {
            final boolean documentEmpty = !(createRestoreOrImportTaxDeclaration(bytes, new ImportOptions(), null));
            if (!documentEmpty) {
                getMainModule().reopenDeclaration();
            }
            return null;
        } else {
            throw new Exception("Failed to load tax declaration document");
        }
    }

    /**
     * Logs the module code and closes the declaration, leaving the main frame open.
     */
    protected final Object doCloseDocument(final Object[] params) {
        LOGGER.log(Level.INFO, "closing document " + AppConfig.getInstance().getModuleCode());
        getMainModule().closeDeclaration();
        return null;
    }

    /**
     * The result travels through the caller's bag, which the current tax data fills; null is
     * returned.
     */
    protected final Object doGetVertreterProperties(final Object[] params) throws Exception {
        final IPropertyBag vertreterDaten = (IPropertyBag) params[0];
        getContext().getMainModule().getCurrentTaxData().fillVertreterProperties(vertreterDaten);
        return null;
    }

    /**
     * Fills the caller's bag with the current tax data's Mandant properties and returns null.
     */
    protected final Object doGetMandantProperties(final Object[] params) throws Exception {
        final IPropertyBag mandantDaten = (IPropertyBag) params[0];
        getContext().getMainModule().getCurrentTaxData().fillMandantProperties(mandantDaten);
        return null;
    }

    /**
     * Does the same as doGetMandantProperties, filling the given bag from the current tax data,
     * but unlike it can be overridden.
     */
    protected Object doUpdateMandantProperties(final Object[] params) throws Exception {
        final IPropertyBag mandantDaten = (IPropertyBag) params[0];
        getMainModule().getCurrentTaxData().fillMandantProperties(mandantDaten);
        return null;
    }

    /**
     * Creates and reopens a default declaration like doCreateNewDocument, then also shows its
     * preview.
     */
    protected Object doCreateNewTestData(final Object[] params) {
        getMainModule().createDefaultDeclaration();
        getMainModule().reopenDeclaration();
        getMainModule().showDeclarationPreview();
        return null;
    }
}
