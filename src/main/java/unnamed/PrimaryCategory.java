/*
 * Holds the single package-visible group instance named "EG" that IncomeReportFields uses.
 */
package unnamed;

public final class PrimaryCategory extends FormGroup {
    static final PrimaryCategory primary = new PrimaryCategory("EG");

    private PrimaryCategory(String name) {
        super(name);
    }
}
