/*
 * Holds the state for printing one page, which is one of three kinds: a document page drawn
 * through a DrawingCanvas and a DrawState, a listing page bound to a table, or a bare carrier for
 * a form page built by ofFormPage. Painting first tries to draw the matching section of the
 * document's PDF background when the target is a PdfGraphics2D, and otherwise replays the shapes
 * and images that paintShape and paintImage collected into the painter. Most other fields are
 * layout values and flags that callers set and read back. The mode flags listingMode and
 * hasSubtable drive isFormPage, isPureListing, isPlain and getPageIndex. After reset, the painter,
 * draw state and content are null, so painting draws nothing.
 */
package unnamed;

import com.beltavia.app.tool.Uuid;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.print.attribute.standard.OrientationRequested;

@SuppressWarnings({"boxing", "rawtypes"})
public final class PrintPageContext {

	private static final Logger LOGGER = Logger.getLogger( PrintPageContext.class.getName());

	// Collects the shapes and images added through paintShape and paintImage, and is replayed by
	// classic painting; it exists only in contexts built from a document page, until reset.
	private DrawingCanvas painter = null;

	// Built with zero offsets, so its matrix starts as the identity; callers reach it through
	// getDrawState.
	private DrawState drawState = null;

	// Every constructor path starts with a fresh set, and reset disposes it and leaves the field
	// null, so getContent returns null afterwards.
	private BindingSet content = new BindingSet();

	// Set only by the table constructor and by setAlternate(true); no method shown here sets it
	// back to false.
	private boolean listingMode = false;

	private TableControl table = null;

	private String formName = "";

	// in points
	private int marginRight = -1;
	// Each margin is -1 until set; the table constructor assigns only top and left, and only when
	// its table is non-null.
	private int marginTop = -1;
	private int marginLeft = -1;
	private int marginBottom = -1;
	
	
	private boolean alternate = false;

	// This and subtableIndex are set together, only by bindTable.
	private boolean hasSubtable = false;
	
	private int subtableIndex = -1;

	private int copies = 1;

	private String label = "";

	private String title = "";

	private String description = "";
	
	private int rowIndex = -1;

	private int pageNumber = -1;

	private String header = "";

	private String footer = "";

	private String caption = "";

	// isLandscape falls back to this value when no form page orientation can decide.
	@Deprecated
	private boolean legacyLandscape = false;

	private boolean suppressed = false;

	// Each instance gets its own id, and copyIdFrom makes two contexts share one.
	private String uniqueId = new Uuid().toString();

	// isScaled compares exactly with 1.0, so a value such as 0.9999 counts as scaled.
	private double scale = 1.0;

	private boolean borderless = false;

	private boolean headerRepeated = false;

	private boolean split = false;

	private int startIndex = -1;

	// getPageIndex returns this for listing and subtable pages, and startIndex for the others.
	private int pageIndexOverride = -1;

	private int lastIndex = -1;

	private boolean breakBefore = false;

	private boolean breakAfter = false;

	// The page size is filled only by the document constructor, from the page box; other contexts
	// keep 0.
	private float pageWidth;

	private float pageHeight;

	private String unusedName = "";

	private int unusedIndex = -1;

	// This field stores the printable state behind isPrintable and setPrintable.
	private boolean hasBorder = false;

	private Document2 document;

	private FormDocumentPage formPage;

	private boolean rotated = false;

	private boolean fromFormPage = false;

	private AffineTransform transform;

	private boolean flipped = false;

	private String formPageName;

	private boolean transparent = false;

	private boolean clipped = false;

	private boolean opaque = false;

	private boolean hidden = false;

	private boolean mirrored = false;

	private SpacerElement spacer = null;

	private int offsetX = -1;

	private int offsetY = -1;

	private Pageable pageable = null;

	private PageFormat pageFormat = null;

	private ContentPage pageBox;

	// While this is true, paintWithOptions tries section painting before classic painting.
	private boolean useSectionPainting = true;

	// Passed unchanged to drawSection; it stays null unless a caller sets it.
	private AffineTransform printTransform = null;

	private boolean centered = false;

