package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * SubmoduleDirectory provides a "nested" table hierarchy. It is a module
 * that contains a table where all the records are editable submodules
 * themselves. Those submodules are called the entries of the 
 * directory. Calculates and contains the totals columns, and
 * allows adding, deleting and copying entries.
 *
 */
public abstract class SubmoduleDirectory extends AbstractSubmoduleHolder implements Refreshable4, TableSubmoduleHolder, ImportListener, ImportVisitor {
	private static final Logger LOGGER = 
		Logger.getLogger(SubmoduleDirectory.class.getName());
	private Table model;
	private List<AbstractTaxInputRow> entries;
	private ExportedTotalsCalculator binder = null;
	private List<AbstractValue> properties = null;
	private Counter counter = new Counter();
	private DirectoryStatusListener refresher = null;
	private DirectoryStatusListener reloader = null;
	private boolean initialized = false;
	private PropertyChangeSupport changeSupport;
	private boolean loading;
	private int storedCount;
	
	public SubmoduleDirectory(AbstractTaxData submoduleContext, byte submodulePrintType) {
		super(submoduleContext, submodulePrintType);
		entries = new ArrayList<AbstractTaxInputRow>();	
		if (!(getSubmodule() instanceof ToggleableSubmodule)) {
			LOGGER.log(Level.WARNING, 
				"entry does not implement IDirectoryEntry: " + getSubmodule());
		}
	}
	
	protected Table createModel(boolean readOnly) {
		return null;
	}
	
	protected DirectoryTableListener newEntryView(int rowState) {
		return new PropertyEventHandler(this);
	}
	
	protected AbstractDirectoryEditor newModelView() {
		return new SubmoduleRowHandler(this);
	}
	
	protected abstract void attachEntry(FormModule entry, int index, boolean readOnly);
	
	@Override
	public void refreshLayout() {
		super.refreshLayout();
		
		// Drops all directory listeners, finishes the totals and disposes both views before the
		// entries redo their own layout. Later calls to fireDirectoryChanged do nothing until a
		// listener is added again.
		if (changeSupport != null) {
			removeChangeListeners(getChangeListeners());
			changeSupport = null;
		}
		if (binder != null) {
			binder.finalizeTotals();
			binder = null;
		}
		if (reloader != null) {
			reloader.dispose();
			reloader = null;
		}
		if (refresher != null) {
			refresher.dispose();
			refresher = null;
		}
		// layout for all entries 
		for (int i = 0; i < getCount(); i++) {
			getSubmoduleAt(i).refreshLayout();
		}
	}
	
	@Override
	public Table getTable() {
		return model;
	}
	
	/**
	 * Pads the directory with new entries up to getRequiredCount, then renumbers every entry so
	 * that each entry's index equals its list position.
	 */
	private void padAndRenumberEntries() {
		int required = getRequiredCount();
		for (int i = getCount(); i < required; i++) {
			FormModule entry = getEntry();
			addEntry(entry);
			// the set-up's entries (a declaration's, also one read after), whose refresh() ran before
			// they were made, get initializeEntry's sync, so their form list item follows their name
			new SubmoduleSelectionSync(this, ((ToggleableSubmodule)entry).getSubmoduleCache());
		}
		// synchronize all indexes to prevent indexing errors
		for (int i = 0; i < getCount(); i++) {
			setEntryIndex((AbstractTaxInputRow)getSubmoduleAt(i), i);
		}
	}
	
	@Override
	public FormModule getSubmoduleAt(int index) {
		if (index >= 0 && index < entries.size()) {
			return entries.get(index);
		}
		return null;
	}
	
	@Override
	public Iterator iterator() {
		return entries.iterator();
	}
	
	public void commit() {
		model.addRow();
	}
	
	/**
	 * The model row is removed, a row is added back when the count falls below getRequiredCount,
	 * and then the entry at that index is shown.
	 */
	public void removeEntry(int modelRow) {
		model.removeRow(modelRow);
		if (getCount() < getRequiredCount()) {
			commit();
		}
		if (!AppConfig.getInstance().isAk()) {
			getContext2().getNavigator().navigateToEntry(getSubmodule().getTag(), modelRow);
		}
	}
	
