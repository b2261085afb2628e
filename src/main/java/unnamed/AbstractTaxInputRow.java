package unnamed;

import java.util.logging.Logger;

public abstract class AbstractTaxInputRow extends TableEntry implements ToggleableSubmodule {
    private static final Logger LOGGER = Logger.getLogger(AbstractTaxInputRow.class.getName());
    
    public AbstractTaxInputRow(AbstractTaxData parent, byte number) {
        super(parent, number);
    }

    protected BooleanValue getInputStatus() {
        return findBooleanValue(qualifyName("DirectoryEntryInputStatus"));
    }

    /**
     * A row saves only when its input status flag is true.
     */
    @Override
    public boolean canSave() {
        return DataTools.getBooleanValue(getInputStatus());
    }

    @Override
    public void onStateChanged(boolean value) {
        getInputStatus().setValue(value);
    }

    @Override
    public final boolean isSelected() {
        return !isDeselected();
    }

    /**
     * True if any editable value holds one of the user's; a hidden fraction counts only when its
     * amount is non-zero. A value is editable while it is not locked (setLocked, setEditable; stored
     * with it): isEditable reads a flag nothing sets. As in AbstractTaxData.holdsValues, a label and a
     * value still on what it is connected to (the reference parts, the canton presets) are none of
     * the user's, nor is the entry's input status.
     */
    public boolean holdsUserValues() {
        for (AbstractValue value : getValues()) {
            if(value!=null && !value.isFrozen() && !value.isEmpty() && !(value instanceof DisplayField)
                && !(value.isConnected() && value.isDefault())
                && !value.getName().equals(qualifyName("DirectoryEntryInputStatus"))){
                if(value instanceof FractionValue){
                    if(value.isRequired()){
                        return true;
                    } else {
                        double kf = ((FractionValue)value).getAmount();
                        if(kf!=0.0){
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The text that describes this entry (for example "place; street"); a page joins its fields
     * into it.
     */
    public ComboValue getDescriptionField() {
        addValueOfType("DirectoryEntryDescription", (byte) 3, false);
        return findCombo("DirectoryEntryDescription");
    }

    /**
     * The text the entry is listed by in its directory (its commune and street, for example), kept
     * in the entry under "TxSlimDirectoryId", the name of the directory's one column.
     */
    public ComboValue getSummaryField() {
        String name = qualifyName("TxSlimDirectoryId");
        AbstractValue value = findNamedValue(name, -1);
        if (!(value instanceof ComboValue)) {
            value = new ComboValue(name);
            addValue(value);
        }
        return (ComboValue) value;
    }

    public ComboValue getTarget() {
        return getSummaryField();
    }

    public ComboValue getTargetField() {
        return getSummaryField();
    }
}
