/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.beltavia.module.NE.tax.data;

public class UnusedDataStub
{
}