	private int pageCount = -1;

	
	public PrintPageContext( Document2 document, ContentPage page, boolean transparent) {
		// The delegate receives a null form page.
		this( document, page, null, transparent);
		}

	
	// A null formPage is allowed. An empty page always gets its background filled, even when
	// transparent is requested.
	public PrintPageContext( Document2 document, ContentPage page, FormDocumentPage formPage, boolean transparent) {

		this.document = document;

		this.pageBox = page;
		this.formPage = formPage;
		
		float w, h;

		w = page.getWidth();
		h = page.getHeight();

		this.pageWidth = w;
		this.pageHeight = h;
		
		boolean fillBkgd = !transparent;
		
		if( page.isEmpty()) {
			fillBkgd = true;
			}
		
		// Zero offsets negate to zero, so resetTransform leaves a pure identity matrix.
		drawState = new DrawState( 0, 0);
		
		// For example, transparent=true on a non-empty page gives fillBkgd false, but the same
		// flag on an empty page gives true.
		painter = new DrawingCanvas( fillBkgd);
		painter.setSize( w, h);
		}
	
	
	// In listing mode there is no painter or draw state, so the paint methods fall back or do
	// nothing, and paintShape would throw.
	public PrintPageContext( TableControl table, String formName, int marginTop, int marginLeft) {
		
		this.listingMode = true;

		this.table = table;

			if( this.table != null) {
	           	// The table's owner is cast, so an owner of any other type throws
	           	// ClassCastException here.
	           	formPage = (FormDocumentPage)this.table.getOwner();
	           	this.formName = formName;

	           	this.marginTop = marginTop;
	           	this.marginLeft = marginLeft;
			    }
		}

	private PrintPageContext() {
	}


	// This only carries a form page; document, page box and painter stay null, so section painting
	// is skipped.
	public static PrintPageContext ofFormPage( FormDocumentPage pageBox) {

		// The private constructor leaves painter and drawState null, so getDrawState returns null
		// and paintShape throws for such a context.
		PrintPageContext ctx = new PrintPageContext(); 
		ctx.formPage = pageBox;
		
		ctx.fromFormPage = true;
		return ctx;			
		}	

	/**
	 * Release resources allocated during PrintPageContext life.
	 */
	public void reset() {

		// Only references to pages, tables, painter, draw state, content and print setup are
		// dropped; titles, margins, indices and flags keep their values, and a second call is
		// harmless because each release is null-checked.
		pageBox = null;
		formPage = null;
		table = null;
		
		if( painter != null) {
			painter.clear();
			painter = null;
			}

		if( drawState != null) {
			drawState.reset();
			drawState = null;
			}
		
		if( content != null) {
			content.dispose();
			content = null;
			}

		pageable = null;
		pageFormat = null;
		}

	
	public ContentPage getPageBox() {
		return pageBox;
		}
	
	
	public float getPageWidth() {
		return pageWidth;
		}
	
	
	public float getPageHeight() {
		return pageHeight;
		}

	
	public FormDocumentPage getFormPage() {
		return formPage;
		}
	
	
	public void setFormPage( FormDocumentPage page) {
		this.formPage = page;
		}
	
	
	public BindingSet getContent() {
		return this.content;
		}
	
	
	public boolean isListing() {
		return listingMode;
		}
	
	
	/**
	 * A page of a form, as opposed to a listing page.
	 */
	public boolean isFormPage() {
		// True for document-page and ofFormPage contexts, and false once a table constructor or
		// setAlternate(true) has set listing mode.
		return !listingMode;
		}


	public boolean isAlternate() {
		return alternate;
		}

	
	// Turning on alternate mode also forces listing mode, and turning it off leaves listing mode
	// as it is.
	public void setAlternate( boolean tmp) {

		alternate = tmp;

		if( alternate) {
			listingMode = true;
			}
		}
	
	public boolean isPureListing() {
		// A listing page made by the table constructor is pure; once alternate is on, it is not.
		return isListing() && !isAlternate();
		}
	
	
	public boolean isSuppressed() {
		return suppressed;
		}

	
	public void setSuppressed( boolean suppressed) {
		this.suppressed = suppressed;
		}


	public TableControl getTable() {
		return table;
		}

	
	public void setTable( TableControl table) {
		this.table = table;
		}


	public String getFormName() {
		return formName;
		}


