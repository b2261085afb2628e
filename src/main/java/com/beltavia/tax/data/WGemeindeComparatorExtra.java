/*
 * Sorts places of residence with WGemeindeComparator and, on a tie, by the names of their
 * political communes, which it looks up through ITaxRates by the place's module and commune id.
 */
package com.beltavia.tax.data;

import java.util.Comparator;

/**
 * Orders places of residence like {@link WGemeindeComparator}; places equal in name and postcode
 * by the name of their political commune.
 */
public class WGemeindeComparatorExtra implements Comparator<IWGemeinde> {
    private final WGemeindeComparator comparator;
    private final ITaxRates taxRates;

    public WGemeindeComparatorExtra(WGemeindeComparator.ResidentalCommunityField field, ITaxRates taxRates) {
        this.comparator = new WGemeindeComparator(field);
        this.taxRates = taxRates;
    }

    @Override
    public int compare(IWGemeinde o1, IWGemeinde o2) {
        int c = comparator.compare(o1, o2);
        return c != 0 ? c : Names.compare(getVGemeindeName(o1), getVGemeindeName(o2));
    }

    private String getVGemeindeName(IWGemeinde wgemeinde) {
        // With null tax rates or a place that isn't a WGemeindeImpl, the result is null, which
        // Names compares as an empty string, so two such places compare equal.
        if (taxRates == null || !(wgemeinde instanceof WGemeindeImpl)) {
            return null;
        }
        IModuleData moduleData = taxRates.getModuleData(((WGemeindeImpl) wgemeinde).getModule());
        IVGemeinde vgemeinde = moduleData == null ? null : moduleData.getVGemeinden().getVGemeinde(wgemeinde.getVGemeindeId());
        return vgemeinde == null ? null : vgemeinde.getName();
    }
}
