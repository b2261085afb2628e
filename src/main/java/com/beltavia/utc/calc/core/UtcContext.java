/*
 * Builds and owns the tax registry, the UTD registry and the event bus for one tax data provider.
 * The constructor initializes the tax registry with the given factory provider before anything can
 * use it. processTaxDeclarationClose empties all three while keeping them usable, and dispose
 * additionally drops them.
 */
package com.beltavia.utc.calc.core;

import com.beltavia.eventbus.EventBus;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;

public class UtcContext
{
	private ITaxRegistry taxRegistry;
	private UtdRegistry utdRegistry;
	private EventBus eventBus;
	private final ITaxDataProvider m_taxDataProvider;
	
	public UtcContext(final IServiceFactoryProvider factoryProvider, final ITaxDataProvider taxDataProvider)
	{
		m_taxDataProvider = taxDataProvider;
		taxRegistry = new TaxRegistry(taxDataProvider);
		taxRegistry.initialize(factoryProvider);
		utdRegistry = new UtdRegistry();
		eventBus = new EventBus();
	}
	
	public ITaxRegistry getTaxRegistry()
	{
		return this.taxRegistry;
	}

	public UtdRegistry getUtdRegistry()
	{
		return utdRegistry;
	}
	
	public EventBus getEventBus()
	{
		return this.eventBus;
	}
	
	/**
	 * Each part is checked for null, so this can run again after dispose without failing.
	 */
	public void processTaxDeclarationClose()
	{
		if (this.taxRegistry != null)
		{
			this.taxRegistry.clearRegistry();
		}
		if (this.utdRegistry != null)
		{
			this.utdRegistry.clear();
		}
		if (this.eventBus != null)
		{
			this.eventBus.clearRegistry();
		}
	}
	
	
	/**
	 * Clears everything first, so registered services are destroyed before the references are
	 * dropped.
	 */
	public void dispose()
	{
		processTaxDeclarationClose();
		this.taxRegistry = null;
		this.utdRegistry = null;
		this.eventBus = null;
	}

	public ITaxDataProvider getTaxDataProvider()
	{
		return m_taxDataProvider;
	}

}
