/*
 * Holds an index that is either fixed at construction or read from a Counter and kept current by
 * listening to that counter's updates. dispose detaches from the counter, after which the last
 * read index stays.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Класс для хранения текущего значения Counter.
 *
 */
public class IndexHolder implements IndexedItem, PropertyChangeListener {
	private static final Logger logger = Logger.getLogger(IndexHolder.class.getName());
	private Counter value  = null;
	/**
	 * -1, the same as noIndex(), means no index.
	 */
	private int index = -1;

	public IndexHolder() {
		super();

	}

	public IndexHolder(int index){
		this();
		// A fixed index has no counter, so it never changes and dispose does nothing.
		this.index = index;
	}

	public IndexHolder(Counter value) {
		this();
		this.value = value;
		this.value.addUpdateListener(this);
		refreshIndex();
	}

	/* (non-Javadoc)
	 * @see com.beltavia.app.tool.Disposable#dispose()
	 */
	@Override
	public void dispose() {
		if (value != null) {
			value.removeUpdateListener(this);
			value = null;
		}
	}

	protected void refreshIndex() {
		index = DataTools.getIntegerValue(value);
	}

	/* (non-Javadoc)
	 * @see unnamed.IndexedItem#getIndex()
	 */
	@Override
	public int getIndex() {
		return index;
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		refreshIndex();
	}

	public static int noIndex() {
		return -1;
	}



}
