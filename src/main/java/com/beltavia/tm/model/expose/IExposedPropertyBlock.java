/*
 * A property that itself groups further properties, keyed by string name.
 */
package com.beltavia.tm.model.expose;

import java.util.Map;

public interface IExposedPropertyBlock extends IExposedProperty {
	public Map<String, IExposedProperty> getProperties();
}
