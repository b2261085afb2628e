/*
 * A panel that shows one control's ID, formula text, option flags and a table of the formula's
 * subexpressions with their current values. setControl and show both go through refresh, which
 * does nothing while the panel is hidden. Otherwise refresh resets every widget and calls
 * updateFormula. updateFormula resolves the control's value, looks up its binding and evaluator,
 * and fills the table from the formula tree. The row combo reloads through onRowChanged, and
 * holding the Visualize button shows a FormulaOverlay for the current formula. dispose closes any
 * guidelines dialog and detaches the overlay.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.util.UIFactory;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MainModule;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * A viewer for evaluating expressions.
 */
public class FormulaViewer implements ActionListener {

    final static Logger LOG = Logger.getLogger(FormulaViewer.class
            .getName());

    private JComponent panel;
    private JTextField idField;
    private JComboBox rowCombo;
    /**
     * Guards onRowChanged: updateFormula clears it and sets it again once the combo model is set
     * up, so changes to the combo model made by the code itself do not reload. If the formula text
     * is empty, row selections stay ignored until the next full load.
     */
    private boolean updating = true;
    private UIFButton visualizeButton;
    private ThemedButton guidelinesButton;
    private JTextArea formulaText;
    private JRadioButton regularRadio;
    private JRadioButton initialRadio;
    private JRadioButton defaultRadio;
    private JRadioButton carryoverRadio;
    private JTable formulaTable;
    private ExpressionTableModel tableModel;
    private UIFButton closeButton;

    private Color infoColor = UIManager.getColor("info");

    /**
     * The control being inspected. It is set by setControl and read by refresh, updateFormula, the
     * guidelines action and startTrace.
     */
    AbstractControl control;
    /**
     * Zero-based table row, -1 when none is chosen. The combo shows rows one-based, so row equals
     * the selected item minus 1.
     */
    private int row = -1;
    /**
     * The formula tree from the last load, or null when loading found none. It is passed as-is to
     * the overlay.
     */
    private FormulaNode formula;
    /**
     * The overlay currently in use, replaced on each press of Visualize.
     */
    private FormulaOverlay tracer;

    /**
     * Information popup.
     */
    GuidelinesDialog guidelinesDialog;

    /**
     * Context.
     */
    InstanceContext context;

    /**
     * Constructor.
     * @param context context
     */
    public FormulaViewer(final InstanceContext context) {

        this.context = context;

        createComponents();
        panel = createViewerPanel();
        // The panel starts hidden, so setControl only stores the control until show makes it
        // visible and loads it.
        panel.setVisible(false);
    }

    /**
     * Clears references.
     */
    public void dispose() {
        // The guidelines dialog and the overlay are released before the context reference is
        // dropped.
        closeGuidelines();

        if (tracer != null) {
            tracer.detach();
            tracer = null;
        }

        context = null;
    }

    /**
     * Sets the current control.
     * @param control control
     * @param row row
     */
    public void setControl(final AbstractControl control, final int row) {
        // The new control is loaded right away only when the panel is visible, since refresh
        // returns early otherwise.
        this.control = control;
        this.row = row;
        refresh();
    }

    /**
     * Returns the component.
     * @return the component
     */
    public JComponent getPanel() {
        return panel;
    }

    /**
     * Shows the viewer panel.
     */
    public void show() {
        // The panel must be made visible before refresh, which skips all work while hidden.
        panel.setVisible(true);
        panel.revalidate();
        refresh();
    }

    /**
     * Hides the viewer panel.
     */
    public void hide() {
        panel.setVisible(false);
        panel.revalidate();
    }

    private void refresh() {
        if (!panel.isVisible()) {
            return;
        }

        try {
            // Everything is reset first, so a load that stops early or throws leaves an empty,
            // disabled view instead of the previous control's data. rowModel(-1, -1) holds the
            // single item -1.
            formula = null;
            rowCombo.setEnabled(false);
            rowCombo.setModel(rowModel( -1, -1));
            visualizeButton.setEnabled(false);
            tableModel.setData(new ArrayList(), new ArrayList());
            idField.setText(control.getPath());
            formulaText.setText(control.getText());
            formulaText.setCaretPosition(0);
            // The four radios are in one ButtonGroup, where setSelected(false) has no effect and
            // the last setSelected(true) wins. Carryover therefore takes priority over default,
            // then initial, and regular shows only when all three flags are false. The radios are
            // disabled, so they only display these flags.
            regularRadio.setSelected(true);
            initialRadio.setSelected(control.isTextClickable());
            defaultRadio.setSelected(control.isTextEditable());
            carryoverRadio.setSelected(control.isTextEnabled());
            // The Guidelines button is shown only for controls that have a tooltip.
            guidelinesButton.setVisible(control.hasTooltip());
            closeGuidelines();
            updateFormula();
        } catch (Exception ex) {
            LOG.log(Level.WARNING, "unexpected", ex);
            tableModel.setData(
                    Arrays.asList(new String[]{ex.getClass().toString()}),
                    Arrays.asList(new String[]{ex.getMessage()}));
        }
    }

