/*
 * Holds the running application's configuration as one process-wide instance, which init or
 * initDummy creates and getInstance returns; it is null until then. The constructor stores the
 * module, type and year. Unless skipped, it also reads two optional property files from a fixed
 * local folder that switch on developer mode and set the eFiling test URL and certificate flag.
 * Paths for data, forms, help and resources are built from the base directory, the data root, the
 * module constant name, the type code and the year, and the base directory and data root are
 * computed lazily and cached. Static helpers return defaults while no instance exists, so they can
 * be called before init.
 */
package unnamed;

import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.StringUtils;

import java.awt.Color;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.XMLFormatter;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

/**
 * Singleton to access configuration related data.
 */
public final class AppConfig {

	private final static Logger logger = Logger.getLogger(AppConfig.class
			.getName());

	/**
	 * Public and static, so any code can switch it; isDebugEnabled returns it unchanged.
	 */
	public static boolean debugEnabled = false;

	/**
	 * Set by init and initDummy, each call replacing the previous instance; null until the first
	 * of them, which isUninitialized and the static null-safe getters test.
	 */
	private static AppConfig instance;

	private static int yearCode;
	private static ModuleCode defaultModule;
	private static String defaultVersion;
	/**
	 * Returned by getMainFrame despite its name, while isReady returns the mainFrame flag and
	 * isLaunched returns ready.
	 */
	private static Frame appVersion;
	private static boolean mainFrame;
	private static boolean ready;

	/**
	 * Cached answer of isIde: null until its first call, then fixed for the life of the process.
	 */
	private static Boolean ideMode = null;

	/**
	 * Created and loaded on the first getStorage call, then reused.
	 */
	private SettingsStore storage = null;

	/**
	 * Computed by getBaseDir on first use unless setBaseDir sets it first; setting it back to null
	 * makes the next getBaseDir compute it again.
	 */
	private String baseDir = null; // lazy loading

	/**
	 * Tri-state: null means setUsingCommonModules was never called, which isUsingCommonModules
	 * logs as a warning and treats as false.
	 */
	private Boolean usingCommonModules = null;
	private String appPath = null;
	private String appFolder = null;

	private int taxYear;
	private ModuleCode moduleInfo;
	private TaxType appType;
	/**
	 * getEffectiveTaxYear returns this in place of taxYear only when it is above zero.
	 */
	private int overrideYear = 0;
	private boolean sharedModules = false;

	/**
	 * Cached by getDataRoot only once resolveDataRoot returns a non-null file; a null result is
	 * resolved again on the next call.
	 */
	private File dataRoot = null; // lazy loading
	/**
	 * Label of the rule that chose the data root, set together with it; it is not set when
	 * resolution ends in null on the Windows branch, on a missing dataroot entry or on failure.
	 */
	private String dataRootSource = null;
	/**
	 * Set by loadDevModeSign from the presence of the sign file; isFormulaViewerEnabled,
	 * showScripts and isContextHelpEditingEnabled follow it.
	 */
	private boolean devMode = false;
	private boolean internalUsageOnly = false;
	private boolean testVersion = false;

	private String moduleName = "";

	private boolean verbose = false;
	private boolean expertMode = false;
	private boolean readOnlyMode = false;
	private boolean demoMode = false;
	/**
	 * Evaluated once per instance at construction, so ColorPalette must be usable before init
	 * runs.
	 */
	private Color headerColor =
			ColorPalette.getInstance().getColor(ColorName.modOrange, ColorShade.Plus40);
	private int colorIndex = 0;

	private boolean trialMode = false;
	private String extension = ".taxx";
	private boolean autoSave = true;
	private boolean betaVersion = false;
	private boolean toolbarVisible = true;
	private boolean statusBarVisible = true;
	private boolean navigatorVisible = true;
	private boolean networkVersion = false;
	private boolean printingEnabled = true;
	private boolean legacyLayout = false;
	private boolean reviewMode = false;
	private boolean validationEnabled = true;
	private boolean batchMode = false;
	private boolean updateCheckEnabled = false;
	private boolean compatibilityMode = false;
	private boolean importEnabled = false;
	private boolean warningsEnabled = true;
	private boolean exportEnabled = false;
	private boolean archiveMode = false;
	private boolean attachmentsEnabled = false;
	private boolean signatureEnabled = false;
	private boolean summaryEnabled = false;
	private boolean traceMode = false;

	private Module2 listenerA = null;
	private Module2 listenerB = null;
	private boolean officeMode = false;
	private String suffix = "";

	// eFiling test related flags
	private String testUrl = null;
	/**
	 * Set with the test URL by loadProperties, from EFILING_ALLOW_UNTRUSTED_CERTIFICATES with a
	 * default of false.
	 */
	private boolean allowUntrustedCerts = false;
	private boolean eFilingEnabled = false;
	private boolean receiptEnabled = false;
	private String submissionInfo = null;

	private boolean barcodeEnabled = true;
	/**
	 * Filled only when the dev sign file marks internal usage; otherwise it stays empty.
	 */
	private String barcodeDumpFolder = "";
	private boolean pdfEnabled = true;
	private boolean prefillAvailable = false;
	/**
	 * Reported by isPrefillEnabled only while prefillAvailable is also true.
	 */
	private boolean prefillEnabled = false;
	private boolean alternativeFormsDisabled = false;
	private boolean guidedMode = false;
	private boolean multiUser = false;
	private boolean nativeDialogs = true;
	private boolean remoteSession = false;
	private boolean splashScreen = true;
	private boolean kioskMode = false;
	private boolean offlineMode = false;
	private boolean previewMode = false;
	private boolean autoCalculation = true;

	private double rate = -1d;
	private boolean tipsEnabled = true;

	/**
	 * Returned as the live list by getLocales; setLocales clears and refills this same list, so
	 * callers holding it see the change.
	 */
	private List<Locale> locales = new ArrayList<>();
	private boolean silentMode=false;
	
	private boolean restartRequired=false;
	private boolean portableMode=false;
	
	private ListLookup handler = null;
	
	private boolean touchMode=false;
	private boolean cloudSync;
	private boolean autoUpdate=true;
	private boolean accessibilityMode;

