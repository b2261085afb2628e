/*
 * Builds control objects from a StAX stream of "Control" elements and attaches each one to a page
 * or to a parent control. readControls walks a list of sibling elements and reads the integer
 * "controlType" attribute of each. That value picks a control class and a helper, and the result
 * is attached once the helper returns. Each local helper creates a fresh style object and offers
 * every child start tag to ControlXmlParser. It then parses the names it recognises, if any, with
 * the java.lang parsers, and copies the style onto the control when the control's closing tag
 * arrives. All methods advance the one shared reader, so each must stop exactly on its own closing
 * tag for the caller to resume at the next sibling.
 */
package unnamed;

import static javax.xml.stream.XMLStreamConstants.END_DOCUMENT;
import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;

import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Data model streaming reader
 */
public class ControlReader {

    /**
     * One logger is shared by every instance. It is used only to report a stream that ends before
     * the expected closing tag.
     */
    private static final Logger logger = Logger.getLogger(ControlReader.class.getName());
    /**
     * Only the first constructor sets this field, and the second leaves it null. Every control
     * built in readControls receives this field in its constructor, including controls read with
     * nested true.
     */
    private AbstractPage container;
    /**
     * This is the one cursor shared by every helper and by the ControlXmlReader and
     * TableSettingsReader objects created in readControls. Its position is the only state passed
     * between methods, so calls on one instance must not interleave.
     */
    private XMLStreamReader reader;
    /**
     * Only the second constructor sets this field. It is read only when readControls runs with
     * nested true.
     */
    private AbstractControl parent;

    /**
     * Use this constructor for controls that go straight onto a page, and pair it with
     * readControls(false). The reader is stored but not advanced, so the caller decides where
     * reading starts.
     */
    public ControlReader(XMLStreamReader reader, AbstractPage container) {
        this.reader = reader;
        this.container = container;
    }

    /**
     * Use this constructor for controls that belong to another control, and pair it with
     * readControls(true). It leaves container null, and readControls still passes that null to
     * every control constructor.
     */
    public ControlReader(XMLStreamReader reader, AbstractControl parent) {
        this.reader = reader;
        this.parent = parent;
    }

