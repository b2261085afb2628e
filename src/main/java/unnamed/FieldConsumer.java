/*
 * Callback taking a ComboValue; MunicipalityListBinder passes its slave value to it once the new
 * options are set.
 */
package unnamed;

public interface FieldConsumer {
    void accept(ComboValue cbVal);
}
