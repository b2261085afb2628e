/*
 * Lets a service report whether it needs the value named by a given data id.
 */
package com.beltavia.utc.calc.core;

public interface IUtcService
{
	boolean requires(final IUtcId dataId);
}
