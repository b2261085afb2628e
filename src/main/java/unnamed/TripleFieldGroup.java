package unnamed;

/**
 * Provides access to a group of three related fields.
 */
public interface TripleFieldGroup extends Disposable {
    public ComboValue getFirst();
    public ComboValue getSecond();
    public ComboValue getThird();
}
