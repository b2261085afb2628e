/*
 * Turns every property change event into a call of the subclass hook handleChange. Subclasses read
 * the Calculator given at construction through the model field. An exception from the hook is
 * caught here and only its message is printed to standard error, so it never reaches the event
 * source.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Reagiert auf Aenderungen und delegiert an {@link #handleChange()}.
 */
public abstract class AddressChangeHandler
    implements Disposable, PropertyChangeListener
{
  private static final Logger logger = Logger.getLogger(AddressChangeHandler.class.getName());



  public AddressChangeHandler(Calculator __manager)
  {
    model = __manager;
  }



  /**
   * Fehler werden nur auf System.err ausgegeben.
   */
  @Override
  public final void propertyChange(PropertyChangeEvent __changeEvent)
  {
    try
    {
      handleChange();
    }
    catch (Exception __e)
    {
      System.err.println("Error in AddressChange_Handler. Message: " + __e.getMessage());
    }
  }



  /**
   * Verarbeitet die Aenderung.
   */
  protected abstract void handleChange();

  protected Calculator model;
}
