/*
 * Selects all the field's text when run from the event queue.
 */
package unnamed;

class SelectAllTask implements Runnable
{
  final FormattedControlField field;

  SelectAllTask(FormattedControlField aField)
  {
    this.field = aField;
  }

  @Override
  public void run()
  {
    this.field.selectAll();
  }
}
