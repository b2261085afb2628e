/*
 * Swing action for one form item or one of its pages. It shows the item's display name or the
 * numbered page's name and, when fired, navigates to that form and page. Icon, tooltip and long
 * description are computed from the FormItem on each lookup, so menus reflect its current state
 * without being rebuilt.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An Action to navigate to the specified <code>FormItem</code>.
 * 
 */
class PageAction extends AbstractAction {

	private FormItem page;

	/**
	 * One-based page number. The single-argument constructor uses 1, and the page name is read at
	 * index i - 1.
	 */
	private int pageNumber;

	public PageAction(FormItem formItem) {
		super(formItem.getDisplayName());
		page = formItem;
		pageNumber = 1;
	}

	public PageAction(FormItem formItem, int i) {
		super(formItem.getItemName(i - 1));
		page = formItem;
		pageNumber = i;
	}

	private InstanceContext context() {
		return page.getContext().getContext();
	}

	@Override
	public Object getValue(String key) {
		if (key.equalsIgnoreCase(SMALL_ICON)) {
			return getIcon();
		} else if (key.equalsIgnoreCase(SHORT_DESCRIPTION)) {
			return page.getDisplayName();
		} else if (key.equalsIgnoreCase(LONG_DESCRIPTION)) {
			return page.getShortNameWithNumber();
		} else {
			return super.getValue(key);
		}
	}

	private Navigator navigator() {
		return page.getContext().getContext().getNavigator();
	}

	private PageNavigator pageNumbers() {
		return page.getContext().getContext().getPageNumbers();
	}

	/**
	 * Does nothing while forms are not editable or when the form has children. Outside form mode,
	 * with no form selected, or with another form selected, it navigates to this form at the
	 * zero-based page index. When this form is already selected, it calls goToPage only if that
	 * index differs from the value returned by the page navigator.
	 */
	public void actionPerformed(ActionEvent e) {
		if (!context().getMainModule().isFormsEditable()) {
			return;
		}
		if (page.hasChildren()) {
			return;
		}
		if (!context().getMainModule().isFormMode()) {
			navigator().navigateToForm(page, pageNumber - 1);
		} else {
			FormList formList = context().getMainModule().getFormList();
			if (formList.getSelected() == null) {
				navigator().navigateToForm(page, pageNumber - 1);
			} else {
				if (formList.getSelected().equals(page)) {
					if (pageNumber - 1 != pageNumbers().removeAllChangeListeners()) {
						navigator().goToPage(pageNumber - 1);
					}
				} else {
					navigator().navigateToForm(page, pageNumber - 1);
				}
			}
		}
	}

	/**
	 * A form with children shows its status icon. A leaf page uses the item icon at pageNumber -
	 * 1; for example, page 2 uses item icon index 1.
	 */
	protected Icon getIcon() {
		Icon icon;
		if (pageNumber == 0 && page.getIndex() == 0) {
			icon = page.getDefaultIcon();
		} else if (page.hasChildren()) {
			icon = page.getStatusIcon();
		} else {
			if (pageNumber == 0) {
				icon = page.getPageIcon(false);
			} else {
				icon = page.getItemIcon(pageNumber - 1);
			}
		}
		return icon;
	}

	protected void clearPage() {
		page = null;
	}
}
