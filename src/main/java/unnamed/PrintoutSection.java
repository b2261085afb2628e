/*
 * Turns a list of print pages into document groups keyed by page title, each holding page units
 * numbered in order. Every page gets a readable entry name: translated prefixes for listings,
 * supplements and hidden pages, or otherwise the name of the form item found through the main
 * module.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PrintoutSection extends DocumentSection implements ContextHolder {
	private static final Logger logger = Logger.getLogger(PrintoutSection.class.getName());

	private InstanceContext context;

	public PrintoutSection(InstanceContext context, List<PrintPageContext> pages) {
		this.context = context;

		populatePages(pages);
	}

	public InstanceContext getContext() {
		return this.context;
	}

	private void populatePages(List<PrintPageContext> pages) {
		getGroups().clear();

		// Only pages kept by the filter are counted. With titles A, a, B and none filtered out,
		// group A gets pages 1 and 2 and group B gets page 3, because findGroup ignores case.
		int number = 1;
		for (PrintPageContext page : pages) {
			// page info filtering
			if (page.isFromFormPage()) continue;

			// find the group to where the page belongs
			String groupName = page.getTitle();
			DocumentGroup group = this.findGroup(groupName);
			if (group == null) group = this.addGroup(groupName);

			// create the page unit
			PageUnit unit = new PageUnit(this.describeEntry(page), number, page);
			group.addUnit(unit);

			++number;
		}
	}

	/**
	 * The checks run in order, so a listing page that also has a subtable is named as a listing. A
	 * form item that is hidden and not flagged in the tree is rejected like a missing one: a
	 * warning is logged and the name is empty.
	 */
	private String describeEntry(PrintPageContext page) {
		// listing declarations
		if (page.isListing()) {
			return translate("Prefix.Aufstellung") + ": " + page.getFormName();
		}

		// supplements
		if (page.hasSubtable()) {
			return translate("Prefix.Beiblatt") + ": " + page.getTitle();
		}

		// hidden pages
		if (page.isHidden()) {
			return translate("Page") + " " + page.getOffsetX() + "/" + page.getOffsetY();
		}

		// regular form items
		String pageName = page.getPageName();
		int pageNumber = page.getPageNumber();
		int rowIndex = page.getRowIndex();

		FormItem formItem = getContext().getMainModule().findFormAt(pageName, rowIndex, true);
		if (formItem != null && (!formItem.isHidden() || formItem.isFlaggedInTree())) {
			return formItem.getItemName(pageNumber);
		}

		// log the failure case
		logger.log(Level.WARNING, "Unexpected.",
				new Exception("No form list item for id '" + pageName + "', index '" + rowIndex + "'."));

		return "";
	}

	private static String translate(String key) { return Messages.getText("Framework", "RawPrintoutDescriptor." + key + ".text"); }

	public void dispose() {
		super.dispose();

		context = null;
	}
}
