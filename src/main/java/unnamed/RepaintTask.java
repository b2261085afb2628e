/*
 * Invalidates and repaints a field when run, usually on the event thread.
 */
package unnamed;

class RepaintTask implements Runnable
{
  final FormattedControlField field;

  RepaintTask(FormattedControlField aField)
  {
    this.field = aField;
  }

  @Override
  public void run()
  {
    this.field.invalidate();
    this.field.repaint();
  }

}
