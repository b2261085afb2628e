/*
 * Supplies the factory classes that a tax registry instantiates when it is initialized.
 */
package com.beltavia.utc.calc.core;

import java.util.Set;

public interface IServiceFactoryProvider
{
	Set<Class<? extends TaxCalcServiceFactory>> findTaxCalcServiceFactories();
}
