/*
 * Maps a TitelArt to a security category, first by its group and, for the Anleihen and
 * DerivativeFinanzinstrumente groups, by the exact type. Any unmatched type logs a warning and
 * yields null.
 */
package unnamed;

public enum SecurityCategory {
	aktie,
	anleihe,
	wandelanleihe,
	anlagefond,
	anlagefondsaehnlicheVermoegen,
	indexUndBasketzertifikat,
	kombinierteProdukt, gmbhUndGenossenschaftsanteile;

	/**
	 * For example, Wandelanleihen is in the Anleihen group, so it returns wandelanleihe. An
	 * Anleihen type other than the three listed falls through to the warning. titel must be
	 * non-null, because getGroup is called on it.
	 */
	public static SecurityCategory fromTitel(TitelArt titel) {
		if (titel.getGroup() == TitelGruppe.Aktien)
			return aktie;
		if (titel.getGroup() == TitelGruppe.Anlagefonds)
			return anlagefond;
		if (titel.getGroup() == TitelGruppe.Anleihen) {
			if (titel == TitelArt.Obligationen || titel == TitelArt.Optionsanleihen)
				return anleihe;
			if (titel == TitelArt.Wandelanleihen)
				return wandelanleihe;
		} else if (titel.getGroup() == TitelGruppe.DerivativeFinanzinstrumente) {
			if (titel == TitelArt.AnlagefondsaehnlicheVermoegen)
				return anlagefondsaehnlicheVermoegen;
			if (titel == TitelArt.IndexUndBasketzertifikate)
				return indexUndBasketzertifikat;
			if (titel == TitelArt.KombinierteProdukte)
				return kombinierteProdukt;
		} else if (titel.getGroup() == TitelGruppe.BankKassenobligationen) {
			// Every type in this group maps to anleihe, with no check on the exact type.
			return anleihe;
		} else if (titel.getGroup() == TitelGruppe.GmbhGenossenschaftsanteile) {
			return gmbhUndGenossenschaftsanteile;
		}
		// Callers must handle the null returned here.
		SecurityLog.logger.warning("Unable to find CalculationType for Titel.Art: " + titel);
		return null;
	}
}
