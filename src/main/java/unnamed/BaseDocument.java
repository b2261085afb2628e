package unnamed;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BaseDocument {
	
	/** 
	 * Logger. 
	 */
	private static final Logger logger = Logger.getLogger(BaseDocument.class.getName());
	
	/** 
	 * The format version of this document. 
	 */
	protected int formatVersion = 267;
	
	/**
	 * Library with all styles used in this document.
	 */
	protected ThemeLibrary theme = null;
	
	/**
	 * Library of images assigned to this document.
	 */
	protected ImageLibrary imageLibrary = null;
	
	/**
	 * Indicates whether this document is opened in read-only mode.
	 */
	protected boolean readOnly = false;
	
	private boolean loaded = false;
	
	private ProjectFileCopy layout = null;

	
	public BaseDocument() {
	}
	
	
	/* ***************** Abstracts ********************** */
	
	public abstract int getPageCount();

	public abstract AbstractPage getPage(int i);
	
	/**
	 * Appends controls to the specified list.
	 */
	public abstract void collectControls(List<AbstractControl> target);

	public abstract String getTitle();
	
	
	/* ********************** Theme ************************ */

	public void reset() {
		if (theme != null) {
			theme.clear();
			theme = null;
		}
		if (imageLibrary != null) {
			imageLibrary.clearCache();
			imageLibrary = null;
		}
	}
	
	protected final void setThemeOrDefault(ThemeLibrary theme) {
		this.theme = theme;
		if (this.theme == null) {
			this.theme = new ThemeLibrary();
		}
	}
	
	/**
	 * @return Returns the theme library.
	 */
	public ThemeLibrary getTheme() {
		return theme;
	}

	/**
	 * @param theme The theme library to set.
	 */
	public void setTheme(ThemeLibrary theme) {
		this.theme = theme;
	}
	
	/**
	 * Returns the index of the specified style in the theme library.
	 * 
	 * @param style The style to search for.
	 * @return An integer representing the index of the style.
	 */
	public int indexOfStyle(Theme style) {
		return theme.addTheme(style);
	}
	
	public Theme getStyle(int i) {
		try {
			return theme.getTheme(i);
		}
		catch (IllegalArgumentException ex) {
			// In-memory themes are not logged
			if (theme != null && !theme.isInMemory()) {
				logger.log(Level.WARNING, "failed to get theme, using default theme. " + ex);
			}
			return ThemeLibrary.getDefaultTheme();
		}
	}

	
	/* ********************** Backup ************************ */

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	
	/* ********************** Properties ************************ */
	
	/**
	 * @return Returns the formatVersion.
	 */
	public int getFormatVersion() {
		return formatVersion;
	}
	
	/**
	 * @return Returns the imageLibrary.
	 */
	public ImageLibrary getImageLibrary() {
		return imageLibrary;
	}

	/**
	 * @param imageLibrary The imageLibrary to set.
	 */
	public void setImageLibrary(ImageLibrary imageLibrary) {
		this.imageLibrary = imageLibrary;
	}
	
	public boolean hasMarkedPage() {
		for (int i = 0; i < getPageCount(); i++) {
			AbstractPage child = getPage(i);
			if (child.hasMarkedControl()) {
				return true;
			}
		}
		return false;
	}
	
	/* **************************** Globals ******************************** */
	
	public void loadFile(String source) {
		try (FileInputStream input = new FileInputStream(source)) {
			XmlFormReader reader = new XmlFormReader(input);
			reader.parseWith(this);
		}
		catch (FileNotFoundException ex) {
			logger.log(Level.WARNING, "unexpected", ex);
		} catch (IOException ex) {
			logger.log(Level.WARNING, "unexpected", ex);
		}
	}
	
	/* **************************** Properties ******************************** */
	
	public boolean isReadOnly() {
		return readOnly;
	}
	
}
