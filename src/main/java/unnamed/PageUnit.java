/*
 * Describes one printed page as a declaration entry in the descriptor and records the page's form
 * and table details when it is built. toXml writes only the running page number and the name.
 */
package unnamed;

import com.beltavia.app.tool.XmlUtils;

import java.util.logging.Logger;

public class PageUnit extends DocumentUnit {
	private static final Logger logger = Logger.getLogger(PageUnit.class.getName());

	private int pageNumber;
	private String namespace;
	private int formIndex;
	private boolean annex;
	private boolean supplement;
	private int index;
	private String annexName;
	private boolean isSpecial;

	/**
	 * Placeholder instance: its page number is -1, so toXml writes the page attribute as "*".
	 */
	private PageUnit() {
		super("${documentId}-${taxYear}");

		this.pageNumber = -1;
		this.namespace = "";
		this.formIndex = -1;
		this.annex = false;
		this.supplement = false;
		this.index = -1;
		this.isSpecial = false;
	}

	public PageUnit(String name, int pageNumber, PrintPageContext page) {
		super(name);

		this.pageNumber = pageNumber;
		this.namespace = page.getPageName();
		this.formIndex = page.getRowIndex();
		this.annex = page.isListing();
		this.supplement = page.hasSubtable();
		this.index = page.getPageNumber();

		// annexName is set only for listing or subtable pages and stays null otherwise.
		if (page.isListing() || page.hasSubtable()) annexName = page.getTable().getName();

		// page setting 4 marks a special page
		if (page.getFormPage().getOrientation().getValue() == 4) isSpecial = true;
	}

	public int getPageNumber() { return pageNumber; }
	public String getNamespace() { return namespace; }

	public String toString() {
		return "Page. Number: " + getPageNumber() + "; Namespace:" + getNamespace() + "; Name: " + getName();
	}

	/**
	 * -1 means no fixed number: -1 gives "*", and 3 gives "3".
	 */
	private String pageNumberText() {
		return getPageNumber() == -1 ? "*" : String.valueOf(getPageNumber());
	}

	/**
	 * Builds the attribute string first, then wraps it in a self-closing declaration element at
	 * the given level.
	 */
	public String toXml(int level) {
		StringBuffer builder = new StringBuffer();

		// page attribute
		builder.append(XmlUtils.formatAttribute("page", pageNumberText()));

		// declaration name attribute
		builder.append(nameXml());

		return XmlUtils.emptyTag("declaration", builder.toString(), level);
	}
}
