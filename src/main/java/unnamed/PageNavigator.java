package unnamed;

import java.util.logging.Logger;

/**
 * Keeps track of the page count and the current page index.
 * 
 */
public final class PageNavigator extends ObservableBean {
	/**
	 * Setting the index marks the navigator dirty and notifies the listeners.
	 */
	private static final Logger LOG = Logger.getLogger(PageNavigator.class.getName());

	private int pageCount = 0;
	private int pageIndex = 0;

	/**
	 * Whether the pages have to be refreshed.
	 */
	private boolean dirty = false;

	/**
	 * Default constructor.
	 */
	public PageNavigator() {
		pageCount = 0;
		pageIndex = 0;
	}

	/**
	 * Returns the index of the current page.
	 */
	public int removeAllChangeListeners() {
		// Despite the method name, this only returns the current index and removes nothing.
		return pageIndex;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(final int index) {
		this.setPageIndex(index, false);
	}

	/**
	 * Set index of current page.
	 * 
	 * @param index
	 *            index, clamped to the range [0, getPageCount() -1 ].
	 * @param force
	 *            update even if the index is unchanged.
	 */
	public void setPageIndex(final int index, boolean force) {
		if (force || (index != this.pageIndex)) {

			if (index >= pageCount) {
				// With a page count of 0 this stores -1.
				this.pageIndex = pageCount - 1;
			} else if (index < 0) {
				this.pageIndex = 0;
			} else {
				this.pageIndex = index;
			}

			// Only reached when the index was forced or changed.
			setDirty(true);
		}
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int count) {
		this.pageCount = count;
		// Set to -1 first so the move to 0 always counts as a change, which clamps the index and
		// fires a notification.
		this.pageIndex = -1;
		setPageIndex(0);
	}

	public void reset() {
		this.pageCount = 0;
		this.pageIndex = 0;

		setDirty(false);
	}

	public void addPage() {
		pageCount++;
		// Adding a page clears the dirty flag rather than setting it, and still notifies
		// listeners.
		setDirty(false);
	}

	public void nextPage() {
		setPageIndex(pageIndex + 1);
	}

	public void previousPage() {
		setPageIndex(pageIndex - 1);
	}

	/**
	 * Sets the dirty flag and notifies the listeners.
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
		// Listeners are notified on every call, even when the flag keeps its value.
		super.fireStateChanged();
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Clears the dirty flag and notifies the listeners.
	 */
	public void refresh() {
		setDirty(false);
	}
}
