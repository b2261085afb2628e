package unnamed;

public interface ValueGroup {

    /**
     * Declared here so callers can copy a group through the interface.
     */
    Object clone();

    public ValueRecord getValueAt(int index);


    /**
     * Checks if the group was modified.
     * @return True for modified, else false
     */
    public boolean isModified();


    public ValueRecord getValueByName(String name);


    public int size();


    public void setOrder(int index);


    public void setModified(boolean modified);

    
}
