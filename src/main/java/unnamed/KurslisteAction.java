/*
 * Handles an action event by looking up the table stored in the current tax data under the main
 * module's pending form name. The table and its count are then handed to the context's Kursliste
 * UI factory, which fills it.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

public class KurslisteAction extends ContextAction {

    private static final Logger logger = Logger.getLogger(KurslisteAction.class.getName());

    public KurslisteAction(InstanceContext model) {
        super(model);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        MainModule main = getContext().getMainModule();
        Table table = (Table) main.getCurrentTaxData().findValue(main.getPendingFormName(), -1);
        getContext().getKurslisteUIFactory().fillTable(getContext(), table, table.getCount());
    }
}
