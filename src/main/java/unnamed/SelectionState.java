/*
 * Keeps current selected and enabled flags beside default values, so callers can change the flags
 * and later restore them with reset; the fixed flag is set only at construction.
 */
package unnamed;

class SelectionState {
  private boolean selected;
  private boolean enabled;
  private boolean defaultSelected;
  private boolean defaultEnabled;
  private boolean fixed;

  /**
   * Both flags start at their defaults, selected as given and enabled true, so new
   * SelectionState(false, true) is unselected, enabled and fixed.
   */
  public SelectionState(boolean selected, boolean fixed) {
    this.fixed = fixed;
    setDefaultSelected(selected);
    setDefaultEnabled(true);
  }

  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setDefaultEnabled(boolean enabled) {
    this.defaultEnabled = enabled;
    this.enabled = enabled;
  }

  /**
   * Changes the default and the current value together, so a later reset returns to this value.
   */
  public void setDefaultSelected(boolean selected) {
    this.defaultSelected = selected;
    this.selected = selected;
  }

  public String toString() {
    return "Selected : " + getSelected() + "; Enabled: " + getEnabled();
  }

  public void reset() {
    selected = defaultSelected;
    enabled = defaultEnabled;
  }

  public boolean getFixed() {
    return fixed;
  }

  /** Same as {@link #getSelected()}. */
  public boolean isSelected() {
    return getSelected();
  }
}