	public void setFormName( String formName) {
		this.formName = formName;
		}
	
	
	public boolean hasSubtable() {
		return hasSubtable;
		}

	
	public int getSubtableIndex() {
		return subtableIndex;
		}

	
	public String getLabel() {
		return label;
		}


	public void setLabel( String label) {
		this.label = label;
		}
	

	public String getTitle() {
		return title;
		}

	
	public void setTitle( String title) {
		this.title = title;
		}
	

	public String getDescription() {
		return description;
		}

	
	public void setDescription( String description) {
		this.description = description;
		}
	

    public String getFooter() {
        return footer;
    	}


    public void setFooter( String footer) {
        this.footer = footer;
    	}


    public String getHeader() {
        return header;
    	}


    public void setHeader( String header) {
        this.header = header;
    	}

    
    public String getCaption() {
        return caption;
    	}


    public void setCaption(String caption) {
        this.caption = caption;
    	}
	

	public void bindTable( TableControl table, int index) {
		// Binding a subtable does not turn on listing mode, but it still makes isPlain false and
		// switches getPageIndex to the override.
		this.table = table;
		hasSubtable = true;
		subtableIndex = index;
		}
	
	
	public int getRowIndex() {
		return rowIndex;
		}
	
	
	public void setRowIndex( int rowIndex) {
		this.rowIndex = rowIndex;
		}
	
	
	public int getCopies() {
		return copies;
		}
	
	
	public void setCopies( int tmp) {
		copies = tmp;
		}
	

	@Deprecated public void setLegacyLandscape( boolean tmp) {
		legacyLandscape = tmp;
		}
	
	
	// In non-Kanton versions, the form page orientation decides. Without a form page, and in
	// Kanton versions, the deprecated legacy flag is used.
	public boolean isLandscape() {

		if( AppConfig.getInstance().isNotKantonVersion()) {

			// Use page orientation as the main source of information about orientation. 
			if( getFormPage() != null) {
				OrientationRequested o = getFormPage().getOrientation();
				// Only the two landscape values give true; portrait, reverse portrait or a null
				// orientation give false.
				return o == OrientationRequested.LANDSCAPE || o == OrientationRequested.REVERSE_LANDSCAPE;
				}
			else { 
				return legacyLandscape;
				}
			}
		else {
			return legacyLandscape;
			}
		}
	
	
	public String getUniqueId() {
		return uniqueId;
		}
	
	
	public void copyIdFrom( PrintPageContext tmp) {
		// The argument must be non-null; after the call both contexts report the same id.
		uniqueId = tmp.getUniqueId();
		}
	

	public double getScale() {
		return scale;
		}
	
	
	public void setScale( double tmp) {
		scale = tmp;
		}
	
	
	public boolean isScaled() {
		return scale != 1.0;
		}
	

	public boolean isBorderless() {
		return borderless;
		}
	
	
	public void setBorderless( boolean tmp) {
		borderless = tmp;
		}
	
	
	public boolean isHeaderRepeated() {
		return headerRepeated;
		}
	
	
	public void setHeaderRepeated( boolean tmp) {
		headerRepeated = tmp;
		}
	
	
	// This returns bounds only in alternate mode with a title block; otherwise it logs a warning
	// and returns null.
	public Rectangle2D getListingBounds() {

		// A page that is not in alternate mode gets null here even when its form page has a title
		// block; getPlaceholderBounds skips that check.
		if( isAlternate() && formPage != null) {

			SpacerElement se = formPage.getTitleBlock();

			if( se != null) {
				return se.getBounds();
				}
			}

		LOGGER.log( Level.WARNING, "qfDocPage.getListingBounds: Unable to obtain listing bounds for table. Form: '" + (formPage != null ? formPage.getTitle() : null) + "' !");

		return null;
		}
	
	
	public Rectangle2D getPlaceholderBounds() {
		// This reads the same title block as getListingBounds, but for any mode.
		if( formPage != null) {
	
			SpacerElement se = formPage.getTitleBlock();
	
			if( se != null) {
				return se.getBounds();
				}
			}
		
		LOGGER.log( Level.WARNING, "getPlacehoderBounds: Unable to obtain template placehoder bounds. Form: '" + (formPage != null ? formPage.getTitle() : null) + "' !");
	
		return null;
		}
	
	
	public int getStartIndex() {
		return startIndex;
		}
	

