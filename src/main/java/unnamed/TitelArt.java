/*
 * Lists the security arts, each with its group, a code and optionally the instrument types it
 * covers. Lookups go two ways: findByName matches the constant name ignoring case, and
 * findByInstrumentType scans the arts in declaration order for a matching instrument-type code.
 * Both log a warning and return null when nothing matches, except that a blank instrument type is
 * not logged. toString gives a localized label looked up from the constant's name.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.logging.Level;

/**
 * Type of a security, with its group, code and instrument types.
 */
public enum TitelArt {
	// Shares
	Inhaberaktien(TitelGruppe.Aktien, "B1", InstrumentType.SHARE_TRANSFERABLE),
	/**
	 * Codes repeat across arts (B1 is shared by five share arts), so getCode alone does not
	 * identify an art.
	 */
	Inhaberzertifikate(TitelGruppe.Aktien, "B1", InstrumentType.SHARE_BEARERCERT),
	Genussschein(TitelGruppe.Aktien, "B4", InstrumentType.SHARE_BONUS),
	Namenaktien(TitelGruppe.Aktien, "B1", InstrumentType.SHARE_NOMINAL),
	Partizipationsscheine(TitelGruppe.Aktien, "B3", InstrumentType.SHARE_PARTCERT),
	Stammaktien(TitelGruppe.Aktien, "B1", InstrumentType.SHARE_COMMON),
	Vorzugsaktien(TitelGruppe.Aktien, "B1", InstrumentType.SHARE_PREFERRED),

	// Fund shares
	Ausschuettungsfonds(TitelGruppe.Anlagefonds, "B2", InstrumentType.FUND_DISTRIBUTION),
	ImmobilienfondsMitDirektemGrundbesitz(TitelGruppe.Anlagefonds, "B2", InstrumentType.FUND_REALESTATE),
	Thesaurierungsfonds(TitelGruppe.Anlagefonds, "B2", InstrumentType.FUND_ACCUMULATION),

	// Bonds
	Obligationen(TitelGruppe.Anleihen, "Z5", InstrumentType.BOND_BOND),
	Optionsanleihen(TitelGruppe.Anleihen, "Z7", InstrumentType.BOND_OPTION),
	Wandelanleihen(TitelGruppe.Anleihen, "Z8", InstrumentType.BOND_CONVERTABLE),

	// Derivative financial instruments
	AnlagefondsaehnlicheVermoegen(TitelGruppe.DerivativeFinanzinstrumente, "Z2", InstrumentType.DEVT_FUNDSIMILARASSET),
	IndexUndBasketzertifikate(TitelGruppe.DerivativeFinanzinstrumente, "Z2", InstrumentType.DEVT_INDEXBASKET),
	KombinierteProdukte(TitelGruppe.DerivativeFinanzinstrumente, "Z2", InstrumentType.DEVT_COMBINEDPRODUCT),

	// Bank medium-term notes
	Kassenobligationen(TitelGruppe.BankKassenobligationen, "Z4"),

	// GmbH and cooperative shares
	GmbhAnteilschein(TitelGruppe.GmbhGenossenschaftsanteile, "B6"),
	/**
	 * Arts built without instrument types hold a null array, so findByInstrumentType never returns
	 * them.
	 */
	Genossenschaftsanteil(TitelGruppe.GmbhGenossenschaftsanteile, "B5"),
	Raiffeisenanteil(TitelGruppe.GmbhGenossenschaftsanteile, "B5"),

	// Gold coins and precious metals
	Goldmuenzen(TitelGruppe.GoldmuenzenUndEdelmetalle, "E1", InstrumentType.COINBULL_COINGOLD),
	/**
	 * Covers four instrument types, so any of their codes resolves to this art.
	 */
	Edelmetalle(TitelGruppe.GoldmuenzenUndEdelmetalle, "E2", InstrumentType.COINBULL_GOLD, InstrumentType.COINBULL_PALLADIUM,
			InstrumentType.COINBULL_PLATINUM, InstrumentType.COINBULL_SILVER),

	// Other credits
	AnteileStWEG(TitelGruppe.UebrigeGuthaben, "S2-ST"),
	ErtragloseKapitalie(TitelGruppe.UebrigeGuthaben, "S7"),
	Grabfond(TitelGruppe.UebrigeGuthaben, "X1"),
	GuthabenAnteil(TitelGruppe.UebrigeGuthaben, "S5"),
	Kontokorrent(TitelGruppe.UebrigeGuthaben, "X2"),
	Lotteriegewinn(TitelGruppe.UebrigeGuthaben, "S4"),
	Mietkautionskonto(TitelGruppe.UebrigeGuthaben, "X3"),
	Postkonto(TitelGruppe.UebrigeGuthaben, "S2"),
	Praemiendepot(TitelGruppe.UebrigeGuthaben, "X4"),
	UebrigeGuthaben(TitelGruppe.UebrigeGuthaben, "S1"),
	SteuerbewerteterDepotsauszug(TitelGruppe.UebrigeGuthaben, "S3"),
	VerguetungsAusgleichszins(TitelGruppe.UebrigeGuthaben, "S6");

	private TitelGruppe m_gruppe;
	private String m_code;
	private InstrumentType[] m_instrumentType;

	private TitelArt(final TitelGruppe gruppe, final String code) {
		// The cast makes the varargs constructor receive a null array rather than an array holding
		// one null element.
		this(gruppe, code, (InstrumentType[])null);
	}

	private TitelArt(final TitelGruppe gruppe, final String code, final InstrumentType... instrumentType) {
		m_gruppe = gruppe;
		m_code = code;
		m_instrumentType = instrumentType;
	}

	public TitelGruppe getGroup() {
		return m_gruppe;
	}

	public String getCode() {
		return m_code;
	}

	public InstrumentType[] getInstrumentTypes() {
		return m_instrumentType;
	}

	@Override
	public String toString() {
		// The text key is built from name(), so renaming a constant needs a matching key, e.g.
		// 'Kursliste.Titel.Art.Postkonto.text'.
		return Messages.getText("Framework", "Kursliste.Titel.Art." + name() + ".text");
	}

	/** Returns the art for the given name (ignoring case), or <code>null</code>. */
	public static TitelArt findByName(final String name) {
		TitelArt[] types = values();
		for (TitelArt type: types) {
			// A null name matches nothing, since equalsIgnoreCase(null) is false, and falls
			// through to the warning.
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}

		// The Exception only carries the stack trace into the log; nothing is thrown.
		SecurityLog.logger.log(Level.WARNING, "Unexpected.", new Exception("Failed to find art for name '" + name + "'."));
		return null;
	}

	/**
	 * Returns the art for the given instrument type.
	 * 
	 * @param inst
	 *            instrument type
	 * @return the art, or <code>null</code> if not found
	 */
	public static TitelArt findByInstrumentType(final String inst) {
		TitelArt[] arten = values();
		for (TitelArt art: arten) {
			// Arts without instrument types are skipped; the first art in declaration order with a
			// matching code wins.
			if (art.getInstrumentTypes() != null) {
				InstrumentType[] instrumentTypes = art.getInstrumentTypes();
				for (InstrumentType item: instrumentTypes) {
					if (item.getCode().equalsIgnoreCase(inst)) {
						return art;
					}
				}
			}
		}

		// Input for which isNotBlank fails returns null without a warning.
		if (StringUtils.isNotBlank(inst)) {
			SecurityLog.logger.log(Level.WARNING, "Unexpected.", new Exception("Unable to find Titel.Art for instrument type '" + inst + "'."));
		}
		return null;
	}

}
