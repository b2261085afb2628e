package unnamed;

/**
 * Gives six fraction items, the document and the tax data.
 */
public interface TaxDataSource {

    FractionValue getFirstItem();

    FractionValue getSecondItem();

    FractionValue getThirdItem();

    FractionValue getFourthItem();

    FractionValue getFifthItem();

    FractionValue getSixthItem();

    DatedNamed getDocument();

    AbstractTaxData getTaxData();
}
