/*
 * Exposes couple status and pillar 2 or 3a payment data. Each PersonalsId constant carries both
 * its string key and the Java type of its value.
 */
package com.beltavia.utc.calc.core;

import java.math.BigDecimal;

public interface IUtcPersonalsNPCH
{
	public final static String DOMAIN_INTERFACE_NAME = "personals";

	boolean isCouple();
	boolean hasPaidPillar2or3a();
	BigDecimal amountPillar2or3a();
	
	public enum PersonalsId implements IUtcId
	{
		/**
		 * The key is "hasPartner" while the getter is isCouple, so any lookup by key must use this
		 * string.
		 */
		hasPartner("hasPartner", Boolean.class),
		hasPaidPillar2or3a("hasPaidPillar2or3a", Boolean.class),
		amountPillar2or3a("amountPillar2or3a", BigDecimal.class);
		
		private final String m_key;
		private final Class<?> m_dataType;

		private PersonalsId(final String key, final Class<?> dataType)
		{
			m_key = key;
			m_dataType = dataType;
		}
		
		@Override
		public String getKey()
		{
			return m_key;
		}
		
		/**
		 * Tells callers which type a raw value has; for example, amountPillar2or3a holds a
		 * BigDecimal and the other two constants hold a Boolean.
		 */
		public Class<?> getDataType()
		{
			return m_dataType;
		}
	}

}
