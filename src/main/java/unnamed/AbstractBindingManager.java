/*
 * Builds bindings between UI values, tables and submodule lists and the entities of a data model
 * session, keeps them in two registries, and replays model change notifications onto them. Each
 * create method looks the entity up by domain path and builds a binding keyed by the scope's data
 * id. It registers the binding in the main registry when the binding asks for registration, and in
 * the one-way registry when its mode is OneWay. applyUpdates drives change processing: scope
 * updates on collection and index bindings, then pending scope resets, then error messages, then
 * one follow-up pass over registries of scopes that gained bindings. One-way value bindings
 * reported through registerPending are queued and replayed by flushPendingUpdates.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.MessageBox;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclasses supply buildBindings and may override canHandle, usesListBinding, isScopeAllowed and
 * the onStart/onStop hooks. The defaults here do nothing, or answer false or true.
 */
public abstract class AbstractBindingManager implements BindingFactory, Disposable {
	
	private static final Logger logger = Logger.getLogger(AbstractBindingManager.class.getName());
	
	/**
	 * Set by the first registerPending call after a flush and cleared at the end of every
	 * flushPendingUpdates; while it is set, one-way value bindings passed to registerPending are
	 * queued.
	 */
	private volatile boolean initialized = false;
	
	/**
	 * Holds bindings whose needsRegistration answered true; it is the only registry used for value
	 * lookups and pending scope resets.
	 */
	private final BindingRegistry bindingRegistry = new BindingRegistry();
	
	/**
	 * Holds every created binding whose mode is OneWay, registered or not; getBindings merges it
	 * with the main registry when change notifications are dispatched.
	 */
	private final BindingRegistry oneWayRegistry = new BindingRegistry();
	
	private final DataModelSession domainModel;
	
	private final AbstractTaxData context;
	
	/**
	 * One-way value bindings queued by registerPending and drained by applyPendingOneWay.
	 */
	private final List<ValueBinding> pendingOneWayBindings = new ArrayList<ValueBinding>();
	
	private boolean updating = false;
	
	public AbstractBindingManager(DataModelSession domainModel, AbstractTaxData context) {
		super();
		this.domainModel = domainModel;
		this.context = context;
	}
	
	public void setUpdating(boolean updating) {
		this.updating = updating;
	}
	
	public boolean canHandle(Binding binding) {
		return false;
	}
	
	public void onStart() {}
	public void onStop() {}
	
	public DataModelSession getDomainModel() {
		return domainModel;
	}
	
	public AbstractTaxData getContext() {
		return context;
	}

	@Override
	public void dispose() {
		// Disposes every binding in both registries and empties them; a binding held by both is
		// disposed once per registry.
		bindingRegistry.dispose();
		oneWayRegistry.dispose();
	}

	@Override
	public ValueBinding createValueBinding(AbstractValue value, ScopeView scope, String path, BindingMode mode) {
		// Same as the converter variant with no converter, parameter or display field; both public
		// entry points pass forceOneWay as true.
		return createSimpleBinding(value, scope, path, mode, null, null, null, true);
	}

	@Override
	public ValueBinding createValueBindingWithConverter(AbstractValue value, ScopeView scope, String path, BindingMode mode, 
			BindingConverter converter, Object converterParameter, DisplayField displayField) {
		return createSimpleBinding(value, scope, path, mode, converter, converterParameter, displayField, true);
	}

	/**
	 * Returns null after logging in three cases: the path names no entity (warning), the entity is
	 * not a ValueEntity (ClassCastException, warning), or anything else throws (severe). Callers
	 * must handle null.
	 */
	protected ValueBinding createSimpleBinding(AbstractValue value, ScopeView scope, String path, BindingMode mode, 
			BindingConverter converter, Object converterParameter, DisplayField displayField, boolean forceOneWay) {
			
		try {
			ValueEntity valueEntity = (ValueEntity)getDomainModel().getDomain().findEntity(path);
			if (valueEntity == null) {
				logger.logp(Level.WARNING, "com.beltavia.core.binding.impl.DomainModelBinder", "createSimpleBinding", 
						"Binding failed for [" + value + "]: entity with domainPath [" + path + "] not found.");
			} else {
				// Resolves the entity id within the given scope to the key the binding is
				// registered under.
				ScopedSource module = scope.getDataId(valueEntity.getId());
				EntityBinding binder = new EntityBinding(this, value, module, valueEntity, mode, converter, converterParameter, displayField, forceOneWay );				
				registerBinding(scope, binder);
				return binder;
			}
		} catch (ClassCastException e) {
			logger.log(Level.WARNING, "Binding failed for [" + value + "]: entity with domainPath [" + path + "]", e);
		} catch (Throwable e) {
			logger.log(Level.SEVERE, "Binding failed for [" + value + "]: entity with domainPath [" + path + "]", e);
		}
		return null;
	}
	
