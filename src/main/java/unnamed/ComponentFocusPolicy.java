package unnamed;

import java.awt.Component;

import javax.swing.SortingFocusTraversalPolicy;

/**
 * Custom focus policy to assign an order to the editor's component tree
 */
class ComponentFocusPolicy extends SortingFocusTraversalPolicy {
  final ToolbarPanel panel;

  ComponentFocusPolicy(ToolbarPanel panel) {
    super(new FocusOrderComparator(panel));
    this.panel = panel;
  }

  /**
   * Makes sure only components relevant to focus order are added to the traversal
   * @param aComponent
   * @return true if the component takes part in the traversal, false otherwise
   */
  protected boolean accept(Component aComponent) {
    // Only BindableRows with a focus order other than -1 get focus. Everything else is skipped
    // during traversal.
    if (aComponent instanceof BindableRow) {
      BindableRow it = (BindableRow)aComponent;
      if (it.getIndex() != -1) {
        return super.accept(aComponent);
      }
    }
    return false;
  }
  
}
