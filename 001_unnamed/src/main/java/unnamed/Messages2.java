package unnamed;

public class Messages2 {
}
