/*
 * Exposes charity and political donation amounts. DonationsId gives each amount a string key, and
 * DomainInterfaceName names the interface itself.
 */
package com.beltavia.utc.calc.core;

import java.math.BigDecimal;

public interface IUtcDonations
{
	public final static String DomainInterfaceName = "donationsIntf";

	BigDecimal getCharityDonations();
	BigDecimal getPoliticalDonations();
	
	public enum DonationsId implements IUtcId
	{
		CHARITY("charityDonations"),
		POLITICAL("politicalDonations")
		;
		
		private final String m_key;
		
		private DonationsId(final String key)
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
