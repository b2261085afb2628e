/*
 * Tests NumericInputFilter on a PlainDocument by appending text at the end through replace, which
 * passes each insertion through the filter, and by reading the whole content back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.DecimalFormatSymbols;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.junit.jupiter.api.Test;

/**
 * How an amount field takes typed text: digits pass, anything else and amounts of 1e17 or more
 * are refused, a minus toggles the sign.
 */
class UicompNumericInputFilterTest {

	private static AbstractDocument document(boolean integerOnly, boolean allowSign) {
		PlainDocument doc = new PlainDocument();
		// The first flag limits input to integers; the second allows a sign.
		doc.setDocumentFilter(new NumericInputFilter(integerOnly, allowSign));
		return doc;
	}

	private static void type(AbstractDocument doc, String text) throws BadLocationException {
		// Inserts at the current end with nothing replaced, as typing would.
		doc.replace(doc.getLength(), 0, text, null);
	}

	private static String text(AbstractDocument doc) throws BadLocationException {
		return doc.getText(0, doc.getLength());
	}

	@Test
	void refusesLettersAndKeepsDigits() throws Exception {
		AbstractDocument doc = document(true, true);
		type(doc, "12");
		type(doc, "a");
		type(doc, "3");
		assertEquals("123", text(doc));
	}

	@Test
	void integerFieldRefusesDecimalSeparator() throws Exception {
		// Read from the default locale.
		char separator = new DecimalFormatSymbols().getDecimalSeparator();
		AbstractDocument integer = document(true, false);
		type(integer, "5");
		type(integer, String.valueOf(separator));
		assertEquals("5", text(integer));

		AbstractDocument decimal = document(false, false);
		type(decimal, "5");
		type(decimal, separator + "25");
		assertEquals("5" + separator + "25", text(decimal));
	}

	@Test
	void minusTogglesSignOnlyWhereAllowed() throws Exception {
		AbstractDocument signed = document(true, true);
		type(signed, "40");
		type(signed, "-");
		assertEquals("-40", text(signed));
		// A second minus removes the sign again.
		type(signed, "-");
		assertEquals("40", text(signed));

		AbstractDocument unsigned = document(true, false);
		type(unsigned, "40");
		type(unsigned, "-");
		assertEquals("40", text(unsigned));
	}

	@Test
	void refusesAmountsFromOneE17() throws Exception {
		AbstractDocument doc = document(true, true);
		// 16 digits, that is 1e15.
		type(doc, "1000000000000000");
		type(doc, "0");
		// 1e16 is still accepted.
		assertEquals("10000000000000000", text(doc));
		// One more digit would make 1e17, so the text stays as it was.
		type(doc, "0");
		assertEquals("10000000000000000", text(doc));
	}
}
