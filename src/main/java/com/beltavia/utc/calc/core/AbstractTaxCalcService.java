/*
 * Base class for tax calculation services. It holds the tax registry and a typed config, reads the
 * module type and tax year from that config, and prorates an amount by the share of the tax year
 * that a declaration's period covers. Subclasses read settings through getServiceConfig.
 * destroyService sets both fields to null, so the config-based methods must not be called after
 * it.
 */
package com.beltavia.utc.calc.core;

import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;

import java.util.Date;

import unnamed.TaxDateUtils;

public abstract class AbstractTaxCalcService<T extends TaxCalcConfig> implements TaxCalcService<T>
{
	private ITaxRegistry taxRegistry;
	private T serviceConfig;
	
	public AbstractTaxCalcService(final ITaxRegistry taxRegistry, final T serviceConfig)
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
	 * A null number counts as zero, so a missing amount adds nothing to a sum.
	 */
	protected final static double doubleValue(final Number number)
	{
		return number != null ? number.doubleValue() : 0;
	}
	
	/**
	 * NaN is passed through and zero returns at once, before the declaration header is read.
	 * Otherwise the value is scaled by taxDays / daysOfYear. Example: value 3650 with 73 tax days
	 * out of 365 gives 3650 * 73 / 365 = 730.
	 */
	public double reduceByTaxDays(final UtdTaxDeclaration taxDeclaration, final double value)
	{
		if (Double.isNaN(value))
		{
			return Double.NaN;
		}
		if (value == 0)
		{
			return 0;
		}
		
		final TaxCalcConfig config = getServiceConfig();
		Date periodFrom = taxDeclaration.getHeader().getPeriodFrom();
		// A period with no start is taken to begin at the start of the config's tax year.
		if (periodFrom == null)
		{
			periodFrom = TaxDateUtils.startOfYear(config.getTaxYear());
		}
		Date periodTo = taxDeclaration.getHeader().getPeriodTo();
		if (periodTo == null)
		{
			periodTo = TaxDateUtils.endOfYear(config.getTaxYear());
		}
		int taxDays = config.getTaxDays(periodFrom, periodTo);
		int daysOfYear = config.getTaxDays();

		// The casts make this a floating-point division, so a ratio such as 73/365 is not cut down
		// to zero by integer division.
		double reducedValue = (value * (double) taxDays) / (double) daysOfYear;
		
		return reducedValue;
	}

}
