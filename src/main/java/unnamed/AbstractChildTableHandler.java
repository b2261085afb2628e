package unnamed;

import java.util.logging.Logger;

/**
 * Tabellen, welche kinder in der Sozialzugstabelle modelieren.
 */
public abstract class AbstractChildTableHandler
    extends RowChangeListener
{
  private final static Logger logger = Logger.getLogger(AbstractChildTableHandler.class.getName());



  public AbstractChildTableHandler(Table __table, ObjectCollections __data)
  {
    // The fields are assigned before the null checks. A rejected argument therefore throws before
    // any listener is registered.
    table = __table;
    data = __data;
    if (table == null)
    {
      throw new IllegalArgumentException("WARN! AbstractKinderTable_Handler: Table is NULL.");
    }
    if (data == null)
    {
      throw new IllegalArgumentException("WARN! AbstractKinderTable_Handler: SozialabzugData is NULL.");
    }
    table.addCellListener(this);
    table.addRowListener(this);
    // Subclasses get refreshView during construction, before their own fields are initialized.
    refreshView();
  }



  /**
   * @param __start
   *          Index der ersten veraenderten Zelle.
   * @param __end
   *          Index der letzten veraenderten Zelle.
   */
  @Override
  protected final void onRowChanged(int __start, int __end)
  {
    // The order is fixed: the hook before, then the refresh, then the hook after. The method is
    // final, so subclasses customize only through the hooks.
    beforeRowsChanged(__start, __end);
    refreshView();
    afterRowsChanged(__start, __end);
  }



  /**
   * Der Listener wird benachrichtigt, dass vergangene Aenderungen nicht im aktuellen Zustand sind. Der
   * Listener sollte selbst alle Ressourcen wieder initialisieren.
   */
  @Override
  protected final void onRefresh()
  {
    beforeReset();
    refreshView();
    afterReset();
  }



  protected abstract void refreshView();



  /**
   * @param __start
   *          Index der ersten veraenderten Zelle.
   * @param __end
   *          Index der letzten veraenderten Zelle.
   */
  protected void beforeRowsChanged(int __start, int __end)
  {}



  /**
   * @param __start
   *          Index der ersten veraenderten Zelle.
   * @param __end
   *          Index der letzten veraenderten Zelle.
   */
  protected void afterRowsChanged(int __start, int __end)
  {}



  protected void beforeReset()
  {}



  protected void afterReset()
  {}

  protected Table table;
  protected ObjectCollections data;
}
