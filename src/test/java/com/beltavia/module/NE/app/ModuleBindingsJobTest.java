package com.beltavia.module.NE.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.beltavia.app.tool.MainModule;
import com.beltavia.module.NE.tax.data.TaxData;

import unnamed.DateValue;
import unnamed.ScopeView;
import unnamed.UpdateSource;
import unnamed.ValueEntity;

/**
 * The module bindings of a new declaration of the started canton edition: as they are built, the
 * main form's tax period goes into the declaration's data model (which keeps no values of its
 * own) and stays in the form; a date the data model then takes reaches the form.
 */
class ModuleBindingsJobTest {

    @Test
    void theTaxPeriodGoesIntoTheDataModelAndComesBack() throws Exception {
        try {
            MainModule main = NewDeclarationJobTest.start().getMainModule();
            NewDeclarationJobTest.fire(main.getContext(), "newDocument");
            NewDeclarationJobTest.waitForFormView(main, true);
            TaxData data = (TaxData) main.getTaxData();
            Date newYear = new GregorianCalendar(2014, 0, 1).getTime();
            Date july = new GregorianCalendar(2014, 6, 1).getTime();
            SwingUtilities.invokeAndWait(() -> {
                DateValue start = data.linkCommonFields().getStartDate();
                ValueEntity entity = (ValueEntity) data.getDocumentModel().getDomain().findEntity("/personalData/taxPeriodStart");
                ScopeView scope = data.getEntityForValue(start).getScopeView();
                assertEquals(newYear, start.getDate());
                assertEquals(newYear, entity.getValue(scope));

                entity.updateValue(scope, july, UpdateSource.MODEL);
                data.applyUpdates(scope.getListeners(), this);
                assertEquals(july, start.getDate());
            });
        } finally {
            NewDeclarationJobTest.stop();
        }
    }
}
