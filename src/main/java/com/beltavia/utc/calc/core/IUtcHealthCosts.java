/*
 * Exposes disease-and-accident costs and handicap costs. HealthCostsId gives each amount a string
 * key, and DomainInterfaceName names the interface itself.
 */
package com.beltavia.utc.calc.core;

import java.math.BigDecimal;

public interface IUtcHealthCosts
{
	public final static String DomainInterfaceName = "healthCostsIntf";

	BigDecimal getDiseaseAndAccidentCosts();
	BigDecimal getHandicapCosts();
	
	public enum HealthCostsId implements IUtcId
	{
		DISEASEANDACCIDENT("diseaseAndAccident"),
		HANDICAP("handicap")
		;
		
		private final String m_key;
		
		private HealthCostsId(final String key)
		{
			m_key = key;
		}
		
		@Override
		public String getKey()
		{
			return m_key;
		}
	}
	
}
