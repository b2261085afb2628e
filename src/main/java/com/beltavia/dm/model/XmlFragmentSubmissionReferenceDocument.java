/*
 * Holds one DOM document whose root xmlSubmissionReference contains onlinesubmission blocks, each
 * with reference, referencecode and transmissionmode children. The document either starts as an
 * empty root or is parsed from a string. addUpdateReference first lets updateStoredReference
 * rewrite the code of matching blocks, and appends a new block only when none matched.
 * getConfigurationAsXml serializes the document to text that the string constructor can read back,
 * as main shows by creating, reparsing and editing.
 */
package com.beltavia.dm.model;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import unnamed.ValidationException;

/**
 * Class handles the import configuration xml document.
 * The document is as follow:
 * 
 * 
 * <xmlSubmissionReference>
 * 		<onlinesubmission>
 *       	<reference>
 *           		001-2016
 *       	</reference>
 *       	<referencecode>
 *           		0000000000
 *       	</referencecode>
 *          <transmissionmode>
 *          		TEST
 *          </transmissionmode>
 *   	</onlinesubmission>
 * 		<onlinesubmission>
 *       	<reference>
 *            		002-2016
 *       	</reference>
 *           <referencecode>
 *           		00000000001
 *       	</referencecode>
 *          <transmissionmode>
 *          		PROD
 *          </transmissionmode>
 *		</onlinesubmission>
 *	</xmlSubmissionReference>
 *					 
 *
 */
public class XmlFragmentSubmissionReferenceDocument {

	/**
	 * Used only by getFirstValueByTagName when a tag is absent.
	 */
	private final static Logger LOGGER = Logger.getLogger(XmlFragmentSubmissionReferenceDocument.class
			.getName());

	/**
	 * These tag names are used both to write and to look up elements, so renaming one stops
	 * previously stored XML from matching.
	 */
	private static final String XML_SUBMISSION_REFERENCE = "xmlSubmissionReference";
	private static final String SUBMISSION = "onlinesubmission";
	private static final String REFERENCE = "reference";
	private static final String REFERENCE_CODE = "referencecode";
	private static final String TRANSMISSION_MODE = "transmissionmode";

	/**
	 * The single document that every method reads or mutates; each constructor either sets it or
	 * throws.
	 */
	private Document m_xmlFragementSubmissionReferenceDocument;

	/**
	 * Creating the root here lets addUpdateReference find it as the first xmlSubmissionReference
	 * element.
	 */
	public XmlFragmentSubmissionReferenceDocument() throws Exception {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		m_xmlFragementSubmissionReferenceDocument = documentBuilder.newDocument();
		Element rootElement = m_xmlFragementSubmissionReferenceDocument
				.createElement(XML_SUBMISSION_REFERENCE);
		m_xmlFragementSubmissionReferenceDocument.appendChild(rootElement);
	}

	/**
	 * Only null or "" is rejected here; a whitespace-only string reaches the parser. The parsed
	 * text needs an xmlSubmissionReference element, or referenceNode is null when a new block is
	 * appended.
	 */
	public XmlFragmentSubmissionReferenceDocument(String customizingXmlString) throws Exception {
		if (isEmpty(customizingXmlString)) {
			throw new Exception("configuration xml is empty");
		}

		m_xmlFragementSubmissionReferenceDocument = getDocumentFromXmlString(customizingXmlString);
	}

	/**
	 * An existing block gets only its reference code replaced; its transmission mode is kept.
	 * Example from main: after ("102","A","PROD"), calling ("102","B","TEST") leaves 102 with code
	 * B and mode PROD, while ("104","D","PROD") appends a fourth block.
	 */
	public void addUpdateReference(String reference, String referenceCode, String transmissionMode)
			throws Exception {
		if (reference == null || referenceCode == null) {
			throw new Exception("Import configuration is empty or update submission reference. reference: "
					+ reference + " referenceCode: " + referenceCode);
		}

		// The first element with the root tag name receives any new block.
		Node referenceNode = m_xmlFragementSubmissionReferenceDocument.getElementsByTagName(
				XML_SUBMISSION_REFERENCE).item(0);

		// Updating first keeps a known reference from being added twice.
		boolean referenceStored = updateStoredReference(reference, referenceCode);
		if (!referenceStored) {
			Element submission = m_xmlFragementSubmissionReferenceDocument.createElement(SUBMISSION);
			referenceNode.appendChild(submission);
			Element referenceElement = m_xmlFragementSubmissionReferenceDocument
					.createElement(REFERENCE);
			referenceElement
					.appendChild(m_xmlFragementSubmissionReferenceDocument.createTextNode(reference));
			submission.appendChild(referenceElement);
			Element referenceCodeElement = m_xmlFragementSubmissionReferenceDocument
					.createElement(REFERENCE_CODE);
			referenceCodeElement.appendChild(m_xmlFragementSubmissionReferenceDocument
					.createTextNode(referenceCode));
			submission.appendChild(referenceCodeElement);
			Element transmissionModeElement = m_xmlFragementSubmissionReferenceDocument
					.createElement(TRANSMISSION_MODE);
			transmissionModeElement.appendChild(m_xmlFragementSubmissionReferenceDocument
					.createTextNode(transmissionMode));
			submission.appendChild(transmissionModeElement);
		}
	}

