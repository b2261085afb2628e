/*
 * Models one node in a tree of form items. Each item keeps a flag word per page in ItemConfig
 * entries, a list of child items, a map of form entries and its own event bus. Names and icons are
 * worked out on demand from the page flags, the index and page offset, and the parent chain;
 * tracked items take their numbering and any missing name from their ancestors. Selection,
 * printing and unmarking change one page's bits and then walk up the parent links, while the
 * status, pending, hidden and marked checks walk down through the children. Both public
 * constructors build the cache key that registerWithBus, detach and setPageIndex depend on, and
 * setItemValue expects setContext to have been called first, which addChild does for each child.
 */
package unnamed;

import com.beltavia.app.tool.IconUtils;
import com.beltavia.app.tool.MainModule;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.app.tool.Uuid;
import com.beltavia.eventbus.EventBus;
import com.beltavia.eventbus.Subscribe;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

/**
 * Final, with a private no-argument constructor, so instances come only from the two public
 * constructors, and both of them set cache.
 */
public final class FormItem {

	private static final Logger logger = Logger.getLogger(FormItem.class.getName());

	/**
	 * These icons are loaded once when the class loads and are shared by every instance; the icon
	 * getters below choose among them and may return a red-tinted copy in dev mode.
	 */
	public final static Icon personalDataIcon = Messages.getIcon("personal_data.icon");
	public final static Icon adminFormIcon = Messages.getIcon("admin_form.icon");
	public final static Icon taxFolderEmptyIcon = Messages.getIcon("tax_folder_empty.icon");
	public final static Icon taxFolderFullIcon = Messages.getIcon("tax_folder_full.icon");
	public final static Icon taxFolderWarningIcon = Messages.getIcon("tax_folder_warning.icon");
	public final static Icon taxFormEmptyIcon = Messages.getIcon("tax_form_empty.icon");
	public final static Icon taxFormFullIcon = Messages.getIcon("tax_form_full.icon");
	public final static Icon taxFormWarningIcon = Messages.getIcon("tax_form_warning.icon");
	public final static Icon taxFormPageEmptyIcon = Messages.getIcon("tax_form_page_empty.icon");
	public final static Icon taxFormPageFullIcon = Messages.getIcon("tax_form_page_full.icon");
	public final static Icon taxFormPageWarningIcon = Messages.getIcon("tax_form_page_warning.icon");
	public final static Icon taxFormPageCurrentIcon = Messages.getIcon("tax_form_page_current.icon");

	/**
	 * Set only by the constructors; addChild does not change a child's parent, and dispose sets it
	 * to null.
	 */
	private FormItem parent = null;
	/**
	 * Key built from the display name, depth and page number index; registerWithBus and detach use
	 * it to pick the sub-bus, and getOriginalForMode hands it to the chosen source item.
	 */
	private ValuePair cache = null;

	private String name = "";
	private String shortName = "";
	private String description = "";
	/**
	 * Position number used for page suffixes; -1 means no position was given.
	 */
	private int index = -1;
	private boolean numbered = false;
	private boolean textModified = false;
	private boolean dropped = false;
	/**
	 * Follows only the last pin, unpin or setItemValue call for any page, not the state of all
	 * pages.
	 */
	private boolean highlighted = false;


	private boolean spacer = false;
	/**
	 * 0 for a root; each constructor that gets a parent sets this to the parent's depth plus one.
	 */
	private int depth = 0;
	/**
	 * One ItemConfig per page, addressed by page number; the event handlers also synchronize on
	 * this list.
	 */
	private List<ItemConfig> pageEntries = new ArrayList<>();
	/**
	 * Each item has its own bus, which carries ModelHolder, PainterHolder, WidgetPair and Relation
	 * events to registered listeners; it is separate from the bus passed to registerWithBus.
	 */
	private EventBus eventBus = new EventBus();
	private JobInfo jobInfo;

	/**
	 * Owned by this item: disposeChildren disposes it, and getOriginalForMode may pick it as the
	 * source for A3 or A4.
	 */
	private FormItem master;
	/**
	 * Backs hasLinkedItem, getLinkedItem and setLinkedItem.
	 */
	private FormItem type;


	private boolean printed = false;
	private boolean cascadePrint = false;
	private ItemStyle style = null;

	private boolean watermark = false;
	private String category;
	private boolean hasHeader = false;
	private boolean fromTemplate = false;

	private boolean forcedVisible = false;
	private boolean quickPrint = false;

	private IndexMapper printStyle = null;

	private boolean printOnly = false;
	private boolean compact = false;
	private boolean sealed = false;
	private String tag = "";

	private boolean avec = false;
	private boolean pinnedToTop = false;
	private String summary = "";
	/**
	 * Page that gets the current-page icon in getItemIcon; -1 matches no page.
	 */
	private int activeIndex = -1;
	private FormItem printCopy;
	private boolean frozen = false;
	private String cachedHeader = new Uuid().toString();

	private boolean sticky = false;
	private boolean selectable = false;
	private boolean hiddenFromPrint = false;
	private boolean optional = false;
	private boolean linked = false;
	private boolean autoPrint = true;
	private boolean lockedAll = false;
	private boolean overflow = false;
	private boolean altHighlighted = false;
	private boolean marked = false;
	private boolean wrapped = false;
	private boolean suppressed = false;

	private boolean paged = false;
	private boolean inverted = false;

	private Date lastModified = null;
	private FormList context;
	private boolean hasNotesFlag = false;
	private boolean expandable = false;
	private List<FormItem> children = new ArrayList<>();
	/**
	 * Raw map from entry key to FormEntry, filled by addEntry and read with casts by findEntry.
	 */
	private Map entries = new HashMap<>();
	private String subtitle = "";

	private boolean readOnly = false;
	/**
	 * -1 means no page index; any other value makes the item tracked and becomes its page number
	 * index.
	 */
	private int groupIndex = -1;
	private int pageOffset = 0;
	/**
	 * -1 means unset, and getEffectiveIndex then falls back to index.
	 */
	private int printIndex = -1;
	private boolean blank;
	private String note = "";

	private String displayName = "";

	private boolean rejected = false;
	private boolean readyToPrint = false;
	private boolean visibleFlag = false;
	private Icon customIcon = null;
	private Icon customSelectedIcon = null;
	private boolean collapsed = false;
	private boolean expanded = false;
	private boolean enabled = true;
	private double scale = 1.0;
	private String notes = "";
	private boolean forced = false;
	private boolean overlay = false;
	private boolean exported;
	private boolean suppressedPrint;
	private boolean nameChanged = false;
	private boolean nameChangedFlag = false;


	private boolean disabled = false;

	private FormItem() {
	}

