/*
 * Three data actions: clear, search and create, with no behaviour.
 */
package unnamed;

public enum DataAction {
  CLEAR,
  SEARCH,
  CREATE
}
