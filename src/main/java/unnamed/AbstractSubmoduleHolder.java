package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for form modules holding submodules.
 * Most operations are forwarded to every submodule.
 */
public abstract class AbstractSubmoduleHolder extends FormModule implements SubmoduleHolder {

	/**
	 * Shared by every holder instance of this class and its subclasses.
	 */
	private static final Logger logger = Logger.getLogger(AbstractSubmoduleHolder.class.getName());

	private Submodule submodule;

	private Counter exportedValues = new Counter();

	/**
	 * Creates a new submodule holder.
	 * 
	 * @param taxData
	 *            AbstractTaxData
	 * @param moduleType
	 *            byte
	 */
	protected AbstractSubmoduleHolder(AbstractTaxData taxData, byte moduleType) {
		super(taxData, moduleType);
		// The entry module is expected to implement Submodule; otherwise only a warning is logged
		// and the cast on the next step throws ClassCastException.
		FormModule backingModule = getEntry();
		if (!(backingModule instanceof Submodule)) {
			logger.log(Level.WARNING, "entry does not implement ISubmodule: " + getSubmodule());
		}
		this.submodule = (Submodule) backingModule;
	}

	public void refreshLayout() {
		super.refreshLayout();
		// Runs after the holder's own layout refresh; the reference is kept for getSubmodule.
		submodule.refreshLayout();
	}

	/**
	 * Gets the submodule and registers this holder as its owner.
	 * <p>
	 * @return Submodule
	 */
	public Submodule getSubmodule() {
		// Every call re-registers this holder as owner, so the returned submodule always reports
		// to the latest caller.
		if(submodule != null) {
			((ChildListener)submodule).setOwner(this);
		}
		return submodule;
	}

	/**
	 * Gets the exported values counter of this submodule holder.
	 * <p>
	 * @return Counter
	 */
	public Counter getExportedValues() {
		return exportedValues;
	}

