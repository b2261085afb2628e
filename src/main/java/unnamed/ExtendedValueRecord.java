/*
 * Widens ValueRecord with queries addressed by an index into a list of entries: per-index flags,
 * text and start and end positions, and the group at an index. It also exposes length bounds, a
 * schema, a list of names with key lookup, record-wide state flags and a validate call that takes
 * a mode and a map from names to Boolean.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ExtendedValueRecord extends ValueRecord {

    // Get the value at

    public ValueGroup getGroup(int index);


    public int getMaxLength();


    public int getMinLength();

    
    // lists

    ItemSchema getSchema();


    int indexOf(String key);
 
    
    List<String> getNames();
    
    
    /**
     * Checks if a certain flag at an index position is set
     * @param index The index position
     * @return True for set, else false
     */
    boolean isFlagSet(int index);


    boolean isActive(int index);


    boolean isValid(int index);


    boolean isAllowed(int index);


    boolean isOptional(int index);


    boolean isShown(int index);


    String getText(int index);


    boolean isDirty();


    boolean isEmpty();


    int getCount();


    void select(int index);


    int getStart(int index);


    int getEnd(int index);


    boolean isReady();


    boolean isClosed();


    boolean isBound(int index);


    boolean isModified();


    boolean isCollapsed();


    boolean isExpanded();


    boolean isSelectable();


    boolean isPending();


    boolean isFocusable(int index);


    boolean isGrouped();


    boolean isRoot();


    String getDisplayText();


    boolean isWritable(int index);


    boolean isEnabledAt(int index);


    boolean isReadable(int index);


    boolean isChecked(int index);


    boolean validate(int mode, Map<String, Boolean> status);


    String getTitle();


    boolean isValidated();
}