    /**
     * Reads sibling "Control" elements until the closing "Controls" tag and returns there, so the
     * caller's reader is left just past that tag. With nested true the controls go to the parent
     * given in the second constructor, otherwise to the container given in the first, so nested
     * must match the constructor used. If the stream runs out before "Controls" closes, the loop
     * ends with no log line.
     */
    public void readControls(boolean nested) throws XMLStreamException {
        // hasNext returns false once END_DOCUMENT has been returned. The loop therefore cannot
        // continue past a document end, even if the END_DOCUMENT case below did not return.
        while (reader.hasNext()) {
            // Each pass sees the event that follows whatever the previous helper consumed. After a
            // known control, that is the event just past the control's closing "Control" tag.
            int next = reader.next();
            // Only start tags named "Control" and the end tag named "Controls" matter here. Text,
            // comments and any other tags are passed over, including the children of a control
            // whose type has no case below.
            switch (next) {
                case START_ELEMENT: {
                    // getLocalName drops any prefix, so a prefixed tag such as "x:Control" also
                    // matches here. Children of a control with no case below are seen by this loop
                    // too, so a nested "Control" inside such a control is read as if it were a
                    // sibling.
                    if ("Control".equals(reader.getLocalName())) {
                        // The type is read from the unqualified attribute "controlType". If that
                        // attribute is missing, the null reaches Integer.parseInt and a
                        // NumberFormatException ends the whole read.
                        String attributeValue = reader.getAttributeValue(null, "controlType");
                        // control stays null for any type value with no case. That null is what
                        // keeps the attach step below from running for those types.
                        AbstractControl control = null;
                        // Each case builds the control and hands the same reader to a helper. The
                        // helper must consume everything up to and including this control's
                        // closing "Control" tag, so the next event seen here belongs to the next
                        // sibling. Types 18 and 19, and any value with no case, leave control null
                        // and add nothing.
                        switch (Integer.parseInt(attributeValue)) {
                            // parseInt reads strict decimal text. For example, controlType="01"
                            // parses to 1 and selects this case, and "+1" does too. " 1" with a
                            // leading space, or "1.0", throws before any case is chosen.
                            case 1:
                                // The class built and the helper called are paired only by the
                                // case number, and their names do not follow each other. A change
                                // to one case must move the control class and its helper together.
                                control = new BoxGroup(container);
                                readTextControl(control);
                                break;
                            case 2:
                                // Type 2 pairs ShapeLayout with the ChartStyle reader. Elements
                                // such as "minValue" are recognised only because of this pairing.
                                control = new ShapeLayout(container);
                                readNumberControl(control);
                                break;
                            case 3:
                                // Type 3 reads the "mask" family of elements into a TableColumn2
                                // before copying it onto the MaskControl.
                                control = new MaskControl(container);
                                readMaskControl(control);
                                break;
                            case 4:
                                // Type 4 builds a TextControl but fills it from date elements such
                                // as "dateFormat" and "justYear".
                                control = new TextControl(container);
                                readDateControl(control);
                                break;
                            case 5:
                                // Type 5 reads "maxLines" as a byte, so a memo's line limit must
                                // lie between -128 and 127.
                                control = new MemoControl(container);
                                readMemoControl(control);
                                break;
                            case 6:
                                // Type 6 pairs Anchor with readCounterControl, which fills a
                                // FrameStyle.
                                control = new Anchor(container);
                                readCounterControl(control);
                                break;
                            case 7: {
                                // Types 7 and 9 are read by separate reader classes that share
                                // this stream. They must leave it past the closing tag of this
                                // control, just as the local helpers do.
                                ControlXmlReader xmlReader = new ControlXmlReader(reader);
                                // The ControlXmlReader is created before the control, but it only
                                // receives the control in parseControl, so the order of these two
                                // lines does not matter. A new reader object is made for each type
                                // 7 control and then dropped.
                                control = new GroupElement(container);
                                xmlReader.parseControl(control);
                                break;
                            }
                            case 8:
                                control = new ListControl(container);
                                readListControl(control);
                                break;
                            case 9: {
                                // A new TableSettingsReader wraps the same reader object for each
                                // type 9 control. Whatever it leaves the cursor on is what this
                                // loop sees next.
                                TableSettingsReader tableReader = new TableSettingsReader(reader);
                                control = new TableControl(container);
                                tableReader.readTableSettings(control);
                                break;
                            }
                            case 10:
                                control = new FormattedControl(container);
                                readLabelControl(control);
                                break;
                            case 11:
                                control = new ColorControl(container);
                                readGraphControl(control);
                                break;
                            case 12:
                                control = new Pdf417Control(container);
                                readQrCodeControl(control);
                                break;
                            case 13:
                                control = new BarcodeElement(container);
                                readMatrixCodeControl(control);
                                break;
                            case 14:
                                control = new TextBarcodeControl(container);
                                readBarcodeControl(control);
                                break;
                            case 15:
                                control = new CodeControl(container);
                                readCodeControl(control);
                                break;
                            case 16:
                                control = new BorderElement(container);
                                readShapeControl(control);
                                break;
                            case 17:
                                control = new LineControl(container);
                                readLineControl(control);
                                break;
                            case 20:
                                // Type 20 still consumes its children through readPlainControl.
                                // Types 18 and 19 have no case, so their children are walked one
                                // event at a time by this loop instead.
                                control = new SpacerElement(container);
                                readPlainControl(control);
                                break;
                            case 21:
                                control = new ImageControl(container);
                                readImageControl(control);
                                break;
                            case 22:
                                // Type 22 is the only case whose helper casts the control it
                                // receives. LabelElement and readGroupControl must therefore stay
                                // paired.
                                control = new LabelElement(container);
                                readGroupControl(control);
                                break;
                        }
                        // A control is attached only after its helper has returned, so a control
                        // that ended early on END_DOCUMENT is still added, carrying whatever its
                        // constructor set.
                        if (control != null) {
                            // Each control is attached before the next sibling's start tag is
                            // read, so the order of attachment matches document order.
                            if (nested) {
                                // Under the first constructor, parent is null and this call throws
                                // NullPointerException.
                                parent.attachChild(control);
                            } else {
                                // Under the second constructor, container is null, so with nested
                                // false this call throws NullPointerException.
                                container.addControl(control);
                            }
                        }
                    }
                    break;
                }
                case END_ELEMENT: {
                    // Only the end of the enclosing list stops the loop. End tags of individual
                    // "Control" elements are consumed by the helpers, so they never reach this
                    // case.
                    if ("Controls".equals(reader.getLocalName())) {
                        // The cursor's current event is this end tag, so the caller's next call to
                        // next() yields whatever follows it. A "Controls" end tag inside a control
                        // of unknown type also returns here, because this loop sees that control's
                        // children.
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    // Hitting the end of the document before "Controls" closes is logged and ends
                    // the read. Controls already added stay added.
                    logger.severe("Premature end of xml document.");
                    // The method returns void, so a caller cannot tell this early stop from a
                    // normal close except through the log line.
                    return;
                }
            }
        }
    }

    /**
     * Fills a fresh style from the children of one "Control" element and copies it onto the
     * control once that element closes. Each child is first offered to the shared element parser
     * with the control's kind code, then checked against the names for this type. Because the
     * shared parser runs first, it must leave the reader on the start tag, or the getElementText
     * calls below would read the wrong element. getElementText moves the reader to the child's own
     * end tag, so only the outer "Control" end tag can reach the END_ELEMENT case.
     */
    private void readTextControl(AbstractControl control) throws XMLStreamException {
        // A new style is made on each call, so no values carry over between sibling controls. Any
        // element that does not appear leaves whatever value ShapeStyle3's constructor set.
        ShapeStyle3 style = new ShapeStyle3();
        // Normally one of the return statements below ends the method. The loop condition ends it
        // only if something else has already consumed END_DOCUMENT, and then the style is not
        // copied.
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                // Start tags at any depth inside the control arrive here. A grandchild whose name
                // matches one below is therefore parsed as if it were a direct child.
                case START_ELEMENT: {
                    // The name is captured before parseControlElement runs. The branches below
                    // test this copy rather than calling getLocalName again.
                    String localName = reader.getLocalName();
                    // The style object is passed instead of the control, so whatever the parser
                    // sets on it reaches the control only through copyFrom at the closing tag.
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    // Every name matched in this chain has already been offered to
                    // parseControlElement. That parser must leave the text of these names unread,
                    // or the getElementText call here would fail.
                    if ("maxCharCount".equals(localName)) {
                        // Short.parseShort accepts only -32768..32767. Any other value, or text
                        // with spaces, throws NumberFormatException and ends the whole read.
                        style.setMaxCharCount(Short.parseShort(reader.getElementText()));
                    } else if ("alignment".equals(localName)) {
                        // Byte.parseByte accepts only -128..127. For example, "200" throws rather
                        // than wrapping around.
                        style.setAlignment(Byte.parseByte(reader.getElementText()));
                    } else if ("readOnly".equals(localName)) {
                        // Boolean.valueOf gives true only for "true" in any letter case. "1",
                        // "yes" and an empty element all give false.
                        style.setReadOnly(Boolean.valueOf(reader.getElementText()));
                    } else if ("useBoxing".equals(localName)) {
                        style.setUseBoxing(Boolean.valueOf(reader.getElementText()));
                    } else if ("box_X".equals(localName)) {
                        // getElementText throws XMLStreamException if the element holds child
                        // elements, so these array values must be flat text.
                        style.setBoxX(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("boxWidth".equals(localName)) {
                        style.setBoxWidth(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("onlyDigits".equals(localName)) {
                        style.setOnlyDigits(Boolean.valueOf(reader.getElementText()));
                    } else if ("useInputDialog".equals(localName)) {
                        style.setUseInputDialog(Boolean.valueOf(reader.getElementText()));
                    } else if ("inputDialogName".equals(localName)) {
                        // getElementText returns an empty string for an empty element. This string
                        // field can therefore be empty but is not set to null by this line.
                        style.setInputDialogName(reader.getElementText());
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("useFormulaAsDefValue".equals(localName)) {
                        style.setUseFormulaAsDefValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsInitValue".equals(localName)) {
                        style.setUseFormulaAsInitValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("upperCase".equals(localName)) {
                        style.setUpperCase(Boolean.valueOf(reader.getElementText()));
                    } else if ("printDateAndPlace".equals(localName)) {
                        // printDateAndPlace must lie between -128 and 127. An empty element throws
                        // NumberFormatException, because Byte.parseByte rejects "".
                        style.setPrintDateAndPlace(Byte.parseByte(reader.getElementText()));
                    } else if ("exported".equals(localName)) {
                        style.setExported(Boolean.valueOf(reader.getElementText()));
                    } else if ("guidelines".equals(localName)) {
                        style.setGuidelines(reader.getElementText());
                    } else if ("buttonConfiguration".equals(localName)) {
                        style.setButtonConfiguration(Byte.parseByte(reader.getElementText()));
                    } else if ("buttonIndent".equals(localName)) {
                        // Float.parseFloat accepts "NaN" and "Infinity" but rejects a comma
                        // decimal, so "1,5" throws and ends the read.
                        style.setButtonIndent(Float.parseFloat(reader.getElementText()));
                    } else if ("supportReset".equals(localName)) {
                        style.setSupportReset(Boolean.valueOf(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    // If a child element is itself named "Control", its end tag matches here and
                    // ends this method before the outer control closes.
                    if ("Control".equals(reader.getLocalName())) {
                        // The style is applied only here. Returning on END_DOCUMENT skips this
                        // step, so a truncated control keeps none of the values read so far.
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                // A truncated document is logged and ends this control. The caller then sees the
                // stream at its end and stops as well.
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern as readTextControl, but it fills a ChartStyle. Several element names, such as
     * "maxCharCount", "alignment" and "formula", are shared with other types but feed different
     * setters here. The mapping is per method, not per name.
     */
    private void readNumberControl(AbstractControl control) throws XMLStreamException {
        // ChartStyle is filled from the widest set of number options. The names "alwaysNegative",
        // "allowMinus", "allwaysMinus" and "hideMinus" each go to their own setter.
        ChartStyle style = new ChartStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("maxCharCount".equals(localName)) {
                        style.setMaxCharCount(Short.parseShort(reader.getElementText()));
                    } else if ("alignment".equals(localName)) {
                        style.setAlignment(Byte.parseByte(reader.getElementText()));
                    } else if ("readOnly".equals(localName)) {
                        style.setReadOnly(Boolean.valueOf(reader.getElementText()));
                    } else if ("rounding".equals(localName)) {
                        // rounding is a byte. For example, "2" is accepted, while "200" throws
                        // NumberFormatException.
                        style.setRounding(Byte.parseByte(reader.getElementText()));
                    } else if ("alwaysNegative".equals(localName)) {
                        style.setAlwaysNegative(Boolean.valueOf(reader.getElementText()));
                    } else if ("boxingMode".equals(localName)) {
                        // Here boxing is a byte mode read from "boxingMode", while the other
                        // helpers read a boolean "useBoxing". This method does not recognise
                        // "useBoxing".
                        style.setBoxingMode(Byte.parseByte(reader.getElementText()));
                    } else if ("box_X".equals(localName)) {
                        style.setBoxX(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("boxWidth".equals(localName)) {
                        style.setBoxWidth(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("allowMinus".equals(localName)) {
                        // Boolean.valueOf does not trim, so " true" with a leading space gives
                        // false.
                        style.setAllowMinus(Boolean.valueOf(reader.getElementText()));
                    } else if ("leadingZeros".equals(localName)) {
                        style.setLeadingZeros(Boolean.valueOf(reader.getElementText()));
                    } else if ("useInputDialog".equals(localName)) {
                        style.setUseInputDialog(Boolean.valueOf(reader.getElementText()));
                    } else if ("inputDialogName".equals(localName)) {
                        style.setInputDialogName(reader.getElementText());
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("minValue".equals(localName)) {
                        // Double.parseDouble accepts forms like "1e3", "NaN" and "Infinity", so
                        // minValue and maxValue are not checked for being finite or ordered.
                        style.setMinValue(Double.parseDouble(reader.getElementText()));
                    } else if ("maxValue".equals(localName)) {
                        style.setMaxValue(Double.parseDouble(reader.getElementText()));
                    } else if ("useFormulaAsDefValue".equals(localName)) {
                        style.setUseFormulaAsDefValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsInitValue".equals(localName)) {
                        style.setUseFormulaAsInitValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsCarryover".equals(localName)) {
                        style.setUseFormulaAsCarryover(Boolean.valueOf(reader.getElementText()));
                    } else if ("exported".equals(localName)) {
                        style.setExported(Boolean.valueOf(reader.getElementText()));
                    } else if ("allwaysMinus".equals(localName)) {
                        // Only the exact spelling "allwaysMinus" matches. Any other spelling is
                        // offered to the shared parser and is otherwise ignored.
                        style.setAlwaysMinus(Boolean.valueOf(reader.getElementText()));
                    } else if ("errorMessageForRange".equals(localName)) {
                        // The message text is stored as read, with no limit on its length or
                        // content.
                        style.setErrorMessageForRange(reader.getElementText());
                    } else if ("guidelines".equals(localName)) {
                        style.setGuidelines(reader.getElementText());
                    } else if ("buttonConfiguration".equals(localName)) {
                        style.setButtonConfiguration(Byte.parseByte(reader.getElementText()));
                    } else if ("buttonIndent".equals(localName)) {
                        // Float.parseFloat allows surrounding whitespace, unlike the integer
                        // parsers above, so " 1.5 " parses but " 2 " would fail for a byte field.
                        style.setButtonIndent(Float.parseFloat(reader.getElementText()));
                    } else if ("hideMinus".equals(localName)) {
                        style.setHideMinus(Boolean.valueOf(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a ColumnStyle. A byte-valued "alignment" above 127 throws and aborts
     * the whole read.
     */
    private void readDateControl(AbstractControl control) throws XMLStreamException {
        // ColumnStyle has no "maxCharCount" branch. A date control's length comes only from what
        // the shared parser sets.
        ColumnStyle style = new ColumnStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("dateFormat".equals(localName)) {
                        // The date format is stored as plain text. Nothing here checks that it is
                        // a valid pattern.
                        style.setDateFormat(reader.getElementText());
                    } else if ("alignment".equals(localName)) {
                        style.setAlignment(Byte.parseByte(reader.getElementText()));
                    } else if ("readOnly".equals(localName)) {
                        style.setReadOnly(Boolean.valueOf(reader.getElementText()));
                    } else if ("useBoxing".equals(localName)) {
                        style.setUseBoxing(Boolean.valueOf(reader.getElementText()));
                    } else if ("box_X".equals(localName)) {
                        style.setBoxX(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("boxWidth".equals(localName)) {
                        style.setBoxWidth(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("justYear".equals(localName)) {
                        // justYear and taxYearOnly are two separate flags. Both can be set true
                        // from the same document.
                        style.setJustYear(Boolean.valueOf(reader.getElementText()));
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("taxYearOnly".equals(localName)) {
                        style.setTaxYearOnly(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsDefValue".equals(localName)) {
                        style.setUseFormulaAsDefValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsInitValue".equals(localName)) {
                        style.setUseFormulaAsInitValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("exported".equals(localName)) {
                        style.setExported(Boolean.valueOf(reader.getElementText()));
                    } else if ("printDate".equals(localName)) {
                        // printDate is a byte, so an empty element or a value such as "255"
                        // throws.
                        style.setPrintDate(Byte.parseByte(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    // Only at this point do the values read so far reach the TextControl.
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling TextOptions. Colours are read with Integer.parseInt, so they must be
     * signed decimal text within int range. For example, "-1" is accepted but "0xFFFFFFFF" and
     * "4294967295" both throw.
     */
    private void readLabelControl(AbstractControl control) throws XMLStreamException {
        // This method serves type 10 directly and is also called by readGroupControl for the
        // nested text element. In that nested use, copyFrom targets the group's text style instead
        // of a control in the list.
        TextOptions style = new TextOptions();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("backColor".equals(localName)) {
                        style.setBackColor(Integer.parseInt(reader.getElementText()));
                    } else if ("textColor".equals(localName)) {
                        style.setTextColor(Integer.parseInt(reader.getElementText()));
                    } else if ("text".equals(localName)) {
                        style.setText(reader.getElementText());
                    } else if ("alignH".equals(localName)) {
                        style.setAlignH(Byte.parseByte(reader.getElementText()));
                    } else if ("tarnsparent".equals(localName)) {
                        style.setTransparent(Boolean.valueOf(reader.getElementText()));
                    } else if ("alignV".equals(localName)) {
                        style.setAlignV(Byte.parseByte(reader.getElementText()));
                    } else if ("rotation".equals(localName)) {
                        // rotation is a byte. For example, "90" fits, while "180" and "270" exceed
                        // 127 and throw NumberFormatException.
                        style.setRotation(Byte.parseByte(reader.getElementText()));
                    } else if ("checkBox".equals(localName)) {
                        // checkBox is kept as text, not parsed to a boolean, so any string is
                        // accepted.
                        style.setCheckBox(reader.getElementText());
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("createValue".equals(localName)) {
                        style.setCreateValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("exported".equals(localName)) {
                        style.setExported(Boolean.valueOf(reader.getElementText()));
                    } else if ("url".equals(localName)) {
                        style.setUrl(reader.getElementText());
                    }
                    break;
                }
                case END_ELEMENT: {
                    // In nested use, the "Control" end tag that stops this method is the nested
                    // one. readGroupControl then continues until the group's own end tag.
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a FrameStyle. Only booleans, one byte and one string are read.
     */
    private void readCounterControl(AbstractControl control) throws XMLStreamException {
        // FrameStyle carries no colour or size values. Apart from the shared parser, it reads only
        // flags, a step number and a formula.
        FrameStyle style = new FrameStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("readOnly".equals(localName)) {
                        style.setReadOnly(Boolean.valueOf(reader.getElementText()));
                    } else if ("stepNumber".equals(localName)) {
                        // stepNumber must lie between -128 and 127. A negative value such as "-5"
                        // is accepted without complaint.
                        style.setStepNumber(Byte.parseByte(reader.getElementText()));
                    } else if ("taxPayer".equals(localName)) {
                        style.setTaxPayer(Boolean.valueOf(reader.getElementText()));
                    } else if ("printBorder".equals(localName)) {
                        // printBorder is a boolean here, while readLineControl reads its
                        // "useBorder" as a byte.
                        style.setPrintBorder(Boolean.valueOf(reader.getElementText()));
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("useFormulaAsDefValue".equals(localName)) {
                        style.setUseFormulaAsDefValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsInitValue".equals(localName)) {
                        style.setUseFormulaAsInitValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("exported".equals(localName)) {
                        style.setExported(Boolean.valueOf(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a TableStyle. It holds the most fields of any type and includes two
     * list-valued elements split on semicolons.
     */
    private void readListControl(AbstractControl control) throws XMLStreamException {
        // TableStyle combines list items with the boxing and input dialog options that the text
        // readers also use.
        TableStyle style = new TableStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("editable".equals(localName)) {
                        // editable, showValues and hideArrowButton are independent flags. Each one
                        // is false unless its text reads "true" in some letter case.
                        style.setEditable(Boolean.valueOf(reader.getElementText()));
                    } else if ("showValues".equals(localName)) {
                        style.setShowValues(Boolean.valueOf(reader.getElementText()));
                    } else if ("hideArrowButton".equals(localName)) {
                        style.setHideArrowButton(Boolean.valueOf(reader.getElementText()));
                    } else if ("numberValue".equals(localName)) {
                        style.setNumberValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("items".equals(localName)) {
                        // String.split drops trailing empty parts. For example, "a;b;;" gives
                        // ["a", "b"], while an empty element gives one empty string rather than an
                        // empty array.
                        style.setItems(reader.getElementText().split(";"));
                    } else if ("values".equals(localName)) {
                        // Values are split the same way as items. Nothing here checks that the two
                        // arrays have equal length.
                        style.setValues(reader.getElementText().split(";"));
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("useFormulaAsDefValue".equals(localName)) {
                        style.setUseFormulaAsDefValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsInitValue".equals(localName)) {
                        style.setUseFormulaAsInitValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("maxCharCount".equals(localName)) {
                        // Short.parseShort limits this to -32768..32767. Larger counts throw
                        // NumberFormatException.
                        style.setMaxCharCount(Short.parseShort(reader.getElementText()));
                    } else if ("useBoxing".equals(localName)) {
                        style.setUseBoxing(Boolean.valueOf(reader.getElementText()));
                    } else if ("box_X".equals(localName)) {
                        style.setBoxX(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("boxWidth".equals(localName)) {
                        style.setBoxWidth(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("maxRowCount".equals(localName)) {
                        // maxRowCount is a short, so "40000" throws while "32767" is the largest
                        // count accepted.
                        style.setMaxRowCount(Short.parseShort(reader.getElementText()));
                    } else if ("exported".equals(localName)) {
                        style.setExported(Boolean.valueOf(reader.getElementText()));
                    } else if ("addEmptyLine".equals(localName)) {
                        style.setAddEmptyLine(Boolean.valueOf(reader.getElementText()));
                    } else if ("rounding".equals(localName)) {
                        // rounding is a byte here, as in readNumberControl.
                        style.setRounding(Byte.parseByte(reader.getElementText()));
                    } else if ("useInputDialog".equals(localName)) {
                        style.setUseInputDialog(Boolean.valueOf(reader.getElementText()));
                    } else if ("inputDialogName".equals(localName)) {
                        style.setInputDialogName(reader.getElementText());
                    } else if ("guidelines".equals(localName)) {
                        style.setGuidelines(reader.getElementText());
                    } else if ("buttonConfiguration".equals(localName)) {
                        style.setButtonConfiguration(Byte.parseByte(reader.getElementText()));
                    } else if ("buttonIndent".equals(localName)) {
                        style.setButtonIndent(Float.parseFloat(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling GridSpacing. Only five element names are recognised. All others are
     * left to the shared parser.
     */
    private void readLineControl(AbstractControl control) throws XMLStreamException {
        // GridSpacing takes its colour as an int, its width and dash as floats, and direction and
        // useBorder as bytes.
        GridSpacing style = new GridSpacing();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("color".equals(localName)) {
                        // Like the other colours, color must be signed decimal within int range,
                        // so a hex form such as "#FF0000" throws.
                        style.setColor(Integer.parseInt(reader.getElementText()));
                    } else if ("lineWidth".equals(localName)) {
                        style.setLineWidth(Float.parseFloat(reader.getElementText()));
                    } else if ("direction".equals(localName)) {
                        style.setDirection(Byte.parseByte(reader.getElementText()));
                    } else if ("dash".equals(localName)) {
                        style.setDash(Float.parseFloat(reader.getElementText()));
                    } else if ("useBorder".equals(localName)) {
                        // useBorder is parsed as a byte, not a boolean. The text "true" throws
                        // NumberFormatException, while "1" is accepted.
                        style.setUseBorder(Byte.parseByte(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling ScaleOptions. "color" is an int, and the width and dash are floats.
     */
    private void readShapeControl(AbstractControl control) throws XMLStreamException {
        // ScaleOptions reads "borderWidth" where GridSpacing reads "lineWidth". Both are floats.
        ScaleOptions style = new ScaleOptions();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("color".equals(localName)) {
                        style.setColor(Integer.parseInt(reader.getElementText()));
                    } else if ("borderWidth".equals(localName)) {
                        // Float.parseFloat trims whitespace, so " 0.5 " is accepted as 0.5.
                        style.setBorderWidth(Float.parseFloat(reader.getElementText()));
                    } else if ("oval".equals(localName)) {
                        // oval is false for "1" or "yes" and true only for "true" in any letter
                        // case.
                        style.setOval(Boolean.valueOf(reader.getElementText()));
                    } else if ("dash".equals(localName)) {
                        style.setDash(Float.parseFloat(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling HeaderStyle2.
     */
    private void readGraphControl(AbstractControl control) throws XMLStreamException {
        // HeaderStyle2 reads "backColor" but no foreground colour. Other colours can come only
        // from the shared parser.
        HeaderStyle2 style = new HeaderStyle2();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("backColor".equals(localName)) {
                        style.setBackColor(Integer.parseInt(reader.getElementText()));
                    } else if ("oval".equals(localName)) {
                        style.setOval(Boolean.valueOf(reader.getElementText()));
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("createValue".equals(localName)) {
                        style.setCreateValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("invertCategory".equals(localName)) {
                        // invertCategory follows the same Boolean.valueOf rule, so an empty
                        // element gives false.
                        style.setInvertCategory(Boolean.valueOf(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a CaptionStyle. The two alignment values must fit in a byte.
     */
    private void readImageControl(AbstractControl control) throws XMLStreamException {
        // CaptionStyle takes an image name and stretch and alignment settings. The image itself is
        // not loaded here.
        CaptionStyle style = new CaptionStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("imageName".equals(localName)) {
                        // imageName is stored as text. Nothing here checks that the image exists.
                        style.setImageName(reader.getElementText());
                    } else if ("stretchX".equals(localName)) {
                        // stretchX and stretchY are read separately, so a document can stretch
                        // along one axis only.
                        style.setStretchX(Boolean.valueOf(reader.getElementText()));
                    } else if ("stretchY".equals(localName)) {
                        style.setStretchY(Boolean.valueOf(reader.getElementText()));
                    } else if ("alignV".equals(localName)) {
                        style.setAlignV(Byte.parseByte(reader.getElementText()));
                    } else if ("alignH".equals(localName)) {
                        style.setAlignH(Byte.parseByte(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a TableColumn2. Byte.valueOf parses exactly like Byte.parseByte but
     * returns a boxed Byte, with the same -128..127 limit.
     */
    private void readMaskControl(AbstractControl control) throws XMLStreamException {
        // TableColumn2 is filled for type 3 controls and keeps the mask as plain text.
        TableColumn2 style = new TableColumn2();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("mask".equals(localName)) {
                        // mask is stored exactly as read, and surrounding whitespace is kept.
                        style.setMask(reader.getElementText());
                    } else if ("alignment".equals(localName)) {
                        style.setAlignment(Byte.valueOf(reader.getElementText()));
                    } else if ("readOnly".equals(localName)) {
                        style.setReadOnly(Boolean.valueOf(reader.getElementText()));
                    } else if ("completeOnly".equals(localName)) {
                        // completeOnly is one more Boolean.valueOf flag. "TRUE" gives true, and
                        // "1" gives false.
                        style.setCompleteOnly(Boolean.valueOf(reader.getElementText()));
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("useFormulaAsDefValue".equals(localName)) {
                        style.setUseFormulaAsDefValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsInitValue".equals(localName)) {
                        style.setUseFormulaAsInitValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useBoxing".equals(localName)) {
                        style.setUseBoxing(Boolean.valueOf(reader.getElementText()));
                    } else if ("box_X".equals(localName)) {
                        style.setBoxX(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("boxWidth".equals(localName)) {
                        style.setBoxWidth(ControlXmlParser.parseFloatArray(reader.getElementText()));
                    } else if ("exported".equals(localName)) {
                        style.setExported(Boolean.valueOf(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling an ItemState. maxLines is a byte, so line counts above 127 throw.
     */
    private void readMemoControl(AbstractControl control) throws XMLStreamException {
        // ItemState holds the memo options, and line counts are bytes.
        ItemState style = new ItemState();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("maxLines".equals(localName)) {
                        // For example, "20" is accepted, while "200" throws and ends the read.
                        style.setMaxLines(Byte.parseByte(reader.getElementText()));
                    } else if ("readOnly".equals(localName)) {
                        style.setReadOnly(Boolean.valueOf(reader.getElementText()));
                    } else if ("centerSingleLine".equals(localName)) {
                        // The element "centerSingleLine" is stored through setSelected. No other
                        // name in this method reaches that setter.
                        style.setSelected(Boolean.valueOf(reader.getElementText()));
                    } else if ("formula".equals(localName)) {
                        style.setFormula(reader.getElementText());
                    } else if ("useFormulaAsDefValue".equals(localName)) {
                        style.setUseFormulaAsDefValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("useFormulaAsInitValue".equals(localName)) {
                        style.setUseFormulaAsInitValue(Boolean.valueOf(reader.getElementText()));
                    } else if ("exported".equals(localName)) {
                        style.setExported(Boolean.valueOf(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Has no type-specific children. Every child goes only to the shared parser, and the style is
     * still copied at the closing tag.
     */
    private void readPlainControl(AbstractControl control) throws XMLStreamException {
        // PlainStyle still goes through copyFrom, so the values the shared parser sets on it reach
        // the control.
        PlainStyle style = new PlainStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    // Here the captured name is used only to pass to the shared parser. No
                    // element's text is read in this method.
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Only type 22 calls this, and it always passes a LabelElement, so the cast holds. Any other
     * control would throw ClassCastException.
     */
    private void readGroupControl(AbstractControl control) throws XMLStreamException {
        // The cast happens before the cursor moves. Passing a control of any other class fails
        // without consuming any events.
        LabelElement labelElement = (LabelElement)control;
        // ZoomConfig holds the group's own settings. The nested text element is filled into the
        // label's text style instead.
        ZoomConfig zoomConfig = new ZoomConfig();

        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    // This call runs for the nested "Control" start tag as well, before
                    // readLabelControl takes over from that point.
                    ControlXmlParser.parseControlElement(zoomConfig, localName, control.getKindCode(), reader);
                    if ("borderWidth".equals(localName)) {
                        zoomConfig.setBorderWidth(Float.parseFloat(reader.getElementText()));
                    } else if ("purpose".equals(localName)) {
                        zoomConfig.setPurpose(Byte.parseByte(reader.getElementText()));
                    } else if ("Control".equals(localName)) {
                        // nested text element of the group
                        readLabelControl(labelElement.getTextStyle());
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        // The zoom settings are applied after the nested text style is filled, and
                        // only when the group's own end tag is reached.
                        labelElement.copyFrom(zoomConfig);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a LabelStyle, and dispatched with a string switch. localName comes
     * from a start tag and so is never null, which keeps the string switch free of a
     * NullPointerException.
     */
    private void readBarcodeControl(AbstractControl control) throws XMLStreamException {
        // LabelStyle holds the linear barcode settings. Sizes are floats, colours are ints, and
        // type and angle are bytes.
        LabelStyle style = new LabelStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    // A string switch compares with equals, so matching is case sensitive. For
                    // example, "BarCodeType" matches no case and is ignored here.
                    switch (localName) {
                        case "barCodeType":
                            style.setBarCodeType(Byte.parseByte(reader.getElementText()));
                            break;
                        case "unitHeight":
                            style.setUnitHeight(Float.parseFloat(reader.getElementText()));
                            break;
                        case "unitWidth":
                            style.setUnitWidth(Float.parseFloat(reader.getElementText()));
                            break;
                        case "wideWidth":
                            style.setWideWidth(Float.parseFloat(reader.getElementText()));
                            break;
                        case "barHeight":
                            style.setBarHeight(Float.parseFloat(reader.getElementText()));
                            break;
                        case "rotationAngle":
                            // rotationAngle is a byte. For example, "90" is accepted, while "180"
                            // throws NumberFormatException.
                            style.setRotationAngle(Byte.parseByte(reader.getElementText()));
                            break;
                        case "backColor":
                            style.setBackColor(Integer.parseInt(reader.getElementText()));
                            break;
                        case "barColor":
                            style.setBarColor(Integer.parseInt(reader.getElementText()));
                            break;
                        case "codabarStart":
                            // charAt(0) keeps only the first character. An empty element throws
                            // StringIndexOutOfBoundsException, and "AB" silently becomes 'A'.
                            style.setCodabarStart(reader.getElementText().charAt(0));
                            break;
                        case "codabarStop":
                            // The same first-character rule applies. Leading whitespace is kept,
                            // so " B" stores a space.
                            style.setCodabarStop(reader.getElementText().charAt(0));
                            break;
                        case "code128Set":
                            // code128Set keeps one character, so only the first letter of a longer
                            // set name is stored.
                            style.setCode128Set(reader.getElementText().charAt(0));
                            break;
                        case "checkChar":
                            style.setCheckChar(Boolean.valueOf(reader.getElementText()));
                            break;
                        case "guardBars":
                            style.setGuardBars(Boolean.valueOf(reader.getElementText()));
                            break;
                        case "interCharSep":
                            style.setInterCharSep(Float.parseFloat(reader.getElementText()));
                            break;
                        case "postNetTallBar":
                            style.setPostNetTallBar(Float.parseFloat(reader.getElementText()));
                            break;
                        case "postNetShortBar":
                            style.setPostNetShortBar(Float.parseFloat(reader.getElementText()));
                            break;
                        case "supplHeight":
                            style.setSupplHeight(Float.parseFloat(reader.getElementText()));
                            break;
                        case "supplSeparation":
                            style.setSupplSeparation(Float.parseFloat(reader.getElementText()));
                            break;
                        case "UPCEAN_Supp2":
                            style.setQuietZone(Boolean.valueOf(reader.getElementText()));
                            break;
                        case "UPCEAN_Supp5":
                            style.setChecksum(Boolean.valueOf(reader.getElementText()));
                            break;
                        case "UPCE_system":
                            // UPCE_system also keeps only the first character, and an empty
                            // element throws.
                            style.setUpceSystem(reader.getElementText().charAt(0));
                            break;
                        case "supplement":
                            style.setSupplement(reader.getElementText());
                            break;
                        case "showText":
                            style.setShowText(Boolean.valueOf(reader.getElementText()));
                            break;
                        case "formula":
                            style.setFormula(reader.getElementText());
                            break;
                        case "stretch":
                            style.setStretch(Boolean.valueOf(reader.getElementText()));
                            break;
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a ShapeStyle2. Colours and counts here are ints, while encoding,
     * configType and corrLevel must fit in a byte.
     */
    private void readQrCodeControl(AbstractControl control) throws XMLStreamException {
        // ShapeStyle2 reads "moduleSize" as an int. readCodeControl reads the same name as a byte.
        ShapeStyle2 style = new ShapeStyle2();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("backColor".equals(localName)) {
                        style.setBackColor(Integer.parseInt(reader.getElementText()));
                    } else if ("barColor".equals(localName)) {
                        style.setBarColor(Integer.parseInt(reader.getElementText()));
                    } else if ("encoding".equals(localName)) {
                        style.setEncoding(Byte.parseByte(reader.getElementText()));
                    } else if ("configType".equals(localName)) {
                        style.setConfigType(Byte.parseByte(reader.getElementText()));
                    } else if ("moduleSize".equals(localName)) {
                        // For example, "300" is accepted here but would throw in readCodeControl,
                        // where the range stops at 127.
                        style.setModuleSize(Integer.parseInt(reader.getElementText()));
                    } else if ("corrLevel".equals(localName)) {
                        style.setCorrLevel(Byte.parseByte(reader.getElementText()));
                    } else if ("rune".equals(localName)) {
                        // rune is parsed as an int, with any sign accepted.
                        style.setRune(Integer.parseInt(reader.getElementText()));
                    } else if ("margin".equals(localName)) {
                        style.setMargin(Integer.parseInt(reader.getElementText()));
                    } else if ("procTilde".equals(localName)) {
                        style.setProcTilde(Boolean.valueOf(reader.getElementText()));
                    } else if ("useStructApp".equals(localName)) {
                        style.setUseStructApp(Boolean.valueOf(reader.getElementText()));
                    } else if ("structAppCount".equals(localName)) {
                        // Integer.parseInt allows a leading sign, so a negative count like "-3" is
                        // accepted without complaint.
                        style.setStructAppCount(Integer.parseInt(reader.getElementText()));
                    } else if ("structAppIndex".equals(localName)) {
                        style.setStructAppIndex(Integer.parseInt(reader.getElementText()));
                    } else if ("structAppIndex".equals(localName)) {
                        style.setStructAppIndex(Integer.parseInt(reader.getElementText()));
                    } else if ("fileId".equals(localName)) {
                        // fileId is kept as text, so leading zeros in an id are preserved.
                        style.setFileId(reader.getElementText());
                    } else if ("readerInit".equals(localName)) {
                        style.setReaderInit(Boolean.valueOf(reader.getElementText()));
                    } else if ("stretch".equals(localName)) {
                        style.setStretch(Boolean.valueOf(reader.getElementText()));
                    } else if ("title".equals(localName)) {
                        style.setTitle(reader.getElementText());
                    } else if ("code".equals(localName)) {
                        style.setCode(reader.getElementText());
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a GlyphStyle, but with two independent if chains. Their element names
     * must stay disjoint. getElementText may be called only once per element, and a second call
     * would throw because the reader already sits on the end tag.
     */
    private void readMatrixCodeControl(AbstractControl control) throws XMLStreamException {
        // GlyphStyle keeps rows, columns and macro segment values as bytes, so each must lie
        // between -128 and 127.
        GlyphStyle style = new GlyphStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("unitWidth".equals(localName)) {
                        style.setUnitWidth(Float.parseFloat(reader.getElementText()));
                    } else if ("unitHeight".equals(localName)) {
                        style.setUnitHeight(Float.parseFloat(reader.getElementText()));
                    } else if ("cols".equals(localName)) {
                        // cols and rows each accept at most 127. For example, "30" is accepted and
                        // "130" throws.
                        style.setCols(Byte.parseByte(reader.getElementText()));
                    } else if ("rows".equals(localName)) {
                        style.setRows(Byte.parseByte(reader.getElementText()));
                    } else if ("rotationAngle".equals(localName)) {
                        style.setRotationAngle(Byte.parseByte(reader.getElementText()));
                    } else if ("errCorrLevel".equals(localName)) {
                        style.setErrCorrLevel(Byte.parseByte(reader.getElementText()));
                    } else if ("compactionType".equals(localName)) {
                        style.setCompactionType(Byte.parseByte(reader.getElementText()));
                    } else if ("barColor".equals(localName)) {
                        style.setBarColor(Integer.parseInt(reader.getElementText()));
                    } else if ("useMacro".equals(localName)) {
                        style.setUseMacro(Boolean.valueOf(reader.getElementText()));
                    } else if ("macroFileId".equals(localName)) {
                        style.setMacroFileId(reader.getElementText());
                    } else if ("macroSegCount".equals(localName)) {
                        // macroSegCount and macroSegNumber are bytes. Nothing here checks that the
                        // number is below the count.
                        style.setMacroSegCount(Byte.parseByte(reader.getElementText()));
                    } else if ("macroSegNumber".equals(localName)) {
                        style.setMacroSegNumber(Byte.parseByte(reader.getElementText()));
                    } else if ("tarnsparent".equals(localName)) {
                        // Only the exact spelling "tarnsparent" matches, the same spelling
                        // readLabelControl uses.
                        style.setTransparent(Boolean.valueOf(reader.getElementText()));
                    }
                    // This chain runs after the first one for every element. It only matches names
                    // the first chain does not, so each element's text is still read at most once.
                    if ("backColor".equals(localName)) {
                        style.setBackColor(Integer.parseInt(reader.getElementText()));
                    } else if ("stretch".equals(localName)) {
                        style.setStretch(Boolean.valueOf(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, filling a LineEndStyle. All its shape and size values are bytes, and its
     * colours are ints.
     */
    private void readCodeControl(AbstractControl control) throws XMLStreamException {
        // LineEndStyle reads its colours as ints and its angle, encoding, format and module size
        // as bytes.
        LineEndStyle style = new LineEndStyle();
        while (reader.hasNext()) {
            int next = reader.next();
            switch (next) {
                case START_ELEMENT: {
                    String localName = reader.getLocalName();
                    ControlXmlParser.parseControlElement(style, localName, control.getKindCode(), reader);
                    if ("rotationAngle".equals(localName)) {
                        style.setRotationAngle(Byte.parseByte(reader.getElementText()));
                    } else if ("backColor".equals(localName)) {
                        style.setBackColor(Integer.parseInt(reader.getElementText()));
                    } else if ("barColor".equals(localName)) {
                        style.setBarColor(Integer.parseInt(reader.getElementText()));
                    } else if ("encoding".equals(localName)) {
                        style.setEncoding(Byte.parseByte(reader.getElementText()));
                    } else if ("format".equals(localName)) {
                        // format must be decimal text for a byte. A name such as "square" throws
                        // NumberFormatException.
                        style.setFormat(Byte.parseByte(reader.getElementText()));
                    } else if ("moduleSize".equals(localName)) {
                        // moduleSize is a byte here. For example, "10" is accepted and "200"
                        // throws.
                        style.setModuleSize(Byte.parseByte(reader.getElementText()));
                    } else if ("procTilde".equals(localName)) {
                        style.setProcTilde(Boolean.valueOf(reader.getElementText()));
                    }
                    break;
                }
                case END_ELEMENT: {
                    if ("Control".equals(reader.getLocalName())) {
                        control.copyFrom(style);
                        return;
                    }
                    break;
                }
                case END_DOCUMENT: {
                    logger.severe("Premature end of xml document.");
                    return;
                }
            }
        }
    }
}