	/**
	 * A blank title falls back to the parent's effective name, and the cache key is built last so
	 * it sees the final name and depth.
	 */
	public FormItem(FormItem parent, String title, int index, boolean numbered) {
		this();
		this.parent = parent;
		this.index = index;
		this.numbered = numbered;
		this.displayName = title;
		if (parent != null) {
			this.depth = parent.getDepth() + 1;
			if (!isNonEmpty(this.displayName)) {
				this.displayName = parent.getEffectiveName();
			}
		}
		cache = new ValuePair(this.displayName, this.depth, getPageNumberIndex());
	}

	/**
	 * Builds a copy of child placed under parent at the given index. Most settings are copied one
	 * by one, and the entries map and page list are rebuilt as new containers. The child's own
	 * children are added as the same objects, so both items list them.
	 */
	public FormItem(FormItem parent, FormItem child, int index) {
		this();
		this.parent = parent;
		this.index = index;
		setName(child.getName());
		setShortName(child.getShortName());
		setSubtitle(child.getSubtitle());
		setTag(child.getTag());
		setDescription(child.getDescription());
		setEntries(child.getEntries());
		setPageOffsetValue(child.getPageOffset());
		setSuppressed(child.isSuppressed());
		setNumbered(child.isNumbered());
		setDisplayName(child.getEffectiveName());
		setVisible(child.isVisible());
		setNameChanged(child.isNameChanged());
		setPrintOnly(child.isPrintOnly());
		// The disabled field has no getter, so it is read directly.
		setDisabled(child.disabled);
		setFlagged(child.isFlagged());
		setSpacer(child.isSpacer());
		setFrozen(child.isFrozen());
		setForcedVisible(child.isForcedVisible());
		setPrintStyle(child.getPrintStyle());
		// The notes flag and the summary come from the new parent, not from the copied item.
		if (parent != null) {
			setHasNotes(parent.hasNotes());
			setSummary(parent.getSummary());
			this.depth = parent.getDepth() + 1;
			if (!isNonEmpty(this.displayName))
				displayName = parent.getEffectiveName();
		}

		setWrapped(child.isWrapped());
		setCompact(child.isCompact());
		setPaged(child.isPaged());
		setStyle(child.getStyle());
		// A set print index is shifted by the new index: a child print index of 2 at index 3 gives
		// 5. An unset -1 stays -1.
		if (child.getPrintIndex() != -1) {
			setPrintIndex(index + child.getPrintIndex());
		}
		setHasHeader(child.hasHeader());
		setHiddenFromPrint(child.isHiddenFromPrint());
		// Pages are copied before the loop so that addChild can pass them on to any child that has
		// none.
		copyPages(child, this);

		for (int i = 0; i < child.getChildCount(); i++) {
			addChild(child.getChild(i));
		}

		cache = new ValuePair(this.displayName, this.depth, getPageNumberIndex());
	}

	/**
	 * Subscribes this item to the sub-bus keyed by its cache only when the cache name is non-empty
	 * and the item is not hidden. Children are visited either way, so a hidden parent can still
	 * have registered children.
	 */
	public void registerWithBus(EventBus eventBus) {
		if (cache != null && cache.getName().length() > 0 && !isHidden()) {
			eventBus.get(getCache()).register(this);
		}
		for (FormItem item : children) {
			item.registerWithBus(eventBus);
		}
	}

	/**
	 * The name-change handler calls this inside the pageEntries lock.
	 */
	public void notifyChanged() {
		eventBus.fire(new ModelHolder(this));
	}

	/**
	 * Descendants and linked copies go first; then the parent and context links are cut and the
	 * listeners on this item's own bus are dropped.
	 */
	public void dispose() {
		disposeChildren();
		parent = null;
		context = null;
		eventBus.clearRegistry();
	}

	/**
	 * Master and print copy are disposed together with the children, and both fields are nulled.
	 */
	public void disposeChildren() {
		for (FormItem child : children) {
			child.dispose();
		}
		children.clear();
		entries.clear();
		if (printCopy != null) {
			printCopy.dispose();
			printCopy = null;
		}
		if (master != null) {
			master.dispose();
			master = null;
		}
	}

	public FormItem getParent() {
		return parent;
	}

	public ValuePair getCache() {
		return cache;
	}
	
	public int getDepth() {
		return depth;
	}


	/**
	 * A negative count renames the item itself; a count of zero or more renames the page entry
	 * with that number. Either way nameChangedFlag is set, and from then on getDisplayName returns
	 * the bare name.
	 */
	@Subscribe
	public void onNameChangeRequest(TextCount event) {
		if (event.getCount() < 0) {
			synchronized (pageEntries) {
				nameChangedFlag = true;
				setName(event.getText());
				notifyChanged();
			}
		} else {
			synchronized (pageEntries) {
				nameChangedFlag = true;
				getPageEntry(event.getCount()).setText(event.getText());
				notifyChanged();
			}
		}
	}

	/**
	 * The field is set before PainterHolder fires, so listeners see the new state.
	 */
	@Subscribe
	public void onVisibilityChangeRequest(FormSet event) {
		// The event's visibility value is stored inverted into the disabled field.
		setDisabled(!event.isVisible());
		notifyVisibilityChange();
	}

	/**
	 * Hidden items ignore the event; otherwise the event's height picks the page and its width
	 * gives the flags added to that page.
	 */
	@Subscribe
	public void onStatusChangeRequest(SizeHolder event) {
		if (!isHidden()) {
			synchronized (pageEntries) {
				getPageEntry(event.getHeight()).addFlags(event.getWidth());
			}
		}
	}

	@Override
	public String toString() {
		return getFullName();
	}

	public String getName() {
		return name;
	}

	/**
	 * For a tracked, numbered item whose name has not been changed by an event, this builds name,
	 * page number and note: name "Form", index 2, offset 1 and note "Sheet" give "Form 3: Sheet",
	 * and a spacer gives "Form: Sheet". Every other case returns the bare name.
	 */
	public String getDisplayName() {
		if (isTracked()) {
			if (numbered) {
				if (nameChangedFlag) {
					return name;
				} else {
					String result = name + getPageSuffix();
					StringBuffer sb = new StringBuffer();
					sb.append(result);
					String itemNotes = this.getNote();
					if (isNonEmpty(itemNotes)) {
						sb.append(": ");
						sb.append(itemNotes);
					}
					return sb.toString();
				}
			} else {
				return name;
			}
		}
		return name;
	}

	/**
	 * Spacer items get no number; others get a space and index plus pageOffset.
	 */
	private String getPageSuffix() {
		return isSpacer() ? "" : " " + String.valueOf(index + pageOffset);
	}

	/**
	 * The number is added only for numbered items, and null stays null.
	 */
	private String appendPageNumber(String str) {
		if (isTracked() && numbered) {
			if (str != null) {
				str += " " + String.valueOf(index + pageOffset);
			}
		}
		return str;
	}

