/*
 * Keeps a list of declaration summary records read from an embedded SQL database, plus one
 * selected declaration that is fully deserialized, and stores declarations and their attachments
 * over one JDBC connection. The constructor opens the connection, drops the admin user, runs the
 * upgrade scripts, reads the list from table Ste, picks the selection from a saved preference and
 * loads that selection's contents. Most public methods later reconnect through ensureOpen, do
 * their work and close again with closeConnection. Most writes commit only when their own
 * beginTransaction turned auto-commit off. Attachment bytes are stored once in AttachmentContents
 * with a reference count, and AttachmentInfo rows link them to declarations.
 */
package unnamed;

import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;

/**
 * Serves several interfaces from the same state: taxDeclarations and selectedIndex describe the
 * list, selectedDocument holds the open declaration, and connection is open only while a method is
 * working.
 */
public class DataStorageDb extends ObservableBean implements ContextHolder, AttachmentContainer, MultiDocumentStorage, DocumentHolder {

    private static final Logger logger = Logger.getLogger(DataStorageDb.class.getName());

    public static String fileExtension = ".h2.db";
    /**
     * Shared by all instances. Each constructor overwrites its text, so it shows the path of the
     * storage built most recently.
     */
    private static JLabel pathLabel = UIFactory.createPlainLabel("");

    /**
     * Comes only from the constructor argument, and -1 means unknown. canOpen then returns false,
     * and getIndex returns the value unchanged.
     */
    private int databaseVersion = -1;
    /**
     * Position in taxDeclarations, or -1 for none. It can also hold a stale preference value
     * beyond the list, which getSelectedEntry guards against.
     */
    private int selectedIndex = -1;
    /**
     * True only for instances built by openAt. It limits the list query to rows with Unterjaerhrig
     * = FALSE, skips the startup backup, and is passed to deserialize and to PasswordDialog.
     */
    private boolean subAnnual = false;
    private boolean upgraded = false;
    private String dbPath;

    /**
     * One summary per Ste row, in CreatedOn order. loadDeclarations replaces the list as a whole,
     * and the create and copy methods append to its end.
     */
    private List<GemeindeRecord> taxDeclarations;
    /**
     * Owned by this instance. Every method that replaces it disposes the previous object first.
     */
    private TaxDeclaration selectedDocument = null;

    /**
     * Result of the constructor's first connection attempt. It is false when load was false or the
     * connection could not be opened.
     */
    private boolean accessible = false;
    /**
     * Null whenever closed, because closeConnection sets it to null. isClosed and canWrite rely on
     * that.
     */
    private Connection connection;
    private String dbDirectory;
    /**
     * Starts as the configured default and is replaced by the password dialog, openPath or reset.
     * isReadOnly compares it with the default, and getDescription returns it.
     */
    private String password = DbConfig.getInstance().getPassword();
    private InstanceContext context;
    /**
     * Set from the readOnly constructor argument or from setReadOnly, and passed to deserialize on
     * every load.
     */
    private boolean passwordSet = false;

    /**
     * Uses the configured data path plus "/db" as directory, the configured base name as file
     * name, isAqEffective as the readOnly flag, and subAnnual false.
     */
    private DataStorageDb(InstanceContext context, boolean load, int databaseVersion) {
        this(context, load, false, databaseVersion,
                AppConfig.getInstance().getDataPath() + "/db", AppConfig.getInstance().getFileBaseName(), AppConfig.getInstance().isAqEffective());
    }

    /**
     * dbPath is directory + "/" + name; for example "data/db" and "main" give "data/db/main".
     */
    private DataStorageDb(InstanceContext context, boolean load, boolean subAnnual, int databaseVersion, String path, String name, boolean readOnly) {
        this.context = context;
        this.subAnnual = subAnnual;
        this.dbDirectory = path;
        this.dbPath = dbDirectory + "/" + name;
        this.passwordSet = readOnly;
        // getCanonicalPath can throw IOException, in which case the label falls back to the
        // unresolved path.
        try {
            File file = new File(dbPath);
            pathLabel.setText(file.getCanonicalPath());
        } catch (IOException e) {
            pathLabel.setText(dbPath);
        }

        this.databaseVersion = databaseVersion;

        taxDeclarations = new ArrayList<>();
        // load is false only for createDatabase, which needs just the paths that were computed
        // above.
        if (load) {
            // Only in dev mode does a missing directory trigger a new database with the create
            // script. A failure is only logged, and the open is still attempted.
            if (AppConfig.getInstance().isDevMode() && !ensureDatabaseExists())
                logger.log(Level.WARNING, "Unexpected.", new Exception("Unable to create database."));
            accessible = openConnection();
            if (accessible) {
                // The built-in admin user is removed and the schema upgrades run before
                // loadDeclarations, so the list is read from an upgraded schema.
                removeAdminUser();
                upgradeDatabase();

                loadDeclarations();

                // The saved preference gives the start index. Saved 5 with 3 entries becomes 0,
                // and -1 with entries also becomes 0. With an empty list the raw value stays, and
                // getSelectedEntry then returns null.
                selectedIndex = getCount();
                if (taxDeclarations.size() > 0 && (selectedIndex >= taxDeclarations.size() || selectedIndex == -1/*e.g. first time*/))
                    selectedIndex = 0;

                // canClose is true exactly when the list is empty, so contents are loaded and
                // backed up only when there is at least one entry. The backup runs before loading,
                // while the connection is still open.
                if (!canClose()) {
                    if (!this.subAnnual && !upgraded)
                        backup();
                    selectedDocument = loadDocument(getSelectedEntry());
                    // The connection is closed here after loading. With an empty list it is closed
                    // after this block.
                    closeConnection();
                    if (selectedDocument == null) { //ste selection may be invalid
                        logger.log(Level.WARNING, "Unable to read tax declaration. Selection: " + selectedIndex);
                    }
                }
                // A second close is harmless because closeConnection does nothing once connection
                // is null.
                closeConnection();
            } else {
                logger.warning("Have no access to database. Path: " + dbPath);
            }
        }
    }

    /**
     * Reports whether the constructor could open the database. It returns false when load was
     * false.
     */
    public boolean removeAllChangeListeners() {
        return accessible;
    }

