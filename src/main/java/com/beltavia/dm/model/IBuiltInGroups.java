/*
 * Holds the identifier string of the built-in group that contains everybody.
 */
package com.beltavia.dm.model;

public interface IBuiltInGroups
{
    public static final String BUILTIN_GROUP_EVERYBODY = "#1";
}
