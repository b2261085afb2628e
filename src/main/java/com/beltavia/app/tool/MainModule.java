/*
 * Drives one application instance: it holds the open tax data, taken from a TaxDeclaration when
 * one is set and otherwise from a WritableDataSource. It builds the form list, the assistant step
 * tree, and the menus and bars that show them, and switches the editor between the assistant (mode
 * 1), form (mode 2) and calculator (mode 6) views. newDeclaration, openDeclaration,
 * reopenDeclaration and resetDeclaration set up the data in a fixed order: type, preload, modules,
 * data model, checker, attachments and payable value. They then fire named property-change events
 * that the views act on. A timer starts a background save every five minutes while the data is
 * dirty. dispose releases every held part and clears the context, so no call that reaches
 * getContext() may follow it.
 */
package com.beltavia.app.tool;

import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.dm.model.IPropertyBag;
import com.beltavia.dm.model.taxcalc.ITaxCalcComponent;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.IFehlendeUnterlagen;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import unnamed.AbstractControl;
import unnamed.AbstractDocumentBlock;
import unnamed.AbstractTaxData;
import unnamed.BindingModel;
import unnamed.SheetController;
import unnamed.ValueRecord;
import unnamed.AbstractValue;
import unnamed.ActionRegistry;
import unnamed.AppConfig;
import unnamed.AssistantDialog;
import unnamed.AssistantDialog2;
import unnamed.FormsDialog;
import unnamed.AssistantNode;
import unnamed.Attachment;
import unnamed.AttachmentContainer;
import unnamed.AttachmentContent;
import unnamed.AttachmentList;
import unnamed.BaseDialog;
import unnamed.BasicTools;
import unnamed.BitFlags;
import unnamed.CalcEngineHolder;
import unnamed.CaseProcessor;
import unnamed.CellIndex;
import unnamed.CellModel;
import unnamed.Chapter;
import unnamed.CommentControl;
import unnamed.CommentsSection;
import unnamed.CompositeNode;
import unnamed.ControlLocator;
import unnamed.ControlRowPanel;
import unnamed.DataGeneratorPanel;
import unnamed.WritableDataSource;
import unnamed.DataStorageDb;
import unnamed.DataStorageFiles;
import unnamed.DataTools;
import unnamed.DatedNamed;
import unnamed.DialogNavigator;
import unnamed.FormDocument;
import unnamed.DocumentBlock;
import unnamed.DocumentHandle;
import unnamed.AbstractTaxInputRow;
import unnamed.FormControl;
import unnamed.EditorSwitcher;
import unnamed.EntryList;
import unnamed.ModuleAction;
import unnamed.FormItem;
import unnamed.FormList;
import unnamed.FormModule;
import unnamed.FormTree;
import unnamed.FormTreeUpdater;
import unnamed.FormatterCache;
import unnamed.FormsTree;
import unnamed.FractionValue;
import unnamed.ImportExportController;
import unnamed.IndexedDirectoryEntry;
import unnamed.KurslisteMode2;
import unnamed.MainMenuFactory;
import unnamed.Messages;
import unnamed.SubmoduleHolder;
import unnamed.MainWindow;
import unnamed.StatusBarContainer;
import unnamed.MultiDocumentStorage;
import unnamed.ObservableBean;
import unnamed.OptionalFormsDialog;
import unnamed.AbstractPage;
import unnamed.PageMapper;
import unnamed.PaperSize;
import unnamed.PlaceholderModule;
import unnamed.PreferencesDialog;
import unnamed.PreloadManager;
import unnamed.PrintRange;
import unnamed.RemarksManager;
import unnamed.ReportView;
import unnamed.ShortcutHelpDialog;
import unnamed.SkipByPrintSettings;
import unnamed.SnapshotDialog;
import unnamed.StatusEditorDialog;
import unnamed.SteType;
import unnamed.Submodule;
import unnamed.SubmoduleDirectory;
import unnamed.TabState;
import unnamed.Table;
import unnamed.TableControl;
import unnamed.TaxCheckable;
import unnamed.TaxDeclaration;
import unnamed.TestDataGenerator;
import unnamed.TimeCounterBlock;
import unnamed.TreeViewManager;
import unnamed.ToolBarPanel;
import unnamed.TreeManager;
import unnamed.Updatable;
import unnamed.UsageHelpDialog;
import unnamed.Validator;
import unnamed.YesNoDialog;
import unnamed.YesNoMessageDialog;

