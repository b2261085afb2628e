package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps the dynamic steps of an assistant node in line with the rows of its directory table:
 * when rows are added or removed the node resolves its steps again and the assistant bar is
 * refreshed. {@link #release()} detaches it from the table.
 */
public class RowSyncListener implements PropertyChangeListener {

    private Table table;

    private AssistantNode node;

    public RowSyncListener(Table table, AssistantNode node) {
        this.table = table;
        this.node = node;
        if (table != null) {
            table.addRowListener(this);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (node != null && node.refresh(false)) {
            node.getModule().refreshAssistentBar();
        }
    }

    public void release() {
        if (table != null) {
            table.removeRowListener(this);
        }
        table = null;
        node = null;
    }
}
