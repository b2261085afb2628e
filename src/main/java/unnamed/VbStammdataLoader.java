/*
 * Runs an external converter program that exports declaration data as XML files into the temp
 * directory, then parses those files with JDOM into a list of TypeEntry objects that backs every
 * indexed getter. importStammdata must run first: it clears and refills the list, keeps only
 * entries whose type maps to a SteType, and marks them active. importFormdata then attaches form
 * pages and table fields to the active entries it finds by id. load does both steps from one XML
 * byte array. The active flags, which setActive can change, decide which entries receive form data
 * and which types getSteTypes reports.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.IoUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class VbStammdataLoader implements VbDataSource {
    private static final Logger log = Logger.getLogger(VbStammdataLoader.class.getName());
    private String[] stammKeys = null;
    /**
     * Entries parsed from stammdata, in document order; every index-based getter reads from this
     * list.
     */
    private List<TypeEntry> declarations = new ArrayList<>();
    private MappingList vbSteTypes = null;
    /**
     * The export directory and both output files have fixed names in the temp directory, so each
     * run overwrites the previous output.
     */
    private File exportDir = new File(System.getProperty("java.io.tmpdir"), "vbconverter_export");
    private File stammdataFile = new File(System.getProperty("java.io.tmpdir"), "vbconverter_export_S.xml");
    private File formdataFile = new File(System.getProperty("java.io.tmpdir"), "vbconverter_export_F.xml");

    /**
     * The type mapping is loaded for the configured tax year; a load failure is only logged, so
     * construction never fails because of it.
     */
    public VbStammdataLoader() {
        this.vbSteTypes = new MappingList(AppConfig.getInstance().getTaxYear());
        try {
            this.vbSteTypes.load();
            return;
        } catch (Exception error) {
            log.log(Level.WARNING, "failed to load VB SteTypN/J.xml data", error);
            return;
        }
    }

    /**
     * The match ignores case and returns the first entry found, or null when no code matches.
     */
    public TypeEntry findSteById(String id) {
        for (TypeEntry entry : this.declarations) {
            if (entry.getCode().equalsIgnoreCase(id)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public TypeEntry getSte(int idx) {
        if (idx < 0 || idx >= this.declarations.size()) {
            return null;
        }
        return this.declarations.get(idx);
    }

    @Override // unnamed.SteDataSource
    public int count() {
        return this.declarations.size();
    }

    @Override // unnamed.VbDataSource
    public boolean importStammdata() {
        try {
            BusyCursor.showBusyCursorOnMainFrame();
            // The old file is deleted first, so a file left by an earlier run cannot pass the
            // existence check below as fresh output.
            IoUtils.deleteFile(this.stammdataFile);
            runConverter(true, this.exportDir, this.stammdataFile);
            // runConverter only logs a missing file, so this check is where a canceled or failed
            // export becomes a false result.
            if (!this.stammdataFile.exists()) {
                return false;
            }
            parseStammdataFile(this.stammdataFile);
            return true;
        } catch (Throwable error) {
            log.log(Level.WARNING, "failed to export and parse stammdata from VB database.", error);
            return false;
        } finally {
            // The finally block hides the busy cursor on every exit path, including early returns
            // and caught errors.
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }

    @Override // unnamed.VbDataSource
    public boolean importFormdata() {
        try {
            BusyCursor.showBusyCursorOnMainFrame();
            IoUtils.deleteFile(this.formdataFile);
            runConverter(false, this.exportDir, this.formdataFile);
            // The file is parsed without an existence check, and parseSteForms looks entries up by
            // id, so form data attaches only after importStammdata has filled the list.
            parseFormdataFile(this.formdataFile);
            return true;
        } catch (Throwable error) {
            log.log(Level.WARNING, "failed to export and parse formdata from VB database.", error);
            return false;
        } finally {
            BusyCursor.hideBusyCursorOnMainFrame();
        }
    }

    /**
     * Blocks until the converter process exits. A nonzero exit code and a missing output file are
     * only logged, never thrown, so callers have to inspect the file themselves.
     */
    private void runConverter(boolean stammdata, File exportDir, File expectedOutputFile) throws Exception {
        File converterExe = new File(AppConfig.getInstance().getBaseDir() + "/VBConverter/converter.exe");
        // Builds the converter's single argument from fields joined by '&': module code, N or J
        // depending on isNpType, tax year, a fixed token, export directory, S for stammdata or F
        // for formdata, two zeros, and the lowercase default language.
        StringBuilder sb = new StringBuilder();
        sb.append(AppConfig.getInstance().getModuleCode());
        sb.append('&');
        sb.append(AppConfig.getInstance().isNpType() ? "N" : "J");
        sb.append('&');
        sb.append(AppConfig.getInstance().getTaxYear());
        sb.append('&');
        sb.append("CONVERTER_PASSWORD");
        sb.append('&');
        sb.append(exportDir.getAbsolutePath());
        sb.append('&');
        sb.append(stammdata ? "S" : "F");
        sb.append('&');
        sb.append('0');
        sb.append('&');
        sb.append('0');
        sb.append('&');
        sb.append(Locale.getDefault().getLanguage().toLowerCase());
        String[] args = {converterExe.getAbsolutePath(), sb.toString()};
        // The argument array passes the joined string as one argument, so spaces in the export
        // path do not split it.
        int result = new ProcessBuilder(args).inheritIO().start().waitFor();
        if (result != 0) {
            log.warning("converter.exe exit value was: '" + result + "' (expected: '0')");
        }
        if (!expectedOutputFile.exists()) {
            log.info("converter.exe did not produce expected output file: '" + expectedOutputFile.getAbsolutePath() + "' (possibly the user canceled the converter dialog)");
        }
    }

    /**
     * Parses the bytes once and then runs both steps on the same document, stammdata first,
     * because parseFormdata finds its entries through the list that parseStammdata fills.
     */
    public void load(byte[] xmldata) throws Exception {
        Document doc = buildDocument(xmldata);
        parseStammdata(doc);
        parseFormdata(doc);
    }

    private void parseStammdataFile(File file) throws Exception {
        parseStammdata(buildDocument(IoUtils.readFileBytes(file)));
    }

    private void parseFormdataFile(File file) throws Exception {
        parseFormdata(buildDocument(IoUtils.readFileBytes(file)));
    }

    /**
     * Tries a plain parse first. Only if that throws are control bytes stripped before a second
     * parse, and an error from the second parse propagates to the caller.
     */
    private Document buildDocument(byte[] xmldata) throws Exception {
        try {
            return new SAXBuilder().build(new ByteArrayInputStream(xmldata));
        } catch (Throwable error) {
            log.log(Level.WARNING, "failed to parse VB converter xml: " + error + ", will now remove potential control characters from the xml file and try again...");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            List<Integer> removedChars = new ArrayList<>();
            // drop control characters, keeping line feeds and carriage returns
            for (byte element : xmldata) {
                // Masking turns the signed byte into 0..255, so a byte such as -61 becomes 195 and
                // is kept instead of being counted as a control character.
                int c = element & 255;
                // Only 10 and 13 are exempt, so tab (9) is removed as well. For example, the bytes
                // 'a', 1, 10 become 'a', 10, and the log lists [1].
                if (c != 10 && c != 13) {
                    if ((c >= 0 && c <= 31) || (c >= 7.0f && c <= 9.0f)) {
                        removedChars.add(new Integer(c));
                    } else {
                        baos.write(element);
                    }
                } else {
                    baos.write(element);
                }
            }
            log.warning("removed these characters from xml: " + removedChars);
            return new SAXBuilder().build(new ByteArrayInputStream(baos.toByteArray()));
        }
    }

    private void parseStammdata(Document doc) throws Exception {
        // Clearing first means each import replaces the previous entries instead of adding to
        // them. If the root lacks stammkey or stammdata, the resulting exception leaves the list
        // empty.
        this.declarations.clear();
        Element root = doc.getRootElement();
        // The split uses the escaped pattern because a bare '|' is regex alternation. The
        // resulting keys name the fields in each ste element's text.
        String[] keys = root.getChildText("stammkey").split("\\|");
        List<Element> stammdata = root.getChild("stammdata").getChildren("ste");
        for (Element stammEl : stammdata) {
            String id = stammEl.getAttributeValue("id");
            // An exception is caught for each entry, so one malformed ste is logged and skipped
            // while the others still load.
            try {
                parseSte(id, keys, stammEl);
            } catch (Throwable error) {
                log.log(Level.WARNING, "failed to parse stammdata for ste id '" + id + "'. " + error);
            }
        }
    }

    /**
     * Only entries whose VB type maps to a valid Java SteType are added, typed, and marked active.
     * Unmapped types are logged and dropped; MWST entries are added without setting a type; any
     * other app type adds nothing.
     */
    private void parseSte(String id, String[] stammKeys, Element stammEl) throws Exception {
        TypeEntry te = new TypeEntry(id);
        te.fill(stammKeys, stammEl.getText());
        if (AppConfig.getInstance().isNpType()) {
            SteTypeEntry vbSteType = this.vbSteTypes.getNpTypes().get(te.getSteTypId());
            if (vbSteType.isValid()) {
                te.setType(vbSteType.getTypeMapping().getJavaSteType());
                te.setChanged(true);
                this.declarations.add(te);
                return;
            }
            log.info(new StringBuilder().append("VB SteTyp '").append(vbSteType.getInterneBez()).append("' (id: '").append(vbSteType.getSteTypId()).append("', name: '").append(vbSteType.getSteTypName()).append("') is not mapped to java SteType. Not considering this declaration for import. ").append("Name: '").append(te.getName()).append("', Vorname: '").append(te.getFirstName()).append("', AHV-Nr: '").append(te.getNeueAHVNr()).append("'.").toString());
        } else if (AppConfig.getInstance().isJpType()) {
            SteTypeEntry vbSteType = this.vbSteTypes.getJpTypes().get(te.getSteTypId());
            if (vbSteType.isValid()) {
                te.setType(vbSteType.getTypeMapping().getJavaSteType());
                te.setChanged(true);
                this.declarations.add(te);
                return;
            }
            log.info("VB SteTyp '" + vbSteType.getInterneBez() + "' (id: '" + vbSteType.getSteTypId() + "', name: '" + vbSteType.getSteTypName() + "') is not mapped to java SteType. Not considering this declaration for import. Firmenname: '" + te.getName() + "', UID: '" + te.getUid() + "'.");
        } else if (AppConfig.getInstance().isMwstType()) {
            te.setChanged(true);
            this.declarations.add(te);
        } else {
            log.warning("unhandled app type: " + AppConfig.getInstance().getAppType());
        }
    }

    private void parseFormdata(Document doc) {
        List<Element> formdata = doc.getRootElement().getChild("formdata").getChildren("ste_data");
        for (Element formEl : formdata) {
            String id = formEl.getAttributeValue("id");
            try {
                parseSteForms(id, formEl);
            } catch (Exception error) {
                log.log(Level.WARNING, "failed to load ste_data for ste id '" + id + "'. " + error);
            }
        }
    }

    /**
     * Unknown ids and inactive entries are skipped, so an entry deactivated through setActive
     * before the form import gets no form data.
     */
    private void parseSteForms(String id, Element form) throws Exception {
        TypeEntry te = findSteById(id);
        if (te == null) {
            log.log(Level.WARNING, "no stammdata found for ste id '" + id + "', skipping this declaration.");
            return;
        }
        if (!te.isChanged()) {
            return;
        }
        List<Element> forms = form.getChildren("form");
        for (Element formEl : forms) {
            // Each form becomes one page built from the form name and its fields text. The tables
            // element is optional, and a table is added only when parseData accepts its data.
            ImportPage page = te.addEntry(formEl.getAttributeValue("name"), formEl.getChildText("fields"));
            Element tablesEl = formEl.getChild("tables");
            if (tablesEl != null) {
                List<Element> tables = tablesEl.getChildren("table");
                for (Element tableEl : tables) {
                    String name = tableEl.getAttributeValue("name");
                    String fieldData = tableEl.getChildText("fields");
                    TableFormField field = new TableFormField(name);
                    if (field.parseData(fieldData)) {
                        page.addField(field);
                    }
                }
            }
        }
    }

    @Override // unnamed.VbDataSource
    public String getSteId(int index) {
        if (index < 0 || index >= this.declarations.size()) {
            return "";
        }
        // Like the other index getters, this returns a neutral value ("", false, or
        // type_UNDEFINED) for an out-of-range index instead of throwing.
        return String.valueOf(this.declarations.get(index).getCode());
    }

    @Override // unnamed.VbDataSource
    public String getShortName(int index) {
        if (index < 0 || index >= this.declarations.size()) {
            return "";
        }
        // The short name is the stammdata field keyed KurzBez.
        return this.declarations.get(index).getValue("KurzBez");
    }

    @Override // unnamed.SteDataSource
    public String getName(int index) {
        if (index < 0 || index >= this.declarations.size()) {
            return "";
        }
        return this.declarations.get(index).getName();
    }

    @Override // unnamed.SteDataSource
    public String getFirstName(int index) {
        if (index < 0 || index >= this.declarations.size()) {
            return "";
        }
        return this.declarations.get(index).getFirstName();
    }

    @Override // unnamed.SteDataSource
    public String getAhvNumber(int index) {
        if (index < 0 || index >= this.declarations.size()) {
            return "";
        }
        // The transfer dialog shows it in its PLZ column, beside getExtra's city (DataTableModel).
        return this.declarations.get(index).getZip();
    }

    @Override // unnamed.SteDataSource
    public String getExtra(int index) {
        if (index < 0 || index >= this.declarations.size()) {
            return "";
        }
        return this.declarations.get(index).getCity();
    }

    @Override // unnamed.SteDataSource
    public String getNote(int index) {
        return "";
    }

    @Override // unnamed.SteDataSource
    public boolean isActive(int index) {
        if (index < 0 || index >= this.declarations.size()) {
            return false;
        }
        // The active state shown to callers is the entry's changed flag, which parseSte sets to
        // true for every entry it adds.
        return this.declarations.get(index).isChanged();
    }

    @Override // unnamed.SteDataSource
    public void setActive(int index, boolean active) {
        if (index < 0 || index >= this.declarations.size()) {
            return;
        }
        this.declarations.get(index).setChanged(active);
    }

    @Override // unnamed.SteDataSource
    public SteType getSteType(int index) {
        if (index < 0 || index >= this.declarations.size()) {
            return SteType.type_UNDEFINED;
        }
        return this.declarations.get(index).getType();
    }

    @Override // unnamed.VbDataSource
    public String getStatusMessage() {
        return null;
    }

    @Override // unnamed.VbDataSource
    public boolean isError() {
        return false;
    }

    @Override // unnamed.VbDataSource
    public SteType[] getSteTypes() {
        // Collects the distinct types of active entries in order of first appearance. For example,
        // active types A, B, A with one inactive C give [A, B].
        List<SteType> types = new ArrayList<>();
        for (int i = 0; i < count(); i++) {
            if (getSte(i).isChanged()) {
                SteType type = getSte(i).getType();
                if (!types.contains(type)) {
                    types.add(type);
                }
            }
        }
        return (SteType[]) types.toArray(new SteType[types.size()]);
    }
}