	/**
	 * Only the submodules are switched; the holder's own state is not passed to super.
	 */
	public void applyActive(boolean active) {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.applyActive(active);
		}
	}

	/**
	 * Clears the caches of all submodules.
	 */
	public void clearCache() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.clearCache();
		}
	}

	/**
	 * Forwards the read-only change to all submodules.
	 * 
	 * @param isActive
	 *            boolean
	 */
	public void onReadOnlyChanged(boolean isActive) {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.onReadOnlyChanged(isActive);
		}
	}

	/**
	 * Updates the module and all submodules based on the supplied map.
	 * <p>
	 * 
	 * @param data
	 *            Map
	 */
	public void applyStringMap(Map data) {
		super.applyStringMap(data);
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.applyStringMap(data);
		}
	}

	/**
	 * Returns barcode data representing values in this module, followed by
	 * the barcode data of the status relevant submodules.
	 * <p>
	 * 
	 * @return String
	 */
	public String getBarcodeData() {
		StringBuffer buf = new StringBuffer();
		AbstractBarcodeDataWriter writer = createBarcodeWriter();
		if (writer != null) {
			buf.append(writer.renderDocument());
		}
		// Submodules that are not status relevant add nothing, so an empty holder yields only its
		// own writer output, or an empty string when there is no writer.
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule module = (FormModule) iter.next();
			if (module.isStatusRelevant()) {
				buf.append(module.getBarcodeData());
			}
		}
		return buf.toString();
	}

	/**
	 * Refreshes every table submodule holder among the submodules.
	 */
	public void refresh() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule item = (FormModule) iter.next();

			if (item instanceof TableSubmoduleHolder) {
				((TableSubmoduleHolder) item).refresh();
			}
		}
	}

	/**
	 * Final so that subclasses cannot skip initializing the submodules after the holder.
	 */
	public final void initialize() {
		super.initialize();
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.initialize();
			ChildListener searchable = (ChildListener) element;
			// Every submodule gets the same search flag, taken from this holder's validity after
			// the submodule was initialized.
			boolean allowInputSearch = isValid();
			searchable.setSearchFlag(allowInputSearch);
		}
	}

	public void onPrepare() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.onPrepare();
		}
	}

	public void onFinish() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.onFinish();
		}
	}

	public void onValidate() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.onValidate();
		}
	}

	/**
	 * False as soon as one submodule cannot be shown; an empty holder returns true.
	 */
	public boolean canShow() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			if (!element.canShow()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks the submodule at the given row; false if there is none.
	 * <p>
	 * 
	 * @param row
	 *            int
	 * @param col
	 *            int
	 * @return boolean
	 */
	public boolean isAllowed(int row, int col) {
		// Only the row picks the submodule; the column is passed on unchanged.
		FormModule result = getSubmoduleAt(row);
		if (result != null) {
			return result.isAllowed(row, col);
		}
		return false;
	}

	public void onSelect() {
		super.onSelect();
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.onSelect();
		}
	}

	/**
	 * Refreshes the namespace of submodules.
	 */
	public void refreshNamespace() {
		// Calls the parent's onSelect, not refreshNamespace, before refreshing the submodules.
		super.onSelect();

		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			// Nested holders recurse on their own; plain submodules are refreshed with their
			// namespace and value count, and a plain element that is not a Submodule throws
			// ClassCastException.
			if (element instanceof SubmoduleHolder) {
				element.refreshNamespace();
				continue;
			}

			element.refreshModule(element.getValueNamespace(), ((Submodule)element).getValueCount());
		}

	}

	public void refreshMainForm() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			if (element instanceof SubmoduleHolder) {
				element.refreshMainForm();
				continue;
			}

			// Same dispatch as refreshNamespace, but activates plain submodules instead of
			// refreshing them.
			element.activateModule(element.getValueNamespace(), ((Submodule)element).getValueCount());
		}

	}

	/**
	 * Applies the supplied mask to this module and all submodules.
	 */
	public void applyMask(int mask) {
		super.applyMask(mask);
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.applyMask(mask);
		}
	}

	public void refreshCurrent() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			if (element instanceof SubmoduleHolder) {
				element.refreshCurrent();
				continue;
			}

			// Same dispatch again, refreshing plain submodules at their namespace and value count.
			element.refreshModuleAt(element.getValueNamespace(), ((Submodule)element).getValueCount());
		}
	}

	public void clearAll() {
		super.clearAll();
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.clearAll();
		}
	}

	/**
	 * Enables or disables this form module; each submodule is enabled
	 * depending on whether it is contained in this holder.
	 * <p>
	 * 
	 * @param flag
	 *            boolean
	 */
	public void setEnabled(boolean flag) {
		super.setEnabled(flag);
		for (Iterator iter = iterator(); iter.hasNext();) {
			// Each element is cast to Submodule, and its enabled state comes from
			// containsSubmodule, not from the flag.
			Submodule element = (Submodule) iter.next();
			element.setEnabled(this.containsSubmodule(element));
		}
	}

	public String getStringEntry(String name, int index) {
		// An index of -1 skips the row lookup; a row that has no submodule or no entry falls back
		// to the holder's own entry.
		if (index != (-1)) {
			FormModule owner = getSubmoduleAt(index);
			if (owner != null) {
				String value = owner.getStringEntry(name, -1);
				if (value != null) {
					return value;
				}
			}
		}
		return super.getStringEntry(name, -1);
	}

	/**
	 * Gets AbstractValue instance referenced by name from the specific row.
	 * <p>
	 * 
	 * @param valueName
	 *            String
	 * @param rowIndex
	 *            int
	 */
	public AbstractValue findValueAt(String valueName, int rowIndex) {
		return findValueWith(valueName, rowIndex, false);
	}

	/**
	 * The row's submodule is searched with index -1 so it does not look up rows again; the holder
	 * itself is the fallback.
	 */
	public AbstractValue findValueWith(String valueName, int rowIndex, boolean deep) {
		if (rowIndex != (-1)) {
			FormModule owner = getSubmoduleAt(rowIndex);
			if (owner != null) {
				AbstractValue existing = owner.findValueWith(valueName, -1, deep);
				if (existing != null) {
					return existing;
				}
			}
		}

		return super.findValueWith(valueName, (-1), deep);
	}

	/**
	 * Creates the control from this module, the holder's totals or the submodules.
	 * <p>
	 * 
	 * @param target
	 *            String
	 * @param name
	 *            String
	 * @param index
	 *            int
	 * @param formulaRef
	 *            FormulaReference
	 * @return AbstractValue, null if none was found
	 */
	public AbstractValue createControl(String target, String name, int index, FormulaReference formulaRef) {
		AbstractValue result = super.createControl(target, name, index, formulaRef);
		if (result != null) {
			return result;
		}
		try {
			// An empty holder answers from its totals instead of its submodules.
			if (isEmpty()) {
				return getTotal(target, index);
			}

			for (Iterator iter = iterator(); iter.hasNext();) {
				FormModule element = (FormModule) iter.next();
				result = element.createControl(target, name, index, formulaRef);
				if (result != null) {
					return result;
				}
			}

		}
		catch (Throwable t) {
			logger.log(Level.SEVERE, "Failed to get exported value.", t);
		}
		return null;
	}

	public final String toString() {
		// Calls getSubmodule, so it also sets the owner.
		return this.getClass().getName() + "[valueNamespace=" + getValueNamespace() + ", entryCount=" + getCount() + ", submodule type="
				+ getSubmodule().getClass().getName() + "]";
	}

	/**
	 * Removes the attachment with the given name from all submodules.
	 * <p>
	 * 
	 * @param attachName
	 *            String
	 */
	public void removeAttachment(String attachName) {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.removeAttachment(attachName);
		}
	}

	public void pauseTasks() {
		for (Iterator iter = iterator(); iter.hasNext();) {
			FormModule element = (FormModule) iter.next();
			element.pauseTasks();
		}
		// Submodules are paused before the holder itself.
		super.pauseTasks();
	}

	/**
	 * Finds a named value, first in the submodule at the given row.
	 * 
	 * @param name
	 *            String
	 * @param rowIndex
	 *            int
	 * @return AbstractValue
	 */
	public AbstractValue findNamedValue(String name, int rowIndex) {
		if (rowIndex != -1) {
			FormModule module = getSubmoduleAt(rowIndex);
			if (module != null) {
				AbstractValue existing = module.findNamedValue(name, -1);
				if (existing != null) {
					return existing;
				}
			}
		}
		return super.findNamedValue(name, -1);
	}

	/**
	 * Finds an existing value, first in the submodule at the given row.
	 * 
	 * @param columnName
	 *            String
	 * @param rowIndex
	 *            int
	 * @return AbstractValue
	 */
	public AbstractValue findExistingValue(String columnName, int rowIndex) {
		if (rowIndex != -1) {
			FormModule owner = getSubmoduleAt(rowIndex);
			if (owner != null) {
				AbstractValue existing = owner.findExistingValue(columnName, (-1));
				if (existing != null) {
					return existing;
				}
			}
		}
		return super.findExistingValue(columnName, (-1));
	}

	public final void addChangeListeners(PropertyChangeListener canItModuleListener, PropertyChangeListener modelChangeListener) {
		super.addChangeListeners(canItModuleListener, modelChangeListener);
		// Goes by index and skips null rows, unlike the iterator() loops.
		for (int i = 0; i < getCount(); i++) {
			FormModule owner = getSubmoduleAt(i);
			if (owner != null) {
				owner.addChangeListeners(canItModuleListener, modelChangeListener);
			}
		}
	}

	public final void removeChangeListeners(PropertyChangeListener canItModuleListener, PropertyChangeListener modelChangeListener) {
		super.removeChangeListeners(canItModuleListener, modelChangeListener);
		for (int i = 0; i < getCount(); i++) {
			FormModule owner = getSubmoduleAt(i);
			if (owner != null) {
				owner.removeChangeListeners(canItModuleListener, modelChangeListener);
			}
		}
	}

	public void updateProcessedState() {
		boolean needProcessing = false;
		for (int i = 0; i < getCount(); i++) {
			// Unlike the listener loops, there is no null check here; a null row throws.
			FormModule owner = getSubmoduleAt(i);
			owner.updateProcessedState();
			if (owner.needsProcessing()) {
				needProcessing = true;
			}
		}
		// Any submodule that needs processing marks this holder processed before the parent's own
		// update.
		if (needProcessing) {
			setProcessed(true);
		}
		super.updateProcessedState();
	}

	public final void resetCacValues() {
		super.resetCacValues();
		for (int i = 0; i < getCount(); i++) {
			FormModule owner = getSubmoduleAt(i);
			if (owner != null) {
				owner.resetCacValues();
			}
		}
	}

	// The names the forms use for the holder's entries.

	public int getEntryCount() {
		return getCount();
	}

	public int getSubmoduleCount() {
		return getCount();
	}

	public FormModule getEntryAt(int index) {
		return getSubmoduleAt(index);
	}

	public Iterator entryIterator() {
		return iterator();
	}
}
