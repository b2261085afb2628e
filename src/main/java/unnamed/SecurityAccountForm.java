/*
 * Backs an account entry form whose values stay in sync by recomputing derived state whenever a
 * watched value changes. The form registers itself as a PropertyChangeListener on a fixed set of
 * values, and each event runs refreshFields with those listeners removed, so the refresh's own
 * updates raise no further events. refreshFields reads the category code, then sets labels,
 * read-only states, exchange rates, computed default amounts and a bracket-adjusted value. writeTo
 * copies the form into a FilingRecord and readFrom restores it, pairing each overridable amount
 * with its detached state. The constructor must create all values before the first refresh and
 * adds listeners last.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.Waehrung;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.ModuleType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Set;

public class SecurityAccountForm implements PropertyChangeListener {

    /**
     * getDateLabels returns this same array instance.
     */
    private static final String[] dateLabels = {"R\u00fcckzahlungsdatum","Saldierungsdatum","R\u00fcckzahlungs-/Schliessungsdatum"};
    private ICHKursliste2 exchangeRates;
    /**
     * Obtained once in the constructor for the configured tax year and module; used only to
     * compute convertedValueField.
     */
    private BracketCapService taxCalcService;

    private ComboValue categoryField;
    private ComboValue countryField;
    private ComboValue accountKindField;

    private ComboValue interestRateField;
    private ComboValue bankField;
    private BooleanValue taxStatementFlag;
    private ComboValue firstLabelField;
    private ComboValue ownerField;
    private ComboValue originField;
    private ComboValue ownerTypeField;
    private BooleanValue reportedFlag;

    private ComboValue secondLabelField;
    private DateValue openDateField;
    private ComboValue thirdLabelField;
    private DateValue paymentDateField;
    private ComboValue currencyField;
    private ComboValue remarkField;
    private ComboValue totalLabelField;

    private FractionValue grossAmountField;
    private FractionValue taxValueField;
    private FractionValue taxValueResultField;
    private FractionValue yearEndRateField;
    private FractionValue yearAverageRateField;
    private FractionValue interestField;
    private FractionValue interestTaxField;
    private FractionValue interestTaxValueField;
    private FractionValue yieldField;
    private FractionValue yieldTaxField;
    private FractionValue yieldTaxValueField;
    private FractionValue bonusField;
    private FractionValue bonusTaxField;
    private FractionValue bonusTaxValueField;
    private FractionValue capitalField;
    private FractionValue capitalTaxValueField;
    private FractionValue reserveField;
    private FractionValue reserveTaxValueField;
    private FractionValue dividendField;
    private FractionValue dividendTaxField;
    private FractionValue dividendTaxValueField;
    /**
     * Its upper bound decides in refreshFields whether a payment date falls within the period.
     */
    private DateRange dateRange;
    private FractionValue amountField;
    private BooleanValue checkedFlagField;
    private FractionValue convertedValueField;
    private FractionValue taxDeductibleField;
    private FractionValue taxDeductibleValueField;
    private BooleanValue statementField;
    /**
     * Category and country key, in the form built by currentKey, at the last interest rate
     * rebuild; null until updateGroupOptions first runs.
     */
    private String lastKey;

    /**
     * Order matters: initFields creates every value that refreshFields dereferences, the
     * null-source refresh loads the category options and builds the interest rate options, and
     * attachAll comes last so the initial refresh sends no events back into this form.
     */
    public SecurityAccountForm(ITaxRegistry application, ICHKursliste2 exchangeRates, DateRange range) {
        super();
        this.exchangeRates = exchangeRates;
        this.dateRange = range;
        this.taxCalcService = application.get(AppConfig.getInstance().getTaxYear(), ModuleType.fromValue(AppConfig.getInstance().getModuleCode()))
                .getTaxCalcService(BracketCapService.class);
        initFields();
        refreshFields(null);
        attachAll();
    }

    /**
     * Recomputes all dependent state from the current values; changeSource is null for a full
     * refresh, otherwise the event whose source value changed. Callers run it with listeners
     * removed.
     */
    private void refreshFields(PropertyChangeEvent changeSource) {
        // Category options depend on the statement flag, so they are reloaded only on a full
        // refresh or when that flag changed.
        if (changeSource == null || changeSource.getSource().equals(statementField)) {
            CurrencyOptions o = ShareTableFactory.loadOtherTypes(statementField.isChecked());
            categoryField.setOptionsQuiet(o.getLabels(), o.getCodes());
        }
        String lbl1 = null, lbl2 = null, lbl3 = null, lbl4 = null;
        // cat is null when the display text is not a known code; every label is then cleared and
        // every category test below is false.
        AccountCategory cat = AccountCategory.fromValue(categoryField.getDisplayText());
        if (cat != null) {
            switch (cat) {
            case Uebrige:
                lbl1 = "Bank, Gesellschaft";
                lbl2 = "Gewährungs-/Eröffnungsdatum";
                lbl3 = "Rückzahlungs-/Schliessungsdatum";
                lbl4 = "Total Steuerwert";
                break;
            case Konto:
                lbl1 = "Bank, Gesellschaft";
                lbl2 = "Eröffnungsdatum";
                lbl3 = "Saldierungsdatum";
                lbl4 = "Total Guthaben";
                break;
            case SteuerauszugDepot:
                lbl1 = "Bank, Gesellschaft";
                lbl2 = "Eröffnungsdatum";
                lbl3 = "Saldierungsdatum";
                lbl4 = "Total Steuerwert";
                break;
            case Lotteriegewinn:
                lbl1 = "Gesellschaft";
                lbl2 = "Gewinndatum";
                lbl3 = "Rückzahlungs-/Schliessungsdatum";
                lbl4 = "Steuerwert";
                break;
            case GuthabenAnteil:
                lbl1 = "Bank, Gesellschaft";
                lbl2 = "Gewährungs-/Eröffnungsdatum";
                lbl3 = "Rückzahlungsdatum";
                lbl4 = "Total Steuerwert";
                break;
            case VerguetungsAusgleichszins:
                lbl1 = "Bank, Gesellschaft";
                lbl2 = "Zinstermin";
                lbl3 = "Rückzahlungs-/Schliessungsdatum";
                lbl4 = "Steuerwert";
                break;
            case ErtragloseKapitalie:
                lbl1 = "Bank, Gesellschaft";
                lbl2 = "Gewährungs-/Eröffnungsdatum";
                lbl3 = "Rückzahlungs-/Schliessungsdatum";
                lbl4 = "Steuerwert";
                break;
            }
        }
        firstLabelField.applyText(lbl1);
        secondLabelField.applyText(lbl2);
        thirdLabelField.applyText(lbl3);
        totalLabelField.applyText(lbl4);

        // With setVisibility, true resets and locks the value: country is reset and locked for
        // SteuerauszugDepot, and account kind for every category except Konto, including a null
        // cat.
        setVisibility(countryField, AccountCategory.SteuerauszugDepot.equals(cat));
        setVisibility(accountKindField, !AccountCategory.Konto.equals(cat));
        // The interest rate options are rebuilt when category or country changed since the
        // last rebuild, or when the statement flag changed. On the first refresh lastKey is null,
        // so they are always built.
        if (!currentKey().equals(this.lastKey)
                || (changeSource != null && changeSource.getSource().equals(statementField))) {
            updateGroupOptions(true);
        }
        // The tax statement flag is editable only when the statement flag is checked and the
        // category is SteuerauszugDepot.
        setVisibility(taxStatementFlag, !(statementField.isChecked() && AccountCategory.SteuerauszugDepot.equals(cat)));
        // A category change re-checks the tax statement flag unless that flag is archived; changes
        // from other sources leave it as set.
        if (!this.taxStatementFlag.isArchived() && changeSource != null
                && changeSource.getSource().equals(categoryField)) {
            this.taxStatementFlag.setChecked(true);
        }

        // Bank stays editable only for Konto and SteuerauszugDepot; any other category, or none,
        // resets and locks it.
        setVisibility(bankField, !(AccountCategory.Konto.equals(cat) || AccountCategory.SteuerauszugDepot.equals(cat)));
        // The payment date is reset and locked for Lotteriegewinn and VerguetungsAusgleichszins.
        setVisibility(paymentDateField, AccountCategory.Lotteriegewinn.equals(cat)
                || AccountCategory.VerguetungsAusgleichszins.equals(cat));
        // An empty currency counts as CHF, and CHF locks the tax columns below.
        boolean chf = currencyField.isEmpty() || "CHF".equalsIgnoreCase(currencyField.getDisplayText());
        getRemarkField().applyText(currencyField.isEmpty() ? "CHF" : currencyField.getDisplayText());
        // Precedence groups this as (payment date set and not after the period end) or either of
        // the two categories; a date equal to the period end still qualifies. In that case no
        // year-end conversion applies: the gross amount is reset and locked, the computed tax
        // value is reset and the tax value is locked.
        if (!paymentDateField.isEmpty() && !paymentDateField.getDate().after(dateRange.getTo())
                || AccountCategory.Lotteriegewinn.equals(cat)
                || AccountCategory.VerguetungsAusgleichszins.equals(cat)) {
            yearEndRateField.reset();
            setVisibility(grossAmountField, true);
            taxValueResultField.reset();
            taxValueField.setReadOnlyFlag(true);
        } else {
            if (StringUtils.isBlank(currencyField.getDisplayText())) {
                yearEndRateField.reset();
            } else {
                Waehrung waehrung = exchangeRates.getWaehrung(currencyField.getDisplayText());
                // The year-end rate is the quoted rate divided by its unit, e.g. 90 per 100 gives
                // 0.9; an unknown currency assigns null.
                yearEndRateField.assignValue(waehrung == null ? null : new Double(
                        waehrung.getYearEndRate() / waehrung.getPro()));
            }
            grossAmountField.setReadOnlyFlag(false);
            // The gross amount is editable here, while the tax value is locked only for CHF.
            taxValueField.setReadOnlyFlag(chf);
            if (grossAmountField.isEmpty() || yearEndRateField.isEmpty()) {
                taxValueResultField.assignValue((Number) null);
            } else {
                // The default tax value is rate × gross, e.g. 0.9 × 1000 = 900; taxValueField is
                // connected to this value in initFields.
                taxValueResultField.assignValue(yearEndRateField.getAmount() * grossAmountField.getAmount());
            }
        }
        clearIfUnset(taxValueField);
        if (StringUtils.isBlank(currencyField.getDisplayText())) {
            yearAverageRateField.reset();
        } else {
            // The same unit division gives the yearly average, e.g. 110 per 100 gives 1.1; this
            // rate drives the computed tax amounts below.
            Waehrung waehrung = exchangeRates.getWaehrung(currencyField.getDisplayText());
            yearAverageRateField.assignValue(waehrung == null ? null : new Double(waehrung.getYearAverageRate()
                    / waehrung.getPro()));
        }
        // Interest is reset and locked for VerguetungsAusgleichszins and ErtragloseKapitalie; its
        // tax column is locked for those two and for CHF.
        setVisibility(interestField, AccountCategory.VerguetungsAusgleichszins.equals(cat)
                || AccountCategory.ErtragloseKapitalie.equals(cat));
        interestTaxField.setReadOnlyFlag(chf || AccountCategory.VerguetungsAusgleichszins.equals(cat)
                || AccountCategory.ErtragloseKapitalie.equals(cat));
        setVisibility(yieldField, AccountCategory.ErtragloseKapitalie.equals(cat));
        yieldTaxField.setReadOnlyFlag(chf || AccountCategory.ErtragloseKapitalie.equals(cat));
        // Bonus is reset and locked for every category except Uebrige and SteuerauszugDepot, a
        // null cat included; its tax column is editable only for those two and outside CHF.
        setVisibility(bonusField, !(AccountCategory.Uebrige.equals(cat) || AccountCategory.SteuerauszugDepot.equals(cat)));
        bonusTaxField.setReadOnlyFlag(chf || !(AccountCategory.Uebrige.equals(cat) || AccountCategory.SteuerauszugDepot.equals(cat)));
        // Capital is editable only when the statement flag is checked; reserve additionally
        // requires a currency other than CHF.
        capitalField.setReadOnlyFlag(! statementField.isChecked());
        reserveField.setReadOnlyFlag(chf || ! statementField.isChecked());
        // Dividend is reset and locked only when the statement flag, SteuerauszugDepot and the tax
        // statement flag all hold; in that same case its tax column is editable unless the
        // currency is CHF, and it is locked in every other case.
        setVisibility(dividendField, !(statementField.isChecked() && AccountCategory.SteuerauszugDepot.equals(cat) && taxStatementFlag.isChecked()));
        dividendTaxField.setReadOnlyFlag(chf || ! (statementField.isChecked() && AccountCategory.SteuerauszugDepot.equals(cat) && taxStatementFlag.isChecked()));

        // Collects the computed defaults that receive a value in this pass; the loop below resets
        // the rest, so nothing from an earlier pass remains.
        Set<FractionValue> assigned = new HashSet<FractionValue>();
        if (! capitalField.isArchived()) {
            // The interest rate option, parsed as a number, is applied as a percentage of the
            // yield: yield 200 at rate 35 gives 70. This is skipped when capital is archived or
            // the rate text is not numeric.
            Double rate = parseExchangeRate();
            if (! yieldField.isEmpty() && rate != null) {
                capitalTaxValueField.assignValue(yieldField.getAmount() * rate / 100.0);
                assigned.add(capitalTaxValueField);
            }
        }
        // Each default is amount × average rate, e.g. interest 50 at 1.1 gives 55; the reserve
        // default is taken from the capital amount. None of these five is computed without an
        // average rate.
        if (! yearAverageRateField.isEmpty()) {
            if (! interestField.isEmpty()) {
                interestTaxValueField.assignValue(interestField.getAmount() * yearAverageRateField.getAmount());
                assigned.add(interestTaxValueField);
            }
            if (! yieldField.isEmpty()) {
                yieldTaxValueField.assignValue(yieldField.getAmount() * yearAverageRateField.getAmount());
                assigned.add(yieldTaxValueField);
            }
            if (! bonusField.isEmpty()) {
                bonusTaxValueField.assignValue(bonusField.getAmount() * yearAverageRateField.getAmount());
                assigned.add(bonusTaxValueField);
            }
            if (! capitalField.isEmpty()) {
                reserveTaxValueField.assignValue(capitalField.getAmount() * yearAverageRateField.getAmount());
                assigned.add(reserveTaxValueField);
            }
            if (! dividendField.isEmpty()) {
                dividendTaxValueField.assignValue(dividendField.getAmount() * yearAverageRateField.getAmount());
                assigned.add(dividendTaxValueField);
            }
        }
        // computed defaults that were not set above are cleared
        for (FractionValue fv : new FractionValue[]{interestTaxValueField, yieldTaxValueField, bonusTaxValueField, capitalTaxValueField, reserveTaxValueField, dividendTaxValueField}) {
            // Resetting here matters when an input was just cleared; otherwise its old computed
            // default would remain.
            if (! assigned.contains(fv)) {
                fv.reset();
            }
        }

        // Applied to each value whose connected default may have been recomputed above.
        clearIfUnset(interestTaxField);
        clearIfUnset(yieldTaxField);
        clearIfUnset(bonusTaxField);
        clearIfUnset(capitalField);
        clearIfUnset(reserveField);
        clearIfUnset(dividendTaxField);

        // For Konto the flag is locked and forced off, so no bracket value is computed below.
        checkedFlagField.setReadOnlyFlag(AccountCategory.Konto.equals(cat));
        if (AccountCategory.Konto.equals(cat)) {
            checkedFlagField.setChecked(false);
        }
        Double v = null;
        // A bracket value is computed only when the flag is checked and a tax value exists; the
        // service result is rounded with ROUND_TO_0, and null is assigned in every other case.
        if (checkedFlagField.isChecked() && ! taxValueField.isEmpty()) {
            v = this.taxCalcService.applyBrackets(taxValueField.getAmount(), false);
            if (v != null) {
                v = FractionValue.roundTo(v, RoundingType.ROUND_TO_0);
            }
        }
        convertedValueField.assignValue(v);

        // For these three categories the tax-deductible field is locked and its default stays
        // null.
        boolean visible = AccountCategory.Lotteriegewinn.equals(cat)
                || AccountCategory.VerguetungsAusgleichszins.equals(cat)
                || AccountCategory.ErtragloseKapitalie.equals(cat);
        // For any other category except SteuerauszugDepot, and also for a null cat, the default is
        // interest tax plus yield tax once at least one of them holds a value, e.g. 40 and 15 give
        // 55.
        if (! visible && (! (interestTaxField.isEmpty() && yieldTaxField.isEmpty())) && ! AccountCategory.SteuerauszugDepot.equals(cat)) {
            taxDeductibleValueField.assignValue(interestTaxField.getAmount() + yieldTaxField.getAmount());
        } else {
            taxDeductibleValueField.assignValue((Number)null);
        }
        taxDeductibleField.setReadOnlyFlag(visible);
        clearIfUnset(taxDeductibleField);
    }

    /**
     * Re-attaches m only when isArchived, isConnected and isDetached all hold; otherwise it does
     * nothing.
     */
    private void clearIfUnset(AbstractValue m) {
        if (m.isArchived() && m.isConnected() && m.isDetached()) {
            m.attach();
        }
    }

    /**
     * Passing true resets the value and sets it read-only; passing false only clears read-only and
     * keeps the current content.
     */
    private void setVisibility(AbstractValue m, boolean visible) {
        if (visible) {
            m.reset();
        }
        m.setReadOnlyFlag(visible);
    }

    /**
     * Reads the interest rate option text as a double, e.g. "35" gives 35.0; blank or non-numeric
     * text gives null instead of an exception.
     */
    private Double parseExchangeRate() {
        if (StringUtils.isNotBlank(this.interestRateField.getDisplayText())) {
            try {
                return Double.parseDouble(this.interestRateField.getDisplayText());
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        return null;
    }

    /**
     * Fills the interest rate options only when the statement flag is checked, the category is
     * Konto and rates exist for the selected country; otherwise it empties them. With no options
     * the field is reset and locked. With options it becomes editable and, when setDefault is true
     * and there are at least two labels, the second label is applied. It ends by recording the
     * key, so refreshFields skips the rebuild until category or country change.
     */
    private void updateGroupOptions(boolean setDefault) {
        boolean filled = false;
        if (statementField.isChecked() && AccountCategory.Konto.equals(AccountCategory.fromValue(categoryField.getDisplayText()))) {
            if (CountryTaxRates.findCountryRates(countryField.getDisplayText()) != null) {
                // NP takes precedence over JP, and ALL applies when neither type is set.
                RecipientScope scope = RecipientScope.ALL;
                if (AppConfig.getInstance().isNpType()) {
                    scope = RecipientScope.NP;
                } else if (AppConfig.getInstance().isJpType()) {
                    scope = RecipientScope.JP;
                }
                CountryTaxRates.fillRatesInContext(interestRateField, countryField.getDisplayText(), TaxRateCategory.TaxRateForInterests, false, true, null, scope);
                filled = true;
            }
        }
        if (! filled) {
            interestRateField.setOptionsQuiet(new String[0], new String[0]);
        }
        if (interestRateField.getLabels() == null || interestRateField.getLabels().length == 0) {
            setVisibility(interestRateField, true);
        } else {
            interestRateField.setReadOnlyFlag(false);
            if (setDefault && interestRateField.getLabels().length > 1) {
                this.interestRateField.applyText(interestRateField.getLabels()[1]);
            }
        }
        updateKey();
    }

    /**
     * Category and country joined with '@', e.g. "S2@DE"; compared with lastKey to detect a change
     * in either.
     */
    private String currentKey() {
        return this.categoryField.getDisplayText() + "@" + this.countryField.getDisplayText();
    }

    private void updateKey() {
        this.lastKey = currentKey();
    }

    /**
     * Empty values are written as null. Each overridable amount is written with its detached
     * state, which readFrom pairs back through setOptionalValue. The interest rate is written as
     * the parsed number, or null when its text is not numeric.
     */
    public void writeTo(FilingRecord rec) {
        rec.setStatementFlag(statementField.isChecked());
        rec.setIdentifier(categoryField.isEmpty() ? null : categoryField.getDisplayText());
        rec.setCountry(countryField.isEmpty() ? null : countryField.getDisplayText());
        rec.setReference(accountKindField.isEmpty() ? null : accountKindField.getDisplayText());
        rec.setAmountFifteen(parseExchangeRate());
        rec.setName(bankField.isEmpty() ? null : bankField.getDisplayText());
        rec.setFlagNine(taxStatementFlag.isChecked());
        rec.setCode(ownerField.isEmpty() ? null : ownerField.getDisplayText());
        rec.setStartDate(openDateField.isEmpty() ? null : openDateField.getDate());
        rec.setEndDate(paymentDateField.isEmpty() ? null : paymentDateField.getDate());
        rec.setCurrency(currencyField.isEmpty() ? null : currencyField.getDisplayText());
        rec.setAmountOne(grossAmountField.isEmpty() ? null : grossAmountField.getAmount());
        rec.setAmountTwo(taxValueField.isEmpty() ? null : taxValueField.getAmount());
        rec.setFlagOne(taxValueField.isDetached());
        rec.setAmountThree(yearEndRateField.isEmpty() ? null : yearEndRateField.getAmount());
        rec.setAmountFour(yearAverageRateField.isEmpty() ? null : yearAverageRateField.getAmount());
        rec.setAmountFive(interestField.isEmpty() ? null : interestField.getAmount());
        rec.setAmountSix(interestTaxField.isEmpty() ? null : interestTaxField.getAmount());
        rec.setFlagTwo(interestTaxField.isDetached());
        rec.setAmountSeven(yieldField.isEmpty() ? null : yieldField.getAmount());
        rec.setAmountEight(yieldTaxField.isEmpty() ? null : yieldTaxField.getAmount());
        rec.setFlagThree(yieldTaxField.isDetached());
        rec.setAmountNine(bonusField.isEmpty() ? null : bonusField.getAmount());
        rec.setAmountTen(bonusTaxField.isEmpty() ? null : bonusTaxField.getAmount());
        rec.setFlagFour(bonusTaxField.isDetached());
        rec.setAmountExtra(amountField.isEmpty() ? null : amountField.getAmount());
        rec.setFlagEight(checkedFlagField.isChecked());
        rec.setOrigin(originField.isEmpty() ? null : originField.getDisplayText());
        rec.setDescription(ownerTypeField.isEmpty() ? null : ownerTypeField.getDisplayText());
        rec.setReported(reportedFlag.isChecked());
        rec.setAmountSixteen(taxDeductibleField.isEmpty() ? null : taxDeductibleField.getAmount());
        rec.setFlagTwelve(taxDeductibleField.isDetached());
        rec.setFlagTen(checkedFlagField.isArchived());
        rec.setFlagEleven(taxDeductibleField.isArchived());
        rec.setAmountEleven(capitalField.isEmpty() ? null : capitalField.getAmount());
        rec.setFlagFive(capitalField.isDetached());
        rec.setAmountTwelve(reserveField.isEmpty() ? null : reserveField.getAmount());
        rec.setFlagSix(reserveField.isDetached());
        rec.setAmountThirteen(dividendField.isEmpty() ? null : dividendField.getAmount());
        rec.setAmountFourteen(dividendTaxField.isEmpty() ? null : dividendTaxField.getAmount());
        rec.setFlagSeven(dividendTaxField.isDetached());
    }

    /**
     * Listeners are removed first so the many assignments trigger no refresh, and finally restores
     * them even if a read fails. The statement flag and category options are set before the
     * category text because those options depend on the flag.
     */
    public void readFrom(FilingRecord src) {
        detachAll();
        try {
            statementField.setChecked(src.getStatementFlag());
            CurrencyOptions o = ShareTableFactory.loadOtherTypes(statementField.isChecked());
            categoryField.setOptionsQuiet(o.getLabels(), o.getCodes());
            categoryField.applyText(src.getIdentifier());
            countryField.applyText(src.getCountry());
            this.accountKindField.applyText(src.getReference());
            // The stored rate is assigned before updateGroupOptions(false), which with setDefault
            // false applies no default label. It also records the key, so the final
            // refreshFields(null) does not rebuild the options again.
            this.interestRateField.assignValue(src.getAmountFifteen());
            updateGroupOptions(false);
            this.bankField.applyText(src.getName());
            taxStatementFlag.setChecked(src.getFlagNine());
            this.ownerField.applyText(src.getCode());
            this.openDateField.assignValue(src.getStartDate());
            this.paymentDateField.assignValue(src.getEndDate());
            this.currencyField.applyText(src.getCurrency());
            grossAmountField.assignValue(src.getAmountOne());
            setOptionalValue(this.taxValueField, src.getAmountTwo(), src.getFlagOne());
            yearEndRateField.assignValue(src.getAmountThree());
            yearAverageRateField.assignValue(src.getAmountFour());
            interestField.assignValue(src.getAmountFive());
            setOptionalValue(this.interestTaxField, src.getAmountSix(), src.getFlagTwo());
            this.yieldField.assignValue(src.getAmountSeven());
            setOptionalValue(this.yieldTaxField, src.getAmountEight(), src.getFlagThree());
            bonusField.assignValue(src.getAmountNine());
            setOptionalValue(this.bonusTaxField, src.getAmountTen(), src.getFlagFour());
            this.amountField.assignValue(src.getAmountExtra());
            this.checkedFlagField.setChecked(src.getFlagEight());
            this.originField.applyText(src.getOrigin());
            this.ownerTypeField.applyText(src.getDescription());
            this.reportedFlag.setChecked(src.getReported());
            setOptionalValue(this.taxDeductibleField, src.getAmountSixteen(), src.getFlagTwelve());
            setOptionalValue(this.capitalField, src.getAmountEleven(), src.getFlagFive());
            setOptionalValue(this.reserveField, src.getAmountTwelve(), src.getFlagSix());
            this.dividendField.assignValue(src.getAmountThirteen());
            setOptionalValue(this.dividendTaxField, src.getAmountFourteen(), src.getFlagSeven());
            // Recomputes every derived value from the restored inputs in one full pass.
            refreshFields(null);
        } finally {
            attachAll();
        }
    }

    /**
     * When isSet is true the value is detached and given the stored amount; otherwise it is
     * re-attached if detached, and the stored amount is ignored.
     */
    private void setOptionalValue(AbstractValue m, Object value, boolean isSet) {
        if (isSet) {
            if (! m.isDetached()) {
                m.detach();
            }
            m.assignValue(value);
        } else if (m.isDetached()) {
            m.attach();
        }
    }

    /**
     * Registers this form on every watched value; it must be paired with detachAll around each
     * refresh.
     */
    private void attachAll() {
        for (AbstractValue a : allValues()) {
            a.addUpdateListener(this);
        }
    }

    /**
     * Removes this form as listener, so updates made during a refresh or a read cause no recursive
     * events.
     */
    private void detachAll() {
        for (AbstractValue a : allValues()) {
            a.removeUpdateListener(this);
        }
    }

    private AbstractValue[] allValues() {
        // Only these nineteen values trigger a refresh; edits to others, such as bankField,
        // reserveField or dividendTaxField, do not.
        return new AbstractValue[]{statementField, categoryField, countryField, interestRateField, taxStatementFlag
                , currencyField, paymentDateField, yearEndRateField, grossAmountField, yearAverageRateField
                , interestField, interestTaxField, yieldField, yieldTaxField, bonusField, capitalField, dividendField
                , checkedFlagField, taxValueField};
    }

    /**
     * statementField is created first because the category options are loaded from its checked
     * state. Each tax column is connected as default to a companion value that refreshFields
     * fills; several companions are clones of their field, and the tax-deductible companion is
     * cloned after its rounding is set.
     */
    private void initFields() {
        statementField = new BooleanValue();
        categoryField = new ComboValue();
        CurrencyOptions o = ShareTableFactory.loadOtherTypes(statementField.isChecked());
        categoryField.setOptionsQuiet(o.getLabels(), o.getCodes());
        countryField = new ComboValue();
        CurrencyOptions countries = ShareTableFactory.loadOptionsFiltered("SYS.Countries", true);
        countryField.setOptionsQuiet(countries.getLabels(), countries.getCodes());
        accountKindField = new ComboValue();
        CurrencyOptions accountKind = ShareTableFactory.loadOptionsFiltered("KL.KtoArt", true);
        accountKindField.setOptionsQuiet(accountKind.getLabels(), accountKind.getCodes());
        interestRateField = new ComboValue();
        bankField = new ComboValue();
        taxStatementFlag = new BooleanValue();
        firstLabelField = new ComboValue();
        ownerField = new ComboValue();
        originField = new ComboValue();
        CurrencyOptions origins = ShareTableFactory.loadOptionsFiltered("KL.WsHerkunft", true);
        originField.setOptionsQuiet(origins.getLabels(), origins.getCodes());
        ownerTypeField = new ComboValue();
        CurrencyOptions ownerTypes = ShareTableFactory.loadOptionsFiltered("KL.WsEigentuemerPG", true);
        ownerTypeField.setOptionsQuiet(ownerTypes.getLabels(), ownerTypes.getCodes());
        reportedFlag = new BooleanValue();
        openDateField = new DateValue();
        secondLabelField = new ComboValue();
        totalLabelField = new ComboValue();
        thirdLabelField = new ComboValue();
        paymentDateField = new DateValue();
        currencyField = new ComboValue();
        CurrencyOptions currencies = ShareTableFactory.currencyOptions(exchangeRates);
        currencyField.setOptionsQuiet(currencies.getLabels(), currencies.getCodes());
        // New forms start with CHF, which refreshFields treats the same as an empty currency.
        currencyField.applyText("CHF");
        remarkField = new ComboValue();
        grossAmountField = new FractionValue();
        taxValueField = new FractionValue();
        taxValueResultField = new FractionValue();
        taxValueField.connectAsDefault(taxValueResultField);
        yearEndRateField = new FractionValue();
        yearEndRateField.setReadOnlyFlag(true);
        yearAverageRateField = new FractionValue();
        yearAverageRateField.setReadOnlyFlag(true);
        interestField = new FractionValue();
        interestTaxField = new FractionValue();
        interestTaxValueField = new FractionValue();
        interestTaxField.connectAsDefault(interestTaxValueField);
        yieldField = new FractionValue();
        yieldTaxField = new FractionValue();
        yieldTaxValueField = new FractionValue();
        yieldTaxField.connectAsDefault(yieldTaxValueField);
        bonusField = new FractionValue();
        bonusTaxField = new FractionValue();
        bonusTaxValueField = new FractionValue();
        bonusTaxField.connectAsDefault(bonusTaxValueField);
        capitalField = new FractionValue();
        capitalTaxValueField = (FractionValue) capitalField.clone();
        capitalField.connectAsDefault(capitalTaxValueField);
        reserveField = new FractionValue();
        reserveTaxValueField = (FractionValue) reserveField.clone();
        reserveField.connectAsDefault(reserveTaxValueField);
        dividendField = new FractionValue();
        dividendTaxField = new FractionValue();
        dividendTaxValueField = (FractionValue) dividendTaxField.clone();
        dividendTaxField.connectAsDefault(dividendTaxValueField);
        amountField = new FractionValue();
        checkedFlagField = new BooleanValue();
        convertedValueField = new FractionValue();
        convertedValueField.setReadOnlyFlag(true);
        taxDeductibleField = new FractionValue();
        taxDeductibleField.setRounding(RoundingType.ROUND_TO_0.getId());
        taxDeductibleValueField = (FractionValue) taxDeductibleField.clone();
        taxDeductibleField.connectAsDefault(taxDeductibleValueField);
    }

    public static String[] getDateLabels() {
        return dateLabels;
    }

    public ComboValue getCategoryField() {
        return categoryField;
    }

    public ComboValue getCountryField() {
        return countryField;
    }

    public ComboValue getAccountKindField() {
        return accountKindField;
    }

    public ComboValue getBankField() {
        return bankField;
    }

    public ComboValue getFirstLabelField() {
        return firstLabelField;
    }

    public ComboValue getOwnerField() {
        return ownerField;
    }

    public ComboValue getOriginField() {
        return originField;
    }

    public ComboValue getOwnerTypeField() {
        return ownerTypeField;
    }

    public ComboValue getSecondLabelField() {
        return secondLabelField;
    }

    public DateValue getOpenDateField() {
        return openDateField;
    }

    public ComboValue getThirdLabelField() {
        return thirdLabelField;
    }

    public DateValue getPaymentDateField() {
        return paymentDateField;
    }

    public ComboValue getCurrencyField() {
        return currencyField;
    }

    public ComboValue getTotalLabelField() {
        return totalLabelField;
    }

    public FractionValue getGrossAmountField() {
        return grossAmountField;
    }

    public FractionValue getTaxValueField() {
        return taxValueField;
    }

    public FractionValue getYearEndRateField() {
        return yearEndRateField;
    }

    public FractionValue getYearAverageRateField() {
        return yearAverageRateField;
    }

    public FractionValue getInterestField() {
        return interestField;
    }

    public FractionValue getInterestTaxField() {
        return interestTaxField;
    }

    public FractionValue getYieldField() {
        return yieldField;
    }

    public FractionValue getYieldTaxField() {
        return yieldTaxField;
    }

    public FractionValue getBonusField() {
        return bonusField;
    }

    public FractionValue getBonusTaxField() {
        return bonusTaxField;
    }

    public FractionValue getCapitalField() {
        return capitalField;
    }

    public FractionValue getReserveField() {
        return reserveField;
    }

    public FractionValue getDividendField() {
        return dividendField;
    }

    public FractionValue getDividendTaxField() {
        return dividendTaxField;
    }

    public BooleanValue getTaxStatementFlag() {
        return taxStatementFlag;
    }

    public ComboValue getInterestRateField() {
        return interestRateField;
    }

    public FractionValue getTaxDeductibleField() {
        return taxDeductibleField;
    }

    public BooleanValue getStatementField() {
        return statementField;
    }

    /**
     * Builds a comma-separated summary from bank, owner and a looked-up category or account kind;
     * it returns null for an unknown category. Konto uses the account kind where the others use
     * the category, and only Konto and SteuerauszugDepot include the bank.
     */
    public String buildDescription() {
        AccountCategory cat = AccountCategory.fromValue(categoryField.getDisplayText());
        if (cat == null) {
            return null;
        }
        switch (cat) {
        case Uebrige:
        case Lotteriegewinn:
        case GuthabenAnteil:
        case VerguetungsAusgleichszins:
        case ErtragloseKapitalie:
            return joinNonEmpty(new String[]{this.ownerField.getDisplayText(), lookupDisplayValue(categoryField)});
        case Konto:
            return joinNonEmpty(new String[]{this.bankField.getDisplayText(), this.ownerField.getDisplayText(),
                    lookupDisplayValue(accountKindField)});
        case SteuerauszugDepot:
            return joinNonEmpty(new String[]{this.bankField.getDisplayText(), this.ownerField.getDisplayText(),
                    lookupDisplayValue(categoryField)});
        default:
            return null;
        }
    }

    /**
     * A separator is added before an item only once text has been appended and the item passes
     * isNotBlank; null items add nothing. For example, null then "Owner" gives "Owner".
     */
    private String joinNonEmpty(String[] items) {
        StringBuffer sb = new StringBuffer();
        for (String item : items) {
            if (sb.length() > 0 && StringUtils.isNotBlank(item)) {
                sb.append(", ");
            }
            if (item != null) {
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * The parameter shadows the field of the same name, so the passed combo is the one read. It
     * matches the display text case-insensitively against the labels and returns the item at the
     * same index, so items must be at least as long as labels. It returns an empty string when
     * either array is null or nothing matches.
     */
    private String lookupDisplayValue(ComboValue categoryField) {
        String value = categoryField.getDisplayText();
        String[] opt = categoryField.getLabels();
        String[] cod = categoryField.getItems();
        if ((opt != null) && (cod != null)) {
            for (int i = 0; i < opt.length; i++) {
                if (opt[i].equalsIgnoreCase(value)) {
                    return cod[i];
                }
            }
        } else {
            return "";
        }
        return "";
    }

    /**
     * Runs the refresh with listeners removed and restores them in finally, so a failing refresh
     * still leaves the form listening.
     */
    private void handleChange(PropertyChangeEvent event) {
        detachAll();
        try {
            refreshFields(event);
        } finally {
            attachAll();
        }
    }

    public ComboValue getRemarkField() {
        return this.remarkField;
    }

    public FractionValue getAmountField() {
        return amountField;
    }

    public BooleanValue getCheckedFlagField() {
        return checkedFlagField;
    }

    public FractionValue getConvertedValueField() {
        return convertedValueField;
    }

    /**
     * Every change event from a watched value arrives here and triggers one refresh with that
     * event as its source.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        handleChange(evt);
    }
}
