/*
 * Fills computed tax figures into a holding's lots. isApplicable picks one of three paths. A
 * holding whose security is an IncomeRecord is recalculated through a form model over the
 * navigator's date range. A pledged holding has every lot computed from its own offset, multiplier
 * and reference years. Any other holding is looked up in the price list by valor, and its first
 * lot is handled according to the valor type. Each handler writes a floored total into thirdValue
 * and a positive distribution sum into fourthValue, or null for either.
 */
package unnamed;

import com.beltavia.app.tool.DateRange;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.TaxContext;
import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.TitelGruppenFilter;
import com.beltavia.tm.model.CH.ValorEntry3;
import com.beltavia.tm.model.CH.Waehrung;
import com.beltavia.utc.calc.core.ITaxRegistry;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Holds no instance state besides the logger, so one instance can serve repeated calls.
 */
public class DistributionTaxCalculator implements ValorResultHandler {

	private static final Logger logger = Logger.getLogger(DistributionTaxCalculator.class.getName());

	@Override
	public boolean isApplicable(InstanceContext context, ICHKursliste2 kursliste, Holding holding) {
		if (holding.getSecurity() != null) {
			if (holding.getSecurity() instanceof IncomeRecord) {
				IncomeRecord record = (IncomeRecord) holding.getSecurity();
				// When applyValorData reports no price-list data, control falls through to return
				// false.
				if (KurslisteHelper.applyValorData(kursliste, record)) {
					// data from kursliste
					AbstractDocumentBlock block = context.getMainModule().getTaxData().getNavigator();
					// The range spans the navigator's start and end dates and bounds every model
					// built below.
					DateRange range = new DateRange(block.getStartDate().getDate(), block.getEndDate().getDate());
					ITaxRegistry registry = ((TaxContext) context).getUtcContext().getTaxRegistry();
					// Type-E records go through GoldPositionModel, where loadFrom must run before
					// saveTo so the computed values are written back into the same record.
					if (record.isTypeE()) {
						GoldPositionModel model = new GoldPositionModel(registry, kursliste, range);
						model.loadFrom(record);
						model.saveTo(record);
					} else {
						// The parent model has to be set before loadFromBean. The ISIN is synced
						// only when the parent calculation is not empty, and saveToBean runs last
						// so the synced values are stored.
						ZuAbgangModel zuabgangModel = new ZuAbgangModel(ShareTableFactory.createDividendTable(), range);
						SecurityFormController controller = new SecurityFormController(registry, ShareTableFactory.createShareTable(), ShareTableFactory.createBondTable(), kursliste, range);
						controller.setParentModel(zuabgangModel);
						controller.loadFromBean(context, record);
						if (!controller.isEmptyParentCalc())
							controller.syncIsinFromParent();
						controller.saveToBean(record);
					}
					return true;
				}
			}
			return false;
		} else if (holding.isPledged()) {
			// pledge-security
			finish(context.getMainModule().getTaxData(), holding);
			return true;
		} else {
			// kursliste
			List holdingList = kursliste.getOneValor(holding.formatValor());
			if (holdingList != null && holdingList.size() > 0) {
				ValorEntry3 valorEntry3 = (ValorEntry3) holdingList.get(0);
				// The titles of all groups are fetched, and only the first title's string becomes
				// the holding's note.
				List titleList = kursliste.getTitelList(holding.formatValor(), (Set) null, TitelGruppenFilter.Alle);
				List distributionList = kursliste.getAusschuettung(valorEntry3.getValornummer(), valorEntry3.getSequenznummer());
				if (titleList.size() > 0)
					holding.setNote(((TitelEntry) titleList.get(0)).getTitelString());
				// The currency code stored as the label is read again by handle to decide on
				// currency conversion.
				holding.setLabel(valorEntry3.getWaehrungscode());
				holding.setFlagged(valorEntry3.isMitVerrechnungSteuerAbzug());
				// Only lot 0 is processed here, whereas the pledged path processes every lot.
				applyByValorType(context.getMainModule().getTaxData(), holding, holding.getLot(0), valorEntry3, distributionList);
				return true;
			} else
				return false;
		}
	}

