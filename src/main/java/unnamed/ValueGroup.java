package unnamed;

public interface ValueGroup {

    /**
     * Declared here so callers can copy a group through the interface.
     */
    Object clone();

    public ValueRecord getValueAt(int index);


    /**
     * Checks if the group is empty.
     * @return True for empty, else false
     */
    public boolean isEmpty();


    public ValueRecord getValueByName(String name);


    public int size();


    public void removeAt(int index);


    public void setModified(boolean modified);

    
}