	/**
	 * Only AbstractTaxInputRow entries are accepted. The entry is deactivated and appended but not
	 * initialized; initializeEntry does that.
	 */
	protected void addEntry(FormModule entry) {
		if (!(entry instanceof AbstractTaxInputRow)) {
			throw new IllegalArgumentException("" +
				"addEntry may not be called with an object that does not extend " +
				"AbstractDirectoryEntry: check class " + entry.getClass());
		}
		entry.applyActive(false);
		entries.add((AbstractTaxInputRow)entry);
		onEntryAdding();
		fireDirectoryChanged(((AbstractTaxInputRow)entry).getEntryName(), DirectoryEvent.ADDED);
	}
	
	protected void onEntryAdding() {
		
	}
	
	/**
	 * Indexes outside 0..size-1 are ignored without error, so appending goes through addEntry. An
	 * entry already selected at index is deselected before the new one takes its place.
	 */
	protected void insertEntry(int index, FormModule entry) {
		if (!(entry instanceof ToggleableSubmodule)) {
			throw new IllegalArgumentException(
					"insertEntry may not be called with an object that does not extend "
							+ "AbstractDirectoryEntry interface: check class " + entry.getClass());
		}
		
		if (index < 0 || index >= entries.size()) {
			return;
		}
		entry.applyActive(entry.isReadOnly());
		AbstractTaxInputRow entryAt = (AbstractTaxInputRow) getSubmoduleAt(index);
		if (entryAt.isSelected()) {
			entryAt.onStateChanged(false);
		}
		entries.add(index, (AbstractTaxInputRow) entry);
		setEntryIndex((AbstractTaxInputRow)entry, index);
		shiftTableValues(index);
		getForm().getCaseProcessor().refreshAndNotify(true);
		afterInsert(index);
		fireDirectoryChanged(((AbstractTaxInputRow)entry).getEntryName(), DirectoryEvent.INSERTED);
	}
	
