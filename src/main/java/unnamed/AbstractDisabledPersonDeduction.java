/*
 * Gives a formula function for disabled-person deductions that depends on the tax registry and an
 * event bus. getCalculator fetches the ChildDeductionService for the context's tax year and module
 * type on first use. bindListener attaches two calculation steps, one for child changes and one
 * for disabled-person changes, and both forward a value-changed event to the caller's listener.
 */
package unnamed;

import com.beltavia.eventbus.Subscribe;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;

import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractDisabledPersonDeduction extends ModuleFunctionBase<DisabledPersonSupportType> {

	final static Logger LOGGER = Logger.getLogger(AbstractDisabledPersonDeduction.class.getSimpleName());

	private ChildDeductionService calculator;

	public AbstractDisabledPersonDeduction(ModuleType moduleType) {
		super(moduleType);
	}

	public AbstractDisabledPersonDeduction(ModuleType moduleType, FormulaNode[] args) {
		super(moduleType, args);
	}

	/**
	 * Same lazy lookup as in AbstractChildCountDeduction; a null result is retried on every call.
	 */
	protected ChildDeductionService getCalculator() {
		// Once a service is found it is kept, so a later change of the context's tax year or
		// module type does not fetch a different one.
		if (calculator == null) {
			calculator = getUtcContext().getTaxRegistry().get(getContext().getTaxYear(), getModuleType())
					.getTaxCalcService(ChildDeductionService.class);
			if (calculator == null) {
				LOGGER.warning(
						"Unexpected: no calculator found for " + getModuleType() + getContext().getTaxYear() + "/" + ChildDeductionService.class.getSimpleName());
			}
		}
		return calculator;
	}

	@Override
	public String getSyntax() {
	    // The syntax always shows empty parentheses, so a name "F" gives "F()".
	    return getName()+"()";
	}

	@Override
	protected void bindListener(final PropertyChangeListener listener) {
		// Registers two listeners, so the function recalculates when either the children or the
		// disabled persons change.
		new CalculationStep(this) {
			@Override
			public void initialize() {
				registerOnEventBus(ChildrenChangedEvent.class, this);
			}

			@Subscribe
			public void handle(ChildrenChangedEvent event) {
				try {
				    listener.propertyChange(createValueChangedEvent());
				} catch (Exception ex) {
					// Listener failures stop here as warnings and never reach the event bus.
					LOGGER.log(Level.WARNING, "Unexpected", ex);
				}
			}
		};
		new CalculationStep(this) {
			@Override
			public void initialize() {
				registerOnEventBus(DisabledPersonChangedEvent.class, this);
			}

			@Subscribe
			public void handle(DisabledPersonChangedEvent event) {
				try {
				    listener.propertyChange(createValueChangedEvent());
				} catch (Exception ex) {
					LOGGER.log(Level.WARNING, "Unexpected", ex);
				}
			}
		};
	}
	
}
