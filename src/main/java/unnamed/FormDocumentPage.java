/*
 * Holds one page of a FormDocument: its size in points, media size, orientation, copy count,
 * caption text and an alias list, alongside the controls kept by AbstractPage. readFrom takes the
 * page's own length-prefixed block and then its controls from the stream the document is reading,
 * while loadParams fills the same fields from a Range instead. Styles, the title and the grid flag
 * come from the owning document, so those calls need an owner. The alias list is parsed from
 * sourceExpr on each lookup rather than stored.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

import com.beltavia.app.tool.StringUtils;

/**
 * A page of a {@link FormDocument}, paired with one media size and orientation.
 */
public final class FormDocumentPage extends AbstractPage {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(FormDocumentPage.class.getName());
	
	
	private float width;
	private float height;
	private byte mediaSize;
	private byte orientation;
	private FormDocument document;
	private byte copies = -1;
	private boolean autoFit = false;
	private SpacerElement titleBlock = null;

	private String text = "";
	private String sourceExpr = "";
	
	// Alias list: alias[defaultFocusCtrlId], ..., alias[defaultFocusCtrlId]
	private Pattern aliasPattern = Pattern.compile("\\[.*\\]$");

	private Range sheetParams;
	
	/**
	 * Defaults to A4 portrait; at 72 points per inch that is about 595 by 842 points.
	 */
	public FormDocumentPage(FormDocument owner) {
		this.document = owner;
		// A4, converted from inches to points
		mediaSize = (byte) MediaSizeName.ISO_A4.getValue();
		orientation = (byte) OrientationRequested.PORTRAIT.getValue();
		width = MediaSize.ISO.A4.getX(Size2DSyntax.INCH) * 72f;
	    height = MediaSize.ISO.A4.getY(Size2DSyntax.INCH) * 72f;
	}
	
	public FormDocumentPage() {
	}
	
	public FormDocumentPage(FormDocumentPage other) {
		this(other, (FormDocument) other.getDocument());
	}
	
	/**
	 * The document is set first because the style pass below resolves styles through it. Controls
	 * and overlays are cloned and re-owned, then each control's style is looked up again by index,
	 * so a copy placed into another document takes that document's themes.
	 */
	public FormDocumentPage(FormDocumentPage other, FormDocument document) {
		this.document = document;
		
		setMediaSize(other.getMediaSize());
		setOrientation(other.getOrientation());
		setWidth(other.computeBounds());
		setHeight(other.getHeight());
		setCopies(other.getCopies());
		
		for (int i = 0; i < other.getControlCount(); i++) {
			AbstractControl el = (AbstractControl) other.getControl(i).clone();
			el.setOwner(this);
			addControl(el);
		}
		
		for (int i = 0; i < other.getOverlayCount(); i++) {
			AbstractControl el = (AbstractControl) other.getOverlay(i).clone();
			el.setOwner(this);
			addOverlay(el);
		}
		
		List<AbstractControl> controls = new ArrayList<>();
		collectAll(controls);
		
		for (AbstractControl control : controls) {
			control.setStyle(getStyle(control.getStyleIndex()));
		}

		findTitleBlock();
		
		this.setText(other.getCaption());
		this.setSourceExpr(other.getSourceExpr());
		this.setBounds(other.getBounds());
	}
	
	@Override
	public Object clone() {
		return new FormDocumentPage(this);
	}
	
	@Override
	public void updateChildren() {
		// Drops the owner link after the base-class work, so getStyle, getTitle and isGridShown
		// have no document to ask afterwards.
		super.updateChildren();
		document = null;
	}
	
	@Override
	public BaseDocument getDocument() {
		return document;
	}
	