    /**
     * Runs on every open and removes the admin user the create script makes, whose fixed password
     * would open the database past the user's password. IF EXISTS makes repeated runs harmless.
     * Failures are only logged and do not block loading.
     */
    private void removeAdminUser() {
        try {
            beginTransaction();
            Statement statement = createStatement();
            statement.executeUpdate("DROP USER IF EXISTS DATABASE_ADMIN");
            commit();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Failed to remove admin user.", e);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        context = null;
        logger.info("DataStorageDB@" + Integer.toHexString(this.hashCode()) + " is disposed");
    }

    /**
     * Returns null for -1, for an empty list, or for a saved index beyond the list.
     */
    private GemeindeRecord getSelectedEntry() {//selected record from taxDeclarations
        return selectedIndex >= 0 && selectedIndex < taxDeclarations.size() ? taxDeclarations.get(selectedIndex) : null;
    }

    /**
     * Builds the key "DataStorage." + name + ".text" in the "Framework" bundle; for example
     * "AreYouSure" becomes "DataStorage.AreYouSure.text".
     */
    protected static String localize(String name) {
        return Messages.getString("Framework", "DataStorage." + name + ".text");
    }

    /**
     * Factory method.
     */
    public static DataStorageDb open(InstanceContext context, int version) {
        // Runs the whole constructor load sequence, using the configured directory and subAnnual
        // false.
        return new DataStorageDb(context, true, version);
    }

    public static void createDatabase(InstanceContext context) throws RuntimeException {
        // createDatabaseFile returns false only when no connection could be obtained. Failures
        // while running the script are logged there and still count as success.
        boolean ok = new DataStorageDb(context, false, -1).createDatabaseFile();
        if (!ok) {
            throw new RuntimeException("failed to create data storage (cause was swallowed earlier)");
        }
    }

    /**
     * Factory method.
     */
    public static DocumentHolder openAt(InstanceContext context, String path, String name, boolean readOnly) {
        // Loads with subAnnual true, so the list holds only rows whose Unterjaerhrig is FALSE.
        // readOnly is stored as passwordSet.
        return new DataStorageDb(context, true, true, -1, path, name, readOnly);
    }

    @Override
    public boolean isReadOnlyAt(int index) {
        if (index < 0 || index >= taxDeclarations.size())
            return false;

        if (!ensureOpen())
            return false;

        TaxDeclaration ste = loadDocument(taxDeclarations.get(index));

        // The deep copy becomes the selection. The loaded original is read for its name and then
        // disposed, so it must not be used afterwards. The copy is made before the old selection
        // is disposed: setting up its forms reads the selected declaration (MainModule.getTaxData).
        TaxDeclaration copy = TaxDeclaration.deepCopy(ste);
        if (selectedDocument != null)
            selectedDocument.dispose();
        selectedDocument = copy;

        // The name of the source is its SteId. storeSelected passes it to copyAttachmentInfo as
        // the declaration whose attachment links are copied.
        String append = ste.getName();
        ste.dispose();

        // The new summary takes its name from the copy. Both timestamps are set to now, and active
        // mirrors isUnterjaehrig. It becomes the last entry and the selection, so storeSelected
        // writes it.
        GemeindeRecord view = new GemeindeRecord();

        Timestamp now = now();
        view.setName(selectedDocument.getName());
        view.setValidFrom(now);
        view.setValidTo(now);
        view.setActive(selectedDocument.getDocument().isUnterjaehrig());

        taxDeclarations.add(view);
        selectedIndex = taxDeclarations.size() - 1;

        // copyContents=true copies the attachment references only in the insert branch of
        // storeSelected. The copy's set-up may have loaded the selection, which closes the connection.
        ensureOpen();
        // The new name is not yet in Ste, so storeSelected takes the insert branch and copies the
        // attachment links.
        storeSelected(true, append);

        closeConnection();

        // Copies the document's fields into the new summary, then updates the enabled actions and
        // notifies listeners of the larger list.
        updateSelectedEntry();
        saveAll();
        fireStateChanged();

        return true;
    }

    @Override
    public boolean isLocked(int index) {
        if (index < 0 || index >= taxDeclarations.size())
            return false;

        if (!ensureOpen())
            return false;

        TaxDeclaration ste = loadDocument(taxDeclarations.get(index));

        if (selectedDocument != null)
            selectedDocument.dispose();
        selectedDocument = TaxDeclaration.copy(ste);

        GemeindeRecord view = new GemeindeRecord();

        Timestamp now = now();
        view.setName(selectedDocument.getName());
        view.setValidFrom(now);
        view.setValidTo(now);
        view.setActive(selectedDocument.getDocument().isUnterjaehrig());

        taxDeclarations.add(view);
        selectedIndex = taxDeclarations.size() - 1;

        ensureOpen();
        // A plain storeSelected passes copyContents false, so no AttachmentInfo rows are copied
        // for this copy.
        storeSelected();

        closeConnection();

        updateSelectedEntry();
        saveAll();
        fireStateChanged();

        return true;
    }

    /**
     * Deserializes the declaration at index afresh. The result is not stored as the selection or
     * kept anywhere else in this class. It returns null for a bad index, a missing connection, or
     * unreadable contents.
     */
    public TaxDeclaration getDocument(int index) {
        if (index < 0 || index >= taxDeclarations.size())
            return null;

        if (!ensureOpen())
            return null;

        TaxDeclaration ste = loadDocument(taxDeclarations.get(index));
        closeConnection();
        return ste;
    }

    @Override
    public EntryList getSettingsAt(int index) {
        // Each of these per-index getters deserializes the whole declaration again just to return
        // one part of it.
        TaxDeclaration ste = getDocument(index);
        if (ste != null)
            return ste.getProperties();
        return null;
    }

    @Override
    public TabState getPropertiesAt(int index) {
        TaxDeclaration ste = getDocument(index);
        if (ste != null)
            return ste.getSettings();
        return null;
    }

    @Override
    public AbstractTaxData getDocumentAt(int index) {
        TaxDeclaration ste = getDocument(index);
        if (ste != null)
            return ste.getDocument();
        return null;
    }

    @Override
    public boolean canClose() {
        // True exactly when the list has no entries. Many getters use it as a guard that means
        // "nothing to show".
        return getViewCount() == 0;
    }

    @Override
    public boolean canOpen() {
        // An unknown version (-1) returns false, and saveAll then enables newDocument.
        if (isVersionUnknown())
            return false;

        // getIndex returns databaseVersion, the most declarations the edition holds, so this checks
        // whether the list has reached that number (a database filled by another edition may hold more).
        int index = getIndex();
        return getViewCount() >= index;
    }

    private boolean isVersionUnknown() {
        // -1 is the value passed by createDatabase and openAt.
        return databaseVersion == -1;
    }

    /**
     * An SQLException from isClosed counts as closed, so ensureOpen then opens a fresh connection.
     */
    private boolean isClosed() {
        try {
            return connection == null || connection.isClosed();
        } catch (SQLException e) {
            return true;
        }
    }

    /**
     * Keeps a connection that is already open. Otherwise it reconnects through openConnection,
     * which may show the password dialog.
     */
    private boolean ensureOpen() {
        if (isClosed() && !openConnection()) {
            logger.log(Level.WARNING, "Unexpected.", new Exception("Unable to open database."));
            return false;
        }
        return true;
    }

    @Override
    public void closeAt(int index) {
        if (index != selectedIndex) {
            if (!ensureOpen())
                return;

            // The index is assigned before loading. If loading fails, selectedIndex points at the
            // entry while selectedDocument is null, and getDocument() retries later.
            selectedIndex = index;
            if (selectedDocument != null)
                selectedDocument.dispose();
            selectedDocument = loadDocument(taxDeclarations.get(index));
            closeConnection();
            if (selectedDocument == null) {
                logger.log(Level.WARNING, "unable to select tax declaration. selection index: " + index);
            }
        }
        // Saved even when the selection did not change, so the next start selects this entry
        // again.
        saveLastSelection();
    }

    @Override
    public void setSettingsAt(EntryList settings, int index) {
        if (selectedDocument != null)
            selectedDocument.setProperties(settings);
    }

    @Override
    public void setPropertiesAt(TabState settings, int index) {
        if (selectedDocument != null)
            selectedDocument.setSettings(settings);
    }

    @Override
    public boolean isEmpty() {
        // Always false, whatever the list holds.
        return false;
    }

    @Override
    public void saveAll() {
        //newDocument
        context.getActionManager().getAction("newDocument").setEnabled(!canOpen() && !AppConfig.isUsingU());

        //open
        context.getActionManager().getAction("openDocument").setEnabled(!canClose());

        //tax declaration list
        fireStateChanged();
    }

    @Override
    public boolean createNew(boolean isSubAnnual, SteType steType, boolean flag) {
        if (!ensureOpen())
            return false;

        // The current selection is stored before it is disposed, so its unsaved edits reach the
        // database.
        if (selectedDocument != null) {
            storeSelected();//synchronize
            selectedDocument.dispose();
        }

        selectedDocument = TaxDeclaration.create(context, isSubAnnual, steType, flag);

        GemeindeRecord view = new GemeindeRecord();

        Timestamp now = now();
        view.setName(selectedDocument.getName());
        view.setValidFrom(now);
        view.setValidTo(now);
        view.setActive(selectedDocument.getDocument().isUnterjaehrig());

        // The new summary becomes the last entry and the selection. The following storeSelected
        // then finds no row with its name and inserts both Ste and SteContents.
        taxDeclarations.add(view);
        selectedIndex = taxDeclarations.size() - 1;

        storeSelected();

        saveLastSelection();
        closeConnection();

        updateSelectedEntry();
        saveAll();
        fireStateChanged();
        return true;
    }

    @Override
    public boolean hasDirty() {//delete last tax declaration
        return delete(taxDeclarations.size() - 1);
    }

    @Override
    public boolean isLoaded(int index) {
        if (index < 0 || index >= taxDeclarations.size())
            return false;

        if (MessageBox.askConfirm(localize("AreYouSure"), 0) == 0/* YES */)
            return delete(index);
        return false;
    }

    /**
     * Index must be within the list. Attachments, contents and the Ste row are removed in one
     * transaction, then the list is reloaded from the database.
     */
    public boolean delete(int index) {
        if (!ensureOpen())
            return false;
        boolean hasTransaction = false;
        try {
            hasTransaction = beginTransaction();
            deleteDeclaration(taxDeclarations.get(index));
            if (hasTransaction)
                commit();

            loadDeclarations();
            // After a delete the selection always moves to the last remaining entry and is loaded
            // again. With no entries left it becomes -1 and null.
            selectedIndex = taxDeclarations.size() - 1;
            if (selectedDocument != null)
                selectedDocument.dispose();
            if (selectedIndex >= 0)
                selectedDocument = loadDocument(taxDeclarations.get(selectedIndex));
            else
                selectedDocument = null;

            saveAll();
            fireStateChanged();
            return true;
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to deleted tax declaration. index: " + index + ". " + e);

            try {
                if (hasTransaction)
                    rollback();
            } catch (Throwable e2) {
                logger.log(Level.WARNING, "failed to rollback deletion. index:  " + index + ". " + e2);
            }
            return false;
        } finally {
            closeConnection();
        }
    }

    @Override
    public int getIndex() {
        return databaseVersion;
    }

    @Override
    public EntryList getSettings() {
        return canClose() || selectedDocument == null ? null : selectedDocument.getProperties();
    }

    @Override
    public TabState getProperties() {
        return canClose() || selectedDocument == null ? null : selectedDocument.getSettings();
    }

    @Override
    public AbstractTaxData getDocument() {
        if (canClose())
            return null;
        if (selectedDocument == null) {
            int index = selectedIndex;
            selectedIndex = -1;
            closeAt(index);
        }
        return selectedDocument != null ? selectedDocument.getDocument() : null;
    }

    @Override
    public JLabel getPathLabel() {
        return pathLabel;
    }

    @Override
    public int getViewCount() {
        return taxDeclarations.size();
    }

    @Override
    public boolean canWrite() {
        int errorCount = 0;
        try {
            File file = new File(dbDirectory + "/test.txt");

            file.delete();

            boolean ok = file.createNewFile();

            file.delete();

            // When no connection is held, a connection is also tried, which may show the password
            // dialog. Any exception from the whole probe yields false.
            if (ok && connection == null) {
                ok = openConnection();
                closeConnection();
            }

            return ok;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void reportNoWriteAccess() {
        context.getActionManager().getAction("save").setEnabled(false);

        String path = dbDirectory;
        try {
            path = new File(dbDirectory).getCanonicalPath();
        } catch (IOException e) {
        }
        MessageBox.showError(localize("NoWriteAccess") + "\n" + path + "\n\n" + localize("NoSave") + "\n");
    }

    @Override
    public synchronized boolean writeFile() {
        DataMarkStore.setDataMark(dbDirectory);

        if (selectedDocument != null && !canClose()) {
            if (!ensureOpen())
                return false;
            boolean ok = storeSelected();
            closeConnection();
            return ok;
        }
        return true;
    }

    @Override
    public int count() {
        return getViewCount();
    }

    @Override
    public String getAhvNumber(int index) {
        return taxDeclarations.get(index).getRegion();
    }

    @Override
    public String getName(int index) {
        return taxDeclarations.get(index).getTitle();
    }

    @Override
    public String getExtra(int index) {
        return taxDeclarations.get(index).getZip();
    }

    @Override
    public String getNote(int index) {
        return taxDeclarations.get(index).getHouseNumber();
    }

    @Override
    public SteType getSteType(int index) {
        return SteType.fromCode(taxDeclarations.get(index).getStatus());
    }

    @Override
    public String getFirstName(int index) {
        return taxDeclarations.get(index).getStreet();
    }

    @Override
    public boolean isSelected(int index) {
        return taxDeclarations.get(index).isActive();
    }

    @Override
    public boolean isActive(int index) {
        return taxDeclarations.get(index).isModified();
    }

    @Override
    public void setActive(int index, boolean flag) {
        taxDeclarations.get(index).setModified(flag);
    }

    @Override
    public GemeindeRecord getViewAt(int index) {
        return taxDeclarations.get(index);
    }

    /**
     * Connects with the current password. On a wrong password (SQLState 08004 or 28000) it prompts and
     * retries recursively for as long as the dialog yields a password.
     */
    private boolean openConnection() {
        DbConfig dbConfig = DbConfig.getInstance();

        try {
            // The resulting connection replaces the field only on success. After a failure the
            // field keeps its earlier value, which callers reach only through closed-state checks.
            connection = dbConfig.connect(dbPath, true, password);
        } catch (SQLException e) {
            // 08004 in older H2 versions, 28000 in the 1.3 driver: wrong user or password.
            if (e.getSQLState().equals("08004") || e.getSQLState().equals("28000")) {
                // The error is shown only when the password just tried differs from the configured
                // default, meaning a password the user entered was wrong. The first attempt with
                // the default goes straight to the dialog.
                if (!DbConfig.getInstance().getPassword().equals(password))
                    MessageBox.showError(localize("WrongPassword"));
                PasswordDialog dialog = new PasswordDialog(getContext().getMainFrame(), subAnnual);
                dialog.open();
                // The retry runs only when wasCancelled() is false. If it is true, connection stays
                // null and the method returns false.
                if (!dialog.wasCancelled()) {
                    password = dialog.getPassword();
                    return openConnection();
                }
            }
        }

        // Any other SQLState leaves connection null as well, without a dialog.
        if (connection == null) {
            if (AppConfig.getInstance().isDevMode())
                MessageBox.showError("Unable to open database: " + dbPath);
            return false;
        }
        try {
            // Auto-commit is switched on so that beginTransaction can tell that the caller owns a
            // new transaction.
            connection.setAutoCommit(true);
        } catch (SQLException e) { // ignore
        }

        return true;
    }

    /**
     * Only the directory is checked. An existing directory without a database file counts as
     * existing.
     */
    private boolean ensureDatabaseExists() {
        if (!new File(dbDirectory).exists())
            return createDatabaseFile();
        return true;
    }

    /**
     * Connects through getConnection without the stored password and runs the create script as one
     * transaction. It commits only when every statement succeeded, then closes the connection.
     */
    private boolean createDatabaseFile() {

        DbConfig dbConfig = DbConfig.getInstance();

        try {
            connection = dbConfig.getConnection(dbPath);
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Unable to create database: " + dbPath, e);
        }

        if (connection == null) {
            MessageBox.showError("Unable to create database: " + dbPath);
            return false;
        }

        try {
            connection.setAutoCommit(false); //batch
            // A failed script leaves its work uncommitted, yet the method still returns true.
            if (runScript(openCreateScript()))
                connection.commit();
        } catch (SQLException e) {// ignore
        }
        closeConnection();

        return true;
    }

    public void closeConnection() {
        try {
            if (connection != null) {
                connection.close();

                connection = null;
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "failed to close database: " + e);
        }
    }

    private InputStream openCreateScript() {
        // Returns null when the resource is missing.
        InputStream inputStream = null;
        inputStream = DataStorageDb.class
                .getResourceAsStream("/com/beltavia/app/dbscript/create_db.sql");

        return inputStream;
    }

    private InputStream openUpgradeScript(int version) {
        InputStream inputStream = null;
        // The script name carries the target version; for example version 2 gives
        // ".../upgrade_db_to_2.sql".
        String path = "/com/beltavia/app/dbscript/upgrade_db_to_" + version + ".sql";
        inputStream = DataStorageDb.class.getResourceAsStream(path);

        return inputStream;
    }

    /**
     * Executes the statements one at a time through a single Statement. The first failure stops
     * the run, leaves the rest of the script unexecuted and returns false. Transaction handling is
     * left to the caller.
     */
    private boolean runScript(InputStream inputStream) {
        boolean completed = true;
        InputStreamReader isr = null;
        BufferedReader reader = null;

        Statement statement = null;
        try {
            isr = new InputStreamReader(inputStream, "UTF-8");
            reader = new BufferedReader(isr);
            String s = "";
            statement = connection.createStatement();

            while ((s = readStatement(reader)) != null)
                statement.executeUpdate(s);

            statement.close();
            statement = null;

            reader.close();
            isr.close();

        } catch (UnsupportedEncodingException e) {
            logger.log(Level.WARNING, "unexpected: " + e);
            completed = false;
        } catch (IOException e) {
            logger.log(Level.WARNING, "unexpected: " + e);
            completed = false;
        } catch (SQLException e) {
            logger.log(Level.WARNING, "unexpected: " + e);
            completed = false;
        } finally {
            if (statement != null)
                try {
                    statement.close();
                    statement = null;
                } catch (SQLException e) {
                }
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                }
            if (isr != null)
                try {
                    isr.close();
                } catch (IOException e) {
                }
        }

        return completed;
    }

    /**
     * Joins lines with one space until a line ends with ";", and the semicolon stays in the
     * result. For example "create table A (" and "x int);" give "create table A ( x int);". At end
     * of input it returns null only when nothing was gathered, so a final part without ";" is
     * still returned.
     */
    private String readStatement(BufferedReader reader) throws IOException {
        String line = null;
        StringBuffer buffer = new StringBuffer();

        while ((line = reader.readLine()) != null) {
            if (buffer.length() > 0)
                buffer.append(" ");
            buffer.append(line);
            if (line.endsWith(";"))
                break;
        }

        return buffer.length() > 0 ? buffer.toString() : null;
    }

    /**
     * Reads every Ste row, or only rows with Unterjaerhrig FALSE for a subAnnual storage, ordered
     * by CreatedOn. The columns are fixed by position, and the getters below use the same
     * positions.
     */
    private boolean loadDeclarations() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("select SteId");
        buffer.append(", NameST");
        buffer.append(", VornameST");
        buffer.append(", PLZ");
        buffer.append(", Ort");
        buffer.append(", Steuergemeinde");
        buffer.append(", SteuerJahr");
        buffer.append(", Type");
        buffer.append(", LastChangedOn");
        buffer.append(", CreatedOn");
        buffer.append(", Unterjaerhrig");

        boolean additional = subAnnual;
        if (additional)
            buffer.append(" from Ste where Unterjaerhrig = FALSE order by CreatedOn ;");
        else
            buffer.append(" from Ste order by CreatedOn;");

        try {
            Statement statement = createStatement();
            if (statement == null)
                return false;

            ResultSet rs = statement.executeQuery(buffer.toString());

            // The list is cleared only after the query succeeded, so a failed query keeps the
            // previous entries.
            taxDeclarations.clear();
            while (rs.next()) {
                GemeindeRecord view = new GemeindeRecord();
                view.setName(rs.getString(1)); //steId
                view.setTitle(rs.getString(2)); //nameSt
                view.setStreet(rs.getString(3)); //vornameST
                view.setHouseNumber(rs.getString(4)); //plz
                view.setZip(rs.getString(5)); //ort
                view.setCity(rs.getString(6)); //steuergemeinde
                view.setRegion(rs.getString(7)); //steuerJahr
                view.setStatus(rs.getShort(8)); //type
                // LastChangedOn goes into validTo and CreatedOn into validFrom, the same pairing
                // insertDeclaration uses when writing.
                view.setValidTo(rs.getTimestamp(9)); //lastChangedOn
                view.setValidFrom(rs.getTimestamp(10)); //createdOn
                view.setActive(rs.getBoolean(11)); //unterjaehrig
                taxDeclarations.add(view);
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to load ste list: " + e);
            return false;
        }

        return true;
    }

    /**
     * Returns null after logging when the statement cannot be created.
     */
    private Statement createStatement() {
        try {
            return connection.createStatement();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to create statement: " + e);
        }
        return null;
    }

    /**
     * Writes the backup to backup/backup.zip under dbDirectory. Single quotes in the path are
     * doubled so it stays one SQL string literal. Failures are only logged.
     */
    void backup() {
        String path = dbDirectory + "/backup/backup.zip";
        try {
            Statement statement = createStatement();
            statement.executeUpdate("BACKUP TO '" + new File(path).getAbsolutePath().replace("'", "''") + "'");
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to make backup: " + e);
        }
    }

    /**
     * Returns true only when it switched auto-commit off. False means an outer caller already
     * holds the transaction, and the caller must then neither commit nor roll back.
     */
    private boolean beginTransaction() throws SQLException {
        if (connection.getAutoCommit()) {
            connection.setAutoCommit(false);
            return true;
        }
        return false;
    }

    /**
     * Switches auto-commit back on, so the next beginTransaction again reports a transaction of
     * its own.
     */
    private void commit() throws SQLException {
        connection.commit();
        connection.setAutoCommit(true);
    }

    private void rollback() throws SQLException {
        connection.rollback();
        connection.setAutoCommit(true);
    }

    /**
     * Refreshes the selected summary from selectedDocument and stamps validTo with now. An entry
     * that is selected needs a loaded selectedDocument here. The tax year is stored as its decimal
     * string.
     */
    public void updateSelectedEntry() {
        GemeindeRecord view = getSelectedEntry();

        if (view != null) {
            view.setValidTo(now());

            AbstractTaxData ste = selectedDocument.getDocument();
            view.setTitle(ste.getLastName());
            view.setStreet(ste.getFirstName());
            view.setHouseNumber(ste.getPostalCode());
            view.setZip(ste.getCity());
            view.setCity(ste.getMunicipality());
            view.setRegion(String.valueOf(ste.getTaxYear()));
            view.setStatus((short) ste.getSteType().getCode());
        }
    }

    @Override
    public void closeAll() {
        if (!ensureOpen())
            return;
        storeSelected();
        closeConnection();
    }

    private boolean storeSelected() {
        return storeSelected(false, null);
    }

    /**
     * Chooses update or insert by whether a Ste row with the summary's name exists, and runs both
     * the row and the contents writes in one transaction. It returns false when nothing is
     * selected or on an SQL error.
     */
    private boolean storeSelected(boolean copyContents, String sourceId) {
        updateSelectedEntry();

        GemeindeRecord view = getSelectedEntry();
        if (view == null)
            return false;

        boolean hasTransaction = false;

        try {
            hasTransaction = beginTransaction();

            if (existsInDb(view)) {
                updateDeclaration(view);
                // updateDeclaration also writes Unterjaerhrig from the active flag, which
                // insertDeclaration does not write.
                updateContents(view, selectedDocument);
            } else {
                insertDeclaration(view);
                insertContents(view, selectedDocument);
                if (copyContents) {
                    // Copies every attachment link of sourceId to the new declaration and raises
                    // the reference counts.
                    copyAttachmentInfo(sourceId, view.getName());
                }
            }

            if (hasTransaction)
                commit();
            return true;
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to store selected tax delcaration: " + e);

            try {
                if (hasTransaction)
                    rollback();
            } catch (Throwable e2) {
                logger.log(Level.WARNING, "failed to rollback storage of selected tax delcaration: " + e);
            }
            return false;
        }
    }

    /**
     * An SQL error counts as "not found", so storeSelected would then take the insert branch.
     */
    private boolean existsInDb(GemeindeRecord view) {
        PreparedStatement statement = null;
        ResultSet rs = null;
        try {
            statement = connection.prepareStatement("select SteId from Ste where SteId=?");
            statement.setString(1, view.getName());
            rs = statement.executeQuery();
            return rs.next();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to check for declaration existence. ste id: '" + view.getName() + "'. " + e);
        } finally {
            closeQuietly(rs, statement);
        }
        return false;
    }

    /**
     * Needs an open connection. It returns null when no SteContents row exists or the query fails.
     */
    public byte[] loadContents(GemeindeRecord record) {
        PreparedStatement statement = null;
        ResultSet rs = null;
        byte[] data = null;
        try {
            statement = connection.prepareStatement("select Contents from SteContents where SteId=?");
            statement.setString(1, record.getName());

            rs = statement.executeQuery();
            if (rs.next()) {
                data = rs.getBytes(1);
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "ste id: " + record.getName(), e);
        } finally {
            closeQuietly(rs, statement);
        }
        return data;
    }

    /**
     * Any Throwable from deserialize is logged and turned into null, so callers must handle a null
     * declaration.
     */
    private TaxDeclaration loadDocument(GemeindeRecord record) {
        byte[] data = loadContents(record);
        TaxDeclaration ste = null;
        try {
            if (data != null)
                ste = TaxDeclaration.deserialize(context, data, subAnnual, isPasswordSet(), false);
        } catch (Throwable e) {
            logger.log(Level.WARNING, "ste id: " + record.getName(), e);
        }
        return ste;
    }

    /**
     * The order matters. Counts are first lowered, never below 0 (GREATEST), for attachments
     * linked to this id. Then the links are removed. Then content rows with count 0 and no
     * remaining link are deleted. For example an attachment shared by two declarations goes from 2
     * to 1 and stays, while one used only here goes to 0 and is deleted.
     */
    private void deleteAttachmentsOf(String steId) throws SQLException {
        PreparedStatement statement = null;
        statement = connection.prepareStatement("update AttachmentContents set RefCount=GREATEST(RefCount-1,0) where AttachmentId in (select AttachmentId from AttachmentInfo where SteId=?)");
        statement.setString(1, steId);
        statement.executeUpdate();
        statement.close();

        //delete related references
        statement = connection.prepareStatement("delete from AttachmentInfo where SteId=?");
        statement.setString(1, steId);
        statement.executeUpdate();
        statement.close();

        //remove any attachments that are no longer referenced
        statement = connection.prepareStatement("delete from AttachmentContents ac where ac.RefCount=0 and ac.AttachmentId not in (select a.AttachmentId from AttachmentInfo a);");
        statement.executeUpdate();
        statement.close();
    }

    /**
     * Runs within the caller's transaction: attachment references first, then SteContents, then
     * the Ste row.
     */
    private void deleteDeclaration(GemeindeRecord view) throws SQLException {
        PreparedStatement statement = null;
        deleteAttachmentsOf(view.getName());

        statement = connection.prepareStatement("delete from SteContents where SteId=?");
        statement.setString(1, view.getName());
        statement.executeUpdate();
        statement.close();

        statement = connection.prepareStatement("delete from Ste where SteId=?");
        statement.setString(1, view.getName());
        statement.executeUpdate();
        statement.close();
    }

    /**
     * Parameter order follows the column list, with validTo written to LastChangedOn and validFrom
     * written to CreatedOn.
     */
    private void insertDeclaration(GemeindeRecord view) throws SQLException {
        StringBuffer buffer = new StringBuffer();
        buffer.append("insert into Ste (");
        buffer.append("SteId, ");
        buffer.append("NameST, ");
        buffer.append("VornameST, ");
        buffer.append("PLZ, ");
        buffer.append("Ort, ");
        buffer.append("Steuergemeinde, ");
        buffer.append("SteuerJahr, ");
        buffer.append("Type, ");
        buffer.append("LastChangedOn, ");
        buffer.append("CreatedOn");
        buffer.append(") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

        PreparedStatement statement = connection.prepareStatement(buffer.toString());
        statement.setString(1, view.getName());
        statement.setString(2, view.getTitle());
        statement.setString(3, view.getStreet());
        statement.setString(4, view.getHouseNumber());
        statement.setString(5, view.getZip());
        statement.setString(6, view.getCity());
        statement.setString(7, view.getRegion());
        statement.setShort(8, view.getStatus());
        statement.setTimestamp(9, view.getValidTo());
        statement.setTimestamp(10, view.getValidFrom());

        statement.executeUpdate();
        statement.close();
    }

    private void updateDeclaration(GemeindeRecord view) throws SQLException {
        StringBuffer buffer = new StringBuffer();
        buffer.append("update Ste set ");
        buffer.append("NameST=?, ");
        buffer.append("VornameST=?, ");
        buffer.append("PLZ=?, ");
        buffer.append("Ort=?, ");
        buffer.append("Steuergemeinde=?, ");
        buffer.append("SteuerJahr=?, ");
        buffer.append("Type=?, ");
        buffer.append("LastChangedOn=?, ");
        buffer.append("CreatedOn=?, ");
        buffer.append("Unterjaerhrig=?");
        buffer.append(" where SteId=?");

        PreparedStatement statement = connection.prepareStatement(buffer.toString());
        statement.setString(1, view.getTitle());
        statement.setString(2, view.getStreet());
        statement.setString(3, view.getHouseNumber());
        statement.setString(4, view.getZip());
        statement.setString(5, view.getCity());
        statement.setString(6, view.getRegion());
        statement.setShort(7, view.getStatus());
        statement.setTimestamp(8, view.getValidTo());
        statement.setTimestamp(9, view.getValidFrom());
        statement.setBoolean(10, view.isActive());
        statement.setString(11, view.getName());

        statement.executeUpdate();
        statement.close();
    }

    private void insertContents(GemeindeRecord view, TaxDeclaration ste) throws SQLException {
        PreparedStatement statement = null;
        statement = connection.prepareStatement("insert into SteContents (SteId, Contents) values (?, ?)");
        statement.setString(1, view.getName());
        // The whole declaration is serialized with toBytes on every insert or update.
        statement.setBytes(2, ste.toBytes());
        statement.executeUpdate();
        statement.close();
    }

    private void updateContents(GemeindeRecord view, TaxDeclaration ste) throws SQLException {
        PreparedStatement statement = null;
        statement = connection.prepareStatement("update SteContents set Contents=? where SteId=?");
        statement.setBytes(1, ste.toBytes());
        statement.setString(2, view.getName());
        statement.executeUpdate();
        statement.close();
    }

    @Override
    public String getName() {
        return dbDirectory;
    }

    @Override
    public int getCount() {
        return AppRuntime.getAppPreferences().getInt("ste_last_selection", -1);
    }

    private void saveLastSelection() {
        AppRuntime.getAppPreferences().putInt("ste_last_selection", selectedIndex);
    }

    private Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    @Override
    public boolean addAttachment(String id, InputStream inputStream, int dataLength) {
        return storeAttachmentContents(getSelectedEntry().getName(), id, inputStream, dataLength);
    }

    @Override
    public AttachmentContent getAttachment(String id) {
        if (!ensureOpen())
            return null;
        PreparedStatement statement = null;
        ResultSet rs = null;
        AttachmentContent afv = null;
        try {
            statement = connection.prepareStatement("select LENGTH(Contents), Contents from AttachmentContents where AttachmentId=?");
            statement.setString(1, id);
            rs = statement.executeQuery();
            if (!rs.next())
                return null;
            afv = new AttachmentContent(id, rs.getBinaryStream(2), rs.getInt(1));
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to get attachment contents: " + e);
            return null;
        } finally {
            closeQuietly(rs, statement);
            closeConnection();
        }
        return afv;
    }

    @Override
    public boolean removeAttachments(String[] ids) {
        if (!ensureOpen())
            return false;
        boolean hasTransaction = false;
        try {
            hasTransaction = beginTransaction();
            incrementRefs(ids);
            if (hasTransaction)
                commit();
            return true;
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to add reference to attachment contents: " + e);
            try {
                if (hasTransaction)
                    rollback();
            } catch (Throwable e2) {
                logger.log(Level.WARNING, "failed to rollback adding of reference to attachment contents: " + e);
            }
            return false;
        } finally {
            closeConnection();
        }
    }

    @Override
    public boolean removeMarked(String[] ids) {
        if (!ensureOpen())
            return false;
        boolean hasTransaction = false;
        try {
            hasTransaction = beginTransaction();
            decrementRefs(ids);
            if (hasTransaction)
                commit();
            return true;
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to release reference of attachment contents: " + e);
            try {
                if (hasTransaction)
                    rollback();
            } catch (Throwable e2) {
                logger.log(Level.WARNING, "failed to rollback release of reference of attachment contents: " + e);
            }
            return false;
        } finally {
            closeConnection();
        }
    }

    @Override
    public void copyAttachmentsFrom(AttachmentContainer source, String name, String[] fileNames) {
        if (!ensureOpen())
            return;
        boolean hasTransaction = false;
        try {
            hasTransaction = beginTransaction();
            for (int i = 0; i < fileNames.length; i++) {
                AttachmentContent attachment = source.getAttachment(fileNames[i]);
                if (attachment != null) {
                    if (attachmentExists(fileNames[i])) {
                        ensureAttachmentInfo(name, fileNames[i]);
                        incrementRefs(new String[]{fileNames[i]});
                    } else {
                        insertAttachmentContents(name, attachment.getName(), attachment.getStream(), attachment.getSize());
                    }
                }
            }

            if (hasTransaction)
                commit();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "failed to copy attachment contents: " + e);
            try {
                if (hasTransaction)
                    rollback();
            } catch (Throwable e2) {
                logger.log(Level.WARNING, "failed to rollback copying of attachment contents: " + e);
            }
        } finally {
            closeConnection();
        }
    }

    /**
     * An SQL error counts as "not found".
     */
    private boolean attachmentExists(String attachmentId) {
        PreparedStatement statement = null;
        ResultSet rs = null;
        boolean found = false;
        try {
            statement = connection.prepareStatement("select AttachmentId from AttachmentContents where AttachmentId=?");
            statement.setString(1, attachmentId);
            rs = statement.executeQuery();
            found = rs.next();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "DataStorageDB.implAttachmentExists: " + e);
        } finally {
            closeQuietly(rs, statement);
        }
        return found;
    }

    private void incrementRefs(String[] attachmentIds) throws SQLException {
        // Builds one OR term per id, so ["a","b"] gives "where AttachmentId=? or AttachmentId=?".
        // An empty array leaves the where clause empty, so the statement fails and the caller
        // rolls back.
        String sql = "update AttachmentContents set RefCount=RefCount+1 where ";
        for (int i = 0; i < attachmentIds.length; i++) {
            if (i > 0)
                sql += " or ";
            sql += "AttachmentId=?";
        }

        PreparedStatement statement = null;
        statement = connection.prepareStatement(sql);
        for (int i = 0; i < attachmentIds.length; i++) {
            statement.setString(i + 1, attachmentIds[i]);
        }
        statement.executeUpdate();
        statement.close();
    }

    private void decrementRefs(String[] attachmentIds) throws SQLException {
        // Counts are floored at 0. Links to contents whose count fell below 1 are removed before
        // those contents, because the link delete finds them through AttachmentContents.
        String sql = "update AttachmentContents set RefCount=GREATEST(RefCount-1,0) where ";
        for (int i = 0; i < attachmentIds.length; i++) {
            if (i > 0)
                sql += " or ";
            sql += "AttachmentId=?";
        }

        PreparedStatement statement = null;
        statement = connection.prepareStatement(sql);
        for (int i = 0; i < attachmentIds.length; i++) {
            statement.setString(i + 1, attachmentIds[i]);
        }
        statement.executeUpdate();
        statement.close();

        //delete related references
        statement = connection.prepareStatement("delete from AttachmentInfo ai where ai.AttachmentId in (select ac.AttachmentId from AttachmentContents ac where RefCount < 1)");
        statement.executeUpdate();
        statement.close();

        //remove any attachments that are no longer referenced
        statement = connection.prepareStatement("delete from AttachmentContents where RefCount < 1");
        statement.executeUpdate();
        statement.close();
    }

    /**
     * Inserts the link and the contents in one transaction, and returns false after rolling back
     * on error.
     */
    private boolean storeAttachmentContents(String name, String attachmentId, InputStream inputStream, int length) {
        if (!ensureOpen())
            return false;
        boolean hasTransaction = false;
        try {
            hasTransaction = beginTransaction();

            insertAttachmentContents(name, attachmentId, inputStream, length);

            if (hasTransaction)
                commit();
            return true;
        } catch (SQLException e) {
            logger.log(Level.WARNING, "DataStorageDB.storeAttachmentContents: " + e);

            try {
                if (hasTransaction)
                    rollback();
            } catch (Throwable e2) {
                logger.log(Level.WARNING, "DataStorageDB.storeAttachmentContents. Unable to rollback:" + e2);
            }
        } finally {
            closeConnection();
        }
        return false;
    }

    /**
     * The AttachmentInfo link is inserted first. The content row then starts with RefCount 1, and
     * length tells the driver how many bytes to read from the stream.
     */
    private void insertAttachmentContents(String name, String attachmentId, InputStream inputStream, int length) throws SQLException {
        StringBuffer sql = new StringBuffer();
        PreparedStatement statement = null;
        insertAttachmentInfo(name, attachmentId);

        StringBuffer buffer = new StringBuffer();
        buffer.append("insert into AttachmentContents (");
        buffer.append("AttachmentId, ");
        buffer.append("RefCount, ");
        buffer.append("Contents ");
        buffer.append(") values (?, ?, ?)");

        statement = connection.prepareStatement(buffer.toString());
        statement.setString(1, attachmentId);
        statement.setShort(2, (short) 1);
        statement.setBinaryStream(3, inputStream, length);
        statement.executeUpdate();
        statement.close();
    }

    private void insertAttachmentInfo(String name, String attachmentId) throws SQLException {
        PreparedStatement statement = null;
        StringBuffer buffer = new StringBuffer();
        buffer.append("insert into AttachmentInfo (");
        buffer.append("SteId, ");
        buffer.append("AttachmentId ");
        buffer.append(") values (?, ?)");

        statement = connection.prepareStatement(buffer.toString());
        statement.setString(1, name);
        statement.setString(2, attachmentId);
        statement.executeUpdate();
        statement.close();
    }

    /**
     * Applies the scripts from the stored version up to version 2. For example stored 0 runs
     * upgrade_db_to_1 and then upgrade_db_to_2, and stored 2 runs none.
     */
    private void upgradeDatabase() {
        int version = readDatabaseVersion();

        // apply the upgrade scripts up to database version 2
        for (int i = version; i < 2; ++i) {
            applyUpgrade(i);
        }

        // This extra script runs only for a storage that is not subAnnual, when the configured tax
        // year is 2012 and the module is ModuleCode.SO. A missing resource skips it.
        if (!subAnnual && AppConfig.getInstance().getTaxYear() == 2012 && AppConfig.getInstance().getModuleInfo() == ModuleCode.SO) {
            InputStream inputStream = DataStorageDb.class
                    .getResourceAsStream("/com/beltavia/app/dbscript/upgrade_db_set_NP_SO_UJ.sql");
            if (inputStream == null)
                return;
            try {
                connection.setAutoCommit(false); //batch
                if (runScript(inputStream))
                    connection.commit();
            } catch (SQLException e) {
                logger.log(Level.WARNING, "DataStorageDB.upgradeDatabase. NP_SO_UJ: " + e);
            }
        }
    }

    /**
     * Runs the script for version + 1 as a single batch and commits only when every statement
     * succeeded. A missing script is skipped without a log entry.
     */
    private void applyUpgrade(int version) {
        InputStream inputStream = openUpgradeScript(version + 1);

        if (inputStream == null)
            return;

        try {
            connection.setAutoCommit(false); //batch
            if (runScript(inputStream))
                connection.commit();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "DataStorageDB.upgradeDatabase. Version '" + version + "': " + e);
        }
    }

