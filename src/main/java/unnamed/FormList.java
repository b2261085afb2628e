/*
 * Holds the top-level form items of one instance, each possibly with child items, and tracks the
 * selected form, index, key and option. addForm stores items and lets registerForm pick the home
 * form and default position, and sortForms reorders the top level by a position comparator.
 * Lookups walk items and their children depth-first by position, id and name, or code and page.
 * navigateTo and forceRefresh store state and notify listeners through fireStateChanged; dispose
 * releases every item and drops the context.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.TreeSelectionModel;

public final class FormList extends ObservableBean implements ContextHolder {

	static final Logger log = Logger.getLogger(FormList.class.getName());
	/**
	 * Top-level forms only; children are reached through each item, and list order changes when
	 * sortForms runs.
	 */
	private List<FormItem> items = new ArrayList<FormItem>();
	private FormItem selected = null;
	private int selectedIndex = -1;
	private String selectedKey = null;
	private int selectedOption = -1;
	/**
	 * Set by forceRefresh and cleared by the next navigateTo that takes a selection, so listeners
	 * can tell a forced refresh from a selection change.
	 */
	private boolean forcedRefresh = false;
	private TreeSelectionModel selectionModel = null;
	/**
	 * Position number for the home form; starts at 1 and can still be replaced by registerForm
	 * while it stays at 1 or below.
	 */
	private int mainFormIndex = 1;
	/**
	 * Same rule as mainFormIndex, driven by inverted items and read by getDefaultForm.
	 */
	private int defaultIndex = 1;
	private boolean hasSpecialItem = false;
	private FormItem mainForm = null;
	private Locale locale;
	private InstanceContext context;

	public FormList(InstanceContext context, Locale locale) {
		this.context = context;
		this.locale = locale;
	}

	@Override
	public InstanceContext getContext() {
		return this.context;
	}

	public Locale getLocale() {
		return locale;
	}

	@Override
	public void dispose() {
		super.dispose();
		// The context acts as a guard, so the item cleanup runs at most once; items are disposed
		// before the list is emptied.
		if (this.context != null) {
			this.selected = null;
			this.selectionModel = null;
			for (FormItem item : items) {
				item.dispose();
			}
			this.items.clear();
			this.mainForm = null;
			this.context = null;
			this.locale = null;
		}
	}

	public void setSelectionModel(TreeSelectionModel selectionModel) {
		this.selectionModel = selectionModel;
	}

	public FormItem getSelected() {
		return selected;
	}

	public String getSelectedKey() {
		return selectedKey;
	}

	public void setSelectedKey(String selectedKey) {
		this.selectedKey = selectedKey;
	}

	public int getSelectedOption() {
		return selectedOption;
	}

	public void setSelectedOption(int selectedOption) {
		this.selectedOption = selectedOption;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public FormItem getHomeForm() {
		if (mainForm != null) {
			return mainForm;
		}
		// Fallback order: the registered home form, the item at mainFormIndex by position, the
		// leaf of the item right after the first pending one (or the one after that when this leaf
		// is sealed), and finally list index 1. Example: pending item at list index 3 gives the
		// leaf of index 4, or of index 5 when that leaf is sealed.
		FormItem item = findFormByPosition(mainFormIndex);
		if (item == null) {
			FormItem first = findFirstPending();
			if (first != null) {
				// When the pending item is last in the list, getFormAt gives null and no leaf is
				// resolved; the same holds for index + 1 below.
				int index = items.indexOf(first) + 1;
				item = resolveLeaf(getFormAt(index));
				if (item != null && item.isSealed()) {
					item = resolveLeaf(getFormAt(index + 1));
				}
			}
		}
		if (item == null) {
			log.log(Level.WARNING, "'Haupformular' is not marked with tag '<ste>' in 'Forms.xml'. Please correct.");
			// With fewer than two items this is null, and showHomeForm then does nothing.
			item = getFormAt(1);
		}
		return item;
	}

	/**
	 * Follows first children down to an item without children; null in gives null out.
	 */
	private FormItem resolveLeaf(FormItem item) {
		if (item != null) {
			if (item.hasChildren()) {
				return resolveLeaf(item.getChild(0));
			} else {
				return item;
			}
		}
		return null;
	}

	public FormItem getDefaultForm() {
		return findFormByPosition(defaultIndex);
	}

	public void showHomeForm() {
		FormItem home = getHomeForm();
		if (home != null) {
			navigateTo(home, 0, null, -1);
		}
	}

	public void showForm(FormItem item, int itemIndex) {
		navigateTo(item, itemIndex, null, -1);
	}

	public void navigateTo(FormItem item, int itemIndex, String key, int option) {
		// The selection is taken when navigation is suspended, when the main module is not yet
		// initialized, or when a leaf differs from the current item or index; otherwise a parent
		// item, or the same leaf at the same index, changes nothing and fires no event.
		if (getContext().getNavigator().isSuspended() || !item.hasChildren()
				&& (this.selected != item || this.selectedIndex != itemIndex)
				|| !getContext().getMainModule().isInitialized()) {
			this.forcedRefresh = false;
			this.selected = item;
			this.selectedIndex = itemIndex;
			this.selectedKey = key;
			this.selectedOption = option;
			fireStateChanged();
		}
	}

	public void clearSelection() {
		// Unlike navigateTo this fires no change event; the tree selection is cleared only when a
		// model has been attached.
		selected = null;
		selectedIndex = -1;
		selectedKey = null;
		selectedOption = -1;
		if (selectionModel != null) {
			selectionModel.clearSelection();
		}
	}

	public void addForm(FormItem item) {
		if (item != null) {
			items.add(item);
			item.setContext(this);
			registerForm(item);
			// Only direct children are registered, so grandchildren never become the home or
			// default form.
			for (int i = 0; i < item.getChildCount(); i++) {
				FormItem c = item.getChild(i);
				if (c != null) {
					registerForm(c);
				}
			}
		}
	}

	/**
	 * The first selectable or calculation ("berechnung") item seen with a position above 1 wins; later ones are
	 * ignored.
	 */
	private void registerForm(FormItem item) {
		if (item.isSelectable() && this.mainFormIndex <= 1) {
			this.mainFormIndex = item.getIndex();
			this.mainForm = item;
		}
		if (item.isInverted() && this.defaultIndex <= 1) {
			this.defaultIndex = item.getIndex();
		}
		// Any registered linked item turns hasSpecialItem on, and nothing turns it off again.
		if (item.isLinked()) {
			this.hasSpecialItem = true;
		}
	}

	public FormItem getFormAt(int index) {
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		}
		return null;
	}

	public int getFormCount() {
		return items.size();
	}

	public FormItem findFormByPosition(int index) {
		// Compares the item's own position number, not its list index, and looks at top-level
		// items only; the first match wins.
		for (FormItem item : items) {
			if (item.getIndex() == index) {
				return item;
			}
		}
		return null;
	}

	private FormItem findByIdAndName(String id, String name) {
		return findForm(id, name, null);
	}

	public FormItem findForm(String id, String name, String list) {
		for (FormItem item : items) {
			// A top-level item is tested itself before its subtree, but inside the subtree
			// findFormIn matches leaves only, so a nested parent is never returned.
			if (item.matchesName(id, name, list)) {
				return item;
			}
			FormItem c = findFormIn(item, id, name, list);
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	private FormItem findFormIn(FormItem item, String id, String name,
			String list) {
		if (item.hasChildren()) {
			for (int i = 0; i < item.getChildCount(); i++) {
				FormItem c = findFormIn(item.getChild(i), id, name, list);
				if (c != null) {
					return c;
				}
			}
		} else {
			if (item.matchesName(id, name, list)) {
				return item;
			}
		}
		return null;
	}

	public FormItem findByChildName(String name) {
		for (FormItem item : items) {
			// Only the first child's name is compared, ignoring case; hidden parents are skipped.
			if (!item.isHidden() && item.getChildCount() > 0
					&& item.getChild(0).getEffectiveName()
							.equalsIgnoreCase(name)) {
				return item;
			}
		}
		return null;
	}

	public FormItem findFormByCode(String code, int pageNumber) {
		return findVisibleFormByCode(code, pageNumber, false);
	}

	public FormItem findVisibleFormByCode(String code, int pageNumber,
			boolean includeInvisible) {
		for (FormItem item : items) {
			// hidden matches are always found, so that a hidden match stops the search
			FormItem f = searchFormByCode(item, code, pageNumber, true);
			if (f != null) {
				if (includeInvisible) {
					return f;
				} else if (f.isHidden()) {
					return null;
				} else {
					return f;
				}
			}
		}
		return null;
	}

	private FormItem searchFormByCode(FormItem item, String code,
			int pageNumber, boolean includeHidden) {
		// The item is tried by page number before its children and by page number index after
		// them, so a child matching by page number wins over its parent matching by index.
		// Example: parent and child both named A, parent with page index 2 and child with page
		// number 2, searched for page 2, gives the child.
		if (item.getEffectiveName().equalsIgnoreCase(code)
				&& item.getPageNumber() == pageNumber) {
			if (item.isHidden()) {
				if (includeHidden) {
					return item;
				}
			} else {
				return item;
			}
		}
		for (int i = 0; i < item.getChildCount(); i++) {
			FormItem f = searchFormByCode(item.getChild(i), code, pageNumber,
					includeHidden);
			if (f != null) {
				return f;
			}
		}
		if (item.getEffectiveName().equalsIgnoreCase(code)
				&& item.getPageNumberIndex() == pageNumber) {
			if (item.isHidden()) {
				if (includeHidden) {
					return item;
				}
			} else {
				return item;
			}
		}
		return null;
	}

	public FormItem findFormByCodeExact(String code, int page) {
		for (FormItem item : items) {
			FormItem f = searchExactFormByCode(item, code, page);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	private FormItem searchExactFormByCode(FormItem item, String code, int page) {
		// Same two-pass order as searchFormByCode, with no hidden check.
		if (item.getEffectiveName().equalsIgnoreCase(code)
				&& item.getPageNumber() == page) {
			return item;
		}
		for (int i = 0; i < item.getChildCount(); i++) {
			FormItem f = searchExactFormByCode(item.getChild(i), code, page);
			if (f != null) {
				return f;
			}
		}
		if (item.getEffectiveName().equalsIgnoreCase(code)
				&& item.getPageNumberIndex() == page) {
			return item;
		}
		return null;
	}

	public void visitAll(TabState visitor) {
		// Entries are committed first, even when the visitor is null.
		prepareEntries();
		if (visitor != null) {
			for (FormItem item : items) {
				visitForm(visitor, item);
			}
		}
	}

	private void visitForm(TabState visitor, FormItem item) {
		// One applyTo call per entry index of the item, then the same for its children at every
		// depth.
		for (int i = 0; i < item.getItemCount(); i++) {
			visitor.applyTo(item, i);
		}
		for (int i = 0; i < item.getChildCount(); i++) {
			visitForm(visitor, item.getChild(i));
		}
	}

	public void prepareEntries() {
		for (FormItem item : items) {
			// Commits top-level items and their direct children only, not deeper levels.
			TabState.commit(item);
			for (int i = 0; i < item.getChildCount(); i++) {
				TabState.commit(item.getChild(i));
			}
		}
	}

	public void sortForms() {
		final Comparator<FormItem> comparator = new FormListPositionComparator(this);
		Collections.sort(this.items, comparator);
	}

	public void forceRefresh() {
		this.forcedRefresh = true;
		fireStateChanged();
	}

	public boolean isForcedRefresh() {
		return this.forcedRefresh;
	}

	public Iterator<FormItem> formIterator() {
		return items.iterator();
	}

	public boolean hasSpecialItem() {
		return hasSpecialItem;
	}

	public FormItem findListingTemplate(String id, String name, boolean hasValues) {
		FormItem item = findByIdAndName(id, name);
		if (item == null) {
			log.log(Level.WARNING,
					"FormList.getListingTemplate: Unable to find FormListItem "
							+ "for ID '" + id + "'  and name '" + name + "'.");
			return null;
		} else {
			return getListingTemplate(item, hasValues);
		}
	}

	public FormItem getListingTemplate(FormItem item, boolean hasValues) {
		// A non-blank summary is read as the template's position number; a non-numeric one gives
		// null with a warning. Example: summary 12 returns the top-level item whose position is
		// 12.
		if (StringUtils.isNotBlank(item.getSummary())) {
			FormItem t = null;
			int templateIndex = -1;
			try {
				templateIndex = Integer.parseInt(item.getSummary());
			} catch (NumberFormatException e) {
				log.log(Level.WARNING,
						"FormList.getListingTemplate: Unable to parse "
								+ "tempate position '" + item.getSummary()
								+ "'.");
				return null;
			}
			t = findFormByPosition(templateIndex);
			return t;
		} else {
			// Without a summary, the first linked item whose overlay flag equals hasValues is
			// chosen.
			for (FormItem i : items) {
				if (i.isLinked() && i.isOverlay() == hasValues) {
					return i;
				}
			}
			return null;
		}
	}

	public FormItem findFirstSelectable() {
		for (FormItem item : items) {
			if (item.isWatermark()) {
				return item;
			}
		}
		return null;
	}

	public List<FormItem> getFlatList() {
		List<FormItem> list = new ArrayList<FormItem>();
		for (int i = 0; i < getFormCount(); i++) {
			addToFlatList(list, getFormAt(i));
		}
		return list;
	}

	private void addToFlatList(List<FormItem> list, FormItem item) {
		// Only leaves are collected, in depth-first order; an item met twice is logged and its
		// subtree skipped.
		if (list.indexOf(item) != -1) {
			log.log(Level.WARNING, "FormList.addToFlatList. Duplicated item: "
					+ item);
			return;
		}
		if (item.hasChildren()) {
			for (int i = 0; i < item.getChildCount(); i++) {
				addToFlatList(list, item.getChild(i));
			}
		} else {
			list.add(item);
		}
	}

	public List<FormItem> getDirectoryEntryRoots() {
		List<FormItem> list = new ArrayList<FormItem>();
		for (int i = 0; i < getFormCount(); i++) {
			addDirectoryEntryRoot(list, getFormAt(i));
		}
		return list;
	}

	private void addDirectoryEntryRoot(List<FormItem> list, FormItem item) {
		if (list.indexOf(item) != -1) {
			log.log(Level.WARNING,
					"FormList.addToFlatListOfDirectoryEntryRoots. Duplicated item: "
							+ item);
			return;
		}
		// Printable items are taken at any depth, and the walk still descends into them, so a
		// printable child of a printable parent is listed too.
		if (item.isPrintable()) {
			list.add(item);
		}
		if (item.hasChildren()) {
			for (int i = 0; i < item.getChildCount(); i++) {
				addDirectoryEntryRoot(list, item.getChild(i));
			}
		}
	}

	public List<FormItem> getParentItems() {
		List<FormItem> list = new ArrayList<FormItem>();
		for (int i = 0; i < getFormCount(); i++) {
			addParentItem(list, getFormAt(i));
		}
		return list;
	}

	private void addParentItem(List<FormItem> list, FormItem item) {
		if (list.indexOf(item) != -1) {
			log.log(Level.WARNING,
					"FormList.addToFlatListOfParentItems. Duplicated item: "
							+ item);
			return;
		}
		if (item.hasChildren()) {
			// Every item with children is listed before its descendants; leaves never are.
			list.add(item);
			for (int i = 0; i < item.getChildCount(); i++) {
				addParentItem(list, item.getChild(i));
			}
		}
	}

	public void refreshAllForms() {
		List<FormItem> list = getFlatList();
		for (FormItem item : list) {
			item.unpinFromTop();
		}
	}

	public FormItem findReceiptItem() {
		for (FormItem item : items) {
			if (item.isSealed()) {
				return item;
			}
		}
		log.log(Level.WARNING,
				"FormList.getItemForReceipt: Unable to find a FormListItem for eFiling receipt.");
		return null;
	}

	public static boolean isItemHidden(FormItem item) {
		if (item != null) {
			return item.isHidden();
		} else {
			return false;
		}
	}

	public boolean isSelectedActive() {
		FormItem item = getSelected();
		if (item != null) {
			return item.isExpanded();
		}
		return false;
	}

	public FormItem findFirstPending() {
		for (FormItem item : items) {
			// Pending and done split exported top-level items by whether they have a header;
			// getHomeForm starts from the pending one.
			if (item.isExported() && !item.hasHeader()) {
				return item;
			}
		}
		return null;
	}

	public FormItem findFirstDone() {
		for (FormItem item : items) {
			if (item.isExported() && item.hasHeader()) {
				return item;
			}
		}
		return null;
	}

	public FormItem findFirstMarked() {
		for (FormItem item : items) {
			if (item.isPrintOnly()) {
				return item;
			}
		}
		return null;
	}

	public FormItem findFirstGroup() {
		for (FormItem item : items) {
			if (item.isPrinted()) {
				return item;
			}
		}
		return null;
	}

	public boolean isLoaded() {
		return !items.isEmpty();
	}

	/**
	 * Looks up an item by its id alone, at any depth of the list.
	 */
	public FormItem findItemById(String id) {
		for (FormItem item : getFlatList()) {
			// id must not be null, as it is the receiver of equalsIgnoreCase; only leaves are
			// searched, by effective name.
			if (id.equalsIgnoreCase(item.getEffectiveName())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * The first form of the list, in list order, that is not hidden.
	 */
	public FormItem getFirstVisibleItem() {
		// Only leaves are checked, so a visible parent is passed over for the first visible leaf
		// in depth-first order.
		for (FormItem item : getFlatList()) {
			if (!item.isHidden()) {
				return item;
			}
		}
		return null;
	}

}
