/*
 * A pair whose key is set only in the constructor and whose value setValue can replace.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

public class KeyValuePair<K, V> {
	private static final Logger logger = Logger
			.getLogger(KeyValuePair.class.getName());

	private K key;
	private V value;

	public KeyValuePair(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}

	public void setValue(V value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "KeyValuePair [m_key=" + key + ", m_value=" + value + "]";
	}

}
