package unnamed;

public class ChoiceValue {
}
