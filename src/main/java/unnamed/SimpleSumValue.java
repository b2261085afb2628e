package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Adds the numeric inputs in use and writes the sum to the data model element
 * given at object construction. The {@link NumberingMode} decides how the
 * target is set when none of the inputs holds a value. Default is the
 * {@link NumberingMode#INPUT_BASED} mode.
 * 
 * @see AbstractValue
 */
public final class SimpleSumValue implements ValueProvider, PropertyChangeListener
{
	private static final Logger logger = Logger.getLogger(SimpleSumValue.class.getName());

	private FractionValue target;
	private NumberingMode mode;
	private AbstractValue[] inputs = null;

	/**
	 * Creates a sum of the given values in a new target.
	 * 
	 * @param values elements to be added
	 * @return binding which keeps the sum up to date
	 */
	public static SimpleSumValue of(AbstractValue ... values)
	{
		return new SimpleSumValue(new FractionValue(), values);
	}

	/**
	 * @param target is the data model element where the result is to be stored to
	 * @param inputs is of type {@link AbstractValue}
	 */
	public SimpleSumValue(FractionValue target, AbstractValue... inputs)
	{
		this(target, NumberingMode.INPUT_BASED, inputs);
	}

	/**
	 * @param target is the data model element where the result is to be stored to
	 * @param mode applies mode of numbers execution, see {@link NumberingMode}
	 * @param inputs is of type {@link AbstractValue}
	 */
	public SimpleSumValue(FractionValue target, NumberingMode mode, AbstractValue... inputs)
	{
		if (target == null)
		{
			throw new IllegalArgumentException("SimpleSum.<init>: target cannot be null");
		}

		this.target = target;
		this.mode = mode;
		this.inputs = inputs;

		// add handlers to values
		if (this.inputs != null)
		{
			// Inputs must be non-null, otherwise registering the listener throws.
			for (int index = 0; index < this.inputs.length; index++)
			{
				this.inputs[index].addUpdateListener(this);
			}
		}

		// update
		this.propertyChange(null);
	}

	@Override
	public void dispose()
	{
		if (inputs != null)
		{
			for (int i = 0; i < inputs.length; i++)
			{
				// deregister handlers
				inputs[i].removeUpdateListener(this);
			}
			inputs = null;
		}
		target = null;
	}

	@Override
	public AbstractValue getValue()
	{
		return target;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		if (inputs == null)
		{
			return;
		}

		// sum up all numeric inputs in use
		boolean hasInput = false;
		double total = 0.0;
		for (int i = 0; i < this.inputs.length; i++)
		{
			// Only non-empty, in-use inputs whose value is a Number are added. Other inputs are
			// skipped silently.
			if (!this.inputs[i].isEmpty() && this.inputs[i].isInUse())
			{
				if (this.inputs[i].getValue() instanceof Number)
				{
					hasInput = true;
					total += ((Number) this.inputs[i].getValue()).doubleValue();
				}
			}
		}

		switch (this.mode)
		{
			// INPUT_BASED resets the target when no input qualified. ALWAYS sets it even when the
			// total is 0.0.
			case INPUT_BASED:
				DataTools.updateOrReset(this.target, total, hasInput);
				break;
			
			case ZERO_BASED:
				DataTools.updateOrResetDouble(this.target, total);
				break;
			
			case ALWAYS:
				DataTools.updateOrReset(this.target, total, true);
				break;

			default:
				break;
		}
	}
}
