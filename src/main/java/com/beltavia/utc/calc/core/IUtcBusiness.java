/*
 * Describes a business by its revenue, its owner and a collaboration flag. BusinessId gives each
 * of these values a string key.
 */
package com.beltavia.utc.calc.core;

import java.math.BigDecimal;

public interface IUtcBusiness
{
	public final static String DOMAIN_INTERFACE_NAME = "businessIntf";
	
	public enum Owner
	{
		P1,
		P2
	}

	BigDecimal getRevenue();
	Owner getOwner();
	boolean hasRelevantCollaboration();
	public enum BusinessId implements IUtcId
	{
		Revenue("revenue"),
		Owner("owner"),
		RelevantCollaboration("relevantCollaboration");
		
		private final String m_key;

		private BusinessId(final String key)
		{
			m_key = key;
		}
		
		@Override
		public String getKey()
		{
			return m_key;
		}
		
		/**
		 * Scans the constants in order and returns null when no key matches. The key must not be
		 * null, because equals is called on it.
		 */
		public static BusinessId forName(final String key)
		{
			for (BusinessId id : BusinessId.values())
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
