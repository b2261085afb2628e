package unnamed;

import java.text.MessageFormat;

/**
 * Keys for the texts of the tax calculation page (row labels, header texts) in the "TaxData"
 * bundle, each under "SB.&lt;name&gt;.text", e.g. TaxCantonal gives "SB.TaxCantonal.text". Every
 * text is a MessageFormat pattern.
 */
public enum TaxDataKey implements TextFormatter {

	Identification,
	Duration,
	Religion,
	ChildCount,
	ChildCountRomanCatholic,
	ChildCountReformed,
	ChildCountChristianCatholic,
	ChildCountIsraelic,
	ChildCountOther,
	TariffCantonal,
	TariffFederal,
	TaxFreedomDays,

	IncomeRegular,
	IncomeQualified,
	IncomeQualifiedPrivate,
	IncomeQualifiedBusiness,
	IncomeLottery,
	IncomeCapitalPayment,
	AssetRegular,
	AssetQualified,
	AssetQualifiedPrivate,
	AssetQualifiedBusiness,
	TaxReductionChildren,
	TaxReductionChildrenSuppPers,

	TaxCantonal,
	TaxMunicipal,
	TaxChurchReformed,
	TaxChurchRomanCatholic,
	TaxChurchChristianCatholic,
	TaxChurchIsraelic,
	TaxPersonal,
	TaxFireservice,
	TaxLottery,
	TaxOther,
	TaxReduction,
	TaxTotalSchool,
	TaxTotalMunicipal,
	TaxMunicipalQuota,
	Days,
	RefundWithholding,
	;

	private static final String PREFIX = "SB.";
	private static final String SUFFIX = ".text";
	private static final String BUNDLE = "TaxData";

	private String getKey() {
		return PREFIX + name() + SUFFIX;
	}

	/**
	 * The text as it stands in the bundle (the pattern, with its placeholders).
	 */
	public String getText() {
		return Messages.getMessage(BUNDLE, getKey());
	}

	/**
	 * The text with the arguments put in its placeholders.
	 */
	public String getText(Object... arguments) {
		return MessageFormat.format(getText(), arguments);
	}

	@Override
	public String format(Object... arguments) {
		return getText(arguments);
	}
}
