/*
 * Contract for loading a domain model by name, failing with ModelLoadException.
 */
package unnamed;

public interface DomainModelLoader {

	DomainModel loadModel( String domainModelName, boolean forWriting ) throws ModelLoadException;
}