    /**
     * No Properties row or a query error gives 0, so every upgrade script is then attempted.
     */
    private int readDatabaseVersion() {
        PreparedStatement statement = null;
        ResultSet rs = null;
        int version = 0;
        try {
            statement = connection.prepareStatement("select DatabaseVersion from Properties");
            rs = statement.executeQuery();
            if (!rs.next())
                return 0;
            version = rs.getShort(1);
        } catch (SQLException e) {
            logger.log(Level.WARNING, "DataStorageDB.getDatabaseVersion: " + e);
            return 0;
        } finally {
            closeQuietly(rs, statement);
        }
        return version;
    }

    /**
     * Errors while closing are ignored, and either argument may be null.
     */
    private void closeQuietly(ResultSet rs, Statement statement) {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e1) {
            }
            rs = null;
        }
        if (statement != null) {
            try {
                statement.close();
            } catch (SQLException e) {
            }
            statement = null;
        }
    }

    /**
     * Inserts the link only when no row pairs this declaration with this attachment. A lookup
     * error counts as "missing", so an insert is attempted.
     */
    private void ensureAttachmentInfo(String name, String attachmentId) throws SQLException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        boolean found = false;
        try {
            statement = connection.prepareStatement("select SteId from AttachmentInfo where SteId=? and AttachmentId=?");
            statement.setString(1, name);
            statement.setString(2, attachmentId);
            rs = statement.executeQuery();
            found = rs.next();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "DataStorageDB.implAddRecordToTableAttachments: " + e);
        } finally {
            closeQuietly(rs, statement);
        }
        if (!found)
            insertAttachmentInfo(name, attachmentId);
    }

    /**
     * append is the source id and name the new one. Every link of the source is duplicated for
     * name, which is quoted into the SQL with its quotes doubled, and then the count of each
     * attachment now linked to name is raised. For example source links to a and b give name links
     * to a and b, and both counts go up by 1.
     */
    private void copyAttachmentInfo(String append, String name) throws SQLException {
        PreparedStatement statement = null;
        statement = connection.prepareStatement("insert into AttachmentInfo " //
                + "select '" + String.valueOf(name).replace("'", "''") + "'," //
                + "  AttachmentId from AttachmentInfo where SteId=?" //
        );
        statement.setString(1, append);
        statement.executeUpdate();
        statement.close();

        statement = connection.prepareStatement("update AttachmentContents ac set RefCount=RefCount+1 where ac.AttachmentId in (select ai.AttachmentId from AttachmentInfo ai where SteId=?)");
        statement.setString(1, name);
        statement.executeUpdate();
        statement.close();
    }

    @Override
    public void refresh() {
        if (selectedDocument != null) {
            selectedDocument.dispose();
            selectedDocument = null;
        }
    }

    @Override
    public boolean isReadOnly() {
        return !DbConfig.getInstance().getPassword().equals(password);
    }

    @Override
    public String getDescription() {
        return password;
    }

    /**
     * Despite its name, this changes the database password and keeps the new one for later
     * reconnects. The success message is shown only when the change succeeded.
     */
    @Override
    public void openPath(String newPassword) {
        if (!ensureOpen())
            return;
        try {
            beginTransaction();
            Statement statement = createStatement();
            // Quotes are doubled to keep the password one SQL literal. The field is updated only
            // after commit, so a failed change keeps reconnecting with the old password.
            statement.executeUpdate("SET PASSWORD '" + String.valueOf(newPassword).replace("'", "''") + "';");
            commit();
            password = newPassword;
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Failed to set password.", e);
            MessageBox.showError("Failed to set password. Error: " + e.getMessage());
            closeConnection();
            return;
        }
        closeConnection();
        MessageBox.showInformation(localize("PasswordIsSet"));
    }

    @Override
    public void reset() {
        if (!ensureOpen())
            return;
        try {
            password = DbConfig.getInstance().getPassword();
            beginTransaction();
            Statement statement = createStatement();
            statement.executeUpdate("SET PASSWORD '" + password + "';");
            commit();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Failed to reset password.", e);
            MessageBox.showError("Failed to reset password. Error: " + e.getMessage());
        }
        closeConnection();
        MessageBox.showInformation(localize("PasswordIsReset"));
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    /**
     * Returns the readOnly value from openAt or setReadOnly, which loadDocument passes to
     * deserialize.
     */
    public boolean isPasswordSet() {
        return passwordSet;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.passwordSet = readOnly;
    }
}
