/*
 * Checks NumericOnlyFormatter by fitting its document filter to a PlainDocument and typing text at
 * given offsets; text the filter refuses leaves the document unchanged. The integer formatter
 * takes digits only. The decimal one takes one separator, and takes a minus only when its second
 * constructor argument is true. The separator is read from DecimalFormatSymbols for the default
 * locale, so the tests hold whatever that locale is. The last test checks that MaskValueFormatter
 * keeps its mask after a failed parse.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.junit.jupiter.api.Test;

/**
 * A number field's formatter lets only what its kind of amount allows into the field: digits for
 * integer amounts; digits, a decimal separator and a sign for others.
 */
class FormsfwNumericOnlyFormatterTest {

    private static PlainDocument documentOf(NumericOnlyFormatter formatter) {
        PlainDocument doc = new PlainDocument();
        // The filter decides each insertion; without it the document would accept any text.
        doc.setDocumentFilter(formatter.getDocumentFilter());
        return doc;
    }

    /** Typing into a field replaces the (empty) selection at the caret. */
    private static void type(PlainDocument doc, int offset, String text) throws BadLocationException {
        // The offset is where the text goes, and a length of 0 means nothing is replaced.
        doc.replace(offset, 0, text, null);
    }

    private static String textOf(PlainDocument doc) throws BadLocationException {
        return doc.getText(0, doc.getLength());
    }

    @Test
    void integerAmountTakesDigitsOnly() throws BadLocationException {
        PlainDocument doc = documentOf(new NumericOnlyFormatter(NumberFormat.getIntegerInstance()));

        type(doc, 0, "120");
        // The x is refused, and so are the separator with 5 and the minus at the front, which
        // leaves 120.
        type(doc, 3, "x");
        type(doc, 3, String.valueOf(new DecimalFormatSymbols().getDecimalSeparator()) + "5");
        type(doc, 0, "-");

        assertEquals("120", textOf(doc));
    }

    @Test
    void decimalAmountTakesSeparatorAndSign() throws BadLocationException {
        char sep = new DecimalFormatSymbols().getDecimalSeparator();
        PlainDocument doc = documentOf(new NumericOnlyFormatter(NumberFormat.getNumberInstance(), true));

        type(doc, 0, "12" + sep + "5");
        // A minus typed at offset 0 in front of the number is accepted.
        type(doc, 0, "-");
        assertEquals("-12" + sep + "5", textOf(doc));

        // a second separator is refused
        type(doc, doc.getLength(), String.valueOf(sep));
        assertEquals("-12" + sep + "5", textOf(doc));
    }

    @Test
    void decimalAmountWithoutSignRefusesTheMinus() throws BadLocationException {
        // With false the minus is refused, and the 7 stays on its own.
        PlainDocument doc = documentOf(new NumericOnlyFormatter(NumberFormat.getNumberInstance(), false));

        type(doc, 0, "7");
        type(doc, 0, "-");

        assertEquals("7", textOf(doc));
    }

    @Test
    void aMaskedFieldKeepsItsMaskAfterTextItRefuses() throws ParseException {
        MaskValueFormatter formatter = new MaskValueFormatter(null, "##.##");
        // "ab" does not fit the mask ##.##, so the parse throws.
        assertThrows(ParseException.class, () -> formatter.stringToValue("ab"));
        assertEquals("##.##", formatter.getMask());
    }
}
