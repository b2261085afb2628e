/*
 * Turns domain XML into DomainModel2 objects with JAXB. readDomainFromUrl builds a namespace-aware
 * SAX reader with external general and parameter entities switched off. It passes that reader to
 * readDomain, which unmarshals and, when asked, validates against the bundled domain-1.xsd.
 */
package unnamed;

import static javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI;

import java.net.URL;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Reads domain models from XML using JAXB, optionally validated against the domain schema.
 *
 */
public class DomainXmlReader {

	private static final Logger logger = Logger.getLogger( DomainXmlReader.class.getName() );

	/**
	 * Created on first use and then reused for every read by this instance.
	 */
	private JAXBContext context;

	private JAXBContext getContext() throws JAXBException {
		// Set on every call, before the context is first created, so it is in place when JAXB
		// builds it.
		System.setProperty("com.sun.xml.bind.v2.bytecode.ClassTailor.noOptimize", "true");
		if( context == null ) {
			context = JAXBContext.newInstance( DomainModel2.class );
		}
		return context;
	}

	public DomainModel2 readDomain( final Source source, boolean typeCheck ) throws JAXBException, SAXException {
		final Unmarshaller m = getContext().createUnmarshaller();
		if( typeCheck ) {
			final SchemaFactory sf = SchemaFactory.newInstance( W3C_XML_SCHEMA_NS_URI );
			// The schema is loaded again from the classpath on each validating read.
			final Schema s = sf.newSchema( getClass().getResource( "/xmlns/domain-1.xsd" ) );
			m.setSchema( s );
		}
		// Unmarshalling with a declared type yields a JAXBElement; JAXBIntrospector.getValue
		// unwraps it to the model.
		return (DomainModel2) JAXBIntrospector.getValue( m.unmarshal( source, DomainModel2.class ) );
	}

	public DomainModel2 readDomainFromUrl( final URL dmURL, boolean validate ) throws JAXBException, SAXException {
		final XMLReader reader;
		try {
			final SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware( true );
			// do not resolve external entities in the domain files
			spf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			spf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			reader = spf.newSAXParser().getXMLReader();
		} catch( ParserConfigurationException ex ) {
			// Parser setup errors become SAXException, so callers see only the two declared
			// exception types.
			throw new SAXException( ex );
		}
		return readDomain( new SAXSource( reader, new InputSource( dmURL.toExternalForm() ) ), validate );
	}

}
