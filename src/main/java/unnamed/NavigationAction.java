/*
 * Swing action that maps a fixed command string to a Navigator call. Each invocation first calls
 * beginAction on the main module and then dispatches; an unknown command only does that first
 * step.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class NavigationAction extends AbstractAction {

   private final String command;
   final Navigator owner;

   NavigationAction(Navigator owner, String command) {
      super();
      this.owner = owner;
      this.command = command;
   }

   public void actionPerformed(ActionEvent event) {
      owner.getMainModule().beginAction();

      if (command.equals("navigateBack")) {
         owner.goBack();
      } else if (command.equals("navigateForward")) {
         owner.goForward();
      } else if (command.equals("navigateHome") || command.equals("navigateZurSTE")) {
         owner.reloadCurrent();
      } else if (command.equals("navigatePrevPage")) {
         owner.previousPage();
      } else if (command.equals("navigateNextPage")) {
         owner.nextPage();
      } else if (command.equals("navigateFirstPage")) {
         owner.goToPage(0);
      } else if (command.equals("navigateLastPage")) {
         // The last page's index is the page count less one.
         owner.goToPage(owner.getContext().getPageNumbers().getPageCount() - 1);
      }
   }
}
