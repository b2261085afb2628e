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

  /**
   * The code is upper-cased, and compareTo and toString use that stored value.
   */
  protected ModuleNode(Module2 module, String code) {
    this.module = module;
    this.code = code.toUpperCase();
  }

  public final String getCode() {
    return code;
  }

  /**
   * Orders nodes by their upper-cased code; throws ClassCastException for anything that is not a
   * ModuleNode.
   */
  public final int compareTo(Object object) {
    return this.getCode().compareTo(((ModuleNode)object).getCode());
  }

  public final String toString() {
    return this.getCode();
  }
}
