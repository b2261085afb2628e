/*
 * Used instead of ValueImporter.copyValue for each mapped cell pair when TableImport's hook is
 * non-null.
 */
package unnamed;

public interface ValueHook {
	public void mergeValue(ValueImporter importer, AbstractValue dstValue, AbstractValue srcValue);
}
