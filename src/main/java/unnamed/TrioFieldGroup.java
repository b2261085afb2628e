package unnamed;

/**
 * Provides access to a set of three related fields.
 */
public interface TrioFieldGroup extends Disposable {
    public ComboValue getFirst();
    public ComboValue getSecond();
    public ComboValue getThird();
}
