package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public abstract class TableEntry extends FormModule implements Submodule, ChildListener {
    
    private static final Logger logger = Logger.getLogger(TableEntry.class.getName());
  
	private Counter entryIndex = new Counter("__EntryIndex__");
	
	private ComboValue entryId = new ComboValue("__EntryId__");

	private ComboValue entryTitle = new ComboValue("__EntryTitle__");
	private List<AttachmentRefresher> pendingChanges = new ArrayList<>();
	private boolean searchFlag;
	
	private SubmoduleHolder owner;
	
    public TableEntry(AbstractTaxData dataModel, byte namespaceAware) {
		super(dataModel, namespaceAware);
	}
	
	/**
     *  Index auf die Tabelle (0 basierend)
     *  Wird im Namespace zum ersetzen der Namespace Variable benutzt
     *  
     * @return
     */
	@Override
	public final int getValueCount() {
		// The counter holds a 1-based value; -1 stays -1 to mark an entry with no index, so a
		// stored 3 becomes 2.
		int value = DataTools.getIntegerValue(entryIndex);
		if (value != -1) value--;
		return value;
	}
	
	/**
	 *  Index auf die Tabelle (0 basierend)
	 *  
	 * @param index
	 */
	@Override
	public final void setValueCount(int index) {
		// Stored 1-based, and every evaluator and formula gets the new 0-based index so references
		// follow the row.
		DataTools.setIntegerValue(entryIndex, index + 1);
		updateEvaluators(index);
        updateFormulas(index);
	}
	
	/**
	 *  Liefert den Zähler des Eintragsindex.
	 */
	public final Counter getEntryIndexHolder() {
		return entryIndex;
	}
	
    @Override
    public final ComboValue getSubmoduleCache() {
        return entryTitle;
    }

    /**
     * The id of the entry, kept in its entry id value so that it is stored with the entry.
     */
    @Override
    public String getUniqueId() {
        if (entryId.isEmpty()) {
            regenerateUniqueId();
        }
        return entryId.getText();
    }

    @Override
    public void regenerateUniqueId() {
        entryId.setText(java.util.UUID.randomUUID().toString());
    }

    public String getEntryName() {
        return getUniqueId();
    }
    

    /**
     * Creates the control only if the given index is the index of this entry.
     */
    @Override
    public AbstractValue createControl(String category, String fieldName, int width, FormulaReference cachable) {
        // Only the entry whose index equals the given value creates a control; all others return
        // null.
        if (getValueCount() == width) return super.createControl(category, fieldName, width, cachable);
        return null;
    }

    @Override
    public final String toString() {
		return getClass().getName() + "[valueNamespace=" + getValueNamespace() +
               ", entryIndex=" + getValueCount() + "]";
	}
    
    @Override
    public void addAttachment(String attachmentName) {
    	super.addAttachment(attachmentName);
    	// Refreshers are only kept when attachment refresh is switched on in the configuration.
    	if (AppConfig.getInstance().isAttachmentRefreshEnabled()) {
    		pendingChanges.add(new AttachmentRefresher(this, attachmentName));
    	}
    }
    
    @Override
    public void refreshLayout() {
    	// Disposes all pending refreshers and drops the owner before the base layout refresh.
    	for (AttachmentRefresher refresher : pendingChanges) {
    		refresher.dispose();
		}
    	pendingChanges.clear();
    	owner = null;
    	super.refreshLayout();
    }
 
    
    /**
     * aktualisiert den Index aller Evaluatoren
     * 
     * @param index
     */
    private void updateEvaluators(final int index) {
    	final Iterator refs = iterateBindings();
                while (refs.hasNext()) {
                    ((NamedBinding) refs.next()).getEvaluator().setRowIndex(index);
                }
	}
	
    /**
     * aktualisiert abhängige Formeln
     * 
     * @param index
     */
    private void updateFormulas(final int index) {
    	final Iterator formulas = iterateFormulas();
    	while (formulas.hasNext()) {
    		((FormulaReference) formulas.next()).setIndex(index);
    	}
    }
    
    
    @Override
    public String getNamespaceName() {
        // The index is padded to five digits: index 7 gives "_00007"; -1 gives "000-1".
        return super.getNamespaceName() + "_" + BasicTools.rightSubstring("00000" + String.valueOf(getValueCount()), 5);
    }
    
    @Override
    public int getIndex() {
        return getValueCount();
    }
    
   @Override
   public boolean isValid() { return searchFlag; }
   public void setSearchFlag(boolean flag) { searchFlag = flag; }
	
	public SubmoduleHolder getOwner() {
		return owner;
	}
    public void setOwner(SubmoduleHolder owner) {
		this.owner = owner;
	}

    /**
     * The entry's title: the text the directory shows as the entry's note and that attachments
     * of the entry are named after. The entry's pages fill it, e.g. municipality and street of a
     * property joined by "; ".
     */
    public final ComboValue getTitleValue() {
        return entryTitle;
    }
}
