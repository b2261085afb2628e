/*
 * Abstract base that configures and starts a tax-declaration module. The constructor fills the
 * AppConfig singleton and derives most feature flags from whether this is a canton version.
 * launchApplication then sets up tax rates, the list source and formula functions, and takes one
 * of three start paths: shared (a standalone window with its own H2 store), bulk (module specifics
 * only) or standard (builds the UI and creates, restores or imports a declaration). Host-facing
 * methods edit or view a document, raise the window, answer numeric actions and route named
 * opcodes to the do* handlers. Subclasses supply the canton app name and module specifics, and may
 * override the empty hooks.
 */
package unnamed;

import com.jgoodies.splash.Splash;
import com.jgoodies.swing.application.OSXApplicationMenu;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.ProductInfo;
import com.beltavia.app.tool.TaxContext;
import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.dm.model.IDocumentViewListener;
import com.beltavia.tax.data.ITaxRates;

import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TaxApplication extends AbstractTaxImportHandler {

   private static final Logger LOGGER = Logger.getLogger(TaxApplication.class.getName());

   /**
    * Action code compared in performAction; any other code gets the "Unknown Action" reply.
    */
   private static final int COLLECT_TAX_DATA_ACTION = 72;

   private final String m_version;

   private final String m_buildDateString;

   protected boolean m_createNewDeclaration = true;

   public TaxApplication(ModuleCode module_i, Module2 listener_i, boolean test, String version_i, String build_i, boolean dataRoot) {
      m_version = version_i;
      m_buildDateString = build_i;

      // AppConfig must be initialised before getInstance and before isUnterjaehrigOnly below,
      // which builds its resource path from the module code set here. The tax type and year are
      // fixed at NP and 2014.
      AppConfig.init(version_i, test, module_i, TaxType.TYPE_NP, 2014);

      AppConfig appConfig = AppConfig.getInstance();
      // Enterprise, mandant and vertreter management follow the same switch: each is on exactly
      // when this is not a canton version.
      appConfig.setEnterpriseEdition(appConfig.isNotKantonVersion());
      appConfig.setMandantManagement(appConfig.isNotKantonVersion());
      appConfig.setVertreterManagement(appConfig.isNotKantonVersion());
      appConfig.setAutoSave(true);
      appConfig.setModuleListener(listener_i);
      appConfig.setTaxAuthorityGroup(TaxAuthorityGroup.getInstance());
      // isUsingCommonModules, isUnterjaehrigOnly and getSupportedLocales are overridable and run
      // inside this constructor, so a subclass override cannot rely on its own fields, which are
      // not yet initialised.
      appConfig.setUsingCommonModules(isUsingCommonModules());
      appConfig.setAppPath("EG");
      appConfig.setAppFolder("CHE");
      appConfig.setCantonal(module_i.isCantonal());
      appConfig.setUsingH2DataStorage(true);
      appConfig.setDataRoot(dataRoot);
      appConfig.setUnterjaehrigOnly(isUnterjaehrigOnly());
      appConfig.setDebugMode(false);
      appConfig.setColorIndex(0);
      appConfig.setImportEnabled(appConfig.isNotKantonVersion());
      appConfig.setExportEnabled(appConfig.isNotKantonVersion());
      appConfig.setBulkPrintEnabled(appConfig.isNotKantonVersion());
      // Canton features are on for a canton version, and also for a non-canton version running in
      // dev mode.
      appConfig.setKantonFeatures(appConfig.isKantonVersion() || (appConfig.isNotKantonVersion() && appConfig.isDevMode()));
      appConfig.setLocales(getSupportedLocales());
      appConfig.setHandler(new ItemLookupImpl());
      appConfig.setBackupEnabled(appConfig.isNotKantonVersion());

      appConfig.setRestoreEnabled(appConfig.isNotKantonVersion());
      PrintSettings2 printSettings = PrintSettings2.getInstance();
      printSettings.setShowBorder(appConfig.isKantonVersion());

      // Runs last, so settings it applies can override the defaults set above.
      loadDebugProperties(appConfig);

   }

   @Override
   protected InstanceContext createInstanceContext() {
      return new TaxContext();
   }

   protected Locale[] getSupportedLocales() {
      // Default is German only; subclasses may widen the list handed to AppConfig.
      return new Locale[] { new Locale("de") };
   }

   protected void configureKantonSplash() {
   }

   @Override
   protected void configureSplash() {
      // Shared mode uses the canton splash hook, which does nothing by default. Otherwise a
      // frame-based splash provider is installed.
      if (AppConfig.getInstance().isShared()) {
         configureKantonSplash();
      } else {
         configureDefaultSplash();
      }
   }

   protected void configureDefaultSplash() {
      try {
         Splash.setProvider(new FrameSplashProvider(getMainFrame()));
      } catch (Exception e) {
         // A splash failure is only printed, so startup continues without the splash.
         e.printStackTrace(System.err);
      }
   }

   protected void launchStandaloneApplication() {

      // The test flag comes from the module's RuntimeSettings.properties through isTestVersion.
      AppConfig.getInstance().setTestVersion(isTestVersion());

      if (AppConfig.getInstance().isUsingH2DataStorage()) {
         // The store is opened with the declaration limit from getNumberOfTaxDeclaration, for
         // example 5 for a canton release build. If removeAllChangeListeners returns false, every
         // frame is closed and launch stops before any UI is built.
         DataStorageDb dsDb = DataStorageDb.open(getContext(), getNumberOfTaxDeclaration());
         if (dsDb.removeAllChangeListeners()) {
            getMainModule().setDataStorage(dsDb);
         } else {
            AppRuntime.closeAllFrames();
            return;
         }
      } else {
         LOGGER.warning("2010-06-10 dev: unexpected, since all NP/JP modules are supposed to use H2 data storage");
      }

      // From here the module setup follows the same order as in launchStandardApplication; only
      // the standalone path adds canton specifics, the home view and the welcome dialog.
      getMainModule().loadFormList();
      getMainModule().updateReadOnlyActions();
      getMainModule().createToolBar();
      getMainModule().createFormTree();
      getMainModule().createTreeBar();
      getMainModule().ensureFormTree();
      setModuleSpecifics();

      if (AppConfig.getInstance().isKantonVersion()) {
         setKantonVersionSpecifics();
      }

      getMainFrame().createMainView(false);
      getMainFrame().initMenuBar();
      getMainFrame().showHome();
      // The menu bar is cleared right after initMenuBar and showHome.
      getMainFrame().clearMenuBar();

      getMainModule().completeStartup();
      getMainModule().refreshView();

      getMainFrame().initLayout();

      getMainFrame().showFrame();

      if (AppConfig.getInstance().isKantonVersion()) {
         showWelcomeDialog();
      }

      getMainFrame().switchToHomeView();
   }

   /**
    * Path for a non-shared module that is not in bulk mode. Any exception during setup is logged
    * and the document is closed, so a half-built module is not left open.
    */
   protected void launchStandardApplication() {
      try {
         getMainModule().loadFormList();
         getMainModule().updateReadOnlyActions();
         getMainModule().createToolBar();
         getMainModule().createFormTree();
         getMainModule().createTreeBar();
         getMainModule().ensureFormTree();
         setModuleSpecifics();

         getMainFrame().createMainView(false);
         getMainFrame().initMenuBar();

         getMainModule().completeStartup();
         getMainModule().refreshView();

         // A declaration must exist before the next line, which reads the frame title from
         // getDeclaration.
         createRestoreOrImportTaxDeclaration();

         getMainFrame().setTitle(getMainModule().getDeclaration().getTitle());
         getMainFrame().showFrame();

      } catch (Exception e) {
         LOGGER.log(Level.SEVERE, "Exception during launch -> closing module.", e);
         closeDocument();
      }
   }

   /**
    * Bulk mode builds no UI: it only applies module specifics and closes the document if that
    * fails.
    */
   private void launchBulkApplication() {
      try {
         setModuleSpecifics();
      } catch (Exception e) {
        LOGGER.log(Level.SEVERE, "Exception during launch -> closing module.", e);
        closeDocument();
      }
   }

   @Override
   protected final void launchApplication() {
      // These print settings are applied on every launch path, before any module is loaded.
      PrintSettings2.getInstance().setScale(0.95);
      PrintSettings2.getInstance().setReverse(true);

      // The data provider must be set before getCurrentTaxRates; without rates for the configured
      // tax year nothing can run, so an Error is thrown rather than an exception.
      TaxRatesFactory.setTaxDataProvider(new TaxDataProvider(getMainModule()));

      ITaxRates taxRates = TaxRatesFactory.getCurrentTaxRates();
      if (taxRates == null) {
         throw new Error("Execution is not possible. TaxRatesFactory counld not provide a module for tax year: "
                 + AppConfig.getInstance().getTaxYear());
      }
      ((TaxContext) getContext()).setListSource(new GemeindeListProvider(taxRates,
              AppConfig.getInstance().getModuleCode()));

      // Formula functions are registered before any launch path loads forms, which are evaluated
      // through this engine.
      getContext().getFormulaEngine().registerAll(new TaxFunctionRegistry().createFunctions());

      if (AppConfig.getInstance().isShared()) {
         // kanton module
         launchStandaloneApplication();

      } else if (AppConfig.getInstance().isBulkMode()) {
         // kick off batch tax calculation
         launchBulkApplication();
      } else {
         // eg module
         launchStandardApplication();
      }
   }

   protected boolean processArguments(String[] args) {
      // Returns true only when the first argument is the database-creation command and an H2
      // database was created. An empty array or any other first argument gives false. With H2
      // storage off, that command throws instead.
      if (args.length == 0) {
         return false;
      }
      if ("new_data_file_please".equals(args[0])) {
         if (AppConfig.getInstance().isUsingH2DataStorage()) {
            DataStorageDb.createDatabase(getContext());
            return true;
         }
         throw new RuntimeException("data storage is supposed to be H2 based for NP/JP");
      }
      return false;
   }

   protected abstract String getKantonAppName();

   protected String getDefaultAppName() {
      // For example, module code ZH and tax year 2014 give "Acme Filer ZH NP 2014".
      return "Acme Filer " + AppConfig.getInstance().getModuleCode() + " NP " + AppConfig.getInstance().getTaxYear();
   }

   protected String getAppName() {
      if (AppConfig.getInstance().isKantonVersion()) {
         return getKantonAppName();
      }
      return getDefaultAppName();
   }

   protected String getAppPrefix() {
      return getAppName();
   }

   @Override
   protected boolean boot() {
      String appName = getAppName();
      String appPrefix = getAppPrefix();

      OSXApplicationMenu.setAboutName(appName);

      // The long version label joins version and build, so version "1.2" with build "b7" becomes
      // "1.2 (b7)". The about name for the macOS menu is set before booting.
      return super.boot(new ProductInfo(appName, appPrefix, m_version, m_version + " (" + m_buildDateString + ")",
              appName, getCopyrightPrefix(), getVendorName(), "http://www.vendor.example/", "info@vendor.example"));
   }

   @Override
   public void editDocument(IDocumentListener documentListener) {
      setDocumentListener(documentListener);
      boot();
   }

   @Override
   public void viewDocument(IDocumentViewListener documentViewListener) {
      // The read-only flag is global in AppConfig and is set before boot. The listener passed in
      // must also implement IDocumentListener, or the cast throws ClassCastException.
      AppConfig.getInstance().setReadOnly(true);
      LOGGER.info("Document is opened in READ_ONLY mode.");
      // TODO: IDocumentViewListener should be IDocumentListener
      editDocument((IDocumentListener) documentViewListener);
   }

   @Override
   public void setEditorDirectory(File documentFile) {
      // The base directory becomes the folder that holds the document. A file with no parent
      // directory makes getParentFile return null, and the call fails.
      String currentDir = documentFile.getParentFile().getAbsolutePath();
      AppConfig.getInstance().setBaseDir(currentDir);
   }

   @Override
   public void activateEditorWindow() {
      MainWindow mainFrame = getMainFrame();
      if (mainFrame != null) {
         int state = mainFrame.getExtendedState();
         if (mainFrame.isIconified()) {
            // Only the ICONIFIED bit is cleared, so other state bits such as maximised survive the
            // restore.
            state &= ~Frame.ICONIFIED;
            mainFrame.setExtendedState(state);
         }
         mainFrame.setVisible(true);
         mainFrame.requestFocus();
      } else {
         // A null frame means the module was already disposed; the request is only logged.
         LOGGER.info("getMainFrame() returned null. Module is already disposed.");
      }
   }

   @Override
   public Object performAction(int action, Object param_i) {
      // On success the result is the encoded byte array. An unknown action, no collector for the
      // module code or a null encoding all yield the string "Unknown Action", so callers must
      // check the type.
      if (action == COLLECT_TAX_DATA_ACTION) {
         ValueEncoder encoder = TaxDataFactory.createTaxDataCollector(AppConfig.getInstance().getModuleCode());
         if (encoder != null) {
            byte[] encodedData = encoder.encode(getMainModule().getTaxData(), param_i);
            if (encodedData != null) {
               return encodedData;
            }
         }
      }
      return "Unknown Action";
   }

   @Override
   final protected Object doCallDocumentEditor(String opcode, Object[] input) throws Exception {
      // Opcodes are matched exactly and are case-sensitive. Any unmatched opcode throws
      // UnsupportedOperationException with the opcode as its message.
      if ("startup.silent".equals(opcode)) {
         return doStartupSilent(input);
      } else if ("shutdown.silent".equals(opcode)) {
         return doShutdownSilent(input);
      } else if ("document.new".equals(opcode)) {
         return doCreateNewDocument(input);
      } else if ("document.load".equals(opcode)) {
         return doLoadDocument(input);
      } else if ("get.vertreter.properties".equals(opcode)) {
         return doGetVertreterProperties(input);
      } else if ("get.mandant.properties".equals(opcode)) {
         return doGetMandantProperties(input);
      } else if ("get.steuerdomizile".equals(opcode)) {
         return doGetSteuerdomiziele(input);
      } else if ("document.close".equals(opcode)) {
         return doCloseDocument(input);
      } else if ("document.import.from.vb".equals(opcode)) {
         return doImportVbDataFromPreviousYear(input);
      } else if ("document.reimport.from.vb".equals(opcode)) {
         return doReimportVbDataFromPreviousYear(input);
      } else if ("document.import.from.vorjahr".equals(opcode)) {
         return doImportDcDataFromPreviousYear(input);
      } else if ("document.reimport.from.vorjahr".equals(opcode)) {
         return doReimportDcDataFromPreviousYear(input);
      } else if ("document.import.from.canton.version".equals(opcode)) {
         return doImportDcDataFromCurrentYear(input);
      } else if ("document.reimport.from.canton.version".equals(opcode)) {
         return doReimportDcDataFromCurrentYear(input);
      } else if ("update.mandant.properties".equals(opcode)) {
         return doUpdateMandantProperties(input);
      } else if ("document.new.with.test.data".equals(opcode)) {
         return doCreateNewTestData(input);
      }
      throw new UnsupportedOperationException(opcode);
   }

   protected boolean isUsingCommonModules() {
      return false;
   }

   protected int getNumberOfTaxDeclaration() {
      // Canton release builds allow 5 declarations; canton test or dev builds and every non-canton
      // build allow 50.
      if (AppConfig.getInstance().isKantonVersion()) {
         if (isTestVersion() || AppConfig.getInstance().isDevMode()) {
            return 50;
         }
         return 5;
      }
      // enterprise edition
      return 50;
   }

   protected abstract void setModuleSpecifics();

   protected void setKantonVersionSpecifics() {
   }

   protected void showWelcomeDialog() {
   }

   /**
    * Reads TEST_VERSION from the module's RuntimeSettings.properties. A missing file or property,
    * or any other Throwable, is logged as a warning and gives false.
    */
   protected final boolean isTestVersion() {
      boolean testVersion = false;

      try {
         InputStream is = this.getClass().getResourceAsStream(
                 "/com/beltavia/module/" + AppConfig.getInstance().getModuleCode() + "/app/RuntimeSettings.properties");

         if (is == null) {
            throw new Exception("expected runtime setttings file: /com/beltavia/module/"
                    + AppConfig.getInstance().getModuleCode() + "/app/RuntimeSettings.properties");
         }

         Properties properties = new Properties();
         properties.load(is);
         String property = properties.getProperty("TEST_VERSION");
         if (property == null) {
            throw new Exception(
                    "expected property 'TEST_VERSION' in runtime setttings file: /com/beltavia/module/"
                            + AppConfig.getInstance().getModuleCode() + "/app/RuntimeSettings.properties");
         }

         // parseBoolean is true only for "true" ignoring case, so a value such as "yes" or "1"
         // counts as false.
         testVersion = Boolean.parseBoolean(property);

      } catch (Throwable th) {
         LOGGER.log(Level.WARNING, "unexpected", th);
      }

      return testVersion;
   }

   /**
    * Same lookup as isTestVersion but for UNTERJAEHRIG_ONLY; every failure also gives false. The
    * stream is closed on every path.
    */
   protected final boolean isUnterjaehrigOnly() {

      boolean property_value = false;

      try (InputStream is = this.getClass().getResourceAsStream(
                 "/com/beltavia/module/" + AppConfig.getInstance().getModuleCode() + "/app/RuntimeSettings.properties")) {

         if (is == null) {
            throw new Exception("expected runtime setttings file: /com/beltavia/module/"
                    + AppConfig.getInstance().getModuleCode() + "/app/RuntimeSettings.properties");
         }

         Properties properties = new Properties();
         properties.load(is);
         String property = properties.getProperty("UNTERJAEHRIG_ONLY");
         if (property == null) {
            throw new Exception(
                    "expected property 'UNTERJAEHRIG_ONLY' in runtime setttings file: /com/beltavia/module/"
                            + AppConfig.getInstance().getModuleCode() + "/app/RuntimeSettings.properties");
         }

         property_value = Boolean.parseBoolean(property);

      } catch (Throwable th) {
         LOGGER.log(Level.WARNING, "unexpected", th);
      }

      return property_value;
   }
}
