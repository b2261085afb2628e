package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * This abstract class binds a boolean source value to an indexed property
 * of a tax data target. Whenever the source changes, the index of the target
 * is enabled or disabled.
 * <p/>
 * Inheriting classes must implement the swap test that decides whether the
 * index is enabled. Furthermore a commit method is declared which is invoked
 * after each update.
 */
public abstract class PropertyBinding implements PropertyChangeListener
{
  /** Logger. */
  private static final Logger logger =
          Logger.getLogger(PropertyBinding.class.getName());

  /** The target that is updated. */
  private AbstractTaxData target;

  /** The source that sends update events. */
  private BooleanValue source;

  /** The index (slot for indexed properties). */
  private int index;

  /**
   * Creates a new instance of this class.
   *
   * @param target the target property.
   * @param index  the index of the target property.
   * @param source the source value.
   */
  public PropertyBinding(AbstractTaxData target, int index, BooleanValue source)
  {
    // The target is set before any listener is attached, so the first update always has a target.
    // Subclasses attach and update in their own constructors.
    this.target = target;
    this.index = index;
    this.source = source;
  }

  /**
   * Attaches to the {@link #source}.
   */
  protected void attach()
  {
    // A null source is allowed; the binding then never gets events, and isSourceValid reads the
    // null source.
    if (source != null) {
      source.addUpdateListener(this);
    }
  }

  /**
   * Attaches to the source and updates the {@link #target}.
   */
  protected final void attachAndUpdate()
  {
    attach();
    update();
  }

  /**
   * Detaches from the {@link #source} (has no effect if {@link #attach()} was
   * not called successfully before).
   */
  protected void detach()
  {
    if (source != null) {
      source.removeUpdateListener(this);
      // The source is cleared, so a second detach does nothing and attach cannot register again.
      source = null;
    }
  }

  /**
   * Disposes this binding.
   */
  public void dispose()
  {
    detach();
    // After dispose the target is null, so update would fail; no further events arrive because the
    // listener was removed.
    target = null;
  }

  protected abstract void commit();

  protected abstract boolean isSwapped();

  /**
   * Invoked when the {@link #source} emits changes and updates
   * the {@link #target}.
   *
   * @param event the change event.
   */
  @Override
  public final void propertyChange(java.beans.PropertyChangeEvent event)
  {
    // The hook runs before update, so subclasses see the event before the target is recomputed.
    onPropertyChange(event);
    update();
  }

  /**
   * Invoked by {@link #propertyChange(PropertyChangeEvent)}.
   *
   * @param event the property change event instance.
   */
  protected void onPropertyChange(PropertyChangeEvent event)
  {
    // optional hook
  }

  /**
   * @return true if the source value is set.
   */
  protected boolean isSourceValid()
  {
    return DataTools.getBooleanValue(source);
  }

  public BooleanValue getSource()
  {
    return source;
  }

  protected int getIndex()
  {
    return index;
  }

  protected AbstractTaxData getTarget()
  {
    return target;
  }

  /**
   * Refreshes the target property using the swap check.
   */
  protected void updateTarget()
  {
    // refresh the target property:
    if (isSwapped()) {
      getTarget().enableIndex(getIndex());
    } else {
      getTarget().disableIndex(getIndex());
    }
  }


  /**
   * Invoked by {@link #propertyChange(PropertyChangeEvent)} and
   * {@link #attachAndUpdate()} to update the {@link #target} and then commit
   * the changes.
   */
  public final void update()
  {
    // The target indexes are always set before commit applies them.
    updateTarget();
    commit();
  }
}