	/**
	 * Like createSimpleBinding but builds a SimpleEntityBinding and catches nothing, so a wrong
	 * entity type or a failing constructor reaches the caller; only a missing entity is logged and
	 * answered with null.
	 */
	protected ValueBinding createTypedBinding(AbstractValue value, ScopeView scope, String path, BindingMode mode, 
			BindingConverter converter, Object converterParameter, DisplayField displayField, boolean forceOneWay) {
		
		
		ValueEntity valueEntity = (ValueEntity)getDomainModel().getDomain().findEntity(path);
		if (valueEntity == null) {
			logger.log(Level.WARNING,"unexpected", new Exception("Binding " + value + ": entity with domainPath [" + path + "] not found."));
		} else {
			ScopedSource module = scope.getDataId(valueEntity.getId());
			SimpleEntityBinding binder = new SimpleEntityBinding(this, value, module, valueEntity, mode, converter, converterParameter, displayField, forceOneWay);				
			registerBinding(scope, binder);
			return binder;
		}
		return null;
	}
	
	/**
	 * The value goes into the data model first (it keeps none of its own), then a registered
	 * binding takes the model's value back. It still enters the one-way registry when its mode
	 * is OneWay.
	 */
	protected void registerBinding(ScopeView scope, EntityBinding binder) {
		if (binder.needsSourceUpdate()) {
			binder.updateSource(scope);
		}
		if (binder.needsRegistration()) {
			bindingRegistry.add(binder);
			binder.setScope(scope);			
		}
		registerOneWay(binder);
	}
	
	private void registerOneWay(Binding binding) {
		// Mode is compared by identity; bindings in any other mode, including OneWayToSource,
		// never enter the one-way registry.
		if (binding.getMode() == BindingMode.OneWay) {
			oneWayRegistry.add(binding);			
		}				
	}

	/**
	 * To use the TaxReportModel instead of the standard TableBinding. 
	 */
	protected boolean usesListBinding(Table table) {
		return false;
	}
	
	protected boolean isScopeAllowed(String scopeKey) {
		return true;
	}	

	@Override
	public CollectionBinding createListBinding(Table table, ScopeView scope, 
			final String path, BindingMode mode, 
			String[] itemPaths, BindingConverter[] converters, Object[] converterParameters, BindingMode[] itemModes, DataKey[] dataKeys) {
		// The path must name an ArrayEntity, otherwise the cast throws.
		ArrayEntity valueEntity = (ArrayEntity)getDomainModel().getDomain().findEntity(path);
		
		TableBinding binder;
		// Subclasses decide per table whether a TaxReportModel replaces the plain TableBinding;
		// both are configured identically below.
		if (usesListBinding(table)) {
			binder = new TaxReportModel(this, table, scope.getDataId(valueEntity.getId()), valueEntity, mode);
		} else {
			binder = new TableBinding(this, table, scope.getDataId(valueEntity.getId()), valueEntity, mode);
		}
		// converters, converterParameters, dataKeys and itemModes run parallel to itemPaths and
		// may each be null, which gives null for every column; the length of itemPaths sets the
		// column count.
		for (int i = 0; i < itemPaths.length; i++) {
			BindingConverter converter = (converters == null) ? null : converters[i];
			Object converterParameter = (converterParameters == null) ? null : converterParameters[i];
			DataKey key = (dataKeys == null) ? null : dataKeys[i];
			// Column mode is the itemModes entry if that array exists, else the list's mode for a
			// column with a path, else null. Example: mode OneWay, itemModes null, itemPaths {"a",
			// null} gives column modes OneWay and null.
			BindingMode itemMode = null;
			if (itemModes != null) {
				itemMode = itemModes[i];
			} else if (itemPaths[i] != null) {
				itemMode = mode;
			}
			binder.addColumn(itemPaths[i], converter, converterParameter, itemMode, key);
		}
		// Elements are prepared from the model before registration here, whereas
		// createCollectionBinding registers first.
		binder.prepareElements(scope, UpdateSource.MODEL);			
		if (binder.needsRegistration()) {
			bindingRegistry.add(binder);
			binder.setScope(scope);
		}
		registerOneWay(binder);					
		return binder;
	}
	
