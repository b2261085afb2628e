/*
 * Address block of the tax reference form: the base postal address plus a seventh line. Its value
 * field and telephone are read from the form's own fields, not held here.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.AbstractValue;
import unnamed.ComboValue;
import unnamed.ItemList3;
import unnamed.PostalAddress;

public class NamesAddressSection extends unnamed.PostalAddress implements ValueHolder {

   final TaxReferenceForm form;
   
   protected NamesAddressSection( TaxReferenceForm form) {
      super( form);
      // Kept so the ValueHolder getters can reach fields that the form owns.
      this.form = form;
}
   
   @Override
   protected void initAddresses() {
      super.initAddresses();
      this.addAddress( "NamesAddr7", new ItemList3( 7, "NamesAddr7"));
   } 
   
  
   @Override
   public ComboValue getValueField() {
      return form.getField(TextMandataire1.POST_CHEZ_PAR);
   }

   @Override
   public AbstractValue getTelephoneField() {
      return form.getPrimaryPerson().getPhonePrivate();
   }

}
