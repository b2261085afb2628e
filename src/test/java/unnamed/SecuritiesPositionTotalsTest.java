/*
 * Tests the year's bookkeeping of a security position and the storing of security and filing
 * records. SecurityPosition.getBalanceOn adds dated movements up to a given day onto the opening
 * balance, and the first purchase and last sale dates are taken from those movements. The
 * movements table sets each row's type from the sign of its amount, and ZuAbgangModel exports
 * table rows into a position. Round trips through DataOutputStream and DataInputStream check that
 * IncomeRecord and FilingRecord fields survive, also when the input gives at most three bytes per
 * read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.DateRange;
import com.beltavia.utc.calc.core.UtcContext;
import com.beltavia.utc.calc.factory.SecuritiesServiceFactory;

/**
 * The year's totals of a security position (additions and disposals against the opening balance)
 * and the storing of a security record.
 */
class SecuritiesPositionTotalsTest {

    /**
     * Parses day.month.year text into a Date in the default time zone.
     */
    private static Date day(String text) throws Exception {
        return new SimpleDateFormat("dd.MM.yyyy").parse(text);
    }

    @Test
    void balanceFollowsAdditionsAndDisposalsOfTheYear() throws Exception {
        SecurityPosition position = new SecurityPosition();
        // Opening balance 100: after the purchase of 50 it is 150, after the sale of 150 it is 0.
        position.setBalance(100.0);
        position.getTransactions().add(new DatedAmountNote(day("01.03.2014"), 50.0, "Kauf"));
        position.getTransactions().add(new DatedAmountNote(day("15.10.2014"), -150.0, "Verkauf"));

        // The day before the purchase shows only the opening balance, while the purchase day
        // already includes it, so a movement counts from its own date on.
        assertEquals(100.0, position.getBalanceOn(day("28.02.2014")), 1e-9);
        assertEquals(150.0, position.getBalanceOn(day("01.03.2014")), 1e-9);
        assertEquals(0.0, position.getBalanceOn(day("31.12.2014")), 1e-9);
        // The sale that brings the balance down to zero gives the last sale date.
        assertEquals(day("15.10.2014"), position.getLastSaleDate());
        // with an opening balance there is no first purchase in the year
        assertNull(position.getFirstPurchaseDate());
    }

    @Test
    void typeOfAMovementFollowsTheSignOfItsAmount() throws Exception {
        System.setProperty("custom.data.root", Files.createTempDirectory("movements").toString());
        AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
        // Row 0 of a new dividend table is edited; the type cell is fetched once and is expected
        // to change in place.
        Table movements = ShareTableFactory.createDividendTable();
        int amount = movements.indexOf(ZuAbgangModel.COL_AMOUNT);
        ComboValue type = (ComboValue) movements.getCellAt(0, movements.indexOf(ZuAbgangModel.COL_AMOUNT_TYPE));

        ((FractionValue) movements.getCellAt(0, amount)).setAmount(50.0);
        // Reporting the edit of the amount cell lets the table set the type: an amount of 50 gives
        // ADD.
        movements.fireRowChanged(0, amount);
        assertEquals("ADD", type.getDisplayText());
        ((FractionValue) movements.getCellAt(0, amount)).setAmount(-150.0);
        // A negative amount, -150, switches the same cell to SUB.
        movements.fireRowChanged(0, amount);
        assertEquals("SUB", type.getDisplayText());
        System.clearProperty("custom.data.root");
    }

    @Test
    void movementWithoutADateIsKeptWhenThePositionIsStored() throws Exception {
        System.setProperty("custom.data.root", Files.createTempDirectory("movements").toString());
        AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
        Table movements = ShareTableFactory.createDividendTable();
        while (movements.getMaxLength() < 2) movements.addRow();
        // Row 0 gets an amount of 5 and no date; row 1 gets a date within the year and an amount
        // of 20.
        int amount = movements.indexOf(ZuAbgangModel.COL_AMOUNT);
        ((FractionValue) movements.getCellAt(0, amount)).setAmount(5.0);
        ((DateValue) movements.getCellAt(1, movements.indexOf(ZuAbgangModel.COL_DATE))).assignValue(day("02.05.2014"));
        ((FractionValue) movements.getCellAt(1, amount)).setAmount(20.0);
        SecurityPosition position = new SecurityPosition();

        // Exporting must copy both rows into the position's transactions, the undated one as well.
        new ZuAbgangModel(movements, new DateRange(day("01.01.2014"), day("31.12.2014"))).exportEntries(position);

        assertEquals(2, position.getTransactions().size());
        // A null day sums only the dated 20; the undated 5 is stored but not counted.
        assertEquals(20.0, position.getBalanceOn(null), 1e-9);
        System.clearProperty("custom.data.root");
    }

    @Test
    void lotTakesItsDatesFromATextValue() throws Exception {
        System.setProperty("custom.data.root", Files.createTempDirectory("lot").toString());
        AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
        ValueSet lot = new ValueSet();
        // Both dates are given as day.month.year text in a ComboValue and read back as Dates.
        lot.setStartDate(new ComboValue("buy", "02.05.2014"));
        lot.setEndDate(new ComboValue("sell", "15.10.2014"));

        assertEquals(day("02.05.2014"), lot.getStartDate());
        assertEquals(day("15.10.2014"), lot.getEndDate());
        System.clearProperty("custom.data.root");
    }

