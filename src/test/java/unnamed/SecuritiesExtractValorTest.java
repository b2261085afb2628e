/*
 * Tests ExtractValor by giving it string operands and reading its value: the first operand is the
 * text to search, an optional second is a regular expression, and the result is the matched
 * digits, or null when nothing matches.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SecuritiesExtractValorTest {

    /**
     * Wraps a string as a constant operand: getValue4 returns it for any scope, and the expression
     * text is the string in single quotes.
     */
    private static ValueNode text(final String value) {
        return new ValueNode() {
            public Object getValue4(ScopeView scopeId) { return value; }
            public String getExpressionText() { return "'" + value + "'"; }
            public boolean isEntityReference() { return false; }
            public ArrayNode getArrayNode() { return null; }
            public DependencySpace getDependencySpace() { return null; }
        };
    }

    private static Object extract(String... args) {
        ExtractValor f = new ExtractValor();
        ValueNode[] nodes = new ValueNode[args.length];
        for (int i = 0; i < args.length; i++) nodes[i] = text(args[i]);
        f.setOperands(nodes);
        // The scope is null because every operand built by text ignores it.
        return f.getValue4(null);
    }

    @Test
    void findsValorNumberAfterVNr() {
        assertEquals("1234567", extract("Bond VNr 1234567 CHF"));
    }

    @Test
    void customPatternAndFallbacks() {
        assertEquals("42", extract("Valor: 42", "Valor:\\s*\\d+"));
        // a blank or broken pattern falls back to the default "VNr" pattern
        assertEquals("987", extract("VNr987", "   "));
        // An unparseable expression, here an unclosed group and bracket, is handled like a blank
        // one.
        assertEquals("987", extract("VNr987", "(["));
        assertNull(extract("no number here"));
    }

    @Test
    void rejectsWrongArgumentCount() {
        // Zero operands and three operands are both refused, so the function takes one or two.
        assertThrows(IllegalArgumentException.class, () -> extract());
        assertThrows(IllegalArgumentException.class, () -> extract("a", "b", "c"));
    }
}
