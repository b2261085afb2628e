package unnamed;

import java.util.List;
import java.util.Set;

/**
 * The pages of a form's document as bound to the form (FormModule.getPageModel): binding the
 * controls of a page attaches their formulas to the form's values (FormulaAttacher); deferred
 * formulas are only queued on the form.
 */
public class PageModel {

    private final FormModule module;
    /** The controls that stand in a table; their table control attaches their formulas. */
    private final Set<AbstractControl> tableChildren;

    public PageModel(FormModule module, Set<AbstractControl> tableChildren) {
        this.module = module;
        this.tableChildren = tableChildren;
    }

    /** Attaches the formulas of the controls at the given page index (-1: a form without index). */
    public void bind(List<AbstractControl> controls, int index, boolean deferred) {
        for (AbstractControl control : controls) {
            if (!tableChildren.contains(control)) {
                FormulaAttacher.attachFormulas(module.getTaxData(), control, index, deferred);
            }
        }
    }
}