	/**
	 * Builds the OneWayToSource binding that mirrors each element scope's active state onto the
	 * matching submodule of the holder.
	 */
	public IndexBinding createCheckboxBinding(AbstractSubmoduleHolder submoduleHolder, ScopeView scope, String path) {
		
		ArrayEntity arrayEntity = (ArrayEntity)getDomainModel().getDomain().findEntity(path);
		OneWayToSourceListBinding binding = new OneWayToSourceListBinding(this, submoduleHolder, scope.getDataId(arrayEntity.getId()), arrayEntity);
				
		if (binding.needsRegistration()) {
			bindingRegistry.add(binding);
			// Aligns every submodule's state with the model at once by visiting each index; this
			// happens only for registered bindings, and setScope does nothing for this binding
			// type.
			for (int i = 0; i < binding.getTargetValue().getSubmoduleCount(); i++) {
				binding.setIndex(i);
			}
			binding.setScope(scope);
		}
		registerOneWay(binding);					
		return binding;
	}
	
	@Override
	public CollectionBinding createCollectionBinding(SubmoduleDirectory directory, ScopeView scope, 
			final String path, BindingMode mode, ElementBindingFactory elementBindingFactory) {
		ArrayEntity arrayEntity = (ArrayEntity)getDomainModel().getDomain().findEntity(path);		
		ElementListBinding binder = new ElementListBinding(this, directory, scope.getDataId(arrayEntity.getId()), arrayEntity, mode, elementBindingFactory);
		// Unlike createListBinding, registration comes before preparation and setScope is never
		// called here.
		if (binder.needsRegistration()) {
			bindingRegistry.add(binder);
		}
		// If preparing fails, every element binding is dropped from the collection and the
		// registry, and preparation is tried once more; a second failure is only logged and the
		// binding is still returned.
		try {
			binder.prepareElements(scope, UpdateSource.MODEL);			
		} catch (Exception e) {			
			//possible invalid state: reset the element bindings and prepare again
			try {
				// Keys are copied because removeBindings may change the live key set during the
				// loop.
				List<ScopeNode> keys = new ArrayList<ScopeNode>(binder.getBindingKeys());
				for (ScopeNode key : keys) {
					bindingRegistry.removeAll(binder.removeBindings(key));
				}
				binder.prepareElements(scope, UpdateSource.MODEL);
			} catch (Exception e2) {
				logger.log(Level.WARNING, "unexpected", e2);
			}
		}
		registerOneWay(binder);
		return binder;
	}
	
	@Override
	public List<Binding> createBindingsFor(AbstractTaxLayout layout, ScopeView scope, String path, boolean buildCheckbox) {		
		List<Binding> bindings = new ArrayList<Binding>();
		DomainReference arrayReference = getDomainModel().getPathReference(path);
		ArrayEntityView arrayEntity = getDomainModel().getArrayEntity(arrayReference);		
		for (int i = 0; i < layout.getSubmoduleCount(); i++) {
			ScopeView itemScope = scope.forScope(arrayEntity.getElementScope(i));			
			BindingProvider provider = (BindingProvider)layout.getSubmoduleAt(i);
			bindings.addAll(provider.provideBindings(getDomainModel(), this, itemScope));			
		}
		if (buildCheckbox) {
			bindings.add(createCheckboxBinding(layout, arrayEntity.getScope(), path));
		}
		return bindings;
	}	
	
	public void applyUpdates(ListenerRegistry scopeRegistry, Object scopeSource) {
		applyUpdates(scopeRegistry, scopeSource, null);
	}
	