    /**
     * Safe to call repeatedly: it does nothing when no dialog is open.
     */
    final void closeGuidelines() {
        if (guidelinesDialog != null) {
            guidelinesDialog.dispose();
            guidelinesDialog = null;
        }
    }

    private void updateFormula() {
        // Cleared here and set again after the combo model is set, so the setModel and
        // setSelectedItem calls below do not trigger onRowChanged.
        updating = false;

        // The control's text is the formula name, used for the lookup key below.
        String fname = control.getText();
        if (fname == null || fname.length() == 0) {
            return;
        }

        MainModule mainModule = context.getMainModule();

        AbstractTaxData taxData = mainModule.getCurrentTaxData();
        int di;
        // The data index is the assistant step's shift level in assistant mode, otherwise the
        // index of the form selected in the form list.
        if (mainModule.isAssistentMode()) {
            di = mainModule.getAssistentStep().getShiftLevel();
        } else {
            di = mainModule.getFormList().getSelected().getIndex();
        }
        AbstractValue value = null;
        FormModule module = null;
        TableControl fill = control.getFill();
        // Without a fill table the value is looked up by the control's path, and the combo holds
        // only -1. It stays disabled from refresh.
        if (fill == null) {
            value = taxData.findValue(control.getPath(), di);
            module = taxData.getFormModule(control.getPath(), di);
            rowCombo.setModel(new DefaultComboBoxModel(
                    new Integer[]{new Integer( -1)}));
        } else {
            // On the first load of a table control, row 0 is chosen and the combo enabled. Later
            // loads keep the row picked in the combo.
            if (row == -1) {
                row = 0;
                rowCombo.setEnabled(true);
            }

            Table lvtData = (Table) taxData.findValue(fill.getName(), di);

            // The control's column is found by its path within the fill table, then the cell at
            // the current row is read.
            int column = lvtData.indexOf(control.getPath());
            value = lvtData.getCellAt(row, column);
            module = taxData.getFormModule(fill.getName(), di);

            // The combo lists rows 1 to the table's max length, and row + 1 is selected, e.g. row
            // 0 shows item 1.
            rowCombo.setModel(rowModel(1, lvtData.getMaxLength()));
            rowCombo.setSelectedItem(new Integer(row + 1));
        }

        // The binding key is built from the resolved value and the formula name. A missing binding
        // leaves the table empty and Visualize disabled.
        String fkey = NamedBinding.formatKey(value, fname);
        NamedBinding binding = module.getDao(fkey);

        if (binding == null) {
            updating = true;
            return;
        }

        Evaluator evaluator = binding.getEvaluator();
        // A row evaluator is prepared for the current row before getRow is asked for the formula.
        if (evaluator instanceof RowEvaluator) {
            ((RowEvaluator) evaluator).prepareRow(row);
        }

        formula = evaluator.getRow();

        if (formula == null) {
            updating = true;
            return;
        }

        // Two parallel lists: the entries at the same index hold a node's text and its value.
        List formulaNodes = new ArrayList();
        List formulaValues = new ArrayList();

        collectFormulaNodes(formula, formulaNodes, formulaValues);

        // Visualize is enabled only after a formula has been found and listed.
        tableModel.setData(formulaNodes, formulaValues);
        visualizeButton.setEnabled(true);

        updating = true;
    }

