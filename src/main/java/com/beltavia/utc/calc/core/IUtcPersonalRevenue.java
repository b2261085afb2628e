/*
 * Exposes personal revenue amounts: main and sideline dependent income, lump-sum allowance, fire
 * service pay, compensations, and the bases for pillar 3a and for flat-rate job and lump-sum
 * expenses. Each getter has an Id constant that carries its string key.
 */
package com.beltavia.utc.calc.core;

import java.math.BigDecimal;

public interface IUtcPersonalRevenue
{
	public final static String DOMAIN_INTERFACE_NAME = "personalRevenueIntf";

	BigDecimal getDependentMain();
	BigDecimal getDependentSideline();
	BigDecimal getLumpSumAllowance();
	BigDecimal getFireService();
	BigDecimal getCompensations();
	BigDecimal getPillar3aBase();
	BigDecimal getJobExpensesFlatBase();
	BigDecimal getLumpSumExpensesFlatBase();
	
	public enum Id implements IUtcId
	{
		DependentMain("dependentMain"),
		DependentSideline("dependentSideline"),
		LumpSumAllowance("lumpSumAllowance"),
		FireService("fireService"),
		Compensations("compensations"),
		Pillar3aBase("pillar3aBase"),
		JobExpensesFlatBase("jobExpensesFlatBase"),
		LumpSumExpensesFlatBase("lumpSumExpensesFlatBase");
		
		private final String m_key;

		private Id(final String key)
		{
			m_key = key;
		}
		
		@Override
		public String getKey()
		{
			return m_key;
		}
		
		/**
		 * Returns the constant whose key equals the given string, or null if none does. The key
		 * must be non-null, since equals is called on it.
		 */
		public static Id forName(final String key)
		{
			for (Id id : Id.values())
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
