/*
 * Fills a dividend form from a price list when processing starts at the valor or refresh parameter
 * and the disabled flag is not true. configure must run first, since it takes the list from the
 * data context under "kursliste2" and throws otherwise. Only when the valor symbol matches exactly
 * one entry are its title list and distribution data, looked up by valor number and sequence
 * number, passed to the form handler.
 */
package unnamed;

import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.TitelGruppenFilter;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public class ValorRefreshRule extends AbstractProcessor {
	private static final Logger logger = Logger.getLogger(ValorRefreshRule.class.getName());
	private ICHKursliste2 kursliste;
	
	@Override
	protected void doProcess(ProcessingContext pc,
			ScopeView root,
			Changed what) {
			
		try {	
			if (pc == null) 
				return;
			
			// Returns here still run the finally block, so a refresh trigger is cleared even when
			// the rule is disabled.
			if (Boolean.TRUE.equals(getBoolean(root, ValorRefreshField.disabled))) 
				return;
				
			// Compared by identity with !=, so any other parameter ends the run without touching
			// the form.
			if (pc.getRootBinding().getParameter() != ValorRefreshField.valor &&
					pc.getRootBinding().getParameter() != ValorRefreshField.refresh)
				return;
				
			String valorSymbol = getString(root, ValorRefreshField.valor);
			// The kursliste field is set in configure, which must run before processing.
			List<ValorEntry3> valorOnly = kursliste.getOneValor(valorSymbol);

			ContainerEntity parentElement = (ContainerEntity)getValueBinding(ValorRefreshField.valor).getProperty().getParent();
			
			DividendFormHandler dfh = new DividendFormHandler(new ValorScope(this, root, parentElement), false);
			
			// No match, or several matches, leave the form unchanged.
			if (valorOnly != null && valorOnly.size() == 1) {
				ValorEntry3 ve = valorOnly.get(0);
				
				List<TitelEntry> tl = kursliste.getTitelList(String.valueOf(ve.getValornummer()), (Set) null, TitelGruppenFilter.Alle);

				List al = kursliste.getAusschuettung(ve.getValornummer(), ve.getSequenznummer());
	
				// Assumes the title list for the valor number is non-empty.
				dfh.populate(tl.get(0), ve, al);
			}
		}
		finally {
			// Reset trigger
			if (pc != null && pc.getRootBinding().getParameter() == ValorRefreshField.refresh)
				setValue(pc, ValorRefreshField.refresh, null);
		}
	}

	@Override
	protected ParameterDescriptor parameterFor(String paramName)
			throws IllegalArgumentException {
		return ValorRefreshField.fromValue(paramName);
	}
	
	@Override
	public void configure(DataContext dc) {
		super.configure(dc);

		Object kl = dc.getValue("kursliste2");
		if (kl instanceof ICHKursliste2)
			kursliste = (ICHKursliste2)kl;
		else
			throw new IllegalStateException("Kursliste2 is missing");
	}
}
