/*
 * Describes a taxable person by age, gender and whether pillar 2 was paid. Each Id constant
 * carries the string key of one of these values.
 */
package com.beltavia.utc.calc.core;

public interface IUtcTaxablePerson
{
	public final static String DOMAIN_INTERFACE_NAME = "taxablePersonIntf";
	
	public enum Gender
	{
		Male,
		Female
	}

	int getAge();
	Gender getGender();
	boolean hasPaidPillar2();
	
	public enum Id implements IUtcId
	{
		Gender("gender"),
		Age("age"),
		HasPaidPillar2("hasPaidPillar2");
		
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
		 * Returns the matching constant, or null for an unknown key. The key must not be null.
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
