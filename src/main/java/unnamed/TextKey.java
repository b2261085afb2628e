/*
 * Constants for message keys in the Framework bundle. Each constant builds its full key from the
 * SB. prefix and looks up its text once while the enum is initialised. getText and format then use
 * the live bundle when one is set, and fall back to that early copy when it is not. format fills
 * the MessageFormat placeholders in the text.
 */
package unnamed;

import java.text.MessageFormat;

public enum TextKey implements TextFormatter {

	HeaderCanton("header.canton"),
	HeaderTitle("header.title"),
	HeaderSubtitle1("header.subtitle.1"),
	HeaderSubtitle2("header.subtitle.2"),

	Canton("canton"),
	Address("address"),
	TariffCanton("tariff.canton"),
	TariffFederal("tariff.federal"),

	Duration("duration"),
	Childcount("childcount"),
	ReligionP1("religion.p1"),
	ReligionP2("religion.p2"),
	ReligionChildren("religion.children"),
	SchoolMunicipality("header.schoolmunicipality"),

	ChapterCantonalTitle("chapter.cantonal.title"),
	ChapterFederalTitle("chapter.federal.title"),
	ChapterAggregationTitle("chapter.aggregation.title"),
	ChapterTaxdueTitle("chapter.taxdue.title"),

	Declared("declared"),
	TaxableLocal("taxable.local"),
	TaxableExternal("taxable.external"),
	Ratedetermining("ratedetermining"),
	Rate("rate"),
	RateMunicipal("rate.municipal"),

	TaxSimple("tax.simple"),
	Tax("tax"),
	TaxIncome("tax.income"),
	TaxAsset("tax.asset"),

	TaxCantonal("tax.cantonal"),
	TaxTotalSimple("tax.total.simple"),
	TaxTotalCantonal("tax.total.cantonal"),

	TaxTotalFederal("tax.total.federal"),
	TaxTotal("tax.total"),

	TaxAggregateCantonal("tax.aggregate.cantonal"),
	TaxAggregateFederal("tax.aggregate.federal"),

	TaxRateAverage("tax.rate.average"),
	TaxFreedomDay("tax.freedom"),
	TaxDueBrutto("tax.due.brutto"),
	TaxDueNetto("tax.due.netto"),
	TaxSimpleQuota("tax.simple.quota"),

	Federal("federal"),
	Cantonal("cantonal.municipal"),

	TaxTotalMunicipal("tax.total.municipal"),
	TaxTotalMunicipalOnly("tax.total.municipalOnly"),

	TaxChurchContribution("tax.church.contribution"),
	;

	/**
	 * Prepended to every key, so Duration resolves the key "SB.duration".
	 */
	private static final String PREFIX = "SB.";
	private static final String BUNDLE = "Framework";
	private final String m_key;

	private final String m_redefinableString;

	/**
	 * The lookup runs once for each constant when the enum class initialises; the stored text is
	 * the fallback used when no bundle is set later.
	 */
	TextKey(String key) {
		m_key = PREFIX + key;
		m_redefinableString = Messages.getMessage(BUNDLE, m_key);
	}

	/**
	 * With a bundle present, the text is fetched again on each call, so bundle changes made after
	 * initialisation show up; otherwise the cached text is returned.
	 */
	public String getText() {
		if (Messages.getBundle() != null) {
			return Messages.getMessage(BUNDLE, m_key);
		}
		return m_redefinableString;
	}

	@Override
	public String format(Object... arguments) {
		if (arguments == null) {
			return getText();
		}
		if (Messages.getBundle() != null) {
			return MessageFormat.format(Messages.getMessage(BUNDLE, m_key), arguments);
		}
		return MessageFormat.format(m_redefinableString, arguments);
	}
}
