package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * Binds a table of the tax data to the view that shows its rows: a sheet controller over the
 * table (the engine the view's controls write through) and a traverser that binds the view to
 * it. show() opens the view in a modal dialog; release() undoes the binding.
 */
public class CalcEngineHolder {

    private InstanceContext context;
    private Application view;
    private Table table;
    private SheetController calcEngine;
    private Traverser traverser;

    public CalcEngineHolder(InstanceContext context, Application view, Table table) {
        this.context = context;
        this.view = view;
        this.table = table;
        // The controller must listen to the table before the traverser binds the view to it.
        calcEngine = new SheetController(context.getEventCollector(), new TableHost(table));
        calcEngine.attachListeners();
        traverser = TraverserFactory.createNodeTraverser(view, calcEngine, -1);
        traverser.reset();
    }

    public ExtendedValueController getCalcEngine() {
        return calcEngine;
    }

    /**
     * The traverser is released before the controller; a second call does nothing.
     */
    public void release() {
        if (traverser != null) {
            traverser.advance();
            traverser = null;
        }
        if (calcEngine != null) {
            calcEngine.dispose();
            calcEngine = null;
        }
    }

    /**
     * Shows the view in a modal dialog titled with the table's title; closing it releases the
     * binding.
     */
    public void show() {
        Frame owner = JOptionPane.getRootFrame();
        final JDialog dialog = new JDialog(owner, table.getTitle(), true);
        JPanel content = new JPanel(new BorderLayout());
        content.add(new JScrollPane((Component) view), BorderLayout.CENTER);
        JButton close = new JButton(UIManager.getString("OptionPane.okButtonText"));
        close.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(close);
        content.add(buttons, BorderLayout.SOUTH);
        dialog.setContentPane(content);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
        release();
    }

    /** The table as the only value of the controller's model, under the table's name. */
    private static class TableHost extends AbstractValuesHolder {

        TableHost(Table table) {
            register(table);
        }

        @Override
        public ScopeHolder createView(AbstractValue value) {
            return null;
        }

        @Override
        public void setProperty(ListenerRegistry registry, Object value) {
        }
    }
}
