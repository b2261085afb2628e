/*
 * Serves commune lookups for AI by delegating to a wrapped IVGemeindeProvider, keeping the
 * ConfigAI entries and the school and parish providers alongside it. getVGemeinde and
 * getVGemeinden pass straight through, so their results, including what comes back for an unknown
 * id, are whatever the wrapped provider returns.
 */
package com.beltavia.tax.components.impl;

import com.beltavia.tax.data.ConfigAI;
import com.beltavia.tax.data.IKGemeindeProvider;
import com.beltavia.tax.data.ISGemeindeProvider;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IVGemeindeProvider;

import java.util.List;

/**
 * The communes of AI together with the map of their school communes and parishes.
 */
public class VGemeindenExtendedAI implements IVGemeindeProvider {
    private final ConfigAI[] config;
    private final IVGemeindeProvider vgemeinden;
    private final ISGemeindeProvider sgemeinden;
    private final IKGemeindeProvider kgemeinden;

    /**
     * References are stored without null checks; a null vgemeinden makes the lookups fail with a
     * NullPointerException.
     */
    public VGemeindenExtendedAI(ConfigAI[] config, IVGemeindeProvider vgemeinden, ISGemeindeProvider sgemeinden,
            IKGemeindeProvider kgemeinden) {
        this.config = config;
        this.vgemeinden = vgemeinden;
        this.sgemeinden = sgemeinden;
        this.kgemeinden = kgemeinden;
    }

    @Override
    public IVGemeinde getVGemeinde(int id) {
        return vgemeinden.getVGemeinde(id);
    }

    @Override
    public List<IVGemeinde> getVGemeinden() {
        return vgemeinden.getVGemeinden();
    }

    /** The communes as the plain provider lists them. */
    public List<IVGemeinde> getRawVGemeinden() {
        // Makes the same wrapped call as getVGemeinden, so both give the same result.
        return vgemeinden.getVGemeinden();
    }
}
