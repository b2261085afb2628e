/*
 * Common type for data identifiers that resolve to a string key.
 */
package com.beltavia.utc.calc.core;

public interface IUtcId
{
	String getKey();
}