	/**
	 * A non-blank subtitle wins and is numbered like the name; otherwise the full path name is
	 * used.
	 */
	public String getDisplayText() {
		if (isNonEmpty(getSubtitle())) {
			return appendPageNumber(getSubtitle());
		}
		return this.getFullName();
	}

	/**
	 * Untracked items return their own name only. Tracked ones are prefixed with the parent's full
	 * name and a space, recursively, so a numbered child "Page" at index 2 under "Tax" gives "Tax
	 * Page 2".
	 */
	public String getFullName() {
		if (isTracked()) {
			String result = "";
			if (getParent() != null) {
				result = getParent().getFullName() + " ";
			}
			result += name;
			if (numbered) {
				result += getPageSuffix();
			}
			return result;
		}
		return name;
	}

	/**
	 * A null value is stored as an empty string so the name getters return no null.
	 */
	public void setName(String name) {
		if (name != null) {
			this.name = name;
		} else {
			this.name = "";
		}
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * isTracked already holds for every numbered item, so the number is added exactly when
	 * numbered is set.
	 */
	public String getShortNameWithNumber() {
		if (isTracked() && numbered) {
			return shortName + " " + String.valueOf(index + pageOffset);
		} else {
			return shortName;
		}
	}

	/**
	 * Joins ancestor short names with " - ", leaving out the separator when either side is empty,
	 * and adds the page suffix at each numbered level: "A" above "B" numbered at index 1 gives "A
	 * - B 1". A root returns its short name with no suffix.
	 */
	public String getPathShortName() {
		if (getParent() != null) {
			final String parentString = getParent().getPathShortName();
			final String newParentString;
			if (parentString.length() > 0 && shortName.length() > 0)
				newParentString = parentString + " - ";
			else
				newParentString = parentString;

			String result = newParentString + shortName;

			if (numbered){
				result += getPageSuffix();
			}

			return result;
		} else {
			return shortName;
		}
	}

	public void setShortName(String shortName) {
		if (shortName != null) {
			this.shortName = shortName;
		} else {
			this.shortName = "";
		}
	}


	/**
	 * Untracked items use the short-name path alone. Tracked ones replace their own part with the
	 * display name: parent path "A" and display "Form 3" give "A - Form 3", and a tracked root
	 * prefixes its own path instead.
	 */
	public String getTitle() {
		String result = getPathShortName();
		if (isTracked()) {
			if (getParent() != null) {
				result = getParent().getPathShortName() + " - " + getDisplayName();
			} else {
				result += " - " + getDisplayName();
			}
		}
		return result;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		if (description != null) {
			this.description = description;
		} else {
			this.description = "";
		}
	}

	public int getIndex() {
		return index;
	}

	public int getPrintIndex() {
		return printIndex;
	}

	public void setPrintIndex(int printIndex2) {
		this.printIndex = printIndex2;
	}

	public int getEffectiveIndex() {
		if (getPrintIndex() == -1) {
			return getIndex();
		} else {
			return getPrintIndex();
		}
	}

	public int getItemCount() {
		return pageEntries.size();
	}

	/**
	 * Page lookups go through getPageEntry, so a bad page number logs a warning and reads a
	 * default entry instead of throwing.
	 */
	public String getItemName(final int pageNumber) {
		return getPageEntry(pageNumber).getText();
	}

	public boolean isItemFlagged(int pageNumber) {
		return getPageEntry(pageNumber).isEnabled();
	}

	public boolean isItemRotated(int pageNumber) {
		return getPageEntry(pageNumber).hasIndex(270);
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note2) {
		note = note2;
	}

	public int getItemValue(int pageNumber) {
		return getPageEntry(pageNumber).getFlags();
	}

	public void setItemValue(int pageNumber, int flags) {
		setItemValueNotify(pageNumber, flags, false);
	}

	/**
	 * Writes the flags, stamps lastModified, and sets highlighted from bit 8 of that page.
	 */
	public void setItemValueNotify(int pageNumber, int flags, boolean punkt6PdfOnlyNotify) {
		getPageEntry(pageNumber).setFlags(flags);
		lastModified = new Date();
		highlighted = getPageEntry(pageNumber).hasFlag(8);
		if (!punkt6PdfOnlyNotify) {
			// Unless the caller turns notification off, context must be set: getContext() is
			// used without a null check.
			MainModule mainModule = getContext().getContext().getMainModule();
			if (mainModule.getStartLocation() != null) {
				mainModule.getStartLocation().notifyItemChanged(this, pageNumber);
			}
		}
	}

	/**
	 * An item with children answers from its children only and ignores its own pages; a leaf
	 * checks bit 2 on its pages. The next two methods use the same pattern for bits 4 and 16.
	 */
	public boolean hasPendingItems() {
		if (this.getChildCount() > 0) {
			for (int i = 0; i < getChildCount(); i++) {
				if (getChild(i).hasPendingItems())
					return true;
			}
			return false;
		} else {
			for (ItemConfig pageEntry : pageEntries) {
				if (pageEntry.hasFlag(2)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Bit 4 is the same bit that selectItem sets and isItemSelected reads.
	 */
	public boolean hasHiddenItems() {
		if (this.getChildCount() > 0) {
			for (int i = 0; i < getChildCount(); i++) {
				if (getChild(i).hasHiddenItems())
					return true;
			}
			return false;
		} else {
			for (ItemConfig pageEntry : pageEntries) {
				if (pageEntry.hasFlag(4)) {
					return true;
				}
			}
			return false;
		}
	}

	public boolean hasMarkedItems() {
		if (this.getChildCount() > 0) {
			for (int i = 0; i < getChildCount(); i++) {
				if (getChild(i).hasMarkedItems())
					return true;
			}
			return false;
		} else {
			for (ItemConfig pageEntry : pageEntries) {
				if (pageEntry.hasFlag(16)) {
					return true;
				}
			}
			return false;
		}
	}

	public boolean isItemMarked(final int pageNumber) {
		final ItemConfig itemConfig = getPageEntry(pageNumber);
		return itemConfig.hasFlag(16);
	}

	/**
	 * Returns true when any page has bit 1 set.
	 */
	public boolean hasItemsFlag1() {
		for (ItemConfig pageEntry : pageEntries) {
			if (pageEntry.hasFlag(1)) {
				return true;
			}
		}
		return false;
	}

	public void clearPageSelection() {
		resetItems(false);
	}

	/**
	 * With false, each page's flags are replaced by exactly 1 without the notification that
	 * setItemValue sends. With true, setItemValue notifies once per page and so needs a context.
	 * Either way lastModified is cleared after the loop, which also drops the stamp that
	 * setItemValue leaves.
	 */
	private void resetItems(boolean clearHiddenFlag) {
		for (int i = 0; i < pageEntries.size(); i++) {
			if (clearHiddenFlag)
				setItemValue(i, 1);
			else
				getPageEntry(i).setFlags(1);
		}
		lastModified = null;
	}

	/**
	 * Adds bit 2 to every page through setItemPrinting without unpinning.
	 */
	public void refreshItems() {
		for (int i = 0; i < pageEntries.size(); i++) {
			setItemPrinting(i, false);
		}
	}

	public void setActiveIndex(int activeIndex) {
		this.activeIndex = activeIndex;
	}

	public void clearActiveIndex(int index) {
		this.activeIndex = -1;
	}

	/**
	 * Adds bit 4 and then, for tracked items, repeats the selection on every ancestor. For an
	 * out-of-range page number, getPageEntry returns a new default on each call, so the check
	 * fails and nothing spreads upward.
	 */
	public void selectItem(int pageNumber) {
		getPageEntry(pageNumber).addFlags(4);
		if (isItemSelected(pageNumber) && isTracked()) {
			FormItem parent = this.getParent();
			while (parent != null) {
				parent.selectItem(pageNumber);
				parent = parent.getParent();
			}
		}
	}

	/**
	 * Clears bit 4. Ancestors are cleared only when this subtree has no bit 4 left, and each
	 * ancestor only when its own subtree has none either.
	 */
	public void deselectItem(int pageNumber) {
		getPageEntry(pageNumber).removeFlags(4);
		if (!hasHiddenItems() && isTracked()) {
			FormItem item = this.getParent();
			while (item != null) {
				if (!item.hasHiddenItems()) {
					item.deselectItem(pageNumber);
				}
				item = item.getParent();
			}
		}
	}

	public boolean isItemSelected(int pageNumber) {
		return getPageEntry(pageNumber).hasFlag(4);
	}

	public void selectItemWithReset(int pageNumber) {
		setItemPrinting(pageNumber, true);
	}

	/**
	 * With reset, the page's pin (bit 8) is removed first, which also clears highlighted; then bit
	 * 2 is added and passed on to each ancestor that reports no pending items.
	 */
	public void setItemPrinting(int pageNumber, boolean reset) {
		if (reset) {
			unpinItem(pageNumber);
		}
		getPageEntry(pageNumber).addFlags(2);
		if (isItemPrinting(pageNumber) && isTracked()) {
			FormItem item = this.getParent();
			while (item != null) {
				if (!item.hasPendingItems()) {
					item.setItemPrinting(pageNumber, reset);
				}
				item = item.getParent();
			}
		}
	}

	public void unmarkItemPrinting(int pageNumber) {
		getPageEntry(pageNumber).removeFlags(2);
	}

	/**
	 * Clears bit 2 on every page, then walks up only if nothing in this item is still pending,
	 * unmarking each ancestor that has no pending items.
	 */
	public void unmarkAllPrinting() {
		for (int i = 0; i < getItemCount(); i++) {
			unmarkItemPrinting(i);
		}
		if (!hasPendingItems() && isTracked()) {
			FormItem item = this.getParent();
			while (item != null) {
				if (!item.hasPendingItems()) {
					item.unmarkAllPrinting();
				}
				item = item.getParent();
			}
		}
	}

	public boolean isItemPrinting(int pageNumber) {
		return getPageEntry(pageNumber).hasFlag(2);
	}

	public boolean isItemAvailable(int pageNumber) {
		return getPageEntry(pageNumber).hasFlag(1);
	}

	/**
	 * Pins are removed only while isComplete is false.
	 */
	public void clearItemOverrides() {
		if (!isComplete()) {
			for (int i = 0; i < pageEntries.size(); i++) {
				unpinItem(i);
			}
		}
	}

	public void pinItem(int pageNumber) {
		getPageEntry(pageNumber).addFlags(8);
		highlighted = true;
	}

	/**
	 * highlighted covers the whole item, so unpinning any page clears it even if other pages stay
	 * pinned.
	 */
	private void unpinItem(int pageNumber) {
		getPageEntry(pageNumber).removeFlags(8);
		highlighted = false;
	}

	public boolean isItemPinned(int pageNumber) {
		return getPageEntry(pageNumber).hasFlag(8);
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public Date getLastModified() {
		return lastModified;
	}

	/**
	 * Nothing happens when all three keys are blank. If only some are given, a warning is logged
	 * and the current icons stay. With all three, the first two keys are loaded as the normal and
	 * selected icons.
	 */
	public void setCustomIcons(String iconKey, String selectedIconKey, String firstPageIconKey) {
		boolean icon = isNonEmpty(iconKey);
		boolean selected = isNonEmpty(selectedIconKey);
		boolean firstPage = isNonEmpty(firstPageIconKey);
		if (icon || selected || firstPage) {
			if (!icon || !selected || !firstPage) {
				logger.log(Level.WARNING,
						"Error in FormListItem.setCustomIcons. Item: '" + this.getFullName() + "'. Custom icons can only be defined in a complete set.");
			} else {
				this.customIcon = Messages.getCustomIcon(iconKey);
				this.customSelectedIcon = Messages.getCustomIcon(selectedIconKey);
			}
		}
	}

	/**
	 * In dev mode, an item with any page carrying bit 16 gets a red-tinted icon; the other icon
	 * getters use the same rule.
	 */
	public Icon getDefaultIcon() {
		if (AppConfig.getInstance().isDevMode() && hasMarkedItems()) {
			return applyErrorOverlay(personalDataIcon);
		}
		return FormItem.personalDataIcon;
	}

	/**
	 * Pending items get the selected custom icon or else the full folder; other items get the
	 * normal custom icon or else the empty folder.
	 */
	public Icon getStatusIcon() {
		Icon result;
		if (hasPendingItems()) {
			result = this.customSelectedIcon != null ? this.customSelectedIcon : taxFolderFullIcon;
		} else {
			result = this.customIcon != null ? this.customIcon : taxFolderEmptyIcon;
		}
		if (AppConfig.getInstance().isDevMode() && hasMarkedItems()) {
			result = applyErrorOverlay(result);
		}
		return result;
	}

	/**
	 * Items with children never get the single-page icons, and a leaf asked for a page icon gets
	 * one only when it has exactly one page. Custom icons take priority over both.
	 */
	public Icon getPageIcon(boolean isPage) {
		if (hasChildren()) {
			isPage = false;
		}
		Icon result;
		if (hasPendingItems()) {
			if (this.customSelectedIcon != null) {
				result = this.customSelectedIcon;
			} else if (isPage && this.getItemCount() == 1) {
				result = taxFormPageFullIcon;
			} else {
				result = taxFormFullIcon;
			}
		} else {
			if (this.customIcon != null) {
				result = this.customIcon;
			} else if (isPage && this.getItemCount() == 1) {
				result = taxFormPageEmptyIcon;
			} else {
				result = taxFormEmptyIcon;
			}
		}
		if (AppConfig.getInstance().isDevMode() && hasMarkedItems()) {
			result = applyErrorOverlay(result);
		}
		return result;
	}

	/**
	 * The current page wins over the printing state; the 0x10 tested here is bit 16, the one that
	 * hasMarkedItems checks.
	 */
	public Icon getItemIcon(int pageIndex) {
		Icon defaultIcon;
		if (pageIndex == this.activeIndex) {
			defaultIcon = taxFormPageCurrentIcon;
		} else if (isItemPrinting(pageIndex)) {
			defaultIcon = taxFormPageFullIcon;
		} else {
			defaultIcon = taxFormPageEmptyIcon;
		}
		Icon icon;
		if (AppConfig.getInstance().isDevMode() && (getItemValue(pageIndex) & 0x10) != 0) {
			icon = applyErrorOverlay(defaultIcon);
		} else {
			icon = defaultIcon;
		}
		return icon;
	}

	/**
	 * A qualified key is tried first by its second segment, then whole; other keys are tried
	 * whole. If nothing is found, only tracked items ask their parent, so the search climbs until
	 * it reaches an untracked item or the root.
	 */
	public FormEntry findEntry(String formKey) {
		if (AbstractControl.isQualifiedName(formKey)) {
			String validKey = AbstractControl.secondSegment(formKey);
			if (entries.containsKey(validKey)) {
				return (FormEntry) entries.get(validKey);
			}
			if (entries.containsKey(formKey)) {
				return (FormEntry) entries.get(formKey);
			}
		} else {
			if (entries.containsKey(formKey)) {
				return (FormEntry) entries.get(formKey);
			}
		}
		if (this.isTracked()) {
			if (getParent() != null) {
				return getParent().findEntry(formKey);
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Keyed by the entry's own key; a second entry with the same key replaces the first.
	 */
	public void addEntry(FormEntry entry) {
		this.entries.put(entry.getKey(), entry);

	}

	public boolean hasEntries() {
		return !entries.isEmpty();
	}

	public Map getEntries() {
		return this.entries;
	}

	/**
	 * Takes a new HashMap built from the given map, so later puts on either item do not show in
	 * the other.
	 */
	private void setEntries(Map entries) {
		this.entries = new HashMap<>(entries);
	}

	public boolean isHidden() {
		return isHiddenWith(false, false);
	}

	public boolean isHiddenExcluding(boolean timeFlag) {
		return isHiddenWith(timeFlag, false);
	}

	/**
	 * timeFlag skips the ancestor walk, and opt ignores the collapsed state. Disabled, linked or
	 * sealed items are always hidden. After that the configuration decides: in the non-Kanton
	 * version only altHighlighted counts; otherwise suppressedPrint hides the item outside dev
	 * mode, and overflow hides it too.
	 */
	public boolean isHiddenWith(boolean timeFlag, boolean opt) {
		if (disabled || this.isLinked() || this.isSealed()) {
			return true;
		}
		if (!opt && collapsed) {
			return true;
		}
		if (!timeFlag && hasHiddenAncestor()) {
			return true;
		}
		if (AppConfig.getInstance().isNotKantonVersion()) {
			return isAltHighlighted();
		} else {
			if (isSuppressedPrint()) {
				return !AppConfig.getInstance().isDevMode();
			}
			if (isOverflow()) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Each ancestor's isHidden walks further up itself, so a hidden ancestor at any level hides
	 * the whole subtree.
	 */
	private boolean hasHiddenAncestor() {
		FormItem p = getParent();
		while (p != null) {
			if (p.isHidden()) {
				return true;
			}
			p = p.getParent();
		}
		return false;
	}

	public void setDisabled(boolean b) {
		this.disabled = b;

	}

	private boolean hasFlaggedAncestor() {
		FormItem p = this.getParent();
		while (p != null) {
			if (p.isFlagged())
				return true;
			p = p.getParent();
		}
		return false;
	}

	public boolean isFlaggedInTree() {
		if (isFlagged()) {
			return true;
		} else {
			return hasFlaggedAncestor();
		}
	}

	/**
	 * Backed by the readOnly field; the copy constructor copies it with setFlagged.
	 */
	public boolean isFlagged() {
		return readOnly;
	}

	public void setFlagged(boolean b) {
		this.readOnly = b;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public void notifyVisibilityChange() {
		eventBus.fire(new PainterHolder(this));
	}


	public boolean isSticky() {
		return sticky;
	}

	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public boolean hasNotes() {
		return hasNotesFlag;
	}

	public void setHasNotes(boolean hasNotes) {
		this.hasNotesFlag = hasNotes;
	}

	public boolean isExpandable() {
		return expandable;
	}

	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isRejected() {
		return rejected;
	}

	public void setRejected(boolean rejected) {
		this.rejected = rejected;
	}

	public boolean isInverted() {
		return inverted;
	}

	public void setInverted(boolean inverted) {
		this.inverted = inverted;
	}

	public boolean isHiddenFromPrint() {
		return hiddenFromPrint;
	}

	public void setHiddenFromPrint(boolean hiddenFromPrint) {
		this.hiddenFromPrint = hiddenFromPrint;
	}

	public boolean isReadyToPrint() {
		return readyToPrint;
	}

	public void setReadyToPrint(boolean readyToPrint) {
		this.readyToPrint = readyToPrint;
	}

	public boolean isNumberedAndVisible() {
		return isTracked() && numbered;
	}

	/**
	 * Tracking turns on page suffixes, parent-prefixed names, inherited display names and the
	 * upward entry lookup.
	 */
	public boolean isTracked() {
		return hasPageIndex() || isNumbered() || isForcedVisible();
	}

	/**
	 * Tracked items return the group index when it is set, otherwise index minus one, so index 3
	 * with no group index gives 2. Untracked items return -1. Both constructors call this when
	 * they build the cache.
	 */
	public final int getPageNumberIndex() {
		if (isTracked()) {
			if (hasPageIndex()) {
				return getPageNumber();
			} else {
				return getIndex() - 1;
			}
		}
		return -1;
	}

	public boolean hasPageIndex() {
		return getPageNumber() != -1;
	}

	/**
	 * Needs a cache, which both public constructors create; the new cache value comes from the old
	 * one through withSecond.
	 */
	public void setPageIndex(int b) {
		this.groupIndex = b;
		cache = cache.withSecond(groupIndex);
	}


	public int getPageNumber() {
		return groupIndex;
	}

	/**
	 * A tracked item with a blank display name takes the name of its nearest ancestor that has
	 * one; untracked items return their own value even when it is blank.
	 */
	public String getEffectiveName() {
		if (isTracked()) {
			if (isNonEmpty(displayName)) {
				return displayName;
			} else if (getParent() != null) {
				return getParent().getEffectiveName();
			}
		}
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * While the parent has pages the answer comes from further up, so the flag is read from the
	 * first item on the way up whose parent has no pages, or from the root.
	 */
	public boolean isOptionalInherited() {
		if (getParent() != null && getParent().getItemCount() > 0) {
			return getParent().isOptionalInherited();
		}
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * Compares path short name, full name and description ignoring case, then parents with equals,
	 * then page number index. Because the parent comparison recurses, equality holds only when the
	 * whole ancestor chain matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FormItem)) {
			return false;
		}
		final FormItem other = (FormItem) obj;
		if (getPathShortName().compareToIgnoreCase(other.getPathShortName()) != 0) {
			return false;
		}
		if (getFullName().compareToIgnoreCase(other.getFullName()) != 0) {
			return false;
		}
		if (getDescription().compareToIgnoreCase(other.getDescription()) != 0) {
			return false;
		}
		// Parents are compared on both sides, so a root never equals a child.
		if (!Objects.equals(getParent(), other.getParent())) {
			return false;
		}
		if (getPageNumberIndex() != other.getPageNumberIndex()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// This combines the same strings and page index that equals compares, apart from the
		// parent check. The strings are case-folded the way equals compares them.
		return (StringUtils.foldCase(getFullName() + getPathShortName() + getDescription()) + getPageNumberIndex()).hashCode();
	}

	public boolean isSuppressed() {
		return suppressed;
	}

	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
	}

	public boolean hasChildren() {
		return getChildCount() > 0;
	}

	protected boolean isNumbered() {
		return numbered;
	}

	protected void setNumbered(boolean mode) {
		this.numbered = mode;
	}

	public int getChildCount() {
		return children.size();
	}

	/**
	 * Returns null rather than throwing for an index outside the list.
	 */
	public FormItem getChild(int index) {
		if (index >= 0 && index < children.size()) {
			return children.get(index);
		}
		return null;
	}

	/**
	 * The child takes this item's context even when it is already in the list. indexOf uses
	 * equals, so an item that matches an existing child by names, parent and page number index is
	 * not added again. A new child gets this item's pages if it has none, takes nameChanged and
	 * inverted only when they are set here, and takes fromTemplate as it is; then a WidgetPair
	 * event is fired.
	 */
	public void addChild(FormItem child) {
		child.setContext(context);
		if (children.indexOf(child) == -1) {
			children.add(child);
			copyPages(this, child);
			if (isNameChanged()) {
				child.setNameChanged(true);
			}
			if (isInverted()) {
				child.setInverted(true);
			}
			child.setFromTemplate(isFromTemplate());

			eventBus.fire(new WidgetPair(this, child));
		}
	}

	/**
	 * The Relation event fires before dispose, so listeners still see the removed child intact.
	 */
	public void removeChild(int index) {
		if (index >= 0 && index < children.size()) {
			FormItem last = children.remove(index);
			eventBus.fire(new Relation(this, last));
			if (last != null) {
				last.dispose();
			}
		}
	}

	public void sortChildren() {
		Collections.sort(children, new FormItemPositionComparator(this));
	}

	public boolean isVisible() {
		return visibleFlag;
	}

	public void setVisible(boolean visible) {
		this.visibleFlag = visible;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enable) {
		this.enabled = enable;
	}

	public double getScale() {
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	/**
	 * Exact comparison: any scale other than 1.0 counts.
	 */
	public boolean hasScale() {
		return scale != 1.0d;
	}

	public boolean isPinnedToTop() {
		return pinnedToTop;
	}

	public void pinToTop() {
		pinnedToTop = true;
	}

	public void unpinFromTop() {
		pinnedToTop = false;
	}

	private boolean isNonEmpty(String str) {
		return StringUtils.isNotBlank(str);
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public boolean hasNotesText() {
		return isNonEmpty(notes);
	}

	public boolean isForced() {
		return forced;
	}

	public void setForced(boolean forced) {
		this.forced = forced;
	}

	/**
	 * The print copy is checked first, and the master only when there is no print copy.
	 */
	public boolean hasOriginalLabel() {
		if (this.getPrintCopy() != null) {
			return isNonEmpty(this.getPrintCopy().getDescription());
		} else if (this.getMaster() != null) {
			return isNonEmpty(this.getMaster().getDescription());

		}
		return false;
	}

	/**
	 * With a paper size and an original label, the original's description is used with this item's
	 * visibility; if no original exists for that size, non-blank notes are used. Otherwise
	 * non-blank notes win when showOriginalLabel is set, and the fallback is the item's own
	 * description and visibility.
	 */
	public NamedFlag getNamedFlag(boolean showOriginalLabel, PaperSize paperSize) {
		if (paperSize != null) {
			if (hasOriginalLabel()) {
				FormItem source = this.getOriginalForMode(paperSize);
				if (source != null) {
					return new NamedFlag(source.getDescription(), this.isVisible());
				} else if (hasNotesText()) {
					return new NamedFlag(getNotes(), isForced());
				}
			}
		}

		if (showOriginalLabel) {
			if (hasNotesText()) {
				return new NamedFlag(getNotes(), isForced());
			}
		}

		return new NamedFlag(this.getDescription(), this.isVisible());
	}

	String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	boolean isLinked() {
		return linked;
	}

	public void setLinked(boolean linked) {
		this.linked = linked;
	}

	boolean isOverlay() {
		return overlay;
	}

	public void setOverlay(boolean overlay) {
		this.overlay = overlay;
	}

	public boolean isAutoPrint() {
		return autoPrint;
	}

	public void setAutoPrint(boolean autoPrint) {
		this.autoPrint = autoPrint;
	}

	public int getPageOffset() {
		return pageOffset;
	}

	public void setPageOffsetValue(int pageOffset) {
		this.pageOffset = pageOffset;
	}

	/**
	 * Depends on the first child: when it is numbered, the item is printable unless frozen;
	 * otherwise lockedAll decides.
	 */
	public boolean isPrintable() {
		if (this.hasChildren() && getChild(0).isNumberedAndVisible()) {
			return !isFrozen();
		}
		return lockedAll;
	}

	public void setLockedAll(boolean all) {
		lockedAll = all;
	}

	boolean isSealed() {
		return sealed;
	}

	public void setSealed(boolean sealed) {
		this.sealed = sealed;
	}

	/**
	 * All comparisons ignore case, and the tag counts only when a non-blank one is passed.
	 * mainName and fullName are dereferenced, so they must not be null.
	 */
	public boolean matchesName(String mainName, String fullName, String tag) {
		if (StringUtils.isNotBlank(tag)) {
			return mainName.equalsIgnoreCase(this.getEffectiveName()) && fullName.equalsIgnoreCase(this.getFullName()) && tag.equalsIgnoreCase(this.getTag());
		} else {
			return mainName.equalsIgnoreCase(this.getEffectiveName()) && fullName.equalsIgnoreCase(this.getFullName());
		}
	}

	public boolean isOverflow() {
		return overflow;
	}

	public void setOverflow(boolean overflow) {
		this.overflow = overflow;
	}

	public boolean isAltHighlighted() {
		return altHighlighted;
	}

	public void setAltHighlighted(boolean altHighlighted) {
		this.altHighlighted = altHighlighted;
	}

	public boolean isMarked() {
		return marked;
	}

	public FormList getContext() {
		return context;
	}

	/**
	 * Children get the context recursively, but master and print copy only have their own field
	 * set, so their children keep the context they had.
	 */
	public void setContext(FormList context) {
		this.context = context;
		for (FormItem child : children) {
			child.setContext(context);
		}
		if (getMaster() != null) {
			getMaster().context = this.context;
		}
		if (getPrintCopy() != null) {
			getPrintCopy().context = this.context;
		}
	}

	public boolean isSuppressedPrint() {
		return suppressedPrint;
	}

	public void setSuppressedPrint(boolean suppressedPrint) {
		this.suppressedPrint = suppressedPrint;
	}

	public boolean isExported() {
		return exported;
	}

	public void setExported(boolean exported) {
		this.exported = exported;
	}

	public boolean isPrinted() {
		return printed;
	}

	public void setPrinted(boolean printed) {
		this.printed = printed;
	}

	public boolean isBlank() {
		return blank;
	}

	public void setBlank(boolean b) {
		blank = b;
	}


	public Icon getAdminIcon() {
		if (AppConfig.getInstance().isDevMode() && hasMarkedItems()) {
			return applyErrorOverlay(adminFormIcon);
		}
		return adminFormIcon;
	}

	private Icon applyErrorOverlay(Icon icon) {
		return IconUtils.tintIcon(icon, Color.RED, 0.20f);

	}

	/**
	 * A3 prefers the print copy and falls back to the master; A4 uses the master. The chosen item
	 * is overwritten with this item's names, index, forced-visible flag, group index, numbered
	 * flag and cache, so it names and numbers itself like this item. Any other paper size, or no
	 * source, logs a warning with an exception for the stack trace and returns null.
	 */
	public FormItem getOriginalForMode(PaperSize paperSize) {
		if (paperSize != null) {
			FormItem source = null;
			switch (paperSize) {
			case A3:
				if (this.getPrintCopy() != null) {
					source = this.getPrintCopy();
				} else {
					source = this.getMaster();
				}
				break;
			case A4:
				source = this.getMaster();
				break;
			}
			if (source != null) {
				source.name = this.name;
				source.shortName = this.shortName;
				source.index = this.index;
				source.forcedVisible = this.forcedVisible;
				source.groupIndex = this.groupIndex;
				source.numbered = this.numbered;
				source.cache = this.cache;
				return source;
			} else {
				logger.log(Level.WARNING, "Unexpected.", new Exception("Unknown mode for print on originals: " + paperSize));
			}
		}
		return null;
	}

	/**
	 * Referenz auf das Master-Element.
	 */
	public FormItem getMaster() {
		return master;
	}

	public void setMaster(FormItem master) {
		this.master = master;
	}

	/**
	 * Referenz auf das Druck-Element (falls vorhanden).
	 */
	public FormItem getPrintCopy() {
		return printCopy;
	}

	public void setPrintCopy(FormItem printCopy) {
		this.printCopy = printCopy;
	}

	public boolean isNameChanged() {
		return nameChanged;
	}

	public void setNameChanged(boolean nameChanged) {
		this.nameChanged = nameChanged;
	}

	public boolean isPrintOnly() {
		return printOnly;
	}

	public void setPrintOnly(boolean printOnly) {
		this.printOnly = printOnly;
	}

	public boolean hasChildrenWithText() {
		return getChildCount() > 0 && StringUtils.isBlank(getDescription());
	}

	public boolean isWrapped() {
		return wrapped;
	}

	public void setWrapped(boolean wrapped) {
		this.wrapped = wrapped;
	}

	/**
	 * A numbered item under a parent takes the parent's value, so the first non-numbered ancestor
	 * decides; isPaged follows the same rule.
	 */
	public boolean isCompact() {
		if (getParent() != null && isNumberedAndVisible()) {
			return getParent().isCompact();
		}
		return (compact);
	}

	public void setCompact(boolean isCompact) {
		this.compact = isCompact;
	}

	public boolean isPaged() {
		if (getParent() != null && isNumberedAndVisible()) {
			return getParent().isPaged();
		}
		return paged;
	}

	public void setPaged(boolean paged) {
		this.paged = paged;
	}

	public ItemStyle getStyle() {
		return style;
	}

	public void setStyle(ItemStyle style) {
		this.style = style;
	}

	public boolean isWatermark() {
		return watermark;
	}

	public void setWatermark(boolean watermark) {
		this.watermark = watermark;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void addPageEntry(ItemConfig config) {
		pageEntries.add(config);
	}

	public void clearPageEntries() {
		pageEntries.clear();
	}

	public void clearChildren() {
		children.clear();

	}

	private boolean isValidPageIndex(int pageNumber) {
		return pageNumber >= 0 && pageNumber < pageEntries.size();
	}

	/**
	 * A new ItemConfig is built from each of the parent's page entries.
	 */
	private void copyPages(FormItem parent, FormItem child) {
		if (child.getItemCount() == 0) { // Nur übernehmen, wenn noch leer.
			for (ItemConfig pageEntry : parent.pageEntries) {
				child.addPageEntry(new ItemConfig(pageEntry));
			}
		}
	}

	/**
	 * An invalid number is logged and answered with a new default entry that is not stored, so
	 * writes to it are lost and each call returns a different object.
	 */
	public ItemConfig getPageEntry(int pageNumber) {
		if (!isValidPageIndex(pageNumber)) {
			logger.log(Level.WARNING, "PageNumber not found: " + pageNumber);
			return new ItemConfig("", 0, 1, false);
		}
		return pageEntries.get(pageNumber);
	}

	public boolean isPlainItem() {
		return !isSticky() && !isExpanded() && !isInverted() && !isHiddenFromPrint() && !isReadyToPrint() && !isHidden() && isEnabled();
	}

	public boolean isSimpleItem() {
		return !isSticky() && !isReadyToPrint();
	}

	/**
	 * Sticky or expanded items are never complete; otherwise isReadyForPrint decides.
	 */
	public boolean isComplete() {
		if (isSticky() || isExpanded()) {
			return false;
		}
		return isReadyForPrint();
	}

	/**
	 * A hidden item can count only when it or an ancestor is flagged; then either notes or
	 * pinned-to-top make it ready.
	 */
	private boolean isReadyForPrint() {
		if (isHidden()) {
			if (!isFlaggedInTree()) {
				return false;
			}
		}
		return hasNotes() || this.isPinnedToTop();
	}

	/**
	 * Children are checked before the item's own pages. The first ERROR ends the search, a WARNING
	 * is kept unless an ERROR follows, and an item with no children and no pages gives OK.
	 */
	public CheckResult getStatus() {
		CheckResult status = CheckResult.OK;
		for (FormItem child : children) {
			CheckResult childStatus = child.getStatus(); // Rekursion!
			if (childStatus == CheckResult.ERROR) {
				return CheckResult.ERROR;
			}
			if (childStatus == CheckResult.WARNING) {
				status = CheckResult.WARNING;
			}
		}
		for (ItemConfig pageEntry : pageEntries) {
			CheckResult neuerStatus = pageEntry.getStatus();
			if (neuerStatus == CheckResult.ERROR) {
				return CheckResult.ERROR;
			}
			if (neuerStatus == CheckResult.WARNING) {
				status = CheckResult.WARNING;
			}
		}
		return status;
	}

	public void resetStatus() {
		for (FormItem child : children) {
			child.resetStatus(); // Rekursion!
		}
		for (ItemConfig pageEntry : pageEntries) {
			pageEntry.setStatus(CheckResult.OK);
		}
	}

	/**
	 * A JobInfo listener is also kept for getJobInfo, and a later one replaces it; every listener
	 * goes to the item's own bus.
	 */
	public void registerListener(Object listener) {
		if (listener instanceof JobInfo) {
			jobInfo = (JobInfo) listener;
		}
		eventBus.register(listener);
	}

	/** The dynamic print job registered for this item, or null. */
	public JobInfo getJobInfo() {
		return jobInfo;
	}

	public void unregisterListener(Object listener) {
		eventBus.remove(listener);
	}

	public boolean hasHeader() {
		return this.hasHeader;
	}

	/**
	 * Spreads to all descendants and overwrites their own values; setCascade does the same.
	 */
	public void setHasHeader(boolean hasHeader) {
		this.hasHeader = hasHeader;
		for (FormItem child : children) {
			child.setHasHeader(hasHeader);
		}
	}

	public boolean isCascade() {
		return cascadePrint;
	}

	public void setCascade(boolean cascade) {
		this.cascadePrint = cascade;
		for (FormItem child : children) {
			child.setCascade(cascade);
		}
	}

	public boolean isFromTemplate() {
		return fromTemplate;
	}

	public void setFromTemplate(boolean fromTemplate) {
		this.fromTemplate = fromTemplate;
	}

	public boolean hasLinkedItem() {
		return type != null;
	}

	public FormItem getLinkedItem() {
		return type;
	}

	public void setLinkedItem(FormItem element) {
		this.type = element;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	public boolean isSpacer() {
		return spacer;
	}

	public void setSpacer(boolean spacer) {
		this.spacer = spacer;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setForcedVisible(boolean forcedVisible) {
		this.forcedVisible = forcedVisible;
	}

	public boolean isForcedVisible() {
		return forcedVisible;
	}

	public boolean isQuickPrint() {
		return quickPrint;
	}

	public void setQuickPrint(boolean quickPrint) {
		this.quickPrint = quickPrint;
	}


	public boolean isCoupled() {
		return avec;
	}

	public void setCoupled(boolean avec) {
		this.avec = avec;
	}


	public IndexMapper getPrintStyle() {
		return printStyle;
	}

	public void setPrintStyle(IndexMapper printStyle) {
		this.printStyle = printStyle;
	}
	/**
	 * Undoes registerWithBus: this item and its children leave the bus they were registered with.
	 */
	public void detach(EventBus eventBus) {
		// Checks that the sub-bus exists before removing. Unlike registerWithBus it ignores the
		// hidden state, so an item hidden after registering is still removed.
		if (cache != null && cache.getName().length() > 0 && eventBus.hasEventBus(getCache())) {
			eventBus.get(getCache()).remove(this);
		}
		for (FormItem item : children) {
			item.detach(eventBus);
		}
	}

	/**
	 * Whether the form's definition text was changed (shown in the designer's status line).
	 */
	public boolean isChanged() {
		return textModified;
	}


	// ---- page states (bits of the page flags) ----------------------------------------------

	/** Page flag: the page was switched off by the user. */
	public static final int PAGE_DEACTIVATED = 32;
	/** Page flag: the page must stay in the declaration. */
	public static final int PAGE_MANDATORY = 64;
	/** Page flag: the page's fields are locked against input. */
	public static final int PAGE_LOCKED = 128;
	/** Page flag: the page is disabled. */
	public static final int PAGE_DISABLED = 256;
	/** Page flag: the page holds data (see {@link #hasPendingItems}). */
	public static final int PAGE_FILLED = 2;

	public boolean isPageEnabled(int page) {
		return !getPageEntry(page).hasFlag(PAGE_DISABLED);
	}

	public boolean isPageDeactivated(int page) {
		return getPageEntry(page).hasFlag(PAGE_DEACTIVATED);
	}

	public boolean isPageMandatory(int page) {
		return getPageEntry(page).hasFlag(PAGE_MANDATORY);
	}

	public boolean isPageLocked(int page) {
		return getPageEntry(page).hasFlag(PAGE_LOCKED);
	}

	/** Enables the page and takes back its deactivation. */
	public void enablePage(int page) {
		// Clears both bits in one write, so flags 256+32+2 = 290 become 2. Going through
		// setItemValue notifies and needs a context.
		setItemValue(page, getItemValue(page) & ~(PAGE_DISABLED | PAGE_DEACTIVATED));
	}

	public void lockPage(int page) {
		setItemValue(page, getItemValue(page) | PAGE_LOCKED);
	}

	public void unlockPage(int page) {
		setItemValue(page, getItemValue(page) & ~PAGE_LOCKED);
	}

	/** Marks the page as holding no data. */
	public void clearPage(int page) {
		// Only bit 2 is cleared; the other bits stay.
		setItemValue(page, getItemValue(page) & ~PAGE_FILLED);
	}

	/** Deactivates every page that is not mandatory. */
	public void deactivate() {
		// Each page is written on its own, so one notification is sent for each page that is not
		// mandatory.
		for (int i = 0; i < getItemCount(); i++) {
			if (!isPageMandatory(i)) {
				setItemValue(i, getItemValue(i) | PAGE_DEACTIVATED);
			}
		}
	}

	/** Whether the item follows the first child of a coupled item (set by the item table models). */
	private boolean subItem = false;

	public void setSubItemFlag(boolean subItem) {
		this.subItem = subItem;
	}
}
