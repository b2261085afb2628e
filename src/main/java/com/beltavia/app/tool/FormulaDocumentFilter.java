/*
 * Strips every character that is not a digit, parenthesis, +, -, *, /, a space or the locale's
 * decimal separator from text entering the formula field. Only the disallowed characters are
 * dropped, so pasting "12a+3" inserts "12+3".
 */
package com.beltavia.app.tool;

import java.text.DecimalFormatSymbols;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class FormulaDocumentFilter extends DocumentFilter {

    private Pattern filterPattern = null;

    final CalculatorDialog dialog;

    public FormulaDocumentFilter(CalculatorDialog calculatorDialog) {
        dialog = calculatorDialog;

        DecimalFormatSymbols sym = new DecimalFormatSymbols();

        // n'accepte que chiffres, parentheses, operateurs, espace et le separateur decimal local
        filterPattern = Pattern.compile("[^\\d^\\(^\\)^+^\\-^*^/^" + sym.getDecimalSeparator() + " ]");
    }

    @Override
    public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
            throws BadLocationException {
        // A null replacement is passed through unchanged, because there is nothing to filter.
        if (text == null) {
            super.replace(fb, offset, length, null, attrs);
            return;
        }

        Matcher m = filterPattern.matcher(text);
        // Disallowed characters are removed rather than the whole edit being rejected.
        String newStr = m.replaceAll("");

        super.replace(fb, offset, length, newStr, attrs);
    }
}
