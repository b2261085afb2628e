/*
 * Keeps one case per table row, each registered as a form task. It makes the table read-only and
 * listens for row changes. On each change, and whenever a factory is set, it removes every current
 * case from the form. It then asks the factory for a case for each row up to the table's maximum
 * length and adds each non-null one as a task. Without a factory it only logs a warning and leaves
 * the old cases in place.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Контейнер условных проверок зависимых от таблицы
 *
 */
public class RowCaseManager implements PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(RowCaseManager.class.getName());
    private FormModule form;
    private Table source;
    private List<RowCase> rowCases;
    private RowCaseFactory rowCaseFactory;

    public RowCaseManager(FormModule form, Table source) {
        this.form = form;
        this.source = source;
        // Sized to the table's maximum length, since at most one case per row is created.
        this.rowCases = new ArrayList<RowCase>(this.source.getMaxLength());
        this.source.setReadOnly(true);
        this.source.addRowListener(this);
    }

    /**
     * При изменении строк таблицы удаляет все кейсы строк и создаёт новые.
     *
     * @param e событие
     */
    @Override
    public final void propertyChange(PropertyChangeEvent e) {
        rebuildRows(-1);
    }

    private void rebuildRows(int rowIndex) {
        try {
            // The row listener is detached during the rebuild and re-attached in finally. This way
            // changes made while building do not start a nested rebuild, even when the rebuild
            // returns early or throws.
            source.removeRowListener(this);
            if (rowCaseFactory == null) {
                logger.log(Level.WARNING, "missing row case factory", new Exception());
                return;
            }
            for (RowCase rci : rowCases) {
                form.removeTask(rci);
            }

            rowCases.clear();
            if (rowIndex != -1) {
                RowCase ac = rowCaseFactory.createRowCase(rowIndex);
                if (ac != null) {
                    ac.setFormat(form.getCantonType());
                    ac.setTableName(source.getName());
                    rowCases.add(ac);
                    form.addTask(ac);
                    ac.refresh();
                }
            } else {
                for (int i = 0; i < source.getMaxLength(); i++) {
                    RowCase ac = rowCaseFactory.createRowCase(i);
                    if (ac != null) {
                        ac.setFormat(form.getCantonType());
                        ac.setTableName(source.getName());
                        rowCases.add(ac);
                        form.addTask(ac);
                        ac.refresh();
                    }
                }
            }
            form.getForm().pauseTasks().release();
            form.getForm().pauseTasks().setPaused(false);
        } finally {
            source.addRowListener(this);
        }

    }

    /**
     * Задаёт фабрику кейсов строк и пересоздаёт кейсы.
     *
     * @param factory фабрика
     */
    public final void addFactory(RowCaseFactory factory) {
        // Same as setRowCaseFactory: replaces any earlier factory and rebuilds.
        setRowCaseFactory(factory);
    }

    public final void setRowCaseFactory(RowCaseFactory factory) {
        this.rowCaseFactory = factory;
        rebuildRows(-1);
    }

}
