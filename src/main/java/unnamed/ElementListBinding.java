/*
 * Keeps a directory of rows and the element scopes of an array entity in step, and holds the
 * bindings made for each element scope. When the mode sends data toward the target, a directory
 * listener turns added, inserted and about-to-be-deleted entries into matching scope inserts or
 * removals through onCollectionChange. The manager context gates that work with registerPending
 * and flushPendingUpdates. prepareElements first sizes the scopes and directory against each
 * other, then asks the element factory for each scope's bindings, which are stored by scope id in
 * bindingsByKey.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.Flags;

/**
 * Simple binding between a directory and a list/table like UI.
 *
 */
class ElementListBinding extends AbstractBinding implements CollectionBinding {
    /** The default logger instance. */
    private static final Logger log = Logger.getLogger(ElementListBinding.class.getName());
    
    /**
     * Bindings prepared for each element scope, keyed by scope id; prepareElements expects it to
     * be empty and prepareElement expects an empty list for its key.
     */
    private final Map<ScopeNode, List<Binding>> bindingsByKey = new HashMap<ScopeNode, List<Binding>>();
    
    /**
     * Set only while a listener is installed; dispose uses it to unregister and then clears it.
     */
    private DirectoryChangeListener listener;
    private final ElementBindingFactory bindingFactory;
    
    public ElementListBinding(final AbstractBindingManager context, final SubmoduleDirectory source, final ScopedSource targetDescriptor, final ArrayEntity arrayEntity, final BindingMode mode, final ElementBindingFactory bindingFactory) {
        super(context, source, targetDescriptor, arrayEntity, mode);
        this.bindingFactory = bindingFactory;
        // Only OneWay and TwoWay bindings listen to the directory; OneWayToSource ones get no
        // listener.
        if (isToTarget()) {
            installListener();
        }
    }
    
    @Override
    public void dispose() {
        // The null check skips removal when no listener was installed, and clearing the field
        // makes a second dispose do nothing here.
        if (this.listener != null) {
            getDirectory().removeChangeListener(listener);
            this.listener = null;
        }
        super.dispose();
    }

    final void onCollectionChange(final PropertyChangeEvent event, final AbstractTaxInputRow entry, final CollectionChangeType changeType) {
        // Work runs only when the context accepts this binding as pending; the finally block then
        // flushes pending updates even if handling throws.
        if (getContext().registerPending(this)) {
            try {
                if (!Flags.isEnabledA() || getContext().canHandle(this)) { 
                    final ScopeView descriptor;
                    switch (changeType) {
                        case EntryBeforeDelete:
                            descriptor = removeScopeAt(entry.getEntryIndex());
                            break;
                        case EntryAdded:
                        case EntryInserted:
                            descriptor = insertScopeAt(entry.getEntryIndex());
                            break;
                        default:
                            descriptor = null;
                            break;
                    }
                    // Only the default branch leaves descriptor null, so the listeners are updated
                    // for every handled change type.
                    if (descriptor != null) {
                        getContext().applyUpdates(descriptor.getListeners(), event.getSource(), this);
                    }
                }
            }
            finally {
            	getContext().flushPendingUpdates();
            }
        }
    }

    /**
     * Removes the scope at the entry's position in the scope view resolved from the target
     * descriptor and returns that view for the update step.
     */
    private ScopeView removeScopeAt(final int position) {
        final ScopeView scope = resolveScope();
        getArrayEntity().removeElementScope(scope, position, UpdateSource.USER);
        return scope;
    }

    /**
     * Example: with 2 scopes and position 4, the loop inserts at 2 and 3, then the final insert at
     * 4 leaves 5 scopes.
     */
    private ScopeView insertScopeAt(final int position) {
    	// fill missing scopes up to the position first.
        final ScopeView scope = resolveScope();
        while (getArrayEntity().getElementScopes(scope).size() < position) {
        	getArrayEntity().insertNewElementScope(scope, getArrayEntity().getElementScopes(scope).size(), UpdateSource.USER);
        }
        getArrayEntity().insertNewElementScope(scope, position, UpdateSource.USER);
        return scope;
    }

    public SubmoduleDirectory getDirectory() {
        return (SubmoduleDirectory) super.getSource();
    }
    
	public ArrayEntity getArrayEntity() {
        return (ArrayEntity) super.getTargetAdapter();
    }

