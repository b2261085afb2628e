package com.beltavia.tax.data;

/**
 * A place of residence (Wohngemeinde), part of a political commune.
 */
public interface IWGemeinde extends IAddressable {
    int getVGemeindeId();
}
