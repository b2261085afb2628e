package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The yield table of a security form: a header with one caption per column of the row view above
 * the view itself. Column i is the view's control i, named by the control's path (the table's
 * column name). Columns are hidden and captioned through here; the view's control row calls
 * refresh() after each change of its rows.
 */
public class ErtragBinding {

    private ExtendedValueController calcEngine;
    private ComponentPane view;
    private JPanel component;
    private JPanel header;
    private List<String> columnNames = new ArrayList<String>();
    private List<JLabel> captions = new ArrayList<JLabel>();

    public ErtragBinding(ExtendedValueController calcEngine, ComponentPane view) {
        this.calcEngine = calcEngine;
        this.view = view;
        ControlRowPanel row = (ControlRowPanel) view;
        header = new JPanel(new GridLayout(1, 0));
        header.setOpaque(false);
        for (int i = 0; row.getControl(i) != null; i++) {
            Drawable2 control = row.getControl(i);
            columnNames.add(control.getControlPath());
            JLabel caption = new JLabel(StringUtils.emptyIfBlank(control.getStyle().getLabel()), SwingConstants.CENTER);
            captions.add(caption);
            header.add(caption);
        }
        component = new JPanel(new BorderLayout());
        component.setOpaque(false);
        component.add(header, BorderLayout.NORTH);
        component.add(row, BorderLayout.CENTER);
    }

    public JComponent getComponent() {
        return component;
    }

    /** Sets the layout mode of the view's table (1 = one row, drawn with its grid). */
    public void setMode(int mode) {
        ((TableControl) ((ControlRowPanel) view).getStyle()).setLayoutMode(mode);
    }

    /** Shows or hides the caption and control of column index; an index of -1 is ignored. */
    public void setColumnVisible(int index, boolean visible) {
        if (index < 0 || index >= captions.size())
            return;
        captions.get(index).setVisible(visible);
        ((JComponent) ((ControlRowPanel) view).getControl(index)).setVisible(visible);
    }

    /** Sets the caption of the column with the given name; an unknown name is ignored. */
    public void setColumnLabel(String columnName, String text) {
        int index = columnNames.indexOf(columnName);
        if (index != -1)
            captions.get(index).setText(text);
    }

    /** Called by the view after its rows changed: lays out and repaints the table. */
    public void refresh() {
        component.revalidate();
        component.repaint();
    }

    /** Takes the view out of the component; the engine stays with its holder. */
    public void release() {
        if (component != null) {
            component.removeAll();
            component = null;
        }
        captions.clear();
        columnNames.clear();
        view = null;
        calcEngine = null;
    }
}
