/*
 * Enumerates eight groups usable as a FilterCategory. Each constant fixes one KurslisteOption,
 * returned by getMode, and displays itself through a text looked up from its constant name.
 */
package unnamed;

public enum TitelGruppe implements FilterCategory {
	Aktien(KurslisteOption.MitOhneKursliste),
	Anlagefonds(KurslisteOption.MitOhneKursliste),
	Anleihen(KurslisteOption.MitOhneKursliste),
	DerivativeFinanzinstrumente(KurslisteOption.MitOhneKursliste),
	BankKassenobligationen(KurslisteOption.OhneKursliste),
	GmbhGenossenschaftsanteile(KurslisteOption.OhneKursliste),
	GoldmuenzenUndEdelmetalle(KurslisteOption.MitOhneKursliste),
	UebrigeGuthaben(KurslisteOption.OhneKursliste);

	private KurslisteOption mode;

	private TitelGruppe(KurslisteOption mode) {
		this.mode = mode;
	}

	public KurslisteOption getMode() {
		return mode;
	}

	@Override
	public String toString() {
		// For Aktien the key is Kursliste.Titel.Gruppe.Aktien.text, so renaming a constant changes
		// its key.
		return Messages2.getString("Framework", //$NON-NLS-1$
				"Kursliste.Titel.Gruppe." + name() + ".text"); //$NON-NLS-1$
	}
}
