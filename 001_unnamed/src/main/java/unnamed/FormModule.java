package unnamed;

public abstract class FormModule {

    protected FormModule(AbstractTaxData data, byte type) {
    }

    public abstract String getTag();

    public abstract void applyActive(boolean active);
}