	private void applyByValorType(AbstractTaxData taxData, Holding holding, ValueSet valueSet, ValorEntry3 valorEntry, List<AusschuettungEntry> distributionList) {
		// Akt and Anl sum their distributions, while Opt computes the total with the flag false,
		// so fourthValue ends up null. Obl uses handle, which converts the currency and sums
		// yields. Any other type leaves the lot untouched.
		switch (valorEntry.getType()) {
		case Akt:
		case Anl:
			handleWithFlag(taxData, holding, valueSet, valorEntry, distributionList, true);
			break;
		case Opt:
			handleWithFlag(taxData, holding, valueSet, valorEntry, distributionList, false);
			break;
		case Obl:
			handle(taxData, holding, valueSet, valorEntry, distributionList);
			break;
		default:
			break;
		};
	}

	@Override
	public void handleWithFlag(AbstractTaxData taxData, Holding holding, ValueSet valueSet, ValorEntry3 valorEntry, List<AusschuettungEntry> distributionList, boolean distribution) {
		holding.applyEntry(valueSet, valorEntry, false);
		Date refDate = taxData.getTaxYearEnd();
		double quantity = 0;
		if (valueSet.getValue() != null)
			quantity = valueSet.getValue().doubleValue();
		// A total is kept only for a lot still open across the tax-year end: it is cleared if the
		// lot starts on or after that date, ends on or before it, or has no quantity.
		if ((valueSet.getStartDate() != null && !valueSet.getStartDate().before(refDate)) || (valueSet.getEndDate() != null && !valueSet.getEndDate().after(refDate)) || valueSet.getValue() == null)
			valueSet.setThirdValue(null); // totalAmount
		else {
			// Example: quantity 10 × Steuerwert 45.5 = 455; with a secondValue of 50 this becomes
			// 455 / 100 × 50 = 227.5, which is floored to 227.
			double value = quantity * valorEntry.getSteuerwert();
			if (valueSet.getSecondValue() != null)
				value = value / 100 * valueSet.getSecondValue().doubleValue();
			valueSet.setThirdValue(Math.floor(value));
		}
		// distribution
		double distributionSum = 0;
		// Distributions are summed only when the flag is true; otherwise the sum stays 0 and
		// fourthValue is set to null.
		if (distribution) {
			for (int i = 0; i < distributionList.size(); i++) {
				distributionSum += valueSet.calculateAmountForEntry(distributionList.get(i));
			}
		}
		// total
		valueSet.setTotal(Math.round(valueSet.getTotal() * 1000) / (double) 1000);
		// result
		if (distributionSum > 0)
			valueSet.setFourthValue(distributionSum);
		else
			valueSet.setFourthValue(null); // distributionSum
	}

	@Override
	public void finish(AbstractTaxData taxData, Holding holding) {
		// Computes every lot in index order, each one independently.
		for (int index = 0; index < holding.getLotCount(); index++) {
			computePosition(taxData, holding, holding.getLot(index));
		}
	}
	
	private void computePosition(AbstractTaxData taxData, Holding holding, ValueSet valueSet) {
		Date yearStartDate = taxData.getTaxYearStart();
		Date yearEndDate = taxData.getTaxYearEnd();
		double amount = 0;
		if (valueSet.getValue() != null)
			amount = valueSet.getValue().doubleValue();
		// total
		int[] years = parseYearRange(holding.getReference());
		// years[1] is the end year parsed from the reference. The total is also cleared when that
		// end year is not later than the year of the tax-year end.
		if ((valueSet.getStartDate() != null && !valueSet.getStartDate().before(yearEndDate)) || (valueSet.getEndDate() != null && !valueSet.getEndDate().after(yearEndDate)) || valueSet.getValue() == null || years[1] <= BasicTools.getYear(yearEndDate))
			valueSet.setThirdValue(null); // totalAmount
		else {
			// Example: amount 100, divisor 3, ratio 25 gives 100 × 3 × 25 / 100 = 75.
			valueSet.setThirdValue(Math.floor(amount * valueSet.getDivisor() * valueSet.getRatio() / 100));
		}
		// distribution
		double sum = 0;
		// Example: offset 250, multiplier 4 gives 250 / 100.0 × 4 = 10.
		sum = valueSet.getOffset() / 100.0 * valueSet.getMultiplier();
		// The holding's date is moved into the configured tax year, and the sum is zeroed if the
		// lot's range does not contain that date. The sum is also zeroed when the start year from
		// the reference is at or after the year of the tax-year start.
		if (holding.getDate() != null) {
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(holding.getDate());
			calendar.set(Calendar.YEAR, AppConfig.getInstance().getTaxYear());
			Date date = calendar.getTime();
			if (date != null && !valueSet.isDateInRange(date))
				sum = 0;
		}
		// check for year
		if (years[0] >= BasicTools.getYear(yearStartDate))
			sum = 0;
		// result
		if (sum > 0)
			valueSet.setFourthValue(sum);
		else
			valueSet.setFourthValue(null); // sum
	}