public final class MainModule extends ObservableBean implements ContextHolder,
  IndexedValueSource
{
  /**
   * Assigned in the static block near the end of the class. It is shared by all instances and by
   * the anonymous tasks they queue.
   */
  static final Logger logger;
  /**
   * Instance services reached through getContext(). The constructor sets it and dispose sets it to
   * null, so a call that goes through getContext() after dispose fails.
   */
  InstanceContext context;

  // 1 = assistant, 2 = form, 6 = calculator, -1 = none
  private byte mode;

  private boolean suppressChanges = false;

  /**
   * Two form caches, one per kind of declaration: getActiveFormSet returns readOnlyFormSet when
   * isMainFormType() is true and normalFormSet otherwise. setFormList replaces both, rebuildForms
   * and resetForms only empty them, and ensureFormCache fills just the slot that is active.
   */
  private FormCache normalFormSet, readOnlyFormSet;

  /**
   * The form last opened by openForm. It is cleared by closeDocument and the reset paths, and
   * disposed by rebuildForms, resetForms and dispose.
   */
  private DocumentHandle currentForm;

  /**
   * Loaded lazily by getFormList and replaced only through setFormList, which disposes the
   * previous list.
   */
  FormList formList;

  /**
   * Navigator over the assistant steps, built by createFormTree from the chapter loader. Several
   * methods (gotoNextStep, closeDocument's GUI branch, showDialog) use it without a null check, so
   * it must have been created before they run.
   */
  private DialogNavigator formTree;

  /**
   * Assigned by setAssistentStep, which also switches to the assistant panel. It is cleared on
   * close, reset and dispose.
   */
  AssistantNode assistentStep;

  /**
   * Source of the tax data when no declaration is set. getTaxData, getStartLocation and
   * getActiveEntries all look at the declaration first and at this storage only when the
   * declaration is null.
   */
  private WritableDataSource dataStorage;

  /**
   * Takes precedence over dataStorage in every getter that chooses between the two. setDeclaration
   * also resets mode to -1.
   */
  private TaxDeclaration declaration;


  /**
   * Created by createMenuBar and disposed in dispose together with the menu bar it built.
   */
  private MainMenuFactory menuBuilder;

  private JMenuBar menuBar;

  /**
   * Builder of the forms tree; refreshToolBar asks it to rebuild, and detachForms and dispose
   * dispose it.
   */
  private TreeViewManager toolBarBuilder = null;

  private FormsTree toolBar = null;

  /**
   * The forms menu whose items refreshMenu replaces. While it is null, refreshMenu does nothing.
   */
  private JMenu formMenu = null;

  /**
   * Builder of the assistant tree panel; passed to the static refreshTreeBar together with the
   * panel it built.
   */
  private TreeManager treeBuilder = null;

  private FormTree treePanel = null;

  /**
   * The assistant menu rebuilt by refreshAssistentMenu and refreshed by refreshAssistentBar.
   */
  private JMenu assistentMenu = null;

  /**
   * Guarded by the synchronized isBusy/setBusy. While it is true, showProgressDialog shows
   * nothing. rebuildForms writes it directly before setting it through setBusy.
   */
  private boolean busy = false;


  /**
   * Hosts the editors; showPanel switches it and commitFocusedEdit works on the field that has
   * focus inside it. Much of the code calls getCurrentEditor() on it without a null check.
   */
  private EditorSwitcher documentPanel = null;

  private ToolBarPanel toolbarManager = null;


  /**
   * Mirrored into AppState by setClosing. Setting it to true cancels the timer and stops the
   * update queue.
   */
  private boolean closing = false;

  /**
   * A mix of Components and Actions. updateComponentsEnabled enables all of them while the
   * document panel has a current editor and disables them otherwise.
   */
  private List<? extends Object> enabledComponents = null;

  /**
   * 1000 * 300 ms = 300,000 ms, that is five minutes before the first automatic dirty check.
   */
  private static int initialDelay = 1000 * 300;

  /**
   * Also 300,000 ms: after the first run, the timer repeats the check every five minutes at a
   * fixed rate.
   */
  private static int period = 1000 * 300;

  private Timer timer = null;

  /**
   * Switch for automatic saving. isDirtyCheckEnabled returns false while it is off, and showDialog
   * turns it off for as long as a dialog is open.
   */
  private boolean checkDirty = true;

  /**
   * Persisted under "main_page_tree_at_left" by the preference methods; only toggleTreePosition
   * changes it at runtime.
   */
  private boolean mainPageTreeAtLeft = false;

  private boolean suppressed = false;


  private ToolWindow actionsPanelBuilder;

  /**
   * Enabled and disabled by setUpdatesEnabled, stopped by setClosing and disposed by dispose. The
   * menu tree updater consumes it.
   */
  private UpdateQueue updateQueue = null;

  /**
   * Started by startPreloadThread and shut down in dispose.
   */
  private MenuTreeUpdater menuTreeUpdater;

  /**
   * Kept together with declarationTypeNumber by setDeclarationType. resetForms sets it back to
   * type_UNDEFINED.
   */
  private SteType declarationType = SteType.type_UNDEFINED;

  /**
   * Starts at 1. setDeclarationType rebuilds the view only when this number changes, so resetForms
   * sets it to -1 to make the next setDeclarationType with any real number refresh.
   */
  private int declarationTypeNumber = 1;

  /**
   * Derived by setDeclarationType from SteType.isJointType. isMainFormType overrides it with true
   * in UJ mode.
   */
  private boolean mainFormType = false;

  /**
   * One value object kept for the whole life of the module. updateTaxPayable refills it after each
   * open or reset rather than replacing it, so holders of the reference see the new value.
   */
  private FractionValue taxPayable;

  private boolean formsEditable = true;

  private boolean active = true;

  private Action[] actions = null;

  /**
   * Disposed in dispose when they implement Disposable, then dropped.
   */
  private ModuleAction[] panels = null;

  /**
   * Created lazily by getDocumentLoader for the forms directory that matches the data's
   * unterjaehrig flag. setDeclarationType clears it when the type number changes, so the next use
   * creates it again.
   */
  private PreloadManager documentLoader = null;

  /**
   * Maps a document name to the list of controls read from that document. getDocumentItems fills
   * it and clearFormCache empties it after a preload run.
   */
  private PreloadCache preloadCache = null;

  private BrandingConfig branding = null;

  /**
   * Set by setPendingFormName and read by isPendingFormTable to find the table that is waiting to
   * be updated.
   */
  private String pendingFormName = null;

  /**
   * Set only while showDialog has an assistant dialog open, so showAssistantStep, refreshAll and
   * closeAssistentDialog can reach that dialog. It is null again once open() returns.
   */
  private AssistantDialog assistantDialog = null;

  /**
   * Holds the open forms dialog. showFormsDialog saves the previous value and restores it
   * afterwards, so nested dialogs hand the field back to the outer one.
   */
  private FormsDialog formsDialog = null;

  /**
   * Handled the same way by showDirectoryDialog: the previous dialog is restored once the new one
   * is done.
   */
  private AssistantDialog2 tableDialog = null;

  /**
   * While set, addEntry, setSelectedEntry and refreshAssistentBar do nothing. refreshAll then
   * forwards its update flag to the open assistant dialog, and navigateTo ignores stammdaten tags.
   */
  private boolean guiLocked = false;

  private boolean transferring = false;

  private boolean bulkLocked = false;

  private RemarksManager remarksManager;

  /**
   * Forms collected by collectMainForms in start-page or alternative dialog mode. findMainForm
   * searches them and the stammdaten dialog shows them.
   */
  private FormItem[] mainForms;

  /**
   * Makes scheduleStartupMessages act at most once per instance.
   */
  private boolean startupMessagesScheduled = false;

  /**
   * Filled by loadTaxCalcComponent. It is non-null only when taxCalcAvailable is TRUE.
   */
  private ITaxCalcComponent taxCalcComponent = null;

  /**
   * Three states: null when no load was tried, FALSE when a load was tried and failed, TRUE when a
   * component was obtained. hasTaxCalcComponent is true only for TRUE, so a failed load is tried
   * again on the next switch to calculator mode.
   */
  private Boolean taxCalcAvailable = null;
  private StatusBarContainer detailsPane = null;


  /**
   * Builds the module without any data: form list, step tree, storage and declaration stay null
   * until the open paths fill them. Preferences, the auto-save timer and directory logging run
   * only when a configuration exists.
   */
  public MainModule(final InstanceContext context)
  {
    this.context = context;
    // -1 stands for no view, so the first setMode call to any mode passes its unchanged-mode
    // check.
    mode = -1;

    // The preload cache keeps a reference back to this module.
    preloadCache = new PreloadCache(this);
    formList = null;
    formTree = null;
    dataStorage = null;
    declaration = null;

    taxPayable = new FractionValue("TaxPayable");

    remarksManager = null;

    // The timer is created even at design time but is scheduled only at runtime. setClosing and
    // dispose cancel it.
    timer = new Timer();
    updateQueue = new UpdateQueue();

    // At design time AppConfig.getInstance() is null, so everything that reads the configuration
    // is skipped.
    if (!isDesignTime()) {
      loadPreferences();

      // Fixed-rate scheduling on the timer's own thread. checkForChanges only starts a save thread
      // when the data is dirty, so each tick returns quickly.
      timer.scheduleAtFixedRate(new TimerTask()
      {
        public void run()
        {
          checkForChanges();
        }
      }, initialDelay, period);
    }

    // Logging only: getCanonicalPath can throw an IOException, and any failure is logged as a
    // warning without stopping construction.
    try {
      if (!AppConfig.isUninitialized()) {
        logger.info("rootDir:                '"
            + new File(AppConfig.getInstance().getRootDir())
              .getCanonicalPath() + "' ("
            + AppConfig.getInstance().getRootDir()
            + ")");
        logger.info("module forms (vj):      '"
            + new File(AppConfig.getInstance().getModuleFormsDir(false))
              .getCanonicalPath() + "' ("
            + AppConfig.getInstance().getModuleFormsDir(false) + ")");
        // The UJ forms directory is resolved only when UJ is supported. Otherwise the log line
        // says so instead of showing a path.
        logger.info("module forms (uj):      "
            + (AppConfig.getInstance().isUjSupported() ? "'"
              + new File(AppConfig.getInstance().getModuleFormsDir(true))
                .getCanonicalPath() + "' ("
              + AppConfig.getInstance().getModuleFormsDir(true) + ")" : "not suppported"));
        logger.info("common forms:           '"
            + new File(AppConfig.getInstance().getCommonFormsDir())
              .getCanonicalPath() + "' ("
            + AppConfig.getInstance().getCommonFormsDir() + ")");
      }
    } catch (Throwable ex) {
      logger.log(Level.WARNING, "unexpected", ex);
    }
  }

  /**
   * instanceof is false for null, so this is false while no storage is set.
   */
  public boolean isMultiDocumentStorage()
  {
    return dataStorage instanceof MultiDocumentStorage;
  }

  /**
   * Returns null and logs a warning with a stack trace when the storage is missing or of another
   * kind, so callers must check the result.
   */
  public MultiDocumentStorage getFileStorage()
  {
    if (dataStorage instanceof MultiDocumentStorage) {
      return (MultiDocumentStorage) dataStorage;
    } else {
      logger.log(Level.WARNING, "Unexpected.", new Exception(
          "Wrong data storage type."));
      return null;
    }
  }

  public void setDataStorage(WritableDataSource dataStorage)
  {
    this.dataStorage = dataStorage;
  }

  /**
   * Same contract as getFileStorage, for a DataStorageFiles storage.
   */
  public DataStorageFiles getDatabaseStorage()
  {
    if (dataStorage instanceof DataStorageFiles) {
      return (DataStorageFiles) dataStorage;
    } else {
      logger.log(Level.WARNING, "Unexpected.", new Exception(
          "Wrong data storage type."));
      return null;
    }
  }

  /**
   * Each call creates and starts a new updater on the shared update queue, and the field keeps
   * only the last one for dispose.
   */
  public void startPreloadThread()
  {
    menuTreeUpdater = new MenuTreeUpdater(this, updateQueue);
    menuTreeUpdater.start();
  }

  public TaxDeclaration getDeclaration()
  {
    return declaration;
  }

  /**
   * Mode is reset to -1 so that the next setMode shows its view even when it asks for the mode
   * that was active before.
   */
  public void setDeclaration(TaxDeclaration declaration)
  {
    this.declaration = declaration;
    mode = -1;
  }

  /**
   * The declaration's document when a declaration is set, else the storage's current document,
   * else null. Many callers use the result without a null check and so need one of the two to be
   * present.
   */
  public AbstractTaxData getTaxData()
  {
    if (getDeclaration() != null) { return getDeclaration().getDocument(); }
    if (dataStorage != null) { return dataStorage.getDocument(); }

    return null;
  }

  /**
   * Returns the saved tab location (form id, index and page). It is chosen by the same
   * declaration-first rule as getTaxData.
   */
  public TabState getStartLocation()
  {
    if (getDeclaration() != null) { return getDeclaration().getSettings(); }
    if (dataStorage != null) { return dataStorage.getProperties(); }

    return null;
  }

  /**
   * The entry list that the step tree is applied to on open; it comes from whichever source
   * getTaxData uses.
   */
  private EntryList getActiveEntries()
  {
    if (getDeclaration() != null) { return getDeclaration().getProperties(); }
    if (dataStorage != null) { return dataStorage.getSettings(); }

    return null;
  }

  /**
   * Ignored while the GUI is locked. Otherwise it needs a declaration or a storage, because
   * getActiveEntries returns null without one.
   */
  public void addEntry(final AssistantNode node)
  {
    if (!isGuiLocked()) {
      getActiveEntries().addEntry(node);
    }
  }

  public void setSelectedEntry(final int index)
  {
    if (!isGuiLocked()) {
      getActiveEntries().setSelectedIndex(index);
    }
  }

  /**
   * Uses the current main-form flag and type, and does not keep existing data.
   */
  public boolean createDefaultDeclaration()
  {
    return createDeclaration(isMainFormType(), getDeclarationType(), false);
  }

  /**
   * With a storage the storage creates the new document, and keepData is used only on that path.
   * Otherwise a fresh TaxDeclaration replaces the field; any exception is logged with the module
   * name and type and reported as false.
   */
  public boolean createDeclaration(
      final boolean mainType,
      final SteType steType,
      final boolean keepData)
  {
    if (dataStorage != null) {
      return dataStorage.createNew(mainType, steType, keepData);
    } else {
      try {
        declaration = TaxDeclaration.create(getContext(), mainType, steType);
        return true;
      } catch (Exception ex) {
        logger.log(Level.SEVERE, "Unable to create new declaration for module: "
            + AppConfig.getInstance().getModuleName() + ", STE type: "
            + getDeclarationType() + ", ste type number: "
            + getDeclarationTypeNumber(), ex);
        return false;
      }
    }
  }

  /**
   * A multi-document storage can save only when it has dirty entries. Every other case, including
   * no storage, reports true.
   */
  public boolean canSaveData()
  {
    if (dataStorage != null && dataStorage instanceof MultiDocumentStorage) {
      return ((MultiDocumentStorage) dataStorage).hasDirty();
    } else {
      return true;
    }
  }

  public int getSelectedIndex()
  {
    // The multi-document storage keeps the selected declaration as its last selection.
    if (dataStorage instanceof MultiDocumentStorage) { return ((MultiDocumentStorage) dataStorage).getCount(); }
    // -1 when the storage is not a multi-document one, including when there is no storage.
    return -1;
  }

  /**
   * The storage's view count, or -1 without a storage.
   */
  public int getDocumentCount()
  {
    if (dataStorage != null) { return dataStorage.getViewCount(); }
    return -1;
  }

  public boolean isAssistentMode()
  {
    return getMode() == 1;
  }

  public boolean isFormMode()
  {
    return getMode() == 2;
  }

  public boolean isCalculatorMode()
  {
    return getMode() == 6;
  }

  public byte getMode()
  {
    return mode;
  }

  public void setMode(final byte b)
  {
    setMode(b, false);
  }

  /**
   * Does nothing in bulk mode. A repeated request for the current mode is skipped unless
   * forceRefresh is set. The new mode is stored before any view work, so calls made during the
   * switch already see it.
   */
  public void setMode(final byte newMode, final boolean forceRefresh)
  {
    if (AppConfig.getInstance().isBulkMode()) { return; }

    if (this.mode == newMode && !forceRefresh) { return; }
    this.mode = newMode;

    // The editing in progress is stopped (its text committed).
    if (documentPanel != null && documentPanel.getCurrentEditor() != null) {
      // Commits the focused field's pending text before its panel is replaced.
      releaseFocus();
    }

    // Assistant view: the progress dialog is shown now, unless the module is busy, and the rest of
    // the switch is queued on the event thread.
    if (isAssistentMode()) {
      showProgressDialog();
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          // A forced refresh keeps the current page and skips the jump to the main page.
          if (!forceRefresh)
            showMainPage();
          showCorrespondingForm();
          // The assistant view shows the current step again (leaving the view released it), or
          // the first step when there is none yet.
          if (getFormTree().getCurrent() != null) {
            getFormTree().setCurrent(getFormTree().getCurrent());
          } else {
            gotoNextStep();
          }
        }
      });
    } else if (isFormMode()) {
      // Form view: the form panel and main toolbar are shown first, then the view decides which
      // page to open.
      showFormPanel();
      // With no form open, the start page is shown for a forced refresh or when the configuration
      // always asks for it. Otherwise the saved location is reopened, or the first visible form is
      // shown.
      if (currentForm == null) {
        if (forceRefresh) {
          showStartPage();
        } else if (AppConfig.getInstance().isStartPageAlways()) {
          showStartPage();
        } else {
          // The saved location is used only in the full GUI and when the start location actually
          // holds one; getStartLocation must not be null here.
          if (AppConfig.getInstance().isFullGui()
              && getStartLocation().hasLocation())
            openCurrentForm();
          else
            showFirstPage();
          showWelcomeIfNeeded();
        }

        // The splash screen is closed once the first form or start page has been chosen.
        AppRuntime.closeSplash();
      } else {
        // The form view closed its page as it was left (SidePanel.deactivate): the current form is
        // shown again ("document").
        SwingUtilities.invokeLater(new MainModuleDocumentChangeTask(this));
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            showCorrespondingForm();
          }
        });
      }
    } else if (isCalculatorMode()) {
      // The calculator component is loaded only while none is available. After a failed load
      // hasTaxCalcComponent stays false, so every later switch to the calculator tries again and
      // rebuilds the menu bar and factor mapping.
      if (!getContext().getMainModule().hasTaxCalcComponent()) {
        getContext().getMainModule().loadTaxCalcComponent();
        getContext().getMainFrame().initMenuBar();
        getTaxData().initFactorMapping();
      }
      showCalculatorPanel();
    }
  }

  /**
   * When start-page mode is off or the start is silent, the selection is cleared and the home form
   * is opened at page 0. Otherwise the first page is shown and the navigator reloads its current
   * page on a later event-thread turn.
   */
  private void showStartPage()
  {
    if (!AppConfig.getInstance().isStartPageMode() || AppConfig.getInstance().isSilentStart()) {
      getContext().getFormListHolder().getFormList().clearSelection();
      getContext().getNavigator().navigateToForm(getFormList().getHomeForm(), 0);
    } else {
      showFirstPage();
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if (logger.isLoggable(Level.FINE)) {
            logger.fine("Invoke StartPage since no multidocument.");
          }
          getContext().getNavigator().reloadCurrent();
        }
      });
    }
  }

  /**
   * The welcome page shows through the navigator's reload of its current page, queued on the event
   * thread. It is shown only when the data still has a welcome pending and the start is not
   * silent.
   */
  final void showWelcomeIfNeeded()
  {
    if (getTaxData().getNavigator().isWelcomePending()
        && !AppConfig.getInstance().isSilentStart())
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if (logger.isLoggable(Level.FINE)) {
            logger.fine("Show Welcome Page.");
          }
          getContext().getNavigator().reloadCurrent();
        }
      });
  }

  /**
   * Reopens the form and page saved in the start location, looked up by form code and index. When
   * no such form exists, the first visible form is shown.
   */
  private void openCurrentForm()
  {
    final TabState tabState = getStartLocation();
    final String formId = tabState.getFormId();
    final int index = tabState.getFormIndex();
    final byte tabMode = tabState.getPage();
    tabState.getPageNumbers();

    final FormItem formItem = formList.findFormByCode(formId, index);

    if (formItem != null) {
      // Mode is cleared before navigating, so a setMode call caused by the navigation is not
      // skipped as unchanged.
      mode = -1;
      getContext().getNavigator().navigateToForm(formItem, tabMode);
    } else {
      showFirstPage();
    }
  }

  public void showFirstPage()
  {
    getContext().getNavigator().navigateToForm(getFormList().getFirstVisibleItem(), 0);
  }

  /**
   * Listeners registered for "show_main_page" do the actual switch. The old and new values 0 and 1
   * only carry the event.
   */
  public void showMainPage()
  {
    firePropertyChange("show_main_page", 0, 1);
  }

  /**
   * Builds a new step tree for a type number: with dynamic forms and open data the number comes
   * from the data, otherwise the stored declaration type number is used.
   */
  public void createFormTree()
  {
    final ChapterListLoader loader = new ChapterListLoader(getContext());

    if (AppConfig.getInstance().isDynamicForms() && getTaxData() != null) {
      formTree = loader.loadChapters(getTaxData().getSteTypeNumber());
    } else {
      formTree = loader.loadChapters(getDeclarationTypeNumber());
    }
  }

  public DialogNavigator getFormTree()
  {
    return formTree;
  }

  /**
   * Creates the tree when missing. A tree that is not configured yet gets the assistants path that
   * matches the main-form flag.
   */
  public void ensureFormTree()
  {
    if (formTree == null) {
      createFormTree();
    }
    if (!formTree.isConfigured()) {
      formTree.changeRootPath(AppConfig.getInstance().getAssistentsPath(isMainFormType()));
    }
  }

  /**
   * Runs checkForChanges on a low-priority thread. checkForChanges itself starts another thread
   * for the save.
   */
  public void runInBackground()
  {
    final Thread task = new Thread()
    {
      public void run()
      {
        checkForChanges();
      }
    };
    task.setPriority(Thread.MIN_PRIORITY);
    task.start();
  }

  public synchronized boolean isBusy()
  {
    return busy;
  }

  public synchronized void setBusy(final boolean busy)
  {
    this.busy = busy;
  }

  /**
   * Blocks in showAndWait until the wait task is done, then disposes it. Nothing is shown while
   * busy is set.
   */
  public void showProgressDialog()
  {
    if (!isBusy()) {
      WaitForReadyTask task;
      task = new WaitForReadyTask(this);
      task.showAndWait();
      task.dispose();
      task = null;
    }
  }

  public AssistantNode getAssistentStep()
  {
    return assistentStep;
  }

  /**
   * The assistant panel is shown before the "assistent" event fires, so listeners find the panel
   * already in place.
   */
  public void setAssistentStep(final AssistantNode assistentStep)
  {
    this.assistentStep = assistentStep;
    showAssistentPanel();
    firePropertyChange("assistent", null, this.assistentStep);
  }

  public FormTree getTreePanel()
  {
    return treePanel;
  }

  public void setAssistentMenu(final JMenu assistentMenu)
  {
    this.assistentMenu = assistentMenu;
  }

  /**
   * Step moves are refused while the current editor cannot be closed (isFormsEditable false). A
   * null result means there is no previous step, and the current step stays.
   */
  public void gotoPreviousStep()
  {
    if (!isFormsEditable()) { return; }
    final AssistantNode step = formTree.previousStep();
    if (step != null) {
      getFormTree().setCurrent(step);
    }
  }

  /**
   * Same rule as gotoPreviousStep. This method is synchronized, so two threads cannot advance the
   * tree at once.
   */
  public synchronized void gotoNextStep()
  {
    if (!isFormsEditable()) { return; }
    final AssistantNode step = formTree.nextStep();
    if (step != null) {
      getFormTree().setCurrent(step);
    }
  }

  /**
   * Moves to the last step under the same editor rule; a null step leaves the position unchanged.
   */
  public void gotoLastStep()
  {
    if (!isFormsEditable()) { return; }
    final AssistantNode step = formTree.lastStep();
    if (step != null) {
      getFormTree().setCurrent(step);
    }
  }

  /**
   * Listeners for "show_corresponding_form" open the form that matches the current view.
   */
  public void showCorrespondingForm()
  {
    firePropertyChange("show_corresponding_form", 0, 1);
  }

  /**
   * Rebuilds the form list for the stored declaration type number.
   */
  public void loadFormList()
  {
    loadFormListForType(getDeclarationTypeNumber());
  }

  /**
   * Sets up the data model of the open declaration, if any: the declaration registers its
   * functions, processors and domain values with the instance's domain model manager, and the
   * instance's domain model becomes a value controller over the declaration's values (the root
   * container the form pages and the print pages bind their controls to).
   */
  public void initDataModel()
  {
    AbstractTaxData data = getTaxData();
    // Without open data there is no model to build, and the current domain model is kept.
    if (data == null) { return; }
    data.setUpDomainModel(getContext().getDomainModelRegistry());
    // The binding model starts with an empty list of value records.
    SheetController controller = new SheetController(getContext().getEventCollector(),
      new BindingModel(data, new ArrayList<ValueRecord>(), null));
    // Listeners are attached before the controller is published to the context, so it already
    // hears changes when others reach it.
    controller.attachListeners();
    getContext().setDomainModel(controller);
  }

  /**
   * Replaces the form list through setFormList, which also replaces both form caches.
   */
  public void loadFormListForType(final int type)
  {
    setFormList(ModuleFormHelper.createFormList(getContext(), type));
  }

  /**
   * Loads the list on first use, for the stored type number.
   */
  public FormList getFormList()
  {
    if (formList == null) {
      loadFormList();
    }
    return formList;
  }

  /**
   * Replaces the form list and everything tied to it. The old list is disposed and stripped of its
   * listeners, the new one is published to the context, both form caches are rebuilt (normal with
   * false, read-only with true), and the state handler is attached last.
   */
  public void setFormList(final FormList formList)
  {
    // Null is rejected, so formList is never cleared through this setter.
    if (formList == null) {
      throw new IllegalArgumentException(
          "setFormList() may not be called with null FormList");
    }
    if (this.formList != null) {
      this.formList.dispose();

      for (ChangeListener listener : this.formList.getChangeListeners())
        this.formList.removeChangeListener(listener);
    }

    this.formList = formList;

    getContext().getFormListHolder().setFormList(this.formList);

    if (normalFormSet != null) {
      normalFormSet.dispose();
      normalFormSet = null;
    }

    if (readOnlyFormSet != null) {
      readOnlyFormSet.dispose();
      readOnlyFormSet = null;
    }

    normalFormSet = new FormCache(getContext(), false);
    readOnlyFormSet = new FormCache(getContext(), true);

    this.formList.addChangeListener(new StateChangeHandler(this));
  }

  public FormsTree getToolBar()
  {
    return toolBar;
  }

  public void setFormMenu(final JMenu formMenu)
  {
    this.formMenu = formMenu;
  }

  public DocumentHandle getCurrentForm()
  {
    return currentForm;
  }

  /**
   * The form is looked up in the cache that getActiveFormSet picks for the current main-form flag.
   */
  public DocumentHandle getFormFor(final FormItem item)
  {
    return getActiveFormSet().getForm(item);
  }

  /**
   * Pairs a fresh copy of the current form with the selected list item; the copy is null when no
   * form is open.
   */
  public PrintRange getFormSnapshot()
  {
    return new PrintRange(getCurrentFormCopy(), getFormList().getSelected());
  }

  /**
   * Looks up a form with the same view name and title in the active cache, so the result is a
   * separate handle rather than currentForm itself.
   */
  private DocumentHandle getCurrentFormCopy()
  {
    if (currentForm != null) {
      return findForm(currentForm.getView().getName(), currentForm.getTitle(),
        null);
    }

    return null;
  }

  /**
   * All findForm overloads go to the active form cache; the shorter ones pass null for locale and
   * paper size.
   */
  public DocumentHandle findForm(
      final String s1,
      final String s2,
      final String s3)
  {
    return findForm(s1, s2, s3, null, null);
  }

  public DocumentHandle findForm(
      final String s1,
      final String s2,
      final String s3,
      final Locale locale)
  {
    return findForm(s1, s2, s3, locale, null);
  }

  public DocumentHandle findForm(
      final String s1,
      final String s2,
      final String s3,
      final Locale locale,
      final PaperSize paperSize)
  {
    return getActiveFormSet().getForm(s1, s2, s3, locale, paperSize);
  }

  public DocumentHandle findForm(
      final String s1,
      final String s2,
      final boolean z1,
      final Locale locale)
  {
    return getActiveFormSet().getForm(s1, s2, z1, locale);
  }

  /**
   * Pairs the active cache's visible form with the list's default form.
   */
  public PrintRange getDefaultFormSnapshot()
  {
    return new PrintRange(getDefaultForm(),
      getFormList().getDefaultForm());
  }

  private DocumentHandle getDefaultForm()
  {
    return getActiveFormSet().getVisibleForm();
  }

  /**
   * A read-only configuration makes everything uneditable. Without a storage, declarations count
   * as editable. With a storage, the storage's canWrite decides.
   */
  public boolean isEditable()
  {
    if (AppConfig.isReadOnly()) { return false; }
    if (dataStorage == null) { return true; }

    return dataStorage != null && dataStorage.canWrite();
  }

  /**
   * The save runs on a background thread rather than on the timer thread. saveData is synchronized,
   * so it cannot overlap with a save made by the user.
   */
  public void checkForChanges()
  {
    // Nothing is started while auto-save is off or nothing is dirty.
    if (!isDirtyCheckEnabled()) { return; }

    final Thread task = new Thread()
    {
      public void run()
      {
        saveData();
      }
    };
    task.setPriority(Thread.MIN_PRIORITY);
    task.start();
  }

  /**
   * True only when auto-save is on and isDirty reports changes.
   */
  public boolean isDirtyCheckEnabled()
  {
    if (checkDirty)
      return isDirty();
    else
      return false;
  }

  public void setDirtyCheck(boolean dirty)
  {
    checkDirty = dirty;
  }

  /**
   * Only for editable data: the save action is disabled, with a failed lookup logged, and then the
   * data is saved at once.
   */
  protected void disableSaveAction()
  {
    if (isEditable()) {
      try {
        getActionManager().getAction("save").setEnabled(false);
      } catch (Exception ex) {
        logger.log(Level.WARNING, "Unexpected.", ex);
      }
      saveData();
    }
  }

  /**
   * Only for editable data; a failed action lookup is logged and ignored.
   */
  protected void enableSaveAction()
  {
    if (isEditable()) {
      try {
        getActionManager().getAction("save").setEnabled(true);
      } catch (Exception ex) {
        logger.log(Level.WARNING, "Unexpected.", ex);
      }
    }
  }

  /**
   * A null item is ignored. In bulk mode the form is only fetched from the cache; in the GUI the
   * form panel is shown and the print actions follow the item.
   */
  public void openForm(final FormItem formItem)
  {
    if (formItem != null) {
      currentForm = getActiveFormSet().getForm(formItem);
      if (currentForm != null && !AppConfig.getInstance().isBulkMode()) {
        showPanel("editor_vector_form_panel");
        // Only simple items can be printed on their own. Printing on the original also needs the
        // item to be enabled.
        final boolean printable = formItem.isSimpleItem();
        getActionManager().getAction(
          "printCurrentForm").setEnabled(printable);
        getActionManager().getAction(
          "printFormOnOriginal")
          .setEnabled(formItem.isEnabled() && printable);
        // Listeners for "document" receive the form just opened as the new value.
        firePropertyChange("document", null, currentForm);
      }
    }
  }

  /**
   * Sets up freshly created tax data, then shows it in the assistant view on its first step
   * (update true) or in the form view. getTaxData must not be null. The order matters: the type
   * comes before the view, the forms are loaded before defaults and modules, and the data model
   * comes before the checker, attachments and payable value.
   */
  public void newDeclaration(boolean update)
  {
    AbstractTaxData data = getTaxData();
    // The progress dialog blocks until it is done, before any setup starts.
    if (update) showProgressDialog();

    data.setBranding(getBranding());
    // setDeclarationType rebuilds the whole view when the type number differs from the stored one.
    setDeclarationType(data.getSteType(), data.getSteTypeNumber());

    // With dynamic forms the view is rebuilt. Otherwise only the navigator is pointed at the type
    // and a new tree updater connects the data to the form tree.
    if (AppConfig.getInstance().isDynamicForms()) {
      refreshView();
    } else {
      refreshNavigator();
      data.setTreeUpdater(new FormTreeUpdater());
    }

    // The old form is dropped before the forms are loaded for the new data.
    currentForm = null;
    data.resetCalculation();
    // A new declaration always loads with full preload (preloadAll true).
    loadFormData(true);
    data.applyDefaults();
    // Dynamic forms detach modules that have no visible form entry. Static forms let the helper
    // set up the modules instead.
    if (AppConfig.getInstance().isDynamicForms()) {
      removeOrphanModules();
    } else {
      ModuleFormHelper.initializeModules(data);
    }
    // The data model is built after the modules are settled, so its bindings cover the final set
    // of modules.
    initDataModel();
    if (data.needsMigration())
      data.migrate();
    // false is passed on to the tax checker's setResult.
    connectTaxChecker(false);
    connectAttachments();

    // Restores visited marks from the start location, then applies the step tree to the active
    // entries.
    getFormList().visitAll(getStartLocation());
    getFormTree().applyTo(getActiveEntries());
    updateTaxPayable();
    if (AppConfig.getInstance().isRemarksEnabled()) {
      getRemarksManager().bindForm(data);
    }
    // Ends the loading state and enables the update queue.
    setUpdatesEnabled(true);
    buildActions();
    // In designer mode the remark flags are copied onto the form list items.
    if (AppConfig.getInstance().isDesignerMode()) transferRemarks();

    // Main forms are collected only in the two modes that show them through the stammdaten dialog.
    if (AppConfig.getInstance().isStartPageMode() || AppConfig.getInstance().isAlternativeDialogMode())
      mainForms = collectMainForms();

    firePropertyChange("new_tax_declaration", null, null);
    setMenuEnabled(true);
    // The Formulaires menu follows the declaration's forms as the forms tree does.
    refreshMenu();

    // The new declaration is shown once it is set up: with the assistant chosen (update) in the
    // assistant view on its first step, else in the form view. The mode is reset so that setMode
    // reshows the view even when the mode was already set.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        mode = -1;
        setMode(update ? (byte) 1 : (byte) 2, false);
        if (update) gotoNextStep();
      }
    });

    // Queued after the view switch, so the startup messages, notice and status dialog appear once
    // the view is shown.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        checkStartupMessages();

        AppRuntime.closeSplash();

        maybeShowNotice();
        maybeUpdate();
      }
    });

    // Outside bulk and start-page mode the guarded startup scheduling is also queued; the
    // scheduled-messages flag lets it act only once per instance.
    if (!AppConfig.getInstance().isBulkMode() && !AppConfig.getInstance().isStartPageMode())
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          scheduleStartupMessages();
        }
      });

    // Marks the data dirty and saves it, so the new declaration is written at once.
    saveAndRefresh();
  }

  /**
   * Web start shows the usage help; other installs show the shortcut help.
   */
  protected void showHelpDialog()
  {
    if (AppConfig.getInstance().isWebStart()) {
      new UsageHelpDialog(getContext(), true).open();
    } else {
      new ShortcutHelpDialog(getContext(), true).open();
    }
  }

  /**
   * Sets up the already loaded data again after its type changed, without switching the view.
   * Silent mode is turned on here and stays on afterwards.
   */
  public void resetDeclaration()
  {
    AppConfig.getInstance().setSilentMode(true);
    AbstractTaxData data = getTaxData();

    data.setBranding(getBranding());
    setDeclarationType(data.getSteType(), data.getSteTypeNumber());

    // With dynamic forms the data first works out its type, then the form caches, current form,
    // step tree, bars and form list are all rebuilt for it.
    if (AppConfig.getInstance().isDynamicForms()) {
      ((TaxCheckable) data).check(false, true, false);

      if (normalFormSet != null) normalFormSet.reset();
      if (readOnlyFormSet != null) readOnlyFormSet.reset();
      if (currentForm != null) {
        currentForm.dispose();
        currentForm = null;
      }

      assistentStep = null;

      refreshNavigator();
      createFormTree();
      ensureFormTree();

      // refreshAll(true) rebuilds the tree bar and the assistant menu for the new step tree.
      refreshAll(true);

      loadFormList();
      refreshToolBar(true);

      if (getTaxData() != null) {
        // The type change is now handled, so the flag is cleared.
        getTaxData().setSteTypeChanged(false);
      }
    } else {
      refreshNavigator();
      data.setTreeUpdater(new FormTreeUpdater());
    }

    currentForm = null;
    data.resetCalculation();
    // Like a new declaration, reset loads with full preload.
    loadFormData(true);
    data.applyDefaults();
    if (AppConfig.getInstance().isDynamicForms()) {
      removeOrphanModules();
    } else {
      ModuleFormHelper.initializeModules(data);
    }
    initDataModel();
    if (data.needsMigration()) {
      data.migrate();
    }

    // Unlike the open paths, reset passes true to the tax checker.
    connectTaxChecker(true);
    connectAttachments();
    getFormList().visitAll(getStartLocation());

    // The step tree may be missing on the static-forms path, so it is checked here.
    if (getFormTree() != null) {
      getFormTree().applyTo(getActiveEntries());
    }
    updateTaxPayable();
    setUpdatesEnabled(true);

    if (AppConfig.getInstance().isStartPageMode() || AppConfig.getInstance().isAlternativeDialogMode())
      mainForms = collectMainForms();

    // Unlike newDeclaration, this does not rebuild actions or menus and does not switch modes;
    // only the event tells the views.
    firePropertyChange("new_tax_declaration", null, null);
  }

  /**
   * Sets up data just read from storage. Nothing happens without data. beginOpen is matched by
   * finishOpen further down, and the loading state set here lasts until setUpdatesEnabled(true).
   */
  public void openDeclaration()
  {
    AbstractTaxData data = getTaxData();
    if (data != null) {
      final long startTime = System.currentTimeMillis();
      data.setBranding(getBranding());

      data.beginOpen();
      AppState.setLoading(true);

      // The tree updater is connected before check() runs, so a type change found there already
      // reaches the form tree.
      data.setTreeUpdater(new FormTreeUpdater());

      // TaxCheckable data works out its own type in check(). The view is rebuilt only if
      // that changed the type. Other data sets the type explicitly.
      if (data instanceof TaxCheckable) {
        ((TaxCheckable) data).check(false, true, false);
        if (data.isSteTypeChanged()) {
          refreshView();
        }
      } else {
        setDeclarationType(data.getSteType(), data.getSteTypeNumber());
        refreshNavigator();
      }

      data.resetCalculation();
      // false: full preload is used only when the configured language differs from the data's
      // language, unless the configuration forces it either way.
      loadFormData(false);
      data.applyDefaults();

      if (AppConfig.getInstance().isDynamicForms()) {
        removeOrphanModules();
      } else {
        ModuleFormHelper.initializeModules(data);
      }
      initDataModel();
      connectTaxChecker(false);
      connectAttachments();

      // Covers branding through the tax checker and attachments; list visiting and the payable
      // update come after the measurement.
      final long elapsed = System.currentTimeMillis() - startTime;
      logger.info("Initialization time: "
          + BasicTools.formatThousandths(elapsed) + " seconds");
      getFormList().visitAll(getStartLocation());
      getFormTree().applyTo(getActiveEntries());

      data.finishOpen();
      updateTaxPayable();

      if (AppConfig.getInstance().isRemarksEnabled()) {
        getRemarksManager().bindForm(data);
      }

      setUpdatesEnabled(true);
      buildActions();

      // In tax-manager mode the manager's document properties are read back into the data without
      // the first-load flag.
      refreshDocumentProperties();
      // Designer mode also copies remark flags and gathers the values of the cached forms into the
      // data.
      if (AppConfig.getInstance().isDesignerMode()) {
        transferRemarks();
        collectFormValues();
      }

      if (AppConfig.getInstance().isStartPageMode() || AppConfig.getInstance().isAlternativeDialogMode())
        mainForms = collectMainForms();

      firePropertyChange("open_tax_declaration", null, null);
      setMenuEnabled(true);
      // The Formulaires menu follows the forms left out with the declaration, as the forms tree does.
      refreshMenu();

      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          AppRuntime.closeSplash();
          checkStartupMessages();

          maybeShowNotice();
          maybeUpdate();
        }
      });

      // Web start also offers an import, queued after the startup messages.
      if (AppConfig.getInstance().isWebStart()) {
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            offerImport();
          }
        });
      }
    }
  }

  /**
   * Like openDeclaration but silent: TaxCheckable data always gets its caches, step tree, bars and
   * form list rebuilt. It passes true to the tax checker and does no timing, actions, menus or
   * startup messages. Silent mode stays on afterwards.
   */
  public void reopenDeclaration()
  {
    AppConfig.getInstance().setSilentMode(true);

    AbstractTaxData data = getTaxData();
    if (data != null) {
      data.setBranding(getBranding());
      data.beginOpen();
      AppState.setLoading(true);

      data.setTreeUpdater(new FormTreeUpdater());
      if (data instanceof TaxCheckable) {
        ((TaxCheckable) data).check(false, true, false);

        if (normalFormSet != null)
          normalFormSet.reset();
        if (readOnlyFormSet != null)
          readOnlyFormSet.reset();
        if (currentForm != null) {
          currentForm.dispose();
          currentForm = null;
        }

        assistentStep = null;

        refreshNavigator();
        createFormTree();
        ensureFormTree();

        refreshAll(true);

        loadFormList();
        refreshToolBar(true);

        if (getTaxData() != null) {
          getTaxData().setSteTypeChanged(false);
        }
      } else {
        setDeclarationType(data.getSteType(), data.getSteTypeNumber());
        refreshNavigator();
      }
      data.resetCalculation();
      loadFormData(false);
      data.applyDefaults();

      if (AppConfig.getInstance().isDynamicForms()) {
        removeOrphanModules();
      } else {
        ModuleFormHelper.initializeModules(data);
      }
      initDataModel();
      connectTaxChecker(true);
      connectAttachments();

      getFormList().visitAll(getStartLocation());
      if (getFormTree() != null) getFormTree().applyTo(getActiveEntries());

      data.finishOpen();
      updateTaxPayable();

      setUpdatesEnabled(true);
      firePropertyChange("open_tax_declaration", null, null);
    }
  }

  /**
   * Stores the selected form and its index in the start location. Any failure, such as no start
   * location, is swallowed so saving can go on.
   */
  public void saveFormData()
  {
    try {
      getStartLocation().store(getFormList().getSelected(),
          getFormList().getSelectedIndex());
    } catch (Exception ex) {
    }
  }

  /**
   * In the GUI the data is saved first, the editor is deactivated, the data is disposed, and the
   * lists, trees and status panels are cleared. The bulk branch skips the save and the GUI work.
   * Both end by dropping the declaration and telling the context.
   */
  public void closeDocument()
  {
    if (!AppConfig.getInstance().isBulkMode()) {
      if (remarksManager != null) {
        remarksManager.reset();
      }

      // Saves before anything is disposed, so pending changes are written.
      saveData();

      AbstractTaxData data = getTaxData();

      // The current editor is deactivated before its data is disposed.
      if (documentPanel != null && documentPanel.getCurrentEditor() != null) {
        documentPanel.getCurrentEditor().deactivate();
      }

      if (data != null) {
        data.dispose();

        if (dataStorage instanceof DataStorageDb) {
          ((DataStorageDb) dataStorage).closeConnection();
          // The storage drops the disposed declaration, so the next open loads it again.
          ((DataStorageDb) dataStorage).refresh();
        }
      }
      if (formList != null) {
        formList.clearSelection();
        formList.clearSelection();
      }

      // The GUI branch expects the step tree, tool bar and tree panel to have been created, since
      // they are used here without null checks.
      formTree.clearCurrent();
      formTree.resetAll();

      toolBar.clearSelection();
      treePanel.clearSelection();

      // Attachments manager and tax checker are cleared only when they are enabled; the status bar
      // is cleared in the full GUI.
      if (AppConfig.getInstance().isFullGui()) {
        if (AppConfig.getInstance().isAttachmentsEnabled()
            && AppConfig.getInstance().isAttachmentsManagerVisible())
          getContext()
            .getAttachmentsManager()
            .onEmpty();
        if (AppConfig.getInstance().isTaxCheckerEnabled())
          getContext().getTaxChecker().clearResult();

        getContext().getStatusBarPanel().clearMessage();
        getContext().getStatusBarPanel().clearProgress();
      }

      currentForm = null;
      assistentStep = null;
      // -1 makes the next setMode show its view even for the previous mode.
      mode = -1;

      clearNavigator();

      // Cached formatters are dropped with the document they served.
      FormatterCache.getInstance().clear();
    } else {
      AbstractTaxData data = getTaxData();

      if (data != null) {
        data.dispose();
      }

      if (formList != null) {
        formList.clearSelection();
        formList.clearSelection();
      }

      if (formTree != null) {
        formTree.clearCurrent();
        formTree.resetAll();
      }

      currentForm = null;
      assistentStep = null;
      mode = -1;

      clearNavigator();

      FormatterCache.getInstance().clear();
    }

    if (declaration != null) {
      declaration.dispose();
      declaration = null;
    }

    getContext().processTaxDeclarationClose();

    // In local mode every form is also detached from the application event bus and the tool bar
    // builder is disposed.
    if (AppConfig.getInstance().isLocalMode()) detachForms();
  }

  private void detachForms()
  {
    if (formList != null) {
      for (int i = 0; i < formList.getFormCount(); i++) {
        formList.getFormAt(i).detach(getContext().getApplicationEventBus());
      }
    }

    if (toolBarBuilder != null) toolBarBuilder.dispose();
  }

  private void clearNavigator()
  {
    getContext().getNavigator().clearHistory();
    getContext().getNavigator().reset();
  }

  /**
   * Enables or disables the document actions as a group. Save follows only while the data is
   * editable. Disabling also turns off the stammdaten and administration actions, which enabling
   * leaves as they are.
   */
  private void setMenuEnabled(boolean enabled)
  {
    getActionManager().getAction("closeDocument")
      .setEnabled(enabled);
    if (isEditable()) {
      getActionManager().getAction("save").setEnabled(enabled);
    }
    getActionManager().getAction("saveAs").setEnabled(enabled);

    getActionManager().getAction("openPageSetup")
      .setEnabled(enabled);
    getActionManager().getAction("printAllForms")
      .setEnabled(enabled);
    getActionManager().getAction("printOriginals")
      .setEnabled(enabled);
    getActionManager().getAction(
      "printOriginalsDuplexA3").setEnabled(enabled);
    getActionManager().getAction(
      "configureDuplexPrinter").setEnabled(enabled);
    getActionManager().getAction(
      "setupPrinterForOriginals")
      .setEnabled(enabled);

    if (!enabled) {
      getActionManager().getAction("showStammdaten")
        .setEnabled(false);
      getActionManager().getAction("showAdministration")
        .setEnabled(false);
    }
  }

  /**
   * Synchronized, so the timer's save thread and a user save run one after the other. The window
   * title is rebuilt first. Any exception is logged and reported as false. The progress-task path
   * reports true without taking a result from the task.
   */
  public synchronized boolean saveData()
  {
    try {
      if (getContext().getMainFrame() != null) {
        getContext().getMainFrame().setTitle(buildTitle());
      }

      // Stores with more than 30 declarations are saved through a progress task. Smaller ones are
      // saved directly on the calling thread.
      if (dataStorage != null && dataStorage.count() > 30) {
        SaveDocumentTask task;
        task = new SaveDocumentTask(this);
        task.showAndWait();

        task.dispose();
        task = null;
        return true;
      } else {
        return saveInternal();
      }
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Unable to save data!", ex);
      return false;
    }
  }

  /**
   * Forces the dirty flag so saveInternal writes even when nothing changed; without data it
   * returns false.
   */
  public boolean saveAndRefresh()
  {
    if (getTaxData() != null) {
      getTaxData().setDirty(true);
      return saveData();
    }
    return false;
  }

  /**
   * The focused editor is committed before any checks, so that its pending text counts toward
   * isDirty. Read-only or clean data reports success without writing. The editor is Swing's: a
   * save on a thread of its own (Ctrl+S's, the timer's) has it committed on the event thread, and
   * its text counts toward the next save (Ctrl+S and closing commit it on the event thread first).
   */
  boolean saveInternal()
  {
    if (SwingUtilities.isEventDispatchThread())
      commitFocusedEdit();
    else
      SwingUtilities.invokeLater(this::commitFocusedEdit);
    // Read-only or unchanged data reports success without writing.
    if (!isEditable()) { return true; }
    if (!isDirty()) { return true; }

    boolean saved;

    // In the full GUI the stored print settings are applied to the data before it is written.
    if (AppConfig.getInstance().isFullGui())
      applyPrintSettings();

    // A storage writes its file, after the tab location is stored in the full GUI. Without a
    // storage the data goes to the tax manager.
    if (dataStorage != null) {
      if (AppConfig.getInstance().isFullGui())
        saveFormData();
      saved = dataStorage.writeFile();
    } else {
      saved = saveToTaxManager();
    }

    // The dirty flag is cleared only on success, so a failed save is tried again by the next timer
    // tick.
    if (saved) {
      getTaxData().setDirty(false);
    }
    logger.info("Data saved. Status: " + saved);
    return saved;
  }

  /**
   * True for a set declaration even when its document is null; with a storage, only when it holds
   * a document.
   */
  public boolean hasTaxData()
  {
    if (getDeclaration() != null) {
      return true;
    }

    return dataStorage != null && dataStorage.getDocument() != null;
  }

  /**
   * Builds the menu bar from the actions set through setActions, so setActions must come first.
   */
  public void createMenuBar()
  {
    menuBuilder = new MainMenuFactory(this);
    menuBar = menuBuilder.createMenuBar(getActions());
  }

  public JMenuBar getMenuBar()
  {
    if (menuBar == null) {
      createMenuBar();
    }

    return menuBar;
  }

  /**
   * The tool bar field holds the forms tree built by the tree view manager.
   */
  public void createToolBar()
  {
    toolBarBuilder = new TreeViewManager(this);
    toolBar = toolBarBuilder.createTreeView();
  }

  protected void refreshToolBarDefault()
  {
    refreshToolBar(false);
  }

  /**
   * Rebuilds the forms tree and re-expands the rows that were open before, by row index. It then
   * rebuilds the forms menu and hides the busy cursor. With no tree built it does nothing.
   */
  protected void refreshToolBar(boolean clearCache)
  {
    if (toolBar == null) { return; }
    final int[] expanded = toolBar.getExpandedRows();
    toolBarBuilder.refresh(clearCache);
    toolBar.expandRows(expanded);
    toolBar.revalidate();
    toolBar.repaint();

    refreshMenu();

    BusyCursor.hideBusyCursorOnMainFrame();
  }

  /**
   * Clears the tree's selection and repaints it without rebuilding.
   */
  public void revalidateToolBar()
  {
    if (toolBar == null) { return; }

    toolBar.clearSelection();
    toolBar.revalidate();
    toolBar.repaint();
  }

  /**
   * Builds the tree panel from the current step tree, so ensureFormTree should come first.
   */
  public void createTreeBar()
  {
    treeBuilder = new TreeManager(this);
    treePanel = treeBuilder.createTree(formTree);
  }

  final void refreshTreeBarInternal()
  {
    refreshAll(false);
  }

  /**
   * Rebuilds the assistant tree and menu. While the GUI is locked, the open assistant dialog also
   * gets the update flag, so the dialog must be open then.
   */
  private void refreshAll(boolean update)
  {
    refreshTreeBar(update, treePanel, formTree,
      treeBuilder);
    refreshAssistentMenu();
    if (isGuiLocked())
      assistantDialog.setEnabledState(update);
  }

  /**
   * Static so that other trees can be refreshed the same way. A null tree is a no-op. Expanded
   * rows are saved before the rebuild and restored by index after it.
   */
  public static void refreshTreeBar(
      boolean update,
      FormTree tree,
      DialogNavigator navigator,
      TreeManager builder)
  {
    if (tree == null) { return; }

    final int[] expanded = tree.getExpandedRows();

    builder.refreshTree(navigator, update);
    tree.expandRows(expanded);

    tree.revalidate();
    tree.repaint();
  }

  /**
   * Only clears the selection and repaints; the tree is not rebuilt.
   */
  private void collapseTreeBar()
  {
    if (treePanel == null) { return; }

    treePanel.clearSelection();
    treePanel.revalidate();
    treePanel.repaint();
  }

  /**
   * The application loading flag is the inverse of enabled, and the update queue follows enabled.
   */
  public void setUpdatesEnabled(boolean enabled)
  {
    AppState.setLoading(!enabled);
    if (enabled) {
      updateQueue.enable();
    } else {
      updateQueue.disable();
    }
  }

  /**
   * Queued on the event thread; full also rebuilds the forms tree and menu.
   */
  protected void runLater(final boolean full)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        refreshTreeBarInternal();
        if (full)
          refreshToolBarDefault();
      }
    });
  }

  public void loadPreferences()
  {
    loadPreferences(getPreferencesNode());
  }

  public void savePreferences()
  {
    if (!AppConfig.getInstance().isBulkMode())
      savePreferences(getPreferencesNode());
  }

  /**
   * Web start keeps module preferences, other installs keep application-wide ones.
   */
  private Preferences getPreferencesNode()
  {
    return AppConfig.getInstance().isWebStart() ? AppRuntime.getModulePreferences()
        : AppRuntime.getAppPreferences();
  }

  /**
   * Zoom mode defaults to 3. Mode 0, which uses a percentage, is not allowed under web start and
   * becomes 3. The percentage (default 100) is read only when the mode stays 0.
   */
  private void loadPreferences(Preferences preferences)
  {
    mainPageTreeAtLeft = preferences.getBoolean("main_page_tree_at_left",
      false);
    byte zoomMode = (byte) preferences.getInt("zoom_mode", 3);

    if (zoomMode == 0 && AppConfig.getInstance().isWebStart()) {
      zoomMode = 3;
    }

    getContext().getZoom().setZoomMode(zoomMode);
    if (zoomMode == 0) {
      final int percent = preferences.getInt("zoom_percent", 100);
      getContext().getZoom().setZoomPercent(percent);
    }
  }

  /**
   * The percentage is always written, even when the zoom mode does not use it.
   */
  private void savePreferences(Preferences preferences)
  {
    preferences.putBoolean("main_page_tree_at_left",
      mainPageTreeAtLeft);
    preferences.putInt("zoom_mode",
      getContext().getZoom().getZoomMode());
    preferences.putInt("zoom_percent",
      getContext().getZoom().getZoomPercent());
  }

  /**
   * Builds a fresh forms menu and moves its items into the existing menu, so references to the
   * menu stay valid. The old items' actions are cleared first.
   */
  protected void refreshMenu()
  {
    if (formMenu == null) { return; }

    Component[] items = MainMenuFactory.createFormsMenu(getFormList()).getMenuComponents();

    for (int i = 0; i < formMenu.getMenuComponentCount(); i++) {
      MainMenuFactory.clearActions(formMenu.getMenuComponent(i));
    }
    formMenu.removeAll();
    for (int i = 0; i < items.length; i++) {
      formMenu.add(items[i]);
    }
  }

  /**
   * Same approach as refreshMenu for the assistant menu. The existing menu also takes over the
   * fresh menu's visibility.
   */
  protected void refreshAssistentMenu()
  {
    if (assistentMenu == null) { return; }

    JMenu assistantMenu = MainMenuFactory.createAssistantMenu(getFormTree());
    Component[] items = assistantMenu.getMenuComponents();

    for (int i = 0; i < assistentMenu.getMenuComponentCount(); i++) {
      MainMenuFactory.clearActions(assistentMenu.getMenuComponent(i));
    }
    assistentMenu.removeAll();
    for (int i = 0; i < items.length; i++) {
      assistentMenu.add(items[i]);
    }

    assistentMenu.setVisible(assistantMenu.isVisible());
  }

  /**
   * Creates only the cache for the active slot, using the data's unterjaehrig flag; getTaxData
   * must not be null.
   */
  protected void ensureFormCache()
  {
    if (getActiveFormSet() == null) {
      final FormCache cache = new FormCache(getContext(), getTaxData().isUnterjaehrig());
      if (isMainFormType()) readOnlyFormSet = cache;
      else normalFormSet = cache;
    }
  }

  public void setDocumentPanel(final EditorSwitcher documentPanel)
  {
    this.documentPanel = documentPanel;
  }

  public EditorSwitcher getDocumentPanel()
  {
    return documentPanel;
  }

  public void setToolbarManager(final ToolBarPanel toolbarManager)
  {
    this.toolbarManager = toolbarManager;
  }

  public void refreshDocumentPanel()
  {
    if (documentPanel != null) {
      documentPanel.reload();
    }
  }

  /**
   * Setting true cancels the timer, resets remarks and stops the update queue. A cancelled Timer
   * cannot schedule again, so setting false afterwards does not restore auto-save.
   */
  public void setClosing(boolean closing)
  {
    this.closing = closing;
    AppState.setClosing(closing);
    if (this.closing) {
      if (timer != null) {
        timer.cancel();
      }
      if (remarksManager != null) {
        remarksManager.reset();
      }
      if (updateQueue != null) {
        updateQueue.stop();
      }
    }
  }

  /**
   * The form and assistant views share the main toolbar; the calculator has its own.
   */
  public void showFormPanel()
  {
    showPanel("editor_vector_form_panel");
    showToolbar("toolbar_main");
  }

  public void showAssistentPanel()
  {
    showPanel("editor_assistent_panel");
    showToolbar("toolbar_main");
  }

  public void showCalculatorPanel()
  {
    showPanel("editor_calculator_panel");
    showToolbar("toolbar_calculator");
  }

  /**
   * The editor is switched only when the current one may be closed and a document panel exists;
   * the result says whether the switch happened.
   */
  private boolean showPanel(String name)
  {
    if (isFormsEditable() && documentPanel != null) {
      return documentPanel.switchEditor(name);
    }
    return false;
  }

  /**
   * Enabled components are updated after every toolbar switch.
   */
  private void showToolbar(String name)
  {
    if (toolbarManager != null) {
      toolbarManager.select(name);
    }
    updateComponentsEnabled();
  }

  /**
   * With formsEditable set and a document panel present, the current editor decides whether it may
   * be left; otherwise it is true.
   */
  public boolean isFormsEditable()
  {
    if (formsEditable && documentPanel != null) {
      return documentPanel.canCloseCurrent();
    }
    return true;
  }

  public void setEnabledComponents(List<? extends Object> enabledComponents)
  {
    this.enabledComponents = enabledComponents;
    updateComponentsEnabled();
  }

  /**
   * Needs the document panel once a component list is set. Items that are neither Components nor
   * Actions are left alone.
   */
  private void updateComponentsEnabled()
  {
    if (enabledComponents == null) { return; }

    boolean enabled = documentPanel.getCurrentEditor() != null;
    for (int i = 0; i < enabledComponents.size(); i++) {
      Object item = enabledComponents.get(i);
      if (item instanceof Component) {
        ((Component) item).setEnabled(enabled);
      } else if (item instanceof Action) {
        ((Action) item).setEnabled(enabled);
      }
    }
  }

  public void showGuide()
  {
    openGuide(Messages.getResourceString("Resource", "wegleitung.path"));
  }

  /**
   * The guide directory depends on UJ mode, and the file name is joined to it with "/".
   */
  public static void openGuide(String fileName)
  {
    DesktopOpener.openFile(new File(AppConfig.getInstance().getGuideDir(AppConfig.getInstance().isUjMode())
        + "/" + fileName));
  }

  public boolean isMainPageTreeAtLeft()
  {
    return mainPageTreeAtLeft;
  }

  @Deprecated
  public void toggleTreePosition()
  {
    mainPageTreeAtLeft = !mainPageTreeAtLeft;
    firePropertyChange("toggle_tree_position", null, null);
  }

  public void setActionsPanelBuilder(final ToolWindow actionsPanelBuilder)
  {
    this.actionsPanelBuilder = actionsPanelBuilder;
  }

  public ToolWindow getActionsPanelBuilder()
  {
    return actionsPanelBuilder;
  }

  /**
   * Requires the actions panel builder to be set.
   */
  public void setActionValue(String key, String value)
  {
    actionsPanelBuilder.setProperty(key, value);
  }

  /**
   * Without a builder a warning is logged. When context-help errors are ignored, a failed reset is
   * logged; otherwise its exception reaches the caller.
   */
  public void buildActions()
  {
    if (actionsPanelBuilder == null) {
      logger.log(Level.WARNING, "ActionsPanelBuilder is NOT yet created !");
      return;
    }

    if (AppConfig.isContextHelpErrorsIgnored()) {
      try {
        actionsPanelBuilder.reset();
      } catch (Exception ex) {
        logger.log(Level.WARNING, "Failed to load context help: ", ex);
        return;
      }
    } else {
      actionsPanelBuilder.reset();
    }
  }

  /**
   * Requires the tool bar; it is invalidated and repainted and the forms menu icons are reapplied.
   */
  public void refreshFormAndMenu()
  {
    toolBar.invalidate();
    toolBar.repaint();
    MainMenuFactory.applyIcons(formMenu);
  }

  /**
   * Nothing is redrawn while the GUI is locked.
   */
  public void refreshAssistentBar()
  {
    if (!isGuiLocked()) {
      if (treePanel != null) {
        treePanel.invalidate();
        treePanel.repaint();
      }

      MainMenuFactory.refreshMenu(assistentMenu);
    }
  }

  public void setRemarksListener(final KurslisteMode2 listener)
  {
    if (documentPanel != null) {
      documentPanel.setKursListeStatus(listener);
    }
  }

  /**
   * Compares with the first item in the list, visible or not, whereas isFirstVisibleFormSelected
   * uses the first visible item.
   */
  public boolean isFirstFormSelected()
  {
    final FormItem first = getFormList().getFormAt(0);
    if (first != null) { return first.equals(getFormList().getSelected()); }

    return false;
  }

  public boolean isFirstVisibleFormSelected()
  {
    final FormItem first = getFormList().getFirstVisibleItem();
    if (first != null) { return first.equals(getFormList().getSelected()); }

    return false;
  }

  public void insertNote()
  {
    firePropertyChange("insert_note", 0, 1);
  }

  public void deleteNote()
  {
    firePropertyChange("delete_note", 0, 1);
  }

  public FormItem findFormItem(
      final String formId,
      final int formIndex)
  {
    return findFormItem(formId, formIndex, false);
  }

  /**
   * The id is first resolved through the tax data, falling back to the given id when it cannot be
   * resolved. Only visible forms are searched. Needs tax data while a form list is published.
   */
  public FormItem findFormItem(
      final String formId,
      final int formIndex,
      final boolean checkID)
  {
    if (getContext().getFormListHolder().getFormList() != null) {
      String id = getTaxData().resolveFormId(formId);
      if (id == null) {
        id = formId;
      }
      return getContext().getFormListHolder().getFormList().findVisibleFormByCode(id, formIndex,
        checkID);
    }
    return null;
  }

  /**
   * Case-insensitive match on the effective name; id must not be null when main forms exist.
   */
  public FormItem findMainForm(final String id)
  {
    if (mainForms != null) {
      for (final FormItem item : mainForms) {
        if (id.equalsIgnoreCase(item.getEffectiveName()))
          return item;
      }
    }
    return null;
  }

  /**
   * Every cached form's view adds its values to one shared map, which the data then receives in a
   * single call.
   */
  public void collectFormValues()
  {
    final HashMap values = new HashMap<>();

    for (final DocumentHandle form : getActiveFormSet().getCachedForms()) {
      form.getView().fillValues(values);
    }

    getTaxData().applyValues(values);
  }

  /**
   * Rebuilds the comment controls of one form document from the data's comments that have its name
   * and form index. An optional mapper turns stored page numbers into this document's pages.
   */
  public void addComments(FormDocument doc, int formIndex, PageMapper pageMapper)
  {
    doc.clearComments();
    for (CellModel comment : getTaxData().getComments()) {
      if (doc.getName().equals(comment.getFormName()) && formIndex == comment.getFormIndex()) {
        int targetPage = comment.getPage();
        if (pageMapper != null) {
          targetPage = pageMapper.map(targetPage);
        }

        // A comment past the last page is moved to the last page for future loads. targetPage
        // itself is not changed, so here it is placed only if getPage returns a page.
        if (targetPage >= doc.getPageCount()) {
          logger.log(Level.WARNING, "Comment field '"
              + comment.getName() + "' refers to wrong page: "
              + targetPage + ".");
          comment.setPage(doc.getPageCount() - 1);
        }

        final AbstractPage page = doc.getPage(targetPage);
        if (page != null) {
          final CommentControl control = new CommentControl(page);
          control.setText(comment.getText());
          // The note is named and placed as its comment (FormPanel.saveNote), so the page draws it there.
          control.setName(comment.getName());
          control.setX(comment.getLeft());
          control.setY(comment.getTop());
          // Width and height come from the stored edges, for example left 100 and right 250 give a
          // width of 150.
          control.setWidth(comment.getRight() - comment.getLeft());
          control.setHeight(comment.getBottom() - comment.getTop());
          page.addComment(control);
        }
      }
    }
  }

  /**
   * Skipped when the configuration is read-only. isEditable is false here only when the storage
   * cannot write, so the storage exists; the user is told, and the document is closed on a later
   * event-thread turn.
   */
  public void handleReadOnly()
  {
    if (AppConfig.isReadOnly()) { return; }
    if (!isEditable()) {
      dataStorage.reportNoWriteAccess();

      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          closeDocument();
        }
      });
    }
  }

  /**
   * When the document name is neither tracked nor fixed the plain update thread runs; otherwise
   * the KV variant does.
   */
  public void checkForUpdates(final boolean dirty)
  {
    if (!AppConfig.getInstance().isDocumentNameTracked() && !AppConfig.getInstance().isDocumentNameFixed()) {
      new UpdateThread(this, dirty).start();
    } else {
      new KvUpdateThread(this, dirty).start();
    }
  }

  /**
   * Offered only when enabled, when the storage exists and holds no documents, and when import is
   * allowed.
   */
  public void offerImport()
  {
    if (!AppConfig.getInstance().isImportOfferEnabled()) { return; }

    if (dataStorage != null && dataStorage.getViewCount() == 0
        && isImportAllowed())
      new ImportExportController(getContext(),
        AppConfig.getInstance().isImportOfferSilent(), false).showSourceDialog(true);
  }

  /**
   * Where UJ is supported, import is allowed only outside UJ mode.
   */
  public boolean isImportAllowed()
  {
    if (AppConfig.getInstance().isUjSupported()) {
      return !AppConfig.getInstance().isUjMode();
    } else {
      return true;
    }
  }

  public void openDataExport()
  {
    if (dataStorage instanceof MultiDocumentStorage) {
      new ImportExportController(getContext(), false, false).exportDeclarations((MultiDocumentStorage) dataStorage);
    }
  }

  public void openDataImport()
  {
    if (dataStorage instanceof MultiDocumentStorage) {
      new ImportExportController(getContext(), false, false)
        .importDeclarations(this);
    }
  }

  public int getDeclarationTypeNumber()
  {
    return declarationTypeNumber;
  }

  public SteType getDeclarationType()
  {
    return declarationType;
  }

  /**
   * The main-form flag and type always follow the arguments. Only a new type number drops the
   * document loader, whose directory depends on the data, and rebuilds the view.
   */
  public void setDeclarationType(
      SteType declarationType,
      int declarationTypeNumber)
  {
    mainFormType = SteType.isJointType(declarationType);
    this.declarationType = declarationType;
    if (this.declarationTypeNumber != declarationTypeNumber) {
      this.declarationTypeNumber = declarationTypeNumber;

      if (documentLoader != null) {
        documentLoader.clear();
        documentLoader = null;
      }
      refreshView();
    }
  }

  /**
   * UJ mode always uses the main-form cache and assistants.
   */
  public boolean isMainFormType()
  {
    if (AppConfig.getInstance().isUjMode())
      return true;
    else
      return mainFormType;
  }

  /**
   * On the event thread the document panel reloads and the forms are rebuilt: directly in bulk
   * mode, behind a progress dialog otherwise. From another thread it runs itself through
   * invokeAndWait, blocking the caller until done, and logs any failure.
   */
  public void refreshView()
  {
    if (SwingUtilities.isEventDispatchThread()) {
      refreshDocumentPanel();
      if (AppConfig.getInstance().isBulkMode()) {
        rebuildForms();
      } else {
        BaseDialogProgress progress;
        progress = new BaseDialogProgress(this);
        progress.showAndWait();
        progress.dispose();
        progress = null;
      }

      if (getTaxData() != null) {
        getTaxData().setSteTypeChanged(false);
      }
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable()
        {
          public void run()
          {
            refreshView();
          }
        });
      } catch (Exception ex) {
        logger.log(Level.WARNING, "unexpected", ex);
      }
    }
  }

  /**
   * May return null before setFormList or ensureFormCache has filled the active slot.
   */
  FormCache getActiveFormSet()
  {
    if (isMainFormType()) {
      return readOnlyFormSet;
    }
    return normalFormSet;
  }

  /**
   * Rebuilds everything that depends on the form definitions: caches are emptied, the current form
   * is disposed, and the navigator, step tree, bars and form list are built again.
   */
  final void rebuildForms()
  {
    if (normalFormSet != null) {
      normalFormSet.reset();
    }
    if (readOnlyFormSet != null) {
      readOnlyFormSet.reset();
    }
    if (currentForm != null) {
      currentForm.dispose();
      currentForm = null;
    }

    assistentStep = null;
    // Written directly and then set to true through setBusy before refreshAll, so progress dialogs
    // requested during the rebuild are not shown; nothing here sets it back.
    busy = false;

    clearNavigator();
    refreshNavigator();
    createFormTree();
    ensureFormTree();

    setBusy(true);
    refreshAll(true);

    loadFormList();
    refreshToolBar(true);
  }

  /**
   * Designer-mode only; the title update is queued on the event thread.
   */
  public void showControlInfo(
      final AbstractControl control,
      final int index)
  {
    if (!AppConfig.getInstance().isDesignerMode()) { return; }

    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        updateTitle(control, index);
      }
    });
  }

  /**
   * Always sets the plain title first; a null control stops there, which is how the posted
   * selection tasks refresh it. Otherwise it appends the file, the control with its 1-based index,
   * and the group, category, barcode and path details.
   */
  void updateTitle(final AbstractControl control, final int index)
  {
    final String title = buildTitle();
    getContext().getMainFrame().setTitle(title);
    if (control == null) { return; }

    final StringBuffer buffer = new StringBuffer();

    // "*" before File marks a changed step or form.
    if (isAssistentMode() && getAssistentStep() != null) {
      if (getAssistentStep().isChanged()) {
        buffer.append("   *File: ");
      } else {
        buffer.append("    File: ");
      }

      if (getAssistentStep().hasDefinition()) {
        buffer.append(getAssistentStep().getFilePath());
      } else {
        if (getAssistentStep().getParent() != null) {
          buffer.append(getAssistentStep().getParent().getFilePath());
        }
      }
    } else if (isFormMode() && getFormList().getSelected() != null) {
      FormItem item = getFormList().getSelected();
      if (item.isChanged()) {
        buffer.append("   *File: ");
      } else {
        buffer.append("    File: ");
      }
      // Climbs to the nearest parent with a description; stops at the root even when that root has
      // none.
      while (!StringUtils.isNotBlank(item.getDescription())
          && item.getParent() != null) {
        item = item.getParent();
      }
      buffer.append(item.getDescription());
    }

    buffer.append("    CONTROL: ");
    buffer.append(control.getName());
    // The index is shown 1-based: index 0 appears as "(1)", and -1 shows nothing.
    if (index != -1) {
      buffer.append("(");
      buffer.append(index + 1);
      buffer.append(")");
    }

    String groupName = control.getGroup();
    if (StringUtils.isNotBlank(control.getGroup())) {
      // The group name is resolved against the current step's key or the selected form's index, -1
      // when neither applies.
      int dialogID = -1;
      if (isAssistentMode() && getAssistentStep() != null) {
        AssistantNode step = getAssistentStep();
        if (step != null) {
          dialogID = step.getKey();
        }
      } else if (isFormMode() && getFormList().getSelected() != null) {
        dialogID = getFormList().getSelected().getIndex();
      }

      if (getTaxData() != null) {
        groupName = getTaxData().resolveGroupName(control.getDocumentName(), dialogID, groupName);
      }

      buffer.append("    GROUP: ");
      buffer.append(groupName);
    }

    if (control.getCategoryFlags() > 0) {
      buffer.append("    CATEGORY: ");
      buffer.append(BitFlags.toFlagNames(control.getCategoryFlags()));
    }

    if (StringUtils.isNotBlank(control.getSuffix())) {
      buffer.append("    BARCODE: ");
      buffer.append(control.getSuffix());
    }

    if (StringUtils.isNotBlank(control.getPath())) {
      buffer.append("    PATH: ");
      buffer.append(control.getPath());
    }

    getContext().getMainFrame().setTitle(title + " " + buffer.toString());

    if (AppConfig.getInstance().isDesignerMode()) {
      getContext().getContextHelp().show(control.getDocumentName(), control.getName(),
        groupName, control.getOwner().getTitle());
      getContext().getContextHelpEditor().refresh();
      if (AppConfig.getInstance().isFormulaViewerEnabled())
        getContext()
          .getFormulaViewer()
          .setControl(control, index);
    }
  }

  /**
   * Looks for a visible form first and then in the whole list by id. Blank ids and unknown forms
   * count as unchanged.
   */
  public boolean isFormChanged(String id)
  {
    if (StringUtils.isNotBlank(id)) {
      FormItem item = findFormItem(id, -1);
      if (item == null) item = getFormList().findItemById(id);
      if (item != null) {
        return item.isChanged();
      }
    }
    return false;
  }

  public boolean hasSteps()
  {
    if (formTree != null) {
      return formTree.getDialogCount() > 0;
    } else {
      return false;
    }
  }

  public void refreshNavigator()
  {
    getContext().getNavigator().selectLink(getDeclarationTypeNumber());
  }

  /**
   * Only in tax-manager mode and only for data that is not TaxCheckable, which works out its own
   * type. Any failure, including Errors, is logged.
   */
  public void saveSteTypeToTaxManager()
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      try {
        if (!(getTaxData() instanceof TaxCheckable)) {
          Object steType = getTaxData().getSteType();
          getTaxManager().callDocumentManager("storeSteType",
            new Object[]
              { "obsolete param", steType });
        }
      } catch (Throwable ex) {
        logger.log(Level.WARNING, "saveSteTypeToTaxManager failed", ex);
      }
    }
  }

  /**
   * Bulk mode refuses, so bulk jobs must save explicitly. Outside tax-manager mode, or without a
   * declaration, the declaration part counts as saved. The calculator component is saved only
   * after that part succeeded, and its failure turns the result to false.
   */
  private boolean saveToTaxManager()
  {
    if (AppConfig.getInstance().isBulkMode()) {
      logger.warning("Bulk process must save data explicitly.");
      return false;
    }

    boolean result;

    if (AppConfig.getInstance().isTaxManagerMode() && declaration != null) {
      try {
        // The tab location and document properties are stored before the declaration itself is
        // saved.
        saveFormData();
        saveDocumentProperties();

        getDeclaration().saveDocument(getTaxManager());
        result = true;
      } catch (Throwable ex) {
        logger.log(Level.SEVERE, "saveDataToTaxManager failed.", ex);
        result = false;
      }
    } else {
      result = true;
    }

    if (result && hasTaxCalcComponent()) {
      try {
        getTaxCalcComponent().saveComponent();
      } catch (Throwable ex) {
        logger.log(Level.SEVERE, "TaxCalcComponent save failed.", ex);
        result = false;
      }
    }
    return result;
  }

  private void applyPrintSettings()
  {
    new SkipByPrintSettings().restoreFromPreferences(getContext().getPrintPreferencesForTaxDeclaration(),
      getTaxData());
  }

  /**
   * Two separate try blocks, so a failure toward the tax manager does not stop the calculator
   * component from being told.
   */
  public void notifyClosing()
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      try {
        getTaxManager().notifyClosing();
      } catch (Throwable ex) {
        logger.log(Level.SEVERE, "notifyExitSequenceStarted failed.", ex);
      }
    }

    if (hasTaxCalcComponent()) {
      try {
        getTaxCalcComponent().getComponentProcessor().notifyClosing();
      } catch (Throwable ex) {
        logger.log(Level.SEVERE, "TaxCalcComponent.notifyClosing() failed.", ex);
      }
    }
  }

  public boolean isNotLicensed()
  {
    return !isLicensed();
  }

  /**
   * Local mode is always licensed. Otherwise the manager is asked with module name, tax year and
   * edition. A failure, or a null answer that fails when unboxed, is logged and counts as
   * unlicensed.
   */
  public boolean isLicensed()
  {
    boolean licensed;
    if (AppConfig.getInstance().isLocalMode()) {
      licensed = true;
    } else {
      try {
        licensed = (Boolean) getTaxManager()
          .callDocumentManager(
          "isLicensed",
          new Object[]
            {
              AppConfig.getInstance().getModuleName(),
                new Integer(AppConfig.getInstance().getTaxYear()),
                AppConfig.getInstance().getEditionCode() });
      } catch (Exception ex) {
        licensed = false;
        logger.log(Level.SEVERE, "isLicensed failed.", ex);
      }
    }

    return licensed;
  }

  /**
   * Same rule as isLicensed for beta licences; the call passes no parameters.
   */
  public boolean isLicensedBeta()
  {
    boolean licensed;

    if (AppConfig.getInstance().isLocalMode()) {
      licensed = true;
    } else {
      try {
        licensed = (Boolean) getTaxManager()
            .callDocumentManager("isLicensedBetaTest", null);
      } catch (Exception ex) {
        licensed = false;
        logger.log(Level.SEVERE, "isLicensed as Beta Test failed.", ex);
      }
    }

    return licensed;
  }

  /**
   * Unlike the other two checks, local mode counts as not a developer licence.
   */
  public boolean isLicensedDeveloper()
  {
    boolean licensed;

    if (AppConfig.getInstance().isLocalMode()) {
      licensed = false;
    } else {
      try {
        licensed = (Boolean) getTaxManager()
            .callDocumentManager("isLicensedDeveloper", null);
      } catch (Exception ex) {
        licensed = false;
        logger.log(Level.SEVERE, "isLicensed as Developer failed.", ex);
      }
    }

    return licensed;
  }

  @Override
  public void dispose()
  {
    // The base class is disposed first; each part after that is released and its field nulled.
    super.dispose();

    if (remarksManager != null) {
      remarksManager.dispose();
      remarksManager = null;
    }

    if (panels != null) {
      for (final ModuleAction panel : panels) {
        if (panel instanceof Disposable)
          ((Disposable) panel).dispose();
      }
      panels = null;
    }

    if (updateQueue != null) {
      updateQueue.dispose();
      updateQueue = null;
    }

    if (menuTreeUpdater != null) {
      try {
        menuTreeUpdater.shutdown();
        menuTreeUpdater = null;
      } catch (Throwable ex) {
      }
    }

    if (actionsPanelBuilder != null) {
      actionsPanelBuilder.close();
      actionsPanelBuilder = null;
    }

    assistentStep = null;

    // The declaration's document is disposed rather than the declaration itself.
    if (declaration != null) {
      declaration.getDocument().dispose();
      declaration = null;
    }

    if (treeBuilder != null) {
      treeBuilder.dispose();
      treeBuilder = null;
    }
    treePanel = null;
    assistentMenu = null;

    if (toolBarBuilder != null) {
      toolBarBuilder.dispose();
      toolBarBuilder = null;
    }
    toolBar = null;
    formMenu = null;

    mainForms = null;
    if (enabledComponents != null) {
      enabledComponents.clear();
      enabledComponents = null;
    }

    if (menuBuilder != null) {
      menuBuilder.dispose();
      menuBuilder = null;
    }

    if (menuBar != null) {
      MainMenuFactory.disposeMenuBar(menuBar);
      menuBar = null;
    }

    if (documentPanel != null) {
      documentPanel.clearAll();
      documentPanel = null;
    }

    if (toolbarManager != null) {
      toolbarManager.dispose();
      toolbarManager = null;
    }

    if (formList != null) {
      formList.dispose();
      formList = null;
    }

    if (formTree != null) {
      formTree.dispose();
      formTree = null;
    }

    if (dataStorage != null) {
      dataStorage.dispose();
      dataStorage = null;
    }

    if (currentForm != null) {
      currentForm.dispose();
      currentForm = null;
    }

    if (normalFormSet != null) {
      normalFormSet.dispose();
      normalFormSet = null;
    }

    if (readOnlyFormSet != null) {
      readOnlyFormSet.dispose();
      readOnlyFormSet = null;
    }

    if (preloadCache != null) {
      preloadCache.clear();
      preloadCache = null;
    }

    if (documentLoader != null) {
      documentLoader.clear();
      documentLoader = null;
    }
    if (timer != null) {
      timer.cancel();
      timer = null;
    }

    // Cleared last, after the timer is cancelled, so no further tick reaches a null context
    // through saving.
    context = null;
    logger.info("MainModule@" + Integer.toHexString(hashCode())
        + " is disposed");
  }

  /**
   * Requires a storage.
   */
  public JLabel getStatusLabel()
  {
    return dataStorage.getPathLabel();
  }

  /**
   * Cuts the name at the first occurrence of the file extension: with ".abc", "report.abc" and
   * "report.abc.bak" both become "report". The result is prefixed with the application's short
   * name.
   */
  public void setDocumentTitle(String name)
  {
    final int index = name.indexOf(AppConfig.getInstance().getFileExtension());
    if (index != -1) {
      name = name.substring(0, index);
    }

    final String title = AppRuntime.getApplication().getShortName() + " - " + name;
    getContext().getMainFrame().setTitle(title);
  }

  public FractionValue getTaxPayable()
  {
    return taxPayable;
  }

  /**
   * A missing payable value leaves taxPayable unset. It is reported only under strict checks for
   * complete data.
   */
  public void updateTaxPayable()
  {
    // Cleared and set to 0.0 before the new source is copied in. When no source exists it is
    // cleared again, so 0.0 is not kept.
    taxPayable.clear();

    taxPayable.setValue(0.0);
    final AbstractValue value = getTaxData().getTaxPayableValue();
    if (value != null) {
      taxPayable.copyFrom(value);
      // copyFrom connects to the value's own source without listening to it: follow it from here
      taxPayable.attach();
    } else {
      if (AppConfig.getInstance().isStrictChecks()
          && getTaxData().isComplete()) {
        logger.log(Level.WARNING, "Unexpected.", new Exception(
            "getTaxData().getTaxPayableValue() returned null."));
      }
      taxPayable.clear();
    }
  }

  public boolean hasRemarksText()
  {
    if (getTaxData() != null) {
      return getTaxData().hasRemarks();
    }

    return false;
  }

  /**
   * In form mode the alias is looked up at the selected form's index, in assistant mode at the
   * current step's key. Other modes, or no selection, give null.
   */
  public AssistantNode findStep(final String dialogName)
  {
    if (getMode() == 2 && this.formTree != null
        && getFormList().getSelected() != null) {
      int index = getFormList().getSelected().getIndex();
      return this.formTree.findByAlias(dialogName, index);
    }
    if (getMode() == 1 && this.formTree != null
        && getFormTree().getCurrent() != null) {
      int index = getFormTree().getCurrent().getKey();
      return this.formTree.findByAlias(dialogName, index);
    }

    return null;
  }

  /**
   * True when no configuration instance exists, as in a visual designer.
   */
  public static boolean isDesignTime()
  {
    return AppConfig.getInstance() == null;
  }

  /**
   * Tax-manager mode only: for each known selection script the manager's choice is reset, then a
   * posted task asks again and refreshes the title when something was chosen.
   */
  public void prepareSelection(
      final String script,
      final FormControl owner)
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      if (script.equals("SELECT_VERTRETER")) {
        resetVertreter();

        getContext().getEventCollector().post(new Runnable() {
          public void run() {
            if (getVertreterBag() == null) { return; }

            updateTitle(null, -1);
          }
        });
      } else if (script.equals("SELECT_REVISIONSSTELLE")) {
        resetRevisionsstelle();

        getContext().getEventCollector().post(new Runnable() {
          public void run() {
            if (getRevisionsstelleBag() == null) { return; }

            updateTitle(null, -1);
          }
        });
      } else if (script.equals("SELECT_MANDANTSLEITER")) {
        resetMandantsleiter();

        getContext().getEventCollector().post(new Runnable() {
          public void run() {
            if (getMandantsleiterBag() == null) { return; }

            updateTitle(null, -1);
          }
        });
      }

      if (script.equals("SELECT_SACHBEARBEITER")) {
        resetSachbearbeiter();

        getContext().getEventCollector().post(new Runnable() {
          public void run() {
            if (getSachbearbeiterBag() == null) { return; }

            updateTitle(null, -1);
          }
        });
      }
    }
  }

  /**
   * Opens the dialog named by a control's alias. The alias is first classified (special selection,
   * custom, kursliste, directory, form:type, or plain assistant step), then parsed for row and
   * secondary indexes. At runtime it is shown with auto-save and focus tracking off.
   */
  public void showDialog(
      final String dialogname,
      final FormControl owner)
  {
    // Commits the focused field so the dialog sees its text.
    commitFocusedEdit();
    String dialogName = "";
    String tableRowIndex = "";
    String secondaryIndex = "";
    boolean useCurrentFormIndex = false;
    AssistantNode step = null;

    boolean special = false;
    boolean alternative = false;
    boolean customDialog = false;
    boolean kurslisteDialog = false;
    boolean directoryDialog = false;
    boolean useDialogTree = false;
    boolean resetStepIndex = false;

    String literal = dialogname;

    // The four selection names count as special only in tax-manager mode; elsewhere they go
    // through normal parsing.
    if (AppConfig.getInstance().isTaxManagerMode()) {
      if (literal.equals("SELECT_VERTRETER")) {
        special = true;
      } else if (literal.equals("SELECT_MANDANTSLEITER")) {
        special = true;
      } else if (literal.equals("SELECT_SACHBEARBEITER")) {
        special = true;
      } else if (literal.equals("SELECT_REVISIONSSTELLE")) {
        special = true;
      }
    }

    // Prefixes are matched case-insensitively, and only one kind can apply.
    if (StringUtils.startsWithIgnoreCase(literal, "CUSTOM-DIALOG"))
      customDialog = true;
    else if (StringUtils.startsWithIgnoreCase(literal, "KURSLISTE-DIALOG"))
      kurslisteDialog = true;
    else if (StringUtils.startsWithIgnoreCase(literal, "DIRECTORY-DIALOG"))
      directoryDialog = true;

    // A colon alias outside start-page and alternative modes keeps only the part after the first
    // colon: "F1:Step" becomes "Step". In those modes it stays whole and is treated as form:type.
    // Directory aliases are never treated as alternative.
    if (!special && !customDialog && !kurslisteDialog
        && literal.contains(":")) {
      if (!AppConfig.getInstance().isStartPageMode()
          && !AppConfig.getInstance().isAlternativeDialogMode()) {
        alternative = false;
        literal = dialogname.substring(dialogname.indexOf(":") + 1);
      } else {
        alternative = true;
      }
      if (directoryDialog) {
        alternative = false;
      }
    }

    if (!special && !alternative && !directoryDialog
        && !kurslisteDialog && !customDialog) {
      // allows at most index 99
      final Pattern pattern = Pattern.compile("\\d{1,2}");
      // Splits on the U+00A6 separator. "Step" names only the step; "Step¦*" uses the selected
      // form's index; "Step¦3" is row 3; "Step¦x" is a secondary index. With three parts the
      // numeric one is the row, else the third part is.
      final String[] parts = literal.split("\u00a6");

      if (parts.length == 1) {
        dialogName = parts[0];
      } else if (parts.length == 2) {
        dialogName = parts[0];
        if ("*".equals(parts[1])) {
          useCurrentFormIndex = true;
          tableRowIndex = parts[1];
        } else if (pattern.matcher(parts[1]).matches()) {
          tableRowIndex = parts[1];
        } else {
          secondaryIndex = parts[1];
        }
      } else if (parts.length == 3) {
        dialogName = parts[0];
        if (pattern.matcher(parts[1]).matches()) {
          tableRowIndex = parts[1];
          secondaryIndex = parts[2];
        } else {
          tableRowIndex = parts[2];
          secondaryIndex = parts[1];
        }
      }

      // "Tree/Step" opens the step with the assistants tree; another prefix before "/" leaves the
      // name whole.
      if (dialogName.indexOf("/") != -1) {
        String[] ps = dialogName.split("/");
        useDialogTree = "Tree".equalsIgnoreCase(ps[0]);
        if (useDialogTree) {
          dialogName = ps[1];
        }
      }

      // For "*" the step is found without an index and then shifted to the selected form's index;
      // the shift is undone after the dialog.
      if (useCurrentFormIndex) {
        step = formTree.findByAlias(dialogName, -1);

        int index = getFormList().getSelected().getIndex();

        if (step != null) {
          step.setShiftLevel(index);
          resetStepIndex = true;
        }
      } else if (tableRowIndex != null && tableRowIndex.length() > 0) {
        int intValue;
        try {
          // Rows are 1-based in aliases: "3" looks up index 2. A non-numeric row, possible only in
          // the three-part case, is reported as an IllegalArgumentException.
          intValue = Integer.parseInt(tableRowIndex) - 1;
        } catch (NumberFormatException ex) {
          throw new IllegalArgumentException(
              "Warning: Unable to find assistent step for name: "
                  + literal + ". Index '" + tableRowIndex
                  + "' is wrong.");
        }

        step = formTree.findByAlias(dialogName, intValue);
      } else {
        step = findStep(dialogName);
      }

      // A step that is not found at the given index is searched once more without an index before
      // giving up.
      if (step == null) {
        step = formTree.findByAlias(dialogName, -1);
        if (step != null) {
          logger.info("Fallback of index resolution. Dialog '"
              + dialogName + "', index: -1 is found for an entry with index "
              + getFormList().getSelected().getIndex());
        }
      }

      // At runtime an unknown step is an error; at design time only the message below is shown.
      if (step == null && !isDesignTime()) {
        throw new IllegalArgumentException(
            "Warning: Unable to find assistent step for name: " + literal);
      }
    }

    if (isDesignTime()) {
      String message = "In runtime mode it will show dialog '" + literal
        + "'.";

      if (useDialogTree) message = message + " With assistants tree.";

      MessageBox.showInformation(message);
    } else {
      // While a dialog is open, automatic saving is paused and the editor stops taking input. Both are
      // switched back on after leave(). An exception thrown in between leaves them off.
      setDirtyCheck(false);
      getDocumentPanel().getCurrentEditor().setFocusTracking(false);

      // The dialog state is entered with the secondary index and left again after the dialog.
      getTaxData().getDialogState()
        .enter(secondaryIndex);

      if (special) {
        // Representative data is loaded by a posted task, after which another posted task
        // refreshes the title.
        if (literal.equals("SELECT_VERTRETER")) {
          final IPropertyBag bag = getVertreterBag();
          if (bag != null) {
            getContext().getEventCollector().post(new MainModuleLoadVertreterTask(this, bag));
            getContext().getEventCollector().post(new Runnable() {
              public void run() {
                updateTitle(null, -1);
              }
            });
          }
        } else if (literal.equals("SELECT_REVISIONSSTELLE")) {
          AbstractDocumentBlock settings = getTaxData()
              .getNavigator();

          IPropertyBag bag = getRevisionsstelleBag();
          if (bag != null) {
            settings.setRevisionsstelle(bag);
          }
        } else if (literal.equals("SELECT_MANDANTSLEITER")) {
          // The chosen person's name is written through a posted task into the value named like
          // the owner control.
          AbstractControl control = owner.getControl();

          final IPropertyBag bag = getMandantsleiterBag();
          if (bag != null) {
            final AbstractValue row = getTaxData().findValue(
              control.getName(), -1);
            if (row != null) {
              getContext().getEventCollector().post(new MainModuleMandantsleiterNameTask(this, row, bag));
            }
          }
        }

        if (literal.equals("SELECT_SACHBEARBEITER")) {
          AbstractControl control = owner.getControl();

          final IPropertyBag bag = getSachbearbeiterBag();
          if (bag != null) {
            final AbstractValue row = getTaxData().findValue(
              control.getName(), -1);
            if (row != null) {
              getContext().getEventCollector().post(new MainModuleSachbearbeiterNameTask(this, row, bag));
            }
          }
        }
      } else if (alternative) {
        // "formId:type¦row" opens that form at the 1-based row: "F1:Addr¦2" gives form F1, type
        // Addr and index 1. Without a row the selected form's index is used.
        String[] parts = literal.split(":");
        final String formId = parts[0];
        String idx = parts[1];
        int index = getFormList().getSelected().getIndex();
        if (idx != null) {
          String[] elements = idx.split("\u00a6");
          if (elements.length > 0) {
            idx = elements[0];
          }
          if (elements.length > 1) {
            index = Integer.valueOf(elements[1]).intValue() - 1;
          }
        }

        // Stammdaten ids open the stammdaten dialog; other ids open the single form found for the
        // id and index.
        if (AbstractControl.isStammdatenId(formId)) {
          FormItem[] forms = this.mainForms;
          showStammdatenDialog(getTaxData().resolveDataType(idx),
            owner);
        } else {
          FormItem[] items = new FormItem[1];
          items[0] = findFormItem(formId, index, true);
          showFormsDialog(items,
            getTaxData().resolveDataType(idx), owner, null, index);
        }
      } else if (directoryDialog) {
        // "DIRECTORY-DIALOG:Name¦3" opens directory Name at 3, used as given, unlike the 1-based
        // rows elsewhere; without a number it opens at 0.
        String[] parts = literal.substring("DIRECTORY-DIALOG:".length()).split("\u00a6");
        String directoryName = parts[0];
        String rowNumberAlias = null;
        if (parts.length > 1) {
          rowNumberAlias = parts[1];
        }
        SubmoduleDirectory directory = (SubmoduleDirectory) getTaxData()
          .findModule(directoryName);
        int idx = 0;
        if (StringUtils.isNotBlank(rowNumberAlias)) {
          idx = Integer.valueOf(rowNumberAlias);
        }

        showDirectoryDialog(directory, idx, null, -1);
      } else if (customDialog) {
        Table table = getTaxData()
            .getCustomTable(literal);
        if (table != null)
        {
          // After show returns, the panel's values are committed, it is made read-only and then
          // disposed.
          ControlRowPanel workingModePanel = new WorkingModePanelBuilder(table).createPanel(this);
          CalcEngineHolder dialog = new CalcEngineHolder(
              getContext(), workingModePanel, table);
          dialog.show();
          workingModePanel.commit();
          workingModePanel.setEditable(false);
          workingModePanel.dispose();
        } else {
          logger.warning("Failed to generate table for custom dialog '"
              + literal + "'.");
        }
      } else if (kurslisteDialog) {
        // The owner must be a table node. "…¦5" fills row index 4; a missing or invalid number
        // passes the row count instead.
        if (!(owner instanceof CompositeNode)) {
          logger.warning("Failed to open kursliste dialog (ownercontrol must be instance of QFTable).");
        } else {
          Integer rowIdx = null;
          String[] parts = dialogname.split("\u00a6");

          if (parts.length == 2) {
            try {
              rowIdx = new Integer(parts[1]);
            }
            catch (NumberFormatException ex) {
              logger.warning(String.format(
                "Open kursliste dialog, invalid row number [%s] in alias found, using current row idx for opening dialog.",
                parts[1]));
            }
          }
          Table updatableTable = getTaxData()
            .getCustomTable(((CompositeNode) owner).getTableKey());
          getContext().getKurslisteUIFactory().fillTable(getContext(),
            updatableTable, (rowIdx == null) ? updatableTable.getCount() : rowIdx.intValue() - 1);
        }
      } else {
        // The field holds the dialog only while open() runs, which lets showAssistantStep and
        // refreshAll reach it.
        this.assistantDialog = new AssistantDialog(getContext(), step, owner,
          useDialogTree);
        this.assistantDialog.open();
        this.assistantDialog = null;
        if (resetStepIndex && step != null) {
          step.setShiftLevel(-1);
        }
      }

      // Restores dialog state, focus tracking and auto-save. These lines are not in a finally
      // block, so an exception above leaves them off.
      getTaxData().getDialogState().leave();
      getDocumentPanel().getCurrentEditor().setFocusTracking(true);
      setDirtyCheck(true);
    }
  }

  /**
   * Asks the tax manager to let the user choose; any answer that is not a property bag, and any
   * failure, gives null.
   */
  public IPropertyBag getVertreterBag()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) { return null; }

      Object object = manager.callDocumentManager("SELECT.VERTRETER",
        new Object[]
          { getContext().getMainFrame() });

      if (!(object instanceof IPropertyBag))
        return null;
      else
        return (IPropertyBag) object;
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Vertreter selection failed: ", ex);
      return null;
    }
  }

  /**
   * Clears the manager's previous choice; failures are logged.
   */
  public void resetVertreter()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager != null) {
        manager.callDocumentManager("RESET.VERTRETER", null);
      }
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Vertreter reset failed: ", ex);
    }
  }

  public IPropertyBag getRevisionsstelleBag()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) { return null; }

      Object object = manager.callDocumentManager("SELECT.REVISIONSSTELLE",
        new Object[]
          { getContext().getMainFrame() });

      if (!(object instanceof IPropertyBag))
        return null;
      else
        return (IPropertyBag) object;
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Revisionsstelle selection failed: ", ex);
      return null;
    }
  }

  private void resetRevisionsstelle()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) { return; }

      manager.callDocumentManager("RESET.REVISIONSSTELLE", null);
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Mandantsleiter reset failed: ", ex);
    }
  }

  private IPropertyBag getMandantsleiterBag()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) { return null; }

      Object object = manager.callDocumentManager("SELECT.MANDANTSLEITER",
        new Object[]
          { getContext().getMainFrame() });

      if (!(object instanceof IPropertyBag))
        return null;
      else
        return (IPropertyBag) object;
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Mandantsleiter selection failed: ", ex);
      return null;
    }
  }

  private void resetMandantsleiter()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) { return; }

      manager.callDocumentManager("RESET.MANDANTSLEITER", null);
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Mandantsleiter reset failed: ", ex);
    }
  }

  private IPropertyBag getSachbearbeiterBag()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) { return null; }

      Object object = manager.callDocumentManager("SELECT.SACHBEARBEITER",
        new Object[]
          { getContext().getMainFrame() });

      if (!(object instanceof IPropertyBag))
        return null;
      else
        return (IPropertyBag) object;
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Mandantsleiter selection failed: ", ex);
      return null;
    }
  }

  private void resetSachbearbeiter()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) { return; }

      manager.callDocumentManager("RESET.SACHBEARBEITER", null);
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Mandantsleiter reset failed: ", ex);
    }
  }

  public void showStammdaten()
  {
    showStammdatenDialog(null, null);
  }

  /**
   * Shows the main forms under the stammdaten title, with the description only when that text
   * exists.
   */
  public void showStammdatenDialog(
      final String preferredType,
      final FormControl origin)
  {
    final String dialogName = Messages.getText("Framework", "StammdatenDialog.Title.text");
    String explanation = null;
    if (Messages.hasText("Framework", "StammdatenDialog.Description.text"))
      explanation = Messages.getText("Framework",
        "StammdatenDialog.Description.text");

    showFormsDialog(mainForms, preferredType,
      origin, null, -1, dialogName, explanation);
  }

  public void showStammdatenDialog(final String preferredType, final String idx, final int pageToOpen)
  {
    final String dialogName = Messages.getText("Framework", "StammdatenDialog.Title.text");
    String explanation = null;
    if (Messages.hasText("Framework", "StammdatenDialog.Description.text"))
      explanation = Messages.getText("Framework",
        "StammdatenDialog.Description.text");
    showFormsDialog(mainForms, preferredType, null,
      idx, pageToOpen,
      dialogName, explanation);
  }

  private void showFormsDialog(
      FormItem[] filesToShow,
      String preferredType,
      FormControl owner,
      String rowIndex, int startAtPage)
  {
    showFormsDialog(filesToShow, preferredType, owner, rowIndex, startAtPage,
      null, null);
  }

  /**
   * The open forms dialog is remembered and restored after this one, and focus tracking is off
   * meanwhile. Needs a current editor in the document panel.
   */
  private void showFormsDialog(
      FormItem[] filesToShow,
      String preferredType,
      FormControl owner,
      String rowIndex, int startAtPage,
      String dialogName, String explanation)
  {
    FormsDialog current = this.formsDialog;
    getDocumentPanel().getCurrentEditor().setFocusTracking(false);
    this.formsDialog = new FormsDialog(context,
      owner, filesToShow);
    this.formsDialog.setTitleAndHelp(dialogName, explanation);
    this.formsDialog.focusControl(preferredType, rowIndex, startAtPage);

    this.formsDialog = current;
    getDocumentPanel().getCurrentEditor().setFocusTracking(true);
  }

  /**
   * The first pending form is always added, the first done form only when one exists, and each
   * collected form is marked as exported.
   */
  private FormItem[] collectMainForms()
  {
    List<FormItem> list = new ArrayList<FormItem>();
    list.add(getFormList().findFirstPending());
    FormItem general = getFormList().findFirstDone();
    if (general != null) {
      list.add(general);
    }
    for (FormItem item : list) {
      item.setExported(true);
    }

    return list.toArray(new FormItem[0]);
  }

  /**
   * Forms backed by a directory open the directory dialog at the form's index; others open the
   * forms dialog for just that form.
   */
  public void showFormDialog(FormItem item, String section, String dataIndex,
      int pageIndex)
  {
    if (getTaxData().getDirectory(item.getEffectiveName(), item.getIndex()) != null) {
      showDirectoryDialog(getTaxData().getDirectory(item.getEffectiveName(),
        item.getIndex()), item.getIndex(), dataIndex, pageIndex);
    } else {
      showFormsDialog(new FormItem[] { item }, section, null, dataIndex, pageIndex);
    }
  }

  /**
   * Like showFormsDialog, the previous table dialog is restored and focus tracking is paused
   * around the new one.
   */
  private void showDirectoryDialog(
      SubmoduleDirectory directory,
      int idx,
      String dataIndex,
      int pageIndex)
  {
    AssistantDialog2 current = this.tableDialog;
    getDocumentPanel().getCurrentEditor().setFocusTracking(false);
    this.tableDialog = new AssistantDialog2(context,
      directory, idx);
    this.tableDialog.scheduleRefresh(dataIndex, pageIndex);
    this.tableDialog = current;
    getDocumentPanel().getCurrentEditor().setFocusTracking(true);
  }

  public void showOverviewDialog()
  {
    showFormsDialog(new FormItem[]
      { getFormList().findFirstGroup() }, null, null, null, -1);
  }

  /**
   * Valid only while showDialog has the assistant dialog open; otherwise the field is null.
   */
  public void showAssistantStep(final AssistantNode node)
  {
    assistantDialog.setInterview(node);
  }

  public void closeAssistentDialog()
  {
    if (assistantDialog != null) {
      assistantDialog.closeWindow();
    }
  }

  public void closeDialogs()
  {
    if (formsDialog != null) {
      formsDialog.closeWindow();
    }
    if (tableDialog != null) {
      tableDialog.closeWindow();
    }
  }

  /**
   * Without tax data every control counts as accessible.
   */
  public boolean isAccessible(final FormControl drawable)
  {
    boolean accessible = true;
    if (getTaxData() != null) {
      return getTaxData().getDialogState().isAccessible(drawable.getControl());
    }
    return accessible;
  }

  public boolean isSuppressChanges()
  {
    return suppressChanges;
  }

  public void setSuppressChanges(boolean suppressChanges)
  {
    this.suppressChanges = suppressChanges;
  }

  public boolean isGuiLocked()
  {
    return guiLocked;
  }

  public void setGuiLocked(boolean guiLocked)
  {
    this.guiLocked = guiLocked;
  }

  public boolean isTransferring()
  {
    return transferring;
  }

  public void setTransferring(boolean transferring)
  {
    this.transferring = transferring;
  }

  public void refreshTree()
  {
    formTree.refreshAll();
  }

  public boolean isBulkLocked()
  {
    return bulkLocked;
  }

  public void setBulkLocked(boolean bulkLocked)
  {
    this.bulkLocked = bulkLocked;
  }

  /**
   * Reports the list's loaded state only in form mode; every other mode gives false.
   */
  public boolean isFormsLoaded()
  {
    if (getMode() == 2) {
      return getFormList().isLoaded();
    } else {
      return false;
    }
  }

  public void activateForm(final FormControl where)
  {
    if (where != null) {
      openFormByName(where.getTag());
    }
  }

  /**
   * Mode 2 enables the page the tag leads to; the same code deactivates it for mode 1.
   */
  public void openFormByName(final String tag)
  {
    navigateTo(tag, 2);
  }

  /**
   * The form and page come from the tag in the assistant view, from the navigator otherwise. When
   * the GUI is locked, stammdaten tags are ignored. Each change is stored in the start location
   * and the bars are redrawn.
   */
  private void navigateTo(final String tag, int targetMode)
  {
    int page = 0;
    FormItem formItem = null;

    if (isAssistentMode()) {
      ControlLocator loc = getContext().getNavigator().resolveEntry(tag);
      if (loc != null) {
        formItem = loc.getOwner();
        page = loc.getIndex();
      }
    } else if (isGuiLocked()) {
      if (!AbstractControl.isStammdatenId(AbstractControl.firstSegment(tag))) {
        formItem = getContext().getNavigator().getCurrentForm();
        page = getContext().getNavigator().getCurrentPageIndex();
      }
    } else {
      formItem = getContext().getNavigator().getCurrentForm();
      page = getContext().getNavigator().getCurrentPageIndex();
    }

    if (targetMode == 2) {
      // A page is enabled only when it is disabled or deactivated; its module becomes active
      // again.
      if (formItem != null && (!formItem.isPageEnabled(page) || formItem.isPageDeactivated(page))) {
        FormModule module = getTaxData().findModule(
          tag, formItem.getIndex());
        if (module != null) module.setActive(true);

        formItem.enablePage(page);
        getStartLocation().setPage(formItem, page);

        refreshFormAndMenu();
      }
    } else if (targetMode == 1 && formItem != null && !formItem.isPageMandatory(page)) {
      FormModule module = getTaxData().findModule(
          tag, formItem.getIndex());
      if (module != null) module.setActive(false);
      formItem.deactivate();
      getStartLocation().setPage(formItem, page);

      refreshFormAndMenu();
    }
  }

  /**
   * Form mode only; the page's lock changes only when it differs from the request, and the change
   * is stored in the start location.
   */
  public void setFormLocked(boolean lock)
  {
    if (getMode() == 2) {
      FormItem formItem = getContext().getNavigator().getCurrentForm();
      int page = getContext().getNavigator().getCurrentPageIndex();
      boolean locked = formItem.isPageLocked(page);
      if (lock && !locked) {
        // lock
        formItem.lockPage(page);
        getStartLocation().setPage(formItem, page);

        refreshFormAndMenu();
      } else if (!lock && locked) {
        // unlock
        formItem.unlockPage(page);
        getStartLocation().setPage(formItem, page);

        refreshFormAndMenu();
      }
    }
  }

  /**
   * Decides whether every form is preloaded now. preloadAll, or a configured language that differs
   * from the data's, turns it on. A forced setting then turns it on and a disabled setting turns
   * it off, so with both set it ends off.
   */
  public void loadFormData(boolean preloadAll)
  {
    boolean fullPreload;

    if (preloadAll)
      fullPreload = true;
    else
      fullPreload = !AppConfig.getInstance().getLanguage().equalsIgnoreCase(
        getTaxData().getLanguage());

    logger.info("Full Preload mode is turned " + (fullPreload ? "ON" : "OFF")
        + " by program logic.");

    if (AppConfig.getInstance().isFullPreloadForced()) {
      fullPreload = true;
      logger.info("Full Preload mode is turned ON by 'debug.properties' configuration. Be aware that in live installation it might be OFF.");
    }

    if (AppConfig.getInstance().isFullPreloadDisabled()) {
      fullPreload = false;
      logger.info("Full Preload mode is turned OFF by Config setting.");
    }

    if (fullPreload) {
      getTaxData().enablePreload();

      // In bulk mode forms are preloaded on this thread. Otherwise they are preloaded behind a
      // progress wait.
      if (AppConfig.getInstance().isBulkMode()) {
        preloadFormsNow();
      } else {
        new BackgroundTask(this).showAndWait();
      }
    }

    // Loading is finished and the configured language applied whether or not forms were preloaded.
    getTaxData().finishLoading();
    applyLanguage(getTaxData());

    if (AppConfig.getInstance().isDesignerMode()) ModuleFormHelper.warnMissingDirectories(getTaxData());
  }

  public void applyLanguage(AbstractTaxData data)
  {
    if (data != null) {
      data.setLanguage(AppConfig.getInstance().getLanguage());
    }
  }

  public void preloadFormsNow()
  {
    preloadForms(getTaxData());
  }

  /**
   * Each module is preloaded with offset -1, then the shared cache of control lists is emptied.
   */
  public void preloadForms(AbstractTaxData data)
  {
    final long start = System.currentTimeMillis();

    for (final Iterator it = data.getModules().iterator(); it.hasNext();) {
      preloadForm((FormModule) it.next(), -1);
    }

    clearFormCache();
    logger.info("Form preload finished ("
        + (System.currentTimeMillis() - start) / 1000f + " s)");
  }

  /**
   * Created on first use for the data's forms directory; setDeclarationType drops it when the type
   * number changes.
   */
  private PreloadManager getDocumentLoader()
  {
    if (documentLoader == null)
      documentLoader = new PreloadManager(
        AppConfig.getInstance().getModuleFormsDir(getTaxData().isUnterjaehrig()));
    return documentLoader;
  }

  /**
   * Comment sections are skipped. Placeholders load no controls of their own but still load their
   * submodules. Each submodule's page offset combines the parent's offset with its own value
   * count.
   */
  private void preloadForm(
      FormModule item,
      int pageOffset)
  {
    if (item instanceof CommentsSection)
      return;
    String documentName = item.getDocumentName();
    item.setLoading(true);
    if (!(item instanceof PlaceholderModule)) loadFormItems(item, documentName,
      pageOffset);

    if (item instanceof SubmoduleHolder) {
      for (Iterator<?> iterator = ((SubmoduleHolder) item).iterator(); iterator.hasNext();) {
        Submodule subject = (Submodule) iterator.next();

        int subDocOffset = subject.getValueCount();
        preloadForm((FormModule) subject, combinePage(pageOffset,
            subDocOffset));
      }
    }
    item.setLoading(false);
  }

  /**
   * At top level (offset -1) the value count is used alone; below that it is encoded with the
   * parent's offset, so a child with count 2 under offset 5 gets CellIndex.encode(5, 2).
   */
  private int combinePage(int pageOffset, int pageValue)
  {
    if (pageOffset != -1)
      return CellIndex.encode(pageOffset, pageValue);

    return pageValue;
  }

  /**
   * Report views have no form controls. A document without data is reported unless the module is
   * virtual or a time counter.
   */
  public final void loadFormItems(
      FormModule item,
      String documentName,
      int pageOffset)
  {
    if (item instanceof ReportView) return;

    List list = getDocumentItems(documentName);
    if (list == null) {
      if (!isPreloadExcluded(item))
        logger.log(Level.WARNING, "could not find document data for item '"
            + documentName + "', ignoring any form page definitions.");
      return;
    }

    // Comments are taken from the list before the controls and pages are bound.
    setComments(item, list);

    item.setControls(list, -1);
    item.getPageModel().bind(list, pageOffset, true);
  }

  /**
   * Collects what each table control adds, leaving out the table control itself.
   */
  private void setComments(FormModule item, List<AbstractControl> list)
  {
    List comments = new ArrayList<>();
    for (AbstractControl control : list) {
      if (control instanceof TableControl) {
        control.appendTo(comments);
        comments.remove(control);
      }
    }
    item.setComments(comments);
  }

  private static boolean isPreloadExcluded(FormModule item)
  {
    if (BasicTools.isVirtual(item)) return true;
    if (item instanceof TimeCounterBlock) return true;

    return false;
  }

  /**
   * Misses are not stored, so a missing document is looked up again each time it is asked for.
   */
  private List<AbstractControl> getDocumentItems(String documentName)
  {
    List list = preloadCache.get(documentName);

    if (list == null) {
      FormDocument document = getDocumentLoader().getForm(documentName);
      if (document != null) {
        list = new ArrayList<>();
        document.collectControls(list);
        preloadCache.put(documentName, list);
      }
    }
    return list;
  }

  /**
   * Empties each cached list before clearing the map.
   */
  private void clearFormCache()
  {
    final Iterator it = preloadCache.iterator();

    while (it.hasNext()) {
      List list = (List) it.next();
      if (list != null) {
        list.clear();
      }
    }

    preloadCache.clear();
  }

  /**
   * Empties the caches, drops the current form and resets the type, so the next setDeclarationType
   * with any real number refreshes the view.
   */
  public void resetForms()
  {
    if (normalFormSet != null) {
      normalFormSet.reset();
    }
    if (readOnlyFormSet != null) {
      readOnlyFormSet.reset();
    }
    if (currentForm != null) {
      currentForm.dispose();
      currentForm = null;
    }

    declarationType = SteType.type_UNDEFINED;
    declarationTypeNumber = -1;
  }

  public void flushStorage()
  {
    if (dataStorage != null
        && dataStorage instanceof MultiDocumentStorage) {
      ((MultiDocumentStorage) dataStorage).saveAll();
    }
  }

  /**
   * Closes all documents of a multi-document storage; other storages are left as they are.
   */
  public void reloadStorage()
  {
    if (dataStorage != null
        && dataStorage instanceof MultiDocumentStorage) {
      ((MultiDocumentStorage) dataStorage).closeAll();
    }
  }

  public Action[] getActions()
  {
    return actions;
  }

  public void setActions(Action[] actions)
  {
    this.actions = actions;
  }

  static
  {
    logger = Logger.getLogger(MainModule.class.getName());
  }

  public IDocumentListener getTaxManager()
  {
    return context.getTaxManager();
  }

  /**
   * Tax-manager mode only; a result of another type gives null.
   */
  public ICHKursliste2 getKursliste(String chSteId, int year)
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      Object[] params = { getContext().getMainFrame(), chSteId,
          new Integer(year) };
      Object result = getTaxManager().getProperty("CH.Kursliste", params);
      if (result instanceof ICHKursliste2)
        return (ICHKursliste2) result;
    }
    return null;
  }

  /**
   * Index lookups are answered by the tax manager; outside tax-manager mode there is no value.
   */
  @Override
  public Object getValue(int index)
  {
    if (AppConfig.getInstance().isTaxManagerMode())
      return getTaxManager().getProperty("CH.TaxData",
        new Object[]
          { index });
    else
      return null;
  }

  /**
   * The true flag marks the first load of the properties; refreshDocumentProperties passes false.
   */
  public void loadDocumentProperties()
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      getTaxData().loadSettings(getTaxManager().getDocumentProperties(),
        true);
    }
  }

  public void refreshDocumentProperties()
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      getTaxData().loadSettings(getTaxManager().getDocumentProperties(),
        false);
    }
  }

  public void saveDocumentProperties()
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      try {
        getTaxData().writeProperties(getTaxManager().getDocumentProperties());
      } catch (Exception ex) {
        logger.log(Level.WARNING, "unexpected", ex);
      }
    }
  }

  public Object getCustomerProperty()
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      Object customerProperty = getTaxManager().getProperty("customer.property", null);
      if (customerProperty != null) { return customerProperty; }
    }
    return null;
  }

  /**
   * The flag is passed on to the tax checker. Missing data or a missing case processor is logged,
   * not thrown.
   */
  void connectTaxChecker(final boolean fullPreload)
  {
    if (AppConfig.getInstance().isTaxCheckerEnabled()) {
      if (getTaxData() != null) {
        CaseProcessor processor = getTaxData()
          .getCaseProcessor();
        if (processor != null) {
          getContext().getTaxChecker().setResult(processor,
            fullPreload);
          logger.info("TaxChecker is connected. " + processor.toString());
        } else {
          logger.log(Level.WARNING, "Unable to obtain TaxChecker.");
        }
      } else {
        logger.log(Level.WARNING,
          "Unable to connect TaxChecker. Tax data is null.");
      }
    }
  }

  public ModuleAction[] getPanels()
  {
    return panels;
  }

  public boolean validateDeclaration(AbstractTaxData data)
  {
    return new LoadChecker(this, data).checkAndLoad();
  }

  /**
   * Redraws the bars, rebuilds the view, resets the calculation and drops modules without a
   * visible form, then finishes loading.
   */
  public void refreshAllViews()
  {
    revalidateToolBar();
    collapseTreeBar();

    refreshView();
    getTaxData().resetCalculation();
    removeOrphanModules();

    getTaxData().finishLoading();
  }

  /**
   * For TaxCheckable data, a true result from check() starts the full update path: refresh,
   * attachments, validation, checker, then the form view and a save. Otherwise the optional forms
   * dialog may run and the data is saved afterwards.
   */
  void checkAndRefresh()
  {
    if (getTaxData() instanceof TaxCheckable) {
      TaxCheckable data = (TaxCheckable) getTaxData();

      if (data.check(true, false, false)) {
        if (getTaxData().isSteTypeChanged()) refreshAllViews();
        else getTaxData().resetCalculation();

        connectAttachments();
        getFormList().visitAll(getStartLocation());
        getFormTree().applyTo(getActiveEntries());

        getTaxData().finishOpen();

        updateTaxPayable();
        getTaxData().recalculate();
        getTaxData().validateAll();
        getTaxData().getCaseProcessor().refreshAndNotify(true);
        connectTaxChecker(false);

        mode = -1;
        setMode((byte) 2, false);

        saveAndRefresh();
      }
    } else if (AppConfig.getInstance().isOptionalFormsDialogEnabled()) {
      OptionalFormsDialog dialog = new OptionalFormsDialog(getContext());
      dialog.open();
      dialog.dispose();
      // The forms tree follows the chosen forms as they change; the Formulaires menu is made again.
      refreshMenu();
      saveAndRefresh();
    }
  }

  public BrandingConfig getBranding()
  {
    return branding;
  }

  public boolean hasBranding()
  {
    return getBranding() != null && !getBranding().isEmpty();
  }

  /**
   * All listed actions follow the read-only setting together.
   */
  public void updateReadOnlyActions()
  {
    boolean value = !AppConfig.isReadOnly();

    getActionManager().getAction("save").setEnabled(value);
    getActionManager().getAction("newDocument")
      .setEnabled(value);
    getActionManager().getAction("exportData").setEnabled(value);
    getActionManager().getAction("importData").setEnabled(value);
    getActionManager().getAction("importLastYear").setEnabled(value);
    getActionManager().getAction("importLastYearUJ").setEnabled(value);
  }

  public HttpURLConnection openUrl(String url, boolean useIIS)
  {
    logger.log(Level.WARNING, "not yet implemented!");
    return null;
  }

  /**
   * Always true in tax-manager mode; otherwise the storage must keep attachments itself.
   */
  public boolean isFileAttachmentSupported()
  {
    if (AppConfig.getInstance().isTaxManagerMode())
      return true;
    else
      return dataStorage != null && dataStorage instanceof AttachmentContainer;
  }

  /**
   * Returns the new attachment's guid, or null when attachments are not supported or the file
   * could not be read. The attachment is added to the data, uploaded, and its content released.
   */
  public String addAttachment(
      final File sourceFile,
      final String description,
      final String creationDate,
      final String modificationDate,
      final String deletionDate,
      final String readDate)
  {
    if (!isFileAttachmentSupported()) { return null; }
    final Attachment attachment = Attachment.fromFile(getContext(), sourceFile);
    if (attachment == null) { return null; }
    final String name = attachment.getGuid();
    attachment.setDescription(description);
    attachment.setCreationDate(creationDate);
    attachment.setModificationDate(modificationDate);
    attachment.setDeletionDate(deletionDate);
    attachment.setReadDate(readDate);
    getTaxData().addAttachment(attachment);
    uploadAttachment(attachment);
    attachment.releaseContent();
    return name;
  }

  public void removeAttachment(final String name)
  {
    if (!isFileAttachmentSupported()) { return; }
    removeAttachmentEntry(getTaxData().findAttachment(name));
  }

  /**
   * The data entry is removed first, then the stored content's reference is released by guid.
   */
  public void removeAttachmentEntry(final Attachment attachment)
  {
    if (!isFileAttachmentSupported()) { return; }
    getTaxData().removeAttachment(attachment);
    releaseAttachmentReferences(new String[]
      { attachment.getGuid() });
  }

  /**
   * The tax manager returns the bytes, wrapped in a stream. Outside that mode the support check
   * guarantees the storage is an attachment container, so the cast holds.
   */
  public AttachmentContent getAttachment(final String name)
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      final Object[] params = { name };
      try {
        final Object result = getTaxManager().callDocumentManager(
          "TAX.DECLARATION.GET.ATTACHMENT", params);
        if (!(result instanceof byte[])) { return null; }
        final byte[] data = (byte[]) result;
        return new AttachmentContent(name, new ByteArrayInputStream(data),
          data.length);
      } catch (Exception ex) {
        logger.log(Level.WARNING, "unexpected", ex);
        return null;
      }
    }
    if (isFileAttachmentSupported()) {
      return ((AttachmentContainer) dataStorage).getAttachment(name);
    }
    return null;
  }

  /**
   * An empty array does nothing; otherwise the manager or the storage gets the names.
   */
  public void addAttachmentReferences(final String[] names)
  {
    if (names.length > 0) {
      if (AppConfig.getInstance().isTaxManagerMode()) {
        final Object[] params = { names };
        try {
          getTaxManager().callDocumentManager(
            "TAX.DECLARATION.ATTACHMENT.ADD.REFERENCE",
            params);
        } catch (Exception ex) {
          logger.log(Level.WARNING, "unexpected", ex);
        }
      } else if (isFileAttachmentSupported()) {
        ((AttachmentContainer) dataStorage).removeAttachments(names);
      }
    }
  }

  public void releaseAttachmentReferences(final String[] names)
  {
    if (names.length > 0) {
      if (AppConfig.getInstance().isTaxManagerMode()) {
        final Object[] params = { names };
        try {
          getTaxManager().callDocumentManager(
            "TAX.DECLARATION.ATTACHMENT.RELEASE.REFERENCE",
            params);
        } catch (Exception ex) {
          logger.log(Level.WARNING, "unexpected", ex);
        }
      } else if (isFileAttachmentSupported()) {
        ((AttachmentContainer) dataStorage).removeMarked(names);
      }
    }
  }

  /**
   * The same stream and size go to the manager or the storage, whichever holds attachments.
   */
  private void uploadAttachment(final Attachment attachment)
  {
    final String name = attachment.getGuid();
    final InputStream data = attachment.getContent().getStream();
    final int size = attachment.getContent().getSize();
    if (AppConfig.getInstance().isTaxManagerMode()) {
      final Object[] params = { name, data, size };
      try {
        getTaxManager().callDocumentManager(
          "TAX.DECLARATION.ADD.ATTACHMENT",
          params);
      } catch (Exception ex) {
        logger.log(Level.WARNING, "unexpected", ex);
      }
    } else if (isFileAttachmentSupported()) {
      ((AttachmentContainer) dataStorage).addAttachment(name, data, size);
    }
  }

  /**
   * Only when attachments are enabled; missing data or a missing list is logged as severe.
   */
  void connectAttachments()
  {
    if (AppConfig.getInstance().isAttachmentsEnabled()) {
      if (getTaxData() != null) {
        AttachmentList list = getTaxData().getAttachments();
        if (list != null) {
          getContext().getAttachmentsManager().setAttachments(list);
        } else {
          logger.log(Level.SEVERE, "Unable to obtain AttachmentsList.");
        }
      } else {
        logger.log(Level.SEVERE,
          "Unable to connect AttachmentsManager. Tax data is null.");
      }
    }
  }

  public String getPendingFormName()
  {
    return pendingFormName;
  }

  /**
   * The name is set before the two tasks are queued, so both see it when they run on the event
   * thread.
   */
  public void setPendingFormName(final String name)
  {
    pendingFormName = name;
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        getContext().getFormListHolder()
          .getFormList().findItemById(getPendingFormName());
      }
    });
    SwingUtilities.invokeLater(new MainModuleKurslisteTableTask(this));
  }

  /**
   * True only when the pending name leads to a table value that the data reports as updatable.
   */
  public boolean isPendingFormTable()
  {
    if (StringUtils.isNotBlank(getPendingFormName())) {
      final FormModule module = getTaxData().findModule(getPendingFormName(),
        -1);
      if (module != null) {
        final AbstractValue source = module.findValueAt(getPendingFormName(), -1);
        if (source instanceof Table) {
          final Table table = (Table) source;
          return ((Validator) getTaxData()).isUpdatable(table);
        }
      }
    }
    return false;
  }

  /**
   * Clears the image caches of every cached form in the active set.
   */
  public void releaseForms()
  {
    if (getActiveFormSet() != null) {
      for (final DocumentHandle form : getActiveFormSet().getCachedForms()) {
        if (form.getView().getImageLibrary() != null)
          form.getView().getImageLibrary().clearCache();
      }
    }
  }

  public void notifyAttachmentsOpened()
  {
    firePropertyChange("attachments_manager_open", null,
      null);
  }

  public void notifyAttachmentsClosed()
  {
    firePropertyChange("attachments_manager_close", null,
      null);
  }

  public void showOptions()
  {
    PreferencesDialog dialog = new PreferencesDialog(getContext());
    dialog.setVisible(true);

    dialog.dispose();
    dialog = null;
  }

  // detaches tax data modules that have no matching entry in the form list
  private void removeOrphanModules()
  {
    // The case processor is held in update mode while modules are detached and released with true
    // at the end.
    getTaxData().getCaseProcessor().beginUpdate();

    final List list = getFormList().getFlatList();

    List remove = new ArrayList<>();

    for (FormModule item : getTaxData().getAllModules()) {
      // Document blocks and dated entries are never removed here.
      if (item instanceof DocumentBlock || item instanceof DatedNamed)
        continue;
      final String documentName = item.getDocumentName();
      int pageNr = -1;
      // Submodules are matched by their value count, directory entries by their encoded index.
      // Top-level modules keep -1 and so match only list items with index -1.
      if (item instanceof Submodule) {
        if (item instanceof IndexedDirectoryEntry) {
          IndexedDirectoryEntry entry = (IndexedDirectoryEntry) item;
          pageNr = CellIndex.encode(entry.getSubmoduleIndex(), entry.getValueCount());
        } else {
          pageNr = ((Submodule) item).getValueCount();
        }
      }

      boolean present = false;
      for (FormItem formItem : (List<FormItem>) list) {
        if (formItem.isHidden()) continue;
        final String id = formItem.getEffectiveName();
        final int index = formItem.getIndex();
        // A module stays only when a visible list item has the same name, ignoring case, and the
        // same index.
        if (documentName.equalsIgnoreCase(id) && pageNr == index) {
          present = true;
          break;
        }
      }
      if (!present) remove.add(item);
    }

    // Detaching happens after the scan, so the module collection is not changed while it is
    // walked.
    for (FormModule item : (List<FormModule>) remove) {
      item.detach();
    }
    getTaxData().getCaseProcessor().endUpdate(true);
  }

  /**
   * Nothing is generated when the panel is cancelled.
   */
  public void showTestDataGenerator() throws Exception
  {
    final TestDataGenerator generator = new TestDataGenerator(this,
      getTaxData(), false);
    final DataGeneratorPanel panel = new DataGeneratorPanel(
      getContext().getMainFrame(), generator);

    panel.open();
    if (panel.isCancelled()) { return; }

    generator.generate();
  }

  /**
   * Generates for every choice without asking.
   */
  public void generateTestData()
  {
    final TestDataGenerator generator = new TestDataGenerator(this,
      getTaxData(), true);

    generator.selectAll();
    generator.generate();
  }

  /**
   * Clears the values of every control on the current page: in form mode the form page at the
   * selected form's index, in assistant mode the step page at its shift level.
   */
  @Deprecated
  public void collectPageFields()
  {
    AbstractPage page = null;
    int formIndex = -1;

    if (getMode() == 2) {
      page = getCurrentForm().getView().getPage(
        getContext().getPageNumbers().removeAllChangeListeners());
      formIndex = getFormList().getSelected().getIndex();
    } else if (getMode() == 1) {
      page = getAssistentStep().getPage();
      formIndex = getAssistentStep().getShiftLevel();
    }

    if (page != null) {
      final List list = new ArrayList<>();

      for (int i = 0; i < page.getControlCount(); i++)
        list.add(page.getControl(i));

      getTaxData().clearValues(list, formIndex);
    }
  }

  /**
   * Failures are logged so clearing can go on with other pages.
   */
  private void clearPageFields(AbstractPage page, int formIndex)
  {
    try
    {
      if (page != null) {
        final List list = new ArrayList<>();

        for (int i = 0; i < page.getControlCount(); i++)
          list.add(page.getControl(i));

        getTaxData().clearValues(list, formIndex);
      }
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Unexpected.", ex);
    }
  }

  /**
   * Asks first; 0 is the confirming answer. Other modes only log a warning.
   */
  public void clearPageValues()
  {
    if (getMode() == 2) {
      if (0 == MessageBox.askConfirm(
        Messages.getText("Framework",
        "Message.Question.ClearPageValues.text"), 0)) {
        clearFormPage(getContext().getFormListHolder().getFormList().getSelected(),
          getContext().getPageNumbers().removeAllChangeListeners());
      }
    } else if (getMode() == 1) {
      if (0 == MessageBox.askConfirm(
        Messages.getText("Framework",
        "Message.Question.ClearPageValues.text"), 0)) {
        clearAssistentStep(getAssistentStep());
      }
    } else {
      logger.log(Level.WARNING, "Unexpected.", new Exception("Unsupported mode."));
    }
  }

  /**
   * Clears the page's values and marks, stores the location, and deactivates the form once nothing
   * on it is pending.
   */
  public void clearFormPage(FormItem form, int page)
  {
    try {
      clearPageFields(getFormFor(form).getView().getPage(page), form.getPageNumberIndex());
      form.clearPage(page);
      getStartLocation().setPage(form, page);
      if (!form.hasPendingItems())
        form.deactivate();
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Unexpected.", ex);
    }
  }

  public void clearForm(FormItem form)
  {
    try {
      for (int i = 0; i < form.getItemCount(); i++)
        clearFormPage(form, i);

      form.deactivate();
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Unexpected.", ex);
    }
  }

  /**
   * Steps with a definition clear every chapter page; others clear their single page.
   */
  public void clearAssistentStep(AssistantNode assistantNode)
  {
    try {
      int formIndex = assistantNode.getShiftLevel();
      if (assistantNode.hasDefinition()) {
        Chapter chapter = assistantNode.getDefinition();
        for (int i = 0; i < chapter.getPageCount(); i++) {
          clearPageFields(chapter.getPage(i), formIndex);
        }
      } else {
        clearPageFields(assistantNode.getPage(), formIndex);
      }
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Unexpected.", ex);
    }
  }

  @Override
  public InstanceContext getContext()
  {
    return context;
  }

  private ActionRegistry getActionManager()
  {
    return getContext().getActionManager();
  }

  /**
   * The permanent focus owner is used, so a field still counts when a menu or popup briefly holds
   * focus.
   */
  public void commitFocusedEdit()
  {
    final Component component = KeyboardFocusManager
        .getCurrentKeyboardFocusManager().getPermanentFocusOwner();

    // Only components that implement Updatable can commit pending text; handleUpdate commits it
    // and writes it into the declaration, as leaving the field does.
    if (component != null && (component instanceof Updatable))
    {
      ((Updatable) component).handleUpdate();
    }
  }

  /**
   * Saves before the manager's dialog opens. A result of the expected type marks the data's
   * missing-documents list as changed now.
   */
  public void showMissingDocuments()
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) return;

      saveData();

      Object object = manager
          .callDocumentManager("MANTAIN.FEHLENEDE.UNTERLAGEN",
              new Object[]
              { getContext().getMainFrame(),
                new Boolean(AppConfig.isReadOnly()) });

      if (object instanceof IFehlendeUnterlagen)
          getTaxData().getMissingDocuments()
          .setLastModified(new Date());
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Dialog FehlendeUnterlagen failed: ", ex);
    }
  }

  public void addMissingDocument(String text)
  {
    try {
      IDocumentListener manager = getTaxManager();
      if (manager == null) return;

      Object object = manager.callDocumentManager(
        "ADD.TO.FEHLENEDE.UNTERLAGEN", new Object[]
          { text });
      if (object instanceof IFehlendeUnterlagen)
          getTaxData().getMissingDocuments()
          .setLastModified(new Date());

    } catch (Exception ex) {
      logger.log(Level.WARNING, "Text to FehlendeUnterlagen failed: ", ex);
    }
  }

  /**
   * Null when remarks are disabled; created on first use otherwise.
   */
  public RemarksManager getRemarksManager()
  {
    if (!AppConfig.getInstance().isRemarksEnabled()) { return null; }

    if (remarksManager == null)
      remarksManager = new RemarksManager(
        getActionManager());
    return remarksManager;
  }

  /**
   * Sets or clears flag 0x10 per page from the form documents. Flags 0x03 on a page with remarks
   * become 0x13. A document without remarks clears the flag on all pages, and a document that is
   * not found leaves the item alone.
   */
  private void transferRemarks()
  {
    logger.info("Start transferring remarks info to form list.");
    try {
      for (final FormItem item : getContext().getFormListHolder()
          .getFormList().getFlatList()) {
        final FormDocument document = getDocumentLoader().getForm(
          item.getEffectiveName());
        if (document != null) {
          if (document.hasRemarks()) {
            final DocumentHandle form = getActiveFormSet()
                .getForm(item);
            if (form != null) {
              FormDocument doc = form.getView();
              for (int i = 0; i < doc.getPageCount(); i++) {
                int flags = item.getItemValue(i);
                // 0x10 marks a page with remarks
                if (doc.getPage(i).hasRemarks())
                  flags = flags | 0x10;
                else
                  flags = flags & ~0x10;
                item.setItemValueNotify(i, flags, true);
              }
            }
            continue;
          }
          for (int i = 0; i < item.getItemCount(); i++)
            item.setItemValueNotify(i,
                item.getItemValue(i) & ~0x10,
                true);
        }
      }
    } catch (Exception ex) {
      logger.log(Level.WARNING, "unexpected", ex);
    }
    logger.info("End transferring remarks info to form list.");
  }

  public boolean hasLoadedDeclaration()
  {
    return declaration != null;
  }

  public FormsDialog getFormsDialog()
  {
    return formsDialog;
  }

  public AssistantDialog2 getTableDialog()
  {
    return tableDialog;
  }

  /**
   * Acts at most once, and never on a silent start.
   */
  public void scheduleStartupMessages()
  {
    if (!AppConfig.getInstance().isSilentStart() && !startupMessagesScheduled) {
      startupMessagesScheduled = true;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          checkStartupMessages();
        }
      });
    }
  }

  /**
   * The tax manager shows its memory settings; elsewhere the options dialog opens.
   */
  final void showMemorySettings()
  {
    if (AppConfig.getInstance().isTaxManagerMode()) {
      try {
        getTaxManager().callDocumentManager("CALL_SHOW_MEMORY_SETTINGS", new Object[]{getContext().getMainFrame()});
      } catch (Throwable ex) {
        logger.log(Level.WARNING, "saveSteTypeToTaxManager failed", ex);
      }
    } else {
      showOptions();
    }
  }

  /**
   * Without any licence kind a message is shown. The three checks may each call the tax manager.
   */
  public void showLicenseInfo()
  {
    if (!isLicensed() && !isLicensedBeta() && !isLicensedDeveloper())
      MessageBox.showMessage(Messages.getMessage("Framework", "Message.NoLicense.text"));
    else if (getTaxData() != null)
      getTaxData().showLicenseInfo();
  }

  public void showLicenseDialog()
  {
    if (!isLicensed() && !isLicensedBeta() && !isLicensedDeveloper())
      MessageBox.showMessage(Messages.getMessage("Framework", "Message.NoLicense.text"));
    else if (getTaxData() != null)
    {
      SnapshotDialog dialog = new SnapshotDialog(getContext().getMainFrame(), getContext());
      dialog.open();
      dialog.dispose();
    }
  }

  /**
   * Closes the splash, handles a storage without write access, then refreshes the tree bar two
   * event-thread turns later.
   */
  public void completeStartup()
  {
    AppRuntime.closeSplash();
    handleReadOnly();
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        runLater(false);
      }
    });
  }

  /**
   * Shows the test-version note. Under web start it also checks for updates and offers an import.
   */
  final void checkStartupMessages()
  {
    if (AppConfig.getInstance().isTestVersion())
      MessageBox.showMessage(Messages.getText("Framework", "Message.TestVersion.text"));
    if (AppConfig.getInstance().isWebStart()) {
      if (AppConfig.getInstance().getUpdateSettings().isAutoUpdateEnabled())
        checkForUpdates(true);
      else
        logger.info("Autoupdate is disabled.");

      offerImport();
    }
  }

  /**
   * Both dialogs ask yes or no; the result is true unless cancelled.
   */
  public boolean showLoginDialog()
  {
    BaseDialog dialog;
    if (AppConfig.getInstance().isWebStart())
      dialog = new YesNoMessageDialog(getContext().getMainFrame());
    else
      dialog = new YesNoDialog(getContext().getMainFrame());
    dialog.open();
    return !dialog.isCancelled();
  }

  /**
   * Full GUI titles put a read-only marker first, then the data's title (not in designer mode),
   * then either the branded text of module name, app type and version, or the full title. Other
   * GUIs use the short name.
   */
  private String buildTitle()
  {
    if (AppConfig.getInstance().isFullGui()) {
      final StringBuffer buffer = new StringBuffer();
      if (AppConfig.isReadOnly()) {
        buffer.append("(READ_ONLY) ");
      }

      if (!AppConfig.getInstance().isDesignerMode() && getTaxData() != null) {
        final String name = getTaxData().getTitle();
        if (StringUtils.isNotBlank(name)) {
          buffer.append(name);
          buffer.append(" - ");
        }
      }

      if (AppConfig.getInstance().isBrandedTitle()) {
        final String type = Messages.getMessage("Framework", "AppType." + AppConfig.getInstance().getAppType() + ".text");
        buffer.append("Dr. Tax " + AppConfig.getInstance().getModuleName() + " " + type + " " + AppConfig.getInstance().getVersion());
      } else {
        buffer.append(AppRuntime.getApplication().getFullTitle());
      }
      return buffer.toString();
    }
    return AppRuntime.getApplication().getShortName();
  }

  public ITaxCalcComponent getTaxCalcComponent()
  {
    return taxCalcComponent;
  }

  /**
   * Reset to FALSE before asking, so a failure or a result of another type leaves the component
   * marked as unavailable.
   */
  public void loadTaxCalcComponent()
  {
    taxCalcComponent = null;
    taxCalcAvailable = Boolean.FALSE;
    if (AppConfig.getInstance().isTaxManagerMode()) {
      try {
        final Object[] params = { new Boolean(AppConfig.isReadOnly()), getContext().getMainFrame() };
        final Object result = getTaxManager().callDocumentManager("GET.TAX.CALC.COMPONENT", params);
        if (result instanceof ITaxCalcComponent) {
          taxCalcComponent = (ITaxCalcComponent) result;
          taxCalcAvailable = Boolean.TRUE;
        }
      } catch (Exception e) {
        logger.log(Level.WARNING, "Failed to get TaxCalc component from TaxManager", e);
      }
    }
  }

  public boolean hasTaxCalcComponent()
  {
    return Boolean.TRUE.equals(taxCalcAvailable);
  }

  /**
   * Dirty when the data is. An available calculator component can also make it dirty; a failed
   * query on it counts as clean.
   */
  public boolean isDirty()
  {
    if (getTaxData() != null) {
      if (getTaxData().isDirty())
        return true;
      if (hasTaxCalcComponent()) {
        boolean dirty = false;
        try {
          dirty = getTaxCalcComponent().isDirty();
        } catch (Exception ex) {
          logger.log(Level.WARNING, "Unable to query 'dirty' status of TaxCalcComponent.", ex);
        }
        if (dirty)
          return true;
      }
    }
    return false;
  }

  /**
   * The status dialog is queued only when not read-only, in tax-manager mode, with the dialog
   * enabled and set to show after print.
   */
  public void maybeShowNotice()
  {
    if (!AppConfig.isReadOnly() && AppConfig.getInstance().isTaxManagerMode()
        && AppConfig.getInstance().isStatusDialogEnabled() && StatusEditorDialog.isShowAfterPrint())
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          showStatusDialog();
        }
      });
  }

  /**
   * Same conditions as maybeShowNotice with show-before-exit; this one shows the dialog directly.
   */
  public void maybeUpdate()
  {
    if (!AppConfig.isReadOnly() && AppConfig.getInstance().isTaxManagerMode()
        && AppConfig.getInstance().isStatusDialogEnabled() && StatusEditorDialog.isShowBeforeExit()) {
      showStatusDialog();
    }
  }

  /**
   * The dialog is disposed even when initDialog fails.
   */
  public void showStatusDialog()
  {
    StatusEditorDialog dialog = new StatusEditorDialog(getContext());
    if (dialog.initDialog()) {
      dialog.open();
    }
    dialog.dispose();
  }

  /**
   * The swap flag is not used; the home form is returned.
   */
  public FormItem getPendingFormItem(final boolean swap)
  {
    return getFormList().getHomeForm();
  }

  /**
   * Any answer that is not a Boolean, and any failure, counts as not reversible.
   */
  public boolean isReadOnlyReversible()
  {
    try {
      Object result = getTaxManager().callDocumentManager("CALL_IS_READONLY_MODE_REVERSABLE", null);
      if (!(result instanceof Boolean)) { return false; }
      return (Boolean) result;
    } catch (Exception ex) {
      logger.log(Level.WARNING, "Failed to query 'CALL_IS_READONLY_MODE_REVERSABLE'.", ex);
      return false;
    }
  }

  /**
   * Clears mode, selection and current form, then rebuilds the forms tree with its cache cleared.
   */
  public void resetFormsState()
  {
    mode = -1;
    if (formList != null) formList.clearSelection();
    currentForm = null;
    refreshToolBar(true);
  }

  // Names under which other classes ask for work that stands above ***********************

  /** The help of the control that has the focus (F1 on a form page). */
  public void openHelpFor(final FormControl control)
  {
    // The control's count is passed as the row index.
    if (control != null) showContextHelp(control.getAbstractControl(), control.getCount());
  }

  /** Before a navigation runs, the pending text of the focused field is committed. */
  public void beginAction()
  {
    commitFocusedEdit();
  }

  /**
   * A new entry of a directory form: its page controls are loaded as for the preloaded forms, and
   * the open declaration's pages hear of its values' changes as of its other forms'
   * (initDataModel). An entry read back with its declaration (not yet this module's) is loaded
   * with its forms.
   */
  public void registerEntry(final AbstractTaxInputRow entry, final String tag, final int index)
  {
    // Entries of data that is still being read are loaded later with their forms.
    if (entry.getForm().isReading()) return;
    preloadForm(entry, index);
    // Only entries of this module's own data get listeners, and only when the domain model is a
    // sheet controller.
    if (entry.getForm() == getTaxData() && getContext().getDomainModel() instanceof SheetController) {
      final SheetController controller = (SheetController) getContext().getDomainModel();
      entry.addChangeListeners(controller.getModelListener(), controller.getRegistry());
    }
  }

  public FormModule findModuleByTag(final String tag, final int index)
  {
    return getTaxData().findModule(tag, index);
  }

  public AbstractTaxData getCurrentTaxData()
  {
    return getTaxData();
  }

  public AbstractTaxData getDataModule()
  {
    return getTaxData();
  }

  public TaxDeclaration getCurrentDeclaration()
  {
    return getDeclaration();
  }

  /**
   * Detaches the declaration from the form views while its forms are rebuilt: its changes no
   * longer reach the form tree.
   */
  public void removeDocument(AbstractTaxData data)
  {
    data.setTreeUpdater(null);
  }

  /**
   * Attaches the declaration to the form views again (see removeDocument).
   */
  public void addDocument(AbstractTaxData data)
  {
    data.setTreeUpdater(new FormTreeUpdater());
  }

  public boolean isDeclarationDirty()
  {
    return isDirty();
  }

  public void closeDeclaration()
  {
    closeDocument();
  }

  /**
   * True when the assistant tree has steps to show.
   */
  public boolean hasUnsavedTree()
  {
    return hasSteps();
  }

  public void storeSteType()
  {
    saveSteTypeToTaxManager();
  }

  public void refreshAfterOpen()
  {
    openDeclaration();
  }

  public void setImportButtonsEnabled()
  {
    updateReadOnlyActions();
  }

  public MultiDocumentStorage getDocumentStorage()
  {
    return getFileStorage();
  }

  /**
   * The most declarations the storage may hold, -1 without a storage.
   */
  public int getMaxEntries()
  {
    if (dataStorage != null) { return dataStorage.getIndex(); }
    return -1;
  }

  public int getLimit()
  {
    return getMaxEntries();
  }

  /**
   * The declarations the storage holds, -1 without a storage.
   */
  public int getEntryCount()
  {
    if (dataStorage != null) { return dataStorage.getViewCount(); }
    return -1;
  }

  public int getCurrentCount()
  {
    return getEntryCount();
  }

  public BrandingConfig getBrandingConfig()
  {
    return getBranding();
  }

  public boolean hasBrandingConfig()
  {
    return hasBranding();
  }

  public boolean isBranded()
  {
    return hasBranding();
  }

  public void showAssistentStep(final AssistantNode node)
  {
    showAssistantStep(node);
  }

  public void setTitleForPage(String name)
  {
    setDocumentTitle(name);
  }

  /**
   * The focused control, or the table its cell is in, becomes the pending table of the tool bar's price list;
   * a cell's row (index) becomes that table's selected row, over which the price list opens.
   */
  public void showContextHelp(final AbstractControl control, final int index)
  {
    final AbstractControl table = control.getParentTable() != null ? control.getParentTable() : control;
    setPendingFormName(table.getPath());
    // Rows are selected only for cells inside a table with a real index.
    final AbstractValue rows = control.getParentTable() != null && index >= 0 ? getCurrentTaxData().findValue(table.getPath(), -1) : null;
    if (rows instanceof Table) {
      ((Table) rows).select(index);
    }
    showControlInfo(control, index);
  }

  public void showDeclarationDialog() throws Exception
  {
    showTestDataGenerator();
  }

  public void showDeclarationPreview()
  {
    generateTestData();
  }

  public void addPageFormsToList()
  {
    collectPageFields();
  }

  public FormList getFormsFolder()
  {
    return getFormList();
  }

  public FormsTree getFormsTree()
  {
    return getToolBar();
  }

  public MainWindow getMainWindow()
  {
    return getContext().getMainFrame();
  }

  public void releaseFocus()
  {
    commitFocusedEdit();
  }

  public void scheduleMessage()
  {
    scheduleStartupMessages();
  }

  public void ensureFormList()
  {
    getFormList();
  }

  /**
   * Frees memory and tells the user, then offers the memory settings.
   */
  public void handleOutOfMemory()
  {
    SwingUtilities.invokeLater(new MemoryProblemTask(this));
  }

  /**
   * All the add and remove pairs below register on the same property-change support by property
   * name.
   */
  public void addListener(final String property, final PropertyChangeListener listener)
  {
    addPropertyChangeListener(property, listener);
  }

  public void removeListener(final String property, final PropertyChangeListener listener)
  {
    removePropertyChangeListener(property, listener);
  }

  public void addFormListener(final String property, final PropertyChangeListener listener)
  {
    addPropertyChangeListener(property, listener);
  }

  public void removeFormListener(final String property, final PropertyChangeListener listener)
  {
    removePropertyChangeListener(property, listener);
  }

  public void addEventListener(final String property, final PropertyChangeListener listener)
  {
    addPropertyChangeListener(property, listener);
  }

  public void removeEventListener(final String property, final PropertyChangeListener listener)
  {
    removePropertyChangeListener(property, listener);
  }

  public void addPropertyListener(final String property, final PropertyChangeListener listener)
  {
    addPropertyChangeListener(property, listener);
  }

  public void removePropertyListener(final String property, final PropertyChangeListener listener)
  {
    removePropertyChangeListener(property, listener);
  }

  /**
   * Refreshes the tool and tree bars on the event thread; with refresh also the form list.
   */
  public void scheduleRefresh(final boolean refresh)
  {
    SwingUtilities.invokeLater(new BarsRefreshTask(this, refresh));
  }

  public void setDetailsPane(final StatusBarContainer detailsPane)
  {
    this.detailsPane = detailsPane;
  }

  public StatusBarContainer getDetailsPane()
  {
    return detailsPane;
  }

  public void showAttachments()
  {
    notifyAttachmentsOpened();
  }

  public void hideAttachments()
  {
    notifyAttachmentsClosed();
  }

  public boolean isDeveloperLicense()
  {
    return isLicensedDeveloper();
  }

  public boolean isInitialized()
  {
    return isFormsLoaded();
  }

  public int getModuleIndex()
  {
    return getDeclarationTypeNumber();
  }

  public void addNode(final AssistantNode node)
  {
    addEntry(node);
  }

  public FormItem findFormAt(final String formId, final int formIndex, final boolean checkID)
  {
    return findFormItem(formId, formIndex, checkID);
  }

  public FormItem lookupForm(final String formId, final int formIndex, final boolean checkID)
  {
    return findFormItem(formId, formIndex, checkID);
  }

  public FormItem findFormInList(final String id)
  {
    return AbstractControl.isSectionCode(id) ? getFormList().getHomeForm() : findMainForm(id);
  }

  public String importAttachment(final File sourceFile, final String description, final String creationDate,
      final String modificationDate, final String deletionDate, final String readDate)
  {
    return addAttachment(sourceFile, description, creationDate, modificationDate, deletionDate, readDate);
  }

  public void deleteAttachment(final String name)
  {
    removeAttachment(name);
  }

  public AttachmentContent getAttachmentContent(final String name)
  {
    return getAttachment(name);
  }

  public void resetItem(final AssistantNode node)
  {
    clearAssistentStep(node);
  }

  public void removeForm(final FormItem form)
  {
    clearForm(form);
  }

  public boolean isPortable()
  {
    return AppConfig.getInstance().isPortableMode();
  }

  public void openDialog(final String dialogName, final FormControl owner)
  {
    showDialog(dialogName, owner);
  }

  public void setAutoSaveActive(final boolean active)
  {
    setDirtyCheck(active);
  }

  public boolean isCellVisible(final FormControl drawable)
  {
    return isAccessible(drawable);
  }

  public IDocumentListener getDocumentListener()
  {
    return getTaxManager();
  }

  public boolean postProcess()
  {
    return hasTaxCalcComponent();
  }

  public ITaxCalcComponent getConfig()
  {
    return getTaxCalcComponent();
  }

  public FormItem getMainForm(final boolean swap)
  {
    return getPendingFormItem(swap);
  }

  public FractionValue getTaxAmountValue()
  {
    return getTaxPayable();
  }

  /**
   * Compares with the last item in the whole list, visible or not.
   */
  public boolean isLastFormSelected()
  {
    final FormItem last = getFormList().getFormAt(getFormList().getFormCount() - 1);
    if (last != null) { return last.equals(getFormList().getSelected()); }

    return false;
  }
}
