package unnamed;

public class DataValue {
}
