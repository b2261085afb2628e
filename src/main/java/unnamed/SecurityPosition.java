/*
 * Holds one security holding: an optional opening balance, a list of dated amount notes and a
 * frozen flag. The date and balance queries read only complete notes, treating positive amounts as
 * purchases and negative amounts as sales. writeTo and readFrom store the state as one
 * length-prefixed chunk, and both must keep the same field order.
 */
package unnamed;

import com.beltavia.app.tool.DoubleEquality;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Logger;

public class SecurityPosition {

    private static final Logger LOGGER = Logger.getLogger(SecurityPosition.class.getName());
    private Double balance;
    /**
     * Exposed directly by getTransactions, so callers change this list in place; readFrom appends
     * to it.
     */
    private List<DatedAmountNote> transactions = new ArrayList<DatedAmountNote>();
    private boolean frozen;

    /**
     * Leaves frozen untouched; only the balance and the notes are reset.
     */
    public void clear() {
        this.balance = null;
        this.transactions.clear();
    }

    /**
     * @return eventueller Bestand
     */
    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public boolean isFrozen() {
        return this.frozen;
    }

    public void setFrozen(boolean freeze) {
        this.frozen = freeze;
    }

    /**
     * Only when the opening balance is missing or zero, returns a copy of the earliest date among
     * complete notes with a positive amount; otherwise it returns null. Example: notes of +3 on 5
     * May and +2 on 1 April give 1 April, while a balance of 10 gives null.
     */
    public Date getFirstPurchaseDate() {
        Date firstImportedPurchase = null;

        if ((balance == null) || (balance.doubleValue() == 0.0D)) {
            for (DatedAmountNote transfer : transactions) {
                if ((transfer.isComplete()) && (transfer.getAmount() > 0.0D)
                        && ((firstImportedPurchase == null) || (transfer.getDate().before(firstImportedPurchase)))) {
                    firstImportedPurchase = transfer.getDate();
                }
            }
        }
        return firstImportedPurchase == null ? null : new Date(firstImportedPurchase.getTime());
    }

    /**
     * @return Datum des letzten Verkaufs bzw. Depotabschreibung, sofern Bestand Null Stück erreicht wird
     */
    public Date getLastSaleDate() {
        Date saleRegister = null;
        double balanceRegister = getBalance() == null ? 0.0D : getBalance().doubleValue();

        for (DatedAmountNote transfer : transactions) {
            if (transfer.isComplete()) {
                balanceRegister += transfer.getAmount();
                // List order does not matter, because a note replaces the kept date only if its
                // own date is later.
                if ((transfer.getAmount() < 0.0D) && ((saleRegister == null) || (saleRegister.before(transfer.getDate())))) {
                    saleRegister = transfer.getDate();
                }
            }
        }

        // Example: a balance of 10 with notes of +5 and -15 on 1 March sums to 0, so a copy of 1
        // March is returned; with 5 left over, the result is null.
        return (saleRegister != null) && (DoubleEquality.approxEquals(balanceRegister, 0.0D)) ? new Date(saleRegister.getTime()) : null;
    }

    /**
     * Adds the opening balance to the complete notes dated before the cut-off. It returns null
     * when neither exists, so an empty position is told apart from a zero one. Example: a balance
     * of 2 and a counted note of +3 give 5.0.
     */
    public Double getBalanceOn(Date day) {
        double balanceRegister = 0.0D;
        boolean isNonEmpty = false;
        Date instant = null;

        if (day != null) {
            Calendar cal = new GregorianCalendar();
            cal.setTime(day);
            // Field 5 is Calendar.DATE, so the cut-off moves one calendar day past day at the same
            // time of day; with day at midnight, every note dated that day counts. A null day
            // counts all notes.
            cal.add(5, 1);
            instant = cal.getTime();
        }

        if (balance != null) {
            balanceRegister += balance.doubleValue();
            isNonEmpty = true;
        }

        for (DatedAmountNote transfer : transactions) {
            if ((transfer.isComplete()) && ((instant == null) || (transfer.getDate().before(instant)))) {
                balanceRegister += transfer.getAmount();
                isNonEmpty = true;
            }
        }

        return isNonEmpty ? Double.valueOf(balanceRegister) : null;
    }

    public List<DatedAmountNote> getTransactions() {
        return transactions;
    }

    /**
     * Inside the chunk come a presence flag, the optional balance double, the note count, each
     * note and the frozen flag. The byte length is written first so a reader can take exactly that
     * many bytes.
     */
    protected void writeTo(DataOutputStream out) throws IOException {
        ByteArrayOutputStream chunkOut = new ByteArrayOutputStream();
        DataOutputStream sink = new DataOutputStream(chunkOut);
        sink.writeBoolean(balance != null);
        if (balance != null) sink.writeDouble(balance.doubleValue());
        sink.writeInt(transactions.size());
        for (int i = 0; i < transactions.size(); i++) {
            transactions.get(i).write(sink);
        }
        sink.writeBoolean(frozen);
        sink.flush();
        sink.close();
        sink = null;
        byte[] chunk = chunkOut.toByteArray();
        out.writeInt(chunk.length);
        out.write(chunk);
        out.flush();
    }

    /**
     * Expects the layout written by writeTo and rejects a negative length with an IOException. The
     * balance is overwritten only when its flag is set, notes are appended to the existing list,
     * and frozen keeps its old value if the chunk ends first.
     */
    protected void readFrom(DataInputStream inStream) throws IOException {
        int chunkLength = inStream.readInt();
        if (chunkLength < 0) {
            throw new IOException("Invalid chunk length: " + chunkLength);
        }
        byte[] chunk = readChunk(inStream, chunkLength);
        DataInputStream source = new DataInputStream(new ByteArrayInputStream(chunk));
        try {
            int transferCount;
            if (source.readBoolean()) balance = Double.valueOf(source.readDouble());
            transferCount = source.readInt();
            for (int i = 0; i < transferCount; i++) {
                DatedAmountNote note = new DatedAmountNote();
                note.read(source);
                transactions.add(note);
            }
            frozen = source.readBoolean();
        } catch (IOException exoneration) {
            // truncated chunk: keep the fields read so far
        }
        source.close();
        source = null;
    }

    /**
     * Reads up to length bytes in blocks of at most 8192. At end of stream it returns what it has,
     * so the chunk can be shorter than announced, and readFrom then stops early.
     */
    private static byte[] readChunk(DataInputStream in, int length) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] block = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int n = in.read(block, 0, Math.min(block.length, remaining));
            if (n < 0) {
                break;
            }
            buffer.write(block, 0, n);
            remaining -= n;
        }
        return buffer.toByteArray();
    }
}
