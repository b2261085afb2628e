/*
 * Builds, once per class load, a map from country codes to groups of tax rates and answers lookups
 * against it. findRate returns the first rate of a country and category that passes the subtype
 * and recipient-scope filters, while fillRates and fillRatesInContext turn every passing rate into
 * label and value pairs for a choice list. The groups are created in initRates through two
 * shorthand builders or directly with custom arrays, and their descriptions come from message
 * texts loaded into static fields.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tax rates per country.
 */
public final class CountryTaxRates {
    /**
     * These texts are declared above INSTANCE so they are initialized first, because static
     * initializers run in textual order and the INSTANCE constructor reads them through initRates.
     */
    private static final String nonPersonParticipationText = Messages.getString("TaxData", "CH_DA.TG_BETEILIGUNG_MIND_FUER_NAT_PERSONEN.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String companyParticipationText = Messages.getString("TaxData", "CH_DA.TG_BETEILIGUNG_MIND_FUER_GES.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String copyrightRoyaltyText = Messages.getString("TaxData", "CH_DA.URHEBERRECHTE_AN_LIT_KUENSTL_WISS_WERKEN.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String patentRoyaltyText = Messages.getString("TaxData", "CH_DA.PATENTE_MARKEN_MUSTER_MODELLE_PLAENE_.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String licenseFeeText = Messages.getString("TaxData", "CH_DA.LIZENZGEBUEHREN_AUF_PATENTEN_UND_KNOW_HOW.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String profitSharingText = Messages.getString("TaxData", "CH_DA.GENUSSRECHTE_AKTIENAEHNLICHE.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String borderPowerPlantText = Messages.getString("TaxData", "CH_DA.GRENZKRAFTWERK.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String stateDividendText = Messages.getString("TaxData", "CH_DA.DIVIDENDENZAHLUNGEN_AN_STAATL_INST.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String leaseFeeText = Messages.getString("TaxData", "CH_DA.LEASINGGEBUEHREN.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String pensionDividendText = Messages.getString("TaxData", "CH_DA.DIVIDENDENZAHLUNGEN_AN_PENSIONSEINR.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String serviceFeeText = Messages.getString("TaxData", "CH_DA.DIENSTLEISTUNGSVERGUETUNGEN.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String leasePaymentText = Messages.getString("TaxData", "CH_DA.LEASINGZAHLUNGEN.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String tradeCreditText = Messages.getString("TaxData", "CH_DA.WARENKRED_UND_BANKDARL.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String bankCreditText = Messages.getString("TaxData", "CH_DA.BANKKREDITE.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String silentPartnerText = Messages.getString("TaxData", "CH_DA.GEWINNOBLI_STILLE_BET_PAR_DARL.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String bankLoanText = Messages.getString("TaxData", "CH_DA.BANKDARLEHEN.text"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String bankDepositText = Messages.getString("TaxData", "CH_DA.BANKGUTHABEN.text"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Package-visible so that TaxQuery logs its parse errors through the same logger.
     */
    final static Logger LOGGER = Logger.getLogger(CountryTaxRates.class.getName ());
    /**
     * Created during class initialization, so the rate table is complete before any static lookup
     * runs.
     */
    private final static CountryTaxRates INSTANCE = new CountryTaxRates();
    /**
     * Keyed by the group name, which is the country code passed to each builder; it is filled once
     * and only read afterwards.
     */
    private HashMap<String, TaxRateGroup> ratesByCountry;

    private CountryTaxRates() {
        ratesByCountry = new HashMap<String, TaxRateGroup>();
        initRates();
    }

    /**
     * Returns null for an unknown or null code, since HashMap.get accepts a null key and no group
     * is stored under it.
     */
    public static TaxRateGroup findCountryRates(String code) {
        return INSTANCE.getRatesMap().get(code);
    }

    public static TaxRate findRate(String code, TaxRateCategory type, RateSubtype subtype, RecipientScope validFor) {
        TaxRateGroup g = findCountryRates(code);
        // A null category matches nothing, so the lookup ends before touching the group.
        if ((g == null) || (type == null))
            return null;

        TaxRate[] rates = g.getRates(type);
        if (rates != null) {
            // The first matching rate in array order wins, so entry order in initRates decides the
            // result when several rates pass the filters.
            for (TaxRate rate : rates) {
                // A null subtype accepts any subtype; scope matches when either side is ALL or
                // both are equal. Example: if the rates for the requested type are the JP 10 then
                // NP 5 entries, validFor NP skips the first and returns 5, while validFor ALL
                // returns 10.
                if ((subtype == null || subtype == rate.getSubtype())
                        && (validFor == RecipientScope.ALL || rate.getValidFor() == RecipientScope.ALL || validFor == rate.getValidFor())) {
                    return rate;
                }
            }
        }
        return null;
    }

    /**
     * Khởi tạo dữ liệu thuế theo context(destinationComboBox)
     * @param rateCombo
     * @param code
     * @param type
     * @param clearPrevious
     * @param allowEmpty
     * @param subtypes
     * @param validFor
     */
    public static void fillRatesInContext(ComboValue rateCombo, String code, TaxRateCategory type, boolean clearPrevious, boolean allowEmpty, Set<RateSubtype> subtypes, RecipientScope validFor) {
        if (clearPrevious)
            rateCombo.reset();
        // The options already held under FormOptions are reused when present; otherwise a new
        // ChoiceValue is filled and only its labels and values are copied back into the combo.
        ChoiceValue destination =  (ChoiceValue) rateCombo.get(FormOptions.class);   // lấy giá trị destinationComobox ra
        if (destination == null)
            destination = new ChoiceValue();
        fillRates(destination, code, type, allowEmpty, subtypes, validFor);  // khởi tạo giá trị từ code
        rateCombo.setOptionsQuiet(destination.getLabels(), destination.getValues()); // gán lại lable và value cho destinationComobox
    }

    /**
     * Khởi tạo thuế suất cho từng country
     *
     * @param cv
     * @param code
     * @param priceModel
     * @param allowEmpty
     * @param subtypes
     * @param validFor
     */
    public static void fillRates(ChoiceValue cv, String code, TaxRateCategory priceModel, boolean allowEmpty, Set<RateSubtype> subtypes, RecipientScope validFor) {
        TaxRateGroup g = CountryTaxRates.findCountryRates(code);
        if (g == null) {
            // A blank code gives an empty list without logging; an unknown non-blank code is
            // logged at FINE with an exception so the call site's stack is recorded.
            if (!StringUtils.isBlank(code)) {
                LOGGER.log (Level.FINE, "unexpected", new Exception("Tax rates for country code [" + code + "] not found")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // Labels and values are always set as two arrays of equal length, here both empty.
            cv.setChoices(new String[0], new String[0]);
            return;
        }

        TaxRate[] rates = g.getRates(priceModel);
        List<String> labels = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        for (TaxRate rate : rates) {
            // Same scope rule as findRate: a rate is kept when either scope is ALL or both are
            // equal.
            if (!(validFor == RecipientScope.ALL || rate.getValidFor() == RecipientScope.ALL || validFor == rate.getValidFor()))
                continue;
            // Unlike findRate, a null set keeps every subtype and an empty set keeps none, so for
            // DE a set holding only Other drops the ParticipationCertificate entry.
            if (subtypes == null || subtypes.contains(rate.getSubtype())) {
                // Value and label are added together so that index i in both lists describes the
                // same rate; for example 12.5 is formatted as 12.5 and 26.375 as 26.38.
                values.add(rate.formatRate());
                // A description, when set, replaces the generic label, so the QA participation
                // entries show their formatted texts instead of the ParticipationTaxRate label.
                labels.add(rate.getDescription() != null ? rate.getDescription() : rate.getLabel());
            }
        }
        // The empty entry is prepended only when at least one rate passed the filters, giving an
        // empty label with a single-space value at index 0; with no matches the lists stay empty.
        if (labels.size() > 0 && allowEmpty) {
            labels.add(0, ""); //$NON-NLS-1$
            values.add(0, " "); // value of the empty entry //$NON-NLS-1$
        }
        cv.setChoices(labels.toArray(new String[labels.size()]), values.toArray(new String[values.size()]));
    }

    /**
     * Groups are collected in a list and then put into the map, so a repeated code would keep the
     * later group.
     */
    private void initRates() {
        ArrayList<TaxRateGroup> tr = new ArrayList<TaxRateGroup>();
        // Example: EG gets a regular rate of 15 and a participation rate of 5 with minimum 25,
        // then a single royalty rate of 12.5 and a single credit rate of 15.
        tr.add(createThreeTierEntry("EG", 15, 5, 25, 12.5, 15));
        tr.add(createThreeTierEntry("AL", 15, 5, 25, 5, 5));
        tr.add(createThreeTierEntry("DZ", 15, 5, 20, 10, 10));
        tr.add(createThreeTierEntry("AR", 15, 10, 25, 0, 12));
        tr.add(createThreeTierEntry("AM", 15, 5, 25, 5, 10));
        // Groups whose rates do not fit the two builders are spelled out; here the second and
        // third arrays hold two rates each, the last one with a description.
        tr.add(new TaxRateGroup("AZ",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 20) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, tradeCreditText) }));
        // A participation minimum of 0 makes the ParticipationTaxRate label the full-rate text
        // instead of the minimum-participation text.
        tr.add(createThreeTierEntry("AU", 15, 15, 0, 10, 10));
        // The two-tier builder passes the last rate as a single TaxRate instead of a second and
        // third array.
        tr.add(createTwoTierEntry("BD", 15, 10, 20, 10));
        tr.add(new TaxRateGroup("BY",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 25) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, leaseFeeText), new TaxRate(3, licenseFeeText) },
                new TaxRate[] { new TaxRate(8), new TaxRate(5, bankCreditText) }));
        tr.add(createThreeTierEntry("BE", 15, 10, 25, 0, 10));
        tr.add(createThreeTierEntry("BG", 15, 5, 25, 5, 10));
        // The participation rate equals the regular rate at 15 with a minimum of 0, and the third
        // array holds one rate.
        tr.add(new TaxRateGroup("CL",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(15, 0) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5) },
                new TaxRate[] { new TaxRate(15) }));
        tr.add(createThreeTierEntry("CN", 10, 10, 0, 10, 10));
        tr.add(createThreeTierEntry("TW", 15, 10, 20, 10, 10));
        tr.add(createTwoTierEntry("DK", 15, 0, 10, 0));
        // The 26.375 entry is the one rate with subtype ParticipationCertificate, so subtype
        // filters decide whether it appears.
        tr.add(new TaxRateGroup("DE",
                new TaxRate[] { new TaxRate(15), new TaxRate(5, borderPowerPlantText), new ParticipationTaxRate(0, 10),
                        new TaxRate(26.375, profitSharingText, RateSubtype.ParticipationCertificate, RecipientScope.ALL) },
                new TaxRate[] { new TaxRate(0) },
                new TaxRate[] { new TaxRate(0), new TaxRate(26.375, silentPartnerText) }));
        tr.add(createThreeTierEntry("EC", 15, 15, 0, 10, 10));
        tr.add(createThreeTierEntry("CI", 15, 15, 0, 10, 15));
        tr.add(new TaxRateGroup("EE",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 20) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, leasePaymentText) }));
        tr.add(createTwoTierEntry("FN", 10, 0, 10, 0));
        tr.add(createTwoTierEntry("FR", 15, 0, 10, 5));
        tr.add(createTwoTierEntry("GE", 10, 0, 10, 0));
        tr.add(createThreeTierEntry("GH", 15, 5, 10, 8, 8));
        tr.add(createThreeTierEntry("GR", 15, 5, 25, 5, 7));
        tr.add(createTwoTierEntry("GB", 15, 0, 10, 0));
        tr.add(createThreeTierEntry("IN", 10, 10, 0, 10, 10));
        tr.add(new TaxRateGroup("ID",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(10, 25) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, serviceFeeText) },
                new TaxRate[] { new TaxRate(10) }));
        tr.add(createThreeTierEntry("IR", 15, 5, 15, 5, 5));
        tr.add(createTwoTierEntry("IE", 0, 0, 25, 0));
        tr.add(createTwoTierEntry("IS", 15, 5, 25, 0));
        tr.add(new TaxRateGroup("IL",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 10) },
                new TaxRate[] { new TaxRate(5) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, bankLoanText) }));
        tr.add(createThreeTierEntry("IT", 15, 15, 0, 5, 12.5));
        tr.add(new TaxRateGroup("JM",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(10, 10) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, serviceFeeText), new TaxRate(6, leaseFeeText) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, bankLoanText) }));
        // Two participation rates with minima 10 and 50 give two labelled choices besides the
        // regular 10.
        tr.add(new TaxRateGroup("JP",
                new TaxRate[] { new TaxRate(10), new ParticipationTaxRate(5, 10), new ParticipationTaxRate(0, 50) },
                new TaxRate[] { new TaxRate(0) },
                new TaxRate[] { new TaxRate(10) }));
        tr.add(createTwoTierEntry("CA", 15, 5, 10, 10));
        tr.add(createThreeTierEntry("KZ", 15, 5, 10, 10, 10));
        // Both participation rates carry descriptions made by MessageFormat with the argument 10,
        // and the rest of the group is a single rate of 0.
        tr.add(new TaxRateGroup("QA",
                new TaxRate[] { new TaxRate(15),
                        new ParticipationTaxRate(5, 10, MessageFormat.format(companyParticipationText, 10)),
                        new ParticipationTaxRate(10, 10, MessageFormat.format(nonPersonParticipationText, 10)) },
                new TaxRate(0)));
        tr.add(createThreeTierEntry("KG", 15, 5, 25, 5, 5));
        tr.add(createTwoTierEntry("CO", 15, 0, 20, 10));
        tr.add(createThreeTierEntry("KR", 15, 10, 25, 10, 10));
        tr.add(createThreeTierEntry("HR", 15, 5, 25, 0, 5));
        tr.add(createTwoTierEntry("KW", 15, 15, 0, 0));
        tr.add(new TaxRateGroup("LV",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 20) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, leasePaymentText) },
                new TaxRate[] { new TaxRate(10) }));
        tr.add(new TaxRateGroup("LT",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 20) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, leasePaymentText) },
                new TaxRate[] { new TaxRate(10) }));
        tr.add(new TaxRateGroup("LU",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(0, 10), new ParticipationTaxRate(5, 10) },
                new TaxRate(0)));
        tr.add(createThreeTierEntry("MY", 15, 5, 25, 10, 10));
        tr.add(createThreeTierEntry("MA", 15, 7, 25, 10, 10));
        tr.add(createThreeTierEntry("MK", 15, 5, 25, 0, 1));
        tr.add(createThreeTierEntry("MX", 15, 0, 10, 10, 10));
        tr.add(createThreeTierEntry("MD", 15, 5, 25, 0, 10));
        tr.add(createThreeTierEntry("MN", 15, 5, 25, 0, 10));
        tr.add(createThreeTierEntry("ME", 15, 5, 20, 10, 5));
        tr.add(createThreeTierEntry("NZ", 15, 15, 0, 10, 10));
        tr.add(createTwoTierEntry("NL", 15, 0, 10, 0));
        tr.add(createTwoTierEntry("NO", 15, 0, 10, 0));
        tr.add(createTwoTierEntry("AT", 15, 0, 20, 0));
        tr.add(createThreeTierEntry("PK", 20, 10, 20, 10, 10));
        tr.add(createThreeTierEntry("PH", 15, 10, 10, 15, 10));
        tr.add(createThreeTierEntry("PL", 15, 0, 10, 5, 10));
        tr.add(createThreeTierEntry("PT", 15, 10, 25, 5, 10));
        tr.add(createThreeTierEntry("RO", 15, 0, 25, 0, 10));
        tr.add(createThreeTierEntry("RU", 15, 5, 20, 0, 10));
        tr.add(createTwoTierEntry("SE", 15, 0, 10, 0));
        tr.add(createThreeTierEntry("RS", 15, 5, 20, 10, 10));
        tr.add(createThreeTierEntry("SG", 15, 5, 10, 5, 10));
        tr.add(createThreeTierEntry("SK", 15, 0, 10, 10, 10));
        tr.add(createThreeTierEntry("SI", 15, 5, 25, 5, 5));
        tr.add(createTwoTierEntry("ES", 15, 0, 25, 5));
        tr.add(new TaxRateGroup("LK",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(10, 25) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, serviceFeeText) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, bankDepositText) }));
        tr.add(createTwoTierEntry("ZA", 15, 5, 20, 0));
        tr.add(createTwoTierEntry("TJ", 15, 5, 20, 5));
        tr.add(new TaxRateGroup("TH",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(10, 10) },
                new TaxRate[] { new TaxRate(10, patentRoyaltyText), new TaxRate(5, copyrightRoyaltyText) },
                new TaxRate[] { new TaxRate(15) }));
        tr.add(new TaxRateGroup("TT",
                new TaxRate[] { new TaxRate(20), new ParticipationTaxRate(10, 10) },
                new TaxRate[] { new TaxRate(10), new TaxRate(5, serviceFeeText) },
                new TaxRate[] { new TaxRate(10) }));
        tr.add(createTwoTierEntry("CZ", 15, 5, 25, 10));
        tr.add(createThreeTierEntry("TN", 10, 10, 0, 10, 10));
        // The third array is split by recipient scope, 10 for JP and 5 for NP, each with a null
        // description, so the generic label is shown.
        tr.add(new TaxRateGroup("UA",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 20) },
                new TaxRate[] { new TaxRate(10) },
                new TaxRate[] { new TaxRate(10, null, RateSubtype.Other, RecipientScope.JP), new TaxRate(5, null, RateSubtype.Other, RecipientScope.NP) }
        ));
        // Participation rate, minimum and royalty are all 0; formatRate shows such rates as 0.
        tr.add(createThreeTierEntry("HU", 10, 0, 0, 0, 10));
        tr.add(createThreeTierEntry("UY", 15, 5, 25, 0, 10));
        tr.add(createThreeTierEntry("UZ", 15, 5, 20, 5, 5));
        // A zero rate with its own description appears as a separate labelled choice next to the
        // regular and participation rates.
        tr.add(new TaxRateGroup("US",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 10), new TaxRate(0, pensionDividendText) },
                new TaxRate(0)));
        tr.add(createThreeTierEntry("VE", 10, 0, 25, 5, 5));
        tr.add(new TaxRateGroup("AE",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(5, 10), new TaxRate(0, pensionDividendText), new TaxRate(0, stateDividendText) },
                new TaxRate(0)));
        tr.add(new TaxRateGroup("VN",
                new TaxRate[] { new TaxRate(15), new ParticipationTaxRate(10, 25), new ParticipationTaxRate(7, 50) },
                new TaxRate[] { new TaxRate(10) },
                new TaxRate[] { new TaxRate(10) }));
        ratesByCountry.clear();
        for (TaxRateGroup item : tr) {
            // Keys come from getName, so lookups must use the same code strings as the builders.
            ratesByCountry.put(item.getName(), item);
        }
    }

    private Map<String, TaxRateGroup> getRatesMap() {
        return ratesByCountry;
    }
    /**
     * Example: createTwoTierEntry("FR", 15, 0, 10, 5) gives a first array of 15 and a
     * participation rate of 0 with minimum 10, plus one rate of 5.
     */
    private TaxRateGroup createTwoTierEntry(String name, double regularRate, double participation, int minParticipation, double irregularRate) {
        return new TaxRateGroup(name,
                new TaxRate[] { new TaxRate(regularRate), new ParticipationTaxRate(participation, minParticipation) },
                new TaxRate(irregularRate));
    }

    /**
     * Example: createThreeTierEntry("AU", 15, 15, 0, 10, 10) gives 15 and a participation rate of
     * 15 with minimum 0, then single-rate arrays of 10 and 10.
     */
    private TaxRateGroup createThreeTierEntry(String name, double regularRate, double participation, int minParticipation, double royalty, double credit) {
        return new TaxRateGroup(name,
                new TaxRate[] { new TaxRate(regularRate), new ParticipationTaxRate(participation, minParticipation) },
                new TaxRate[] { new TaxRate(royalty) },
                new TaxRate[] { new TaxRate(credit) });
    }
}
