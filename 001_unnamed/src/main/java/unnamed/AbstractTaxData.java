package unnamed;

public abstract class AbstractTaxData {
}
