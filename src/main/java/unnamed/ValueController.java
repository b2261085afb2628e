/*
 * A value model that also attaches a record to a qualifier and can refresh.
 */
package unnamed;

public interface ValueController extends ValueModel {

    public void attachValue(Qualifier qualifier,
            ValueRecord valueRecord);
    
    
    public void refresh();
}