    @Override
    public List<Binding> prepareElements(final ScopeView descriptor, final UpdateSource changeSource) {
        // Must be called on a binding with no prepared bindings; otherwise it logs and returns an
        // empty list without changing anything.
        final List<Binding> bindings = new ArrayList<Binding>(); //bound data.
        if (!bindingsByKey.isEmpty()) {
            log.log(Level.SEVERE, "unexpected", new Exception());
            return Collections.emptyList();
        }
        final int targetSize = getArrayEntity().getElementScopes(descriptor).size();
        final int changeSize = getDirectory().getCount();
        final int size = Math.max(changeSize, targetSize);
        // OneWay only resizes the target scopes to the directory count; the other modes grow
        // whichever side is smaller to the larger size.
        if (getMode() == BindingMode.OneWay) {
        	// only change the target scopes: add missing ones
        	for (int i = targetSize; i < changeSize; i++) {
        		getArrayEntity().insertNewElementScope(descriptor, i, changeSource);
        	}
        	// and remove the surplus ones so the target scope size matches changeSize.
        	for (int i = targetSize; i > changeSize; i--) {
                getArrayEntity().removeElementScope(descriptor, i - 1, changeSource);
            } 
        }
        else {
        	// make change and target size match
        	for (int i = getDirectory().getCount(); i < size; i++) {
        		getDirectory().addNewEntry();
        	}
        	final int removal = getDirectory().getCount() - size;
        	for (int i = 0; i < removal; i++) {
                getDirectory().removeEntry(getDirectory().getCount() - 1);
        	}
            for (int i = targetSize; i < size; i++) {
                getArrayEntity().insertNewElementScope(descriptor, i, changeSource);
            }
        }        
        // The size is read again after resizing, so each remaining scope gets bindings for the
        // directory entry at the same index.
        for (int i = 0; i < getArrayEntity().getElementScopes(descriptor).size(); i++) {
            final ScopeView fd = descriptor.forScope(getArrayEntity().getElementScope(descriptor, i));
            final List<Binding> elementTargetBindings = prepareElement(fd, i);
            bindings.addAll(elementTargetBindings);
        }
        return bindings;
    }

    /**
     * Creates and stores an empty list on first lookup, so the key counts as known from then on.
     */
    private List<Binding> getBindingsFor(final ScopeNode key) {
        if (!bindingsByKey.containsKey(key)) {
            bindingsByKey.put(key, new ArrayList<Binding>());
        }
        return bindingsByKey.get(key);
    }
    
    @Override
    public List<Binding> prepareElement(final ScopeView descriptor, final int elementIndex) {
        // The returned list is the stored one, so the factory's bindings stay registered under the
        // scope id.
        final List<Binding> bindings = getBindingsFor(descriptor.getScopeId());
        if (!bindings.isEmpty()) {
            log.log(Level.WARNING, "unexpected", new Exception("bindings for this scope are already prepared."));
            return Collections.emptyList();
        }
        // The directory entry at elementIndex is cast to AbstractTaxInputRow before it is passed
        // to the factory.
        final List<Binding> entryTargetBindings = bindingFactory.createElementBindings(descriptor, (AbstractTaxInputRow) getDirectory().getSubmoduleAt(elementIndex));
        bindings.addAll(entryTargetBindings);
        return bindings;
    }
    
	@Override
    public Set<ScopeNode> getBindingKeys() {
        return bindingsByKey.keySet();
    }
    
    @Override
    public List<Binding> removeBindings(final ScopeNode key) {
        return bindingsByKey.remove(key);
    }
    

    @Override
    public void insertItem(final int position) {
        getDirectory().insertNewEntry(position);
    }
    
    @Override
    public void removeItem(final int index) {
        // Delegates to removeEntry with the index as argument.
        getDirectory().removeEntry(index);
    }
    
    @Override
    public void setScope(final ScopeView scope) {
    }
    
    @Override
    public ScopeView getScope() {
        // This binding has no single scope; callers work through element scopes instead.
        throw new UnsupportedOperationException("simple updating target is not supported.");
    }
    
    @Override
    public Object getItems() {
        return getDirectory().getTable();
    }
    
    @Override
    public void onItemRemoved(final int position) { 
        //not used for this binding type.
    }
    
    protected void installListener() {
        // The event is held in currentEvent only while super.propertyChange runs, so the callbacks
        // below pass it on when reached from that call and null otherwise.
        this.listener = new DirectoryChangeListener() {
        	private PropertyChangeEvent currentEvent;
        	
        	@Override
        	public void propertyChange(PropertyChangeEvent evt) {
        	    currentEvent = evt;
        		super.propertyChange(evt);
        		currentEvent = null;
        	}
        	
        	
        	@Override
        	protected void onAdded(SubmoduleDirectory directory, AbstractTaxInputRow entry) {
        		onCollectionChange(currentEvent, entry, CollectionChangeType.EntryAdded);
        	}
            
        	@Override
        	protected void onInserted(SubmoduleDirectory directory, AbstractTaxInputRow entry) {
        		onCollectionChange(currentEvent, entry, CollectionChangeType.EntryInserted);
        	}
        	
        	@Override
        	protected void onBeforeDelete(SubmoduleDirectory directory, AbstractTaxInputRow entry) {
        		onCollectionChange(currentEvent, entry, CollectionChangeType.EntryBeforeDelete);
        	}
        };
        getDirectory().addChangeListener(this.listener);
    }

    @Override
    public boolean hasBindingsFor(final ScopeNode key) {
        // True for any key that has a list, even an empty one left by getBindingsFor.
        return bindingsByKey.get(key) != null;
    }

    @Override
    public void moveItem(int sourceIndex, int destinationIndex) {
        // Moves the row in the directory's table; element scopes are not moved here.
        getDirectory().getTable().moveRow(sourceIndex, destinationIndex);
    }
    
    @Override
    public Entity getTargetAdapter() {
    	// Returns the same object as the base getter, typed through getArrayEntity.
    	return getArrayEntity();
    }

    @Override
    public Object getSource() {
    	return getDirectory();
    }
}
