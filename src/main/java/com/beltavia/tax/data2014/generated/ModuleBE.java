/*
 * Serves the "BE" module's lookup data: twenty-six Bezirk names keyed by id and ten ITarif objects
 * keyed by Tarif. The static initializer registers them once, and afterwards the tables are only
 * read. Lookups for ids that were never registered return null. Each provider getter creates a new
 * object per call, so repeated calls to getVGemeinden or getWGemeinden give distinct instances.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.IBehoerdenProvider;
import com.beltavia.tax.data.IKGemeindeProvider;
import com.beltavia.tax.data.ISGemeindeProvider;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data2014.AbstractModuleData;

import java.util.HashMap;

public class ModuleBE extends AbstractModuleData {

	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	private static volatile HashMap<Tarif, ITarif> tariffList = null;

	static {
		// Bezirk ids are not contiguous: 2 to 25 form one run and 71 and 72 are added after it. An
		// id such as 1, 26 or 70 therefore returns null from getBezirkNameById.
		bezirkList.put(2, "AARBERG");
		bezirkList.put(3, "AARWANGEN");
		bezirkList.put(4, "BERN");
		bezirkList.put(5, "BIEL/BIENNE");
		// The Unicode escape keeps the non-ASCII letter independent of the source file's encoding.
		bezirkList.put(6, "B\u00dcREN");
		bezirkList.put(7, "BURGDORF");
		bezirkList.put(8, "COURTELARY");
		bezirkList.put(9, "ERLACH");
		bezirkList.put(10, "FRAUBRUNNEN");
		bezirkList.put(11, "FRUTIGEN");
		bezirkList.put(12, "INTERLAKEN");
		bezirkList.put(13, "KONOLFINGEN");
		bezirkList.put(14, "LAUPEN");
		bezirkList.put(15, "MOUTIER");
		bezirkList.put(16, "LA NEUVEVILLE");
		bezirkList.put(17, "NIDAU");
		bezirkList.put(18, "NIEDERSIMMENTAL");
		bezirkList.put(19, "OBERHASLI");
		bezirkList.put(20, "OBERSIMMENTAL");
		bezirkList.put(21, "SAANEN");
		bezirkList.put(22, "SIGNAU");
		bezirkList.put(23, "THUN");
		bezirkList.put(24, "TRACHSELWALD");
		bezirkList.put(25, "WANGEN");
		bezirkList.put(71, "SCHWARZENBURG");
		bezirkList.put(72, "SEFTIGEN");

		// There are no entries for Tarif ids 4 or 11, so getTarif returns null for those, as it
		// does for any unlisted Tarif.
		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifBE_1());
		tariffList.put(Tarif.fromId(2), new TarifBE_2());
		tariffList.put(Tarif.fromId(3), new TarifBE_3());
		tariffList.put(Tarif.fromId(5), new TarifBE_5());
		tariffList.put(Tarif.fromId(6), new TarifBE_6());
		tariffList.put(Tarif.fromId(12), new TarifBE_12());
		tariffList.put(Tarif.fromId(13), new TarifBE_13());
		tariffList.put(Tarif.fromId(20), new TarifBE_20());
		tariffList.put(Tarif.fromId(21), new TarifBE_21());
		tariffList.put(Tarif.fromId(22), new TarifBE_22());
	}

	public ModuleBE() {
		super("BE", 4);
	}

	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenBE();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(id);
	}

	public double getModuleSteuerfuss() { return 3.06d; }

	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenBE();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenBE();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenBE();
	}

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenBE();
    }

	/**
	 * Hands back the instance stored during class initialization, so every caller asking for the
	 * same Tarif gets the same object.
	 */
	public ITarif getTarif(Tarif tarifId) {
		return tariffList.get(tarifId);

	}

}