	public void setStartIndex( int i) {
		startIndex = i;
		}
	
	
	// Listing and subtable pages report the override index, and plain pages report their start
	// index.
	public int getPageIndex() {
		// For example, a listing context with startIndex 3 and override 5 returns 5, while a plain
		// page with the same values returns 3.
		return (isListing() || hasSubtable()?
			pageIndexOverride: getStartIndex());
		}

	
	public void setPageIndexOverride( int i) {
		pageIndexOverride = i;
		}
	
	
	public int getLastIndex() {
		return lastIndex;
		}
	
	
	public void setLastIndex( int i) {
		lastIndex = i;
		}


	public boolean isBreakBefore() {
		return breakBefore;
		}
	

	public void setBreakBefore( boolean tmp) {
		breakBefore = tmp;
		}
	
	
	public boolean isBreakAfter() {
		return breakAfter;
		}
	

	public void setBreakAfter( boolean tmp) {
		breakAfter = tmp;
		}
	
	
	public void paint( Graphics2D gr) {
		paintWithOptions( gr, false);
		}

	/**
	 * Paint the page.
	 */
	public void paintWithOptions( Graphics2D gr, boolean paintBkgd) {

		// Classic painting is used whenever section painting is turned off or returns false.
		// Errors from the painter are swallowed and logged only in debug mode.
		if( !useSectionPainting || !paintSection( gr, paintBkgd)) {
			// Paint section fails, proceed with classic painting.
			if( painter != null) {
				try { 
					painter.paint( gr);
					} catch( Exception e) {
						if( AppConfig.isDebugEnabled()) {
							LOGGER.log( Level.WARNING, "unexpected", e);
							}
						}
				}
			}
		}


	void paintShape( Shape shape, DrawState drawState) {

		// Shapes are only queued on the canvas together with the given draw state, and appear when
		// classic painting runs; after reset, or in an ofFormPage context, the painter is null and
		// this throws NullPointerException.
		painter.addShape( shape, drawState);
		}


	void paintImage( BufferedImage img, DrawState drawState) {

		// Images follow the same path and null-painter rule as paintShape.
		painter.addImage( img, drawState);
		}


	DrawState getDrawState() {
		return drawState;
		}

	
	// Section painting needs PDF graphics, a document, a page box and non-empty background data.
	// The background is parsed lazily on first use.
	private boolean paintSection( Graphics2D gr, boolean paintBkgd) {

		// Any other Graphics2D, such as one for screen or an image, goes straight to classic
		// painting.
		if( !(gr instanceof PdfGraphics2D)) return false;

		if( document == null || pageBox == null) return false;

		ContentGroup group = document.getBackground();

		if( group.isLoadedButEmpty()) {
			group.parsePages();
			}

		if( group.isEmpty()) {
			// default painting if no PDF data associated with document 
			return false;
			}	

		// The section index is this page's position in the document content, and it is -1 if the
		// page is absent.
		int pageIdx = document.getContent().indexOfPage( pageBox);

		// With an index of -1 the result depends on getPage; a null section ends in the warning
		// below and a false return.
		ContentSection section = group.getPage( pageIdx);

		if( section != null) {

			// The painter is released only once the section is found, so a missing section
			// still leaves it for the classic painting.
			releasePainter();
			((PdfGraphics2D)gr).getRenderer().drawSection( section, gr, paintBkgd, printTransform);
			return true;
			}

		LOGGER.warning( "Unable to get PdfPageInfo for form '" + (formPage != null ? formPage.getTitle() : null) + "', page " + pageIdx);

		return false;
		}


	private void releasePainter() {
		// An empty painter is left alone; in either case the field stays set, so a later call can
		// still reach painter.paint.
		if( painter != null && !painter.isEmpty()) {
			painter.release();
			}
		}
	
	
	public String getPageName() {

		if( isListing()) {
			// In listing mode, table must be set, or this throws.
			return table.getName();
			}
		else {
			if( formPage != null) { 
				return formPage.getTitle();
				}
			else { 
				LOGGER.log( Level.WARNING, "Unexpected.", new Exception( "Member 'formPage' is null."));
				return "";
				}
			}
		}
	
	
	public int getPageNumber() {
		return pageNumber;
		}

	
	public void setPageNumber( int pn) {
		pageNumber = pn;
		}
	
	
	public String toString() {
		// For example, a new document page context prints as "; index: -1; listing: false", since
		// title starts empty.
		StringBuffer sb = new StringBuffer();
		
		sb.append( getTitle());
		sb.append( "; index: ");
		sb.append( getRowIndex());
		sb.append( "; listing: ");
		sb.append( isListing());
		
		return sb.toString();
		}


