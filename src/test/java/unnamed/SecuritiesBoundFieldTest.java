/*
 * Binds RoundedNumberField and TextInputField to a DefaultValueRecord and checks the effect of
 * commit. A commit writes the rounded or cleaned text to the record and reports the field once to
 * each ValueListener. A locked field neither writes nor reports. The key is taken from the suffix
 * or the property path. A last test checks GroupedDigitsFormatter, which shows a number in groups
 * of three digits.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The securities form's amount and text fields as bound items: an edit is written to the bound
 * record and reported to the value listeners (the list presenter), under the field's key.
 */
class SecuritiesBoundFieldTest {

    /**
     * Registers a listener that records every item it is told about, and returns the live list so
     * the test can check it after commit.
     */
    private static List<Item> listen(BindableRow field) {
        final List<Item> heard = new ArrayList<Item>();
        field.addListener(new ValueListener() {
            @Override
            public void onRowBound(Item item) {
                heard.add(item);
            }
        });
        return heard;
    }

    @Test
    void amountIsRoundedWrittenAndReported() {
        RoundedNumberField field = new RoundedNumberField("fieldInterestSavings", RoundingType.ROUND_TO_0);
        // The suffix is used as both the key and the qualifier.
        field.setSuffix("details/interestSavings");
        DefaultValueRecord record = new DefaultValueRecord();
        field.bindModel(record);
        List<Item> heard = listen(field);

        field.setText("1234.6");
        field.commit();

        // ROUND_TO_0 rounds 1234.6 to the whole number 1235.
        assertEquals(1235.0, ((Number) record.getValue()).doubleValue(), 0.0);
        assertEquals(1, heard.size());
        assertSame(field, heard.get(0));
        assertEquals("details/interestSavings", field.getKey());
        assertEquals("details/interestSavings", field.getQualifier());
    }

    @Test
    void anAmountTypedWithFiveCentRoundingIsRoundedOnItsDecimalValue() {
        RoundedNumberField field = new RoundedNumberField("fieldInterestSavings", RoundingType.ROUND_TO_0_5);
        DefaultValueRecord record = new DefaultValueRecord();
        field.bindModel(record);

        field.setText("1.025");
        field.commit();

        // The double nearest to 1.025 lies just below it, so rounding that double to a 0.05 step
        // would give 1.00; rounding the decimal value half up gives 1.05.
        assertEquals(1.05, ((Number) record.getValue()).doubleValue(), 0.0);
    }

    @Test
    void lockedAmountIsNeitherWrittenNorReported() {
        RoundedNumberField field = new RoundedNumberField("fieldInterestSavings", RoundingType.ROUND_TO_0);
        DefaultValueRecord record = new DefaultValueRecord();
        field.bindModel(record);
        List<Item> heard = listen(field);
        // The field is locked after binding and listening, so this shows that locking blocks both
        // the write and the report.
        field.setLocked(true);

        field.setText("99");
        field.commit();

        assertNull(record.getValue());
        assertEquals(0, heard.size());
    }

    @Test
    void valorNumberTextIsWrittenWithoutSeparators() {
        TextInputField field = new TextInputField("fieldValor");
        field.setPropertyPath("details/securitiesNumber");
        field.setCleanerName("ValorNumberCleaner");
        field.setTabIndex(7);
        DefaultValueRecord record = new DefaultValueRecord();
        field.bindModel(record);
        List<Item> heard = listen(field);

        // The cleaner named above strips the apostrophes and the trailing space, so "1'222'171 "
        // is stored as "1222171".
        field.setText("1'222'171 ");
        field.commit();

        assertEquals("1222171", record.getValue());
        assertEquals(1, heard.size());
        assertEquals("details/securitiesNumber", field.getKey());
        // The tab index set above is what getIndex returns.
        assertEquals(7, field.getIndex());
    }

    @Test
    void valorNumberIsShownInGroupsOfThree() {
        // Digits are grouped in threes from the right: 1222171 becomes "1'222'171", and 1000
        // becomes "1'000".
        assertEquals("1'222'171", GroupedDigitsFormatter.groupThousands("1222171"));
        assertEquals("1'000", GroupedDigitsFormatter.groupThousands("1000"));
        // Short numbers and texts that are not plain digits stay as they are.
        assertEquals("999", GroupedDigitsFormatter.groupThousands("999"));
        assertEquals("CH0012221716", GroupedDigitsFormatter.groupThousands("CH0012221716"));
        assertNull(GroupedDigitsFormatter.groupThousands(null));
    }
}
