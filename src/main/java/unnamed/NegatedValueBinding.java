/*
 * Keeps a second column holding the negated value of a source column and recomputes it on every
 * update event from the source. The one-argument constructor uses a clone of the source as the
 * target. dispose unregisters the listener and drops both references.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Keeps a value which holds the negation of a source value.
 */
public class NegatedValueBinding implements ValueProvider, PropertyChangeListener
{
	private static final Logger logger = Logger.getLogger(NegatedValueBinding.class.getName());

	private AbstractColumn source;
	private AbstractColumn negated;

	public NegatedValueBinding(AbstractColumn source)
	{
		this(source, (AbstractColumn) source.clone());
	}

	public NegatedValueBinding(AbstractColumn source, AbstractColumn negated)
	{
		this.source = source;
		this.negated = negated;
		// Computed before the listener is registered, so the negated column is valid from
		// construction.
		updateNegated();
		this.source.addUpdateListener(this);
	}

	@Override
	public void dispose()
	{
		if (this.source != null)
		{
			this.source.removeUpdateListener(this);
			this.source = null;
		}
		this.negated = null;
	}

	@Override
	public AbstractValue getValue()
	{
		return negated;
	}

	public AbstractColumn getNegated()
	{
		return negated;
	}

	private void updateNegated()
	{
		if (source.isEmpty())
		{
			negated.reset();
			return;
		}

		// Counter sources negate getKind and all others negate getScale. An empty source resets
		// the target instead of writing zero.
		if (source instanceof Counter)
		{
			negated.assignValue(-source.getKind());
		}
		else
		{
			negated.assignValue(-source.getScale());
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		updateNegated();
	}
}
