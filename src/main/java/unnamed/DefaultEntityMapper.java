/*
 * Adds no methods to EntityMapper; AbstractWidgetBuilder implements it.
 */
package unnamed;

public interface DefaultEntityMapper extends EntityMapper {
}
