/*
 * Holds the taxpayers' real estate as one mutable list of ILiegenschafft entries.
 */
package com.beltavia.tax.components.impl;

import com.beltavia.tax.components.interfaces.ILiegenschafft;

import java.util.ArrayList;
import java.util.List;

/**
 * The real estate of the taxpayers.
 */
public class LiegenschafftListe {
    private final List<ILiegenschafft> list = new ArrayList<ILiegenschafft>();

    /**
     * Returns the live list, so callers fill it directly.
     */
    public List<ILiegenschafft> getList() {
        return list;
    }
}
