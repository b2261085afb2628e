package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.List;

/**
 * What the printing of a table's cells asks of a control: whether it is printed for the data,
 * and the choices a list control shows its value by.
 */
public final class PrintHelper {

	private PrintHelper() {
	}

	/**
	 * A control prints when it prints with its page, its condition holds for the module in use
	 * and its edition is shown.
	 */
	public static boolean isPrintable(AbstractTaxData data, AbstractControl control) {
		return control.isPrintable() && control.isConditionActive() && control.isVisibleNow();
	}

	/**
	 * Gives the list control the keys and labels of the value's choices, so that the value is
	 * printed by its label; a value without choices (read back with its declaration) prints by the
	 * control's, which items naming a choice list give as the set-up does (ComboBoxListCache).
	 */
	public static void applyListValue(InstanceContext context, ListControl list, ComboValue value) {
		String[] items = list.getItems();
		if (ComboBoxListCache.getTexts(items) != items) {
			List<?> choices = ComboBoxListCache.getInstance().getList(context, list, items);
			list.setItems((String[]) choices.get(0));
			list.setValues((String[]) choices.get(1));
		}
		if (value == null || value.getItems() == null) {
			return;
		}
		list.setItems(value.getItems());
		list.setValues(value.getLabels());
	}
}
