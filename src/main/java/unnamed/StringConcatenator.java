/*
 * Joins the texts of several combo values that have a value and are in use, with a separator
 * between them, and writes the result into a target combo value. The target is reset when no input
 * qualifies. setTarget registers this listener on every input and computes the first result, so
 * inputs must be set before the target, as the constructor does. dispose removes the listeners and
 * drops the references.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * String concatenate with some arbitrary separator.
 * 
 * @see ComboValue
 */
public class StringConcatenator implements Disposable, PropertyChangeListener
{
	private static final Logger logger = Logger.getLogger(StringConcatenator.class.getName());
	private ComboValue[] inputs;
	private ComboValue target;
	private String separator;

	public StringConcatenator(ComboValue input0, ComboValue input1, ComboValue combineTarget)
	{
		// The default separator is a single space.
		this(new ComboValue[] { input0, input1 }, combineTarget, " ");
	}

	public StringConcatenator(ComboValue input0, ComboValue input1, ComboValue combineTarget, String separator)
	{
		this(new ComboValue[] { input0, input1 }, combineTarget, separator);
	}

	public StringConcatenator(ComboValue[] inputs, ComboValue combineTarget, String separator)
	{
		this.separator = separator;
		
		setInputs(inputs);
		setTarget(combineTarget);
	}

	@Override
	public void dispose()
	{
		if (this.inputs != null)
		{
			for (ComboValue cv : this.inputs)
			{
				if (cv != null)
				{
					cv.removeUpdateListener(this);
				}
			}
			this.inputs = null;
		}

		this.target = null;
	}

	/**
	 * @param inputs
	 *            The inputs to set.
	 */
	public void setInputs(ComboValue[] inputs)
	{
		// Setting inputs alone registers no listeners; only setTarget does.
		this.inputs = inputs;
	}

	public void setTarget(ComboValue target)
	{
		if (target == null)
		{
			throw new IllegalArgumentException("StringConcatenator may not be initialized with null target");
		}
		
		this.target = target;

		// Throws on the first null input; listeners already added to earlier inputs remain.
		for (int i = 0; i < inputs.length; i++)
		{
			ComboValue cv = inputs[i];
			if (cv == null)
			{
				throw new IllegalArgumentException("StringConcatenator() is being initialized with null input at position " + i);
			}
			cv.addUpdateListener(this);
		}

		this.propertyChange(null);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		StringBuffer sb = new StringBuffer();

		boolean hasInput = false;
		
		for (int i = 0; i < this.inputs.length; i++)
		{
			if (!BasicTools.hasValue(this.inputs[i]) || !this.inputs[i].isInUse())
			{
				continue;
			}

			// The separator goes before every qualifying input except the first, so skipped inputs
			// leave no doubled separators. For example, "A", empty and "B" with "-" give "A-B".
			if (hasInput)
			{
				sb.append(this.separator);
			}

			hasInput = true;
			
			sb.append(DataTools.getStringValue(this.inputs[i]));
		}

		if (hasInput)
		{
			target.applyText(sb.toString());
		}
		else
		{
			target.reset();
		}
	}
}