    /**
     * Walks the formula tree depth-first, listing each node before its children: left operand
     * before right, then function arguments in order. Constants add no row of their own but still
     * appear in their parent's text. For example, a binary expression over a field reference and a
     * number gives two rows: the expression, then the field. A null node adds a warning row, and
     * an unknown node type adds a row with its class name.
     */
    private void collectFormulaNodes(final FormulaNode node,
            final List formulaNodes, final List formulaValues) {

        if (node instanceof BooleanConstant || node instanceof NumberNode
                || node instanceof TextNode) {
            // Constants are not interesting here
        } else if (node instanceof FieldRef) {
            FieldRef c = (FieldRef) node;
            formulaNodes.add(c.toString());
            formulaValues.add(c.getValue());
        } else if (node instanceof BinaryExpression) {
            BinaryExpression c = (BinaryExpression) node;
            formulaNodes.add(c.toString());
            formulaValues.add(c.getValue());
            collectFormulaNodes(c.getLeftOperand(), formulaNodes, formulaValues);
            // The right operand is visited only when present.
            FormulaNode r = c.getRight();
            if (r != null) {
                collectFormulaNodes(r, formulaNodes, formulaValues);
            }
        } else if (node instanceof FormulaFunction) {
            FormulaFunction c = (FormulaFunction) node;
            formulaNodes.add(c.toString());
            formulaValues.add(c.getValue());

            FormulaNode[] arguments = c.getArguments();
            for (int i = 0; i < arguments.length; i++) {
                collectFormulaNodes(arguments[i], formulaNodes, formulaValues);
            }
        } else if (node == null) {
            formulaNodes.add("WARN: null formula node");
            formulaValues.add("check for trailing comma in function parameter list");
            LOG.warning("WARN: null formula node, check for trailing comma in function parameter list");
        } else {
            formulaNodes.add("Unhandled node class");
            formulaValues.add(node.getClass().getName());
            LOG.warning("unhandled node class: " + node.getClass());
        }
    }

