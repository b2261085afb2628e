/*
 * Adds services to a newly created registry; the owning tax registry is passed in as context.
 */
package com.beltavia.utc.calc.core;

public interface TaxCalcServiceFactory
{
	void registerTaxCalcServices(final ITaxRegistry context, final TaxCalcServiceRegistry instance);
}
