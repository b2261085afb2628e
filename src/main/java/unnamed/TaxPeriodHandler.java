/*
 * Keeps a tax period and its partial-period copy in step. Changes to the tax year or the full
 * period bounds recompute the partial bounds, which are filled only when the period falls short of
 * the calendar year and cleared otherwise. Edits to a partial bound are written back to the
 * matching full bound, falling back to the year's start or end when the partial value is cleared.
 * Both paths read and write the same fields through the view.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

public class TaxPeriodHandler extends AbstractProcessor {
  
  private static final Logger LOG = Logger.getLogger(TaxPeriodHandler.class.getName());
  
  @Override
  protected void doProcess(ProcessingContext context, ScopeView view, Changed change) {
    // Without a context there is no root binding to say which field changed, so the partial bounds
    // are recomputed from the view as a whole; applyTaxYear never reads the context.
    if (context == null) {
      applyTaxYear(context, view);
      return;
    }
    TaxPeriodFieldType field = (TaxPeriodFieldType) context.getRootBinding().getParameter();
    switch (field) {
      case taxYear:
      case periodStart:
      case periodEnd:
        // those changes decide whether the period is partial
        if (change instanceof ChangeSet && ((ChangeSet) change).isSet(ChangeFlag.VALUE)) {
          applyTaxYear(context, view);
        }
        break;
      case partialPeriodStart:
      case partialPeriodEnd:
        if (change instanceof ChangeSet && ((ChangeSet) change).isSet(ChangeFlag.VALUE)) {
          // The changed field itself decides which full bound is written, start for
          // partialPeriodStart and end for partialPeriodEnd.
          applyPartialPeriod((TaxPeriodFieldType) context.getRootBinding().getParameter(), view);
        }
        break;
      default: // do nothing
        break;
    }
  }
  
  private void applyTaxYear(ProcessingContext context, ScopeView view) {
    BigDecimal taxYear = getDecimal(view, TaxPeriodFieldType.taxYear);
    Date periodStart = getDate(view, TaxPeriodFieldType.periodStart);
    Date periodEnd = getDate(view, TaxPeriodFieldType.periodEnd);
    boolean partial = false;
    if (taxYear != null) {
      Date startOfYear = TaxDateUtils.startOfYear(taxYear.intValue());
      Date endOfYear = TaxDateUtils.endOfYear(taxYear.intValue());
      if (periodStart == null) {
        periodStart = startOfYear;
      }
      if (periodEnd == null) {
        periodEnd = endOfYear;
      }
      // Example: tax year 2012, no start and an end inside the year gives a start equal to the
      // year's start and a partial period; a start before the year's start alone does not make it
      // partial.
      partial =
          (periodStart.after(startOfYear) || periodEnd.before(endOfYear));
    }
    if (partial) {
      setValue(view, TaxPeriodFieldType.partialPeriodStart, periodStart);
      setValue(view, TaxPeriodFieldType.partialPeriodEnd, periodEnd);
    } else {
      setValue(view, TaxPeriodFieldType.partialPeriodStart, null);
      setValue(view, TaxPeriodFieldType.partialPeriodEnd, null);
    }
  }
  
  private void applyPartialPeriod(TaxPeriodFieldType field, ScopeView view) {
    switch (field) {
      case partialPeriodStart:
        Date partialStart = getDate(view, TaxPeriodFieldType.partialPeriodStart);
        if (partialStart != null) {
          setValue(view, TaxPeriodFieldType.periodStart, partialStart);
        } else {
          // A cleared partial start resets the full start to the start of the tax year.
          partialStart =
              TaxDateUtils.startOfYear(getDecimal(view, TaxPeriodFieldType.taxYear).intValue());
          setValue(view, TaxPeriodFieldType.periodStart, partialStart);
        }
        break;
      case partialPeriodEnd:
        Date partialEnd = getDate(view, TaxPeriodFieldType.partialPeriodEnd);
        if (partialEnd != null) {
          setValue(view, TaxPeriodFieldType.periodEnd, partialEnd);
        } else {
          partialEnd =
              TaxDateUtils.endOfYear(getDecimal(view, TaxPeriodFieldType.taxYear).intValue());
          setValue(view, TaxPeriodFieldType.periodEnd, partialEnd);
        }
        break;
      default: // do nothing;
        break;
    }
  }
  
  @Override
  protected ParameterDescriptor parameterFor(String name) throws IllegalArgumentException {
    return TaxPeriodFieldType.fromValue(name);
  }
  
}
