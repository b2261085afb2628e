/*
 * Turns a value of an AbstractTaxData model into bytes.
 */
package unnamed;

public interface ValueEncoder {

    public byte[] encode(AbstractTaxData model, Object value);
}
