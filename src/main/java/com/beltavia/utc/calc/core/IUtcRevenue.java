/*
 * Exposes revenue at several stages (gross, net, adjusted net, taxable) and the bases used to
 * limit disease-and-accident retention, donations and debt interest. RevenueId gives each value a
 * string key.
 */
package com.beltavia.utc.calc.core;

import java.math.BigDecimal;

public interface IUtcRevenue
{
	public final static String DOMAIN_INTERFACE_NAME = "revenueIntf";

	BigDecimal getGross();
	BigDecimal getNet();
	BigDecimal getAdjustedNet();
	BigDecimal getTaxable();
	
	BigDecimal getDiseaseAndAccidentRetentionBase();
	BigDecimal getDonationsLimitBase();
	BigDecimal getDebtInterestsLimitBase();
	
	public enum RevenueId implements IUtcId
	{
		Gross("gross"),
		Net("net"),
		AdjustedNet("adjustedNet"),
		Taxable("taxable"),
		DiseaseAndAccidentRetentionBase("diseaseAndAccidentRetentionBase"),
		DonationsLimitBase("donationsLimitBase"),
		DebtInterestsLimitBase("debtInterestsLimitBase")
		;
		
		private final String m_key;
		
		private RevenueId(final String key)
		{
			m_key = key;
		}
		
		@Override
		public String getKey()
		{
			return m_key;
		}
		
		/**
		 * A linear search over the constants that returns null when nothing matches. A null key is
		 * not accepted, because equals is called on it.
		 */
		public static RevenueId forName(final String key)
		{
			for (RevenueId id : RevenueId.values())
			{
				if (key.equals(id.getKey()))
				{
					return id;
				}
			}
			return null;
		}
	}

}
