/*
 * Builds a tax query from the country, security type and subtype inputs and stores its string form
 * as the enumeration instructions of the rates parameter. Only when that store returns true does
 * it look up the matching rate and write it to rates. ratesActive and ratesSelected then both
 * record whether a rate was found.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;
import java.util.logging.Logger;

public class RateLookupRule extends AbstractProcessor {
	private static final Logger logger = Logger.getLogger(RateLookupRule.class
			.getName());

	@Override
	protected void doProcess(ProcessingContext pc, ScopeView root, Changed what) {

		if (pc == null)
			return;

		TaxQuery q = buildRateQuery(root);
		String instruction = (q == null || q.isEmpty() ? null : q
				.buildString());

		ValueParameterBinding vb = getFirstBinding(RateField.rates).asValueBinding();

		// Everything below runs only when this setValue returns true, so the rate is looked up
		// again only on that signal.
		if (vb.setValue(root, "enumeration-instructions", instruction,
				UpdateSource.MODEL)) {

			if (vb.getProperty() instanceof UpdatePublisher)
				((UpdatePublisher) vb.getProperty()).publishUpdate(root);

			BigDecimal data = null;
			if (q != null) {
				RateSubtype customSubtype = null;
				Set<RateSubtype> subtypes = q.getSubtypes();
				// buildRateQuery passes either null or a one-element set, and a subtype reaches
				// the search only when the set holds exactly one entry.
				if (subtypes != null && subtypes.size() == 1)
					customSubtype = subtypes.iterator().next();

				TaxRate rate = null;

				rate = CountryTaxRates.findRate(q.getCountry(), q.getType(),
						customSubtype, q.getValidFor());

				// Going through String.valueOf yields the rate's decimal text, so a rate printed
				// as 0.35 becomes BigDecimal 0.35 exactly.
				data = (rate == null ? null : new BigDecimal(String
						.valueOf(rate.getRate())));
			}

			vb.setValue(root, data, UpdateSource.MODEL);

			Boolean active = Boolean.valueOf(data != null);
			setValue(root, RateField.ratesActive, active);

			setValue(root, RateField.ratesSelected, active);
		}
	}

	private TaxQuery buildRateQuery(ScopeView cb) {
		String country = getString(cb, RateField.countryCode);
		String type = getString(cb, RateField.securityType);
		String subtype = getString(cb, RateField.securitySubtype);

		TaxRateCategory category = null;
		// Only share and interest-bearing map to a category; any other type, null included, leaves
		// the category null.
		if ("share".equals(type))
			category = TaxRateCategory.TaxRateForDividends;
		else if ("interest-bearing".equals(type))
			category = TaxRateCategory.TaxRateForInterests;

		RateSubtype customSubtype = null;
		// Genussschein maps to ParticipationCertificate, any other non-null subtype maps to Other,
		// and null means no subtype set at all.
		if ("Genussschein".equals(subtype))
			customSubtype = RateSubtype.ParticipationCertificate;
		else if (subtype != null)
			customSubtype = RateSubtype.Other;

		RecipientScope rs = RecipientScope.ALL;
		// NP is tested before JP, so a configuration reporting both gives NP; if it reports
		// neither, the scope stays ALL.
		if (AppConfig.getInstance().isNpType())
			rs = RecipientScope.NP;
		else if (AppConfig.getInstance().isJpType())
			rs = RecipientScope.JP;

		TaxQuery q = new TaxQuery(country, category, customSubtype == null ? null
				: Collections.singleton(customSubtype), rs);

		return q;
	}

	@Override
	protected ParameterDescriptor parameterFor(String paramName)
			throws IllegalArgumentException {
		return RateField.fromValue(paramName);
	}
}
