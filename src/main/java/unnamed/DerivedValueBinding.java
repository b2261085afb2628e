package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This class acts as a value listener container that is attached
 * to derived fields. The derived value is recalculated
 * whenever one of the listened property values changes.
 */
public abstract class DerivedValueBinding implements PropertyChangeListener
{
  /** The underlying form model that receives the computed mask. */
  private final FormModule model;

  /**
   * Creates a new instance of this class and performs the listener registration.
   *
   * @param model the underlying model.
   */
  public DerivedValueBinding(FormModule model)
  {
    // The model is assigned first because recalculate reads it. The value is computed once before
    // any listener is added, so the initial calculation never triggers this binding.
    this.model = model;
    init();
    recalculate();
    addListeners();
  }

  /**
   * Initializes this instance. An optional hook invoked before the first
   * calculation. No listeners are registered yet.
   */
  protected void init()
  {
    // optional implementation
  }

  /**
   * @return all instances of {@link AbstractValue} which this binding listens on.
   */
  protected abstract AbstractValue[] getListenables();

  /**
   * Computes the value that is applied to the model.
   *
   * @param mask the inverted flags of the form.
   * @return the new flag values.
   */
  protected abstract int computeValue(int mask);

  /**
   * Adds all listeners that should trigger notifications to {@link #propertyChange(java.beans.PropertyChangeEvent)}.
   */
  protected void addListeners()
  {
    // getListenables is called again on each add or remove, so it must return the same values
    // every time, or stale registrations remain.
    AbstractValue[] listenables = getListenables();
    for (AbstractValue value : listenables) {
      value.addUpdateListener(this);
    }
  }

  /**
   * Removes all listeners again before recalculation.
   *
   * @see #refresh()
   */
  protected void removeListeners()
  {
    AbstractValue[] listenables = getListenables();
    for (AbstractValue value : listenables) {
      value.removeUpdateListener(this);
    }
  }

  /**
   * Invoked when a listened value changed.
   *
   * @param evt the property change event.
   * @see #refresh()
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt)
  {
    refresh();
  }

  /**
   * Recalculates the state of the associated flag.
   */
  private void recalculate()
  {
    // The form flags are inverted before being passed on. For example, flags 0b0101 give a mask
    // whose low bits are ...1010.
    int mask = ~model.getForm().getFormFlags();
    int flags = computeValue(mask);
    model.applyMask(flags);
  }

  /**
   * Called when a listened property changes. Refreshes the state of the associated flag.
   * Listeners are removed while refreshing.
   *
   * @see #recalculate()
   */
  private void refresh()
  {
    // Listeners are removed while recalculating, so changes made by applyMask to listened values
    // do not re-enter refresh. The finally block re-adds them even if the calculation throws.
    removeListeners();
    try {
      recalculate();
    } finally {
      addListeners();
    }
  }
}
