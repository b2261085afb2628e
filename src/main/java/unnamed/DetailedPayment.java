/*
 * Extends the inherited range setting with per-share payment details and maps the payout date onto
 * the inherited timestamp. writeTo and readFrom must list the six stored fields in the same order:
 * ex date, share count, free flag, redemption, income, then KEP amount. groupValue lives only in
 * memory and is never written.
 */
package unnamed;

import com.beltavia.app.tool.NullableStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * A payment on shares: ex date, number of shares, amounts per share and whether the shares were
 * free (bonus) shares. Its own fields are stored as a length prefixed block after those of
 * DoubleRangeSetting.
 */
public class DetailedPayment extends DoubleRangeSetting {

    private Date exDate;

    private Double shareCount;

    private boolean freeShare;

    private Double redemptionPerShare;

    private Double incomePerShare;

    /** Amount paid out of capital contribution reserves (KEP). */
    private Double thirdValue;

    private Object groupValue;

    @Override
    public int getVersion() {
        return 101;
    }

    @Override
    protected void writeTo(DataOutputStream xos) throws IOException {
        super.writeTo(xos);
        // Writing into a buffer first yields the byte count, so the length can precede the fields
        // and readFrom can consume exactly that block.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(baos);
        NullableStreams.writeNullableDate(os, exDate);
        NullableStreams.writeNullableDouble(os, shareCount);
        os.writeBoolean(freeShare);
        NullableStreams.writeNullableDouble(os, redemptionPerShare);
        NullableStreams.writeNullableDouble(os, incomePerShare);
        NullableStreams.writeNullableDouble(os, thirdValue);
        os.flush();
        os.close();
        byte[] data = baos.toByteArray();
        xos.writeInt(data.length);
        xos.write(data);
        xos.flush();
    }

    @Override
    protected void readFrom(DataInputStream xis) throws IOException {
        super.readFrom(xis);
        // readFully takes the whole declared block before decoding, so the outer stream ends up
        // positioned after it even if decoding stops early.
        byte[] data = new byte[xis.readInt()];
        xis.readFully(data);
        DataInputStream is = new DataInputStream(new ByteArrayInputStream(data));
        // An IOException while decoding is swallowed: fields read before it keep their new values
        // and the later ones keep their previous ones.
        try {
            exDate = NullableStreams.readNullableDate(is);
            shareCount = NullableStreams.readNullableDouble(is);
            freeShare = is.readBoolean();
            redemptionPerShare = NullableStreams.readNullableDouble(is);
            incomePerShare = NullableStreams.readNullableDouble(is);
            thirdValue = NullableStreams.readNullableDouble(is);
        } catch (IOException ignored) {
        }
        is.close();
    }

    public Date getExDate() {
        return exDate;
    }

    public void setExDate(Date exDate) {
        this.exDate = exDate;
    }

    /**
     * The payout date is the inherited timestamp, so setPayoutDate and setTimestamp change the
     * same value.
     */
    public Date getPayoutDate() {
        return getTimestamp();
    }

    public void setPayoutDate(Date date) {
        setTimestamp(date);
    }

    public Double getQuantity() {
        return shareCount;
    }

    public void setShareCount(Double shareCount) {
        this.shareCount = shareCount;
    }

    public boolean isFreeShare() {
        return freeShare;
    }

    /**
     * Only Boolean.TRUE sets the flag; null, Boolean.FALSE or a string such as "true" all clear
     * it.
     */
    public void setFreeShare(Object free) {
        this.freeShare = Boolean.TRUE.equals(free);
    }

    public void setGratis(boolean gratis) {
        this.freeShare = gratis;
    }

    /**
     * Free (bonus) share payments are the marked ones.
     */
    public boolean isMarked() {
        return freeShare;
    }

    public Double getRedemptionPerShare() {
        return redemptionPerShare;
    }

    public void setRedemptionPerShare(Double redemptionPerShare) {
        this.redemptionPerShare = redemptionPerShare;
    }

    public Double getIncomePerShare() {
        return incomePerShare;
    }

    public void setIncomePerShare(Double incomePerShare) {
        this.incomePerShare = incomePerShare;
    }

    /**
     * The inherited amount setter is redirected here: setAmountChf(2.5) stores 2.5 as
     * incomePerShare.
     */
    @Override
    public void setAmountChf(double amount) {
        this.incomePerShare = Double.valueOf(amount);
    }

    public Double getThirdValue() {
        return thirdValue;
    }

    /**
     * Stores the KEP amount into thirdValue, the last field of the stored block.
     */
    public void setAmountKep(double amount) {
        this.thirdValue = Double.valueOf(amount);
    }

    public Object getGroupValue() {
        return groupValue;
    }

    public void setGroupValue(Object groupValue) {
        this.groupValue = groupValue;
    }
}