	/**
	 * Moves table values one child toward the end, from the last child down to index + 1, so the
	 * child at index can take the inserted entry. With four children and index 1, child 2 goes to
	 * 3, then 1 goes to 2, and child 1 loses its printing marks. It copies from the end backwards
	 * so no value is overwritten before it has been moved.
	 */
	private void shiftTableValues(int index) {
		FormItem table = getFormListItem();
		if (!isValidTable(table, index)) {
			return;
		}
		try {
			if (index < table.getChildCount() - 1) {
				for (int i = table.getChildCount() - 1; i > index; i--) {
					FormItem fl1 = table.getChild(i - 1);
					FormItem fl2 = table.getChild(i);
					for (int j = 0; j < fl1.getItemCount(); j++) {
						fl2.getPageEntry(j).setFlags(fl1.getPageEntry(j).getFlags());
					}
				}
				table.getChild(index).unmarkAllPrinting();
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}
	
	protected void afterInsert(int index) {
		
	}
	
	/**
	 * Disposes data of the entry at index and deletes it.
	 */
	final void deleteEntry(int index) {
		if (index < 0 || index >= entries.size()) {
			return;
		}
		FormModule module = getSubmoduleAt(index);
		String noticeKey = ((AbstractTaxInputRow)module).getEntryName();
		fireDirectoryChanged(noticeKey, DirectoryEvent.BEFORE_DELETE);
			
		((ToggleableSubmodule)module).getSubmoduleCache().clearListeners();
		module.deleteAttachments();
		module.resetPeriod(getForm().getStartDate(), getForm().getEndDate());
		module.refreshLayout();
		// The entry is removed only after its listeners, attachments and period have been reset,
		// and before the table values are shifted and the totals recalculated.
		entries.remove(index);
		module.detach();
		
		shiftColumnsDown(index);
		createColumnLinks();

		getForm().getCaseProcessor().refreshAndNotify(true);
		afterDelete(index);
		fireDirectoryChanged(noticeKey, DirectoryEvent.DELETED);
	}
	
	
	/**
	 * Moves table values one child toward the start, from index up to the last child, to close the
	 * gap left by a deleted entry. With four children and index 1, child 2 goes to 1, then 3 goes
	 * to 2. The last child keeps its old values.
	 */
	private void shiftColumnsDown(int index) {
		FormItem table = getFormListItem();
		if (!isValidTable(table, index)) {
			return;
		}
		try {
			if (index < table.getChildCount() - 1) {
				for (int i = index; i < table.getChildCount() - 1; i++) {
					FormItem fl1 = table.getChild(i);
					FormItem fl2 = table.getChild(i + 1);

					for (int j = 0; j < fl1.getItemCount(); j++) {
						fl1.getPageEntry(j).setFlags(
								fl2.getPageEntry(j).getFlags());
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}
	}
	
	protected void afterDelete(int index) {
		
	}
	
	@Override
	public int getCount() {
		return entries.size();
	}
	
	@Override
	public void applyActive(boolean readOnly) {
		super.applyActive(readOnly);
		padAndRenumberEntries();
	}
	
	/**
	 * loading stays true while the model is built, so isLoading can tell callers that model
	 * changes are coming from setup. The model is sized to exactly getRequiredCount rows and then
	 * made read-only.
	 */
	private void initialize(boolean readOnly) {
		loading = true;
		model = canActivate();
		if(model == null) {
			model = createModel(readOnly);
		}
		model.setFlagZ(true);
		model.setRowCountOverride(getRequiredCount());
		model.ensureRowCount(getRequiredCount());
		model.trimRows(getRequiredCount());
		model.setReadOnly(true);
		newEntryView(getDefaultIndex());
		newModelView();
		loading = false;
	}
	
	protected Table canActivate() {
		return null;
	}
	
	@Override
	public final void onReadOnlyChanged(boolean readOnly) {
	}

	final void initializeEntries(boolean readOnly) {
		// activate all existing entries
		Iterator it = iterator();
		while (it.hasNext()) {
			FormModule entry = (FormModule) it.next();
			initializeEntry(entry, ((Submodule)entry).getValueCount(), readOnly);
		}
	}
	
	/**
	 * Order matters: the owner, properties and index are set before the table row is updated, the
	 * entry is registered with the main module only after onPrepare has run, and INITIALIZED is
	 * fired last.
	 */
	final void initializeEntry(FormModule entry, int index, boolean readOnly) {
		((TableEntry)entry).setOwner(this);
		applyProperties(entry);
		setEntryIndex((AbstractTaxInputRow)entry, index);
		// the tables of its layout, as a declaration's forms are set up (AbstractTaxData.setUpForms)
		entry.getTaxData().makeTables(entry);
		entry.clearCache();
		entry.onReadOnlyChanged(readOnly);
		((TableEntry)entry).setSearchFlag(isValid());
		entry.setProcessed(needsProcessing());
		updateTable(index);
		
		new SubmoduleSelectionSync(this, ((ToggleableSubmodule)entry).getSubmoduleCache());

		// Set by onPrepare, copyFrom and onImport. Before that, entries are not registered with
		// the main module.
		if (isInitialized()) {
			attachToModule((AbstractTaxInputRow)entry);
		}
		
		// An entry is shown only in the form view: not while a declaration is read, copied or imported.
		if (!AppConfig.getInstance().isAk() && shouldNavigate() && getContext2().getMainModule().isFormMode()) {
			getContext2().getNavigator().showEntry((AbstractTaxInputRow)entry);
		}
		attachEntry(entry, index, readOnly);
		bindEntry(entry);
		fireDirectoryChanged(((AbstractTaxInputRow) entry).getEntryName(), DirectoryEvent.INITIALIZED);
	}
	
	/** Returns true if the GUI should navigate to a newly initialized entry. */
	protected boolean shouldNavigate() {
		return false;
	}
	
	private void attachToModule(AbstractTaxInputRow entry) {
		entry.setActive(containsSubmodule((Submodule)entry));
		entry.initialize();
		entry.onPrepare();
		entry.applyPeriod(getForm().getStartDate(), 
				getForm().getEndDate());
		entry.onFinish();
		// as a declaration's forms are set up (AbstractTaxData.setUpForms), then their pages loaded
		entry.getTaxData().makeValues(entry);
		getContext2().getMainModule().registerEntry(entry, 
				entry.getTag(), 
				entry.getEntryIndex());
		entry.onValidate();
	}
	
	/** Creates a new entry, appends it and initializes it. */
	public final void addNewEntry() {
		// Row listeners other than TableEventBridge are taken off while the model row is added and
		// then put back, so only the bridge hears of the new row. The entry itself is added and
		// initialized afterwards.
		FormModule entry = getEntry();
		PropertyChangeListener[] propertyChangeListeners = model.getRowListeners();
		for (PropertyChangeListener l : propertyChangeListeners){
			if (!(l instanceof TableEventBridge)){
				model.removeRowListener(l);
			}
		}
		commit();
		for (PropertyChangeListener l : propertyChangeListeners){
			if (!(l instanceof TableEventBridge)){
				model.addRowListener(l);
			}
		}
		addEntry(entry);
		initializeEntry(entry, getCount() - 1, true);	
		fireDirectoryChanged(((AbstractTaxInputRow) entry).getEntryName(), DirectoryEvent.ADDED_AND_INITIALIZED);
	}
	
	public final void insertNewEntry(int atIndex) {
		// An index at or past the end appends instead of inserting, because insertEntry ignores
		// indexes outside the current entries.
		if (atIndex >= entries.size()) {
			addNewEntry();
		} else {
			FormModule entry = getEntry();
			// Same listener handling as in addNewEntry, around the row insert.
			PropertyChangeListener[] propertyChangeListeners = model.getRowListeners();
			for (PropertyChangeListener l : propertyChangeListeners){
				if (!(l instanceof TableEventBridge)){
					model.removeRowListener(l);
				}
			}
			model.insertRow(atIndex);
			for (PropertyChangeListener l : propertyChangeListeners){
				if (!(l instanceof TableEventBridge)){
					model.addRowListener(l);
				}
			}
			insertEntry(atIndex, entry);
            initializeEntry(entry, atIndex, true);
            fireDirectoryChanged(((AbstractTaxInputRow) entry).getEntryName(), DirectoryEvent.ADDED_AND_INITIALIZED);
		}
	}
	
	final void setEntryIndex(AbstractTaxInputRow entry, int intentIndex) {
		entry.setValueCount(intentIndex);
		onEntrySet(entry);
	}
	
	protected void onEntrySet(AbstractTaxInputRow entry) {
	}
	
	private void flushPending() {
		if (entries == null) {
			entries = new ArrayList<AbstractTaxInputRow>();
		}
		onEntriesLoaded();
	}
	
	protected void onEntriesLoaded() {
	}
	
	@Override
	public void updateTable() {
		updateTable(-1);
	}
	
	/**
	 * An index of -1 skips the bounds check and means the whole table. Any other index only fails
	 * when it is greater than the child count.
	 */
	boolean isValidTable(FormItem table, int index) {
		if (table == null || table.getChildCount() == 0) {
			return false;
		}
		if (index != -1) {
			if (table.getChildCount() < index) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Synchronizes the rows of the form list table with the entries.
	 *
	 * @param index entry index, or a negative value to update the entire table
	 */
	private void updateTable(int index) {
		FormItem table = getFormListItem();
		if (!isValidTable(table, index)) {
			return;
		}

		int childCount = table.getChildCount();
		FormItem firstLine = table.getChild(0);
		
		/**
		 * format of table is adjusting when a number of columns
		 * is changed
		 */
		if (childCount < getCount()) {
			for (int i = childCount; i < getCount(); i++) {
				FormItem bl = new FormItem(table, firstLine, i);
				bl.registerWithBus(getContext2().getApplicationEventBus());
				table.addChild(bl);
			}
		} else if (childCount > getCount()) {
			int firstColumn = getCount();
			if (firstColumn == 0) {
				firstColumn = 1;
			}
			for (int i = childCount - 1; i >= firstColumn; i--) {
				getContext2().getNavigator().removeFromHistory(table.getChild(i));
				table.removeChild(i);
			}
		}

		if (index < 0) {
			for (int i = 0; i < table.getChildCount(); i++) {
				updateRow(i);
			}
		} else {
			updateRow(index);
		}
		if (!getForm().isDeserializing()) {
			getFormList().forceRefresh();
		}
	}
	
	/**
	 * A missing entry skips the row update, but the form list is still refreshed unless the form
	 * is flagged.
	 */
	private void updateRow(int index) {
		FormModule entry = getSubmoduleAt(index);
		if (entry != null) {
			FormItem table = getFormListItem();
			if (!isValidTable(table, index)) {
				return;
			}

			FormItem block = table.getChild(index);
			if (block == null) {
				return;
			}
			block.setNote(DataTools.getAsString(((ToggleableSubmodule)entry).getSubmoduleCache()));
			block.notifyChanged();
			bindRow(block, index);
			
			if (entry.canSave() && block.hasItemsFlag1()) {
				block.setItemValueNotify(0, block.getItemValue(0), true);
			}
		}
		
		if (!getForm().isDeserializing()) {
			getFormList().forceRefresh();
		}
	}
	
	protected void bindRow(final FormItem block, final int columnIndex) {
		block.setPageIndex(columnIndex);
		block.registerWithBus(getContext2().getApplicationEventBus());
	}
	
	public FormList getFormList() {
		return getContext2().getFormListHolder().getFormList();
	}
	
	public FormItem getFormListItem() {
		if (getFormList() != null) {
			String tableName = getSubmodule().getTag();
			return getFormList().findVisibleFormByCode(tableName, -1, true);
		}
		return null;
	}
	
	@Override
	public void writeTo(DataOutputStream out) throws IOException {
		super.writeTo(out);
		int numModules = getCount();
		out.writeInt(numModules);
		for (int i = 0; i < numModules; ++i) {
			getSubmoduleAt(i).writeTo(out);
		}
		out.flush();
	}
	
	@Override
	public void readFrom(DataInputStream in) throws IOException {
		super.readFrom(in);
		// prepare entries
		flushPending();
		int numModules = in.readInt();
		storedCount = numModules;
		for (int i = 0; i < numModules; ++i) {
			// The entries the directory has (a declaration's forms are set up before it is read)
			// take the stored values; the others are added and set up as those were, then take them.
			FormModule entry = i < getCount() ? getSubmoduleAt(i) : getEntry();
			if (i >= entries.size()) {
				entries.add((AbstractTaxInputRow)entry);
				initializeEntry(entry, i, isEditable());
			}
			entry.readFrom(in);
		}
		// each entry has its row, as the rows read are (a directory stored with no entry kept the set-up's)
		for (int i = model.getMaxLength(); i < getCount(); i++) {
			model.addRowInternal(true);
		}
	}
	
	@Override
	public void writeState(DataOutputStream out) throws IOException {
		super.writeState(out);
		for (int i = 0; i < getCount(); ++i) {
			getSubmoduleAt(i).writeState(out);
		}
	}
	
	@Override
	public void readState(DataInputStream in, boolean viewOnly) throws IOException {
		super.readState(in, viewOnly);
		// only the entries readFrom read have a stored state (the set-up's entries may be more)
		for (int i = 0; i < storedCount; ++i) {
			getSubmoduleAt(i).readState(in, viewOnly);
		}
	}
	
	/**
	 * Imports the entries of the given source.
	 */
	@Override
	public void handleImport(TypeEntry entry, ImportOptions options){
		// Source entries are looked up by getColumnKey(i). A model row is added for each index
		// past the current entry count, and a missing source entry leaves its row untouched.
		int validCount = 0;
		int numDaos = disposeDaos();
		for (int i = 0; i < numDaos; ++i){
			int uiIndex = i;
			ImportForm dao = entry.getEntry(getColumnKey(i));
			if (uiIndex > getCount() -1 ){
				// model may have less entries so we must add additional rows
				model.addRow();
			}
			if (dao != null){
				FormModule uiEntry = getSubmoduleAt(uiIndex);
				if (uiEntry instanceof ImportObserver){
					((ImportObserver)uiEntry).observeImport(dao, options);
				}
				else{
					LOGGER.warning("importLastYearFromVB() can not " +
							"import entry for index " + uiIndex + 
							", does not implement appropriate interface");
				}
			}
		}
	}
	
	public String getColumnKey(int index) {
		return getFormKey(index);	
	}
	
	public int disposeDaos() {
		return getMaxEntries();
	}

	/**
	 * The key of last year's form of the entry at the index; none by default.
	 */
	public String getFormKey(int index) {
		return null;
	}

	/**
	 * How many entries last year's data can hold; none by default.
	 */
	public int getMaxEntries() {
		return 0;
	}
	
	@Override
	public void onSave() {
		Table model = getTable();
		model.removeEmptyRows();
		model.fillRows();
	}
	
	@Override
	public void onImport(final FormModule origin, ImportOptions importOptions) {
		this.initialized = true;
		if (!(origin instanceof TableSubmoduleHolder)) {
			LOGGER.log(Level.WARNING, "module is not an instance of ISubmoduleDirectory: " + origin);
			return;
		}
		TableSubmoduleHolder source = (TableSubmoduleHolder) origin;
		if (!(getSubmodule() instanceof ImportListener)) {
			return;
		}
		// m counts only the user-filled source entries, so they land in consecutive target rows. If
		// source entries 0 and 2 are user-filled, they fill target rows 0 and 1. ensureRowCount makes
		// sure row m exists before the import. A failing entry is logged and skipped, and the loop
		// goes on with the rest.
		int m = -1;
		for (int i = 0; i < source.getCount(); i++) {
			try {
				FormModule horizontalModule = source.getSubmoduleAt(i);
				if (!((ToggleableSubmodule)horizontalModule).holdsUserValues()){
					continue;
				}
				m++;
				model.ensureRowCount(m + 1);
				
				AbstractTaxData.importLastYearModuleFromDC((ImportListener) (getSubmoduleAt(m)), horizontalModule, importOptions);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "failed to import entry " + i + " of directory " + source, e);
			}
		}
	}
	
	/**
	 * Applies the entry state of all unselected entries and shows the
	 * directory if any entry was changed and the main module contains it.
	 */
	@Override
	public void onSelect() {
		boolean explicitCheck = false;
		Iterator i = iterator();
		while (i.hasNext()){
			AbstractTaxInputRow entry = (AbstractTaxInputRow)i.next();
			if (!entry.isSelected()){
				entry.refreshModuleAt(entry.getTag(), entry.getEntryIndex());
				explicitCheck = true;
			}
		}
		if (explicitCheck){
			if (getContext2().getMainModule().findModuleByTag(getTag(), -1) != null) {
				showModule(getTag(), -1);
			}
		}
	}
	
	@Override
	public void refreshNamespace() {
		boolean activate = false;
		Iterator i = iterator();
		while (i.hasNext()) {
			AbstractTaxInputRow entry = (AbstractTaxInputRow)i.next();
			if (!entry.isSelected()) {
				entry.refreshModule(
						entry.getTag(),
						entry.getEntryIndex());
				activate = true;
			}
		}
		if (activate) {
			refreshModule(getTag(), -1);
		}
	}
	
	@Override
	public void refreshMainForm() {
		activateModule(getTag(), -1);
		Iterator i = iterator();
		while (i.hasNext()) {
			AbstractTaxInputRow entry = (AbstractTaxInputRow)i.next();
			entry.activateModule(entry.getTag(), entry.getEntryIndex());
		}
	}
	
	@Override
	public void refreshCurrent() {
		refreshModuleAt(getTag(), -1);
		Iterator i = iterator();
		while (i.hasNext()) {
			AbstractTaxInputRow entry = (AbstractTaxInputRow)i.next();
			entry.refreshModuleAt(entry.getTag(), entry.getEntryIndex());
		}
	}
	
	/**
	 * Adds the given module as source. If it is a directory, each of its
	 * entries is added as source to the entry of the same index.
	 */
	@Override
	public void addSource(FormModule origin) {
		super.addSource(origin);
		if (origin instanceof TableSubmoduleHolder) {
			TableSubmoduleHolder source = (TableSubmoduleHolder) origin;
			// Pairs source and target entries by index. Failures, including a target with fewer
			// entries, are silently ignored.
			for (int i = 0; i < source.getCount(); ++i) {
				try {
					getSubmoduleAt(i).addSource(source.getSubmoduleAt(i));
				} catch (Throwable t) {
				}
			}
		}
	}
	
	/** 
	 * Import existing entries, each existing entry is imported to an entry 
	 * of the same index from the source directory, preserving the index.
	 */
	@Override
	public void copyFrom(FormModule origin) {
		// Entries are paired by index. Each entry that fails to copy or initialize is logged and
		// skipped.
		this.initialized = true;
		super.copyFrom(origin);
		if (!(origin instanceof TableSubmoduleHolder)) {
			LOGGER.log(Level.WARNING, "external module is not a directory: "
					+ origin + ", cannot import any entries");
			return;
		}
		TableSubmoduleHolder directory = (TableSubmoduleHolder) origin;
		for (int i = 0; i < directory.getCount(); ++i) {
			try {
				FormModule entry = getSubmoduleAt(i);
				entry.copyFrom(directory.getSubmoduleAt(i));
				initializeEntry(entry, i, false);
			} catch (Throwable e) {
				LOGGER.log(Level.WARNING, 
					"failed to import external entry. module: " + this + ", entry index: " + i, e);
			}
		}
	}
	
	@Override
	public boolean containsSubmodule(Submodule columnEntry) {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public void initTotalsCalculators() {
		/**
		 * Reset column property add column calculators.
		 */
		if (isEmpty()) {
			// Properties are taken once, from the first entry, and only when its child list is
			// non-empty. The totals calculator is also created once, and all existing entries are
			// bound to it.
			if (properties == null) {
				List propertyList = getSubmoduleAt(0).getChildren();
				if ((propertyList != null) && (propertyList.size() > 0)) {
					properties = propertyList;
				}
			}
			if (binder == null) {
				binder = new ExportedTotalsCalculator(this);
				// attach column sum monitors to all existing entries
				Iterator it = iterator();
				while (it.hasNext()) {
					bindEntry((FormModule) it.next());
				}
			}
		}
	}
	
	/**
	 * Every total name must resolve to a value on the entry, because the value is used without a
	 * null check. The totals are recalculated after each bind.
	 */
	private void bindEntry(FormModule entry) {
		if (binder != null) {
			String[] groups = binder.getTotalNames();
			AbstractValue value = null;
			for (int i = 0; i < groups.length; i++) {
				value = entry.findNamedValue(groups[i], -1);
				value.assignValue(binder);
				value.addListener(binder);
			}
			value = null;
			createColumnLinks();
		}
	}

	private void createColumnLinks() {
		if (binder != null) {
			binder.recalculate();
		}
	}
	
	@Override
	public AbstractValue getTotal(String name, int units) {
		if (binder != null) {
			return binder.findTotal(name);
		}
		return null;
	}

	private void applyProperties(FormModule entry) {
		if ((entry != null) && (properties != null)) {
			// propagate properties to existing entry
			entry.addUnsetValues(properties);
		}
	}

	public void writeChanges() {
		try{
			if (model != null){
				// A disabled table shows the module. Otherwise the module is hidden when its
				// status is not relevant. Any failure is only logged.
				int actionRequired = getSaveFlags();
				if (!getTable().isEnabled()){
					showModuleAt(getTag(), -1, actionRequired);
				}
				else if(!isStatusRelevant()){
					hideModuleAt(getTag(), -1, actionRequired);
				}
			}
		}catch (Exception e){
			LOGGER.log(Level.WARNING, "unexpected, module: " + this + ", exception: " + e);
		}
	}
	
	@Override
	public void applyLifecycle(ValidationChecks status) {
		status.addValueCheck(getTable());
	}
	
	protected int getSaveFlags() {
		return 1;
	}
	
	/**
	 * Gets the counter for this directory.
	 * 
	 * @return counter
	 */
	public Counter getCounter() {
		return counter;
	}
	
	/**
	 * Counts the entries that are not selected.
	 */
	public final void updateCounter(){
		// store the number of unselected entries in the counter
		int invisibleCount = 0;
		Iterator i = iterator();
		while (i.hasNext()) {
			ToggleableSubmodule entry = (ToggleableSubmodule) i.next();
			if (!entry.isSelected()){
				invisibleCount++;
			}
		}
		getCounter().setInt(invisibleCount);
	}
	
	@Override
	public boolean canShow() {
		updateCounter();
		return super.canShow();
	}
	
	protected DirectoryStatusListener createRefresher() {
		return null;
	}
	
	@Override
	public final void refresh(){
		if (getCount() <= 0) {
			LOGGER.log(Level.WARNING, 
				"Holder is not properly initialized. Did you override any methods and forgot to call super, especially check method prepareValues when you create SubmoduleDirectory  ?", 
				new Exception("Holder: " + this.toString()));
		}
		initialize(isReadOnly());
		initializeEntries(isEditable());
	}
	
	@Override
	public void onPrepare() {
		super.onPrepare();
		reloader = new DefaultStatusView(this);
		refresher = createRefresher();
		initialized = true;
		// the entries' column totals, which the list's own fields connect to after this; the first
		// entry's status checks (applyLifecycle) make the amounts that feed them
		getSubmoduleAt(0).isStatusRelevant();
		initTotalsCalculators();
	}
	
	public void refreshValues() {
		if (refresher != null) {
			refresher.onDirectoryChanged();
		}
	}
	
	public final boolean isInitialized() {
		return initialized;
	}
	
	@Override
	public boolean isTableLoaded() {
		return getRequiredCount() <= 1;
	}
	
	public boolean hasMultipleEntries() {
		return !isTableLoaded();
	}
	
	@Override
	public void exportValues(TestDataGenerator generator) {
		super.exportValues(generator);
		Iterator it = iterator();
		while (it.hasNext()) {
			FormModule entry = (FormModule) it.next();
			entry.exportValues(generator);
		}
	}
	
	public final int getDefaultIndex() {
		return -1;
	}
	
	/**
	 * Attaches the given listener to directory notifications. This will alert client code 
	 *  when directory entries are added, inserted, initialized or deleted.
	 */
	public final synchronized void addChangeListener(PropertyChangeListener l) {
		if (l == null)
			return;
		if (changeSupport == null) {
			changeSupport = new PropertyChangeSupport(this);
		}
		changeSupport.addPropertyChangeListener(
			"directory_changed", l);
	}
	/**
	 * Removes the listener from directory notifications.
	 */
	public final synchronized void removeChangeListener(PropertyChangeListener l) {
		if (l == null || changeSupport == null){
			return;
		}
		changeSupport.removePropertyChangeListener(
			"directory_changed", l);
	}
	
	/**
	 * Nothing is sent until a listener has been added. The entry name goes in as the old value and
	 * the event as the new value.
	 */
	protected final void fireDirectoryChanged(String entryName, DirectoryEvent event){
		if (changeSupport != null){
			changeSupport.firePropertyChange("directory_changed", entryName, event);
		}
	}
	
	/**
	 * Creates the support object if it is missing, so this never returns null.
	 */
	public final synchronized PropertyChangeListener[] getChangeListeners(){
		if (changeSupport == null){
			changeSupport = new PropertyChangeSupport(this);
		}
		return changeSupport.getPropertyChangeListeners("directory_changed");
	}
	
	public final synchronized void removeChangeListeners(PropertyChangeListener[] listeners){
		if (listeners == null || changeSupport == null){
			return;
		}
		for (PropertyChangeListener l : listeners){
			if (l != null){
				removeChangeListener(l);
			}
		}
	}
	
	/**
	 * Verifies if the given entry name is a unique entry name in this directory
	 * (ignoring case).
	 * 
	 * @param name
	 * @return null if entry name unique else the first entry matching the given name
	 */
	public final FormModule checkNamespace(String name){
		for (AbstractTaxInputRow entry : entries){
			if (entry != null && entry.getEntryName().equalsIgnoreCase(name)){
				return entry;
			}
		}
		return null;
	}
	
	// ###########################################
	// abstraction hierarchy helpers
	// ###########################################
	/** Get the required nr of entries for this directory. To be overridden. */
	public int getRequiredCount() {
		return 1;
	}
	
	public boolean isLoading(){
		return loading;
	}
}
