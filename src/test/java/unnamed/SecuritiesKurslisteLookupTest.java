/*
 * Tests KurslisteHelper.applyValorData against a price list built once in a temporary data root. A
 * known valor fills the record's tax value, country and one payment item and stamps it with the
 * list's date. An unknown valor sets the record's L flag and clears its stamp, and a record
 * already flagged L is not changed. Class-wide setup sets custom.data.root and initializes
 * AppConfig before the Kursliste is opened, and teardown closes the list and clears the property.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Looks valors up in the stand-in price list and takes them over into a security record.
 */
class SecuritiesKurslisteLookupTest {

    /**
     * Shared by every test; opened in openPriceList and closed in closePriceList.
     */
    private static Kursliste kursliste;

    @BeforeAll
    static void openPriceList() throws Exception {
        File root = Files.createTempDirectory("kl-test").toFile();
        KurslisteStandIn.create(root, "2015-01-20");
        // The data root is pointed at the temporary directory before AppConfig is initialized and
        // the list is opened.
        System.setProperty("custom.data.root", root.getAbsolutePath());
        AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
        kursliste = new Kursliste(ModuleCode.NE, 2014);
    }

    @AfterAll
    static void closePriceList() {
        kursliste.close();
        System.clearProperty("custom.data.root");
    }

    @Test
    void priceListOfJanuary2015IsValidFor2014() {
        // A list dated early in the year after the tax year is expected to be valid for it;
        // isValid gets null.
        assertTrue(kursliste.isValid(null));
    }

    @Test
    void knownShareTakesTaxValueCountryPayoutAndTimestamp() throws Exception {
        IncomeRecord record = new IncomeRecord();
        record.setCode(9100001);

        // true means the record was handled; for this valor it also gets a tax value of 84.50,
        // country CH and no L flag.
        assertTrue(KurslisteHelper.applyValorData(kursliste, record));

        assertEquals(84.50, record.getAmountC(), 1e-9);
        assertEquals("CH", record.getCountry());
        assertFalse(record.isFlagL());
        assertEquals(1, record.getItems().size());
        DetailedPayment payment = (DetailedPayment) record.getItems().get(0);
        assertEquals(2.40, payment.getIncomePerShare(), 1e-9);
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").parse("23.04.2014"), payment.getExDate());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2015-01-20"), record.getKlTimeStamp());
    }

    @Test
    void unknownValorIsFlaggedAndLosesItsTimestamp() {
        IncomeRecord record = new IncomeRecord();
        record.setCode(9199999);
        // A stamp set beforehand must be cleared, not kept, when the valor is missing from the
        // list.
        record.setKlTimeStamp(new java.util.Date());

        assertTrue(KurslisteHelper.applyValorData(kursliste, record));

        assertTrue(record.isFlagL());
        assertNull(record.getKlTimeStamp());
        assertNull(record.getAmountC());
    }

    @Test
    void flaggedRecordIsLeftAlone() {
        IncomeRecord record = new IncomeRecord();
        record.setCode(9100001);
        record.setFlagL(true);

        // A record already flagged L is skipped: false comes back and no tax value is filled in.
        assertFalse(KurslisteHelper.applyValorData(kursliste, record));
        assertNull(record.getAmountC());
    }
}