	/**
	 * Replaces the reference code in every block whose reference element's text equals reference,
	 * and reports if any matched. The children are read by tag name, so whitespace text nodes of
	 * an indented document are skipped.
	 */
	private boolean updateStoredReference(final String reference, final String referenceCode) {
		boolean referenceStored = false;

		NodeList submissionList = m_xmlFragementSubmissionReferenceDocument
				.getElementsByTagName(SUBMISSION);

		// The loop does not stop at the first match, so every block with the same reference gets
		// the new code. Each block must have reference and referencecode children, otherwise
		// item(0) is null and the next calls fail.
		for (int i = 0; i < submissionList.getLength(); i++) {
			Node item = submissionList.item(i);
			Node referenceNode = ((Element) item).getElementsByTagName(REFERENCE).item(0);
			Node referenceCodeNode = ((Element) item).getElementsByTagName(REFERENCE_CODE).item(0);
			// Comparison is exact with no trimming: an indented value such as "\n 001-2016 \n"
			// does not equal "001-2016", so it would be appended again as a new block.
			String documentReference = referenceNode.getTextContent();
			if (reference.equals(documentReference)) {
				// Only the first child node of referencecode is removed before the new text node
				// is appended.
				Node oldReferenceCode = referenceCodeNode.getFirstChild();
				if (oldReferenceCode != null) {
					referenceCodeNode.removeChild(oldReferenceCode);
				}
				referenceCodeNode.appendChild(m_xmlFragementSubmissionReferenceDocument
						.createTextNode(referenceCode));
				referenceStored = true;
			}
		}

		return referenceStored;
	}

	/**
	 * The default transformer adds no indentation, so the output carries no extra whitespace and
	 * reference texts still match exactly after reparsing.
	 */
	public String getConfigurationAsXml() throws Exception {
		if (m_xmlFragementSubmissionReferenceDocument == null) {
			throw new ValidationException("bulk configuration document is empty");
		}
		DOMSource domSource = new DOMSource(m_xmlFragementSubmissionReferenceDocument);
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		transformer.transform(domSource, result);
		return (writer.getBuffer().toString());
	}

	/**
	 * setFeature throws ParserConfigurationException if the factory does not support that feature,
	 * and parsing throws on any input containing a DOCTYPE.
	 */
	private Document getDocumentFromXmlString(final String xmlDocument) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// no DOCTYPE, so no external entities can be resolved
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Parsing from the string's characters keeps non-ASCII text intact whatever encoding the
		// XML declaration names.
		Document document = builder.parse(new InputSource(new StringReader(xmlDocument)));
		return document;
	}

	/**
	 * Returns the text of the first matching element, or "" with a warning when there is none; an
	 * element with no text gives "".
	 */
	public String getFirstValueByTagName(String tagName) {
		String result = "";

		NodeList tagNameList = m_xmlFragementSubmissionReferenceDocument.getElementsByTagName(tagName);

		if (tagNameList != null && tagNameList.getLength() > 0) {
			// Only the first child node's value is returned. For a text child that is the text;
			// for an element child it is null, e.g. "onlinesubmission" on serialized output yields
			// null because its first child is the reference element.
			Node firstChild = tagNameList.item(0).getFirstChild();
			result = firstChild != null ? firstChild.getNodeValue() : "";
		} else {
			LOGGER.log(Level.WARNING, "no value for this tag element found");
		}

		return result;
	}

	/**
	 * A string of spaces counts as non-empty.
	 */
	private boolean isEmpty(String value) {
		return (value == null || value.length() == 0);
	}

	/**
	 * Builds references 101–103 with code A, reparses the serialized XML, then changes 102 to B
	 * and 103 to C and adds 104 with D, printing the XML at each stage.
	 */
	public static void main(String[] args) throws Exception {
		XmlFragmentSubmissionReferenceDocument submissionReferenceDocumentCreate = new XmlFragmentSubmissionReferenceDocument();
		submissionReferenceDocumentCreate.addUpdateReference("101", "A", "TEST");
		submissionReferenceDocumentCreate.addUpdateReference("102", "A", "PROD");
		submissionReferenceDocumentCreate.addUpdateReference("103", "A", "TEST");
		String singleSubmissionReferenceAsXml = submissionReferenceDocumentCreate.getConfigurationAsXml();
		System.out.println("CREATED XML " + singleSubmissionReferenceAsXml);
		//now edit
		XmlFragmentSubmissionReferenceDocument submissionReferenceDocumentUpdate = new XmlFragmentSubmissionReferenceDocument(
				singleSubmissionReferenceAsXml);
		singleSubmissionReferenceAsXml = submissionReferenceDocumentUpdate.getConfigurationAsXml();
		System.out.println("CREATED XML " + singleSubmissionReferenceAsXml);		
		submissionReferenceDocumentUpdate.addUpdateReference("102", "B", "TEST");
		submissionReferenceDocumentUpdate.addUpdateReference("103", "C", "TEST");
		submissionReferenceDocumentUpdate.addUpdateReference("104", "D", "PROD");
		singleSubmissionReferenceAsXml = submissionReferenceDocumentUpdate.getConfigurationAsXml();
		System.out.println("CREATED XML " + singleSubmissionReferenceAsXml);
	}
}
