/*
 * Collects factory classes in a set, so adding a class twice keeps it once. The live set itself is
 * returned, so classes added later are seen by any caller holding it.
 */
package com.beltavia.utc.calc.core;

import java.util.HashSet;
import java.util.Set;

public class ServiceFactoryClassProvider implements IServiceFactoryProvider
{
	private Set<Class<? extends TaxCalcServiceFactory>> m_factories = new HashSet<Class<? extends TaxCalcServiceFactory>>();

	@Override
	public Set<Class<? extends TaxCalcServiceFactory>> findTaxCalcServiceFactories()
	{
		return m_factories;
	}
	
	public void addServiceFactory(final Class<? extends TaxCalcServiceFactory> factory)
	{
		m_factories.add(factory);
	}

}
