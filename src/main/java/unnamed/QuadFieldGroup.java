package unnamed;

/**
 * Provides access to a group of four related fields.
 */
public interface QuadFieldGroup extends Disposable {
    /**
     * Implementations must release their fields in dispose.
     */
    public ComboValue getFirst();
    public ComboValue getSecond();
    public ComboValue getThird();
    public ComboValue getFourth();
}
