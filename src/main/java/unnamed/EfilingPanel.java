/*
 * Builds a transparent panel that shows two bold red notice lines above a row holding a third
 * label and a button. The constructor first runs buildLayout, which creates the button through
 * createButton. Only then does it attach the "eFiling" action from the context's action manager,
 * because the button does not exist before the layout is built. Setting the action configures the
 * button from it, which replaces the placeholder text set during layout.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EfilingPanel extends JPanel {

    private static final Logger logger = Logger.getLogger(EfilingPanel.class.getName());

    private JLabel headerLabel1;
    private JLabel headerLabel2;
    private JPanel buttonPanel;
    private JLabel buttonLabel;

    private JButton efilingButton;

    public EfilingPanel(InstanceContext context) {
        super();
        buildLayout();
        this.efilingButton.setAction(context.getActionManager().getAction("eFiling"));
    }

    private void createButton() {
        this.efilingButton = new UIFButton();
    }

    private void buildLayout() {

        createButton();

        headerLabel1 = new JLabel();
        headerLabel2 = new JLabel();
        buttonPanel = new JPanel();
        buttonLabel = new JLabel();

        final CellConstraints cc = new CellConstraints();
        setOpaque(false);
        setName("this");
        // The rows are 1 gap, 2 first line, 3 paragraph gap, 4 second line, 5 gap, 6 button row, 7
        // gap. That is why the components go into rows 2, 4 and 6, and the single column centres
        // each of them.
        setLayout(new FormLayout("center:default:grow", "$lgap, default, $pgap, 2*(default, $lgap)"));

        headerLabel1
                .setText("Veuillez utiliser du papier blanc et ne pas imprimer en recto/verso.");
        // ORs BOLD into the current style, so the label keeps any existing style bits such as
        // italic.
        headerLabel1.setFont(headerLabel1.getFont().deriveFont(
                headerLabel1.getFont().getStyle() | Font.BOLD));
        headerLabel1.setForeground(Color.red);
        headerLabel1.setName("label1");
        add(headerLabel1, cc.xy(1, 2));

        headerLabel2
                .setText("Pour transmettre votre d\u00e9claration d'imp\u00f4t par le Guichet unique,");
        headerLabel2.setFont(headerLabel2.getFont().deriveFont(
                headerLabel2.getFont().getStyle() | Font.BOLD));
        headerLabel2.setForeground(Color.red);
        headerLabel2.setName("label2");
        add(headerLabel2, cc.xy(1, 4));

        buttonPanel.setOpaque(false);
        buttonPanel.setName("panel1");
        // Column 1 grows and holds the label, column 2 is the gap, and column 3 holds the button
        // at its natural width.
        buttonPanel.setLayout(new FormLayout("default:grow, $lcgap, default", "default"));

        buttonLabel.setText("utilisez la fonction");
        buttonLabel.setFont(buttonLabel.getFont().deriveFont(
                buttonLabel.getFont().getStyle() | Font.BOLD));
        buttonLabel.setForeground(Color.red);
        buttonLabel.setName("label3");
        buttonPanel.add(buttonLabel, cc.xy(1, 1));

        efilingButton.setText("efilingButton");
        efilingButton.setName("efilingButton");

        buttonPanel.add(efilingButton, cc.xy(3, 1));
        add(buttonPanel, cc.xy(1, 6));
    }
}
