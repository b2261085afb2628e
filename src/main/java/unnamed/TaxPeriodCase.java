/*
 * Flags a tax period equal to the whole of 2014: computeStatus returns ERROR when the primary
 * person's dates, or the partner's when hasPartnerPerson is true, match both bounds exactly, and
 * OK otherwise.
 */
package unnamed;

import java.util.Date;

class TaxPeriodCase extends AbstractCase {
   private Date startDate = BasicTools.getYearStart(2014);
   private Date endDate = BasicTools.getYearEnd(2014);

   final Calculator owner;

   TaxPeriodCase(Calculator owner, String errorKey) {
      super(errorKey);
      this.owner = owner;

      // Registers the date fields that this check watches.
      addValue(this.owner.getStPerson().getTaxFrom());
      addValue(this.owner.getStPerson().getTaxTo());

      if (this.owner.hasPartnerPerson()) {
         addValue(this.owner.getEgPerson().getTaxFrom());
         addValue(this.owner.getEgPerson().getTaxTo());
      }
   }

   @Override
   protected CheckResult computeStatus() {
      if (startDate.equals(owner.getStPerson().getTaxFrom().getDate()) && endDate.equals(owner.getStPerson().getTaxTo().getDate()))
         return CheckResult.ERROR;

      if (this.owner.hasPartnerPerson())
         if (startDate.equals(owner.getEgPerson().getTaxFrom().getDate()) && endDate.equals(owner.getEgPerson().getTaxTo().getDate()))
            return CheckResult.ERROR;

      return CheckResult.OK;
   }
}
