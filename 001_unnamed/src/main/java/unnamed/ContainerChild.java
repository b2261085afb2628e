package unnamed;

public class ContainerChild {
}