	//process the pending changes
	public void applyUpdates(ListenerRegistry scopeRegistry, Object scopeSource, Binding pendingBinder) {
		// Registries returned by the first pass each get exactly one more pass with this manager
		// as source; anything that second pass returns is logged and dropped, so processing never
		// goes deeper than two levels.
		List<ListenerRegistry> registries = processUpdates(scopeRegistry, scopeSource, pendingBinder);
		
		if (registries.size() > 0) {
			for (ListenerRegistry registry : registries) {
				if (processUpdates(registry, this, null).size() > 0) {
					logger.log(Level.WARNING, "unexpected", new Exception("ignored additional updates"));
				}			
			}
		}
	}

	/**
	 * Process the changes from the scopeRegistry. 
	 * This means update bindings and update ui elements.
	 *  
	 * @param pendingBinder should be a active binding of a one way binding
	 * @return additional scopeRegistries for scopes for which bindings was created. The scopeRegistries contains
	 * 	pending changes and should processed.  
	 */
	private List<ListenerRegistry> processUpdates(ListenerRegistry scopeRegistry, Object scopeSource, Binding pendingBinder) {
		// All three steps work on the same registry: collection and index updates first, then
		// scope resets for pending keys, then error messages.
		List<ListenerRegistry> pendingRegistries = applyScopeUpdates(scopeRegistry, scopeSource, pendingBinder);
		List<ListenerRegistry> scopeUpdates = processScopeChanges(scopeRegistry);		
		
		sendUpdateMessages(scopeRegistry);
		
		// Both result lists are merged only when both are non-empty; otherwise the non-empty one,
		// or the empty pending list, is returned as is.
		if (pendingRegistries.size() > 0 && scopeUpdates.size() > 0) {
			List<ListenerRegistry> collectedRegistries = new ArrayList<ListenerRegistry>();
			collectedRegistries.addAll(pendingRegistries);
			collectedRegistries.addAll(scopeUpdates);
			return collectedRegistries;
		} else if (scopeUpdates.size() > 0) {
			return scopeUpdates;
		} else {
			return pendingRegistries;
		}		
	}
	
	/**
	 * Bindings for a key from both registries, main registry first.
	 */
	private List<Binding> getBindings(ScopedSource key) {
		List<Binding> element1 = bindingRegistry.getBindings(key);
		List<Binding> element2 = oneWayRegistry.getBindings(key);
		if (element2.size() > 0) {
			// When the main list is empty, the one-way registry's own list is returned, so callers
			// must only read it.
			if (element1.size() == 0) {
				element1 = element2;
			} else {
				//copy, the registry's own list must not grow
				element1 = new ArrayList<Binding>(element1);
				element1.addAll(element2);
			}
		}
		return element1;
	}

