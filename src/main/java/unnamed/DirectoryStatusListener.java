package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 *  Hört auf die Tabelle und auf die statusrelevanten Daten aller Einträge
 *  und ruft bei Änderungen onDirectoryChanged() auf.
 */
public abstract class DirectoryStatusListener implements PropertyChangeListener {
    
    private static final Logger logger = Logger.getLogger(DirectoryStatusListener.class.getName());

    /**
     *  Modell das überwacht wird
     */
    private SubmoduleDirectory table;

    public DirectoryStatusListener(SubmoduleDirectory tableModel) {
        this.table = tableModel; 
        attachListeners();
    }

    protected abstract void onDirectoryChanged();

    /**
     *  Table Änderung und Status Komponente, das STatusRelevante Element ändert sich
     *
     *  {@inheritDoc}
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        /**
         * Bei Änderungen der Tabelle die Listener neu registrieren.
         */
        if (event.getSource() == table.getTable()) {
            detachListeners();
            attachListeners();
        }
        refreshListeners();
    }

    /**
     * The subclass is notified before the counter is updated.
     */
    protected final void refreshListeners() {
        onDirectoryChanged();
        table.updateCounter();
    }

    /**
     * Listens on the table and on the status data of every current entry; each entry must have
     * status data.
     */
    private void attachListeners() {
        table.getTable().addRowListener(this);
        for (int i = 0; i < table.getCount(); i++) {
            FormModule model = table.getSubmoduleAt(i); 
            StatusRelevantData data = model.getStatusRelevantData();
            data.addStatusListener(this);
        }
    }

    private void detachListeners() {
        table.getTable().removeRowListener(this);
        for (int i = 0; i < table.getCount(); i++) {
            FormModule model = table.getSubmoduleAt(i); 
            StatusRelevantData data = model.getStatusRelevantData();
            data.removeStatusListener(this);
        }
    }

    /**
     *  Cleans up all listeners that have been previously
     *  registered by this listener.
     */
    public void dispose() {
        // Safe to call twice: the second call finds no table and does nothing.
        if (table != null) {
            detachListeners();
            table = null;            
        }
    }

}
