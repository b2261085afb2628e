package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Observes changes to SubmoduleHolder entries and updates totals accordingly.
 * <p>
 */
public final class ExportedTotalsCalculator implements PropertyChangeListener {
	
	private static final Logger logger = Logger.getLogger(ExportedTotalsCalculator.class.getName());

	private SubmoduleHolder submoduleHolder;
	/**
	 * Null means every submodule from iterator() is summed.
	 */
	private int[] submoduleIndices = null;
	private List<AbstractValue> totals = new ArrayList<AbstractValue>();
	/**
	 * Once set, recalculate never updates totals again.
	 */
	private boolean totalsFinalized = false;

	/**
	 * Constructor. Uses all available submodules for totals calculation.
	 * @param module
	 */
	public ExportedTotalsCalculator(SubmoduleHolder module) {
		this(module, null);
	}

	/**
	 * Constructor.
	 * @param module owning submodule holder
	 * @param childSubmoduleIndices submodule indices to use, NULL when all submodules are used
	 */
	public ExportedTotalsCalculator(SubmoduleHolder module, int[] childSubmoduleIndices) {
		super();
		this.submoduleHolder = module;
		this.submoduleIndices  = childSubmoduleIndices;
		if(this.submoduleHolder == null) {
			logger.log(Level.WARNING, "ExportedTotalsCalculator: SubmoduleHolder is NULL");
		}
		else {
			// An empty holder leaves the totals list empty. A null holder is only logged, and
			// prepareTotals then throws NullPointerException.
			if(this.submoduleHolder.getCount() == 0) {
				logger.log(Level.WARNING, "ExportedTotalsCalculator: SubmoduleHolder is EMPTY");
			}
		}
		prepareTotals();
	}

	/**
	 * Prepares totals.
	 */
	private void prepareTotals() {
		if(submoduleHolder.getCount() > 0) {
			// Total names come only from the AbstractColumn children of the first submodule;
			// duplicate names, compared ignoring case, are skipped.
			List childCache = ((Submodule)submoduleHolder.iterator().next()).getChildren();
			totals.clear();
			for (AbstractValue element : (List<AbstractValue>)childCache) {
				if(element instanceof AbstractColumn) {
					String name = ((AbstractValue)element).getName();
					if(findTotal(name) != null) {
						logger.log(Level.WARNING, "AbstractExportedTotalsCalculator.prepareTotals: Attempt to create a duplicate total '" + name + "'");
					}
					else {
						totals.add(new FractionValue(name));
					}
				}
			}
		}
	}

	/**
	 * Forcefully finalizes the totals, stopping any further calculation.
	 */
	public void finalizeTotals() {
		for (AbstractValue total : totals) {
			total.clearListeners();
		}
		// Listeners are cleared first so that totals dropped from the list stop notifying.
		totals.clear();
		totalsFinalized = true;
	}

	/**
	 * Finds exported total.
	 * @param name total name
	 * @return AbstractValue or null, if not found
	 */
	public AbstractValue findTotal(final String name) {
		if(name != null) {
			for (AbstractValue total : totals) {
				// Names are matched ignoring case, in the same way as mapTotalIndices; a total is
				// named as the entries' value (namespace/key), and the lists ask for it by its key.
				String totalName = total.getName();
				if(name.equalsIgnoreCase(totalName)
						|| name.equalsIgnoreCase(totalName.substring(totalName.indexOf(AbstractDataKey.SEPARATOR) + 1))) {
					return total;
				}
			}
		}
		return null;
	}

	/**
	 * Gets the names of totals available in this submodule.
	 * <p>
	 * @return String[]
	 */
	public String[] getTotalNames() {
		String[] result = new String[totals.size()];
		for (int i = 0; i < totals.size(); i++) {
			AbstractValue element = getTotalAt(i);
			result[i] = element.getName();
		}
		return result;
	}

	/**
	 * Gets total at specific index.
	 * @param i
	 * @return total, null if the index is out of range
	 */
	private final AbstractValue getTotalAt(int i) {
		if((i >= 0) && (i < totals.size())) {
			return totals.get(i);
		}
		return null;
	}

	/**
	 * Maps each total to the index of the equally named value in the supplied list.
	 * <br>
	 * 
	 * @param childCache List of values
	 * @return int[] indices, -1 where no value matches
	 */
	private int[] mapTotalIndices(List childCache) {
		int[] result = new int[totals.size()];

		int j = 0;
		for (int i = 0; i < totals.size(); i++) {
			boolean found = false;
			AbstractValue element = getTotalAt(i);
			if (element != null) {
				for (j = 0; j < childCache.size(); j++) {
					AbstractValue item = (AbstractValue) childCache.get(j);
					// No break here, so the last matching child wins. For example, children named
					// A, b, a give total "a" the index 2.
					if (element.getName().equalsIgnoreCase(item.getName())) {
						result[i] = j;
						found = true;
					}
				}
			}
			if (!found) {
				result[i] = -1;
			}
		}

		AbstractValue field = null;
		FormModule mod = null;
		return result;
	}

	/**
	 * Writes the supplied sums into the totals.
	 */
	private void updateTotals(double[] totalsBag) {
		for (int i = 0; i < totalsBag.length; i++) {
			AbstractValue element = getTotalAt(i);

			if(element != null) {
				double value = totalsBag[i];
				DataTools.updateOrResetDouble(element, value);
			} else {
				logger.log(Level.WARNING, "ExportedTotalsCalculator.updateTotals: There is no total at position '" + i + "'.");
			}
		}
		Object owner = null;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		recalculate();
	}

	/**
	 * Recalculates totals.
	 */
	public final void recalculate() {
		if(totalsFinalized) {
			return;
		}

		//add up values
		double[] total = new double[totals.size()];
		List<Submodule> submodules = collectSubmodules();
		for (Submodule element : submodules) {
			List<AbstractValue> childCache = ((Submodule)element).getChildren();
			// Indices are mapped again for each submodule, because the order of children may
			// differ.
			int[] childIndices = mapTotalIndices(childCache);
			for (int i = 0; i < total.length; i++) {
				if(childIndices[i] != -1) {
					total[i] += DataTools.getDoubleOf(childCache.get(childIndices[i]));
				}
			}
		}
		updateTotals(total);
	}

	/**
	 * Selects submodules to use in the totals calculation.
	 * <p>
	 * @return List
	 */
	private List collectSubmodules() {
		List submodules = new ArrayList();
		
		if (submoduleIndices != null) {
			// use certain submodules only
			for (int i = 0; i < submoduleIndices.length; i++) {
				// Indices are passed through unchecked; a missing row becomes null and fails in
				// recalculate.
				submodules.add(submoduleHolder.getSubmoduleAt(submoduleIndices[i]));
			}
			
		}
		else {
			// use all submodules
			Iterator subiter = this.submoduleHolder.iterator();
			while (subiter.hasNext()) {
				submodules.add(subiter.next());
			}
		}
		return submodules;
	}
}