	private List<ListenerRegistry> applyScopeUpdates(ListenerRegistry scopeRegistry, Object scopeSource, Binding pendingBinder) {
		//skip updates for deleted scopes
		List<ListenerRegistry> result = null;
		// Item lists already changed in place by an earlier binder for the current key. The set is
		// cleared per key, so when several collection bindings share one item list, only the first
		// inserts or removes the row and the rest only bind elements.
		Set<Object> lastIndexListChanges = new HashSet<Object>();
		for (ScopedSource key : scopeRegistry.getKeys()) {			
			lastIndexListChanges.clear();
			List<Binding> binders = getBindings(key);
			if (binders.size() > 0) {
				// A key whose scope is no longer active is skipped entirely, index bindings
				// included.
				if (!getDomainModel().viewScope(key.getScope()).isActive()) {
					logger.info("Skipping updates for deleted scope: " + key.getScope());
					continue;
				}
				for (Binding binder1 : binders) {
					if (binder1 instanceof CollectionBinding) {
						CollectionBinding binder = (CollectionBinding)binder1;
					
						boolean oneWayBinder = binder.getMode() == BindingMode.OneWay;						
						// True when the change came from this binding's own UI source, or from the
						// table of a SubmoduleDirectory passed as source; the UI already holds the
						// row change then, so the item list is left alone.
						boolean sourceIsChanger = binder.getSource() == scopeSource || 
							((scopeSource instanceof SubmoduleDirectory) && binder.getSource() == ((SubmoduleDirectory)scopeSource).getTable());					

						//index list already changed by this binder
						Object usedIndexList = null;
						for (ScopeUpdate change : scopeRegistry.getListeners(key)) {										
							logger.fine("update: " + change);
							switch (change.getType()) {
								case LIST_CHANGED: 					
									// One-way collections are not rebuilt on list changes; the
									// event is only logged at FINE.
									if (oneWayBinder) {
										logger.log(Level.FINE,"unexpected", new Exception(
												"May be a not allowed operation. The domain model should not change one way bound entities [binding: " + binder.toString() + "] (except the list changed is caused by a p2 active state change)."));
									} else {
										//reset all
										List<ScopeNode> keka = new ArrayList<ScopeNode>(binder.getBindingKeys());
										// Every element binding leaves the main registry, then
										// elements are rebuilt from the model in the collection's
										// own target scope.
										for (ScopeNode nnn : keka) {		
											bindingRegistry.removeAll(binder.removeBindings(nnn));
										}
										ScopeView scope = getDomainModel().viewScope(binder.getTargetDescriptor().getScope());
										binder.prepareElements(scope, UpdateSource.MODEL);			
										binder.setScope(scope);
									}
								break;
								case STATE_CHANGED: 
									if (!oneWayBinder) {
										// Only non-one-way collections react, and only for scopes
										// they hold bindings for; onItemRemoved receives the
										// change's index.
										if (binder.hasBindingsFor(change.getValue())) {
											binder.onItemRemoved(change.getIndex());										
										}
									}
								break;								
								case MOVE_BEFORE: {				
									if (binder.hasBindingsFor(change.getValue())) {							
										binder.moveItem(change.getOldIndex(), change.getIndex());						
									}
							
								} break;
								case INSERT_BEFORE: 										
									// Scopes already bound are ignored, so repeated insert
									// notifications add nothing.
									if (binder.hasBindingsFor(change.getValue())) {
										break;
									}									
									if (!getDomainModel().viewScope(change.getValue()).isActive()) {
										logger.info("Not inserting bindings for deleted scope: " + change.getValue());
										break;
									}
									int index = change.getIndex();
									// A row is inserted only by a non-one-way binding whose UI did
									// not cause the change and whose item list no earlier binder
									// for this key changed; the element itself is prepared in
									// every case that reaches here.
									if (!sourceIsChanger && !lastIndexListChanges.contains(binder.getItems()) && !oneWayBinder) {
										binder.insertItem(index);
										usedIndexList = binder.getItems();
									}
									ScopeView scope = getDomainModel().viewScope(change.getValue());
									binder.prepareElement(scope, index);
									//collect pending updates of the new scope
									ListenerRegistry pending = scope.getListeners();
									if (pending.getKeys().size() > 0 || pending.getPendingKeys().size() > 0 || pending.getEvents().size() > 0) {
										if (result == null) {
											result = new ArrayList<ListenerRegistry>();											
										}
										result.add(pending);
									}
							
									break;
								case REMOVE: 				
									if (binder.hasBindingsFor(change.getValue())) {
										// Removed from both registries; remove leaves a registry
										// unchanged for a binding it does not hold.
										List<Binding> bs = binder.removeBindings(change.getValue());
										bindingRegistry.removeAll(bs);
										oneWayRegistry.removeAll(bs);
										if (!sourceIsChanger && !lastIndexListChanges.contains(binder.getItems()) && !oneWayBinder) {
											// Removes the item at the index the change removed.
											binder.removeItem(change.getIndex());
											usedIndexList = binder.getItems();
										}
									}
									break;													
								}
							}
						// Recorded only after all changes of this binder, so one binder can apply
						// several row changes for the same key.
						if (usedIndexList != null) {
							lastIndexListChanges.add(usedIndexList);
						}
					}
					// Checked separately, so a binding can be handled both as a collection and as
					// an index binding; the index case forwards state changes by index and
					// refreshes on list changes.
					if (binder1 instanceof IndexBinding) {
						//index binding directly
						IndexBinding indexBinding = (IndexBinding)binder1;
						for (ScopeUpdate change : scopeRegistry.getListeners(key)) {
							if (change.getType() == ChangeType.STATE_CHANGED) {
								indexBinding.setIndex(change.getIndex());
							} else if (change.getType() == ChangeType.LIST_CHANGED) {
								indexBinding.refresh();
							}
						}						
					}
				}
			}
		}
		return (result == null) ? Collections.<ListenerRegistry>emptyList() : result;
	}
	
