/*
 * Map from key to a list of controls, where the first list stored for a key stays until the whole
 * cache is cleared.
 */
package com.beltavia.app.tool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import unnamed.AbstractControl;

class PreloadCache {

	private HashMap<String, List<AbstractControl>> cache;

	final MainModule owner;

	public PreloadCache(final MainModule owner) {
		super();
		this.owner = owner;
		cache = new HashMap<String, List<AbstractControl>>();
	}

	/**
	 * A second put for an existing key keeps the first list and only logs a warning.
	 */
	public void put(String key, List<AbstractControl> list) {
		if (!cache.containsKey(key)) {
			cache.put(key, list);
		} else {
			MainModule.logger.log(Level.WARNING,
					"PreloadCache. Value for key '" + key
							+ "' already exists.");
		}
	}

	public List<AbstractControl> get(String key) {
		return cache.get(key);
	}

	/**
	 * Iterates the stored lists, not the keys.
	 */
	public Iterator iterator() {
		return cache.values().iterator();
	}

	public void clear() {
		cache.clear();
	}

}
