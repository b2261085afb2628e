package unnamed;

import com.beltavia.tax.data.IKGemeinde;
import com.beltavia.tax.data.ISGemeinde;

import java.util.List;

/**
 * The person liable to tax, with their returns and the personal details used in the calculation.
 */
public interface TaxPayer {
   List<? extends TaxReturn> getTaxReturns();
   /**
    * Looks a return up by municipality code. getTaxReturnAt looks it up by position instead.
    */
   TaxReturn getTaxReturn(String municipalityCode);
   TaxReturn getTaxReturnAt(int index);

   TaxDetails getDetails();
   int getFieldIndex(Religion religion);
   int getPeriodYear();

   int getChildrenCount();
   int getMaritalStatusCode();
   PersonalInfo getStartDate();

   PersonalInfo getEndDate();
   int getAge();

   int getNumberOfChildren();

   /**
    * Both return a boxed Boolean, so a caller may get null here and must not unbox it blindly.
    */
   Boolean isMarried();
   Boolean isChurchMember();
   void setAmount(Religion type, Double value);

   Double getAmountA();
   Double getAmountB();

   boolean isResident();
   boolean isSeparated();

   /**
    * Whether the qualified participations of private and of business assets are taxed as one
    * (the calculation page then shows one row for both).
    */
   boolean isQualifiedCombined();

   IKGemeinde getCantonalMunicipality();

   IKGemeinde getReformedChurch();

   ISGemeinde getSchoolMunicipality();

   int getTaxYearCount();
}
