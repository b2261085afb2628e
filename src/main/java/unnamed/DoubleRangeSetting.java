/*
 * Holds an optional minimum and maximum plus enabled and inverted flags, and persists them after
 * the inherited record data as one length-prefixed block. writeTo and readFrom must keep the same
 * field order: min, max, enabled, inverted. Apart from rate, the remaining accessors store nothing
 * of their own: they rename the inherited timestamp, the final flag, and the start, middle, end,
 * last and extra values and flags. setAmountChf writes the maximum.
 */
package unnamed;

import com.beltavia.app.tool.NullableStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

public class DoubleRangeSetting extends StoredRecord {

    private Double minValue;

    private Double maxValue;

    private boolean inverted;

    private boolean enabled;

    @Override
    public int getVersion() {
        return 102;
    }

    @Override
	protected void writeTo(DataOutputStream xos)
            throws IOException {
        super.writeTo(xos);
        // The fields go into a separate buffer first, so their total byte count is known. That
        // count is then written as the int prefix ahead of them.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(baos);
        NullableStreams.writeNullableDouble(os, minValue);
        NullableStreams.writeNullableDouble(os, maxValue);
        os.writeBoolean(enabled);
        os.writeBoolean(inverted);
        os.flush();

        os.close();
        os = null;
        byte[] data = baos.toByteArray();
        // A four-byte length followed by exactly that many bytes lets readFrom consume this whole
        // block, whatever the field encodings take.
        xos.writeInt(data.length);
        xos.write(data);
        xos.flush();
    }

    @Override
	protected void readFrom(DataInputStream xis)
            throws IOException {
        super.readFrom(xis);
        // The whole block is read so that the following reads stay aligned with the stream.
        byte[] data = new byte[xis.readInt()];
        xis.readFully(data);
        DataInputStream is = new DataInputStream(new ByteArrayInputStream(data));
        // If the block holds fewer bytes than these four reads need, the resulting EOFException is
        // swallowed. Fields not yet reached keep their previous values, and the outer stream stays
        // aligned because the block was already read whole.
        try {
            minValue = NullableStreams.readNullableDouble(is);
            maxValue = NullableStreams.readNullableDouble(is);
            enabled = is.readBoolean();
            inverted = is.readBoolean();
        } catch (IOException ignored) {
        }
        is.close();
        is = null;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Exchange rate of the payment; 1.0 for amounts already in CHF.
     */
    private double rate = 1.0d;

    public Date getPaymentDate() {
        return getTimestamp();
    }

    /**
     * This setter and setPayableDate both write the same inherited timestamp that getPaymentDate
     * returns.
     */
    public void setPaymentDate(Date date) {
        setTimestamp(date);
    }

    public void setPayableDate(Date date) {
        setTimestamp(date);
    }

    /**
     * The amount in CHF the price list gives per unit.
     */
    public void setAmountChf(double amount) {
        // Boxes the amount into the maximum, so writeTo persists it and getMaxValue returns it.
        setMaxValue(Double.valueOf(amount));
    }

    /**
     * Rate is not written by writeTo or set by readFrom. It lives only in memory and starts at 1.0
     * on each new instance.
     */
    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * This setter and setWithholdingDeducted write the same final flag that isWithholdingDeducted
     * reads.
     */
    public void setWithHoldingTax(boolean withHoldingTax) {
        setFinalEnabled(withHoldingTax);
    }

    public boolean isWithholdingDeducted() {
        return isFinalEnabled();
    }

    /**
     * Only Boolean.TRUE sets the flag. Null, Boolean.FALSE or any non-Boolean object clears it.
     */
    public void setWithholdingDeducted(Object deducted) {
        setFinalEnabled(Boolean.TRUE.equals(deducted));
    }

    /**
     * This pair and the following ones each map a name onto one inherited value and its enabled
     * flag: price to start, IncomeWithVst to end, IncomeWithoutVst to middle, PauschStAnr to last,
     * RueckbehaltUsa to extra.
     */
    public Double getPrice() {
        return getStartValue();
    }

    public void setPrice(Double price) {
        setStartValue(price);
    }

    public boolean hasPrice() {
        return isStartEnabled();
    }

    public void setHasPrice(boolean has) {
        setStartEnabled(has);
    }

    public Double getIncomeWithVst() {
        return getEndValue();
    }

    public void setIncomeWithVst(Double income) {
        setEndValue(income);
    }

    public boolean hasIncomeWithVst() {
        return isEndEnabled();
    }

    public void setHasIncomeWithVst(boolean has) {
        setEndEnabled(has);
    }

    public Double getIncomeWithoutVst() {
        return getMiddleValue();
    }

    public void setIncomeWithoutVst(Double income) {
        setMiddleValue(income);
    }

    public boolean hasIncomeWithoutVst() {
        return isMiddleEnabled();
    }

    public void setHasIncomeWithoutVst(boolean has) {
        setMiddleEnabled(has);
    }

    public Double getPauschStAnr() {
        return getLastValue();
    }

    public void setPauschStAnr(Double amount) {
        setLastValue(amount);
    }

    public boolean hasPauschStAnr() {
        return isLastEnabled();
    }

    public void setHasPauschStAnr(boolean has) {
        setLastEnabled(has);
    }

    public Double getRueckbehaltUsa() {
        return getExtraValue();
    }

    public void setRueckbehaltUsa(Double amount) {
        setExtraValue(amount);
    }

    public boolean hasRueckbehaltUsa() {
        return isExtraEnabled();
    }

    public void setHasRueckbehaltUsa(boolean has) {
        setExtraEnabled(has);
    }
}
