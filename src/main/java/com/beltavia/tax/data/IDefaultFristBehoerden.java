package com.beltavia.tax.data;

/**
 * The authorities that grant extensions of the filing date, for natural persons (Np), legal
 * persons (Jp) and (Sp).
 */
public interface IDefaultFristBehoerden {
    IBehoerde getNp();

    IBehoerde getJp();

    IBehoerde getSp();

    int getNpId();

    int getJpId();

    int getSpId();
}