    private void createComponents() {
        idField = new JTextField();
        idField.setEditable(false);
        idField.setBackground(UIManager.getColor("window"));

        rowCombo = new JComboBox();
        // Every item event on the combo goes to onRowChanged, which decides from the updating flag
        // whether to reload.
        rowCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(final ItemEvent e) {
                onRowChanged(e);
            }
        });

        visualizeButton = new UIFButton("Visualize");
        visualizeButton.setOpaque(false);
        // The overlay is shown on mouse press and hidden on release, so it is visible only while
        // the button is held.
        visualizeButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(final MouseEvent e) {
                startTrace();
            }

            @Override
            public void mouseReleased(final MouseEvent e) {
                stopTrace();
            }
        });
        visualizeButton.setVisible(true);

        closeButton = new UIFButton("Close");
        // The viewer itself handles the Close button in actionPerformed.
        closeButton.addActionListener(this);
        closeButton.setOpaque(false);

        regularRadio = new JRadioButton("Regular");
        regularRadio.setOpaque(false);
        regularRadio.setEnabled(false);

        initialRadio = new JRadioButton("Initial value");
        initialRadio.setOpaque(false);
        initialRadio.setEnabled(false);

        defaultRadio = new JRadioButton("Default value");
        defaultRadio.setOpaque(false);
        defaultRadio.setEnabled(false);

        carryoverRadio = new JRadioButton("Carryover");
        carryoverRadio.setOpaque(false);
        carryoverRadio.setEnabled(false);

        regularRadio.setEnabled(false);
        initialRadio.setEnabled(false);
        defaultRadio.setEnabled(false);
        carryoverRadio.setEnabled(false);

        // Grouping makes the four radios mutually exclusive, which the selection order in refresh
        // relies on.
        ButtonGroup group = new ButtonGroup();
        group.add(regularRadio);
        group.add(initialRadio);
        group.add(defaultRadio);
        group.add(carryoverRadio);

        formulaText = new JTextArea();
        formulaText.setLineWrap(true);
        formulaText.setWrapStyleWord(true);
        formulaText.setTabSize(2);
        formulaText.setEditable(false);
        formulaText.setOpaque(false);

        formulaText.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));

        tableModel = new ExpressionTableModel();
        formulaTable = new JTable(tableModel);
        // The preferred widths give the expression column four times the width of the value
        // column.
        formulaTable.getColumnModel().getColumn(0).setPreferredWidth(800);
        formulaTable.getColumnModel().getColumn(1).setPreferredWidth(200);

        // Any open dialog is closed before a new non-modal one is opened, so at most one is open
        // at a time.
        guidelinesButton = new ThemedButton(new AbstractAction("Guidelines") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                closeGuidelines();
                guidelinesDialog = new GuidelinesDialog(context, control);
                guidelinesDialog.open();
            }
        });
    }

    private JComponent createViewerPanel() {
        JComponent c = createViewer();
        c.setOpaque(true);
        c.setBackground(infoColor);
        c.setBorder(BorderFactory.createTitledBorder("Formula viewer"));
        return c;
    }

    private JComponent createViewer() {
        // One growing column. The rows are the toolbar, a 1dlu gap, and content at least 80dlu
        // tall that takes the remaining height.
        FormLayout layout = new FormLayout("fill:1dlu:grow", "pref, 1dlu, "
                + "fill:80dlu:grow");

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.add(createToolbar(), cc.xy(1, 1));
        builder.add(createSplitContent(), cc.xy(1, 3));

        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    private JComponent createToolbar() {
        // Components sit in odd columns separated by gaps. Column 12 grows, pushing the options
        // panel and the Close button in column 14 to the right edge.
        FormLayout layout = new FormLayout("pref, 4dlu, max(80dlu;pref), "
                + "4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, "
                + "pref:grow, 8dlu, pref", "pref");

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.addLabel("Control ID:", cc.xy(1, 1));
        builder.add(idField, cc.xy(3, 1));
        builder.addLabel("Row:", cc.xy(5, 1));
        builder.add(rowCombo, cc.xy(7, 1));
        builder.add(visualizeButton, cc.xy(9, 1));
        builder.add(guidelinesButton, cc.xy(11, 1));
        // "right, fill" keeps the options panel at the right end of the growing column 12.
        builder.add(createOptionsPanel(), cc.xy(12, 1, "right, fill"));
        builder.add(closeButton, cc.xy(14, 1));

        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    private JComponent createSplitContent() {
        JComponent text = ScrollPaneFactory.create(new JScrollPane(
                formulaText));
        text.setPreferredSize(new Dimension(1000, 300));

        JComponent table = ScrollPaneFactory.create(new JScrollPane(
                formulaTable));
        table.setPreferredSize(new Dimension(1000, 300));

        // The text and table share the width equally, each with a preferred size of 1000 by 300.
        JSplitPane split = UIFactory.createStrippedSplitPane(JSplitPane
                .HORIZONTAL_SPLIT, text, table, 0.5);
        split.setOpaque(false);

        return split;
    }

    private JComponent createOptionsPanel() {
        FormLayout layout = new FormLayout("pref, 8dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref", "pref");

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.addLabel("Options:", cc.xy(1, 1));
        builder.add(regularRadio, cc.xy(3, 1));
        builder.add(defaultRadio, cc.xy(5, 1));
        builder.add(initialRadio, cc.xy(7, 1));
        builder.add(carryoverRadio, cc.xy(9, 1));

        builder.getPanel().setOpaque(false);

        return builder.getPanel();
    }

    /**
     * {@inheritDoc} Close button.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Only the Close button is registered with this listener. Closing just hides the panel.
        if (e.getSource().equals(closeButton)) {
            hide();
        }
    }

    final void startTrace() {
        // Each press makes a new overlay; the previous tracer is detached first.
        // formula may be null if loading stopped early.
        if (tracer != null) {
            tracer.detach();
        }
        // The overlay is built from the current control and formula. stopTrace only hides it, so
        // it stays attached until the next press or dispose.
        tracer = new FormulaOverlay(context, control, formula);
        tracer.attach();
    }

    final void stopTrace() {
        tracer.hide();
    }

    final void onRowChanged(ItemEvent e) {
        try {
            // While updating is false, combo changes made during a load are ignored. Items are
            // one-based, so selecting item 3 sets row 2.
            if (updating) {
                row = ((Integer) rowCombo.getSelectedItem()).intValue() - 1;
                updateFormula();
            }
        } catch (Throwable ex) {
            LOG.log(Level.WARNING, "unexpected", ex);
        }
    }

    /**
     * Builds the combo items first through last inclusive, e.g. (1, 3) gives 1, 2, 3 and (-1, -1)
     * gives just -1. (1, 0) gives an empty model.
     */
    private static final ComboBoxModel rowModel(final int first, final int last) {
        Integer[] items = new Integer[last - first + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = new Integer(first + i);
        }
        return new DefaultComboBoxModel(items);
    }
}
