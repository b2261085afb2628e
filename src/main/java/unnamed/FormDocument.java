/*
 * Holds a multi-page form document's header fields and its pages, and moves them between a binary
 * stream, an ItemRecord and copies. readFrom consumes a length-prefixed header block, then a page
 * count and that many pages, each FormDocumentPage reading its own block and controls from the
 * same stream. syncSettings and loadSettings map the header fields onto ItemRecord slots and back,
 * with the theme carried as Base64 in the owner slot. Pages keep a back reference to this
 * document, which the copy constructor re-points and reset clears.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

/**
 * Document made of FormDocumentPage pages. Its header fields travel in a length-prefixed block, and the pages
 * follow it in the outer stream.
 */
public final class FormDocument extends BaseDocument {
	
	private static final Logger logger = Logger.getLogger(FormDocument.class.getName());
	

	private static final Object tffExtension = ".tff";
	private static final Object tfdxExtension = ".tfdx";

	private String name = "";
	private boolean enabled = false;
	private String description = "";
	private FormDocumentPage[] pages = new FormDocumentPage[0];
	private boolean showGrid = false;
	private boolean showBorder = false;
	private boolean showLegend = false;
	private boolean locked = false;
	private boolean printable = true;
	private boolean readOnly3 = false;
	private String title = "";
	private String subject = "";
	private ItemRecord settings;
	private String comment = "";
	// has an individual theme
	private boolean hasPrinterData = false;
	
	public FormDocument() {
		setThemeOrDefault((ThemeLibrary) null);
		theme.resetToDefault();
	}

	public FormDocument(ThemeLibrary theme) {
		setThemeOrDefault(theme);
	}
	
	public FormDocument(ThemeLibrary theme, int pageCount) {
		this(theme);
		setPageCount(pageCount);
	}
	
	/**
	 * Deep copy: the theme goes through ThemeLibrary's copy constructor, and each page is rebuilt
	 * with this document as its owner, so no page object is shared with the source. The settings
	 * record is not copied.
	 */
	public FormDocument(FormDocument other) {
		this.theme = new ThemeLibrary(other.getTheme());
		this.description = other.getDescription();
		this.name = other.getName();
		this.formatVersion = other.getFormatVersion();
		this.showGrid = other.isShowGrid();
		this.showBorder = other.isShowBorder();
		this.showLegend = other.isShowLegend();
		this.locked = other.isLocked();
		this.printable = other.isPrintable();
		this.readOnly3 = other.isReadOnly4();
		this.title = other.getDocumentTitle();
		this.subject = other.getSubject();
		// getTitle returns the comment field, so this copies comment, not title.
		this.comment = other.getTitle();
		
		this.hasPrinterData = other.hasPrinterData();
		
		this.pages = new FormDocumentPage[other.getPageCount()];
			
		for (int i = 0; i < this.pages.length; i++) {
			this.pages[i] = new FormDocumentPage(other.getPage3(i), this);
		}
	}
	
	/**
	 * Fills the ItemRecord, created on first use, through slots whose names differ from the
	 * fields: checked holds showGrid, readOnly showBorder, required showLegend, expanded locked,
	 * editable printable, changed readOnly3, subtitle subject and description comment.
	 * loadSettings reads the same slots back, so the two must change together.
	 */
	private void syncSettings() {
		if (settings == null)
			this.settings = new ItemRecord();
		
		settings.setName(name);
		settings.setIndex(267);
		settings.setChecked(this.isShowGrid());
		settings.setReadOnly(this.isShowBorder());
		settings.setRequired(this.isShowLegend());
		settings.setExpanded(this.locked);
		settings.setEditable(this.printable);
		settings.setChanged(this.readOnly3);
		settings.setTitle(this.title);
		settings.setSubtitle(this.subject);
		settings.setDescription(this.comment);
		
		// The owner slot carries the theme as Base64 only when the document has its own theme;
		// otherwise it is cleared.
		if (this.hasPrinterData)
			settings.setOwner(this.serializeBase64());
		else
			settings.setOwner(null);
	}
	
