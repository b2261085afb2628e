/*
 * Reads a ThemeLibrary section from a StAX stream into a ThemeLibrary and hands it to the Chapter
 * builder through setTheme. readLibrary walks the events and passes each Theme element to
 * readTheme and each Font element to readFont. Both helpers advance the same shared reader up to
 * their own end tag, so readLibrary carries on after them. Themes wait in pendingThemes while
 * fonts go into the library's image map under their fontMapKey. When ThemeLibrary closes, each
 * embedded-font theme gets the bytes stored under its font id, and the library goes to the
 * builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ThemeLibraryReader extends FormBuilderHelper {
    private static final Logger logger = Logger.getLogger(ThemeLibraryReader.class
            .getName());

    /**
     * Receives the finished library through setTheme, and only when the ThemeLibrary end tag is
     * reached.
     */
    private Chapter builder;
    /**
     * Shared cursor: readLibrary, readTheme and readFont each advance it, and each helper returns
     * with it on its own end tag so the caller's loop resumes right after.
     */
    private XMLStreamReader reader;
    /**
     * Themes read so far for the current library; it is a field so readTheme can append and
     * readLibrary can finish them once every Font is known. It is cleared at the start and after
     * hand-off.
     */
    private List<Theme> pendingThemes = new ArrayList<Theme>();

    public ThemeLibraryReader(XMLStreamReader reader, Chapter builder) {
        this.reader = reader;
        this.builder = builder;
    }

    /**
     * Theme and Font children may be interleaved; the library is handed to the builder only when
     * ThemeLibrary closes, never on a premature end.
     */
    public void readLibrary() throws XMLStreamException {
        // A fresh library on each call, so a second readLibrary call builds a separate library.
        ThemeLibrary library = new ThemeLibrary();
        pendingThemes.clear();

        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT: {
                // A ThemeLibrary start tag, if met, matches neither branch and is passed over;
                // other unknown elements are skipped too, but their children still come through
                // this loop.
                String key = reader.getLocalName();
                if ("Theme".equals(key)) {
                    this.readTheme(library);
                } else if ("Font".equals(key)) {
                    this.readFont(library);
                }
                break; }

            case XMLStreamReader.END_ELEMENT:
                if ("ThemeLibrary".equals(reader.getLocalName())) {
                    // Fonts are resolved only here because a Font element may come after the
                    // themes that use it; a theme with font id 3 gets the bytes of the Font whose
                    // fontMapKey is 3, whichever came first.
                    for (Theme theme : pendingThemes) {
                        // Attach the embedded font data, if the theme refers to one.
                        if (theme.isFontEmbedded()) {
                            // The lookup key is the theme's font id boxed as an Integer, matching
                            // the Integer keys readFont puts into the same map; the cast relies on
                            // readFont storing ThemeImage values.
                            ThemeImage image = (ThemeImage) library.getImages().get(
                                    new Integer(theme.getFontId()));
                            if (image != null) {
                                theme.setImageData(image.getImageBytes());
                            } else {
                                // A theme whose referenced font was never read has its image
                                // cleared instead of keeping bytes.
                                theme.clearImage();
                            }
                        }
                        library.addTheme(theme);
                    }
                    pendingThemes.clear();
                    // On a premature end, or when a parse exception escapes from a helper, this
                    // line is never reached and the builder gets no library.
                    builder.setTheme(library);
                    return;
                }
                break;

            // pendingThemes is left filled on this path; the next readLibrary call clears it
            // before reading.
            case XMLStreamReader.END_DOCUMENT:
                logger.severe("Premature end of xml document.");
                return;

            default:
                break;
            }
        }
    }

    /**
     * The reader must sit on the Font start tag, since fontMapKey is read from its attributes; a
     * missing or non-numeric key throws NumberFormatException. A later font with the same key
     * replaces the earlier one in the map.
     */
    private void readFont(ThemeLibrary library) throws NumberFormatException,
            XMLStreamException {
        ThemeImage font = new ThemeImage();
        String sKey = reader.getAttributeValue(null, "fontMapKey");
        Integer iKey = new Integer(sKey);

        // Only fontCheckSum and fontBytes are read; any other child element of Font passes through
        // without effect.
        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT: {
                String key = reader.getLocalName();
                if ("fontCheckSum".equals(key)) {
                    // getElementText consumes up to the child's own end tag, so that END_ELEMENT
                    // never reaches the switch and only the Font end tag stops the loop; the
                    // checksum must be a decimal int.
                    font.setImageId(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("fontBytes".equals(key)) {
                    String base64 = reader.getElementText();
                    // The element text is Base64; fontCheckSum is stored as the image id next to
                    // the decoded bytes.
                    font.setImageBytes(Base64Codec.decode(base64));
                }
                break; }

            case XMLStreamReader.END_ELEMENT:
                if ("Font".equals(reader.getLocalName())) {
                    // The font is stored only at its end tag; a premature end leaves nothing in
                    // the map for this key.
                    library.getImages().put(iKey, font);
                    return;
                }
                break;

            case XMLStreamReader.END_DOCUMENT:
                logger.severe("Premature end of xml document.");
                return;

            default:
                break;
            }
        }
    }

    /**
     * Builds one theme from a Theme element. Each tag feeds the style property of its name, so
     * any renaming must keep each tag paired with its current setter.
     */
    private void readTheme(ThemeLibrary library) throws NumberFormatException,
            XMLStreamException {
        // Values are collected in displayStyle and moved onto the theme in one applyTheme call at
        // the Theme end tag.
        Theme theme = new Theme();
        DisplayStyle displayStyle = new DisplayStyle();

        while (reader.hasNext()) {
            switch (reader.next()) {
            case XMLStreamReader.START_ELEMENT: {
                String key = reader.getLocalName();
                // Each branch reads its tag's text with getElementText, which also consumes that
                // tag's end tag, so the END_ELEMENT case below only ever sees the Theme end tag or
                // tags of unrecognized elements.
                if ("id".equals(key)) {
                    // Byte values outside -128..127 throw NumberFormatException.
                    displayStyle.setId(Byte.valueOf(reader.getElementText()).byteValue());
                }else if ("name".equals(key)) {
                    // Text fields are stored as read; an empty element gives an empty string.
                    displayStyle.setStyleName(reader.getElementText());
                } else if ("colorBorderDeafault".equals(key)) {
                    // Colour values go through Integer.valueOf, so they must be plain decimal
                    // text: "16777215" parses, while "#FFFFFF" throws NumberFormatException, which
                    // leaves this method and ends the whole library read.
                    displayStyle.setDefaultBorderColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("colorBorderMouseOver".equals(key)) {
                    displayStyle.setMouseOverBorderColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("colorBorderFocus".equals(key)) {
                    displayStyle.setFocusBorderColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("colorBorderError".equals(key)) {
                    displayStyle.setErrorBorderColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("borderWidth".equals(key)) {
                    // borderWidth, fontStyle and fontSize are bytes, so "127" fits while "128"
                    // throws NumberFormatException.
                    displayStyle.setBorderWidth(Byte.valueOf(reader.getElementText()).byteValue());
                } else if ("fontName".equals(key)) {
                    displayStyle.setFontName(reader.getElementText());
                } else if ("fontStyle".equals(key)) {
                    displayStyle.setFontStyle(Byte.valueOf(reader.getElementText()).byteValue());
                } else if ("fontSize".equals(key)) {
                    displayStyle.setFontSize(Byte.valueOf(reader.getElementText()).byteValue());
                } else if ("squeezeText".equals(key)) {
                    // Boolean.valueOf gives true only for "true" in any letter case; "1" or "yes"
                    // silently give false.
                    displayStyle.setSqueezeText(Boolean.valueOf(reader.getElementText()).booleanValue());
                } else if ("backColor".equals(key)) {
                    displayStyle.setBackColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("foreColor".equals(key)) {
                    displayStyle.setForeColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("manualBackColor".equals(key)) {
                    displayStyle.setManualBackColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("manualForeColor".equals(key)) {
                    displayStyle.setManualForeColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("opaque".equals(key)) {
                    displayStyle.setOpaque(Boolean.valueOf(reader.getElementText()).booleanValue());
                } else if ("selectionColor".equals(key)) {
                    displayStyle.setSelectionColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("selectedTextColor".equals(key)) {
                    displayStyle.setSelectionTextColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("formatDate".equals(key)) {
                    displayStyle.setDateFormat(reader.getElementText());
                } else if ("colorTableCurrentRow".equals(key)) {
                    displayStyle.setCurrentRowColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("colorTableCurrentRowBorder".equals(key)) {
                    displayStyle.setCurrentRowBorderColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("colorTableSelectedRow".equals(key)) {
                    displayStyle.setSelectedRowColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("colorTableSelectedRowBorder".equals(key)) {
                    displayStyle.setSelectedRowBorderColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("colorSelectorNeutral".equals(key)) {
                    displayStyle.setSelectorNeutralColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("colorSelectorCurrent".equals(key)) {
                    displayStyle.setSelectorCurrentColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("colorSelectorSelected".equals(key)) {
                    displayStyle.setSelectorSelectedColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("fontEmbedded".equals(key)) {
                    displayStyle.setFontEmbedded(Boolean.valueOf(reader.getElementText()).booleanValue());
                } else if ("fontId".equals(key)) {
                    // readLibrary looks up the library's images by the theme's getFontId, and
                    // readFont keys those images by each Font's fontMapKey.
                    displayStyle.setFontId(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("hasFadingBorder".equals(key)) {
                    displayStyle.setFadingBorder(Boolean.valueOf(reader.getElementText()).booleanValue());
                } else if ("calcBackColor".equals(key)) {
                    displayStyle.setCalcBackColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("calcForeColor".equals(key)) {
                    displayStyle.setCalcForeColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("commentBackColor".equals(key)) {
                    displayStyle.setCommentBackColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("commentForeColor".equals(key)) {
                    displayStyle.setCommentForeColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("fontNameMac".equals(key)) {
                    displayStyle.setFontNameMac(reader.getElementText());
                } else if ("fontNameUnix".equals(key)) {
                    displayStyle.setFontNameUnix(reader.getElementText());
                } else if ("fontNameWin".equals(key)) {
                    displayStyle.setFontNameWin(reader.getElementText());
                } else if ("checkboxAsCross".equals(key)) {
                    displayStyle.setCheckboxAsCross(Boolean.valueOf(reader.getElementText())
                            .booleanValue());
                } else if ("printBackground".equals(key)) {
                    displayStyle.setPrintBackground(Boolean.valueOf(reader.getElementText())
                            .booleanValue());
                } else if ("printBorder".equals(key)) {
                    displayStyle.setPrintBorder(Boolean.valueOf(reader.getElementText())
                            .booleanValue());
                } else if ("widthPrintBorder".equals(key)) {
                    // The only float field; Float.valueOf takes forms such as "0.5" or "1e-1".
                    displayStyle.setPrintBorderWidth(Float.valueOf(reader.getElementText()).floatValue());
                } else if ("colorPrintBorder".equals(key)) {
                    displayStyle.setPrintBorderColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("readOnlyBackColor".equals(key)) {
                    displayStyle.setReadOnlyBackColor(Integer.valueOf(reader.getElementText()).intValue());
                } else if ("readOnlyForeColor".equals(key)) {
                    displayStyle.setReadOnlyForeColor(Integer.valueOf(reader.getElementText())
                            .intValue());
                } else if ("checkboxAsCheckmark".equals(key)) {
                    displayStyle.setCheckboxAsCheckmark(Boolean.valueOf(reader.getElementText())
                            .booleanValue());
                } else if ("checkboxAsRectangle".equals(key)) {
                    displayStyle.setCheckboxAsRectangle(Boolean.valueOf(reader.getElementText())
                            .booleanValue());
                }

                break; }

            case XMLStreamReader.END_ELEMENT:
                if ("Theme".equals(reader.getLocalName())) {
                    // The style is applied first because the later image check depends on what
                    // the style set.
                    theme.applyTheme(displayStyle);

                    // Queued rather than added to the library, so font bytes can be attached once
                    // every Font element has been read.
                    pendingThemes.add(theme);
                    return;
                }
                break;

            case XMLStreamReader.END_DOCUMENT:
                // A theme cut off here is dropped: its style is never applied and it is never
                // queued.
                logger.severe("Premature end of xml document.");
                return;

            default:
                break;
            }
        }
    }
}
