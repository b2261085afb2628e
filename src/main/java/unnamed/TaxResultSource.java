/*
 * Gives a result as a DataSender.
 */
package unnamed;

public interface TaxResultSource {
    public DataSender getResult();
}
