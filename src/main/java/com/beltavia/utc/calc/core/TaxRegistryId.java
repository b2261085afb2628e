/*
 * Identifies a service registry by tax year and module type and serves as the key in the registry
 * cache.
 */
package com.beltavia.utc.calc.core;

import com.beltavia.utc.domain.ModuleType;

public class TaxRegistryId
{
	private final ModuleType m_moduleType;
	private final int m_taxYear;
	public TaxRegistryId(final int taxYear, final ModuleType moduleType)
	{
		m_taxYear = taxYear;
		m_moduleType = moduleType;
	}
	
	@Override
	public int hashCode()
	{
		// Combines the year's Integer hash (the year itself) with the hash of the module's value,
		// so ids that differ in either part usually land in different buckets.
		int hash = 29 * (Integer.valueOf(m_taxYear).hashCode() + m_moduleType.value().hashCode());
		return hash;
	}

	public ModuleType getModuleType()
	{
		return this.m_moduleType;
	}
	
	public int getTaxYear()
	{
		return this.m_taxYear;
	}
	
	@Override
	public boolean equals(final Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (obj instanceof TaxRegistryId)
		{
			TaxRegistryId registryId = (TaxRegistryId) obj;
			// Two ids are equal only if both the module type and the year match.
			if (this.m_moduleType.equals(registryId.m_moduleType) &&
				this.m_taxYear == registryId.m_taxYear)
			{
				return true;
			}
		}
		return false;
	}
}
