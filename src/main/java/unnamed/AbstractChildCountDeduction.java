/*
 * Base for formula functions that read child-deduction figures. getCalculator looks up a
 * ChildDeductionService once from the tax registry, using the context's tax year and module type,
 * and caches it. bindListener re-fires the bound listener whenever a ChildrenChangedEvent arrives
 * on the event bus. Subclasses call getCalculator to produce their values and must cope with it
 * returning null.
 */
package unnamed;

import com.beltavia.eventbus.Subscribe;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractChildCountDeduction extends ModuleFunctionBase<ChildParentsRelationType> {

	final static Logger LOGGER = Logger.getLogger(AbstractChildCountDeduction.class.getName());

	private ChildDeductionService calculator;

	public AbstractChildCountDeduction(ModuleType moduleType) {
		super(moduleType);
	}

	public AbstractChildCountDeduction(ModuleType moduleType, FormulaNode[] args) {
		super(moduleType, args);
	}


	protected ChildDeductionService getCalculator() {
		// The lookup runs while the cache is still null, so a missing service is looked up again
		// and logged on every call.
		if (calculator == null) {

			calculator = getUtcContext().getTaxRegistry().get(getContext().getTaxYear(), getModuleType())
					.getTaxCalcService(ChildDeductionService.class);
			if (calculator == null) {
				LOGGER.warning(
						"Unexpected: no calculator found for " + getModuleType() + getContext().getTaxYear() + "/"
								+ ChildDeductionService.class.getSimpleName());
			}
		}
		return calculator;
	}

	@Override
	protected void bindListener(final PropertyChangeListener listener) {

		// The anonymous step is built only for its side effect. Its initialize subscribes it to
		// ChildrenChangedEvent, and each event then sends a fresh value-changed event to the
		// listener.
		new CalculationStep(this) {
			@Override
			public void initialize() {
				registerOnEventBus(ChildrenChangedEvent.class, this);
			}

			@Subscribe
			public void handle(ChildrenChangedEvent event) {
				// Exceptions thrown by the listener are logged here, so they never propagate back
				// into the event bus handler.
				try {
					listener.propertyChange(createValueChangedEvent());
				} catch (Exception ex) {
					LOGGER.log(Level.WARNING, "Unexpected", ex);
				}
			}
		};

	}

	/**
	 * The calculator's amount as the function's value; 0 stays 0.
	 */
	protected Object applyArg(double value) {
		return Double.valueOf(value);
	}

	/**
	 * The calculator's count of children as the function's value.
	 */
	protected Object toCalcResult(double count) {
		return Double.valueOf(count);
	}

}
