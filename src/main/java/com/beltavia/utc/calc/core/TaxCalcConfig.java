/*
 * Gives a service its module, tax year, number of tax days in the year and number of tax days
 * within a date range.
 */
package com.beltavia.utc.calc.core;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.util.Date;

public interface TaxCalcConfig
{
	ModuleType getModuleType();
	Module getModule();
	
	int getTaxYear();
	int getTaxDays();
	int getTaxDays(final Date periodFrom, final Date periodTo);
}
