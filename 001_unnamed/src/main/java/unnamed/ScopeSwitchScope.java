package unnamed;

public class ScopeSwitchScope {
}
