package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Utility class that creates panels from the given FormLayout specs
 * and returns them ready to use.
 */
public class PanelFactory
{

    private static final Logger logger = Logger
            .getLogger(PanelFactory.class.getName());

    /**
     * This creates a panel to be used in the options panels
     * 
     * @param rows
     *            , the rows string for the FormLayout of the panel
     * @return the panel, made non-opaque
     */
    static JPanel createPanel(final String rows)
    {
        // One preferred-width column. The caller supplies the rows.
        final FormLayout layout = new FormLayout("pref", rows);

        final JPanel auxPanel = new JPanel(layout);
        auxPanel.setOpaque(false);

        return auxPanel;
    }

    /**
     * This wraps a panel by a PanelBuilder, making it non-opaque and having space
     * on the south part
     * 
     * @param component
     *            : panel to be wrapped
     * @return optionsPanel
     */
    static JComponent wrapComponent(final JComponent component)
    {

        // F:P:G stands for fill:pref:grow. The 20dlu second row stays empty and leaves space below
        // the component.
        final PanelBuilder builder = new PanelBuilder(new FormLayout(
                "F:P:G", "F:P:G, 20dlu"));

        builder.add(component, new CellConstraints(1, 1));
        // getPanel returns the builder's one panel, so the opacity setting applies to the returned
        // component.
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

}
