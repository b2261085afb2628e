/*
 * Runs the import and export of tax declarations: it builds the file extension, opens the data
 * transfer dialog, and imports source data into an existing or newly created declaration. It also
 * writes active documents to a storage file and reads them back. The constructor picks the data
 * source from previousYearMode, and importPreviousYear relies on that choice when it picks the
 * import routine. File import and export use a file chooser, remember the folder in the app
 * preferences, and let the user pick documents in SelectSteDialog. File import hands its copy loop
 * to ProgressImportTask, which calls runImport back. Dirty checking on the main module is switched
 * off while an import runs.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JProgressBar;

public final class ImportExportController {
  private static final Logger logger = Logger.getLogger(ImportExportController.class.getName());

  /**
   * Fixed at construction; it picks both the data source type and the routine importPreviousYear
   * uses.
   */
  private final boolean previousYearMode;
  /**
   * Used as the chooser filter and as the suffix of saved file names in both file dialogs.
   */
  private String        fileExtension;
  /**
   * A VbStammdataLoader in previous-year mode, otherwise a DataImportModel; importFromPrevious
   * casts it and so depends on the mode.
   */
  private final VbDataSource dataSource;
  private InstanceContext   context;
  private boolean       readOnly;

  public ImportExportController(InstanceContext context, boolean previousYearMode, boolean readOnly)  {
    this.context = context;

    this.previousYearMode = previousYearMode;
    this.readOnly = readOnly;
    // Passing false gives the current year's extension; a previous-year extension comes only from
    // a direct static call.
    fileExtension = buildExtension(false);
    if (previousYearMode) {
      dataSource = new VbStammdataLoader();
    } else {
      dataSource = new DataImportModel(this.context, readOnly);
    }
  }
  
  /**
   * Builds a dot, then the module code, the app type name and, when periods are used, the tax
   * year, one lower if isPreviousYear is set; so year N yields N-1 as the suffix.
   */
  public static String buildExtension(boolean isPreviousYear) {
    StringBuffer sb = new StringBuffer();
    sb.append(".");
    sb.append(AppConfig.getInstance().getModuleCode());
    sb.append(AppConfig.getInstance().getAppTypeName());
    if (AppConfig.getInstance().hasPeriods()) {
      int year = AppConfig.getInstance().getTaxYear();
      if (isPreviousYear) {
        year--;
      }
      sb.append(year);
    }
    return sb.toString();
  }
  
  public void showSourceDialog(boolean strict) {
    // strict arrives in showDataDialog's second parameter, where true skips the no-data
    // confirmation branch.
    showDataDialog(dataSource, strict);
  }
  
  public void importPreviousYear(byte[] typeIds, TaxDeclaration decl,
      ImportOptions options, TaxFormImportInfo[] forms) throws Exception {
    // The run is timed and logged in seconds; the finally block turns dirty checking back on even
    // when the import throws.
    long begin = System.currentTimeMillis();
    logger.info("importPreviousYear start");
    try {
      mainModule().setDirtyCheck(false);
      
      // eigentliche Import-Routine
      if (previousYearMode) {
        // wrapDeclarations returns null for null or empty forms, and copyValues then leaves the
        // module selection as it is.
        importFromPrevious(typeIds, decl, options, wrapDeclarations(forms));
      } else {
        importFromDeclaration(typeIds, decl, options, wrapDeclarations(forms));
      }
    } finally {
      mainModule().setDirtyCheck(true);
    }
    long end = System.currentTimeMillis();
    logger.info("importPreviousYear end: " + (end-begin)/1000.0 + " s");
  }

  private void importFromPrevious(byte[] typeIds, TaxDeclaration decl,
      ImportOptions options, ModuleEntry[] forms) throws Exception {
    ((VbStammdataLoader)dataSource).load(typeIds);
    // Only the first loaded entry is used as the source.
    TypeEntry ste = ((VbStammdataLoader)dataSource).getSte(0);
    // Recorded before decl is replaced, so applyData knows whether the data went into a
    // declaration the caller already had.
    boolean existsDeclaration = decl != null;
    if (decl == null) {
      decl = TaxDeclaration.create(context, readOnly, ste.getType(), true);
    }
    AbstractTaxData td = decl.getDocument();
    mainModule().setDeclaration(decl);
    // The module is prepared before the document opens: the declaration is set, newDeclaration
    // receives the negation of needsMigration, and the forms are preloaded.
    mainModule().newDeclaration(!td.needsMigration());
    mainModule().preloadForms(td);
    td.beginOpen();
    td.resetCalculation();
    // The period's module entries take their selection from forms, and toBytes keeps only the
    // selected types, which limit what applyData copies.
    ModuleEntry[] modules = td.fieldsFor(new SteType[]{td.getPeriod()});
    ImportExportController.copyValues(modules, forms);
    byte[] types = ImportExportController.toBytes(modules);
    decl.getDocument().applyData(types, ste, options, existsDeclaration);
    ste.clear();
    td.recalculate();
    td.finishOpen();
    // storeSteType is skipped when isAk is set; the declaration path below always calls it.
    if (!AppConfig.getInstance().isAk()) {
      mainModule().storeSteType();
    }
    td.applyDefaults();
  }

  
  private void importFromDeclaration(byte[] typeIds, TaxDeclaration decl,
      ImportOptions options, ModuleEntry[] forms) throws Exception {
    // The source is deserialized from typeIds; a new target declaration takes the source's period.
    AbstractTaxData      data = TaxDeclaration.deserialize(context, typeIds, true).getDocument();
    boolean existsDeclaration = decl != null;
    if (decl == null) {
      decl = TaxDeclaration.create(context, readOnly, data.getPeriod(), true);
    }
    AbstractTaxData tData = decl.getDocument();
    // The target's config is rebuilt from the source's style sheet before the main module sees the
    // declaration.
    tData.setConfig(new ConfigData(data.getStyleSheet()));
    mainModule().setDeclaration(decl);
    
    // TaxCheckable documents skip newDeclaration.
    if (!(tData instanceof TaxCheckable)) {
      mainModule().newDeclaration(!tData.needsMigration());
    }
    mainModule().preloadForms(tData);
    tData.beginOpen();
    tData.resetCalculation();
    ModuleEntry[] modules = tData.fieldsFor(new SteType[]{tData.getPeriod()});
    ImportExportController.copyValues(modules, forms);
    byte[] selected = ImportExportController.toBytes(modules);
    tData.applyData(selected, data, options, existsDeclaration);
    tData.recalculate();
    tData.finishOpen();
    mainModule().storeSteType();
    tData.applyDefaults();
  }

  public void importTaxDeclaration(byte[] typeIds, TaxDeclaration decl, TaxFormImportInfo[] forms) {
    AbstractTaxData data = null;
    AbstractTaxData tData = null;
    // isAqEffective decides the fileLess flag used to deserialize the source.
    boolean fileLess = AppConfig.getInstance().isAqEffective();
    data = TaxDeclaration.deserialize(context, typeIds, true, fileLess, true).getDocument();
    // The whole source is marked before it is copied.
    data.markAll();
    if (decl != null) {
      mainModule().setDeclaration(decl);
      tData = decl.getDocument();
      
    } else {
      // With no declaration given, the main module creates one with the source's isUnterjaehrig
      // flag and period; on failure tData stays null and nothing is imported.
      boolean createdDecl = mainModule().createDeclaration(data.isUnterjaehrig(), data.getPeriod(), false);
      if (createdDecl) {
        tData = mainModule().getCurrentTaxData();
      }
    }
    if (tData != null) {
      applyImport(tData, data, forms);
    } else {
      // A new exception is logged only to record where the failure happened.
      logger.log(Level.WARNING, "Unexpected.", new Exception("Failed to import tax declaration."));
    }
  }

  /**
   * Kopiert die Daten von data nach tData.
   */
  private void applyImport(AbstractTaxData tData, AbstractTaxData data, TaxFormImportInfo[] forms) {
    // After importInto copies the data, every snapshot is flagged to reload on restore, import and
    // open are finished, and the source is copied in once more.
    importInto(tData, data, forms);
    SnapshotsManager snapshotsManager = tData.getSnapshots();
    for (int i = 0; i < snapshotsManager.size(); i++) {
      snapshotsManager.get(i).setReloadOnRestore(true);
    }
    tData.finishImport();
    tData.finishOpen();
    tData.copyFrom(data);
  }
  
  /**
   * Erzeugt ein neues Steuerdokument durch Kopie von inp.
   */
  private AbstractTaxData createImportedDeclaration(AbstractTaxData inp) {
    // Returns null when the main module cannot create the declaration, and runImport checks for
    // that; forms is null here, so importFrom gets no form list.
    boolean createdDecl = mainModule().createDeclaration(inp.isUnterjaehrig(), inp.getPeriod(), false);
    AbstractTaxData tData;
    if (createdDecl) {
      tData = mainModule().getCurrentTaxData();
      importInto(tData, inp, null);
    } else {
      logger.log(Level.WARNING, "Unexpected.", new Exception("Failed to import tax declaration."));
      tData = null;
    }
    return tData;
  }
  
  private void importInto(AbstractTaxData tData, AbstractTaxData inp, TaxFormImportInfo[] forms) {
    // A dirty source is restored before copying and snapshotted again once the import is done.
    boolean dirtyInput = inp.isDirty();
    if (dirtyInput) {
      inp.restore(true);
    }
    tData.copyFrom(inp);
    
    // Forms are preloaded and the language applied before beginOpen.
    mainModule().preloadForms(tData);
    // Preloaded in the program's language: opening it again preloads no more (which would put the
    // layout's empty cells over the table rows imported below).
    mainModule().applyLanguage(tData);
    tData.beginOpen(); 
    tData.resetCalculation();
    // A Lifecycle2 target is stopped for the import and restarted in finally, even when importFrom
    // throws.
    boolean working = tData instanceof Lifecycle2;
    if (working) {
      ((Lifecycle2)tData).stop();
    }
    try {
      tData.importFrom(inp, forms);
    } finally {
      if (working) {
        ((Lifecycle2)tData).start();
      }
    }
    if (dirtyInput) {
      inp.snapshot();
    }
    tData.applyDefaults();
    // The recalculation is skipped while the target reports it is still processing.
    if (!tData.isProcessing()) {
      tData.recalculate();
    }
  }
  
  private void showDataDialog(VbDataSource source, boolean previousYearMode) {
    // When proceed is true the dialog opens directly. Otherwise, if the flag is false and the user
    // confirms there is no data, checkSizes picks between open and initDialog. The dialog is
    // disposed once these steps return.
    DataTransferDialog dtd = new DataTransferDialog(context, source, readOnly);
    if (dtd.proceed()) {
      dtd.open();
    } else {      
      if (!previousYearMode && dtd.confirmNoData()) {
        if (dtd.checkSizes()) {
          dtd.open();
        } else {
          dtd.initDialog();
        }
      }
    }
    dtd.dispose();
  }

  public void exportDeclarations(MultiDocumentStorage storage)  {
    // The user first picks the documents in storage, then the target file.
    SelectSteDialog dlgSte = new SelectSteDialog(context, storage);
    dlgSte.getHeader().setTitle(getImportMessage("dlgExport")); 
    dlgSte.getHeader().setIcon(Messages.getIcon("Resource", "dlgExport.icon"));
    dlgSte.open();
    // A cancelled select dialog stops the export.
    if (dlgSte.wasCancelled()) {
      return;
    }
    JFileChooser fcDlg = new JFileChooser();
    fcDlg.setDialogTitle(getImportMessage("dlgExport"));
    
    // loadFolder returns null when no folder was saved, and JFileChooser then starts in the user's
    // default directory.
    fcDlg.setCurrentDirectory(getExportFolder());
    
    // nur Dateien des Typs anzeigen:
    fcDlg.setAcceptAllFileFilterUsed(false);
    ExtensionFileFilter filter = new ExtensionFileFilter(fileExtension);
    fcDlg.setFileFilter(filter);
    //Default Dateiname
    SimpleDateFormat frmt = new SimpleDateFormat("dd_MM_yyyy");
    String dateStr = frmt.format(new Date());
    fcDlg.setSelectedFile(new File("export_" + dateStr + fileExtension));

    if (fcDlg.showSaveDialog(context.getMainFrame()) == JFileChooser.APPROVE_OPTION) {
      String fileName = fcDlg.getSelectedFile().getAbsolutePath();
      // This check is case-sensitive, unlike the filter, so a differently cased extension gets the
      // extension appended again.
      if (!fileName.endsWith(fileExtension)) {
        fileName += fileExtension;
      }
      if (new File(fileName).exists() ) {
    	  // The file name replaces the text at the first '%' of the message, so the message must
    	  // contain one; an answer of 1 ends the export without writing.
    	  String msgExists = getImportMessage("FileAlreadyExists");
    	  String[] splits = msgExists.split("%");
    	  msgExists = splits[0] + fileName + splits[1];
    	  if (MessageBox.askConfirm(msgExists, 0) == 1) {
    		  return;
    	  }
      }
      
      boolean success = false;
      
      BusyCursor.showBusyCursorOnMainFrame();
      try {
        // If the canonical path cannot be resolved, the absolute path is kept.
        fileName = new java.io.File(fileName).getCanonicalPath();
      } catch(IOException e) {
          // ignore it
      }

      try {
        // Only active documents go into a fresh storage; a failed copy throws an Error, which the
        // Throwable branch catches, so success stays false and the failure message appears.
        DataStorage dstStorage = DataStorage.createNew(context, false);
        
        for (int idx = 0; idx < storage.count(); idx++) {
          if (storage.isActive(idx)) {
            // nur aktive Dokumente exportieren
            if (!dstStorage.copyDeclaration(storage, idx)) {
              throw new Error("Unable to copy declaration");
            }
          }
        }
        
        // A read-only source passes its description to the new file as its password.
        if (storage.isReadOnly()) {
          dstStorage.setPassword(storage.getDescription());
        }
        
        // Speichern Vorgang:
        success = dstStorage.saveToFile(fileName, false);
      }
      catch(OutOfMemoryError e) {
        // Out of memory leaves success false, so the finally block shows the failure message.
        context.getMainModule().scheduleMessage();
      }
      catch (Throwable e) {
        logger.info("debug: " + e.toString());
      } finally {
        // After the user approves a file, every outcome hides the busy cursor, remembers the
        // chosen folder and reports success or failure.
        BusyCursor.hideBusyCursorOnMainFrame();
        rememberExportFolder(fcDlg.getSelectedFile());
        if (success) {
          MessageBox.showInformation(getImportMessage("ExportOK"));
        } else {
          MessageBox.showError(getImportMessage("ExportFailed"));
        }
      }
    }
  }

  public void importDeclarations(MainModule mainModule)  {
    JFileChooser fcDlg = new JFileChooser();
    fcDlg.setDialogTitle(getImportMessage("dlgImport"));
    
    fcDlg.setCurrentDirectory(getImportFolder());
    
    // nur Dateien des Typs anzeigen:
    fcDlg.setAcceptAllFileFilterUsed(false);
    ExtensionFileFilter filter = new ExtensionFileFilter(fileExtension);
    fcDlg.setFileFilter(filter);

    // A file is loaded, then the password is checked, then the documents are picked, then they are
    // imported.
    if (fcDlg.showOpenDialog(context.getMainFrame()) == JFileChooser.APPROVE_OPTION) {
      // Laden Vorgang
      
      BusyCursor.showBusyCursorOnMainFrame();
      DataStorage storage;
      try {
        String fileName = fcDlg.getSelectedFile().getAbsolutePath();
        try {
          fileName = new java.io.File(fileName).getCanonicalPath();
        } catch(IOException e) {
            // ignore it
        }
        // The storage is created with the isAqEffective flag; its change listeners are removed
        // after loading.
        storage = DataStorage.createNew(context, AppConfig.getInstance().isAqEffective());
        storage.loadFromFile(fileName);
        storage.removeAllChangeListeners();
      }
      catch(OutOfMemoryError e) {
        // Load failures return before the folder is remembered, so a bad file does not change the
        // saved import folder.
        context.getMainModule().scheduleMessage();
        return ;
      }
      catch (Throwable e) {
        MessageBox.showException(context.getMainFrame(), getImportMessage("ImportFailed"), e, true);
        return;
      } finally {
        BusyCursor.hideBusyCursorOnMainFrame();
      }
      
      // letzteres Import-Verzeichnis merken:
      rememberImportFolder(fcDlg.getSelectedFile());
      
      // Passwortabfrage vor Mandantenauswahl:
      if (storage.isPasswordSet()) {
        // The loop repeats until the password matches; a cancelled dialog ends it.
        while (true) {
          PasswordDialog dlgPassword = new PasswordDialog(context.getMainFrame(), false);
          dlgPassword.open();
          if (dlgPassword.wasCancelled()) {
            // Cancel Password entry
            return;
          }
          // The stored password is compared with the entered one using equals.
          if (storage.getPassword().equals(dlgPassword.getPassword())) {
            break;
          }
          MessageBox.showError(Messages.getText("Framework", "DataStorage.WrongPassword.text"));
        }
      }
      
      // Mandanten auswählen:
      SelectSteDialog dlgSte = new SelectSteDialog(context, storage);
      dlgSte.getHeader().setTitle(getImportMessage("dlgImport")); 
      dlgSte.getHeader().setIcon(Messages.getIcon("Resource", "dlgImport.icon"));
      // Only the import dialog turns on the limit.
      dlgSte.setLimitEnabled(true);
      dlgSte.open();
      if (dlgSte.wasCancelled()) {
        // Cancel select dialog
        return;
      }
      JProgressBar progress = null;
      // A progress bar is built only when more than one document is active. For example, three
      // documents with one active get no bar, and runImport then gets null and skips its progress
      // updates.
      if (storage.count() > 1) {
        // Fortschrittsbalken nur bei mehr als einem aktiven Dokument
        int active = 0;
        for (int i = 0; i < storage.count(); i++) {
          if (storage.isActive(i)) {
            active++;
          }
        }
        if (active > 1) {
          progress = new JProgressBar();
          progress.setMinimum(0);
          progress.setMaximum(active);
        }
      }
      // Import ausführen
      ProgressImportTask progressTask = new ProgressImportTask(this, mainModule, storage, progress);
      progressTask.open();
      progressTask.dispose();
      
      progress = null;
      storage = null;
    }
  }

  /**
   * Importiert alle aktiven Dokumente aus storage2; wird vom Wartedialog ausgeführt.
   */
  void runImport(MainModule module, DataStorage storage2, JProgressBar progress) {
    // Dirty checking is off for the whole loop and is turned back on both after success and in the
    // catch.
    try {
      module.setDirtyCheck(false);

      for (int idx = 0; idx < storage2.count(); idx++) {
        if (storage2.isActive(idx)) {
          logger.info("Start importing tax declaration number " + String.valueOf(idx + 1));
          AbstractTaxData inp = storage2.getDocumentAt(idx);
          
          // Each active document becomes a new declaration.
          AbstractTaxData tData = createImportedDeclaration(inp);
          // For shared setups, the document's tab state and metadata go to the last view position,
          // which is read before reloadStorage. The storage is then fetched again.
          if (tData != null && AppConfig.getInstance().isShared()) {
            MultiDocumentStorage fileStorage = module.getFileStorage();
            // The last index is read before reloadStorage, which can replace what getFileStorage
            // returns.
            int pos = fileStorage.getViewCount()-1;
            fileStorage.setPropertiesAt(storage2.getTabState(idx), pos);
            fileStorage.setSettingsAt(storage2.getMetadata(idx), pos);
            module.reloadStorage();
            fileStorage = module.getFileStorage();
            // A snapshot is taken when the reloaded file storage is empty.
            if (module.getFileStorage().isEmpty()) {
              tData.snapshot();
            }
            // Attachments are copied only when the file storage supports them.
            if (fileStorage instanceof AttachmentContainer) {
              ((AttachmentContainer)fileStorage).copyAttachmentsFrom(storage2, tData.getInstanceId(), tData.getAttachmentNames());
            }
            fileStorage.refresh();
          }
          logger.info("Import of tax declaration number " + String.valueOf(idx + 1) + " is complete.");
          if (progress != null) {
            progress.setValue(progress.getValue() + 1);
          }
        }
      }
      // Any Throwable stops the loop, and the documents already imported stay in place; forms are
      // reset and storage flushed only after all documents are done.
      module.resetForms();
      module.flushStorage();
      module.setDirtyCheck(true);
      MessageBox.showInformation(getImportMessage("ImportOK"));
    }
    catch (Throwable e) {
      module.setDirtyCheck(true);
      MessageBox.showException(context.getMainFrame(), getImportMessage("ImportFailed"), e, true);
    }
  }
  
  static final String getImportMessage(String name) {
    // For example, "ExportOK" looks up "DataImport.ExportOK.text" in the "Framework" messages.
    return Messages.getString("Framework", "DataImport." + name + ".text");
  }
  
  private void rememberExportFolder(File exportFile) {
    rememberFolder(exportFile, "PATH_EXPORT");
  }
  
  private void rememberImportFolder(File importFile) {
    rememberFolder(importFile, "PATH_IMPORT");
  }
  
  private void rememberFolder(File file, String key) {
    try {
      // The parent folder is stored, or the file itself when it has no parent, as a canonical
      // path; failures are only logged.
      File folder = file.getParentFile();
      if (folder == null) {
        folder = file;
      }
      String folderStr = folder.getCanonicalPath();
      AppRuntime.getAppPreferences().put(key, folderStr);
    } catch (Exception e) {
      logger.log(Level.WARNING, "failed to save last used folder: " + file, e);
    }
  }
  
  private File getExportFolder() {
    return loadFolder("PATH_EXPORT");
  }
  
  private File getImportFolder() {
    return loadFolder("PATH_IMPORT");
  }

  private File loadFolder(String key) {
    String rect = AppRuntime.getAppPreferences().get(key, "");
    File folder;
    // A missing or blank entry gives null.
    if (StringUtils.isNotBlank(rect)) {
      folder = new File(rect);
    } else {
      folder = null;
    }
    return folder;
  }

  private MainModule mainModule() {
    return context.getMainModule();
  }
  

  public static byte[] toBytes(ModuleEntry[] modules) {
    // Keeps the types of selected entries in array order; entries of types 3, 5 and 7 with only 5
    // selected give {5}.
    List types = new ArrayList();
    for (ModuleEntry module : modules) {
      if (module.isSelected()) {
        types.add(new Byte(module.getType()));
      }                                    
    }
    byte[] bTypes = new byte[types.size()];
    int count = 0;
    for (Object obj : types) {
      Byte tt = (Byte) obj;
      bTypes[count++] = tt.byteValue();
    }
    return bTypes;
  }

  public static void copyValues(ModuleEntry[] dst, ModuleEntry[] src) {
    // A null src leaves dst as it is. Each dst entry takes the selection flag of the first src
    // entry of the same type, and entries with no match keep their flag.
    if (src != null) {
      ModuleEntry[] tmp = intersect(dst, src);
      for (ModuleEntry d : dst) {
        for (ModuleEntry t : tmp) {
          if (d.getType() == t.getType()) {
            d.setSelected(t.isSelected());
            break;
          }
        }
      }
    }
  }
  
  private static ModuleEntry[] intersect(ModuleEntry[] a, ModuleEntry[] b) {
    // Collects the entries of b whose type occurs in a, in a's order; contains keeps any entry
    // from being added twice.
    List list = new ArrayList();
    for (ModuleEntry m1 : a) {
      for (ModuleEntry m2 : b) {
        if (m1.getType() == m2.getType() && !list.contains(m2)) {
          list.add(m2);
        }
      }
    }
    return (ModuleEntry[]) list.toArray(new ModuleEntry[0]);
  }
  
  private static ModuleEntry[] wrapDeclarations(TaxFormImportInfo[] src) {
    ModuleEntry[] result = null;
    // Null or empty input gives null rather than an empty array.
    if (src != null && src.length > 0) {
      List list = new ArrayList();
      for (TaxFormImportInfo f : src) {
        list.add(new ModuleEntry(f));
      }
      result = (ModuleEntry[]) list.toArray(new ModuleEntry[0]);
    }
    return result;
  }
  
}
