package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>The AutoUpdateTrigger listens to attached values and calls onUpdate()
 * when they change.
 * </p><p>
 * <b>Attention: <em>It will only responds to PropertyChangeEvents (and ignores all other events).</em></b>
 * </p>
 */
public abstract class AutoUpdateTrigger implements PropertyChangeListener
{
	private final static Logger logger = Logger.getLogger(AutoUpdateTrigger.class.getName());
	private List<AbstractValue> attached = new ArrayList<AbstractValue>();
		// the list of attached values
	private boolean running=false;
	private boolean ready=false;
	private boolean dirty=false;
	private boolean valid=false;
	private boolean pending=false;

	/**
	 * Removes the updater from all listeners and clears the list of attached
	 * listeners.
	 */
	public void detachAll()
	{
		// Iterates the live list, so a handler must not call attach during this loop.
		for(AbstractValue listener : getAttached())
		{
			listener.removeUpdateListener(this);

			if (listener instanceof Table)
			{
				((Table) listener).removeCellListener(this);
				((Table) listener).removeRowListener(this);
			}
		}
		attached.clear();
	}

	protected abstract void onUpdate();

	/**
	 * Attaches the AutoUpdateTrigger to the given listener for automatic notification
	 * of the method update().
	 */
	public void attach(AbstractValue listener)
	{
		// Attaching the same value twice adds it twice to the list.
		attached.add(listener);

		if (listener instanceof Table)
		{
			((Table) listener).addCellListener(this);
			((Table) listener).addRowListener(this);
		}

		listener.addUpdateListener(this);
	}

	/**
	 * Catches all PropertyChangeEvents and calls update() (but disallowing recursive
	 * updates).
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent arg0)
	{
		update();
	}

	/**
	 * Calls onUpdate() (but performing all checks first).
	 * Prevents recursion by setting a <em>running</em> flag; a call from
	 * inside onUpdate() returns immediately.
	 */
	public final void update()
	{
		// A call made from inside onUpdate() is dropped, not queued, so changes made by the
		// handler itself trigger no second pass.
		if (running) return;
		try
		{
			running = true;
			// The flags are reset before onUpdate() runs, so a failing handler still leaves them
			// cleared.
			dirty = false;
			pending = false;
			onUpdate();
		}
		catch(ConcurrentModificationException ex)
		{
			logger.log(Level.WARNING, "Unexpected ConcurrentModificationException. To be ignored.");
		}
		catch(Throwable e)
		{
			logger.log(Level.WARNING, "utd handler failed", e);
		}
		finally
		{
			// Always reset so a later event can run onUpdate() again after an exception.
			running = false;
		}
	}

	public List<AbstractValue> getAttached()
	{
		return attached;
	}
}
