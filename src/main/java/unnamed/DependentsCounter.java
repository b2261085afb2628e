/*
 * Counts dependants from the personal-data parameter in three ways: a weighted child total that
 * sums each child's support share, a head count of children who are minors in the tax year or in
 * training, and a count of supported persons who live in the household. Each method reads the
 * personal data itself. When the data is absent, it adds a missing-data warning and still returns
 * a result of zero. The two child counts also write their result back into the parameters under
 * their own key, so later calculation steps can read it. Only the head count needs the tax year,
 * and that lookup can throw.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IKind;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.IUnterstuetztePerson;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.NumberParameter;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public final class DependentsCounter extends AbstractTaxCalculation {
	private static final Logger logger = Logger.getLogger(DependentsCounter.class.getName());

	public DependentsCounter(ITaxDataProvider taxDataProvider, Locale locale) {
		super(taxDataProvider, locale);
	}

	/**
	 * Adds up the support shares, so two children with shares 1 and 0.5 give 1.5 rather than a
	 * head count of 2.
	 */
	public IMethodResult<Double> countWeightedChildren(IParameters parameters) {
		MethodResult<Double> result = new MethodResult<Double>();

		PersoenlicheDatenParameter personalData = (PersoenlicheDatenParameter)parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);

		if (personalData == null) {
			result.addWarning(new MissingDataWarning(getClass().getName() + ".getWeightedChildrenCount", "std.parameter.missing", getLocale(),
					Gp.PersoenlicheDaten.toString()));
		}

		double sum = 0;

		// A missing parameter does not end the method. The warning is already recorded and the sum
		// stays 0.
		if (personalData != null) {
			// The double cast changes only the compile-time element type of the raw list, so each
			// element is treated as an IKind when the loop reads it.
			for (IKind kind : (List<IKind>) (List) personalData.getValue().getKinder()) {
				sum += kind.getUnterstuetzungAnteil();
			}
		}

		result.setResult(sum);

		// This is written even when personal data was missing, so a later reader of
		// AnzahlKinderGewichtet sees 0.
		parameters.add(new NumberParameter(Gp.AnzahlKinderGewichtet, sum));

		return result;
	}

	public IMethodResult<Integer> countSimpleChildren(IParameters parameters) throws MissingDataException {
		MethodResult<Integer> result = new MethodResult<Integer>();

		// may throw a MissingDataException which is passed to the caller
		int taxYear = parameters.getSteuerjahr();

		// The tax year is read before this lookup. A missing year therefore ends the call with an
		// exception, even when personal data is present.
		PersoenlicheDatenParameter personalData = (PersoenlicheDatenParameter)parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);

		if (personalData == null) {
			result.addWarning(new MissingDataWarning(getClass().getName() + ".getSimpleChildrenCounr", "std.parameter.missing", getLocale(),
					Gp.PersoenlicheDaten.toString()));
		}

		int sum = 0;

		if (personalData != null) {
			for (IKind kind : (List<IKind>) (List) personalData.getValue().getKinder()) {
				// A child that is both a minor and in training is counted once, because the
				// conditions are joined with OR.
				if (isMinor(kind, taxYear) || kind.isInAusbildung()) {
					sum++;
				}
			}
		}

		result.setResult(sum);

		parameters.add(new IntegerParameter(Gp.AnzahlKinderKopf, sum));

		return result;
	}

	/**
	 * Compares calendar years only, not the full birth date. For tax year 2023, a child born in
	 * 2006 gives 17 and counts as a minor, while one born at any time in 2005 gives 18 and does
	 * not. A child with no birth date never counts as a minor.
	 */
	private boolean isMinor(IKind kind, int taxYear) {
		Date dob = kind.getGeburtsdatum();

		if (dob != null) {
			// Uses the default time zone and locale to extract the year from the date.
			Calendar cd = Calendar.getInstance();
			cd.setTime(dob);

			return (taxYear - cd.get(Calendar.YEAR)) < 18;
		}

		return false;
	}

	/**
	 * Counts only the supported persons whose isInHaushalt flag is true. Unlike the child counts,
	 * it does not store its result in the parameters.
	 */
	public IMethodResult<Integer> countSupportedHouseholdMembers(IParameters parameters) {
		MethodResult<Integer> result = new MethodResult<Integer>();

		PersoenlicheDatenParameter personalData = (PersoenlicheDatenParameter)parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);

		if (personalData == null) {
			result.addWarning(new MissingDataWarning(getClass().getName() + ".getAnzahlUnterstuetztePersonenInHaushalt", "std.parameter.missing",
					getLocale(), Gp.PersoenlicheDaten.toString()));
		}

		int sum = 0;

		if (personalData != null) {
			for (IUnterstuetztePerson person : (List<IUnterstuetztePerson>) (List) personalData.getValue().getUnterstuetztePersonen()) {
				if (person.isInHaushalt())
					sum++;
			}
		}

		result.setResult(sum);

		return result;
	}
}
