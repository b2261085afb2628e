/*
 * A numeric JFormattedTextField for a form page, configured from a ShapeLayout and bound to a
 * ValueRecord. The record's NumericField and SelectableExtension extensions supply rounding,
 * limits, a calculator formula and the calculator state. Values enter through bindRow,
 * setRowAndRefresh or refreshRow via setDisplayedValue, and leave through handleUpdate, which
 * focusLost and unbind(true) call; it writes to the row and notifies ValueListeners through the
 * ChangeDispatcher. While focused the field paints as a normal text field with the edit formatter;
 * otherwise paintContent draws the value itself in one of four layouts chosen by drawStyle. The
 * calculator toggle, lookup button and attachments badge live in the nearest JLayeredPane ancestor
 * and are placed by setScaleRange, so that call is needed once the field has a parent; dispose
 * releases them.
 */
package unnamed;

import com.beltavia.app.tool.MessageBox;
import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.InstanceContext;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.NumberFormatter;

/** Implements a numeric text input field. */
public final class NumberInputField extends JFormattedTextField
   implements FormValueHolder , ValueSource, FormControl, Lifecycle,
        Updatable, Refreshable3, ComboEditor, com.beltavia.app.tool.ContextHolder, com.beltavia.app.tool.Updatable, EditListenable, FocusListener, MouseListener, ChangeListener, DocumentListener
{

    /**
     * Shared logger; commitEdit and applyFont report parse and font failures through it as
     * warnings.
     */
    private static final Logger LOGGER = Logger.getLogger(NumberInputField.class.getName());

    /** Indicator for required field. */
    private static final ImageIcon ICON = IconLoader.getIcon("required_field.icon");

    /** Style constants for input field. */
    private TextFormat style;
    /** Definition for input field. */
    private ShapeLayout cell;
    /** Physical position and size of the component. */
    private Rectangle2D.Float bounds;
    /** Indicate that input field is a part of wider text component. */
    private boolean embedded = false;
    /** Type of rounding algorithm for numeric input. */
    private int roundingType = RoundingType.NOT_ROUND.getId();
    /** Number of decimal places. */
    private int decimals = 0;
    /** Z index of the field. */
    private int scale = 0;

    /** Name of the control. */
    private String ctrlName = "";
    /** Switch control to calculator mode. */
    @Deprecated
    boolean calcMode = false;
    /** Indicate negative only numbers. */
    private boolean negativeOnly = false;
    /** Indicate the control is empty. */
    private boolean allowEmpty = true;
    /** Draw rectangles around symbols or around all digits. */
    private int drawStyle = 0;
    /** X positions in digit order style. */
    private float[] positions = null;
    /** Width of all positions in digit order style. */
    private float[] widths = null;
    /** Horizontal alignment of text. */
    private int alignment = JTextField.TRAILING;
    /** Marks read-only controls. */
    boolean readOnly = false;
    /** Group digits by thousand. */
    boolean groupDigits = true;
    /** Fixed decimal places in display format. */
    protected boolean fixedDecimals = false;
    /** Minimal value of numeric value. */
    protected double minValue = Double.NaN;
    /** Maximal value of numeric value. */
    protected double maxValue = Double.NaN;

    /**
     * When true, commitEdit reparses the text with the display formatter and rewrites it as a
     * negative plain number before committing.
     */
    private boolean useDisplayFormat = false;
    /**
     * When true, the display formatter's DecimalFormat gets an empty negative prefix, so a
     * negative value is shown without its leading minus.
     */
    private boolean noNegativePrefix = false;

    /* Scaling. */
    private double scaleX = 1;
    /**
     * Horizontal and vertical page scale, set by setScaleRange; paint code multiplies layout
     * positions and widths by scaleX, and font derivation uses both.
     */
    private double scaleY = 1;

    /* Font auto-scale factor. */
    private double fontScale = 1;

    /** Optional UI button to open inline calculator. */
    private SwingToggleButton popup = null;

    /** Indicates that mouse moves over the field. */
    private boolean hovered = false;
    /** Interface to value in application data model. */
    ValueRecord dataRow = null;
    /** Zero based index of field in grid row. */
    private int rowIndex = -1;
    /** Interface to change value handler. */
    private ChangeListener changeListener = null;
    /** Interface to popup listener. */
    private ChangeListener popupListener = null;
    /** Interface to parent component. */
    private MouseListener mouseListener = null;
    /** Switch mouse listener. */
    private boolean mouseListening = false;
    /** Lookup data was changed. */
    private boolean lookupEnabled = false;
    /** Optional hint for user. */
    private String tooltip = "";
    /** Document with filter for numeric auto value. */
    private FilteredDocument numberDocument = null;
    /** Interface to target of data binding. */
    private EditableControl valueHolder = null;
    /** Optional UI button to open a related dialog. */
    private OpenPopupButton lookupButton = null;
    /** Highlight state used for the borders. */
    private boolean highlighted = false;
    /** Information component. */
    private AttachmentsButton badge = null;
    /** Hold row data while suspended. */
    private ValueRecord suspendedRow = null;
    /** Assigned key listener. */
    public KeyListener keyListener = null;
    /** Dispatcher for field value changes. */
    private ChangeDispatcher eventDispatcher;
    /** Collection of additional component properties. */
    private ExtensionMap extensions;
    /** Application execution context. */
    private InstanceContext context;
    /**
     * NumericField extension of the bound row, supplying rounding (getLength), min and max, the
     * calculator formula (getFormat) and isNullable; set in bindRow and setRowAndRefresh, and null
     * when the row has none.
     */
    private NumericField rowValues;

    /**
     * Creates a new input field.
     * 
     * @param style
     *            Style definition.
     * @param cell
     *            Control definition.
     */
    public NumberInputField(InstanceContext context, TextFormat style, ShapeLayout cell) {

        // Field values are copied from the layout definition; several map from differently named
        // getters (decimals from max length, negativeOnly from always negative), so change those pairs
        // together.
        this.context = context;
        this.style = style;
        this.cell = cell;
        // The id is interned here, and getLabel interns it again on each call.
        ctrlName = cell.getId().intern();
        bounds = cell.getBounds();
        decimals = cell.getMaxLength();
        scale = cell.getTabOrder();
        // Both constructors set calcMode, so initialize creates the calculator toggle for every
        // field that is not read-only.
        calcMode = true;
        allowEmpty = cell.isVisible();
        roundingType = cell.getRounding();
        alignment = cell.getAlignment();
        negativeOnly = cell.isAlwaysNegative();
        drawStyle = cell.getBoxingMode();
        positions = cell.getPoints();
        widths = cell.getOffsets();
        readOnly = cell.isMultiline();
        tooltip = CellPainter.toTooltip(cell.getSuffix());
        groupDigits = cell.isHighlighted();
        fixedDecimals = cell.isRequired();
        minValue = cell.getMinValue();
        maxValue = cell.getMaxValue();
        useDisplayFormat = cell.isChecked();
        noNegativePrefix = cell.isHideMinus();
        // initialize reads the fields assigned above (decimals, alignment, readOnly, tooltip and
        // others), so it must stay the last step.
        initialize();

    }

    /**
     * Create a new component.
     * 
     * @param context
     *            Application execution context.
     * @param style
     *            Style definition.
     * @param control
     *            Definition of the control.
     */
    public NumberInputField(InstanceContext context, TextFormat style, AbstractControl control, boolean embedded) {

        this.context = context;
        this.style = style;
        // The control is turned into a ShapeLayout so the rest of the class reads a single
        // definition type; only the properties copied here reach this.cell.
        ShapeLayout definition = new ShapeLayout(control.getOwner());
        definition.setIdentity(control.getIdentity());
        definition.setBounds(control.getBounds());
        definition.setTabOrder(control.getTabOrder());
        definition.setSequence(control.getSequence());
        definition.setLocked(control.isLocked());
        definition.setMultiline(control.isMultiline());
        // Only number-value list controls pass their alignment as the rounding mode and may switch to
        // per-column drawing (gap mode 2) with column positions and widths.
        if (control instanceof ListControl && ((ListControl) control).isNumberValue()) {
            ListControl temp = (ListControl) control;

            definition.setRounding(temp.getRounding());
            if (temp.isCustomWidths()) {
                definition.setBoxingMode(2);
                definition.setBoxX(temp.getColumnX());
                definition.setBoxWidth(temp.getColumnWidths());
            }

        }
        else {
            // Any control that is not a number-value list gets ROUND_TO_0 as its rounding type.
            definition.setRounding(RoundingType.ROUND_TO_0.getId());
        }
        definition.setAlignment(11);
        definition.setCategory(control.getCategory());
        definition.setSuffix(CellPainter.toTooltip(control.getSuffix()));
        definition.setChecked(control.isChecked());
        definition.setFill(control.getFill());
        this.cell = definition;
        // From here on the fields are read from the built definition, the same way the other
        // constructor reads its layout.
        ctrlName = this.cell.getId().intern();
        bounds = this.cell.getBounds();
        decimals = this.cell.getMaxLength();
        scale = this.cell.getTabOrder();
        calcMode = true;
        allowEmpty = this.cell.isVisible();
        roundingType = this.cell.getRounding();
        alignment = this.cell.getAlignment();
        negativeOnly = this.cell.isAlwaysNegative();
        drawStyle = this.cell.getBoxingMode();
        positions = this.cell.getPoints();
        widths = this.cell.getOffsets();
        readOnly = this.cell.isMultiline();
        // The tooltip is converted from the control's raw suffix, not from the definition's
        // suffix, which was already converted once above.
        tooltip = CellPainter.toTooltip(control.getSuffix());
        groupDigits = this.cell.isHighlighted();
        // Unlike the other constructor, fixedDecimals is not read from the layout here, so
        // createNumberFormatter receives its default false.
        minValue = this.cell.getMinValue();
        maxValue = this.cell.getMaxValue();
        useDisplayFormat = this.cell.isChecked();
        noNegativePrefix = this.cell.isHideMinus();
        // embedded must be set before initialize, which chooses the border, the key handler and
        // the badge from it.
        this.embedded = embedded;
        initialize();

    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {

        // Of the methods shown, focusGained, focusLost and updateFontScale test style for null
        // after this point and skip their work.
        style = null;
        cell = null;

        // Each child control releases its own listeners before its reference is dropped.
        if (popup != null) {
            popup.detach();
            popup = null;
        }
        if (lookupButton != null) {
            lookupButton.removeListeners();
            lookupButton = null;
        }

        if (badge != null) {
            badge.clear();
            badge = null;
        }

        // Every key listener is removed, including the calculator and clear-on-key handlers that
        // initialize and showInlineCalc added.
        KeyListener[] listeners = getKeyListeners();
        for (KeyListener l : listeners) {
            removeKeyListener(l);
        }
        keyListener = null;

        dataRow = null;
        changeListener = null;
        popupListener = null;
        mouseListener = null;

        // fireChanged tests eventDispatcher for null, so value changes after dispose are not
        // dispatched.
        if (eventDispatcher != null) {
            eventDispatcher.clear();
            eventDispatcher = null;
        }

        if (extensions != null) {
            extensions.disposeAll();
            extensions = null;
            // rowValues is cleared only inside this branch, so it stays set when extensions was
            // already null.
            rowValues = null;
        }

        context = null;
    }

    private void initialize() {

        // A filtered document is installed only when getOrder (the decimals value) is positive;
        // setDisplayedValue suspends its filtering while writing programmatic values.
        if (getOrder() > 0) {
            numberDocument = new FilteredDocument(this);
            // The document is replaced before the document listener is added below, so that
            // listener watches the filtered document.
            setDocument(numberDocument);
        }

        // The formatter factory is installed before the focus-lost policy, which commits through
        // it.
        updateFormatter();

        // On focus loss a parsable text is committed and an unparsable one reverts to the last
        // valid value.
        setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        // The field is not opaque; each paint path fills the background itself.
        setOpaque(false);

        if (embedded) {
            // An embedded field draws no border of its own; hover and focus handling set the
            // border on its parent instead.
            setBorder(null);
        }
        else {
            setBorder(style.getDefaultBorder());
            if (isCalcAllowed()) {
                // The calculator key handler is installed only here, so isCalcAllowed is evaluated
                // with rowIndex still -1 and no row bound.
                addKeyListener(new NumberInputFieldKeyHandler(this));
            }
        }

        addMouseListener(this);
        addFocusListener(this);
        // Each text change reruns font auto-scaling through insertUpdate and removeUpdate.
        getDocument().addDocumentListener(this);

        setSelectionColor(style.getSelectionColor());
        setSelectedTextColor(style.getSelectedTextColor());
        setHorizontalAlignment(alignment);

        // calcMode is set by both constructors, so in practice this depends on readOnly at
        // construction time.
        if (calcMode && !readOnly) {
            popup = new SwingToggleButton(this);
            addKeyListener(new ClearOnKeyListener(this));
        }

        if (cell.isUseInputDialog()) {
            lookupButton = new OpenPopupButton(this);
            lookupButton.setMenuModel(this);
            lookupButton.setGap(cell.getButtonIndent());
            lookupButton.setPosition(cell.getButtonConfiguration());
        }

        // The attachments badge needs an initialized configuration with attachments and the
        // indicator enabled, and a field that is not embedded.
        if (!AppConfig.isUninitialized() && AppConfig.getInstance().isAttachmentsEnabled() && AppConfig.getInstance().isAttachmentIndicatorEnabled() && !embedded) {
            badge = new AttachmentsButton(this);
            badge.setModel(this);
        }

        // setEditable is overridden and also forces false in view-only mode and for
        // calculator-input fields.
        setEditable(!readOnly);
        refreshColors();

        // An empty tooltip sets neither the tooltip nor the accessible description.
        if (tooltip.length() > 0) {
            if (com.beltavia.app.tool.FeatureFlags.isFeatureEnabled()) {
                this.getAccessibleContext().setAccessibleDescription(tooltip);
            }
            
            setToolTipText(tooltip);
        }

        // The dispatcher and extension map are created last; addListener, getExtension and
        // setExtension need initialize to have run.
        eventDispatcher = new ChangeDispatcher();
        extensions = new ExtensionMap();
    }

    /** {@inheritDoc} */
    @Override
    public void commitEdit() {

        // Blank text clears the value; the super call below still parses the same text, and any
        // ParseException from it is swallowed.
        if (com.beltavia.app.tool.StringUtils.isBlank(this.getText())) {
            this.setValue(null);
        }
        else if (this.useDisplayFormat) {

            // The cast holds while the DefaultFormatterFactory installed by updateFormatter is in
            // place.
            JFormattedTextField.AbstractFormatter displayFormatter = ((DefaultFormatterFactory) getFormatterFactory()).getDisplayFormatter();

            JFormattedTextField.AbstractFormatter editFormatter = ((DefaultFormatterFactory) getFormatterFactory()).getEditFormatter();

            Double temp = null;

            try {
                // The text is parsed the way the display format shows it, e.g. with grouping
                // separators.
                temp = new Double(((Number) displayFormatter.stringToValue(this.getText())).doubleValue());
            }
            catch (ParseException e) {
                LOGGER.log(Level.WARNING, "QFNumericTextField.commitEdit. Point 1. Error: " + e);
            }
            catch (ClassCastException e) {
                LOGGER.log(Level.WARNING, "QFNumericTextField.commitEdit. Point 2. Error: " + e);
            }

            // Only a successfully parsed value rewrites the text; on failure the text is left as
            // typed for super.commitEdit.
            if (temp != null)
                try {
                    Document doc = this.getDocument();
                    doc.remove(0, doc.getLength());

                    // The text becomes the edit formatter's form of the negated absolute value,
                    // e.g. a display text of 1,200 is replaced by the edit text for -1200.
                    this.setText(editFormatter.valueToString(new Double(-Math.abs(temp.doubleValue()))));
                }
                catch (Exception e) {
                    LOGGER.log(Level.WARNING, "QFNumericTextField.commitEdit. Point 3. Error: " + e);
                }
        }

        // Parse errors are ignored, so unparsable text keeps the previous value and callers such
        // as getDisplayedValue and handleUpdate see no exception.
        try {
            super.commitEdit();
        }
        catch (ParseException error) {
        }
    }

    private void updateFormatter() {

        // The display formatter depends on roundingType, fixedDecimals, decimals, drawStyle and
        // noNegativePrefix; bindRow calls this again when the row brings a different roundingType.
        NumberFormatter displayFormatter = createNumberFormatter(roundingType, fixedDecimals, decimals);
        NumberFormatter editFormatter = createPlainFormatter(roundingType);

        setFormatterFactory(new DefaultFormatterFactory(displayFormatter, displayFormatter, editFormatter));
    }

    private NumberFormatter createNumberFormatter(int type, boolean fixedDecimals, int decimals) {
        NumberFormat format = NumberFormats.createDisplayFormat(type, true, fixedDecimals, decimals);
        // Grouping is used only for drawStyle 0 and never for ROUND_INTEGER; e.g. drawStyle 1 gets
        // no separators with any rounding.
        boolean grouping = getDrawStyle() == 0;
        // --- no grouping for short currency ---
        if (type == RoundingType.ROUND_INTEGER.getId()) {
            grouping = false;
        }

        format.setGroupingUsed(grouping);

        if (noNegativePrefix) {

            if (format instanceof DecimalFormat) {
                DecimalFormat df = (DecimalFormat) format;

                // Only a DecimalFormat can drop its minus; with this, -5 is displayed as 5 while
                // the value itself stays negative.
                df.setNegativePrefix("");
            }
        }
        return new NumberFormatter(format);
    }

    private NumberFormatter createPlainFormatter(int type) {
        NumberFormat format = NumberFormats.createEditFormat(type);
        // The edit format never groups, so the text being typed carries no thousands separators.
        format.setGroupingUsed(false);
        // For example, a negativeOnly field accepts no minus while typing; getDisplayedValue
        // restores the sign when the value is read.
        boolean shortCurrency = type == RoundingType.ROUND_INTEGER.getId();
        boolean noSign = !groupDigits || negativeOnly;
        // Integer amounts take digits only; other amounts also a decimal separator and, unless
        // noSign, a sign.
        return shortCurrency ? new NumericOnlyFormatter(format) : new NumericOnlyFormatter(format, !noSign);
    }

    /** {@inheritDoc} */
    @Override
    public void paintComponent(Graphics gr) {

        // Rendering hints are set on a copy of the graphics, which is disposed at the end of both
        // branches.
        Graphics2D g2D = (Graphics2D) gr.create();

        // While focused, Swing's own text painting with caret and edit formatter is used;
        // otherwise the field draws its value itself.
        if (this.hasFocus()) {

            g2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);

            Insets insets = getInsets();
            // The content area inside the border; e.g. a 120x24 field with 2-pixel insets on every
            // side gives (2, 2, 116, 20).
            Rectangle rectangle = new Rectangle(insets.left, insets.top, getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom);

            g2D.setColor(getBackground());
            g2D.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

            try {
                super.paintComponent(g2D);
            }
            catch (Exception error) {
                // --- ignore exceptions thrown while painting ---
            }
        }
        else {

            // paintContent and the CellPainter calls draw on the original graphics, so the hints
            // set on g2D do not apply to them.
            paintContent(gr);
            // isActive returns readOnly, so the required icon is drawn only on fields that are not
            // read-only.
            if (!isActive()) {
                // --- paint symbol for mandatory fields ---
                if (isEmptyValue() && isRequired()) {
                    g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                    Insets insets = this.getInsets();
                    // The icon is vertically centered and drawn at its own width and height.
                    g2D.drawImage(ICON.getImage(), insets.left, (getHeight() - ICON.getIconHeight()) / 2, ICON.getIconWidth(), ICON.getIconHeight(), this);
                }
            }

            // Decorations, frame and mark are drawn after the content, so they lie on top of it.
            CellPainter.paintDecorations(gr, getStyle(), getBounds(), context);
            CellPainter.paintFrame(gr, getStyle(), getBounds());

            if (isMarked()) {
                // --- paint mark ---
                CellPainter.paintMark(gr, getStyle(), getBounds());
            }
        }
        g2D.dispose();
    }

    /** Check if the field is mandaory. */
    public boolean isRequired() {

        // A suspended field (after handleSave) never reports itself as required.
        if (isSuspended()) {
            return false;
        }

        boolean rowRequired = false;
        if (dataRow != null) {
            rowRequired = dataRow.isRequired();
        }

        // Required when the layout is locked or the bound row reports required.
        return ((cell != null && cell.isLocked()) || rowRequired);
    }

    /** Draw content (text) of the field. */
    public void paintContent(Graphics graphics) {

        // An embedded field paints no content of its own here.
        if (embedded) {
            return;
        }

        Insets insets = getInsets();
        Rectangle rectangle = new Rectangle(insets.left, insets.top, getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom);

        // A drawStyle outside 0 to 3 paints no content; paintComponent still draws decorations and
        // frame.
        switch (drawStyle) {
        case 0:
            paintSingle(graphics, rectangle);
            break;
        case 1:
            paintMultiple(graphics, rectangle);
            break;
        case 2:
            paintSegments(graphics, rectangle);
            break;
        case 3:
            paintSegmentsAlt(graphics, rectangle);
            break;
        default:
            break;
        }

    }

    private void drawText(Graphics graphics, Rectangle2D bounds, String content, int alignment) {

        // The calc font is derived from the normal font only while the bound row is in calculator
        // mode.
        Font font = style.getFont();

        if (isCalcMode()) font = style.getCalcFont(font);

        // Scaling by scaleX and scaleY is left to TextPainter together with the chosen alignment.
        TextPainter.drawText(graphics, bounds, scaleX, scaleY, content, font, alignment);
    }

    private void paintSingle(Graphics graphics, Rectangle bounds) {

        Graphics2D g2D = (Graphics2D) graphics.create();

        g2D.setColor(getBackground());
        // The whole content area is cleared to the background before the text is drawn, since the
        // field is not opaque.
        g2D.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

        Rectangle2D shape = new Rectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());

        g2D.setColor(getForeground());

        drawText(g2D, shape, getText(), getHorizontalAlignment());

        g2D.dispose();
    }

    private void paintMultiple(Graphics graphics, Rectangle bounds) {

        Graphics2D g2D = (Graphics2D) graphics.create();

        // splitDigits yields one string per position, null for an empty one; content and widths
        // need at least as many entries as positions.
        String[] content = NumberFormats.splitDigits(drawStyle, positions.length, getValue(), roundingType, alignment, fixedDecimals);

        for (int i = 0; i < positions.length; i++) {

            // Each box starts positions[i] times scaleX to the right of the content area,
            // truncated to int; e.g. position 12 at scale 1.5 is 18 pixels in.
            Rectangle rectangle = new Rectangle(bounds.x + (int) (positions[i] * scaleX), bounds.y, (int) (widths[i] * scaleX),
                    bounds.height);

            // Every box is filled even when its content is null, so empty positions still show the
            // background.
            g2D.setColor(getBackground());
            g2D.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

            if (content[i] == null) {
                continue;
            }

            Rectangle2D shape = new Rectangle2D.Double(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
                    rectangle.getHeight());

            g2D.setColor(getForeground());

            // The first box is right-aligned and all others left-aligned.
            drawText(g2D, shape, content[i], i == 0 ? JTextField.TRAILING : JTextField.LEADING);

        }
        g2D.dispose();
    }

    private void paintSegments(Graphics graphics, Rectangle bounds) {

        String[] content;
        try {
            // Any Error thrown by splitDigits makes the field fall back to the single-text layout.
            content = NumberFormats.splitDigits(drawStyle, positions.length, getValue(), roundingType, alignment, fixedDecimals);
        }
        catch (Error error) {
            paintSingle(graphics, bounds);
            return;
        }

        Graphics2D g2D = (Graphics2D) graphics.create();

        for (int i = 0; i < positions.length; i++) {

            Rectangle rectangle = new Rectangle(bounds.x + (int) (positions[i] * scaleX), bounds.y, (int) (widths[i] * scaleX),
                    bounds.height);

            g2D.setColor(getBackground());
            g2D.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

            if (content[i] == null) {
                continue;
            }

            Rectangle2D shape = new Rectangle2D.Double(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
                    rectangle.getHeight());

            g2D.setColor(getForeground());

            // Each segment is centered in its own box.
            drawText(g2D, shape, content[i], JTextField.CENTER);
        }
        g2D.dispose();
    }

    private void paintSegmentsAlt(Graphics graphics, Rectangle bounds) {

        String[] content;
        try {
            // The same steps as paintSegments; drawStyle 3 is what reaches splitDigits here.
            content = NumberFormats.splitDigits(drawStyle, positions.length, getValue(), roundingType, alignment, fixedDecimals);
        }
        catch (Error error) {
            paintSingle(graphics, bounds);
            return;
        }

        Graphics2D g2D = (Graphics2D) graphics.create();

        for (int i = 0; i < positions.length; i++) {

            Rectangle rectangle = new Rectangle(bounds.x + (int) (positions[i] * scaleX), bounds.y, (int) (widths[i] * scaleX),
                    bounds.height);

            g2D.setColor(getBackground());
            g2D.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

            if (content[i] == null) {
                continue;
            }

            Rectangle2D shape = new Rectangle2D.Double(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
                    rectangle.getHeight());

            g2D.setColor(getForeground());

            drawText(g2D, shape, content[i], JTextField.CENTER);
        }
        g2D.dispose();
    }

    /** Find JLayedPane of the parents of the component. */
    public JComponent findLayeredPane() {

        // Every ancestor on the way must be a JComponent for the cast; the result is null when
        // none is a JLayeredPane.
        JComponent temp = (JComponent) getParent();

        while (temp != null) {
            if (temp instanceof JLayeredPane) {
                return temp;
            }
            temp = (JComponent) temp.getParent();
        }

        return null;
    }

    /** Resize font to fit to width. */
    private boolean updateFontScale() {

        // Returns true only when fontScale changed, which tells the caller to reapply the font.
        if (style == null) {
            return false;
        }

        if (!style.isAutoScaleFont()) {
            // --- auto scale switched off ---
            return false;
        }

        double factor = 1.0d;

        String text = getText();
        if (text.length() > 0) {
            // Measurement uses the base font at page scale without fontScale, so each factor is
            // computed from scratch, not on top of the last one.
            Font font = style.getFont().deriveFont(AffineTransform.getScaleInstance(scaleX, scaleY));
            FontRenderContext frc = new FontRenderContext(font.getTransform(), true, true);
            TextLayout textLayout = new TextLayout(text, font, frc);
            Rectangle2D fontBounds = textLayout.getBounds();
            // The text may use 90 percent of the inner width; e.g. width 200 with insets 5 and 5
            // gives 171, so a text 228 wide gets factor 0.75.
            double bound = (getBounds().getWidth() - getInsets().left - getInsets().right) * 0.9;

            // Text narrower than the bound, like empty text, brings the factor back to 1.
            if (fontBounds.getWidth() >= bound) {
                factor = bound / fontBounds.getWidth();
            }
            else {
                factor = 1.0d;
            }
        }

        // Factors below 0.3 are ignored and fontScale keeps its old value; e.g. a text 600 wide
        // against a bound of 171 gives 0.285, so nothing changes.
        if (factor != fontScale && factor >= 0.3d) {
            // --- factor has changed ---
            fontScale = factor;
            return true;
        }
        else {
            // --- no change ---
            return false;
        }
    }

    /** {@inheritDoc} */
    @Override
    public double getScale() {
        return fontScale;
    }

    /** Assign font and apply scaling. */
    private void applyFont() {

        try {
            // On Mac the style supplies a font scaled by scaleY times fontScale; elsewhere
            // fontScale narrows only the horizontal scale.
            if (Utilities.IS_OS_MAC)

                setFont(style.getScaledFont(scaleY * fontScale));

            else {

                Font font = style.getFont();

                font = font.deriveFont(AffineTransform.getScaleInstance(scaleX * fontScale, scaleY));

                setFont(font);
            }

        }
        catch (Exception error) {
            LOGGER.log(Level.WARNING, "failed to set font", error);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setVisible(boolean visible) {
        // The lookup button and the badge follow the field's visibility under their own rules: a
        // deprecated row hides the lookup, and the badge also needs an index.
        super.setVisible(visible);
        if (popup != null) {
            // A read-only field never shows the calculator toggle.
            if (readOnly) {
                popup.setVisible(false);
            }
            else {
                popup.setVisible(visible);
            }
        }
        setLookupVisible(visible);
        updateBadge(visible);

    }

    private void setLookupVisible(boolean visible) {
        if (lookupButton != null) {
            // A deprecated row hides the lookup button whatever visibility is requested.
            if (dataRow != null && dataRow.isDeprecated()) {
                lookupButton.setVisible(false);
            }
            else {
                lookupButton.setVisible(visible);
            }
        }
    }

    /** Indicate that only negative numbers are allowed. */
    public boolean isNegativeOnly() {
        return useDisplayFormat;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isAutoScroll() {
        // embedded doubles as the auto-scroll flag; setAutoScroll writes the same field.
        return embedded;
    }

    /** @return Rounding type. */
    public int getRoundingType() {
        return roundingType;
    }

    /** @return Display style. */
    public int getDrawStyle() {
        return drawStyle;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isActive() {
        // isActive reports the read-only flag; isCalcAllowed, resetCalc and the required-icon
        // painting depend on it.
        return readOnly;
    }

    /** {@inheritDoc} */
    @Override
    public void setReadOnly(boolean active) {

        // Colors and the toggle follow at once; hiding the toggle works one way only, since
        // clearing read-only does not show it again.
        readOnly = active;
        setEditable(!readOnly);
        refreshColors();
        if (readOnly && popup != null) popup.setVisible(false);
    }

    /** {@inheritDoc} */
    @Override
    public void setEditable(boolean b) {

        // View-only mode makes every field non-editable regardless of the argument.
        if (AppConfig.isViewOnly()) {
            super.setEditable(false);
        }
        else {
            boolean temp = b;
            // Read-only fields and fields that take input only through the calculator editor stay
            // non-editable whatever is requested.
            if (readOnly || isCalcEditable()) {
                temp = false;
            }
            super.setEditable(temp);
        }
    }

    void refreshColors() {
        setBackground(computeBackground());
        setForeground(computeForeground());
    }

    /**
     * Order decides the color: read-only or suspended first, then calculator mode, then locked,
     * then the style default; e.g. a read-only row in calculator mode gets the read-only
     * background.
     */
    private Color computeBackground() {

        if (readOnly || isSuspended()) {
            return style.getReadOnlyBackground();
        }

        if (isCalcMode()) {
            return style.getCalcBackground();
        }

        if (isLocked()) {
            return style.getLockedBackground();
        }

        return style.getBackgroundColor();
    }

    private Color computeForeground() {

        if (readOnly || isSuspended()) {
            return style.getReadOnlyForeground();
        }

        // The foreground adds a highlight case after locked, driven by the row's Checkable
        // extension.
        if (isCalcMode()) {
            return style.getCalcForeground();
        }

        if (isLocked()) {
            return style.getLockedForeground();
        }

        if (isHighlighted()) {
            return style.getHighlightForeground();
        }

        return style.getForegroundColor();
    }

    /**
     * The row's Checkable.isChecked selects the highlight foreground; without a row or that
     * extension there is no highlight.
     */
    private boolean isHighlighted() {

        if (dataRow != null) {
            Checkable temp = dataRow.getExtension(Checkable.class);
            if (temp != null) {
                return temp.isChecked();
            }
        }
        return false;
    }

    /**
     * Reads the same Checkable's isReadOnly; paintComponent draws the mark when it is true.
     */
    private boolean isMarked() {

        if (dataRow != null) {
            Checkable temp = dataRow.getExtension(Checkable.class);
            if (temp != null) {
                return temp.isReadOnly();
            }
        }
        return false;
    }

    /**
     * Calculator mode needs calcMode and a row with a selected SelectableExtension extension; isLocked is
     * the same with the extension not selected, so both are false when the extension is missing.
     */
    private boolean isCalcMode() {

        if (calcMode && dataRow != null) {

            SelectableExtension temp = dataRow.getExtension(SelectableExtension.class);
            if (temp != null) {
                return temp.isSelected();
            }
        }
        return false;
    }

    final boolean isLocked() {

        if (calcMode && dataRow != null) {
            SelectableExtension temp = dataRow.getExtension(SelectableExtension.class);
            if (temp != null) {
                return !temp.isSelected();
            }
        }
        return false;
    }

    private boolean hasCalcData() {
        // True when the bound row carries calculator state at all, whether selected or not.
        return (dataRow != null && dataRow.getExtension(SelectableExtension.class) != null);
    }

    /** Create the inline calculator button if missing. */
    public void showInlineCalc(boolean show, ChangeListener listener) {

        // When the toggle already exists nothing is created and only the colors are refreshed.
        if (calcMode && popup == null) {

            popup = new SwingToggleButton(this);
            addKeyListener(new ClearOnKeyListener(this));
            // The toggle is sized from the unscaled page bounds and the current scale.
            popup.setScaledBounds(bounds, scaleX, scaleY);

            // The toggle is added and the listener stored only when the field already has a
            // parent; otherwise setScaleRange adds it later with whatever popupListener then
            // holds.
            if (getParent() != null && !getParent().equals(popup.getParent())) {

                // The modal layer puts the toggle above the form's fields.
                findLayeredPane().add(popup, JLayeredPane.MODAL_LAYER);

                popupListener = listener;
                popup.setExtraListener(popupListener);
            }
        }

        refreshColors();
    }

    @Override
    public Rectangle2D getPageBounds() {
        // Bounds are in unscaled page units; setScaleRange converts them to pixels.
        return bounds;
    }

    /** {@inheritDoc} */
    @Override
    public void setScaleRange(double newScaleX, double newScaleY) {

        // Example: bounds (10, 20, 100, 18) at scale 1.5 give (15, 30, 150, 27); with 2-pixel
        // insets the component gets (13, 28, 154, 31), so the text area matches the page
        // rectangle.
        int x = (int) (bounds.getX() * newScaleX);
        int y = (int) (bounds.getY() * newScaleY);
        int width = (int) (bounds.getWidth() * newScaleX);
        int height = (int) (bounds.getHeight() * newScaleY);

        // The scales are stored before applyFont, which reads them.
        scaleX = newScaleX;
        scaleY = newScaleY;

        applyFont();

        Insets insets = getInsets();

        super.setBounds(new Rectangle(x - insets.left, y - insets.top, width + insets.left + insets.right, height
                + insets.top + insets.bottom));

        // Child controls are placed only once the field has a parent, since they are added to the
        // nearest JLayeredPane ancestor.
        if (getParent() != null) {

            if (calcMode && popup != null) {

                popup.setScaledBounds(bounds, scaleX, scaleY);

                // A child is added to the layered pane only when its parent differs from the
                // field's parent; this check reruns on every rescale, handleOpen and handleClose.
                if (getParent() != null && !getParent().equals(popup.getParent())) {

                    findLayeredPane().add(popup, SwingToggleButton.layer);
                    popup.setExtraListener(popupListener);
                }
            }

            if (lookupButton != null) {
                lookupButton.layoutBounds(bounds, scaleX, scaleY);
                if (!getParent().equals(lookupButton.getParent())) {
                    findLayeredPane().add(lookupButton, OpenPopupButton.popupLayer);
                }
            }

            if (badge != null) {
                badge.placeAt(bounds, scaleX, scaleY);
                // After placing, the badge's visibility is recomputed from the row's index.
                updateBadge(isVisible());
                if (!getParent().equals(badge.getParent())) {
                    findLayeredPane().add(badge, JLayeredPane.MODAL_LAYER);
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getOrder() {
        return decimals;
    }

    /** {@inheritDoc} */
    public int getScale2() {
        return scale;
    }

    /** {@inheritDoc} */
    @Override
    public String getLabel() {
        return ctrlName.intern();
    }

    /** {@inheritDoc} */
    @Override
    public void setScale(float asc) {
        // Moves the page bounds down by asc and writes them back to the layout; the component
        // itself moves on the next setScaleRange.
        bounds.y += asc;
        cell.setBounds(bounds);
    }

    /** {@inheritDoc} */
    @Override
    public void setRotation(float dx) {
        // Moves the page bounds right by dx, with the same write-back to the layout.
        bounds.x += dx;
        cell.setBounds(bounds);
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The copy is built from a duplicated layout with the same style and context; no row,
        // listener or scale carries over.
        return new NumberInputField(getContext(), style, (ShapeLayout) cell.duplicate());
    }

    /** {@inheritDoc} */
    @Override
    public void setVisibleRows(int scale) {
        // bindRow stores -1 here for hidden rows.
        this.scale = scale;
    }

    /**
     * Get current value. Value is negative when only negative numbers are allowed.
     */
    @Override
    public Object getDisplayedValue() {

        // Committing first makes getValue reflect the text being typed.
        this.commitEdit();

        Object temp = getValue();

        if (temp != null) {
            // A negativeOnly field holds magnitudes, and the sign is restored here: shown 12.5 is
            // returned as -12.5, and -12.5 stays -12.5; other Number types pass unchanged.
            if (negativeOnly) {
                if (temp instanceof Double)
                    temp = new Double(-Math.abs(((Double) temp).doubleValue()));

                else if (temp instanceof Long)
                    temp = new Long(-Math.abs(((Long) temp).longValue()));

                else if (temp instanceof Float)
                    temp = new Float(-Math.abs(((Float) temp).floatValue()));

                else if (temp instanceof Integer)
                    temp = new Integer(-Math.abs(((Integer) temp).intValue()));
            }
        }
        return temp;
    }

    /** Set value. If only negative numbers are allowed, transform it to positive. */
    @Override
    public void setDisplayedValue(Object value) {

        if (value != null) {
            // The reverse of getDisplayedValue: -12.5 is shown as 12.5; types other than Double,
            // Long, Float and Integer pass unchanged.
            if (negativeOnly) {
                if (value instanceof Double)
                    value = new Double(Math.abs(((Double) value).doubleValue()));
                else if (value instanceof Long)
                    value = new Long(Math.abs(((Long) value).longValue()));
                else if (value instanceof Float)
                    value = new Float(Math.abs(((Float) value).floatValue()));
                else if (value instanceof Integer)
                    value = new Integer(Math.abs(((Integer) value).intValue()));
            }
        }

        if (numberDocument != null) {
            // Filtering is paused so the formatted text of the value is not rejected by the
            // FilteredDocument while it is written.
            numberDocument.disableFiltering();
        }

        setValue(value);
        if (numberDocument != null) {
            numberDocument.enableFiltering();
        }

        // Committing makes the value match what the formatter parses back from the new text.
        this.commitEdit();

        if (value == null) {
            // A null value clears any text the formatter left behind.
            setText("");
        }
    }

    /** {@inheritDoc} */
    @Override
    public void markEditable(boolean e) {
        // Only the background changes: the active background while e is true, the computed one
        // otherwise.
        setBackground(e ? style.getActiveBackground() : computeBackground());
    }

    /** {@inheritDoc} */
    @Override
    public AbstractControl getStyle() {
        return cell;
    }

    // FormControl and the form item (EditListenable)

    @Override
    public String getTag() {
        return cell.getName();
    }

    @Override
    public int getIndex() {
        return cell.getTabOrder();
    }

    /** A field whose value a calculation fills in. */
    @Override
    public boolean isComputed() {
        return isCalcMode();
    }

    /** Shown as the row shows it: not where the row is hidden or, on a selectable layout, not visible (as bindRow sets it). */
    @Override
    public boolean isDisplayed() {
        return cell.isVisible() && (dataRow == null || !dataRow.isHidden() && (!cell.isSelectable() || isRowVisible()));
    }

    @Override
    public boolean hasPopup() {
        return lookupButton != null;
    }

    @Override
    public void registerChangeListener(ChangeListener listener) {
        // One listener is kept and a new registration replaces the old one; mouseClicked calls it
        // on a left double-click.
        this.changeListener = listener;
    }

    /** The field's value is stored under its path. */
    @Override
    public String getKey() {
        return getFieldName();
    }

    @Override
    public String getId() {
        return ctrlName;
    }

    @Override
    public String getTypeName() {
        return "number";
    }

    @Override
    public String getQualifier() {
        return cell.getPathName();
    }

    /** The field shows a value of the model (its record), not a form value. */
    @Override
    public AbstractValue getTargetValue() {
        return null;
    }

    private void scheduleRepaint() {
        // Revalidation and repaint are queued on the event thread and run after the current event.
        SwingUtilities.invokeLater(new RevalidateTask(this));
    }


    /**
     * Needs a bound row; unlike bindRow it leaves roundingType and the formatter unchanged and
     * always overwrites the text.
     */
    private void applyRowData() {

        // Minimum and maximum come from the row only when the layout defines no min or max
        // value.
        setDisplayedValue(dataRow.getValue());

        if (!cell.hasMinValue() && rowValues != null) {
            minValue = rowValues.getMin();
        }

        if (!cell.hasMaxValue() && rowValues != null) {
            maxValue = rowValues.getMax();
        }

        // A multiline layout makes the field read-only from construction, so the row's read-only
        // state applies only otherwise.
        if (!cell.isMultiline()) {
            this.setReadOnly(dataRow.isReadOnly());
        }

        // Visibility follows the row only for selectable layouts.
        if (cell.isSelectable()) {
            this.setVisible(dataRow.isVisible());
        }

        refreshColors();
    }

    /**
     * Detach the interface.
     * */
    @Override
    public void unbind(boolean update) {

        // With update true, pending text is committed and written to the row before the reference
        // is dropped.
        if (dataRow != null) {
            if (update) {
                handleUpdate();
            }
            dataRow = null;
        }
        // The listeners are cleared even when no row was bound.
        changeListener = null;
        popupListener = null;
        mouseListener = null;
    }

    /**
     * Connect to the application model.
     * */
    private void bindRow(ValueRecord record) {

        // Reached through setDataItem; rowValues is null when the row has no NumericField, and the
        // calculator methods that read it need one.
        dataRow = record;
        rowValues = dataRow.getExtension(NumericField.class);

        // The row's getLength is taken as the rounding type; a row that differs from the field's
        // current rounding rebuilds both formatters.
        if (rowValues != null && rowValues.getLength() != roundingType) {
            roundingType = rowValues.getLength();
            updateFormatter();
        }

        if (!cell.hasMinValue() && rowValues != null) {
            minValue = rowValues.getMin();
        }

        if (!cell.hasMaxValue() && rowValues != null) {
            maxValue = rowValues.getMax();
        }

        // The value is set after the formatter is updated so it is formatted with the row's
        // rounding; the amount being typed that reads as the value keeps its text and caret.
        if (!isTypedValue(dataRow.getValue())) {
            setDisplayedValue(dataRow.getValue());
        }

        if (!cell.isMultiline()) {
            this.setReadOnly(dataRow.isReadOnly());
        }

        if (dataRow.isHidden()) {
            // A hidden row stores -1 in scale.
            setVisibleRows(-1);
        }

        if (cell.isSelectable()) {
            this.setVisible(dataRow.isVisible());
        }

        // Editability and toggle state are synced with the row's calculator extension; both
        // constructors set calcMode.
        if (calcMode) {
            updateEditable();
        }

        // An editable row removes the lookup button for good; binding another row later does not
        // recreate it.
        if (dataRow.isEditable() && lookupButton != null) {
            lookupButton.removeListeners();
            lookupButton = null;
        }

        updateBadge(isVisible());

        refreshColors();

        if (isCalcEditable()) {
            // --- empty field with calculator ---
            setEditable(false);
        }

    }

    /**
     * Switch value for last calculation mode in application model that field can be overwritten with new value.
     */
    public void revertCalc() {

        // revertCalc and acceptCalc need a bound row; a row without the extension is only
        // refreshed.
        SelectableExtension temp = dataRow.getExtension(SelectableExtension.class);
        if (temp != null) {
            temp.setSelected(false);
        }
        refreshRow();
        // Unlike acceptCalc, this notifies ValueListeners.
        fireChanged();
    }

    /**
     * Switch value for last calculation mode in application model that field canno't be overwritten with new value.
     */
    public void acceptCalc() {

        SelectableExtension temp = dataRow.getExtension(SelectableExtension.class);
        if (temp != null) {
            temp.setSelected(true);
        }

        refreshRow();
    }

    /**
     * Refresh data after synchronization of model.
     */
    public void refreshRow() {

        // Needs a bound row; the value, colors and editability are reloaded and a repaint is
        // queued.
        setDisplayedValue(dataRow.getValue());
        refreshColors();
        updateEditable();
        scheduleRepaint();
    }

    /**
     * The toggle shows state 0 when locked or without calculator data and 1 in calculator mode,
     * changed only while visible; read-only fields get 0 regardless.
     */
    private void updateEditable() {

        if (isLocked()) {
            // --- has calculation ---
            setEditable(false);
            if (isVisible()) {
                if (popup != null) {
                    popup.updateState(0);
                }
            }
        }
        else if (isCalcMode()) {
            // --- show calculation ---
            setEditable(true);
            if (isVisible()) {
                if (popup != null) {
                    popup.updateState(1);
                }
            }
        }

        if (!hasCalcData()) {
            // --- direct value filed ---
            setEditable(true);
            if (isVisible()) {
                if (popup != null) {
                    popup.updateState(0);
                }
            }
        }

        // Every setEditable here passes through the override, so read-only, calculator-input and
        // view-only fields end non-editable.
        setEditable(!readOnly);
        if (readOnly && popup != null) {
            popup.updateState(0);
        }
    }

    /** {@inheritDoc} */
    public String getFieldName() {
        // getStyle returns cell, so this is the layout's path; getKey and getDisplayName return it
        // too.
        return getStyle().getPath();
    }

    /** Check if the value is empty. */
    public boolean isEmptyValue() {
        if (dataRow != null) {
            return dataRow.isEnabled();
        }

        String temp = getText();
        return (temp == null || temp.length() == 0);

    }

    /** {@inheritDoc} */
    @Override
    public boolean isRowVisible() {
        if (dataRow != null) {
            return dataRow.isVisible();
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void removeChangeListener(ChangeListener listener) {
        // Only the stored double-click listener itself is removed.
        if (changeListener == listener) {
            changeListener = null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getCount() {
        // rowIndex stays -1 until setSelectedRow; isCalcAllowed requires -1, so a field with a
        // grid row index never allows the calculator.
        return rowIndex;
    }

    /** {@inheritDoc} */
    @Override
    public void setSelectedRow(int row) {
        rowIndex = row;
        if(com.beltavia.app.tool.FeatureFlags.isFeatureEnabled() && rowIndex != -1) {
            // With the feature flag on and a row set, the accessible description becomes the
            // localized row word, the 1-based row number and the tooltip; e.g. index 0 shows row
            // 1.
            String rowString = Messages.getString("VectorForms", "word.Row.text");
            rowString += String.valueOf(rowIndex+1);
            this.getAccessibleContext().setAccessibleDescription(rowString +" "+ this.tooltip );
        }
    }

    /**
     * Indicate that lookup value has changed.
     */
    @Override
    public boolean isDirty() {

        // A field in calculator mode never reports a lookup change.
        if (isCalcMode()) {
            return false;
        }
        return lookupEnabled || lookupButton != null;
    }

    /** Sets lookup value has changed. */
    @Override
    public void setOpaque2(boolean de) {
        lookupEnabled = de;
    }

    private boolean dirty = false;

    /** {@inheritDoc} */
    @Override
    public void handleRefresh() {


        // Focus is queued first, so it is requested after the dialog call below returns.
        SwingUtilities.invokeLater(new FocusWindowTask(this));

        try {

            // Without an initialized configuration only a message naming the dialog is shown.
            if (AppConfig.isUninitialized()) {
                // --- in editor assume that dialog will open ---
                MessageBox.showInformation("In run-time it will open dialog '" + cell.getInputDialogName() + "'.");
            }
            else {
                // --- open related dialog ---
                context.getMainModule().openDialog(cell.getInputDialogName(), this);

                // The row's value, limits, read-only state and visibility are reloaded after the
                // dialog; this needs a bound row, and any exception is logged.
                applyRowData();
                scheduleRepaint();

            }
        }
        catch (Exception error) {
            LOGGER.log(Level.WARNING, "Failed to open poup dialog.", error);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void mouseClicked(MouseEvent evt) {

        // CellPainter may consume the click, and then neither the listener nor the parent sees it.
        if (CellPainter.handleClick(context, getStyle(), evt)) {
            return;
        }
        // A left double-click with a registered listener opens the lookup dialog when its button
        // is visible, otherwise notifies the listener, and is not passed to the parent.
        if (changeListener != null && evt.getButton() == MouseEvent.BUTTON1) {
            if (evt.getClickCount() == 2) {
                if (lookupButton != null && lookupButton.isVisible()) {
                    handleRefresh();
                }
                else {
                    changeListener.stateChanged(new ChangeEvent(this));
                }
                return;
            }

        }
        // Other clicks are forwarded to a parent that is a MouseListener; pressed and released are
        // always forwarded the same way.
        if (getParent() instanceof MouseListener) {
            ((MouseListener) getParent()).mouseClicked(evt);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void mousePressed(MouseEvent evt) {
        if (getParent() instanceof MouseListener) {
            ((MouseListener) getParent()).mousePressed(evt);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void mouseReleased(MouseEvent evt) {
        if (getParent() instanceof MouseListener) {
            ((MouseListener) getParent()).mouseReleased(evt);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void mouseEntered(MouseEvent evt) {

        // The hover border is skipped while focused so the focus border stays; an embedded field
        // sets it on its parent, which must be a JComponent.
        if (!hasFocus() && isEnabled()) {
            hovered = true;
            Border border = style.getHoverBorder(highlighted);
            if (embedded) {
                ((JComponent) getParent()).setBorder(border);
            }
            else {
                setBorder(border);
            }
        }

        // mouseListener is set through setInteractive and cleared by unbind and dispose.
        if (mouseListener != null) {
            mouseListener.mouseEntered(evt);
        }

    }

    /** {@inheritDoc} */
    @Override
    public void mouseExited(MouseEvent evt) {

        // The external listener hears the exit before the border is reset.
        if (mouseListener != null) {
            mouseListener.mouseExited(evt);
        }

        if (!hasFocus() && isEnabled()) {
            hovered = false;
            Border border = style.getNormalBorder(highlighted);
            if (embedded) {
                ((JComponent) getParent()).setBorder(border);
            }
            else {
                setBorder(border);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void focusGained(final FocusEvent evt) {

        try {

            // An embedded field hands the focus event to its parent and skips scrolling and the
            // focus border.
            if (embedded) {
                ((JComponent) getParent()).dispatchEvent(evt);
            }
            else {

                JComponent parent = findLayeredPane();

                if (parent != null) {
                    Rectangle bounds = getBounds();
                    // The rectangle grows by its own size on each side, e.g. (50, 40, 100, 20)
                    // becomes (-50, 20, 300, 60), so neighboring fields scroll into view too.
                    bounds.grow(bounds.width, bounds.height);
                    parent.scrollRectToVisible(bounds);
                }

                if (style != null) {
                    setBorder(style.getFocusBorder(highlighted));
                }

            }
             
            // Selection is queued so it runs after the focus change has been processed.
            SwingUtilities.invokeLater(new SelectAllTask(this));

            // isCalcEditable guarantees rowValues is set, so the tooltip can show the stored
            // formula.
            if (isCalcEditable()) {
                // --- empty field with calculator ---
                setToolTipText(rowValues.getFormat());
            }
        }
        catch (Exception error) {
            // --- ignore ---
        }
    }

    /** {@inheritDoc} */
    @Override
    public void focusLost(FocusEvent evt) {

        try {

            if (embedded) {
                ((JComponent) getParent()).dispatchEvent(evt);
            }
            else {
                if (style != null) {
                    setBorder(style.getNormalBorder(highlighted));
                }
            }
            // The caret returns to the start before the value is written to the row.
            setCaretPosition(0);
            // Losing focus is where typed text normally reaches the row; any exception from it is
            // swallowed.
            handleUpdate();
        }
        catch (Exception error) {
            // --- ignore ---
        }
    }

    /** {@inheritDoc} */
    @Override
    public void handleUpdate() {

        // Committing first makes getDisplayedValue read the typed value.
        commitEdit();

        // Read-only rows are not written; isReadOnly is also what the field takes as read-only in
        // setReadOnly.
        if (dataRow != null && !dataRow.isReadOnly()) {

            // A value typed into a field that follows its calculation types it over (the row's
            // link is selected, as the calculator's accept does), so the model keeps it until it
            // is reverted; the row reports every value as accepted, so only a value other than
            // the row's types over. Listeners are notified only when the row reports a change; the
            // row value is reloaded so its normalization appears, unless the text being typed reads
            // as it.
            boolean following = isLocked();
            Object before = dataRow.getValue();
            Object typed = getDisplayedValue();
            // changed compares double values: before 10 and typed 10.0 is no change, before 5 and
            // typed null is a change, and a non-Number before counts as changed when typed is not
            // null.
            boolean changed = typed == null ? before != null : !(before instanceof Number)
                || ((Number) before).doubleValue() != ((Number) typed).doubleValue();
            if (dataRow.setValue(typed)) {
                // --- has changed ---
                if (following && changed) {
                    acceptCalc();
                }
                fireChanged();
            }
            // --- flush into view ---
            if (!isTypedValue(dataRow.getValue())) {
                setDisplayedValue(dataRow.getValue());
            }
        }
    }

    /**
     * Whether the field holds the cursor and its text reads as the value: a save commits the
     * amount being typed, whose value comes back, and setting it again would replace the text and
     * put the caret at its start.
     */
    private boolean isTypedValue(Object value) {
        // Only a focused field with a Number value and a NumberFormatter is compared; the text is
        // parsed with the current formatter's format.
        if (!hasFocus() || !(value instanceof Number) || !(getFormatter() instanceof NumberFormatter)) {
            return false;
        }
        try {
            double typed = ((Number) ((NumberFormatter) getFormatter()).getFormat().parseObject(getText())).doubleValue();
            double held = ((Number) value).doubleValue();
            // A negativeOnly field shows magnitudes, so a held -12.5 matches the text 12.5.
            return (negativeOnly ? Math.abs(held) : held) == typed;
        }
        catch (ParseException error) {
            // Unparsable text never matches, so the row value is written back over it.
            return false;
        }
    }

    /** {@inheritDoc} */
    @Override
    public Component getEditorComponent() {
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public void setItem(Object value) {

        Object temp = null;
        if ((value instanceof String)) {
            try {
                // Strings are parsed with the current formatter; a parse failure or a non-String
                // item leaves the value null.
                temp = getFormatter().stringToValue((String) value);
            }
            catch (ParseException e) {
                // --- no exception ---
            }
        }
        setValue(temp);
    }

    /** {@inheritDoc} */
    @Override
    public Object getItem() {
        // The raw text is returned, not the parsed value.
        return this.getText();
    }

    /** {@inheritDoc} */
    @Override
    public void selectAll() {
        super.selectAll();
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void addActionListener(ActionListener l) {
        super.addActionListener(l);
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void removeActionListener(ActionListener l) {
        super.removeActionListener(l);
    }

    @Override
    public String getTypedText() {

        // Commits first so the typed text is what gets formatted; a null value gives an empty
        // string.
        commitEdit();

        Number value = (Number) getValue();
        if (value == null) {
            return "";
        }

        // Grouping follows the display formatter's rule: only drawStyle 0 and never ROUND_INTEGER.
        NumberFormat format = NumberFormats.createEditFormat(roundingType);
        boolean grouping = getDrawStyle() == 0;
        // --- no grouping for short currency ---
        if (getRoundingType() == RoundingType.ROUND_INTEGER.getId()) {
            grouping = false;
        }

        format.setGroupingUsed(grouping);

        return format.format(value);
    }


    /** {@inheritDoc} */
    @Override
    public EditableControl getOwner() {
        return valueHolder;
    }

    /** {@inheritDoc} */
    @Override
    public void setOwner(EditableControl owner) {
        this.valueHolder = owner;
    }

    /** {@inheritDoc} */
    @Override
    public void removeUpdate(DocumentEvent event) {
        // Deletion and insertion both rerun auto-scaling; the font is reapplied only when the
        // factor changed.
        if (updateFontScale()) {
            applyFont();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void insertUpdate(DocumentEvent event) {
        if (updateFontScale()) {
            applyFont();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void changedUpdate(DocumentEvent event) {
    }

    /** {@inheritDoc} */
    @Override
    public void stateChanged(ChangeEvent evt) {

        // Three event sources are handled: the calculator toggle, the lookup button and the
        // attachments badge; any other source is ignored.
        if (evt.getSource() instanceof SwingToggleButton) {
            if (dataRow != null && popup != null) {
                // State 1 keeps the calculation: the extension is selected and the shown value is
                // written to the row without notifying listeners.
                if (popup.getState() == 1) {
                    // --- user has configured inline calculator ---
                    acceptCalc();
                    dataRow.setValue(getDisplayedValue());
                }
                else {
                    // --- user has switched to "white" mode  ---
                    rowValues.setFormat("");
                    // After the formula is cleared, the extension is deselected, listeners are
                    // notified and the row value is shown again; rowValues must be set here.
                    revertCalc();
                    setDisplayedValue(dataRow.getValue());
                }

                // Focus returns once the toggle's own event handling has finished.
                SwingUtilities.invokeLater(new FocusWindowAfterChangeTask(this));

            }
        }
        else if (evt.getSource() instanceof OpenPopupButton) {

            // The dialog opens later on the event thread, and the focus request queued after it
            // runs when that task has finished.
            SwingUtilities.invokeLater(new RefreshTask(this));

            SwingUtilities.invokeLater(new FocusWindowAfterPopupTask(this));
        }
        else if (evt.getSource() instanceof AttachmentsButton) {
            JComponent temp = findLayeredPane();
            // Only a FormPanel layered pane attaches records, and the cast requires this field to
            // be an Item.
            if (temp instanceof FormPanel) {
                ((FormPanel) temp).attachRecord((Item) this);
            }
        }

    }

    /** {@inheritDoc} */
    @Override
    public void setSwitchListener(ChangeListener listener) {
        // setScaleRange hands this listener to the toggle when it adds the toggle to the layered
        // pane.
        popupListener = listener;
    }

    /** {@inheritDoc} */
    @Override
    public SwingToggleButton getSwitchButton() {
        return popup;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isActive5() {
        if (dataRow != null && calcMode && isCalcMode()) {
            return true;
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public void reset() {

        // Clears the formula and deselects the extension only while in calculator mode; rowValues
        // must be set then.
        if (dataRow != null && calcMode && isCalcMode()) {
            rowValues.setFormat("");
            revertCalc();
        }

    }

    /** {@inheritDoc} */
    @Override
    public boolean isSelected2() {
        return mouseListening;
    }

    /** {@inheritDoc} */
    @Override
    public void setInteractive(boolean listening, MouseListener listener) {
        // The listener receives this field's mouseEntered and mouseExited events.
        mouseListening = listening;
        mouseListener = listener;
    }

    private void resetCalc() {
        // Before a paste into a bound, non-read-only calcMode field outside calculator mode, the
        // extension is selected and the value cleared with the caret at the start, so the pasted
        // text becomes the whole value.
        if (dataRow != null && !isActive() && calcMode && !isCalcMode()) {
            acceptCalc();
            this.setDisplayedValue(null);
            this.setCaretPosition(0);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void paste() {
        resetCalc();
        super.paste();
    }

    /** @return Minimal numeric value. */
    public double getMinValue() {
        return minValue;
    }

    /** @return Maximal numeric value. */
    public double getMaxValue() {
        return maxValue;
    }

    /** {@inheritDoc} */
    @Override
    public void handleOpen() {
        // highlighted picks the variant of every later hover, focus and normal border; rescaling
        // with unchanged factors repositions the child controls.
        highlighted = true;
        setBorder(style.getNormalBorder(highlighted));
        setScaleRange( scaleX, scaleY );
    }

    /** {@inheritDoc} */
    @Override
    public void handleClose() {
        // Closing restores the default border rather than the normal one.
        setBorder(style.getDefaultBorder());
        highlighted = false;
        setScaleRange( scaleX, scaleY );
    }

    private void updateBadge(boolean visible) {
        if (badge != null) {
            boolean temp = false;
            if (dataRow != null) {
                IndexedExtension indexValue = dataRow.getExtension(IndexedExtension.class);
                if (indexValue != null) {
                    badge.updateTooltip(indexValue.getIndex());
                    // The badge shows only when asked to be visible and the row's index is above
                    // 0; e.g. index 0 hides it on a visible field, and without the extension it
                    // stays hidden.
                    temp = visible & indexValue.getIndex() > 0;
                }
            }
            badge.setVisible(temp);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void handleSave() {
        // While suspendedRow is set the field is not editable, not required, uses read-only colors
        // and hides the lookup; handleReset ends this.
        suspendedRow = dataRow;
        if (dataRow != null) {
            setDisplayedValue(dataRow.getValue());
            setLookupVisible(false);
            refreshColors();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void handleReset() {
        suspendedRow = null;
        if (dataRow != null) {
            setDisplayedValue(dataRow.getValue());
            setLookupVisible(true);
            refreshColors();
        }
    }

    private boolean isSuspended() {
        return suspendedRow != null;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isEditable() {

        // Suspension masks the Swing editable flag without changing it, so handleReset brings back
        // the previous state.
        if (isSuspended()) {
            return false;
        }

        return super.isEditable();
    }

    /** {@inheritDoc} */
    @Override
    public void refresh() {
        // Opens the calculator on the current value, since '=' adds no key.
        openCalcEditor();
    }

    /**
     * Open calculator editor with current value.
     */
    public void openCalcEditor() {
        handleCalcKey('=');
    }

    /**
     * Open calculator editor with extra key.
     * 
     * @param key
     *            Symbol to be appended to expression.
     */
    public void handleCalcKey(char key) {

        // The caret moves to the end of any non-blank text.
        if (com.beltavia.app.tool.StringUtils.isNotBlank(getText()))
            setCaretPosition(getText().length());

        // A stored formula is reused and the key is not added; without one, the numeric part of
        // the text starts the expression, with the key appended unless it is '='. rowValues must
        // be set.
        String temp = rowValues.getFormat();

        if (com.beltavia.app.tool.StringUtils.isBlank(temp)) {

            temp = com.beltavia.app.tool.StringUtils.extractNumeric(getText());
            if (com.beltavia.app.tool.StringUtils.isNotBlank(temp) && key != '=') {
                temp = temp + key;
            }
        }

        // --- open calculator dialog ---
        DialogControl dlg = getContext().getInlineCalulator(roundingType, temp);

        dlg.open();

        // wasCancelled() returns the cancelled flag (BaseDialog), so values are applied only when
        // the dialog was accepted.
        if (!dlg.wasCancelled()) {
            // --- user has changed value ---
            if (isLocked()) {
                // --- accept expression ---
                acceptCalc();
            }
            // --- store value and change state ---
            rowValues.setFormat(dlg.getFormula());
            // The result is shown, then handleUpdate writes it to the row and notifies listeners
            // when the row reports a change.
            setDisplayedValue(dlg.getValue());
            handleUpdate();
            // A field that takes input only through the calculator stays non-editable.
            setEditable(!isCalcEditable());
        }
        // The dialog is disposed whether it was cancelled or not.
        dlg.dispose();
    }

    /** Check if the field can switch to calculator mode. */
    public boolean isCalcAllowed() {

        // Configuration checks come first; without an initialized configuration the calculator is
        // never allowed.
        if (AppConfig.isUninitialized() || !AppConfig.getInstance().isNotKantonVersion()
                || !(AppConfig.getInstance().isJpType() || AppConfig.getInstance().isNpType())) {
            return false;
        }
        // Embedded and read-only fields and fields with a grid row index are excluded as well.
        return !embedded && !isActive() && getCount() == -1;
    }

    /** Check if the filed can enter calcualtor data. */
    final boolean isCalcEditable() {
        if (!isCalcAllowed() || dataRow == null || rowValues == null) {
            return false;
        }
        // Only a row whose NumericField reports nullable takes input through the calculator
        // editor.
        return rowValues.isNullable();
    }

    /** {@inheritDoc} */
    @Override
    public void replaceSelection(String content) {
        // Every replacement, typed characters included, is reduced to its numeric part first.
        super.replaceSelection(com.beltavia.app.tool.StringUtils.extractNumeric(content));
    }

    /** {@inheritDoc} */
    @Override
    public void addListener(ValueListener listener) {
        // The dispatcher exists from initialize until dispose.
        eventDispatcher.addListener(listener);
    }

    /** {@inheritDoc} */
    @Override
    public void removeListener(ValueListener listener) {
        eventDispatcher.removeListener(listener);
    }

    /** Fire value changed event. */
    private void fireChanged() {
        // The null check makes firing after dispose do nothing.
        if (eventDispatcher != null) {
            eventDispatcher.fireChanged(this);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setDataItem(ValueRecord row) {
        bindRow(row);
    }

    /** {@inheritDoc} */
    public void setRowAndRefresh(ValueRecord row) {

        // Unlike bindRow, this keeps the formatter and lookup button and always overwrites the
        // text, then syncs badge, editability and repaint.
        dataRow = row;
        rowValues = dataRow.getExtension(NumericField.class);

        applyRowData();
        updateBadge(isVisible());
        updateEditable();
        scheduleRepaint();
    }

    /** {@inheritDoc} */
    @Override
    public ValueRecord getRecord() {
        return dataRow;
    }

    /** {@inheritDoc} */
    public String getDisplayName() {
        return getFieldName();
    }

    /** {@inheritDoc} */
    public String getHelp() {
        return cell.getPathName();
    }

    @Override
    public InstanceContext getContext() {
        return context;
    }

    /** {@inheritDoc} */
    @Override
    public <T extends Extension> T getExtension(Class<T> key) {
        // Extensions are kept in a map keyed by class, which exists from initialize until dispose.
        return this.extensions.get(key);
    }

    /** {@inheritDoc} */
    @Override
    public <T extends Extension> void setExtension(Class<T> key, T extension) {
        this.extensions.put(key, extension);
    }

    /** {@inheritDoc} */
    public void initExtensions() {
        // Registers a FieldValueBinding for this field under ExtensionKey.
        setExtension(ExtensionKey.class, new FieldValueBinding(this));
    }

    public String getDescriptionText() {
     return cell.getLabel();
    }

    public String getHelpKey() {
        return this.cell.getAlias();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Tolerates a disposed field, whose cell is null.
        return getClass().getSimpleName()
                + "[ctrlId=" + ((cell != null) ? cell.getPath() : "null")
                + ", rowNumber=" + getCount() + "]";
    }

    /** Schedule opening of the related dialog. */
    static class RefreshTask implements Runnable
    {
        /** Root component. */
        final NumberInputField owner;

        /**
         * Constructor.
         * 
         * @param owner
         *            Root component.
         */
        RefreshTask(NumberInputField owner)
        {
            this.owner = owner;
        }

        @Override
        public void run()
        {
            // handleRefresh runs on the event thread, after the event that queued this task.
            owner.handleRefresh();
        }
    }

    /** Select all texts. */
    static class SelectAllTask implements Runnable
    {
        /** Root component. */
        final NumberInputField owner;

        /**
         * Constructor.
         * 
         * @param owner
         *            Root component.
         */
        SelectAllTask( NumberInputField owner )
        {
            this.owner = owner;
        }

        @Override
        public void run()
        {
            // Runs after focus processing, so the whole text is selected when editing starts.
            owner.selectAll();
        }

    }

    /** The field as a combo box's editor scrolls with the list (see {@link #isAutoScroll()}). */
    @Override
    public void setAutoScroll(boolean value) {
        // Only later behavior changes: border, key handler and badge were fixed in initialize,
        // while painting, border target, focus events and isCalcAllowed read the new value.
        embedded = value;
    }

    /** Whether the field keeps a calculation typed with the calculator editor. */
    public boolean hasFormula() {
        // True when the row's NumericField holds a non-blank formula; false when the row has no
        // such extension.
        return rowValues != null && com.beltavia.app.tool.StringUtils.isNotBlank(rowValues.getFormat());
    }
}