	/**
	 * Replaces all pages with fresh ones owned by this document, so no slot is null; a negative
	 * count throws NegativeArraySizeException.
	 */
	public void setPageCount(int countOfPages) {
		pages = new FormDocumentPage[countOfPages];
		
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new FormDocumentPage(this);
		}
	}
	
	@Override
	public Object clone() {
		return new FormDocument(this);
	}
	
	@Override
	public void reset() {
		// Drops the theme, then detaches each page. FormDocumentPage.updateChildren nulls the
		// page's owner, so page methods that ask the document, such as getStyle, no longer have
		// one to ask.
		super.reset();

		if (theme != null) {
			theme.clear();
			theme = null;
		}

		for (int i = 0; i < pages.length; i++) {
			pages[i].updateChildren();
		}
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		// Interns the name so that equal names share one instance; null becomes the empty string.
		if (name != null)
			this.name = new String(name).intern();
		else
			this.name = "";
	}

	public boolean isShowGrid() {
		return showGrid;
	}

	public boolean isShowBorder() {
		return showBorder;
	}

	public boolean isShowLegend() {
		return showLegend;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isPrintable() {
		return printable;
	}

	/**
	 * Reads an int length and then exactly that many bytes through an 8192-byte buffer, rejecting
	 * a negative length and throwing EOFException if the stream ends early. Capping the initial
	 * capacity avoids allocating a large declared length up front; a 20000-byte block arrives as
	 * reads of up to 8192, 8192 and 3616 bytes.
	 */
	private static byte[] readBlock(DataInputStream ds) throws IOException {
		int length = ds.readInt();
		if (length < 0)
			throw new IOException("invalid block length: " + length);
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = ds.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0)
				throw new EOFException();
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * The header sits in its own length-prefixed block, which is consumed whole before it is
	 * parsed. An IOException inside the block is therefore dropped and the outer stream still
	 * continues at the page count; fields not reached keep their earlier values.
	 */
	public void readFrom(DataInputStream ds) throws IOException {
		// sub stream
		byte[] buf = readBlock(ds);
		DataInputStream ds2 = new DataInputStream(
				new ByteArrayInputStream(buf));
		try {
			this.formatVersion = ds2.readInt();
			this.name = ds2.readUTF();
			this.showGrid = ds2.readBoolean();
			this.showBorder = ds2.readBoolean();
			this.title = ds2.readUTF();
			this.showLegend = ds2.readBoolean();
			this.subject = ds2.readUTF();
			this.printable = ds2.readBoolean();
			this.readOnly3 = ds2.readBoolean();
			this.locked = ds2.readBoolean();
			this.comment = ds2.readUTF();
			
			this.hasPrinterData = ds2.readBoolean();
			
			// The theme is present in the block only when the preceding flag is true.
			if (this.hasPrinterData) {
				ThemeLibrary printerData = new ThemeLibrary();
				printerData.readFrom(ds2);
				this.setTheme(printerData);
			}
		} catch (IOException ignored) {
		}
		ds2.close();

		int pageCount = ds.readInt();
		if (pageCount < 0)
			throw new IOException("invalid page count: " + pageCount);
		List<FormDocumentPage> readPages = new ArrayList<>();
		
		for (int i = 0; i < pageCount; i++) {
			FormDocumentPage page = new FormDocumentPage(this);
			page.setExpanded(readOnly);
			page.readFrom(ds);
			readPages.add(page);
		}
		// Pages are swapped in only after all of them are read, so a failure partway leaves the
		// previous pages in place.
		pages = readPages.toArray(new FormDocumentPage[0]);
		// Whatever version the block held, formatVersion ends as 267, the index that syncSettings
		// writes.
		this.formatVersion = 267;
	}
	
	/**
	 * Reverse of syncSettings, and a no-op without a record; applySettings first takes
	 * formatVersion from the record's index. The theme and hasPrinterData change only when the
	 * owner slot is non-blank and decodes, so a blank slot keeps the current theme.
	 */
	public void loadSettings() {
		if (settings == null)
			return;
		this.applySettings(settings);
		
		this.name = settings.getName();
		this.showGrid = settings.isChecked();
		this.showBorder = settings.isReadOnly();
		this.title = settings.getTitle();
		this.showLegend = settings.isRequired();
		this.subject = settings.getSubtitle();
		this.printable = settings.isEditable();
		this.readOnly3 = settings.isChanged();
		this.locked = settings.isExpanded();
		this.comment = settings.getDescription();
		
		if (StringUtils.isNotBlank(settings.getOwner())) {
			ThemeLibrary t = deserialize(settings.getOwner());

			if (t != null) {
				this.setTheme(t);
				this.hasPrinterData = true;
			}
		}
	}

	@Override
	public int getPageCount() {
		return pages.length;
	}
	
	/**
	 * Returns null for an index at or past the end; a negative index passes the check and throws
	 * from the array access.
	 */
	public FormDocumentPage getPage3(int index) {
		if (pages.length > index)
			return pages[index];
		
		return null;
	}
	
	@Override
	public AbstractPage getPage(int index) {
		return getPage3(index);
	}

	/**
	 * An out-of-range index is ignored. p must be a FormDocumentPage or the cast throws.
	 */
	public void setPage(int index, AbstractPage p) {
		if (index < 0 || index >= pages.length)
			return;
		
		pages[index] = (FormDocumentPage) p;
	}

	// find page by id / name
	public int indexOfPage(String id) {
		for (int i = 0; i < pages.length; i++) {
			if (pages[i].findIndexByName(id) != -1)
				return i;
		}
		
		return -1;
	}

	@Override
	public void collectControls(List<AbstractControl> all) {
		for (int i = 0; i < pages.length; i++) {
			pages[i].collectAll(all);
		}
	}

	public void collectFields(List<AbstractControl> all) {
		for (FormDocumentPage page: pages)
			page.gather(all);
	}

	// access field by alias
	public AbstractControl findField(String alias) {
		// Finds the first page that knows the alias by name, then asks that page for the control;
		// returns null when no page does.
		int i = indexOfPage(alias);
		if (i == -1)
			return null;
		
		return getPage3(i).findControl(alias);
	}
	
	public void fillValues(Map<String, String> values) {
		for (int i = 0; i < pages.length; i++) {
			pages[i].fillValues(values);
		}
	}
	
	public void removeMarkers() {
		for (int i = 0; i < pages.length; i++) {
			pages[i].removeAnnotations();
		}
	}

	public void clearComments() {
		for (int i = 0; i < pages.length; i++) {
			pages[i].clearComments();
		}
	}

	/** Whether a page carries a comment with text. */
	public boolean hasRemarks() {
		for (int i = 0; i < pages.length; i++) {
			if (pages[i].hasRemarks()) {
				return true;
			}
		}
		return false;
	}
	
	public String getDocumentTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	@Override
	public String getTitle() {
		return this.comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public String toString() {
		return getName() + " (" + getDescription() + ")";
	}

	public boolean isReadOnly4() {
		return readOnly3;
	}

	// used for transfer to filesystem or having changed state
	public ItemRecord getSettings() {
		// Rebuilds the record from the current fields on each call, returning the same instance
		// once it has been created.
		syncSettings();
		return settings;
	}
	
	public void setSettings(ItemRecord settings) {
		this.settings = settings;
	}
	
	public void applySettings(ItemRecord settings) {
		this.formatVersion = settings.getIndex();
	}

	public boolean hasPrinterData() {
		return hasPrinterData;
	}
	
	/**
	 * Encodes the theme's writeTo output as Base64; an IOException is logged and yields null.
	 */
	public String serializeBase64() {
		String cfgBase64 = null;
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream outputStream2 = new DataOutputStream(b);
			this.getTheme().writeTo(outputStream2);

			cfgBase64 = Base64Codec.encode(b.toByteArray());
			
		} catch (IOException e) {
			// should never happen
			logger.log(Level.WARNING, "unexpected", e);
		}
		
		return cfgBase64;
	}
	
	/**
	 * Inverse of serializeBase64: reads a fresh ThemeLibrary, or logs and returns null when
	 * reading fails.
	 */
	public ThemeLibrary deserialize(String base64) {
		try {
			byte[]  data = Base64Codec.decode(base64);
			DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
			ThemeLibrary t = new ThemeLibrary();
			t.readFrom(ds);
			
			return t;
		} catch (IOException e) {
			// should never happen
			logger.log(Level.WARNING, "unexpected", e);
		}
		return null;
	}

}