    @Test
    void incompleteMovementCountsNowhere() throws Exception {
        SecurityPosition position = new SecurityPosition();
        position.getTransactions().add(new DatedAmountNote(day("02.05.2014"), 20.0, "Kauf"));
        // A movement with a null date stays in the list but is left out of every total.
        position.getTransactions().add(new DatedAmountNote(null, 5.0, "ohne Datum"));

        assertEquals(20.0, position.getBalanceOn(null), 1e-9);
        // With no opening balance, the dated addition of 20 gives the first purchase date.
        assertEquals(day("02.05.2014"), position.getFirstPurchaseDate());
        // not sold down to zero: no sale date
        assertNull(position.getLastSaleDate());
        // A position with neither opening balance nor movements has no balance at all: null rather
        // than 0.
        assertNull(new SecurityPosition().getBalanceOn(day("31.12.2014")));
    }

    @Test
    void securityRecordKeepsTheFormFieldsWhenStored() throws Exception {
        IncomeRecord record = new IncomeRecord();
        record.setCode(9100001);
        record.setIdentifier("B1");
        record.setCountry("CH");
        // Each field set here is read back from the copy below.
        record.setDaOrRusMode(true);
        record.setPauschSteueranr(15.0);
        record.setKlTimeStamp(day("20.01.2015"));
        record.getExtras().setBalance(100.0);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The copy is read from the same bytes into a new record, so only what writeTo stores can
        // survive.
        record.writeTo(new DataOutputStream(bytes));
        IncomeRecord copy = new IncomeRecord();
        copy.readFrom(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        assertEquals(Integer.valueOf(9100001), copy.getCode());
        // The copy must report type B and the DA mode, which were set through the identifier and
        // setDaOrRusMode.
        assertTrue(copy.isTypeB());
        assertTrue(copy.isDa());
        assertEquals("CH", copy.getCountry());
        assertEquals(15.0, copy.getPauschSteueranr(), 1e-9);
        assertEquals(day("20.01.2015"), copy.getKlTimeStamp());
        assertEquals(100.0, copy.getExtras().getBalance(), 1e-9);
    }

    @Test
    void storedFlatRateCreditIsKeptWhenTheUsFlagOfTheNextRecordDiffers() throws Exception {
        File root = Files.createTempDirectory("security").toFile();
        KurslisteStandIn.create(root, "2015-01-20");
        System.setProperty("custom.data.root", root.getAbsolutePath());
        AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
        Kursliste kursliste = new Kursliste(ModuleCode.NE, 2014);
        DateRange year = new DateRange(day("01.01.2014"), day("31.12.2014"));
        // The controller gets a tax registry filled through SecuritiesServiceFactory, new share
        // and bond tables, the price list and the year.
        SecurityFormController form = new SecurityFormController(
                new UtcContext(() -> Collections.singleton(SecuritiesServiceFactory.class), null).getTaxRegistry(),
                ShareTableFactory.createShareTable(), ShareTableFactory.createBondTable(), kursliste, year);
        form.setParentModel(new ZuAbgangModel(ShareTableFactory.createDividendTable(), year));
        IncomeRecord usPerson = new IncomeRecord();
        usPerson.setUsBuerger(true);
        // The first record loaded has the US citizen flag set, so the flag differs for the next
        // record.
        form.loadFromBean(null, usPerson);
        IncomeRecord share = new IncomeRecord();
        share.setFlagL(true);
        share.setIdentifier("B1");
        share.setCountry("DE");
        share.setPauschSteueranr(15.0);

        // Loading the second record, flagged L and with country DE, must keep its flat-rate credit
        // of 15.
        form.loadFromBean(null, share);

        assertEquals(15.0, form.getPauschSteueranrValue(), 1e-9);
        // This test opened its own list, so it closes it before clearing the data root.
        kursliste.close();
        System.clearProperty("custom.data.root");
    }

    @Test
    void filingRecordsReadBackFromAStreamThatDeliversFewBytesPerRead() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Two records are written back to back into one buffer, so the second starts right where
        // the first ends.
        for (String name : new String[] { "Nestlé SA", "Roche Holding AG" }) {
            FilingRecord record = new FilingRecord();
            record.setName(name);
            record.setAmountOne(1500.0);
            record.writeTo(out);
        }
        // a compressed export hands its bytes over in small pieces
        InputStream trickle = new FilterInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
            @Override
            public int read(byte[] b, int off, int len) throws java.io.IOException {
                return super.read(b, off, Math.min(len, 3));
            }
        };
        DataInputStream in = new DataInputStream(trickle);
        FilingRecord first = new FilingRecord();
        // Reading the first record must consume exactly its bytes so the second read starts at the
        // next record.
        first.readFrom(in);
        FilingRecord second = new FilingRecord();
        second.readFrom(in);

        assertEquals("Nestlé SA", first.getName());
        assertEquals(1500.0, first.getAmountOne(), 1e-9);
        assertEquals("Roche Holding AG", second.getName());
    }
}
