/*
 * Callback taking the target ComboValue together with the IAddressable entries at the same
 * positions as its options.
 */
package unnamed;

import com.beltavia.tax.data.IAddressable;

public interface ItemsConsumer {
    void accept(ComboValue targetValue, IAddressable[] addressbles);
}
