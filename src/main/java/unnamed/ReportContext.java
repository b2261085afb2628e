package unnamed;

import com.beltavia.dm.model.IPropertyBag;

import java.util.Date;

/**
 * Gives report code access to the current document, the original document, the style sheet and the
 * navigator.
 */
public interface ReportContext {

	public AbstractTaxData getDocument();

	public AbstractTaxData getOriginalDocument();

	public ConfigData getStyleSheet();

	public AbstractDocumentBlock getNavigator();

	/**
	 * Loads settings from the bag; keepState asks to keep the current state while doing so.
	 */
	public void loadSettings(IPropertyBag settings, boolean keepState);

	public String getTitle();

	/**
	 * @return the name
	 */
	public String getName();

	/**
	 * @return the caption
	 */
	public String getCaption();

	/**
	 * @return the description
	 */
	public String getDescription();

	/**
	 * @return the format
	 */
	public String getFormat();

	/**
	 * @return the label
	 */
	public String getLabel();

	/**
	 * @return the pattern
	 */
	public String getPattern();

	/**
	 * @return the priority
	 */
	public int getPriority();

	/**
	 * @return the createdDate
	 */
	public Date getCreatedDate();

	/**
	 * @return the modifiedDate
	 */
	public Date getModifiedDate();
}
