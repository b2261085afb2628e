/*
 * Interface extending ColumnVisitor; its createControl builds an AbstractValue from a title, path,
 * repeat index and FormulaReference.
 */
package unnamed;

import java.util.List;

public interface ControlView extends ColumnVisitor {

	public String getTag();

	public void refreshLayout();

	public void clearCache();

	public void reset();

	public void setEnabled(boolean value);

	public List getChildren();

	public AbstractValue createControl(String title, String path, int repeatIndex, FormulaReference evaluator);

	public boolean isValid();
}