	public float computeBounds() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}
	
	public void setHeight(float height) {
		this.height = height;
	}

	public MediaSizeName getMediaSize() {
		// The stored byte is mapped back through ResolvableMediaSizeName, which returns the
		// standard constant at that index, or itself when the value lies past the table.
		return new ResolvableMediaSizeName(mediaSize).resolve();
	}
	
	public void setMediaSize(MediaSizeName mediaSize) {
		this.mediaSize = (byte) mediaSize.getValue();
	}
	
	/**
	 * Any value that is not landscape, reverse portrait or reverse landscape, including unknown
	 * values, maps to PORTRAIT.
	 */
	public static OrientationRequested orientationFromValue(int orientation) {
		if (OrientationRequested.LANDSCAPE.getValue() == orientation)
			return OrientationRequested.LANDSCAPE;
		
		if (OrientationRequested.REVERSE_PORTRAIT.getValue() == orientation)
			return OrientationRequested.REVERSE_PORTRAIT;
		
		if (OrientationRequested.REVERSE_LANDSCAPE.getValue() == orientation)
			return OrientationRequested.REVERSE_LANDSCAPE;
		
		return OrientationRequested.PORTRAIT;
	}
	
	public OrientationRequested getOrientation() {
		return orientationFromValue(orientation);
	}

	public void setOrientation(OrientationRequested orientation) {
		this.orientation = (byte) orientation.getValue();
	}

	public int getCopies() {
		return copies;
	}

	public void setCopies(int copies) {
		// Narrowed to a byte, so values outside -128..127 wrap: 300 is stored as 44.
		this.copies = (byte) copies;
	}

	public boolean isAutoFit() {
		return autoFit;
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}

	@Override
	public Theme getStyle(int index) {
		return document.getStyle(index);
	}

	@Override
	public String getTitle() {
		return document.getName();
	}
	
	public boolean isGridShown() {
		return document.isShowGrid();
	}

	/**
	 * Same block reader as in FormDocument: an int length, then exactly that many bytes, rejecting
	 * negative lengths and an early end of stream.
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
	 * Page format: a length-prefixed block holding width, height, media size, orientation, copies,
	 * text and sourceExpr, followed by the controls read straight from the outer stream. An
	 * IOException inside the block is dropped because the block is already consumed, so control
	 * reading still starts at the right place.
	 */
	public void readFrom(DataInputStream ds) throws IOException {
		// sub stream
		byte[] buf = readBlock(ds);
		DataInputStream ds2 = new DataInputStream(
				new ByteArrayInputStream(buf));
		try {
			this.width = ds2.readFloat();
			this.height = ds2.readFloat();
			this.mediaSize = ds2.readByte();
			this.orientation = ds2.readByte();
			this.copies = ds2.readByte();

			this.text = ds2.readUTF();
			this.sourceExpr = ds2.readUTF();

		} catch (IOException ignored) {
		}
		ds2.close();
		
		readControls(ds);
		
		findTitleBlock();
	}
	
	/**
	 * Copies all seven fields from the Range given to setSheetParams, which must be called first:
	 * minX to width, maxX to height, low to media size, high to orientation, step to copies, from
	 * to text, and to to sourceExpr.
	 */
	public void loadParams() {
		this.width = this.sheetParams.getMinX();
		this.height = this.sheetParams.getMaxX();
		this.mediaSize = this.sheetParams.getLow();
		this.orientation = this.sheetParams.getHigh();
		this.copies = this.sheetParams.getStep();
		

		this.text = this.sheetParams.getFrom();
		this.sourceExpr = this.sheetParams.getTo();
	}
	
	public void findTitleBlock() {
		// the last control of kind 20 is the title block
		this.titleBlock = null;
		// The scan does not stop at a match, so a later kind-20 control replaces an earlier one;
		// the cast requires kind-20 controls to be SpacerElement instances.
		for (int j = 0; j < controls.size(); j++) {
			if (controls.get(j).getKind() == 20)
				this.titleBlock = (SpacerElement) controls.get(j);
		}
	}
	
	public void fillValues(Map<String, String> values) {
		for (int j = 0; j < controls.size(); j++) {
			controls.get(j).collectValues(values);
		}
	}
	
	public void removeAnnotations() {
		// traverse in reverse so removals don't shift unvisited indices
		for (int j = controls.size() - 1; j >= 0; j--) {
			if (controls.get(j).getKind() == 18)
				controls.remove(j);
		}
	}
	
	public SpacerElement getTitleBlock() {
		return this.titleBlock;
	}

	@Override
	public String getCaption() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSourceExpr() {
		return sourceExpr;
	}

	public void setSourceExpr(String sourceExpr) {
		this.sourceExpr = sourceExpr;
	}
	
	/**
	 * Returns the alias part of the first entry, not its bracketed control id; returns null when
	 * sourceExpr is blank.
	 */
	public String getDefaultFocusId() {
		Alias[] aliases = parseAliases();
		return aliases.length == 0 ? null : aliases[0].getAlias();
	}
	
	/**
	 * The comparison ignores case; alias must not be null, since its equalsIgnoreCase is called.
	 */
	public boolean hasAlias(String alias) {
		for (Alias entry : parseAliases()) {
			if (alias.equalsIgnoreCase(entry.getAlias())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the bracketed id of the first case-insensitive match, or null when no entry matches
	 * or the matching entry has no brackets.
	 */
	public String lookupDefaultFocus(String alias) {
		for (Alias entry : parseAliases()) {
			if (alias.equalsIgnoreCase(entry.getAlias())) {
				return entry.getDefaultFocusCtrlId();
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @return an Array of {@link Alias}, assigning a default-focus ctrl id to an alias, if any-like
	 */
	private Alias[] parseAliases() {
		// Splits sourceExpr on commas and trims each entry, then strips a trailing bracket part to
		// get the alias and keeps the text inside the brackets as the control id. "name[ctrl1],
		// other" gives ("name", "ctrl1") and ("other", null); for "a[b][c]" the match runs from
		// the first bracket, giving ("a", "b][c"). Whitespace before the bracket stays in the
		// alias.
		if (StringUtils.isBlank(getSourceExpr())) 
		    return new Alias[0];
		
		String[] aliaseStrings = getSourceExpr().split(",");
		
		Alias[] aliases = new Alias[aliaseStrings.length];
		for (int i = 0; i < aliaseStrings.length; i++) {
		    Matcher matcher = aliasPattern.matcher(aliaseStrings[i].trim());
		    String alias = matcher.replaceAll("");
		    
		    String defaultFocusCtrlId = null;
		    // replaceAll changes the matcher's state, so the matcher is reset before find scans
		    // the same entry again.
		    matcher.reset();
		    if (matcher.find()) {
		        String defaultFocusString = matcher.group();
		        //strip leading [ and final ]
		        defaultFocusCtrlId = defaultFocusString.substring(1, defaultFocusString.length()-1);
		    }
		    
		    aliases[i] = new Alias(this, alias, defaultFocusCtrlId);
		}
		
		return aliases;
	}
	
	public void setSheetParams(Range componentParams) {
		this.sheetParams = componentParams;
	}

}
