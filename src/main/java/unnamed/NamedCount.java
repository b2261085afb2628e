package unnamed;

import java.util.logging.Logger;

/**
 * Hilfsklasse, um Zähler zur Vergabe von XML Element IDs einfacher zu verwalten. Für jedes Token oder jede
 * Anlage wird im Zähler geführt, wie hoch der zugehörige Zählerstand ist.
 *
 */
public class NamedCount {

  /**
   * Pairs a token or attachment name with a counter value; both are fixed at construction.
   */
  private static final Logger LOG = Logger.getLogger(NamedCount.class.getName());

  /**
   * Enthält den Namen des Tokens oder der Anlage.
   *
   */
  private String       name;

  /**
   * Enthält den aktuellen Zähler für das gegebene Token oder die gegebene Anlage.
   *
   */
  private int          count;

  /**
   * Erzeugt ein neues Zähler Element.
   *
   * @param name
   *          Name des Tokens oder der Anlage
   * @param count
   *          Zählerstand
   */
  public NamedCount(String name, int count) {
    this.name = name;
    this.count = count;
  }

  /**
   * Getter für das Attribut 'name'.
   *
   * @return name
   */
  public String getName() {
    return this.name;
  }

  /**
   * Getter für das Attribut 'count'.
   *
   * @return count
   */
  public int getCount() {
    return this.count;
  }

  /**
   * Derzeit ohne Wirkung.
   */
  public void reset() {
  }

}
