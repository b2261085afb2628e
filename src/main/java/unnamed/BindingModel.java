package unnamed;

import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Model used to access data and write values through qualifiers.
 * <p/>
 * Values are resolved from the own bindings first, then from the delegate and finally from the directory.
 */
public class BindingModel implements BindingHost {

  final static Logger LOG = Logger.getLogger(BindingModel.class.getName());

  private AbstractTaxData delegate;
  private Map<String, AbstractValue> bindings;
  private Table directory;

  /**
   * @param delegate the original data model
   * @param values the values to bind, keyed by their value id
   * @param directory the directory to be used, may be null
   */
  public BindingModel(AbstractTaxData delegate, List<ValueRecord> values, Table directory) {
    this.delegate = delegate;
    // The key-normalizing map has to exist before the values are added, so put() normalizes each
    // value id.
    bindings = new KeyNormalizedMap<AbstractValue>(this);
    for (ValueRecord value : values) {
      bindings.put(value.getValueId(), (AbstractValue)value);
    }
    this.directory = directory;
  }

  /**
   * Drops all references
   */
  public void release() {
    delegate = null;
    bindings = null;
    directory = null;
  }

  /**
   * Registers a pair of listeners for this model
   * @param listener1 the first listener
   * @param listener2 the second listener
   */
  public void addListenerPair(PropertyChangeListener listener1, PropertyChangeListener listener2) {
    delegate.addListenerPair(listener1, listener2);
    for (AbstractValue value : bindings.values()) {
      DataTools.bindAllListeners(value, listener1, listener2);
    }
  }

  /**
   * Unregisters the listeners from this model
   * @param listener1 the first listener
   * @param listener2 the second listener
   */
  public void removeListenerPair(PropertyChangeListener listener1, PropertyChangeListener listener2) {
    delegate.removeListenerPair(listener1, listener2);
    for (AbstractValue value : bindings.values()) {
      DataTools.unbindAllListeners(value, listener1, listener2);
    }
  }

  /**
   * Resolve a value entry for the supplied qualifier.
   *
   * @param qualifier the qualifier to resolve
   * @return the resolved value, or null if none was found
   */
  public AbstractValue resolve(Qualifier qualifier) {
    AbstractValue value = null;
    // Bound values take priority. The lookup is by name only, ignoring the qualifier's index.
    if (bindings.containsKey(qualifier.getName())) {
      value = bindings.get(qualifier.getName());
    }
    else {
      value = delegate.resolve(qualifier);

      // Qualifier is not present in the delegate's list structure,
      // so we try to find it in a row supplied via the Directory/Table.
      //
      if (value == null && directory != null && qualifier.getIndex() != -1) {

        // Look up element
        ItemGroup row = directory.getRow(qualifier.getIndex());
        if (row != null) {
          value = row.findColumn(qualifier.getName());
        }
        else {
          // A missing row is logged with a stack trace and resolves to null.
          LOG.log(Level.WARNING, "Unexpected.",
            new Exception("Unable to find value in directory assistant."));
        }
      }
    }
    return value;
  }

  /**
   * Resolves a key in the specified qualifier's scope through the delegate
   *
   * @param qualifier the source qualifier
   * @param key the key to resolve within the qualifier's scope
   * @return the qualifier for the supplied key
   */
  public Qualifier resolveWith(Qualifier qualifier, String key) {
    return delegate.resolveWith(qualifier, key);
  }

  /**
   * Marks the delegate as post-processed
   */
  public void flush() {
    delegate.setPostProcessed(true);
  }

  /**
   * Creates a scope holder for the specified value through the delegate.
   *
   * @param handler the value to create the view for
   *
   * @return the created ScopeHolder
   */
  public ScopeHolder createView(AbstractValue handler) {
    return delegate.getEntityForValue(handler);
  }

  /**
   * Passes the supplied value for the specified entry on to the delegate.
   *
   * @param data the entry to write
   * @param item the value entry
   */
  public void setProperty(ListenerRegistry data, Object item) {
    delegate.applyUpdates(data, item);
  }
}
