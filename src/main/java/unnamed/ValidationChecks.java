/*
 * Sets the module's status-relevant boolean to true when any enabled check finds relevant data,
 * and resets it otherwise. Checks are added one by one or in bulk by addAllChecks, and each
 * attaches its value so that changes trigger onUpdate through the AutoUpdateTrigger base. register
 * hooks this trigger into the module's lifecycle and evaluates once. detachAll clears the checks
 * and drops the module and target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Watches values of a module and sets the module's status flag as soon as one
 * of the checked values holds relevant data; otherwise the flag is reset.
 */
public final class ValidationChecks extends AutoUpdateTrigger
{
	private static final Logger logger = Logger.getLogger(ValidationChecks.class.getName());

	private FormModule module;
	/**
	 * Obtained once in the constructor from the module.
	 */
	private BooleanValue target;
	private List<ValidationCheck> checks;

	// determines which kinds of controls will be part of the checks
	private boolean checkNumbers = true;
	private boolean checkTexts = true;
	/**
	 * Only these defaults apply, since no member here changes them. As a result, FractionValue and
	 * Table values become checks in addAllChecks, while ComboValue, DateValue and Counter values
	 * do not.
	 */
	private boolean checkChoices = false;
	private boolean checkBooleans = false;
	private boolean checkFlags = false;

	public ValidationChecks(FormModule module)
	{
		this.module = module;
		this.target = module.getStatusRelevantData();
		this.checks = new ArrayList<>();
	}

	public void register()
	{
		module.applyLifecycle(this);
		this.update();
	}

	public List<ValidationCheck> getChecks()
	{
		// Returns a copy, so onUpdate iterates a snapshot that later additions cannot disturb.
		return new ArrayList<>(this.checks);
	}

	private void addCheck(ValidationCheck check)
	{
		this.checks.add(check);
		// Attaching the value to the trigger makes each of its changes re-run onUpdate.
		this.attach(check.getValue());
	}

	public void addInputCheck(DataKey id)
	{
		// Zeros count as empty here; force check keeps its default of true.
		addInputCheckWith(id, true);
	}

	public void addInputCheckWith(DataKey id, boolean atom)
	{
		ValidationCheck check = new ValidationCheck(this);
		// Here the flag sets treatZeroAsEmpty, whereas in addValueCheckWith it sets forceCheck.
		check.setTreatZeroAsEmpty(atom);
		check.setValue(module.bindValue(id));
		this.addCheck(check);
	}

	public void addValueCheck(AbstractValue value)
	{
		ValidationCheck check = new ValidationCheck(this);
		check.setValue(value);
		// Uses the defaults: forceCheck is true and zeros count as data.
		this.addCheck(check);
	}

	private void addValueCheckWith(AbstractValue value, boolean atom)
	{
		ValidationCheck check = new ValidationCheck(this);
		check.setValue(value);
		check.setForceCheck(atom);
		this.addCheck(check);
	}

	@Override
	public void detachAll()
	{
		super.detachAll();
		this.target = null;
		this.checks.clear();
		this.module = null;
	}

	@Override
	protected void onUpdate()
	{
		// The first relevant check sets the target to true and ends the loop; the order of checks
		// does not change the result.
		for (ValidationCheck check : getChecks())
		{
			if (check.isDisabled())
			{
				continue;
			}
			if (isCheckable(check.getValue(), check.isForceCheck(), check.isTreatZeroAsEmpty()))
			{
				// relevant value found
				target.setValue(true);
				return;
			}
		}

		// no relevant value found
		this.target.reset();
	}

	public void addAllChecks()
	{
		List<AbstractValue> intel = new ArrayList<>();
		
		// If any string entry maps to a non-Table value, the values are looked up by the entry
		// values (not the keys). Otherwise all module values are used.
		if (hasNonTextValues())
		{
			for (Map.Entry<String, String> entry : module.getStringEntries().entrySet())
			{
				String key = entry.getValue();
				intel.add(module.getValue(key));
			}
		}
		else
		{
			for (AbstractValue value : module.getValues())
			{
				intel.add(value);
			}
		}
		
		for (AbstractValue value : intel)
		{
			// Every check added here has forceCheck false, so isCheckable also applies its in-use
			// and state tests.
			if (isNumbersChecked() && value instanceof FractionValue)
			{
				addValueCheckWith(value, false);
			}
			if (isTextsChecked() && value instanceof Table)
			{
				addValueCheckWith(value, false);
			}
			if (isChoicesChecked() && value instanceof ComboValue)
			{
				addValueCheckWith(value, false);
			}
			if (isFlagsChecked() && value instanceof DateValue)
			{
				addValueCheckWith(value, false);
			}
			if (isBooleansChecked() && value instanceof Counter)
			{
				addValueCheckWith(value, false);
			}
		}
	}
	
	private boolean hasNonTextValues()
	{
		for (Map.Entry<String, String> entry : module.getStringEntries().entrySet())
		{
			String key = entry.getValue();
			AbstractValue value = module.getValue(key);
			
			// Returns true at the first entry whose lookup is not a Table, including a null
			// lookup, since instanceof is false for null.
			if (!(value instanceof Table))
			{
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Tells whether the given value holds relevant input.
	 * 
	 * @param value
	 *            target to be tested
	 * @param forceUse
	 *            skips the checks on the state of the value
	 * @param ignoreZeros
	 *            indicates that zero values of numbers are treated as empty
	 */
	public static boolean isCheckable(AbstractValue value, boolean forceUse, boolean ignoreZeros)
	{
		if (value == null)
		{
			logger.warning("value is null (unexpected)");
			return false;
		}

		// Without forceUse, any one of these state flags excludes the value before its content is
		// looked at.
		if (!forceUse)
		{
			if (!value.isInUse())
			{
				return false;
			}
			if (value.isPersisted())
			{
				return false;
			}
			if (value.isArchived())
			{
				return false;
			}
			if (value.isInArchive())
			{
				return false;
			}
			if (value.isTriggered())
			{
				return false;
			}
			if (value.isTemporary())
			{
				return false;
			}
		}

		boolean use;
		// A detached value counts as relevant whatever its content. With ignoreZeros, a
		// FractionValue of 0.0 or a Counter with count 0 gives false; without ignoreZeros, the
		// result falls back to isEmpty.
		if (value.isDetached())
		{
			use = true;
		}
		else if (value instanceof FractionValue && ignoreZeros)
		{
			use = (((FractionValue) value).getValueOrZero() != 0);
		}
		else if (value instanceof Counter && ignoreZeros)
		{
			use = (((Counter) value).getCount() != 0);
		}
		else
		{
			use = !value.isEmpty();
		}
		return use;
	}

	public boolean isNumbersChecked()
	{
		return checkNumbers;
	}

	public boolean isChoicesChecked()
	{
		return checkChoices;
	}

	public boolean isTextsChecked()
	{
		return checkTexts;
	}

	public boolean isFlagsChecked()
	{
		return checkFlags;
	}

	public boolean isBooleansChecked()
	{
		return checkBooleans;
	}
}
