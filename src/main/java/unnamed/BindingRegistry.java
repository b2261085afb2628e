/*
 * Indexes bindings two ways: by the target descriptor they bind to, as lists in insertion order,
 * and by their AbstractValue source for reverse lookup. add appends and re-sorts the list so that
 * element list bindings come before table bindings for the same key. remove detaches a binding by
 * identity, first removing a collection's element bindings, and disposes it. dispose disposes
 * every listed binding before clearing both maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class BindingRegistry {
	
	private final Map<ScopedSource, List<Binding>> bindingsByScope = new HashMap<ScopedSource, List<Binding>>();
	
	/**
	 * One binding per value: a later binding with the same source replaces the earlier entry.
	 */
	private final Map<AbstractValue, Binding> bindingsByValue = new HashMap<AbstractValue, Binding>();
	
	//element list bindings are sorted before table bindings
	private final Comparator<Binding> comparator = new Comparator<Binding>() {
		@Override
		public int compare(Binding o1, Binding o2) {
			if (o1 instanceof ElementListBinding && o2 instanceof TableBinding) {
				return -1;
			} else if (o1 instanceof TableBinding && o2 instanceof ElementListBinding) {
				return 1;
			}
			return 0;
		}
	};
	
	public BindingRegistry() {}

	public void add(Binding binding) {
		if (!bindingsByScope.containsKey(binding.getTargetDescriptor())) {
			bindingsByScope.put(binding.getTargetDescriptor(), new ArrayList<Binding>());
		}
		List<Binding> list = bindingsByScope.get(binding.getTargetDescriptor());
		list.add(binding);
		Collections.sort(list, comparator);
		
		if (binding.getSource() instanceof AbstractValue) {
			bindingsByValue.put((AbstractValue)binding.getSource(), binding);
		}
	}
	
	public List<Binding> getBindings(ScopedSource key) {
		// Returns the live list, so callers see later adds and removes; a missing key gives an
		// immutable empty list.
		List<Binding> result = bindingsByScope.get(key);
		
		if (result == null) {
			return Collections.emptyList();			
		} else {
			return result;
		}		
	}
	
	public Binding getBinding(AbstractValue value) {
		return bindingsByValue.get(value);
	}

	public void remove(Binding binding) {
		List<Binding> list = getBindings(binding.getTargetDescriptor());
		// Walks backwards so that list.remove(i) does not shift entries still to be checked;
		// matching is by identity, not equals.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (binding == list.get(i)) {
				if (binding instanceof CollectionBinding) {
					CollectionBinding collectionBinding = (CollectionBinding)binding;
					List<ScopeNode> keys = new ArrayList<ScopeNode>(collectionBinding.getBindingKeys());
					for (Iterator<ScopeNode> iterator = keys.iterator(); iterator.hasNext();) {
						ScopeNode key = iterator.next();
						// Element bindings are removed recursively before the collection itself is
						// removed and disposed.
						removeAll(collectionBinding.removeBindings(key));
					}
				}
				list.remove(i);
				binding.dispose();
			}						
		}
		
		// Drops the key once its last binding is gone, so getBindings falls back to the empty
		// list.
		if (list.size() == 0) {
			bindingsByScope.remove(binding.getTargetDescriptor());			
		}
		
		//remove from value cache
		if (bindingsByValue.get(binding.getSource()) == binding) {
			bindingsByValue.remove(binding.getSource());
		}
	}
	
	public void removeAll(List<Binding> bindings) {
		for (Binding binding : bindings) {
			// Null entries are skipped.
			if (binding != null) {
				remove(binding);
			}
		}
	}
	
	public Collection<List<Binding>> getAllLists() {
		// Live view of the map's lists.
		return bindingsByScope.values();
	}	
	
	public void clear() {
		bindingsByScope.clear();
		bindingsByValue.clear();
	}
	
	public void dispose() {
		for (List<Binding> bindings : getAllLists()) {
			for (Binding b : bindings) {
				b.dispose();
			}
		}	
		clear();
	}
	
	
}
