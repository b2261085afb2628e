/*
 * Named string properties of a model, readable and writable by name.
 */
package unnamed;

import java.util.Set;

public interface ModelProperties {

    Set<String> getPropertyNames();

    String getProperty(String name);

    void setProperty(String name,String value);

}
