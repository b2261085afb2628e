package com.beltavia.tax.data;

/**
 * A tax authority.
 */
public interface IBehoerde {
}