	// flags set at startup by TaxApplication, StartupClass and AbstractTaxApplication
	private boolean startupFlag = false;
	private boolean startupOption = false;
	private boolean startupSetting = false;
	private boolean moduleSpecificFlag = false;
	private boolean moduleOption = false;
	private boolean kantonVersionFlag = false;
	private boolean enterpriseEdition = false;
	private boolean mandantManagement = false;
	private boolean vertreterManagement = false;
	private boolean bulkPrintEnabled = false;
	private boolean backupEnabled = false;
	private boolean restoreEnabled = false;
	private boolean kantonFeatures = false;
	private boolean cantonal = false;
	private boolean usingH2DataStorage = false;
	/**
	 * Set by setDataRoot(boolean); it is separate from the dataRoot File that getDataRoot
	 * resolves.
	 */
	private boolean dataRootFlag = false;
	/**
	 * Read by both isAqEffective and isUjMode.
	 */
	private boolean unterjaehrigOnly = false;
	private boolean debugMode = false;
	private boolean startedSilently = false;
	private boolean allowOldKursliste = false;
	private boolean makeFullPreload = false;
	private boolean ignoreUnzipExceptions = false;
	private Module2 moduleListener = null;
	private TaxAuthorityGroup taxAuthorityGroup = null;

	/**
	 * Returns null before init or initDummy; callers that may run earlier should check
	 * isUninitialized first.
	 */
	public static AppConfig getInstance() {
		return instance;
	}

	/**
	 * Only init and initDummy call this. With skipInit true the two file reads are skipped, so a
	 * dummy config reads nothing from disk.
	 */
	private AppConfig(String moduleName, boolean sharedModules,
			ModuleCode moduleInfo, TaxType appType, int taxYear,
			boolean skipInit) {

		this.moduleName = moduleName;
		this.sharedModules = sharedModules;
		this.moduleInfo = moduleInfo;
		this.appType = appType;
		this.taxYear = taxYear;

		// The sign file is read before the submission URL file, so the second file's test URL and
		// certificate flag replace the first's whenever it exists.
		if (!skipInit) {
			// Development mode is activated by checking for a file sign
			loadDevModeSign();

			loadAlternativeSubmissionUrl();
		}

	}

	/**
	 * Initializes the singleton.
	 */
	public static void init(String moduleName, boolean sharedModules,
			ModuleCode moduleInfo, TaxType appType, int taxYear) {
		// Replaces any existing instance; state of the old one, such as a loaded storage or a
		// cached data root, is not carried over.
		AppConfig.instance = new AppConfig(moduleName, sharedModules, moduleInfo, appType,
				taxYear, false);

	}

	/**
	 * Initializes a dummy config
	 */
	public static void initDummy(String moduleName, TaxType appType) {
		// The module name argument goes through ModuleCode.fromName, while the config's own name
		// becomes dummy, the year 0 and modules shared. For a type with periods, module M and type
		// code X then give the file base name M_0_X.
		AppConfig.instance = new AppConfig("dummy", true,
				ModuleCode.fromName(moduleName), appType, 0, true);
	}

	public String getName() {
		return moduleName;
	}

	public static boolean isUninitialized() {
		return getInstance() == null;
	}

	public static int getYearCode() {
		return yearCode;
	}

	/**
	 * Reads the static defaultModule, which must be set before this is called or the dereference
	 * fails; getDefaultModuleType has the same need.
	 */
	public static String getDefaultModuleName() {
		return defaultModule.getConstantName();
	}

	public static byte getDefaultModuleType() {
		return defaultModule.getCode();
	}

	public static String getVersion() {
		return defaultVersion;
	}

	public static java.awt.Frame getMainFrame() {
		return appVersion;
	}

	public static boolean isReady() {
		return mainFrame;
	}

	public static boolean isLaunched() {
		return ready;
	}

	public void setHandler(ListLookup handler) {
		this.handler = handler;
	}

	public ListLookup getHandler() {
		return handler;
	}

	/**
	 * Synchronized so concurrent first callers create and load only one store; load runs once, on
	 * the first call.
	 */
	public synchronized SettingsStore getStorage() {
		if (storage == null) {
			storage = new SettingsStore();
			storage.load();
		}
		return storage;
	}

	public ModuleCode getModuleInfo() {
		return moduleInfo;
	}

	public String getModuleCode() {
		return moduleInfo.getConstantName();
	}

	public int getTaxYear() {
		return taxYear;
	}

	/**
	 * Builds a new parser on every call, bound to the configured tax year and the JVM's current
	 * default time zone, so a later time zone change affects only parsers made afterwards.
	 */
	public DateParser getCalendar() {
		return new DateParser(DateParser.DATE_PATTERN, getTaxYear(),
				TimeZone.getDefault());
	}

	/**
	 * Only TYPE_LA has no periods; the answer decides whether getFileBaseName and
	 * getPreviousFileBaseName include the tax year.
	 */
	public boolean hasPeriods() {
		switch (getAppType()) {
		case TYPE_LA:
			return false;
		default:
			return true;
		}
	}

	/**
	 * isPersonTypeAlt gives the same answer for every type.
	 */
	public boolean isPersonType() {
		switch (getAppType()) {
		case TYPE_NP:
		case TYPE_JP:
			return true;
		default:
			return false;
		}
	}
	
