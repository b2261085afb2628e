package unnamed;

/**
 * A parameter of a processor (calculator or rule): its direction, whether it may be left unbound
 * and whether it may be bound more than once.
 */
public interface ParameterDescriptor {

    ParameterDirection getDirection();

    boolean isOptional();

    boolean isRepeatable();
}
