/*
 * Stores the owning ModuleFunction before calling the subclass's initialize, so initialize can
 * already use the owner.
 */
package unnamed;

public abstract class CalculationStep {
    final ModuleFunction owner;

    public CalculationStep(final ModuleFunction owner) {
        this.owner = owner;
        initialize();
    }

    public abstract void initialize();
}
