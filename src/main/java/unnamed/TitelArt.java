package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.logging.Level;

/**
 * Type of a security, with its group, code and instrument types.
 */
public enum TitelArt {
	// Shares
	Inhaberaktien(SecurityType3.Aktien, "B1", SecurityType4.SHARE_TRANSFERABLE),
	/**
	 * Several arts share the code "B1", so the code alone does not identify an art.
	 */
	Inhaberzertifikate(SecurityType3.Aktien, "B1", SecurityType4.SHARE_BEARERCERT),
	Genussschein(SecurityType3.Aktien, "B4", SecurityType4.SHARE_BONUS),
	Namenaktien(SecurityType3.Aktien, "B1", SecurityType4.SHARE_NOMINAL),
	Partizipationsscheine(SecurityType3.Aktien, "B3", SecurityType4.SHARE_PARTCERT),
	Stammaktien(SecurityType3.Aktien, "B1", SecurityType4.SHARE_COMMON),
	Vorzugsaktien(SecurityType3.Aktien, "B1", SecurityType4.SHARE_PREFERRED),

	// Fund shares
	Ausschuettungsfonds(SecurityType3.Anlagefonds, "B2", SecurityType4.FUND_DISTRIBUTION),
	ImmobilienfondsMitDirektemGrundbesitz(SecurityType3.Anlagefonds, "B2", SecurityType4.FUND_REALESTATE),
	Thesaurierungsfonds(SecurityType3.Anlagefonds, "B2", SecurityType4.FUND_ACCUMULATION),

	// Bonds
	Obligationen(SecurityType3.Anleihen, "Z5", SecurityType4.BOND_BOND),
	Optionsanleihen(SecurityType3.Anleihen, "Z7", SecurityType4.BOND_OPTION),
	Wandelanleihen(SecurityType3.Anleihen, "Z8", SecurityType4.BOND_CONVERTABLE),

	// Derivative financial instruments
	AnlagefondsaehnlicheVermoegen(SecurityType3.DerivativeFinanzinstrumente, "Z2", SecurityType4.DEVT_FUNDSIMILARASSET),
	IndexUndBasketzertifikate(SecurityType3.DerivativeFinanzinstrumente, "Z2", SecurityType4.DEVT_INDEXBASKET),
	KombinierteProdukte(SecurityType3.DerivativeFinanzinstrumente, "Z2", SecurityType4.DEVT_COMBINEDPRODUCT),

	// Bank medium-term notes
	Kassenobligationen(SecurityType3.BankKassenobligationen, "Z4"),

	// GmbH and cooperative shares
	GmbhAnteilschein(SecurityType3.GmbhGenossenschaftsanteile, "B6"),
	Genossenschaftsanteil(SecurityType3.GmbhGenossenschaftsanteile, "B5"),
	Raiffeisenanteil(SecurityType3.GmbhGenossenschaftsanteile, "B5"),

	// Gold coins and precious metals
	Goldmuenzen(SecurityType3.GoldmuenzenUndEdelmetalle, "E1", SecurityType4.COINBULL_COINGOLD),
	/**
	 * Several instrument types map to this art; findByInstrumentType returns it for any of them.
	 */
	Edelmetalle(SecurityType3.GoldmuenzenUndEdelmetalle, "E2", SecurityType4.COINBULL_GOLD, SecurityType4.COINBULL_PALLADIUM,
			SecurityType4.COINBULL_PLATINUM, SecurityType4.COINBULL_SILVER),

	// Other credits
	AnteileStWEG(SecurityType3.UebrigeGuthaben, "S2-ST"),
	ErtragloseKapitalie(SecurityType3.UebrigeGuthaben, "S7"),
	Grabfond(SecurityType3.UebrigeGuthaben, "X1"),
	GuthabenAnteil(SecurityType3.UebrigeGuthaben, "S5"),
	Kontokorrent(SecurityType3.UebrigeGuthaben, "X2"),
	Lotteriegewinn(SecurityType3.UebrigeGuthaben, "S4"),
	Mietkautionskonto(SecurityType3.UebrigeGuthaben, "X3"),
	Postkonto(SecurityType3.UebrigeGuthaben, "S2"),
	Praemiendepot(SecurityType3.UebrigeGuthaben, "X4"),
	UebrigeGuthaben(SecurityType3.UebrigeGuthaben, "S1"),
	SteuerbewerteterDepotsauszug(SecurityType3.UebrigeGuthaben, "S3"),
	VerguetungsAusgleichszins(SecurityType3.UebrigeGuthaben, "S6");

	private SecurityType3 m_gruppe;
	private String m_code;
	private SecurityType4[] m_instrumentType;

	private TitelArt(final SecurityType3 gruppe, final String code) {
		// The cast selects the varargs constructor with a null array, so getInstrumentTypes
		// returns null here rather than an empty array.
		this(gruppe, code, (SecurityType4[])null);
	}

	private TitelArt(final SecurityType3 gruppe, final String code, final SecurityType4... instrumentType) {
		m_gruppe = gruppe;
		m_code = code;
		m_instrumentType = instrumentType;
	}

	public SecurityType3 getGroup() {
		return m_gruppe;
	}

	public String getCode() {
		return m_code;
	}

	public SecurityType4[] getInstrumentTypes() {
		return m_instrumentType;
	}

	@Override
	public String toString() {
		// The caption is looked up by enum name, so renaming a constant needs a matching resource
		// key.
		return Messages.getText("Framework", "Kursliste.Titel.Art." + name() + ".text");
	}

	/** Returns the art for the given name (ignoring case), or <code>null</code>. */
	public static TitelArt findByName(final String name) {
		// No match, including a null name, logs a warning with a stack trace and returns null.
		TitelArt[] types = values();
		for (TitelArt type: types) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}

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
			// Arts built without instrument types hold null here and are skipped.
			if (art.getInstrumentTypes() != null) {
				SecurityType4[] instrumentTypes = art.getInstrumentTypes();
				for (SecurityType4 item: instrumentTypes) {
					// Comparison ignores case; the first art in declaration order wins if an
					// instrument code appeared twice.
					if (item.getCode().equalsIgnoreCase(inst)) {
						return art;
					}
				}
			}
		}

		// Blank or null input returns null without a warning; only non-blank unknown codes are
		// logged.
		if (StringUtils.isNotBlank(inst)) {
			SecurityLog.logger.log(Level.WARNING, "Unexpected.", new Exception("Unable to find Titel.Art for instrument type '" + inst + "'."));
		}
		return null;
	}

}
