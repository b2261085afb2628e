/*
 * Swing action that forwards a click to the RemarksManager method matching its command name; an
 * unknown name does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TimeCounterAction extends AbstractAction
{
  private final String command;
  final RemarksManager owner;

  public TimeCounterAction(RemarksManager paramRemarksManager, String paramString)
  {
    this.owner = paramRemarksManager;
    this.command = paramString;
  }

  /**
   * Names must match exactly, case included, the ones RemarksManager registers.
   */
  public void actionPerformed(ActionEvent paramActionEvent) {
    if (this.command.equals("timeCounterStart"))
      this.owner.start();
    else if (this.command.equals("timeCounterStop"))
      this.owner.stop();
    else if (this.command.equals("timeCounterReset"))
      this.owner.reset();
    else if (this.command.equals("timeCounterRestart"))
      this.owner.restart();
  }
}
