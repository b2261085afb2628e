/*
 * Builds the controls for editing a horizontal and a vertical print offset and writes each change
 * straight into the shared PrintOffset. Each number field starts from the model's value and
 * reports its value changes to propertyChange, which stores them in the model. The arrow buttons
 * change a field by one, so their edits reach the model through that same path. The constructor
 * creates the controls and createPanel arranges them.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.jgoodies.uif.component.UIFToolBar;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Presents print offset in horizontal and vertical direction with
 * shift images on the right side.
 */

public class PositionPanel implements ActionListener, PropertyChangeListener
{

    //======================================================================  DATA

    private PrintOffset model;

    // Controls
    //---------
    private RoundedNumberField xSpinner, ySpinner;
    /**
     * Each arrow button is registered with this panel as its action listener in createArrowButton.
     */
    private UIFButton leftButton, rightButton, upButton, downButton;

    //=========================================================================  CST
    public PositionPanel(PrintOffset model)
    {
        this.model = model;
        initComponents();
    }

    private void initComponents()
    {
        // The initial value is set before the listener is added, so filling the field from the
        // model does not write back into it.
        xSpinner = new RoundedNumberField("X", RoundingType.ROUND_TO_0);
        xSpinner.setValue(new Integer(model.getOffsetX()));
        xSpinner.setHorizontalAlignment(SwingConstants.CENTER);
        xSpinner.addPropertyChangeListener("value", this);

        ySpinner = new RoundedNumberField("Y", RoundingType.ROUND_TO_0);
        ySpinner.setValue(new Integer(model.getOffsetY()));
        ySpinner.setHorizontalAlignment(SwingConstants.CENTER);
        ySpinner.addPropertyChangeListener("value", this);

        this.leftButton = createArrowButton(PrinterSetupDialog.arrowLeftIcon);
        this.rightButton = createArrowButton(PrinterSetupDialog.arrowRightIcon);
        this.upButton = createArrowButton(PrinterSetupDialog.arrowUpIcon);
        this.downButton = createArrowButton(PrinterSetupDialog.arrowDownIcon);
    }
    //======================================================================  EVENT

    @Override
    public void propertyChange(PropertyChangeEvent e)
    {
        // A null field value is treated as 0: the field is reset to 0 and 0 goes to the model.
        if (e.getSource().equals(xSpinner))
        {
            int value = 0;
            if (xSpinner.getValue() != null)
                value = ((Number) xSpinner.getValue()).intValue();
            else
                xSpinner.setValue(new Integer(0));
            model.setOffsetX(value);
        }
        else if (e.getSource().equals(ySpinner))
        {
            int value = 0;
            if (ySpinner.getValue() != null)
                value = ((Number) ySpinner.getValue()).intValue();
            else
                ySpinner.setValue(new Integer(0));

            model.setOffsetY(value);
        }

    }

    // From ActionListener
    //--------------------
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Left and up subtract one, right and down add one, e.g. an X value of 5 becomes 4 after
        // left; up lowers Y. The model is then updated by propertyChange when the field's value
        // changes.
        if (e.getSource().equals(leftButton))
        {
            int value = ((Number) xSpinner.getValue()).intValue() - 1;
            xSpinner.setValue(new Integer(value));
        }
        else if (e.getSource().equals(rightButton))
        {
            int value = ((Number) xSpinner.getValue()).intValue() + 1;
            xSpinner.setValue(new Integer(value));
        }
        else if (e.getSource().equals(upButton))
        {
            int value = ((Number) ySpinner.getValue()).intValue() - 1;
            ySpinner.setValue(new Integer(value));
        }
        else if (e.getSource().equals(downButton))
        {
            int value = ((Number) ySpinner.getValue()).intValue() + 1;
            ySpinner.setValue(new Integer(value));
        }
    }

    //======================================================================  GUI

    JComponent createPanel()
    {
        // Nine columns: caption, first direction label, field with arrows, second direction label,
        // and the shift icon in column 9, with gaps in columns 2, 4, 6 and 8. Row 2 is a 4dlu gap
        // between the horizontal and vertical rows, and the last row grows.
        FormLayout layout = new FormLayout(
                "max(40dlu;pref), 4dlu, right:pref, 2dlu, max(50dlu;pref), 2dlu, left:pref, 16dlu, pref"
                , "pref, 4dlu, pref:grow");
        PanelBuilder builder = new PanelBuilder(layout);

        //========================================================================
        // PlaceHolder for Positioning
        CellConstraints cc = new CellConstraints();

        builder.addLabel(PrinterSetupDialog.getMessage("Horizontal"), cc.xy(1, 1));
        builder.addLabel(PrinterSetupDialog.getMessage("Left"), cc.xy(3, 1));
        builder.add(createToolBar(leftButton, xSpinner, rightButton), cc.xy(5, 1));
        builder.addLabel(PrinterSetupDialog.getMessage("Right"), cc.xy(7, 1));

        builder.addLabel(PrinterSetupDialog.getMessage("Vertical"), cc.xy(1, 3));
        builder.addLabel(PrinterSetupDialog.getMessage("Up"), cc.xy(3, 3));
        builder.add(createToolBar(upButton, ySpinner, downButton), cc.xy(5, 3));
        builder.addLabel(PrinterSetupDialog.getMessage("Down"), cc.xy(7, 3));

        // The shift icon spans rows 1 to 3 so it sits beside both controls.
        builder.add(new JLabel(PrinterSetupDialog.shiftIcon), cc.xywh(9, 1, 1, 3));

        // The panel is left non-opaque so the surrounding background shows through.
        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    private UIFButton createArrowButton(ImageIcon icon)
    {
        UIFButton button = new UIFButton(icon);
        button.setRolloverEnabled(true);
        button.addActionListener(this);
        Dimension size = button.getPreferredSize();
        // Both sides use the preferred height, making a square button, e.g. a preferred size of 30
        // by 22 gives 22 by 22; setting minimum, preferred and maximum alike keeps the layout from
        // resizing it.
        Dimension buttonSize = new Dimension(size.height, size.height);
        button.setMinimumSize(buttonSize);
        button.setPreferredSize(buttonSize);
        button.setMaximumSize(buttonSize);
        button.setOpaque(false);

        return button;
    }

    private JComponent createToolBar(JComponent compLeft, JComponent compMid, JComponent compRight)
    {
        // Places the field between its two arrow buttons, with a gap of 1 on each side of the
        // field.
        UIFToolBar bar = new UIFToolBar("");
        bar.add(compLeft);
        bar.addGap(1);
        bar.add(compMid);
        bar.addGap(1);
        bar.add(compRight);
        bar.setOpaque(false);

        return bar;
    }

}