	//process pending ui update events
	private void sendUpdateMessages(ListenerRegistry scopeRegistry) {
		// Each queued event becomes an error dialog whose text comes from the TaxData bundle using
		// the record's key and arguments.
		for (ChangeRecord record : scopeRegistry.getEvents()) {
			logger.info("update: " + record);
			MessageBox.showError(LocalizedMessages.getInstance().getMessage("TaxData", record.getKey(), record.getArgs()));
		}
	}		
	
	private List<ListenerRegistry> processScopeChanges(ListenerRegistry scopeRegistry) {
		//process pending watchers
		List<ListenerRegistry> result = null;
		// Only the main registry is consulted here, so a binding held only by the one-way registry
		// never has its scope reset.
		for (ScopedSource key : scopeRegistry.getPendingKeys()) {
			logger.fine("update: " + key);
			for (Binding binding : bindingRegistry.getBindings(key)) {				
				//reset scope
				ScopeView scope = getDomainModel().viewScope(key.getScope());
				binding.setScope(scope);
				//collect pending updates
				ListenerRegistry pending = scope.getListeners();
				if (pending.getKeys().size() > 0 || pending.getPendingKeys().size() > 0 || pending.getEvents().size() > 0) {
					if (result == null) {
						result = new ArrayList<ListenerRegistry>();
					}
					result.add(pending);
				}
			}
		}
		return (result == null) ? Collections.<ListenerRegistry>emptyList() : result;
	}

	//only one way bindings are delayed
	public boolean registerPending(Object source) {
		// The first call after a flush only arms the queue and returns true without queuing the
		// source; later calls queue one-way value bindings and return false, and all other sources
		// are ignored.
		if (!initialized) {
			initialized = true;
			return true;
		} else if (source instanceof ValueBinding) {
			ValueBinding vbinding = (ValueBinding)source;
			if (vbinding.getMode() == BindingMode.OneWay) {
				pendingOneWayBindings.add(vbinding);
			}		
		}
		return false;
	}
	
	public void flushPendingUpdates() {
		// Up to two replay rounds: bindings queued again during the first round get a second
		// round, and anything still queued after that is logged as out of sync and discarded.
		if (initialized && pendingOneWayBindings.size() > 0) {
			applyPendingOneWay();
			if (pendingOneWayBindings.size() > 0) {
				applyPendingOneWay();
				if (pendingOneWayBindings.size() > 0) {
					logger.log(Level.SEVERE, "unexpected", new Exception("One way bindings are final rejected. This means domain model and abstractvalues are not in sync."));
					pendingOneWayBindings.clear();
				}
			}
		}
		// Always disarmed, so the next registerPending call again returns true.
		initialized = false;
	}
	
	
	protected void applyPendingOneWay() {		
		// Snapshot, then clear, so the pending list can collect new entries while this round
		// replays each binding's scope listeners with that binding as the pending binder.
		Binding[] buffer = pendingOneWayBindings.toArray(new Binding[pendingOneWayBindings.size()]);
		pendingOneWayBindings.clear();		
		for (Binding binding : buffer) {
			applyUpdates(binding.getScope().getListeners(), null, binding);
		}
	}

	public abstract List<Binding> buildBindings(ScopeView scope);
	
	public DomainReference getPathForValue(AbstractValue value) {
		// Looks in the main registry only, by the binding's AbstractValue source; null when no
		// binding has this value as source.
		Binding binding = bindingRegistry.getBinding(value);
		if (binding != null) {				
			return getDomainModel().getPathReference(binding.getTargetAdapter().getPath());
		}
		return null;
	}
	
	public ScopeHolder getEntityForValue(AbstractValue value) {
		Binding binding = bindingRegistry.getBinding(value);
		if (binding != null) {				
			DomainReference arrayReference = getDomainModel().getPathReference(binding.getTargetAdapter().getPath());
			// Returns the array or value entity view for the binding's path, and null for any
			// other adapter.
			if (binding.getTargetAdapter().isArrayEntity()) {
				return getDomainModel().getArrayEntity(arrayReference);				
			} else if (binding.getTargetAdapter().isValueEntity()) {
				return getDomainModel().getValueEntity(arrayReference);
			}
		}
		return null;
	}


}
