package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Provides the fixed table of WGemeindeImpl entries for Module.GL, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Glarus, so each political commune of {@link VGemeindenGL} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenGL implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenGL.
		wgemeinden.put(539, new WGemeindeImpl(539, Module.GL, "Betschwanden", 539, "8777", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(540, new WGemeindeImpl(540, Module.GL, "Bilten", 540, "8865", "", 1630, 0, 0)); // LTZ: 1630, GEM 0
		wgemeinden.put(541, new WGemeindeImpl(541, Module.GL, "Braunwald", 541, "8784", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(542, new WGemeindeImpl(542, Module.GL, "Diesbach", 542, "8777", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(543, new WGemeindeImpl(543, Module.GL, "Elm", 543, "8767", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(544, new WGemeindeImpl(544, Module.GL, "Engi", 544, "8765", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(545, new WGemeindeImpl(545, Module.GL, "Ennenda", 545, "8755", "", 1632, 0, 0)); // LTZ: 1632, GEM 0
		wgemeinden.put(546, new WGemeindeImpl(546, Module.GL, "Filzbach", 546, "8757", "", 1630, 0, 0)); // LTZ: 1630, GEM 0
		wgemeinden.put(547, new WGemeindeImpl(547, Module.GL, "Glarus", 547, "8750", "", 1632, 0, 0)); // LTZ: 1632, GEM 0
		wgemeinden.put(548, new WGemeindeImpl(548, Module.GL, "Haslen", 548, "8773", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(549, new WGemeindeImpl(549, Module.GL, "Hätzingen", 549, "8775", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(550, new WGemeindeImpl(550, Module.GL, "Leuggelbach", 550, "8774", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(551, new WGemeindeImpl(551, Module.GL, "Linthal", 551, "8783", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(552, new WGemeindeImpl(552, Module.GL, "Luchsingen", 552, "8775", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(553, new WGemeindeImpl(553, Module.GL, "Matt", 553, "8766", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(554, new WGemeindeImpl(554, Module.GL, "Mitlödi", 554, "8756", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(555, new WGemeindeImpl(555, Module.GL, "Mollis", 555, "8753", "", 1630, 0, 0)); // LTZ: 1630, GEM 0
		wgemeinden.put(556, new WGemeindeImpl(556, Module.GL, "Mühlehorn", 556, "8874", "", 1630, 0, 0)); // LTZ: 1630, GEM 0
		wgemeinden.put(557, new WGemeindeImpl(557, Module.GL, "Näfels", 557, "8752", "", 1630, 0, 0)); // LTZ: 1630, GEM 0
		wgemeinden.put(558, new WGemeindeImpl(558, Module.GL, "Netstal", 558, "8754", "", 1632, 0, 0)); // LTZ: 1632, GEM 0
		wgemeinden.put(559, new WGemeindeImpl(559, Module.GL, "Nidfurn", 559, "8772", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(560, new WGemeindeImpl(560, Module.GL, "Niederurnen", 560, "8867", "", 1630, 0, 0)); // LTZ: 1630, GEM 0
		wgemeinden.put(561, new WGemeindeImpl(561, Module.GL, "Oberurnen", 561, "8868", "", 1630, 0, 0)); // LTZ: 1630, GEM 0
		wgemeinden.put(562, new WGemeindeImpl(562, Module.GL, "Obstalden", 562, "8758", "", 1630, 0, 0)); // LTZ: 1630, GEM 0
		wgemeinden.put(563, new WGemeindeImpl(563, Module.GL, "Riedern", 563, "8750", "", 1632, 0, 0)); // LTZ: 1632, GEM 0
		wgemeinden.put(564, new WGemeindeImpl(564, Module.GL, "Rüti", 564, "8782", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(565, new WGemeindeImpl(565, Module.GL, "Schwanden", 565, "8762", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(566, new WGemeindeImpl(566, Module.GL, "Schwändi", 566, "8762", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
		wgemeinden.put(567, new WGemeindeImpl(567, Module.GL, "Sool", 567, "8762", "", 1631, 0, 0)); // LTZ: 1631, GEM 0
	}
	@Override
	public IWGemeinde getWGemeinde(int id) {
		return wgemeinden.get(id);
	}
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		for (IWGemeinde wgmd : wgemeinden.values()) {
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
	@Override
	public List<IWGemeinde> getWGemeinden() {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
}
