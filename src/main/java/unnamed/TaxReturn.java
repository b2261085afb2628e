/*
 * One tax return: its municipalities, taxation period, date, tax payer and results looked up by
 * TaxResultKey.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public interface TaxReturn {
   List<? extends Municipality> getReturns();
   TaxationType getTaxPeriod();

   void setTaxPeriod(TaxationType value);
   TaxPayer getTaxPayer();

   String getId();
   TaxValues getResult(TaxResultKey key);
   Date getDate();

   void setDate(Date date);
}