	@Override
	public void handle(AbstractTaxData taxData, Holding holding, ValueSet valueSet, ValorEntry3 valorEntry, List<AusschuettungEntry> distributionList) {
		holding.applyEntry(valueSet, valorEntry, true);
		Date refDate = taxData.getTaxYearEnd();
		double quantity = 0;
		if (valueSet.getValue() != null)
			quantity = valueSet.getValue().doubleValue();
		// total
		double value = valorEntry.getSteuerwert();
		// A non-empty label means a currency code was set, so the Steuerwert is converted at the
		// year-end rate of that currency, or of CHF when the entry is flagged ISO CHF. A pro of 0
		// is treated as 1 to avoid division by zero. Example: 98 × 1.1 / 1 = 107.8.
		if (holding.getLabel().length() > 0) {
			Waehrung w = KurslisteRegistry.getKursliste(taxData.getContext().getMainModule(), AppConfig.getInstance().getModuleInfo(), AppConfig.getInstance().getTaxYear())
					.getWaehrung(valorEntry.isCodeISO_CHF() ? "CHF" : holding.getLabel());
			double t = w.getPro() != 0 ? w.getPro() : 1;
			value *= w.getYearEndRate() / t;
		}
		if ((valueSet.getStartDate() != null && !valueSet.getStartDate().before(refDate)) || (valueSet.getEndDate() != null && !valueSet.getEndDate().after(refDate)) || valueSet.getValue() == null)
			valueSet.setThirdValue(null); // totalAmount
		else {
			// The value is quoted per 100 nominal: quantity 5000 × 107.8 / 100 = 5390.
			valueSet.setThirdValue(Math.floor(quantity * value / 100));
		}
		// distribution
		double distributionSum = 0;
		// Unlike handleWithFlag, yields are always summed, each one computed from the entry's
		// nominal value.
		for (int i = 0; i < distributionList.size(); i++) {
			distributionSum += valueSet.calculateYieldForEntry(valorEntry.getNominalwert(), distributionList.get(i));
		}
		// total
		valueSet.setTotal(Math.round(valueSet.getTotal() * 1000) / (double) 1000);
		// result
		if (distributionSum > 0)
			valueSet.setFourthValue(distributionSum);
		else
			valueSet.setFourthValue(null); // distributionSum
	}

	/**
	 * Defaults are {0, configured tax year}. A reference with fewer than two slash-separated parts
	 * returns the defaults, and each part that is not a number keeps its default. Example: "x/7"
	 * gives {0, 7}. Any parts after the second are ignored.
	 */
	private int[] parseYearRange(String reference) {
		int[] result = new int[2];
		result[0] = 0;
		result[1] = AppConfig.getInstance().getTaxYear();
		String[] items = reference.split("/");
		if (items.length < 2)
			return result;
		try {
			result[0] = Integer.parseInt(items[0]);
		} catch (NumberFormatException ex) {
			// ignore
		}
		try {
			result[1] = Integer.parseInt(items[1]);
		} catch (NumberFormatException ex) {
			// ignore
		}
		return result;
	}

}