	public boolean isPersonTypeAlt() {
		switch (getAppType()) {
		case TYPE_NP:
		case TYPE_JP:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Delegates to resolveDataRoot until it yields a non-null file; callers must handle null,
	 * which getDataPath and getErrorLog pass on to File as a null parent.
	 */
	public File getDataRoot() {
		if (dataRoot == null) {
			dataRoot = resolveDataRoot();
		}
		return dataRoot;
	}

	/**
	 * Tries the rules in a fixed order and stops at the first match: the custom.data.root
	 * property, IDE mode, an existing data folder under the base directory, the data.root
	 * property, and finally a dataroot entry under the base directory. Any Throwable is logged and
	 * turned into null.
	 */
	private File resolveDataRoot() {

		try {

			String customDataRoot = System.getProperty("custom.data.root");
			if (customDataRoot != null) {
				dataRootSource = "CUSTOM DATA ROOT PROPERTY";
				// Environment variable references in the property value are expanded by
				// StringUtils.expandEnvVars before the File is built.
				return new File(StringUtils.expandEnvVars(customDataRoot));
			}

			if (isIde()) {
				dataRootSource = "IDE";
				// In the IDE the base directory itself is the root, even if no data folder exists
				// there yet.
				return new File(getBaseDir());
			}

			// The root is the base directory, not its data subfolder; getDataPath adds data back,
			// so a base of . gives the data folder under the working directory.
			if (new File(getBaseDir(), "data").exists()) {
				dataRootSource = "EXISTING DATA DIR";
				return new File(getBaseDir());
			}

			// Use VM parameter 'data.root'
			String dataRoot = System.getProperty("data.root");
			if (dataRoot != null) {
				dataRootSource = "DATA ROOT PROPERTY";
				return new File(StringUtils.expandEnvVars(dataRoot));
			}

			// The condition holds exactly when the system is Windows and not Mac. So on Windows
			// resolution ends here with null and no source label, and other systems go on to the
			// dataroot check.
			if (!Utilities.IS_OS_MAC
					&& (Utilities.IS_OS_MAC || Utilities.IS_OS_WINDOWS)) {
				return null;
			}

			// Only existence is checked, so the entry is returned whether it is a file or a
			// folder.
			File file = new File(getBaseDir(), "dataroot");
			if (!file.exists()) {
				return null;
			}
			dataRootSource = "HARDCODED DATA ROOT";
			return file;

		} catch (Throwable t) {
			logger.log(Level.SEVERE, "failed to init data root dir!", t);
			return null;
		}

	}

	public String getDataRootSource() {
		return dataRootSource;
	}

	/**
	 * Joins data to whatever getDataRoot returns; with a null root, Java's File treats the child
	 * alone as a relative path, giving data.
	 */
	public String getDataPath() {
		return new File(getDataRoot(), "data").getPath();
	}

	public File getErrorLog() {
		return new File(getDataRoot(), "error.log");
	}

	public TaxType getAppType() {
		return appType;
	}

	public String getAppTypeCode() {
		return appType.getCode();
	}

	public String getAppTypeName() {
		return appType.getName();
	}

	public boolean isNpType() {
		return appType == TaxType.TYPE_NP;
	}

	public boolean isJpType() {
		return appType == TaxType.TYPE_JP;
	}

	public boolean isMwstType() {
		return appType == TaxType.TYPE_MWST;
	}

	public boolean isTaxDeType() {
		return appType == TaxType.TYPE_TaxDE;
	}

	/**
	 * Synchronized with setBaseDir so a concurrent set is not lost between the null test and the
	 * assignment. In the IDE the path is built from year, type code and module: year 2021, type
	 * code X and module M give ../Lib/2021X/M/9999.999.999. Outside the IDE it is the working
	 * directory.
	 */
	public synchronized String getBaseDir() {
		if (baseDir == null) {
			if (isIde()) {
				baseDir = "../Lib/" + getTaxYear() + getAppTypeCode() + "/"
						+ getModuleInfo().getConstantName() + "/9999.999.999";
			} else {
				baseDir = ".";
			}
		}
		return baseDir;
	}

	public synchronized void setBaseDir(String baseDir) {
		this.baseDir = baseDir;
	}

	public boolean isUsingCommonModules() {
		if (usingCommonModules == null) {
			logger.warning("config: setUsingCommonModules was never called, please do so in startup class");
			return false;
		}
		return usingCommonModules;
	}

	public void setUsingCommonModules(boolean usingCommonModules) {
		this.usingCommonModules = usingCommonModules;
	}

	public String getAppPath() {
		return appPath;
	}

	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}

	public String getAppFolder() {
		return appFolder;
	}

	public void setAppFolder(String appFolder) {
		this.appFolder = appFolder;
	}

	/**
	 * The uj folder is used only when alternative forms are asked for and not disabled; every
	 * other case falls back to vj. Example: base . and true give ./forms/uj/. The trailing slash
	 * lets getAssistentsPath and getHelpPath append names directly.
	 */
	public String getFormsPath(boolean useAlternativeForms) {
		String path;
		if (useAlternativeForms && !this.isAlternativeFormsDisabled()) {
			path = getBaseDir() + "/" + "forms" + "/" + "uj" + "/";
		} else {
			path = getBaseDir() + "/" + "forms" + "/" + "vj" + "/";
		}
		return path;
	}

	public String getCommonFormsPath() {
		return getBaseDir() + "/" + "forms" + "/" + "common" + "/";
	}

	public String getAssistentsPath(boolean useAlternativeForms) {
		return getFormsPath(useAlternativeForms) + "assistents" + "/";
	}

	public String getCommonAssistentsPath() {
		return getCommonFormsPath() + "assistents" + "/";
	}

	/**
	 * In the IDE with shared modules the path is relative to the working directory and skips
	 * getFormsPath, giving ./forms_uj/context_help for alternative. Otherwise it is the forms path
	 * plus context_help, such as ./forms/vj/context_help for base . and false.
	 */
	public String getContextHelpPath(boolean alternative) {
		String path;
		if (this.isIde() && this.isShared()) {

			path = "./" + (alternative ? "forms_uj" : "forms") + "/"
					+ "context_help";

		} else {
			path = getFormsPath(alternative) + "context_help";
		}
		return path;
	}

	/**
	 * In the IDE with shared modules, the location of the form dir of the
	 * common module is found by reading the config.xml file; otherwise the
	 * common forms path is used.
	 */
	public String getCommonContextHelpPath() {
		String path = null;
		if (this.isIde() && this.isShared()) {
			try {

				// Relative to the working directory, not to getBaseDir.
				File f = new File("./forms/config.xml");
				Document d = new SAXBuilder().build(f);

				// A missing app or common_module element ends in an exception that the catch below
				// turns into a warning, leaving the result null.
				String up = d.getRootElement().getChild("app")
						.getChild("common_module").getAttributeValue("path");
				// The attribute is resolved against the forms folder, so a path of ../common gives
				// the context_help folder inside ./forms/../common, made absolute.
				File parent = new File(f.getParentFile(), up);
				path = parent.getAbsolutePath() + "/" + "context_help";

			} catch (Throwable t) {
				logger.log(Level.WARNING,
						"failed to get common context help path", t);
			}
		} else {
			path = getCommonFormsPath() + "context_help";
		}
		return path;
	}

	public String getHelpPath(boolean alternative) {
		return getFormsPath(alternative) + "help";
	}

	public boolean isShared() {
		return sharedModules;
	}

	public boolean isNotShared() {
		return !isShared();
	}

	/**
	 * Read from the system property on every call: an absent property gives false, and
	 * Boolean.valueOf accepts true in any letter case. It is independent of kantonVersionFlag,
	 * which setKantonVersionFlag sets.
	 */
	public boolean isKantonVersion() {
		return Boolean.valueOf(System.getProperty("kantonVersion"));
	}

	public boolean isNotKantonVersion() {
		return !isKantonVersion();
	}

	/**
	 * Both flags are reset first, so a missing sign file leaves developer mode off. Exceptions are
	 * swallowed, so a sign file that exists but cannot be read leaves devMode true and
	 * internalUsageOnly false.
	 */
	private void loadDevModeSign() {

		devMode = false;
		internalUsageOnly = false;

		try {

			File signFile;

			// Mac uses a folder under /Applications; every other system uses the c:/ path.
			if (Utilities.IS_OS_MAC) {
				signFile = new File(
						"/Applications/data/__jtax__/dev_mode_sign.txt");
			} else {
				signFile = new File("c:/data/__jtax__/dev_mode_sign.txt");
			}

			if (signFile.exists()) {

				devMode = true;

				Properties props = new Properties();
				try (FileInputStream fis = new FileInputStream(
						signFile.getAbsoluteFile())) {
					props.load(fis);
				}

				// Only the value true, in any letter case, turns internal usage on; a missing key
				// defaults to false.
				internalUsageOnly = Boolean
						.valueOf(props.getProperty(
								"SOFTWARE_FOR_INTERNAL_USAGE_ONLY", "false"));
				if (internalUsageOnly) {
					barcodeDumpFolder = props.getProperty("BARCODE_DUMP_FOLDER",
							"");
				}

				// The sign file can also carry the eFiling test keys that loadProperties reads.
				loadProperties(props);

			}

		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * Runs after loadDevModeSign; when this file exists, its loadProperties call overwrites the
	 * values taken from the sign file. Failures are swallowed and leave the earlier values in
	 * place.
	 */
	private void loadAlternativeSubmissionUrl() {
		try {
			File urlFile;

			if (Utilities.IS_OS_MAC) {
				urlFile = new File(
						"/Applications/data/__jtax__/AlternativeSubmissionUrl.txt");
			} else {
				urlFile = new File(
						"c:/data/__jtax__/AlternativeSubmissionUrl.txt");
			}

			if (urlFile.exists()) {

				Properties pros = new Properties();
				try (FileInputStream fis = new FileInputStream(
						urlFile.getAbsoluteFile())) {
					pros.load(fis);
				}

				loadProperties(pros);
			}
		} catch (Exception exp) {
			// do nothing
		}
	}

	/**
	 * Assigns the test URL unconditionally, so a file without BASE_URL_FOR_TEST clears a URL set
	 * earlier; the warnings are only log output.
	 */
	private void loadProperties(Properties props) {
		{

			String testurl = props.getProperty("BASE_URL_FOR_TEST");
			// A blank value skips the warning but is still stored below.
			if (StringUtils.isNotBlank(testurl)) {
				logger.warning("eFiling 'TEST MODE' is ON. URL: " + testurl);
			}

			testUrl = testurl;
			allowUntrustedCerts = Boolean.valueOf(props.getProperty(
					"EFILING_ALLOW_UNTRUSTED_CERTIFICATES", "false"));
			if (allowUntrustedCerts) {
				logger.warning("eFiling 'ALLOW UNTRUSTED CERTIFICATES' is ON.");
			}

		}
	}

	public boolean isDevMode() {
		return devMode;
	}

	public boolean isInternalUsageOnly() {
		return internalUsageOnly;
	}

	/**
	 * Synchronized so the property is read and the .project check runs only once.
	 * Boolean.getBoolean is true only when the ide system property equals true ignoring case; a
	 * missing .project file is logged as severe but does not change the result.
	 */
	public static final synchronized boolean isIde() {
		if (ideMode == null) {
			boolean ide = Boolean.getBoolean("ide");
			ideMode = ide;
			boolean projectFileExist = new File("./.project").exists();
			if (ide && !projectFileExist) {
				logger.severe("problem in launch mode determination: ide property is true but '.project' file does not exist. Investigate.");
			}
		}
		return ideMode;
	}

	/**
	 * Read from the system property on each call, not cached like isIde.
	 */
	public static final boolean isTaxManager() {
		return Boolean.getBoolean("tax.manager");
	}

	/**
	 * For the tax manager it returns true without looking at handlers. Otherwise it returns true
	 * at the first root-logger handler whose formatter is neither a SimpleFormatter nor an
	 * XMLFormatter, subclasses of either included. Example: a single console handler with
	 * SimpleFormatter gives false; adding a handler with any other Formatter gives true.
	 */
	public static final boolean hasCustomLogHandler() {

		if (isTaxManager()) {
			return true;
		}

		Handler[] handlers = Logger.getLogger("").getHandlers();
		for (int i = 0; i < handlers.length; i++) {
			Formatter formatter = handlers[i].getFormatter();
			if (formatter == null) {
				continue;
			}
			if (formatter instanceof SimpleFormatter) {
				continue;
			}
			if (formatter instanceof XMLFormatter) {
				continue;
			}
			return true;
		}
		return false;
	}

	/**
	 * Example: module M, year 2021 and type code X give M_2021_X; a TYPE_LA config drops the year
	 * and gives M_X.
	 */
	public String getFileBaseName() {
		StringBuffer s = new StringBuffer();
		s.append(getModuleInfo().getConstantName());
		s.append("_");
		if (hasPeriods()) {
			s.append(getTaxYear());
			s.append("_");
		}
		s.append(getAppTypeCode());
		return s.toString();
	}

	/**
	 * Same pattern with the year minus one, so the example gives M_2020_X; with year 0 from
	 * initDummy the year part becomes -1.
	 */
	public String getPreviousFileBaseName() {
		StringBuffer s = new StringBuffer();
		s.append(getModuleInfo().getConstantName());
		s.append("_");
		if (hasPeriods()) {
			s.append(getTaxYear() - 1);
			s.append("_");
		}
		s.append(getAppTypeCode());
		return s.toString();
	}

	/**
	 * Example: the base name M_2021_X gives M_2021_X.mdb.
	 */
	public String getMdbFileName() {
		StringBuffer s = new StringBuffer();
		s.append(getFileBaseName());
		s.append(".mdb");
		return s.toString();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ModuleCode: ");
		sb.append(getModuleInfo().getConstantName());
		sb.append("; ");
		sb.append("Tax year: ");
		sb.append(taxYear);
		sb.append("; ");
		sb.append("App type: ");
		sb.append(getAppTypeCode());
		sb.append("; ");
		return sb.toString();
	}

	/**
	 * Static and null-safe: false before init, otherwise the instance's flag.
	 */
	public static boolean isVerbose() {
		return !isUninitialized() && getInstance().verbose;
	}

	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	public boolean isExpertMode() {
		return expertMode;
	}

	public void setExpertMode(boolean expertMode) {
		this.expertMode = expertMode;
	}

	/**
	 * Same null-safe pattern; isReadOnly, isViewOnly, isRestrictedMode and isReadOnlyBannerEnabled
	 * all lead here, and setReadOnly sets the field.
	 */
	public static boolean isReadOnlyMode() {
		return !isUninitialized() && getInstance().readOnlyMode;
	}

	public boolean isDemoMode() {
		return demoMode;
	}

	public void setDemoMode(boolean demoMode) {
		this.demoMode = demoMode;
	}

	public Color getHeaderColor() {
		return headerColor;
	}

	public int getColorIndex() {
		return colorIndex;
	}

	public void setColorIndex(int colorIndex) {
		this.colorIndex = colorIndex;
	}

	public boolean isTrialMode() {
		return trialMode;
	}

	public String getExtension() {
		return extension;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	public void setAutoSave(boolean autoSave) {
		this.autoSave = autoSave;
	}

	/**
	 * The JVM default locale at call time, not the locales list; getLanguage prefers that list
	 * when it is filled.
	 */
	public Locale getLocale() {
		return Locale.getDefault();
	}

	public boolean isBetaVersion() {
		return betaVersion;
	}

	public boolean isReviewMode() {
		return reviewMode;
	}

	public void setReviewMode(boolean reviewMode) {
		this.reviewMode = reviewMode;
	}

	public boolean isNetworkVersion() {
		return networkVersion;
	}

	public boolean isTestVersion() {
		return testVersion;
	}

	/**
	 * Turning test version on also turns verbose on, but turning it off leaves verbose as it was.
	 */
	public void setTestVersion(boolean testVersion) {
		this.testVersion = testVersion;
		if (this.testVersion) {
			this.setVerbose(true);
		}
		logger.info("testVersion: " + this.testVersion);
	}

	public boolean isToolbarVisible() {
		return toolbarVisible;
	}

	public boolean isStatusBarVisible() {
		return statusBarVisible;
	}

	public boolean isNavigatorVisible() {
		return navigatorVisible;
	}

	public boolean isPrintingEnabled() {
		return printingEnabled;
	}

	public void setPrintingEnabled(boolean printingEnabled) {
		this.printingEnabled = printingEnabled;
	}

	/**
	 * The prefix comes from getComPackagePrefix, so it differs before and after the singleton is
	 * set. A null app path is concatenated as the text null.
	 */
	public String getAppRootPath() {
		return "/" + getComPackagePrefix() + getAppPath();
	}

	public String getModuleRootPath() {
		return "/" + getComPackagePrefix() + getModuleInfo().getConstantName();
	}

	public boolean isBatchMode() {
		return batchMode;
	}

	/**
	 * Only effective when not running as kanton version.
	 */
	public boolean isUpdateCheckEnabled() {
		if (this.isNotKantonVersion()) {
			return updateCheckEnabled;
		}
		return false;
	}

	public void setUpdateCheckEnabled(boolean updateCheckEnabled) {
		this.updateCheckEnabled = updateCheckEnabled;
	}

	public boolean isValidationEnabled() {
		return validationEnabled;
	}

	/**
	 * Null-safe static read like isVerbose; isTraceMode follows the same pattern.
	 */
	public static boolean isCompatibilityMode() {
		if (isUninitialized()) {
			return false;
		} else {
			AppConfig config = AppConfig.getInstance();
			return config.compatibilityMode;
		}
	}

	public void setCompatibilityMode(boolean compatibilityMode) {
		this.compatibilityMode = compatibilityMode;
	}

	public boolean isImportEnabled() {
		return importEnabled;
	}

	public void setImportEnabled(boolean importEnabled) {
		this.importEnabled = importEnabled;
	}

	public boolean isWarningsEnabled() {
		return warningsEnabled;
	}

	public void setWarningsEnabled(boolean warningsEnabled) {
		this.warningsEnabled = warningsEnabled;
	}

	public boolean isExportEnabled() {
		return exportEnabled;
	}

	public void setExportEnabled(boolean exportEnabled) {
		this.exportEnabled = exportEnabled;
	}

	public boolean isAttachmentsEnabled() {
		return attachmentsEnabled;
	}

	public boolean isSignatureEnabled() {
		return signatureEnabled;
	}

	public boolean isSummaryEnabled() {
		return summaryEnabled;
	}

	public static boolean isTraceMode() {
		if (isUninitialized()) {
			return false;
		} else {
			AppConfig config = AppConfig.getInstance();
			return config.traceMode;
		}
	}

	public void setListenerA(Module2 listener) {
		this.listenerA = listener;
	}

	public void setListenerB(Module2 listener) {
		this.listenerB = listener;
	}

	public boolean isOfficeMode() {
		return officeMode;
	}

	/**
	 * Returns the eFiling test URL loaded from the property files, or null when none was set.
	 */
	public String getAllowedHost() {
		return testUrl;
	}

	public String getSuffix() {
		return suffix;
	}

	public boolean isAllowUntrustedCerts() {
		return allowUntrustedCerts;
	}

	public boolean isEFilingEnabled() {
		return eFilingEnabled;
	}

	public void setEFilingEnabled(boolean eFilingEnabled) {
		this.eFilingEnabled = eFilingEnabled;
	}

	public boolean isReceiptEnabled() {
		return receiptEnabled;
	}

	public void setReceiptEnabled(boolean receiptEnabled) {
		this.receiptEnabled = receiptEnabled;
	}

	public boolean isBarcodeEnabled() {
		return barcodeEnabled;
	}

	public void setBarcodeEnabled(boolean b) {
		this.barcodeEnabled = b;
	}

	public String getBarcodeDumpFolder() {
		return barcodeDumpFolder;
	}

	public boolean isArchiveMode() {
		return archiveMode;
	}

	public boolean isPdfEnabled() {
		return pdfEnabled;
	}

	public boolean isPrefillAvailable() {
		return prefillAvailable;
	}

	public void setPrefillAvailable(boolean b) {
		this.prefillAvailable = b;
	}

	/**
	 * Only effective when prefill is available.
	 */
	public boolean isPrefillEnabled() {
		if (isPrefillAvailable()) {
			return prefillEnabled;
		} else {
			return false;
		}
	}

	public boolean isAlternativeFormsDisabled() {
		return alternativeFormsDisabled;
	}

	public void setPrefillEnabled(boolean b) {
		this.prefillEnabled = b;
	}

	public boolean isGuidedMode() {
		return guidedMode;
	}

	public boolean isMultiUser() {
		return multiUser;
	}

	public void setMultiUser(boolean b) {
		this.multiUser = b;
	}

	/**
	 * Always off for a remote session on a non-Windows system.
	 */
	public boolean isNativeDialogs() {
		if (isRemoteSession() && !Utilities.IS_OS_WINDOWS) {
			return false;
		}
		return nativeDialogs;
	}

	public void setNativeDialogs(boolean b) {
		this.nativeDialogs = b;
	}

	public boolean isRemoteSession() {
		return remoteSession;
	}

	public void setRemoteSession(boolean b) {
		this.remoteSession = b;
	}

	public boolean isSplashScreen() {
		return splashScreen;
	}

	public boolean isKioskMode() {
		return kioskMode;
	}

	public void setKioskMode(boolean b) {
		this.kioskMode = b;
	}

	public boolean isPreviewMode() {
		return previewMode;
	}

	public boolean isAutoCalculation() {
		return autoCalculation;
	}

	public double getRate() {
		return rate;
	}

	public boolean isTipsEnabled() {
		// The kanton version, read from the system property, overrides the stored flag with false.
		if (this.isKantonVersion()) {
			return false;
		}
		return tipsEnabled;
	}

	public void setTipsEnabled(boolean b) {
		this.tipsEnabled = b;
	}

	public boolean isOfflineMode() {
		return offlineMode;
	}

	public void setOfflineMode(boolean b) {
		this.offlineMode = b;
	}

	public List<Locale> getLocales() {
		return locales;
	}

	/**
	 * Clears before copying so the list holds exactly the given locales in order. No arguments
	 * leave it empty, which makes getLanguage fall back to getLocale.
	 */
	public void setLocales(final Locale... locales) {
		this.locales.clear();
		for (Locale locale : locales) {
			this.locales.add(locale);
		}
	}

	public boolean isNotKantonVersionAlt() {		
		return isNotKantonVersion();
	}

	public boolean isSilentMode() {
		return silentMode;
	}

	public void setSilentMode(boolean silentMode) {
		this.silentMode=silentMode;
		logger.info("Silent mode is " + (silentMode ? "ON" : "OFF"));
	}

	public void setRestartRequired(boolean b) {
		this.restartRequired = b;
	}
	
	public boolean isPortableMode() {
		return this.portableMode;
	}
	
	/**
	 * Only these types let getPackageName and getPackageNameFor build a name; any other type makes
	 * them log a warning and return null.
	 */
	public boolean isTypeWithSpecialRules() {
		switch (getAppType()) {
		case TYPE_LA:
		case TYPE_NP:
		case TYPE_JP:
		case TYPE_MWST:
		case TYPE_CASA:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Example: overrideYear 2022 with taxYear 2021 gives 2022; an overrideYear of 0 or below gives
	 * 2021.
	 */
	public int getEffectiveTaxYear() {
		if (overrideYear > 0) {
			return overrideYear;
		} else {
			return taxYear;
		}
	}

	public static String getResourceBase() {
		return getComPackagePrefix() + "Resource";		
	}

	/**
	 * Depends on whether the singleton is set, so getResourceBase, getResourceBundleName and the
	 * path builders give different results once init has run.
	 */
	public static String getComPackagePrefix() {
		if (isUninitialized()) {
			return "com/beltavia/designer/";
		} else {
			return "com/beltavia/app/";
		}
	}
	
	public boolean isTouchMode() {
		return touchMode;
	}

	public void setTouchMode(boolean b) {
		this.touchMode = b;
	}
	
	/**
	 * 
	 * @param base file base name
	 * @return path under the package prefix and the module constant name
	 */
	public String getDomainModelPath(String base) {
		// Example: module M and base model give the prefix followed by M/domainModel/model.xml,
		// with no leading slash, unlike getModuleRootPath.
		StringBuffer s = new StringBuffer();
		s.append(getComPackagePrefix());
		s.append(this.getModuleInfo().getConstantName());
		s.append("/");
		s.append("domainModel");
		s.append("/");
		s.append(base);
		s.append(".xml");
		return s.toString();
	}
	
	/**
	 * 
	 * @param base file base name
	 * @return path under the package prefix and the app path
	 */
	public String getAppDomainModelPath(String base) {
		// Same layout with the app path in place of the module name; a null app path appears as
		// the text null.
		StringBuffer s = new StringBuffer();
		s.append(getComPackagePrefix());
		s.append(this.getAppPath());
		s.append("/");
		s.append("domainModel");
		s.append("/");
		s.append(base);
		s.append(".xml");
		return s.toString();
	}
	
	public String getVersionString(int i) {
		return this.getVersionStringFor(i, false);
	}
	
	/**
	 * Example: i 3 with isAltVersion gives the suffix 3-cantonversion, which getPackageName places
	 * after the module name and lower-cases.
	 */
	public String getVersionStringFor(int i, boolean isAltVersion) {
		String s = Integer.toString(i);
		if(isAltVersion) {
			s = s + "-cantonversion";
		}
		return this.getPackageName(s);
	}
	
	/**
	 * Returns null for any type outside isTypeWithSpecialRules, so callers must handle null.
	 * Example: type name "NP", module "M" and suffix "5" give "com.beltavia.ch.np.m.5", because the
	 * whole result is lower-cased.
	 */
	public String getPackageName(String suffix) {
		StringBuffer s = new StringBuffer();
		s.append("com.beltavia.");
		if (this.isTypeWithSpecialRules()) {
			s.append("ch.");
			s.append(this.getAppTypeName());
			s.append(".");
			s.append(this.getModuleInfo().getConstantName());
			s.append(".");
			s.append(suffix);
			return s.toString().toLowerCase();
		} else {
			// The Exception passed to the logger records the current call stack in the log;
			// nothing is thrown.
			logger.log(Level.WARNING, "Unexpected.", new Exception("To be implemented."));
			return null;
		}
	}

	/**
	 * Unlike getPackageName it leaves out the module name and adds the suffix only when it is not
	 * blank, so type name NP with a blank suffix ends the name at .ch.np.
	 */
	public String getPackageNameFor(String suffix) {
		StringBuffer s = new StringBuffer();
		s.append("com.beltavia.");
		if (this.isTypeWithSpecialRules()) {
			s.append("ch.");
			s.append(this.getAppTypeName());
			if(StringUtils.isNotBlank(suffix)) {
				s.append(".");
				s.append(suffix);
			}
			return s.toString().toLowerCase();
		} else {
			logger.log(Level.WARNING, "Unexpected.", new Exception("To be implemented."));
			return null;
		}
	}
	
	public boolean isCloudSync() {
		return cloudSync;
	}

	public void setCloudSync(boolean b) {
		cloudSync = b;
	}

	public boolean isAutoUpdate() {
		return this.autoUpdate;
	}

	public boolean isAccessibilityMode() {
		return this.accessibilityMode;
	}

	// startup settings **********************************************************

	public static String getResourceBundleName() {
		return getResourceBase();
	}

	public static boolean isIdeMode() {
		return isIde();
	}

	public static boolean isConfigured() {
		return !isUninitialized();
	}

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	public static boolean isReadOnly() {
		return isReadOnlyMode();
	}

	public static boolean isViewOnly() {
		return isReadOnly();
	}

	public static boolean isRestrictedMode() {
		return isReadOnly();
	}

	public static boolean isReadOnlyBannerEnabled() {
		return isReadOnly();
	}

	public static boolean isUseAlwaysNegative() {
		return false;
	}

	public static boolean isAc() {
		return isUseAlwaysNegative();
	}

	public static boolean isActive() {
		return false;
	}

	public static boolean isUsingU() {
		return false;
	}

	public static boolean isSyncEnabled() {
		return false;
	}

	public static boolean isContextHelpErrorsIgnored() {
		return false;
	}

	public void setReadOnly(boolean b) {
		this.readOnlyMode = b;
	}

	public void setStartupFlag(boolean b) {
		this.startupFlag = b;
	}

	public void setStartupOption(boolean b) {
		this.startupOption = b;
	}

	public void setStartupSetting(boolean b) {
		this.startupSetting = b;
	}

	public void setModuleSpecificFlag(boolean b) {
		this.moduleSpecificFlag = b;
	}

	public void setModuleOption(boolean b) {
		this.moduleOption = b;
	}

	public void setKantonVersionFlag(boolean b) {
		this.kantonVersionFlag = b;
	}

	public void setEnterpriseEdition(boolean b) {
		this.enterpriseEdition = b;
	}

	public void setMandantManagement(boolean b) {
		this.mandantManagement = b;
	}

	public void setVertreterManagement(boolean b) {
		this.vertreterManagement = b;
	}

	public void setBulkPrintEnabled(boolean b) {
		this.bulkPrintEnabled = b;
	}

	public void setBackupEnabled(boolean b) {
		this.backupEnabled = b;
	}

	public void setRestoreEnabled(boolean b) {
		this.restoreEnabled = b;
	}

	public void setKantonFeatures(boolean b) {
		this.kantonFeatures = b;
	}

	public void setCantonal(boolean b) {
		this.cantonal = b;
	}

	public void setModuleListener(Module2 listener) {
		this.moduleListener = listener;
	}

	public void setTaxAuthorityGroup(TaxAuthorityGroup group) {
		this.taxAuthorityGroup = group;
	}

	public boolean isUsingH2DataStorage() {
		return usingH2DataStorage;
	}

	public void setUsingH2DataStorage(boolean b) {
		this.usingH2DataStorage = b;
	}

	/**
	 * Sets dataRootFlag only; it does not touch the File that getDataRoot caches.
	 */
	public void setDataRoot(boolean b) {
		this.dataRootFlag = b;
	}

	public void setUnterjaehrigOnly(boolean b) {
		this.unterjaehrigOnly = b;
	}

	/**
	 * True when the module handles only sub-annual (unterjaehrig) declarations.
	 */
	public boolean isAqEffective() {
		return unterjaehrigOnly;
	}

	public boolean isUjMode() {
		return unterjaehrigOnly;
	}

	public boolean isUjSupported() {
		return false;
	}

	public boolean isAp() {
		return false;
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	public void setDebugMode(boolean b) {
		this.debugMode = b;
	}

	/**
	 * Same value as isDevMode, from the sign file.
	 */
	public boolean isDeveloperMode() {
		return isDevMode();
	}

	public boolean isStartedSilently() {
		return startedSilently;
	}

	public void setStartedSilently(boolean b) {
		this.startedSilently = b;
	}

	/**
	 * Same field as isStartedSilently.
	 */
	public boolean isSilentStart() {
		return startedSilently;
	}

	public boolean isOutdatedKurslisteAccepted() {
		return allowOldKursliste;
	}

	public void setAllowOldKursliste(boolean b) {
		this.allowOldKursliste = b;
	}

	public boolean isFullPreloadForced() {
		return makeFullPreload;
	}

	public void setMakeFullPreload(boolean b) {
		this.makeFullPreload = b;
	}

	public boolean isFullPreloadDisabled() {
		return false;
	}

	public boolean isIgnoreUnzipExceptions() {
		return ignoreUnzipExceptions;
	}

	public void setIgnoreUnzipExceptions(boolean b) {
		this.ignoreUnzipExceptions = b;
	}

	/**
	 * Same field as isBatchMode.
	 */
	public boolean isBulkMode() {
		return batchMode;
	}

	/**
	 * Local mode runs without a tax manager. Nothing turns it on.
	 */
	public boolean isLocalMode() {
		return false;
	}

	/**
	 * True when modules are not shared, the inverse of isShared.
	 */
	public boolean isTaxManagerMode() {
		return isNotShared();
	}

	public boolean isAk() {
		return false;
	}

	// names, paths and codes ****************************************************

	public String getModuleName() {
		return moduleName;
	}

	/**
	 * "Professional" for the enterprise edition, "Kanton" for the canton version.
	 */
	public String getEditionCode() {
		return enterpriseEdition ? "Professional" : "Kanton";
	}

	public String getProductCode() {
		return getModuleCode();
	}

	public boolean hasExtendedFileName() {
		return false;
	}

	public String getFileExtension() {
		return getExtension();
	}

	/**
	 * The language of the first supported locale, or of the locale when none is set.
	 */
	public String getLanguage() {
		if (!locales.isEmpty()) {
			return locales.get(0).getLanguage();
		}
		return getLocale().getLanguage();
	}

	public String getRootDir() {
		return getBaseDir();
	}

	public String getModuleFormsDir(boolean alternative) {
		return getFormsPath(alternative);
	}

	public String getCommonFormsDir() {
		return getCommonFormsPath();
	}

	public String getGuideDir(boolean alternative) {
		return getHelpPath(alternative);
	}

	/**
	 * The same store that getStorage loads lazily on first use.
	 */
	public SettingsStore getUpdateSettings() {
		return getStorage();
	}

	// features ******************************************************************

	public boolean isStandardType() {
		return isNpType();
	}

	public boolean isFullGui() {
		return true;
	}

	public boolean isDesignerMode() {
		return false;
	}

	public boolean isWebStart() {
		return false;
	}

	public boolean isDynamicForms() {
		return false;
	}

	public boolean isStartPageMode() {
		return true;
	}

	public boolean isStartPageAlways() {
		return false;
	}

	public boolean isAlternativeDialogMode() {
		return false;
	}

	public boolean isBrandedTitle() {
		return false;
	}

	/**
	 * The simple start page (SelectPanel: new, open and recent files) works on file storage; with
	 * the declarations database the start page lists the stored declarations.
	 */
	public boolean isSimpleLayout() {
		return !usingH2DataStorage;
	}

	public boolean isAdminVersion() {
		return false;
	}

	public boolean isExtendedMode() {
		return false;
	}

	public boolean isStrictChecks() {
		return false;
	}

	/**
	 * With this or isDocumentNameFixed the canton version's updater (KvUpdateThread) looks for
	 * updates: set by setKantonVersionFlag in the canton version's specifics.
	 */
	public boolean isDocumentNameTracked() {
		return kantonVersionFlag;
	}

	/**
	 * The canton features, set by TaxApplication for the canton version (and in dev mode).
	 */
	public boolean isDocumentNameFixed() {
		return kantonFeatures;
	}

	/**
	 * Developer-mode features: this, showScripts and isContextHelpEditingEnabled all follow
	 * devMode from the sign file.
	 */
	public boolean isFormulaViewerEnabled() {
		return isDevMode();
	}

	public boolean showScripts() {
		return isDevMode();
	}

	public boolean isContextHelpEditingEnabled() {
		return isDevMode();
	}

	public boolean isSkipComputedFields() {
		return false;
	}

	public boolean isFocusTrackingEnabled() {
		return true;
	}

	public boolean isButtonHidden() {
		return false;
	}

	public boolean isModalPreview() {
		return true;
	}

	public boolean isConfigurableTaxDataEnabled() {
		return false;
	}

	public boolean hasCompactActionsPane() {
		return false;
	}

	public boolean isConfigureLinkVisible() {
		return false;
	}

	public boolean isTaxCheckerEnabled() {
		return true;
	}

	public boolean isTaxCheckEnabled() {
		return true;
	}

	public boolean isTaxCheckerVisible() {
		return true;
	}

	public boolean isO() {
		return isTaxCheckerEnabled();
	}

	public boolean isTaxAmountPanelEnabled() {
		return true;
	}

	public boolean isTaxAmountFieldVisible() {
		return true;
	}

	public boolean isTaxAmountLinkEnabled() {
		return true;
	}

	public boolean isTaxAmountNavigationEnabled() {
		return true;
	}

	public boolean isNotesEnabled() {
		return true;
	}

	public boolean isRemarksEnabled() {
		return true;
	}

	public boolean isStammdatenEnabled() {
		return true;
	}

	public boolean isStatusDialogEnabled() {
		return true;
	}

	public boolean isAddMoreFormsEnabled() {
		return true;
	}

	public boolean isOptionalFormsDialogEnabled() {
		return true;
	}

	public boolean isCopyEnabled() {
		return true;
	}

	public boolean isPasswordEnabled() {
		return true;
	}

	public boolean isImportOfferEnabled() {
		// Follows importEnabled, so setImportEnabled switches this offer too.
		return isImportEnabled();
	}

	public boolean isImportOfferSilent() {
		return false;
	}

	public boolean isImportLastYearEnabled() {
		return true;
	}

	public boolean isImportExportFlag() {
		return isExportEnabled();
	}

	public boolean isClassicImportDisabled() {
		return false;
	}

	public boolean isUjImportEnabled() {
		return isUjSupported();
	}

	public boolean isAs() {
		return false;
	}

	public boolean isAo() {
		return false;
	}

	/**
	 * Follows ignoreUnzipExceptions, set through setIgnoreUnzipExceptions.
	 */
	public boolean isAj() {
		return isIgnoreUnzipExceptions();
	}

	public boolean isAf() {
		return false;
	}

	/**
	 * Follows internalUsageOnly, read from the dev sign file.
	 */
	public boolean isAK() {
		return isInternalUsageOnly();
	}

	// printing ******************************************************************

	public boolean isPrintOriginalsEnabled() {
		return true;
	}

	public boolean isPrintOnOriginalsEnabled() {
		return true;
	}

	public boolean isPrintPopupOnly() {
		return false;
	}

	public boolean isPrintButtonKeepPressed() {
		return false;
	}

	/**
	 * Off in the kanton version, which is read from the system property on each call.
	 */
	public boolean isDuplexA3PrintEnabled() {
		return isNotKantonVersion();
	}

	public boolean isEFilingHistoryEnabled() {
		return isEFilingEnabled();
	}

	public boolean isConfigureDeclarationEnabled() {
		return true;
	}

	public static boolean isTaxFormsImportInfoEnabled() {
		// Null-safe: false before init, otherwise follows developer mode.
		return !isUninitialized() && getInstance().isDevMode();
	}

	public boolean isConfigAllowed() {
		return false;
	}

	public boolean isAI() {
		return false;
	}

	public boolean isFeedbackEnabled() {
		return true;
	}

	public boolean isOnlineSupportEnabled() {
		return true;
	}

	public boolean isSteueramtHelpEnabled() {
		return true;
	}

	public boolean isKurslisteHelpEnabled() {
		return true;
	}

	public boolean isDynamicStatusIconsEnabled() {
		return true;
	}

	// attachments: all of them follow attachmentsEnabled ************************

	public boolean isUsingAttachments() {
		return isAttachmentsEnabled();
	}

	public boolean isZ() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentsAvailable() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentsSupported() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentSupported() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentEnabled() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentsVisible() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentsButtonEnabled() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentsCheckEnabled() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentsManagerEnabled() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentsManagerVisible() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentsFlushOnNavigate() {
		return isAttachmentsEnabled();
	}

	public boolean isFlushAttachmentsOnCheck() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentAddEnabled() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentAddAllowed() {
		// Also requires the static read-only mode to be off; that mode is false before init, so
		// only attachmentsEnabled decides then.
		return isAttachmentsEnabled() && !isReadOnly();
	}

	public boolean isAttachmentIndicatorEnabled() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentLinksEnabled() {
		return isAttachmentsEnabled();
	}

	public boolean isAttachmentRefreshEnabled() {
		return isAttachmentsEnabled();
	}

	/**
	 * The title of a declaration of the given type: the type's display name; outside the canton
	 * version, which handles one canton only, the canton's code goes in front.
	 */
	public String getTitleFor(SteType type, boolean kantonVersion) {
		String title = SteType.getDisplayName(type);
		return kantonVersion ? title : getModuleCode() + " " + title;
	}
}
