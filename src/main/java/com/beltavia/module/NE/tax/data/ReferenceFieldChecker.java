/*
 * Builds the header units of the form's barcode from a TaxReferenceForm, in this order: the
 * reference number without its check digit, the primary person's last name, first name and birth
 * date, and then the taxpayer's street, postal code and city. The superclass gets the form module
 * and the date pattern "ddMMyyyy". The names and the city go through addIndexedUnit with 30.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.FormModule;
import unnamed.HeaderBarcodeDataWriter;

class ReferenceFieldChecker extends HeaderBarcodeDataWriter {
  final TaxReferenceForm form;

  public ReferenceFieldChecker( TaxReferenceForm form, FormModule _form) {
    super( _form, "ddMMyyyy");
    this.form = form;
  }

  @Override
  protected List prepareHeaderUnits() {
    final ArrayList retour = new ArrayList();
   this.addUnit( retour, form.getReferenceNrWithoutCheckDigit());
   this.addIndexedUnit( retour, form.getPrimaryPerson().getLastName(), 30);
   this.addIndexedUnit( retour, form.getPrimaryPerson().getFirstName(), 30);
   this.addUnit( retour, form.getPrimaryPerson().getBirthDate());
   this.addUnit( retour, form.getTaxpayerFields().getStreet());
   this.addUnit( retour, form.getTaxpayerFields().getPostalCode());
   this.addIndexedUnit( retour, form.getTaxpayerFields().getCity(), 30);
    return retour;
  }
}
