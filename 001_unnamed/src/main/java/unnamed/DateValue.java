package unnamed;

public class DateValue {
}
