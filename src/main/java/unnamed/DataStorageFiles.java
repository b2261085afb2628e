/*
 * Keeps one tax declaration and its attachment store in a single data file, chosen through Swing
 * file dialogs, and exposes it as a one-row data source. Creating or opening first saves the
 * current file. It then builds a new declaration, imports a previous-year file into a new one, or
 * loads the declaration and attachments from the file's header blocks. Saving serializes
 * everything into a FileHeader in memory, copies the old file to a $$$-prefixed backup, overwrites
 * the file and deletes the backup. The path label and the recent-file list in Preferences are
 * static, so all instances share them.
 */
package unnamed;

import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.ExtensionFileFilter;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * DataStorage implementation which reads and writes data from a file.
 * 
 */
public final class DataStorageFiles
   extends ObservableBean
   implements ContextHolder,
              AttachmentContainer,
              WritableDataSource {
   private final static Logger logger = Logger.getLogger(DataStorageFiles.class.getName());
   /**
    * After decompression, legacy files (format version below 3) must start with this long, or
    * readLegacy rejects them.
    */
   private static long fileMagic = 67452302L;

   /**
    * Both values are read from AppConfig once, when the class is initialized.
    */
   public final static String defaultDirectory = AppConfig.getInstance().getDataPath();
   public final static String fileExtension = AppConfig.getInstance().getExtension();
   /**
    * Static and shared by every instance; it is declared after defaultDirectory, so that directory
    * is already set when the initial text is computed.
    */
   private static JLabel pathLabel = UIFactory.createPlainLabel(getCanonicalDirectory());
   /**
    * Number of recent-file slots, stored under the keys MRU_Entry_1 to MRU_Entry_5.
    */
   private static int mruCount = 5;
   /**
    * Null until a file is created or loaded; until then the document, settings, properties and row
    * getters return null, empty strings or an undefined type.
    */
   private TaxDeclaration state;
   /**
    * Assigned together with state; the attachment methods use it directly, so they require a
    * created or loaded file.
    */
   private AttachmentStore attachmentStore;
   /**
    * Null means no file is attached: writeFile then does nothing and returns true, and canWrite
    * returns true.
    */
   private File dataFile;
   /**
    * Path shown in messages, the recent list and the label; set from the chosen file, or on import
    * from the dialog.
    */
   private String filePath;
   private int rowIndex;
   private InstanceContext context;

   /**
    * Clears the attachment store and drops the context; methods that use the context must not be
    * called afterwards.
    */
   @Override
   public void dispose() {
      super.dispose();
      if (attachmentStore != null) {
         attachmentStore.clear();
      }
      this.context = null;
      logger.info("DataStorageFiles@" + Integer.toHexString(hashCode())
            + " is disposed");
   }

   /**
    * Saves the current file through writeFile; createNew and openWithDialog abort when it returns
    * false.
    */
   public boolean removeAllChangeListeners() {
      return writeFile();
   }

   /**
    * Saves the current file and asks for a target with a save dialog. If the chosen file already
    * exists it is opened instead; otherwise a new declaration is created at that path, written,
    * recorded as recent and shown. Returns false if saving, the dialog or creation fails.
    */
   @Override
   public boolean createNew(boolean isSameUser, SteType stammDaten, boolean isCopy) {
      if (!removeAllChangeListeners()) {
         return false;
      }
      BusyCursor.showBusyCursorOnMainFrame();
      String shortDescription = (String) this.context.getActionManager().getAction("newDocument")
            .getValue(Action.SHORT_DESCRIPTION);

      final JFileChooser fileChooser = new JFileChooser();
      fileChooser.setDialogTitle(shortDescription);
      fileChooser.setCurrentDirectory(new File(defaultDirectory));
      fileChooser.setAcceptAllFileFilterUsed(false);
      ExtensionFileFilter fileFilter = createFileFilter();
      fileChooser.setFileFilter(fileFilter);

      // The busy cursor is hidden before the modal dialog, so it is not shown while the user
      // chooses.
      BusyCursor.hideBusyCursorOnMainFrame();
      if (fileChooser.showSaveDialog(getContext().getMainFrame()) == JFileChooser.APPROVE_OPTION) {
         if (fileChooser.getSelectedFile().exists()) {
            return openFile(fileChooser.getSelectedFile());
         }
         BusyCursor.showBusyCursorOnMainFrame();
         filePath = fileChooser.getSelectedFile().getAbsolutePath();
         // The extension is appended only when it is missing from the chosen name.
         if (!filePath.endsWith(fileExtension)) {
            filePath = filePath + fileExtension;
         }

         dataFile = new File(filePath);
         // If canonicalization fails, the absolute path is kept.
         try {
            filePath = dataFile.getCanonicalPath();
         }
         catch (IOException e0) {

         }
         // A null declaration clears dataFile and hides the busy cursor.
         state = TaxDeclaration.create(context, false, stammDaten, isCopy);
         if (state == null) {
            dataFile = null;
            BusyCursor.hideBusyCursorOnMainFrame();
            return false;
         }
         // A new declaration starts with an empty attachment store before its first write.
         this.attachmentStore = new AttachmentStore();
         writeFile();
         addRecentFile(filePath);
         BusyCursor.hideBusyCursorOnMainFrame();
         updateLabel(filePath);
         return true;
      }
      return false;
   }

   /**
    * Saves the current file, then lets the user pick a file and passes it to openFile; returns
    * false when saving fails or the dialog is cancelled.
    */
   public boolean openWithDialog() {
      if (!removeAllChangeListeners()) {
         return false;
      }
      BusyCursor.showBusyCursorOnMainFrame();
      String shortDescription = (String) this.context.getActionManager().getAction("openDocument")
            .getValue(Action.SHORT_DESCRIPTION);

      final JFileChooser fileChooser = new JFileChooser();
      fileChooser.setDialogTitle(shortDescription);
      fileChooser.setCurrentDirectory(new File(defaultDirectory));
      fileChooser.setAcceptAllFileFilterUsed(false);
      ExtensionFileFilter fileFilter = createFileFilter();
      fileChooser.setFileFilter(fileFilter);

      BusyCursor.hideBusyCursorOnMainFrame();
      if (fileChooser.showOpenDialog(getContext().getMainFrame()) == JFileChooser.APPROVE_OPTION) {

         return openFile(fileChooser.getSelectedFile());

      }
      return false;
   }

   /**
    * Normalizes the path, reads the header and rejects incompatible files with an error message. A
    * previous-year file is imported into a new declaration through ImportLastYearFileDialog and
    * written to the path the dialog returns. Any other compatible file is loaded in place with
    * loadData. On success the path is added to the recent list and shown in the label.
    */
   public boolean openFile(File file) {
      filePath = file.getAbsolutePath();
      if (!filePath.endsWith(fileExtension)) {
         filePath = filePath + fileExtension;
      }

      dataFile = new File(filePath);
      try {
         filePath = dataFile.getCanonicalPath();
      }
      catch (IOException e0) {

      }

      // readHeader does not throw; an unreadable file yields a header with default or partly read
      // fields, which then goes through the same checks.
      FileHeader header = readHeader(dataFile);
      if (!isCompatible(header)) {
         // Diese Datendatei ist nicht kompatibel
         MessageBox.showError(getLocalizedText("UnableToOpenFile") + "\n"
               + filePath + "\n\n" + getLocalizedText("FileBelongsTo") + " '"
               + header.getOwnerName() + "'.");
         // Clearing dataFile keeps later writeFile calls from touching the rejected file.
         dataFile = null;
         return false;
      }
      // isCompatible also accepts files one tax year back, and this branch takes exactly those:
      // with tax year N, a file with major version N-1 is imported, while version N is loaded
      // directly.
      if (header.getMajorVersion() == AppConfig.getInstance().getTaxYear() - 1) {
         // Only the trailing extension is replaced, matched literally.
         String newFileName = filePath.replaceAll(Pattern.quote(fileExtension) + "$", "\\."
               + AppConfig.getInstance().getTaxYear() + fileExtension);
         ImportLastYearFileDialog dlg = new ImportLastYearFileDialog(this.context,
               header.getOwnerName(), filePath, newFileName);
         dlg.open();
         // A cancelled dialog aborts the import; only the other outcome continues.
         if (dlg.wasCancelled()) {
            dataFile = null;
            return false;
         }
         filePath = dlg.getFilePath();
         BusyCursor.showBusyCursorOnMainFrame();
         TaxDeclaration oldDeclaration = TaxDeclaration.deserialize(this.context,
               header.getContent(), true);
         // The header's count field holds the period code that writeFile stored, so the new
         // declaration gets the imported file's period.
         state = TaxDeclaration.create(this.context, false, SteType.fromCode(header
               .getCount()), false);
         if (state == null) {
            dataFile = null;
            BusyCursor.hideBusyCursorOnMainFrame();
            return false;
         }
         this.attachmentStore = new AttachmentStore();
         // From here dataFile points at the path chosen in the dialog.
         dataFile = new File(filePath);
         // The fresh model is serialized and detached from the main module. It is then rebuilt
         // from those bytes with the previous-year document passed in, and attached again before
         // the first write.
         byte[] dokumente0 = state.getDocument().serializeModel();
         this.context.getMainModule().removeDocument(state.getDocument());
         state.getDocument().prepareModel();
         state.getDocument().finishModel();
         AbstractTaxData pureOldDocument = oldDeclaration.getDocument();
         ImportOptions options = new ImportOptions();
         state.getDocument().loadModel(dokumente0, pureOldDocument, options, false);
         this.context.getMainModule().addDocument(state.getDocument());
         writeFile();
         addRecentFile(filePath);
         BusyCursor.hideBusyCursorOnMainFrame();
         updateLabel(filePath);
         return true;

      }

      BusyCursor.showBusyCursorOnMainFrame();
      // Current-year and unversioned files are loaded as they are.
      boolean success = loadData(header);
      BusyCursor.hideBusyCursorOnMainFrame();
      if (success) {
         addRecentFile(filePath);
         updateLabel(filePath);
      }
      return success;
   }

   @Override
   public AbstractTaxData getDocument() {
      if (state != null) {
         return state.getDocument();
      }
      return null;
   }

   /**
    * Returns the EntryList that the declaration exposes as its properties; null without a
    * declaration.
    */
   @Override
   public EntryList getSettings() {
      if (state != null) {
         return state.getProperties();
      }
      return null;
   }

   @Override
   public TabState getProperties() {
      if (state != null) {
         return state.getSettings();
      }
      return null;
   }

   /**
    * Reads format versions below 3 from decompressed content in a fixed order: magic, document,
    * TabState, EntryList, then attachments.
    */
   @Deprecated
   private void readLegacy(DataInputStream in) throws IOException {
      long localFileMagic = in.readLong();
      if (localFileMagic != fileMagic) {
         throw new IOException("Wrong data file.");
      }
      AbstractTaxData document = TaxDataFactory.createTaxData(false, this.context);
      document.readFrom(in);
      TabState properties = new TabState();
      properties.readFrom(in);
      EntryList settings = new EntryList();
      settings.read(in);
      this.state = TaxDeclaration.of(document, properties, settings);
      this.attachmentStore = new AttachmentStore();
      this.attachmentStore.read(in);
   }

   public boolean hasFile() {
      return this.dataFile != null;
   }

   /**
    * Returns true without doing anything when no file is attached, and false when the file is not
    * writable or an I/O error occurs. The backup is made before overwriting and deleted only after
    * a complete write, so after a failure the $$$ copy of the previous content remains beside the
    * file.
    */
   @Override
   public boolean writeFile() {
      if (!hasFile()) {
         return true;
      }
      if (!canWrite()) {
         logger.log(Level.WARNING, "No write access");
         return false;
      }
      try {
         backupFile();
         AppConfig instance = AppConfig.getInstance();
         // Fields checked by isCompatible on reading: the shared flag, the module code as kind,
         // the app type id as level and the tax year as major version; the period code is stored
         // as count.
         FileHeader header = new FileHeader(instance.isShared(), instance.getName(),
               instance.getModuleInfo().getCode(), instance.getModuleCode(), instance
                     .getAppType().getId(), instance.getAppTypeCode(), instance
                     .getTaxYear(), state.getDocument().getPeriod().getCode(),
               AppRuntime.getApplication().getUserName(), state.toBytes(), attachmentStore
                     .toBytes());
         // The whole file is built in memory first, so a failure while serializing happens before
         // FileOutputStream truncates the existing file.
         ByteArrayOutputStream bufferStream = new ByteArrayOutputStream();
         DataOutputStream outFile = new DataOutputStream(bufferStream);
         header.write(outFile); // plus indexData
         outFile.close();
         outFile = null;
         byte[] uncompressedData = bufferStream.toByteArray();

         // false means the file is truncated and replaced, not appended to.
         FileOutputStream osDataFile = new FileOutputStream(dataFile, false);
         byte[] buffer = new byte[1024];
         ByteArrayInputStream inStream = new ByteArrayInputStream(uncompressedData);
         int bytesRead;
         try {
            while ((bytesRead = inStream.read(buffer)) != -1) {
               osDataFile.write(buffer, 0, bytesRead);
            }
         }
         finally {
            osDataFile.close();
         }
         osDataFile = null;
         inStream = null;
         
         deleteBackup();
         return true;
      }
      catch (FileNotFoundException exception) {
         logger.log(Level.WARNING, "Unable to open/create file " + filePath, exception);
         return false;
      }
      catch (IOException exception) {
         logger.log(Level.WARNING, "Unexpected.", exception);
         return false;
      }
   }

   /**
    * Any exception, including the UncheckedIOException from FileHeader.read, is logged and the
    * header is returned as far as it was filled; a missing file gives a header with default
    * values.
    */
   public FileHeader readHeader(File file) {
      FileHeader header = new FileHeader();
      try {
         BufferedInputStream bufInStream = new BufferedInputStream(new FileInputStream(
               file));
         DataInputStream inFile = new DataInputStream(bufInStream);
         try {
            header.read(inFile); // plus indexData
         }
         finally {
            inFile.close();
         }
      }
      catch (Exception exception) {
         logger.log(Level.WARNING, "Unexpected.", exception);
      }
      return header;
   }

   /**
    * Formats below 3 hold compressed legacy data in the content block; newer formats hold a
    * serialized declaration, with attachments in the index block. A null result from deserialize
    * leaves state null and returns false.
    */
   private boolean loadData(FileHeader header) {
      try {
         if (header.getFormatVersion() < 3) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            StreamDecompressor
                  .decompress(new ByteArrayInputStream(header.getContent()), outStream);
            DataInputStream inFile = new DataInputStream(new ByteArrayInputStream(outStream
                  .toByteArray()));
            readLegacy(inFile);
            inFile.close();
            inFile = null;
            outStream.close();
            outStream = null;
            return true;
         }
         this.state = TaxDeclaration.deserialize(this.context, header.getContent(),
               false);
         if (this.state != null) {
            // AttachmentStore.fromBytes receives null when the file had no index block.
            this.attachmentStore = AttachmentStore.fromBytes(header.getIndexData());
            return true;
         }
         return false;
      }
      catch (FileNotFoundException e) {
         logger.log(Level.WARNING, "Unable to open/create file " + filePath, e);
         return false;
      }
      catch (IOException e) {
         logger.log(Level.WARNING, "Unexpected.", e);
         return false;
      }
   }

   /**
    * All checks must pass: the same shared flag, module code and app type, and for versioned files
    * a tax year equal to the current one or, since allowUpgrade returns true, one earlier. With
    * tax year N, versions N and N-1 pass while N-2 and N+1 fail; version 0 skips the year check.
    */
   private boolean isCompatible(FileHeader header) {
      boolean flag = true;

      if (header.isFlag() != AppConfig.getInstance().isShared()) {
         flag = false;
      }

      if (header.getKind() != AppConfig.getInstance().getModuleInfo().getCode()) {
         flag = false;
      }

      if (header.isVersioned()) {
         if (header.getMajorVersion() != AppConfig.getInstance().getTaxYear()) {
            if (allowUpgrade()) {
               if (header.getMajorVersion() != AppConfig.getInstance().getTaxYear() - 1) {
                  flag = false;
               }
            }
            else {
               flag = false;
            }
         }
      }

      if (header.getLevel() != AppConfig.getInstance().getAppType().getId()) {
         flag = false;
      }

      return flag;
   }

   /**
    * Always true here, so previous-year files are always accepted for import.
    */
   private boolean allowUpgrade() {
      return true;
   }

   // Copies src file to dst file.
   // If the dst file does not exist, it is created
   private static void copyFileByPath(String srcName, String dstName)
      throws IOException {
      copyFile(new File(srcName), new File(dstName));
   }

   /**
    * Does nothing when either file is null or the source does not exist, as before a new file's
    * first write; otherwise creates or truncates dst and copies in 1 KB chunks.
    */
   private static void copyFile(File src, File dst) throws IOException {
      FileInputStream in = null;
      FileOutputStream out = null;

      if (src != null && dst != null) {
         if (!src.exists()) {
            return;
         }
         try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
               out.write(buf, 0, len);
            }
         }
         finally {
            if (in != null) {
               in.close();
            }
            if (out != null) {
               out.close();
            }
         }
      }
   }

   /**
    * The backup sits in the same directory with $$$ prefixed to the name, so dir/a.ext becomes
    * dir/$$$a.ext.
    */
   private static String getBackupPath(File file) {
      String fileName = file.getName();
      String path = file.getParent();
      return path + File.separator + "$$$" + fileName;
   }

   /**
    * Removes an old backup first, creates the parent directory if missing (one level only) and
    * copies the current file; a data file that does not exist yet leaves no backup.
    */
   private void backupFile() throws IOException {
      if (!hasFile()) {
         return;
      }
      deleteBackup();
      File dirs = new File(this.dataFile.getParent());
      dirs.mkdir();
      copyFileByPath(this.dataFile.getAbsolutePath(), getBackupPath(this.dataFile));
   }

   /**
    * Errors are ignored; a missing backup simply makes File.delete return false.
    */
   private void deleteBackup() {
      try {
         new File(getBackupPath(this.dataFile)).delete();
      }
      catch (Exception e) {

      }
   }

   /**
    * Looks up DataStorage.<key>.text in the Framework bundle, so UnableToOpenFile becomes
    * DataStorage.UnableToOpenFile.text.
    */
   protected static String getLocalizedText(String key) {
      return Messages.getString("Framework", "DataStorage." + key + ".text"); //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Probes write access by making and deleting a backup; any exception counts as not writable. No
    * file at all, or a file that does not exist yet, counts as writable.
    */
   @Override
   public boolean canWrite() {
      if (dataFile == null) {
         return true;
      }
      try {
         backupFile();
         deleteBackup();
         
         if (!dataFile.exists()) {
            return true;
         }
         return dataFile.canWrite();
      }
      catch (Exception ex) {
         return false;
      }
   }

   /**
    * Disables the save action and shows the file's canonical path, or the default directory if
    * canonicalization fails.
    */
   @Override
   public void reportNoWriteAccess() {
      this.context.getActionManager().getAction("save").setEnabled(false);
      String dir = DataStorageFiles.defaultDirectory;
      try {
         dir = dataFile.getCanonicalPath();
      }
      catch (IOException e1) {

      }
      MessageBox.showMessage(getLocalizedText("NoWriteAccess") + "\n" + dir + "\n\n"
            + getLocalizedText("NoSave") + "\n");
   }

   /**
    * Returns an empty string when the default directory cannot be canonicalized.
    */
   public static String getCanonicalDirectory() {
      File dir = new File(defaultDirectory);
      try {
         return dir.getCanonicalPath();
      }
      catch (IOException e) {
         return "";
      }
   }

   private void updateLabel(String text) {
      // The label is static, so every instance updates the same component.
      this.pathLabel.setText(text);
      this.pathLabel.invalidate();
      this.pathLabel.repaint();
   }

   @Override
   public JLabel getPathLabel() {
      return this.pathLabel;
   }

   /**
    * rowIndex is not assigned in this class, so this returns 0.
    */
   @Override
   public int getIndex() {
      return this.rowIndex;
   }

   /**
    * One file holds one declaration, so the source has exactly one row and the row argument of the
    * getters below is ignored.
    */
   @Override
   public int getViewCount() {
      return 1;
   }

   @Override
   public int count() {
      return 1;
   }

   @Override
   public String getNote(int i) {
      return this.state != null ? getDocument().getPostalCode() : "";
   }

   @Override
   public String getName(int i) {
      return this.state != null ? getDocument().getLastName() : "";
   }

   @Override
   public String getExtra(int i) {
      return this.state != null ? getDocument().getCity() : "";
   }

   /**
    * Returns the document's tax year as text.
    */
   @Override
   public String getAhvNumber(int i) {
      return this.state != null ? String.valueOf(getDocument().getTaxYear()) : "";
   }

   @Override
   public String getFirstName(int i) {
      return this.state != null ? getDocument().getFirstName() : "";
   }

   @Override
   public boolean isActive(int i) {
      return true;
   }

   /**
    * Rows are always active; setting the flag has no effect.
    */
   @Override
   public void setActive(int i, boolean value) {
   }

   public String getFileName() {
      if (this.dataFile != null) {
         return this.dataFile.getName();
      }
      else {
         return "";
      }
   }

   @Override
   public SteType getSteType(int i) {
      return this.state != null ? getDocument().getPeriod() : SteType.type_UNDEFINED;
   }

   /**
    * Keeps up to five paths in Preferences, newest at slot 1. A name already present, compared
    * ignoring case, leaves the list unchanged; otherwise filled slots shift down one and the last
    * is dropped. Slots A, B plus C give C, A, B.
    */
   public static void addRecentFile(String name) {
      if ((name == null) || (name.length() == 0)) {
         return;
      }
      Preferences prefs = AppRuntime.getAppPreferences();
      for (int i = 1; i <= mruCount; i++) {
         String s = prefs.get("MRU_Entry_" + i, "");
         if (s.equalsIgnoreCase(name)) {
            // File is already in the list
            return;
         }
      }
      for (int i = mruCount; i > 1; i--) {
         String s = prefs.get("MRU_Entry_" + (i - 1), "");
         if (s.length() > 0) {
            prefs.put("MRU_Entry_" + (i), s);
         }
      }
      prefs.put("MRU_Entry_1", name);
   }

   /**
    * Returns exactly mruCount strings: the stored paths that still exist, in slot order, padded
    * with empty strings.
    */
   public static ArrayList getRecentFiles() {
      ArrayList result = new ArrayList();
      Preferences prefs = AppRuntime.getAppPreferences();
      for (int i = 1; i <= mruCount; i++) {
         String s = prefs.get("MRU_Entry_" + i, "");
         if (fileExists(s)) {
            result.add(s);
         }
      }
      int n = result.size();
      for (int i = n; i < mruCount; i++) {
         result.add("");
      }
      return result;
   }

   private static boolean fileExists(String name) {
      if (name.length() == 0) {
         return false;
      }
      File f = new File(name);
      return f.exists();
   }


   /**
    * Always returns true.
    */
   @Override
   public boolean addAttachment(String attachmentName, InputStream inAttachment, int len) {
      this.attachmentStore.put(new AttachmentContent(attachmentName, inAttachment, len));
      return true;
   }

   /**
    * Adds one reference to each named attachment in the store; unknown names are skipped and
    * nothing is removed. Always returns true.
    */
   @Override
   public boolean removeAttachments(String[] names) {
      for (int i = 0; i < names.length; i++) {
         AttachmentContent attachment = this.attachmentStore.get(names[i]);
         if (attachment != null) {
            attachment.addReference();
         }
      }
      return true;
   }

   /**
    * Releases one reference per named attachment and removes those left unreferenced once all
    * names are processed. Always returns true.
    */
   @Override
   public boolean removeMarked(String[] names) {
      List attachmentsToRemove = new ArrayList();
      for (int i = 0; i < names.length; i++) {
         AttachmentContent attachment = this.attachmentStore.get(names[i]);
         if (attachment != null) {
            attachment.releaseReference();
            if (attachment.isUnreferenced()) {
               attachmentsToRemove.add(attachment);
            }
         }
      }
      Iterator it = attachmentsToRemove.iterator();
      while (it.hasNext()) {
         AttachmentContent item = (AttachmentContent) it.next();
         this.attachmentStore.remove(item.getName());
      }
      return true;
   }

   @Override
   public AttachmentContent getAttachment(String name) {
      return this.attachmentStore.get(name);
   }

   /**
    * Always throws AppRuntimeException; this container does not copy attachments.
    */
   @Override
   public void copyAttachmentsFrom(AttachmentContainer attachmentContainer, String newUID,
         String[] msgUIDs) {
      throw new AppRuntimeException(
            "Method 'copyAttachmentContentsFrom' should not work in 'DataStorageFiles.");
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public String getDescription() {
      return "";
   }

   public static ExtensionFileFilter createFileFilter() {
      return new ExtensionFileFilter(getLocalizedText("FileDescr"), DataStorageFiles.fileExtension);
   }

   @Override
   public InstanceContext getContext() {
      return this.context;
   }
}
