package com.beltavia.utc.calc.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Central registry used by internal TaxCalc calculators to access tax bean items needed for calculation purpose.
 */
public class UtdRegistry {

	private static final Logger LOGGER = Logger.getLogger(UtdRegistry.class.getName());
	/**
	 * Each UtdRegistry instance holds its own beans; clear() on one empties only that instance.
	 */
	private ConcurrentMap<String, Object> beans =  new ConcurrentHashMap<String, Object>();

	public Object findBeanById(String id) {
		return beans.get(id);
	}

	/**
	 * Add an object using the id provided - replace object if another with same id exists already,
	 * logging a warning in that case
	 * @param id - the id of the instance
	 * @param bean - the instance to be added
	 */
	public void addBean(String id, Object bean) {
		// The check and the put are two separate steps, so two threads adding the same id at once
		// may both skip the warning; the last put wins.
		if (beans.containsKey(id)) {
			LOGGER.log(Level.WARNING, "An item with ID " + id + " already exists in the registry. Please ensure the items have unique ID's.");
		}
		beans.put(id, bean);
	}

	public Object removeBean(String id) {
		return beans.remove(id);
	}

	public void clear() {
		beans.clear();
	}

}
