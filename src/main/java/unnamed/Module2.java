/*
 * Registry of ModuleNode objects for one module code, which is stored upper-cased. Nodes are
 * indexed in two sorted maps, by code and by class simple name, so getNodes lists them in code
 * order. Once freeze has been called, any further registration throws.
 */
package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

public class Module2 {
  private static final Logger LOGGER = Logger.getLogger(Module2.class.getName());
  private final String moduleCode;
  private final SortedMap byCode;
  private final SortedMap byName;
  private boolean frozen = false;

  protected Module2(String code) {
    this.moduleCode = code.toUpperCase();
    byCode = new TreeMap();
    byName = new TreeMap();
  }

  /**
   * Registers a node under its code and under the simple name of its class.
   */
  final void addNode(ModuleNode node) {
    // Duplicates are checked only in the code map; a second node of the same class silently
    // replaces the earlier entry in the name map.
    if (frozen || byCode.containsKey(node.getCode())) {
      throw new IllegalStateException("Node " + node.getCode() + " cannot be added to " + moduleCode);
    }
    byCode.put(node.getCode(), node);
    byName.put(node.getClass().getSimpleName(), node);
  }

  public final ModuleNode getNode(String code) {
    // Upper-cases the query because node codes are stored upper-cased, so "ab" finds node "AB"; an
    // unknown code gives null.
    return (ModuleNode) byCode.get(code.toUpperCase());
  }

  public final ModuleNode getNodeByName(String name) {
    return (ModuleNode) byName.get(name);
  }

  public final java.util.Collection getNodes() {
    return java.util.Collections.unmodifiableCollection(byCode.values());
  }

  public final void freeze() {
    frozen = true;
  }

  public final String getModuleCode() {
    return moduleCode;
  }

  public final String toString() {
    return this.getClass().getSimpleName() + "[moduleCode: " + getModuleCode() + "]";
  }
}
