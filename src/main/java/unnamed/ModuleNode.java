/*
 * Named node that belongs to a Module2 and keeps its data keys in a sorted map keyed by normalized
 * key string. Constructing a node registers it with its module. Once freeze has been called,
 * further keys are rejected.
 */
package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

public class ModuleNode implements Comparable {
  private static final Logger LOGGER = Logger.getLogger(ModuleNode.class.getName());
  private final String code;
  private final Module2 module;
  private final SortedMap children = new TreeMap();
  private boolean frozen = false;

  protected ModuleNode(Module2 module, String code) {
    this.module = module;
    // The code must be set before addNode, since the module indexes the node by getCode(); a
    // frozen module or an existing code makes the constructor throw.
    this.code = code.toUpperCase();
    if (module != null) {
      module.addNode(this);
    }
  }

  public final Module2 getModule() {
    return module;
  }

  /**
   * Registers a key of this node under its normalized key string; a key added after the node was
   * frozen, or twice under one string, is a programming error.
   */
  final void addKey(DataKey key) {
    String k = AbstractDataKey.normalize(key.getKey());
    if (frozen || children.containsKey(k)) {
      throw new IllegalStateException("Key " + key.getKey() + " cannot be added to " + code);
    }
    children.put(k, key);
  }

  public final DataKey getKey(String key) {
    // Normalizes the query the same way addKey does, so lookups find registered keys; an unknown
    // key gives null.
    return (DataKey) children.get(AbstractDataKey.normalize(key));
  }

  public final java.util.Collection getKeys() {
    return java.util.Collections.unmodifiableCollection(children.values());
  }

  public final void freeze() {
    frozen = true;
  }

  public final String getCode() {
    return code;
  }

  /**
   * Orders nodes by their upper-cased code; an argument that is not a ModuleNode throws
   * ClassCastException.
   */
  public final int compareTo(Object object) {
    return this.getCode().compareTo(((ModuleNode)object).getCode());
  }

  public final String toString() {
    return this.getCode();
  }
}
