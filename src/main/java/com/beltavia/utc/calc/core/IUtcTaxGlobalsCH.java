/*
 * Exposes year-wide declaration data: module type, tax year, the declared period, couple status
 * and pillar 2 or 3a payments. Each GlobalsId constant pairs a string key with the Java type its
 * value has, so callers can check or convert raw values.
 */
package com.beltavia.utc.calc.core;

import java.math.BigDecimal;
import java.util.Date;

public interface IUtcTaxGlobalsCH
{
	public final static String DOMAIN_INTERFACE_NAME = "globals";

	String getModuleType();
	int getTaxYear();
	
	Date getPeriodFrom();
	Date getPeriodTo();
	
	boolean isCouple();
	
	boolean hasPaidPillar2or3a();
	BigDecimal getAmountPillar2or3a();
	
	public enum GlobalsId implements IUtcId
	{
		/**
		 * The domain type is written with its full name because this file does not import it.
		 */
		ModuleType("moduleType", com.beltavia.utc.domain.ModuleType.class),
		TaxYear("taxYear", Integer.class),
		PeriodFrom("periodFrom", Date.class),
		PeriodTo("periodTo", Date.class),
		IsCouple("isCouple", Boolean.class),
		HasPaidPillar2or3a("hasPaidPillar2or3a", Boolean.class),
		AmountPillar2or3a("amountPillar2or3a", BigDecimal.class);
		
		private final String m_key;
		private final Class<?> m_dataType;

		private GlobalsId(final String key, final Class<?> dataType)
		{
			m_key = key;
			m_dataType = dataType;
		}
		
		@Override
		public String getKey()
		{
			return m_key;
		}
		
		public Class<?> getDataType()
		{
			return m_dataType;
		}
	}
	
}
