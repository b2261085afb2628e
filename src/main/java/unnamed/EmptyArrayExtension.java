/*
 * Inert FormOptions for NullValueRecord: choices and labels are null, count is 0, the value is
 * null and the enabled, required and visible checks are false, while every setter and attach
 * ignore their arguments.
 */
package unnamed;

class EmptyArrayExtension extends ReportRowBase implements FormOptions {

    final NullValueRecord owner;


    EmptyArrayExtension(NullValueRecord owner) {
        super(owner);
        this.owner = owner;
    }


    @Override
    public void attach(Extension owner) {
    }


    @Override
    public String[] getChoices() {
        // Returns null rather than an empty array, so callers must check for null before
        // iterating.
        return null;
    }


    @Override
    public String[] getLabels() {
        return null;
    }


    @Override
    public void setOptions(String[] values, String[] labels) {
    }


    @Override
    public boolean isEnabled() {
        return false;
    }


    @Override
    public void setIndex(int index) {
    }


    @Override
    public int getCount() {
        return 0;
    }


    @Override
    public Object getValue() {
        return null;
    }


    @Override
    public void setValue(Object value) {
    }


    @Override
    public boolean isRequired() {
        return false;
    }


    @Override
    public void setRequired(boolean required) {
    }


    @Override
    public boolean isVisible() {
        return false;
    }
}
