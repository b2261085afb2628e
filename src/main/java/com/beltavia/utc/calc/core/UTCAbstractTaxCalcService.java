/*
 * Base class for calculation services that prorate BigDecimal amounts by the declared period taken
 * from the tax globals. Settings come from a typed config, and the registry and config are held
 * until destroyService sets them to null, after which the config-based methods must not be called.
 */
package com.beltavia.utc.calc.core;

import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Date;
import java.util.logging.Logger;

import unnamed.TaxDateUtils;

public abstract class UTCAbstractTaxCalcService<T extends TaxCalcConfig> implements TaxCalcService<T>
{
	private static final Logger LOGGER = Logger.getLogger(UTCAbstractTaxCalcService.class.getName());
	
	private ITaxRegistry taxRegistry;
	private T serviceConfig;
	
	public UTCAbstractTaxCalcService(final ITaxRegistry taxRegistry, final T serviceConfig)
	{
		this.taxRegistry = taxRegistry;
		this.serviceConfig = serviceConfig;
	}
	
	public final ITaxRegistry getTaxRegistry()
	{
		return this.taxRegistry;				
	}
	
	@Override
	public void initService() 
	{
	}
	
	@Override
	public void destroyService()
	{
		this.taxRegistry = null;
		this.serviceConfig = null;
	}
	
	@Override
	public T getServiceConfig()
	{
		return this.serviceConfig;
	}
	
	public final ModuleType getModuleType()
	{
		return getServiceConfig().getModuleType();
	}
	
	public final int getTaxYear()
	{
		return getServiceConfig().getTaxYear();
	}
	
	/**
	 * Returns null for a null value. A missing period start or end falls back to the start or end
	 * of the config's tax year, and the value is scaled by the tax-day ratio.
	 */
	public BigDecimal reduceByTaxDays(final IUtcTaxGlobalsCH taxGlobals, final BigDecimal value)
	{
		if (value == null)
		{
			return null;
		}
		
		final TaxCalcConfig config = getServiceConfig();
		Date periodFrom = taxGlobals.getPeriodFrom();
		if (periodFrom == null)
		{
			periodFrom = TaxDateUtils.startOfYear(config.getTaxYear());
		}
		Date periodTo = taxGlobals.getPeriodTo();
		if (periodTo == null)
		{
			periodTo = TaxDateUtils.endOfYear(config.getTaxYear());
		}
		int taxDays = config.getTaxDays(periodFrom, periodTo);
		int daysOfYear = config.getTaxDays();
		
		// The ratio is computed first with 34 significant digits (DECIMAL128), so a
		// non-terminating ratio such as 1/3 does not throw. Example: 73/365 = 0.2, so a value of
		// 1000 gives 200.0.
		BigDecimal reducedValue = value.multiply(
				new BigDecimal(taxDays).divide(new BigDecimal(daysOfYear), MathContext.DECIMAL128));

		return reducedValue;
	}

}
