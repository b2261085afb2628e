package unnamed;

public class NotInitializedException {
}
