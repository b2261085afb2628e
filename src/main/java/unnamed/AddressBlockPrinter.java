/*
 * Fills a fixed set of indexed output lines with a compacted postal address block read from the
 * scope's input fields. doProcess picks the layout from how many output lines are bound: five
 * selects the standard layout, six the alternate one, and any other count writes nothing. Both
 * layouts pass values in order through writeLine, which moves the line index forward only when it
 * writes. They then clear the remaining lines with writeEmptyLines, so values from an earlier run
 * do not linger.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AddressBlockPrinter extends AbstractProcessor {
    @Override
    protected void doProcess(ProcessingContext context, ScopeView scope, Changed change) {
        int lineCount = getCount(AddressField.OutputLine);
        switch (lineCount) {
            case 5:
                writeStandardAddress(context, scope);
                break;
            case 6:
                writeAlternateAddress(context, scope);
                break;
        }
    }

    /**
     * Returns the index for the next line; a null or blank value is skipped without using up an
     * index, so written lines have no gaps.
     */
    protected int writeLine(int i, ScopeView scope, String line) {
        if (line != null && line.trim().length() > 0) {
            getValueBinding(AddressField.OutputLine, i++).setValue(scope, line, UpdateSource.MODEL);
        }
        return i;
    }

    /**
     * Sets every output line from i up to, but not including, lines to null.
     */
    protected void writeEmptyLines(int i, ScopeView scope, int lines) {
        while (i < lines) {
            getValueBinding(AddressField.OutputLine, i++).setValue(scope, null, UpdateSource.MODEL);
        }
    }

    protected void writeStandardAddress(ProcessingContext context, ScopeView scope) {
        AddressField[] fields = {AddressField.Title, AddressField.Recipient1, AddressField.Recipient2,
                AddressField.StreetAndNumber, AddressField.POBox, AddressField.ZipAndCity, AddressField.Country};
        Map<AddressField, String> map = new HashMap<AddressField, String>();
        for (AddressField f : fields) {
            String value = getString(scope, f);
            if (value != null && value.trim().length() > 0) {
                map.put(f, value);
            }
        }
        // Leave out PO box and/or country so the block fits into five lines
        if (map.size() == fields.length) {
            map.remove(AddressField.POBox);
            map.remove(AddressField.Country);
        } else if (map.size() == fields.length - 1) {
            if (map.get(AddressField.POBox) != null && map.get(AddressField.StreetAndNumber) != null) {
                map.remove(AddressField.POBox);
            } else {
                map.remove(AddressField.Country);
            }
        }

        int i = 0;
        for (AddressField f : fields) {
            String value = map.get(f);
            i = writeLine(i, scope, value);
        }
        // fields.length - 2 is five, the standard block's line count.
        writeEmptyLines(i, scope, fields.length - 2);
    }

    protected void writeAlternateAddress(ProcessingContext context, ScopeView scope) {
        int i = 0;
        i = writeLine(i, scope, getString(scope, AddressField.Recipient1));
        i = writeLine(i, scope, getString(scope, AddressField.Recipient2));
        i = writeLine(i, scope, getString(scope, AddressField.StreetAndNumber));
        i = writeLine(i, scope, getString(scope, AddressField.POBox));
        i = writeLine(i, scope, getString(scope, AddressField.ZipAndCity));
        i = writeLine(i, scope, getString(scope, AddressField.Country));
        writeEmptyLines(i, scope, 6);
    }

    @Override
    protected ParameterDescriptor parameterFor(String parameterName) throws IllegalArgumentException {
        return AddressField.fromValue(parameterName);
    }
}
