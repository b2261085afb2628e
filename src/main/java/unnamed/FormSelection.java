package unnamed;

/**
 * Holds information about a form in its print selection state in the dialog
 */
class FormSelection {
  private boolean selected;
  private FormItem form;

  /**
   * The form is kept as given, and the initial selection is chosen by the caller.
   */
  public FormSelection(FormItem form, boolean selected) {
    this.form = form;
    this.selected = selected;
  }

  /**
   * @return the loaded form
   */
  public FormItem getForm() {
    return form;
  }

  /**
   * @return true if is selected for printing
   */
  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

}
