/*
 * Loads domain models from XML resources registered under an id, merges in the models they import,
 * and gives each loaded model a new context. registerResource maps an id to a class-loader URL.
 * loadModel reads that URL through DomainXmlReader and loads every unresolved import the same way.
 * It then merges the imports and attaches a ModelContext built from this manager's single
 * provider, resolver and values map. Every id, import sources included, must be registered before
 * it is loaded, or the load fails.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

import org.xml.sax.SAXException;

/**
 * Loads domain models from registered resources and merges their imports.
 *
 */
public class DomainModelManager implements DomainModelLoader {

	private static final Logger logger = Logger.getLogger( DomainModelManager.class.getName() );

	private final DomainXmlReader xmlReader = new DomainXmlReader();


	private final ExpressionParserRegistry provider;
	private final FactoryRegistry resolver;

	/**
	 * Copied into each new ModelContext at load time, so a later putValue does not reach contexts
	 * that already exist.
	 */
	private final Map<String,Object> values = new HashMap<String,Object>();
	private final Map<String, URL> urls = new HashMap<String, URL>();

	public DomainModelManager() {
		provider = new FunctionRegistry();
		resolver = new ProcessorRegistry();
	}

	/**
	 * Clear the registered resources.
	 */
	public void clearResources() {
		if( urls != null ) {
			urls.clear();
		}
	}

	@Override
	public DomainModel loadModel( final String domainModelName, boolean forWriting ) throws ModelLoadException {
	try {
		DomainModel2 model = loadDomain( domainModelName, forWriting );

		model.setDomainContext( createContext() );
		return model;
	}
	catch( ModelLoadException ex ) {
		// re-throw with the model name prefixed
		throw new ModelLoadException( "[" + domainModelName + "] - " + ex.getMessage(), ex.getCause() );
	}
	catch( Exception ex ) {
		// Any other failure, such as an unregistered id, is wrapped with the model name in the
		// message.
		throw new ModelLoadException( "Error loading domain model [" + domainModelName + "]", ex );
	}
	}

	private DomainModel2 loadDomain( final String id, boolean forWriting ) throws FileNotFoundException, JAXBException, SAXException, ModelLoadException {
		URL url = urls.get( id );
		if( url == null ) {
			// Reached for an id never registered, or for one registered with a path the class
			// loader did not find, which stored a null URL.
			throw new FileNotFoundException( id );
		}
		DomainModel2 model = xmlReader.readDomainFromUrl( url, forWriting );
		// Records the model's own version under its id; after merging, this map also holds the
		// imported versions.
		model.getVersions().put( model.getId(), model.getVersion() );

		// import merging, if any:
		resolveImports( model, forWriting );

		return model;
	}

	private DataContext createContext() {
		ModelContext ctx = new ModelContext( values );
		ctx.setProvider( provider );
		ctx.setResolver( resolver );

		return ctx;
	}

	private void resolveImports( final DomainModel2 model, boolean forWriting ) throws ModelLoadException {
		if( model.getImportReferences().isEmpty() ) {
			return;
		}
		// now start bringing them in
		final List<DomainModel2> domains = new ArrayList<DomainModel2>();
		final List<ImportEntry> markers = new ArrayList<ImportEntry>();
		for( ImportEntry ipt : model.getImportReferences() ) {
			if( ! ipt.isResolved() ) {
				try {
					DomainModel2 domain = loadDomain( ipt.getSrc(), forWriting );

					markers.add( ipt );
					domains.add( domain );
				} catch( Exception ex ) {
					throw new ModelLoadException( "Import to " + model.getId() + " failed.", ex );
				}
			}
		}
		// The importing model goes last, so everything is merged into the first loaded import.
		// With imports A and B, the order is A, then B merged into A, then the model merged into
		// A.
		domains.add( model );

		for( int i=1; i<domains.size(); i++ ) {
			try {
				domains.get( 0 ).mergeIn( domains.get( i ) );
			} catch( final MergeException ex ) {
				throw new ModelLoadException( "Import merge failed: [" + domains.get( i ).getId() + "]/" + ex.getPath(), ex );
			}
		}
		// copy the merged result back into the model
		final DomainModel2 domain = domains.get( 0 );
		// Happens when every import was already resolved: domains then holds only the model and
		// nothing was merged.
		if( domain == model ) {
			return;
		}

		// The merged content sits in the first import, so its versions, declarations and structure
		// replace the model's own collections in place.
		model.getVersions().clear();
		model.getVersions().putAll( domain.getVersions() );

		model.getInterfaceDeclarations().clear();
		model.getInterfaceDeclarations().addAll( domain.getInterfaceDeclarations() );

		model.getEnumerationDeclarations().clear();
		model.getEnumerationDeclarations().addAll( domain.getEnumerationDeclarations() );

		model.getStructure().clear();
		model.getStructure().addAll( domain.getStructure() );

		// markers and domains share indices for the loaded imports, so each marker gets the
		// version of the domain loaded from its source.
		for( int i=0; i<markers.size(); i++ ) {
			markers.get( i ).setVersion( domains.get( i ).getVersion() );
		}
	}

	/**
	 * Register a named resource with this manager. The resource is resolved through the
	 * class-loader, so it may be embedded as XML in the JAR file.
	 *
	 * @param id		- identifier for mapping
	 * @param url		- the path of the domain
	 */
	public void registerResource( final String id, final String url ) {
		final URL resolvedURL = DomainModelManager.class.getClassLoader().getResource( url );

		urls.put( id, resolvedURL );
	}

	public ExpressionParserRegistry getModelProvider() {
		return provider;
	}

	public FactoryRegistry getResolver() {
		return resolver;
	}

	public void putValue( String key, Object value ) {
		values.put( key, value );
	}
}
