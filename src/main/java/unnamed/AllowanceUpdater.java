/*
 * Computes the deduction on the form from the parent record's flags and the form's effective
 * total, writing that maximum amount or 0.0 together with a fixed debug text. It registers the
 * record as a source of the inherited tracker and runs once at construction.
 */
package unnamed;

import java.util.logging.Logger;

public class AllowanceUpdater extends DirtyTracker {

    private final static Logger logger = Logger.getLogger(AllowanceUpdater.class.getName());

    private final ExpenseForm form;
    private final DetailRecord data;
    
    public AllowanceUpdater(ExpenseForm form) {
        this.form = form;
        // The form's parent block is cast to DetailRecord, so a form placed under any other block
        // type throws ClassCastException here.
        this.data = this.form.getFormData();
        
        addSource(this.data);
        runUpdate();
    }

    @Override
    protected void onUpdate() {
        double result = 0.0;
        // The debug text lists the conditions and is written regardless of the result.
        String debug = "Ja, falls: in use, in Ausbildung, Ausbildungsort ausser Kanton, Aufenthalt ausser Kanton, Kosten selbst bezahlt, Kosten mind. in Höhe des Abzuges";

        double maxDeduction = NpConstants.getCurrentConstants().get_KindAusbildungskostenMax();
        // All five flags must be true and the total must reach the maximum; with a maximum of
        // 3000, a total of 2500 leaves 0.0, while 3000 or more gives 3000.
        if (data.inUse.isTrue()
             && data.erstausbildung.isTrue()
             && data.schulsitzAusserKanton.isTrue()
             && data.ausbildungAuswaertigerAufenthalt.isTrue()
             && data.ausbildungKostenSelbstBezahlt.isTrue()
             && form.totalExpense.getDoubleValueOrZero() >= maxDeduction) {

            result = maxDeduction;
        }

        form.deduction.setDoubleValue(result);
        form.debugDeduction.setString(debug);
    }

}
