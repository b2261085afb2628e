package unnamed;

public class ComboValue extends AbstractValue {

    public ComboValue() {
        super((byte) 3);
    }

    public ComboValue(String name) {
        super((byte) 3, name);
    }

    public ComboValue(String name, boolean multiple) {
        super(multiple ? (byte) 8 : (byte) 3, name);
    }
}
