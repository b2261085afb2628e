/*
 * Derives the first and last day of the tax year from the declaration's taxYear, with taxYear as
 * the only source and one update at construction.
 */
package unnamed;

import java.util.Calendar;

/**
 * Updates <code>taxYearBegin</code> and <code>taxYearEnd</code> from <code>taxYear</code>.
 */
class TaxPeriodSync extends DirtyTracker {

    final TaxDeclarationBlock declaration;

    public TaxPeriodSync(TaxDeclarationBlock declaration) {
        this.declaration = declaration;
        addSource(declaration.taxYear);
        runUpdate();
    }

    @Override
    protected void onUpdate() {
        if (declaration.taxYear.isNull()) {
            this.declaration.taxYearBegin.isEnabled();
            this.declaration.taxYearEnd.isEnabled();
        } else {
            // For taxYear 2023 this stores 2023-01-01 and 2023-12-31. Calendar.JANUARY and
            // DECEMBER are 0 and 11, matching LocalDate's 0-based month, and a year outside
            // 1..9999 makes setDateParts throw.
            final int taxYear = this.declaration.taxYear.getValueOrZero();
            this.declaration.taxYearBegin.setDateParts(taxYear, Calendar.JANUARY, 1);
            this.declaration.taxYearEnd.setDateParts(taxYear, Calendar.DECEMBER, 31);
        }
    }
}
