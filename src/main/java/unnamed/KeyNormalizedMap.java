package unnamed;

import java.util.HashMap;
import java.util.logging.Level;

/**
 * Map that normalizes its String keys.
 *
 * @param <T> value type
 */
class KeyNormalizedMap<T> extends HashMap {
  // the owning model
  final BindingModel owner;


  /**
   * @param owner the outer class
   */
  KeyNormalizedMap(BindingModel owner) {
    this.owner = owner;
  }


  /**
   * @param key the key for the entry
   * @param value the value for the entry
   * @return the replaced value
   */
  public T putNormalized(String key, T value) {
    // Two keys that normalize the same way share one entry, so the later put replaces the earlier
    // one.
    return (T)super.put(AbstractDataKey.normalize(key), value);
  }

  /**
   * @param key
   * @return the value for the specified key
   */
  public T get(Object key) {
    if (key instanceof String) {
      return (T)super.get(AbstractDataKey.normalize((String)key));
    }
    BindingModel.LOG.log(Level.WARNING, "Unexpected.");
    return (T)super.get(key);
  }

  /**
   * @param key
   * @return true if the key is found, false otherwise
   */
  public boolean containsKey(Object key) {
    if (key instanceof String) {
      return super.containsKey(AbstractDataKey.normalize((String)key));
    }
    BindingModel.LOG.log(Level.WARNING, "Unexpected.");
    return super.containsKey(key);
  }

  /**
   * @param key
   * @param value
   * @return the replaced value
   */
  public Object put(Object key, Object value) {
    return putNormalized((String)key, (T)value);
  }

}