	// The printable state is kept in the hasBorder field.
	public boolean isPrintable() {

		return hasBorder;
		}
	

	public void setPrintable( boolean tmp) {

		hasBorder = tmp;
		}


	public boolean isRotated() {
		return rotated;
		}

	
	public void setRotated( boolean rotated) {

		this.rotated = rotated;
		}


	public boolean isFromFormPage() {
		return fromFormPage;
		}


	public AffineTransform getTransform() {
		return transform;
		}

	
	public void setTransform( AffineTransform at) {
		transform = at;
		}


	public boolean isFlipped() {
		return flipped;
		}
	

	public void setFlipped( boolean flipped) {
		this.flipped = flipped;
		}


	public int getMarginLeft() {
		return marginLeft;
		}


	public void setMarginLeft( int marginLeft) {
		this.marginLeft = marginLeft;
		}


	public int getMarginTop() {
		return marginTop;
		}


	public void setMarginTop( int marginTop) {
		this.marginTop = marginTop;
		}


	public int getMarginRight() {
		return marginRight;
		}


	public void setMarginRight( int marginRight) {
		this.marginRight = marginRight;
		}


	public int getMarginBottom() {
		return marginBottom;
		}


	public void setMarginBottom( int marginBottom) {
		this.marginBottom = marginBottom;
		}

	
	public String getFormPageName() {
		return formPageName;
		}


	public void setFormPageName( String formPageName) {
		this.formPageName = formPageName;
		}


	public Rectangle2D getBounds() {
		// Without a form page there are no bounds, and null is returned without a warning.
		if( formPage != null) {
			return formPage.getBounds();
			}

		return null;
		}


	public boolean isTransparent() {
		return transparent;
		}


	public void setTransparent( boolean transparent) {
		this.transparent = transparent;
		}


	public boolean isClipped() {
		return clipped;
		}


	public void setClipped( boolean clipped) {
		this.clipped = clipped;
		}


	public boolean isOpaque() {
		return opaque;
		}


	public void setOpaque( boolean opaque) {
		this.opaque = opaque;
		}


	public boolean isHidden() {
		return hidden;
		}


	public void setHidden( boolean hidden) {
		this.hidden = hidden;
		}


	public boolean isMirrored() {
		return mirrored;
		}


	public int getOffsetX() {
		// These offsets are kept apart from the draw state, which was built with zero offsets, so
		// changing them does not move anything already drawn.
		return offsetX;
		}


	public void setOffsetX( int offsetX) {
		this.offsetX = offsetX;
		}


	public int getOffsetY() {
		return offsetY;
		}


	public void setOffsetY( int offsetY) {
		this.offsetY = offsetY;
		}


	public Pageable getPageable() {
		return pageable;
		}


	public void setPageable( Pageable pageable) {
		this.pageable = pageable;
		}


	public PageFormat getPageFormat() {
		return pageFormat;
		}


	public void setPageFormat( PageFormat pageFormat) {
		this.pageFormat = pageFormat;
		}


	public boolean isSplit() {
		return split;
		}

	
	public void setSplit( boolean tmp) {
		split = tmp;
		}


	public boolean isPlain() {
		// True only for a document or form page that has no bound subtable and is not in listing
		// mode.
		return !hasSubtable() && !isListing();
		}


	public AffineTransform getPrintTransform() {
		return printTransform;
		}


	public void setPrintTransform( AffineTransform printTransform) {
		this.printTransform = printTransform;
		}


	public boolean isCentered() {
		return centered;
		}


	public void setCentered( boolean tmp) {
		centered = tmp;
		}


	public int getPageCount() {
		return pageCount;
		}


	public void setPageCount( int tmp) {
		pageCount = tmp;
		}
	}
