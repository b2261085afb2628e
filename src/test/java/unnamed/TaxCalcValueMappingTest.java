/*
 * Tests ValueMappingRegistry, which links form fields to values of the tax calculator component,
 * and CheckboxGroupBinder, which keeps one box checked while any box of a group is. Adding a
 * mapping writes nothing; pushValues copies the current field values, and after that later field
 * changes reach the component until unbindAll. clearAll drops the mappings so that a later push
 * writes nothing, and a null component value is tolerated.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltavia.dm.model.taxcalc.mapping.value.IValueMapping;

import org.junit.jupiter.api.Test;

/**
 * The personal data form hands its fields to the tax calculator component through a
 * ValueMappingRegistry, and derives its pension fund flag from both persons' boxes.
 */
class TaxCalcValueMappingTest {

    /** A value of the tax calculator component. */
    private static final class ComponentValue implements IValueMapping {
        private final String id;
        private Object value;
        /**
         * Counts setValue calls, so a test can tell that nothing was written, not even null.
         */
        private int writes;

        ComponentValue(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
            writes++;
        }

        public boolean isConnected() {
            return true;
        }
    }

    @Test
    void componentFollowsTheFieldWhileBound() {
        ComboValue commune = new ComboValue("PD.Steuergemeinde");
        commune.assignValue("Neuchatel");
        ComponentValue target = new ComponentValue("steuergemeinde");

        ValueMappingRegistry registry = new ValueMappingRegistry();
        registry.addMapping(target, commune);
        assertNull(target.getValue(), "nothing is written before the data is used");

        registry.pushValues();
        assertEquals(commune.getValue(), target.getValue());

        // After pushValues the mapping stays live: a new field value reaches the component without
        // another push.
        commune.assignValue("Le Locle");
        assertEquals(commune.getValue(), target.getValue());

        registry.unbindAll();
        // The value held at unbinding is kept to compare against after the next field change.
        Object bound = target.getValue();
        commune.assignValue("Boudry");
        assertEquals(bound, target.getValue(), "an unbound field no longer reaches the component");
    }

    @Test
    void valueTheComponentLacksIsSkipped() {
        ValueMappingRegistry registry = new ValueMappingRegistry();
        // The component value is null, as when the component has no such value; pushValues and
        // clearAll must run without throwing.
        registry.addMapping((IValueMapping) null, new ComboValue("PD.Kanton"));
        registry.pushValues();
        registry.clearAll();
    }

    @Test
    void clearAllForgetsTheMappings() {
        ComboValue name = new ComboValue("PD.Name_ST");
        ComponentValue target = new ComponentValue("NameSt");
        ValueMappingRegistry registry = new ValueMappingRegistry();
        registry.addMapping(target, name);
        // Clearing before any push leaves nothing to write, so the counter stays at zero.
        registry.clearAll();
        registry.pushValues();
        assertEquals(0, target.writes);
    }

    @Test
    void pensionFundFlagIsSetWhileEitherPersonHasOne() {
        BooleanValue primary = new BooleanValue("PD.Pensionskasse_Ja_ST");
        BooleanValue spouse = new BooleanValue("PD.Pensionskasse_Ja_EG");
        BooleanValue any = new BooleanValue("_hasPensionKasse_");
        // Both boxes start unchecked, so any starts unchecked as well.
        CheckboxGroupBinder binder = new CheckboxGroupBinder(new BooleanValue[] { primary, spouse }, any);
        assertFalse(any.isChecked());

        spouse.setValueAndNotify(true);
        assertTrue(any.isChecked());
        primary.setValueAndNotify(true);
        // any stays checked while at least one box is and clears only once both are off.
        spouse.setValueAndNotify(false);
        assertTrue(any.isChecked());
        primary.setValueAndNotify(false);
        assertFalse(any.isChecked());

        // After dispose, any keeps its last state whatever the boxes do.
        binder.dispose();
        primary.setValueAndNotify(true);
        assertFalse(any.isChecked(), "a disposed binder no longer follows the boxes");
    }
}
