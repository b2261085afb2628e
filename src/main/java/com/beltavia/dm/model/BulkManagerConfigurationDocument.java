/*
 * Builds and reads an XML DOM document that holds the settings for a bulk job: print, import,
 * submission and creation settings, all under a bulkconfiguration root. The document is created
 * empty by the no-argument constructor or parsed from a string, and it is the only state every
 * method works on. Each add or set method finds or creates its section element under the root and
 * appends new leaf elements to it. getPrintProperties and getProperty read values back by tag name
 * from anywhere in the document, taking the first match. getConfigurationAsXml serializes the
 * current tree to a string.
 */
package com.beltavia.dm.model;

import com.beltavia.dm.core.PropertyBag;
import com.beltavia.dm.core.PropertyFactory;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.ConfigurationException;
import unnamed.ValidationException;

public class BulkManagerConfigurationDocument
{
    /* constants */
    private static final Logger LOGGER = Logger.getLogger(BulkManagerConfigurationDocument.class.getName());

    /* Bulk Manager XML elements */
    private static final String BULK_CONFIGURATION = "bulkconfiguration";

    /**
     * Tag names under printsettings: printerselection, printertray and printcolor hold text.
     * extraprintoptions holds children named by the caller. documentselection holds documententity
     * elements, each with a type and a number child.
     */
    public static final String PRINT_SETTINGS = "printsettings";
    public static final String PRINTER_SELECTION = "printerselection";
    public static final String PRINTER_TRAY = "printertray";
    public static final String EXTRA_PRINT_OPTIONS = "extraprintoptions";
    public static final String PRINT_COLOR = "printcolor";
    public static final String DOCUMENT_SELECTION = "documentselection";
    public static final String DOCUMENT_ENTITY = "documententity";
    public static final String DOCUMENT_ENTITY_TYPE = "type";
    public static final String DOCUMENT_ENTITY_NUMBER = "number";

    /**
     * Children of importsettings, which are written in pairs by addImportSetting.
     */
    public static final String IMPORT_SETTINGS = "importsettings";
    public static final String IMPORT_DOCUMENT_TYPE = "documenttype";
    public static final String IMPORT_MANDANT_ID = "mandantId";

    /**
     * Leaf tags under submissionsettings. The provider and certificate tags are all written
     * together by setProvideCertificate.
     */
    public static final String SUBMISSION_SETTINGS = "submissionsettings";
    public static final String SUBMISSION_TYPE = "submissiontype";
    public static final String SUBMISSION_TRANSMISSION_MODE = "submissiontransmissionmode";
    public static final String SUBMISSION_PROVIDER = "submissionprovider";
    public static final String SUBMISSION_PROVIDER_NAME = "submissionprovidername";
    public static final String SUBMISSION_PROVIDER_DLL = "submissionproviderdll";
    public static final String SUBMISSION_PROVIDER_DLL_PATH = "submissionproviderdllpath";
    public static final String SUBMISSION_CERTIFICATE_ID = "submissioncertificateid";
    public static final String SUBMISSION_CERTIFICATE_INDEX = "submissioncertificatesindex";
    public static final String SUBMISSION_CERTIFICATE_NAME = "submissioncertificatename";
    public static final String SUBMISSION_CERTIFICATE_SLOT = "submissioncertificateslot";

    /**
     * Leaf tags under creationsettings, written by addProcessModeSetting.
     */
    public static final String CREATION_SETTINGS = "creationsettings";
    public static final String CREATION_PRINT_MODE = "creationprintmode";
    public static final String CREATION_RTF_TEMPLATE = "creationrtftemplate";

    /**
     * The single DOM tree that every method reads and changes; nothing else holds settings.
     */
    private Document m_bulkConfigurationDocument;

    /**
     * Starts an empty configuration whose only element is the bulkconfiguration root, which the
     * add and set methods need as the parent for new sections.
     */
    public BulkManagerConfigurationDocument() throws Exception
    {
        m_bulkConfigurationDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = m_bulkConfigurationDocument.createElement(BULK_CONFIGURATION);
        m_bulkConfigurationDocument.appendChild(root);
    }

    /**
     * Rejects null or zero-length input, then parses the text as is. The parsed tree must contain
     * a bulkconfiguration element before any add or set method is called on it.
     */
    public BulkManagerConfigurationDocument(String bulkConfigurationAsXml) throws Exception
    {
        if (isEmpty(bulkConfigurationAsXml))
            throw new Exception("configuration xml is empty");

        m_bulkConfigurationDocument = getDocumentFromXmlString(bulkConfigurationAsXml);
    }

    public void addSubmissionType(String submissionType) throws Exception
    {
        // A null or zero-length type throws, so a submissiontype element is never written with
        // empty text.
        if (submissionType != null && submissionType.length() != 0)
        {
            Element submissionConfig = null;
            // Reuses the first submissionsettings element found anywhere in the document, or
            // creates one under the first bulkconfiguration element on first use; the other
            // section writers repeat this find-or-create step for their own sections.
            if (m_bulkConfigurationDocument.getElementsByTagName(SUBMISSION_SETTINGS).getLength() == 0)
            {
                // If the document has no bulkconfiguration element, item(0) returns null and the
                // appendChild below throws a NullPointerException.
                Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
                submissionConfig = m_bulkConfigurationDocument.createElement(SUBMISSION_SETTINGS);
                bulkConfig.appendChild(submissionConfig);
            }
            else
                submissionConfig = (Element) m_bulkConfigurationDocument.getElementsByTagName(SUBMISSION_SETTINGS).item(
                        0);

            Element submissionTypeElement = m_bulkConfigurationDocument.createElement(SUBMISSION_TYPE);
            submissionTypeElement.appendChild(m_bulkConfigurationDocument.createTextNode(submissionType));
            // Appends rather than replaces, so calling twice leaves two submissiontype elements,
            // and getFirstValueByTagName returns only the first of them.
            submissionConfig.appendChild(submissionTypeElement);
        }
        else
            throw new Exception("Submission configuration is empty or incorrect. submissionType: " + submissionType);
    }

    /**
     * Follows the same steps as addSubmissionType, writing a submissiontransmissionmode element
     * into the shared submissionsettings section.
     */
    public void addSubmissionTransmissionMode(String submissionTransmissionMode) throws Exception
    {
        if (submissionTransmissionMode != null && submissionTransmissionMode.length() != 0)
        {
            Element submissionConfig = null;
            if (m_bulkConfigurationDocument.getElementsByTagName(SUBMISSION_SETTINGS).getLength() == 0)
            {
                Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
                submissionConfig = m_bulkConfigurationDocument.createElement(SUBMISSION_SETTINGS);
                bulkConfig.appendChild(submissionConfig);
            }
            else
                submissionConfig = (Element) m_bulkConfigurationDocument.getElementsByTagName(SUBMISSION_SETTINGS).item(
                        0);

            Element submissionTransmissionModeElement = m_bulkConfigurationDocument
                    .createElement(SUBMISSION_TRANSMISSION_MODE);
            submissionTransmissionModeElement
                    .appendChild(m_bulkConfigurationDocument.createTextNode(submissionTransmissionMode));
            submissionConfig.appendChild(submissionTransmissionModeElement);
        }
        else
            throw new Exception("Submission configuration is empty or incorrect. submissionTransmissionMode: "
                    + submissionTransmissionMode);
    }

    public void setProvideCertificate(String provider, String providerName, String providerDll,
            String providerDllPath, String certificateId, String certificateName, String certificateIndex,
            String certificateSlot) throws Exception
    {
        // Only the provider and the certificate id are checked for null or empty; the other six
        // values are written as passed.
        if (provider != null && provider.length() != 0 && certificateId != null && certificateId.length() != 0)
        {
            Element submissionConfig = null;
            if (m_bulkConfigurationDocument.getElementsByTagName(SUBMISSION_SETTINGS).getLength() == 0)
            {
                Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
                submissionConfig = m_bulkConfigurationDocument.createElement(SUBMISSION_SETTINGS);
                bulkConfig.appendChild(submissionConfig);
            }
            else
                submissionConfig = (Element) m_bulkConfigurationDocument.getElementsByTagName(SUBMISSION_SETTINGS).item(
                        0);

            // Writes eight sibling elements in a fixed order: provider, name, dll, dll path,
            // certificate id, name, index and slot. A second call appends another full set after
            // the first.
            Element submissionProvider = m_bulkConfigurationDocument.createElement(SUBMISSION_PROVIDER);
            submissionProvider.appendChild(m_bulkConfigurationDocument.createTextNode(provider));
            submissionConfig.appendChild(submissionProvider);

            Element submissionProviderName = m_bulkConfigurationDocument.createElement(SUBMISSION_PROVIDER_NAME);
            submissionProviderName.appendChild(m_bulkConfigurationDocument.createTextNode(providerName));
            submissionConfig.appendChild(submissionProviderName);

            Element submissionProviderDll = m_bulkConfigurationDocument.createElement(SUBMISSION_PROVIDER_DLL);
            submissionProviderDll.appendChild(m_bulkConfigurationDocument.createTextNode(providerDll));
            submissionConfig.appendChild(submissionProviderDll);

            Element submissionProviderDllPath = m_bulkConfigurationDocument.createElement(SUBMISSION_PROVIDER_DLL_PATH);
            submissionProviderDllPath.appendChild(m_bulkConfigurationDocument.createTextNode(providerDllPath));
            submissionConfig.appendChild(submissionProviderDllPath);

            Element submissionCertificateId = m_bulkConfigurationDocument.createElement(SUBMISSION_CERTIFICATE_ID);
            submissionCertificateId.appendChild(m_bulkConfigurationDocument.createTextNode(certificateId));
            submissionConfig.appendChild(submissionCertificateId);

            Element submissionCertificateName = m_bulkConfigurationDocument
                    .createElement(SUBMISSION_CERTIFICATE_NAME);
            submissionCertificateName.appendChild(m_bulkConfigurationDocument.createTextNode(certificateName));
            submissionConfig.appendChild(submissionCertificateName);

            Element submissionCertificateIndex = m_bulkConfigurationDocument
                    .createElement(SUBMISSION_CERTIFICATE_INDEX);
            submissionCertificateIndex.appendChild(m_bulkConfigurationDocument.createTextNode(certificateIndex));
            submissionConfig.appendChild(submissionCertificateIndex);

            Element submissionCertificateSlot = m_bulkConfigurationDocument.createElement(SUBMISSION_CERTIFICATE_SLOT);
            submissionCertificateSlot.appendChild(m_bulkConfigurationDocument.createTextNode(certificateSlot));
            submissionConfig.appendChild(submissionCertificateSlot);
        }
        else
            throw new Exception("Submission configuration is empty or incorrect. providerId: " + provider
                    + " certificateId: " + certificateId);
    }

    public void addImportSetting(String documenttype, String mandantId) throws Exception
    {
        // Only null is rejected here; empty strings are accepted and written as empty text.
        if (documenttype != null && mandantId != null)
        {
            Element importSettings = null;
            if (m_bulkConfigurationDocument.getElementsByTagName(IMPORT_SETTINGS).getLength() == 0)
            {
                Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
                importSettings = m_bulkConfigurationDocument.createElement(IMPORT_SETTINGS);
                bulkConfig.appendChild(importSettings);
            }
            else
                importSettings = (Element) m_bulkConfigurationDocument.getElementsByTagName(IMPORT_SETTINGS).item(0);

            Element importdocType = m_bulkConfigurationDocument.createElement(IMPORT_DOCUMENT_TYPE);
            importdocType.appendChild(m_bulkConfigurationDocument.createTextNode(documenttype));
            importSettings.appendChild(importdocType);

            Element importMandantId = m_bulkConfigurationDocument.createElement(IMPORT_MANDANT_ID);
            importMandantId.appendChild(m_bulkConfigurationDocument.createTextNode(mandantId));
            importSettings.appendChild(importMandantId);
        }
        else
            throw new Exception("Import configuration is empty or incorrect. documenttype: " + documenttype
                    + " mandantId: " + mandantId);
    }

    public void addProcessModeSetting(int processMode, String rTFTemplate) throws Exception
    {
        // Only -1 counts as missing, so other negative modes such as -2 are written.
        if (processMode == -1)
            throw new Exception("Process mode configuration is empty or incorrect. processMode: " + processMode);

        Element creationConfig = null;
        if (m_bulkConfigurationDocument.getElementsByTagName(CREATION_SETTINGS).getLength() == 0)
        {
            Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
            creationConfig = m_bulkConfigurationDocument.createElement(CREATION_SETTINGS);
            bulkConfig.appendChild(creationConfig);
        }
        else
            creationConfig = (Element) m_bulkConfigurationDocument.getElementsByTagName(CREATION_SETTINGS).item(0);

        Element creationProcessmode = m_bulkConfigurationDocument.createElement(CREATION_PRINT_MODE);
        creationProcessmode.appendChild(m_bulkConfigurationDocument.createTextNode(String.valueOf(processMode)));
        creationConfig.appendChild(creationProcessmode);

        Element creationRTF = m_bulkConfigurationDocument.createElement(CREATION_RTF_TEMPLATE);
        // String.valueOf turns a null template into the four-letter text null, so the
        // creationrtftemplate element is always written.
        creationRTF.appendChild(m_bulkConfigurationDocument.createTextNode(String.valueOf(rTFTemplate)));
        creationConfig.appendChild(creationRTF);
    }

    public void setPritnerSelection(String printerName) throws Exception
    {
        // Only null is rejected; an empty printer name produces a printerselection element with
        // empty text.
        if (printerName == null)
        {
            throw new Exception("PrintEntity configuration is empty or incorrect. printEntityType: " + printerName);
        }

        Element printConfig = null;

        if (m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).getLength() == 0)
        {
            Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
            printConfig = m_bulkConfigurationDocument.createElement(PRINT_SETTINGS);
            bulkConfig.appendChild(printConfig);

        }
        else
            printConfig = (Element) m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).item(0);

        Element printerselection = m_bulkConfigurationDocument.createElement(PRINTER_SELECTION);
        printerselection.appendChild(m_bulkConfigurationDocument.createTextNode(printerName));
        printConfig.appendChild(printerselection);
    }

    /**
     * Same find-or-create of printsettings as setPritnerSelection; repeated calls append further
     * printertray elements, and only the first is read back.
     */
    public void setPrinterTray(String printerTray) throws Exception
    {
        if (printerTray == null)
        {
            throw new Exception("PrinterTray configuration is empty or incorrect. printerTray: " + printerTray);
        }

        Element printConfig = null;

        if (m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).getLength() == 0)
        {
            Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
            printConfig = m_bulkConfigurationDocument.createElement(PRINT_SETTINGS);
            bulkConfig.appendChild(printConfig);

        }
        else
            printConfig = (Element) m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).item(0);

        Element printertray = m_bulkConfigurationDocument.createElement(PRINTER_TRAY);
        printertray.appendChild(m_bulkConfigurationDocument.createTextNode(printerTray));
        printConfig.appendChild(printertray);
    }

    /**
     * Writes printcolor into the shared printsettings section, which getPrintProperties reads back
     * through addPropertyToBag.
     */
    public void setPrintColor(String color) throws Exception
    {
        if (color == null)
        {
            throw new Exception("PrintEntity configuration is empty or incorrect. printEntityType: " + color);
        }

        Element printConfig = null;

        if (m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).getLength() == 0)
        {
            Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
            printConfig = m_bulkConfigurationDocument.createElement(PRINT_SETTINGS);
            bulkConfig.appendChild(printConfig);

        }
        else
            printConfig = (Element) m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).item(0);

        Element printEntityElement = m_bulkConfigurationDocument.createElement(PRINT_COLOR);
        printEntityElement.appendChild(m_bulkConfigurationDocument.createTextNode(color));
        printConfig.appendChild(printEntityElement);
    }

    /**
     * Stores a caller-named option as a child of extraprintoptions, for example the pair
     * ("duplex", "true") becomes an element named duplex with text true.
     */
    public void setExtraPrintOption(String extraPrintOption, String value) throws Exception
    {
        if (extraPrintOption == null || value == null)
        {
            throw new Exception("Extra print option or value is empty: " + extraPrintOption + " = " + value);
        }

        Element printConfig = null;

        if (m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).getLength() == 0)
        {
            Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
            printConfig = m_bulkConfigurationDocument.createElement(PRINT_SETTINGS);
            bulkConfig.appendChild(printConfig);

        }
        else
            printConfig = (Element) m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).item(0);

        Element extraPrintOptionsElement = null;

        // Searches the whole document for extraprintoptions, so an existing one is reused even
        // when it is not under the printsettings element found above.
        if (m_bulkConfigurationDocument.getElementsByTagName(EXTRA_PRINT_OPTIONS).getLength() == 0)
        {
            extraPrintOptionsElement = m_bulkConfigurationDocument.createElement(EXTRA_PRINT_OPTIONS);
            printConfig.appendChild(extraPrintOptionsElement);

        }
        else
            extraPrintOptionsElement = (Element) m_bulkConfigurationDocument
                    .getElementsByTagName(EXTRA_PRINT_OPTIONS).item(0);

        // The option name becomes the tag name, so a name that is not a valid XML name makes
        // createElement throw a DOMException.
        Element extraPrintOption_Element = m_bulkConfigurationDocument.createElement(extraPrintOption);
        extraPrintOption_Element.appendChild(m_bulkConfigurationDocument.createTextNode(value));
        extraPrintOptionsElement.appendChild(extraPrintOption_Element);
    }

    /**
     * Appends one documententity per call, for example ("months", 1) gives type months and number
     * 1, which addDocumentSelectionToBag later reads as months:1.
     */
    public void addPrintEntity(String printEntityType, int printEntityNumber) throws Exception
    {
        // Numbers down to -1 are accepted; only values below -1 or a null type throw.
        if (printEntityType == null || printEntityNumber < -1)
        {
            throw new Exception("PrintEntity configuration is empty or incorrect. printEntityType: " + printEntityType
                    + " printEntityNumber: " + printEntityNumber);
        }

        // When printsettings is missing, it is created together with documentselection, so the
        // following check finds documentselection and skips.
        if (m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).getLength() == 0)
        {
            Node bulkConfig = m_bulkConfigurationDocument.getElementsByTagName(BULK_CONFIGURATION).item(0);
            Element printConfig = m_bulkConfigurationDocument.createElement(PRINT_SETTINGS);
            bulkConfig.appendChild(printConfig);
            Element documentSelectionElement = m_bulkConfigurationDocument.createElement(DOCUMENT_SELECTION);
            printConfig.appendChild(documentSelectionElement);
        }

        // Covers a printsettings section that another setter created without a documentselection.
        if (m_bulkConfigurationDocument.getElementsByTagName(DOCUMENT_SELECTION).getLength() == 0)
        {
            Node printConfig = m_bulkConfigurationDocument.getElementsByTagName(PRINT_SETTINGS).item(0);
            Element documentSelectionElement = m_bulkConfigurationDocument.createElement(DOCUMENT_SELECTION);
            printConfig.appendChild(documentSelectionElement);
        }

        // Each call adds a documententity holding a type and a number element.
        Node documentSelectionElement = m_bulkConfigurationDocument.getElementsByTagName(DOCUMENT_SELECTION).item(0);
        Element documentEntity = m_bulkConfigurationDocument.createElement(DOCUMENT_ENTITY);
        documentSelectionElement.appendChild(documentEntity);

        Element printEntityElement = m_bulkConfigurationDocument.createElement(DOCUMENT_ENTITY_TYPE);
        printEntityElement.appendChild(m_bulkConfigurationDocument.createTextNode(printEntityType));
        documentEntity.appendChild(printEntityElement);

        Element docIdentElement = m_bulkConfigurationDocument.createElement(DOCUMENT_ENTITY_NUMBER);
        docIdentElement.appendChild(m_bulkConfigurationDocument.createTextNode(String.valueOf(printEntityNumber)));
        documentEntity.appendChild(docIdentElement);
    }

    /**
     * Returns the print properties for this configuration
     * 
     * @return the properties
     */
    public PropertyBag getPrintProperties()
    {
        // Collects only print-related values; import, submission and creation settings are not
        // included.
        PropertyBag printProperties = new PropertyBag();

        // Each of these three tags is added only if present, with the text of its first
        // occurrence.
        addPropertyToBag(printProperties, PRINTER_SELECTION);
        addPropertyToBag(printProperties, PRINTER_TRAY);
        addPropertyToBag(printProperties, PRINT_COLOR);
        addDocumentSelectionToBag(printProperties);
        addExtraPrintOptionsToBag(printProperties);

        return printProperties;
    }

    /**
     * Adds the document selection to the specified bag
     * 
     * @param printBag the bag to fill
     */
    private void addDocumentSelectionToBag(PropertyBag printBag)
    {
        try
        {
            // Only direct element children named documententity of the first documentselection are
            // read; other children are skipped.
            if (m_bulkConfigurationDocument.getElementsByTagName(DOCUMENT_SELECTION).getLength() != 0)
            {
                Node printConfig = m_bulkConfigurationDocument.getElementsByTagName(DOCUMENT_SELECTION).item(0);
                NodeList printConfigChildNodes = printConfig.getChildNodes();

                for (int i = 0; i < printConfigChildNodes.getLength(); i++)
                {
                    Node currentNode = printConfigChildNodes.item(i);
                    if (currentNode.getNodeType() == Node.ELEMENT_NODE)
                    {
                        if (currentNode.getNodeName().equals(DOCUMENT_ENTITY))
                        {
                            // Reads the type and number child elements by tag name, so whitespace
                            // text nodes in parsed XML are skipped; failures are caught and logged
                            // below.
                            Node nodeFirst = ((Element) currentNode).getElementsByTagName(DOCUMENT_ENTITY_TYPE).item(0);
                            Node nodeLast = ((Element) currentNode).getElementsByTagName(DOCUMENT_ENTITY_NUMBER).item(0);
                            // Joins type and number with a colon, for example type months and
                            // number 1 give months:1. A missing child or an empty element raises a
                            // NullPointerException here.
                            String value = nodeFirst.getFirstChild().getNodeValue() + ":"
                                    + nodeLast.getFirstChild().getNodeValue();

                            printBag.putProperty(PropertyFactory.newProperty(DOCUMENT_ENTITY, value));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // One malformed entity ends the loop: the entities already added stay in the bag and
            // the rest are skipped.
            LOGGER.log(Level.WARNING, "Unexpected", e);
        }
    }

    /**
     * Adds the specified extra print options to the bag
     * 
     * @param printBag the bag to fill
     */
    private void addExtraPrintOptionsToBag(PropertyBag printBag)
    {
        try
        {
            if (m_bulkConfigurationDocument.getElementsByTagName(EXTRA_PRINT_OPTIONS).getLength() != 0)
            {
                Node extraPrintOptions = m_bulkConfigurationDocument.getElementsByTagName(EXTRA_PRINT_OPTIONS).item(0);
                NodeList extraPrintOptionsChildNodes = extraPrintOptions.getChildNodes();

                for (int i = 0; i < extraPrintOptionsChildNodes.getLength(); i++)
                {
                    Node currentNode = extraPrintOptionsChildNodes.item(i);
                    if (currentNode.getNodeType() == Node.ELEMENT_NODE)
                    {
                        // The tag name becomes the property key and the text of the first child
                        // becomes its value. An element with no children throws, which stops the
                        // loop after the options already added.
                        String key = currentNode.getNodeName();
                        String value = currentNode.getFirstChild().getNodeValue();
                        printBag.putProperty(PropertyFactory.newProperty(key, value));
                    }
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.WARNING, "Unexpected", e);
        }
    }

    private void addPropertyToBag(PropertyBag printProperties, String propertyName)
    {
        // Absent tags add nothing, so the bag holds only the settings that were written.
        if (hasProperty(propertyName))
        {
            try
            {
                printProperties.putProperty(getProperty(propertyName));
            }
            catch (ConfigurationException e)
            {
                // A ConfigurationException is logged, and that one property is left out of the
                // bag.
                LOGGER.log(Level.WARNING, "Unexpected", e);
            }
        }
    }

    public boolean hasProperty(String name)
    {
        // The lookup spans the whole document, so any element with this tag name counts, wherever
        // it sits.
        NodeList nodeList = m_bulkConfigurationDocument.getElementsByTagName(name);
        if (nodeList != null && nodeList.getLength() > 0)
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Returns null when the tag is absent; otherwise the property value is the text of the first
     * matching element.
     */
    public IProperty getProperty(String name)
    {
        if (hasProperty(name))
            return PropertyFactory.newProperty(name, getFirstValueByTagName(name));
        else
            return null;
    }

    public String getConfigurationAsXml() throws Exception
    {
        // The DOM field is set by both constructors; this check guards the serialization step.
        if (m_bulkConfigurationDocument == null)
            throw new ValidationException("bulk configuration document is empty");

        DOMSource xmlDomSource = new DOMSource(m_bulkConfigurationDocument);
        StringWriter xmlStringWriter = new StringWriter();
        StreamResult outputXML = new StreamResult(xmlStringWriter);
        // A default Transformer does an identity copy, writing the current tree unchanged into the
        // string writer.
        TransformerFactory.newInstance().newTransformer().transform(xmlDomSource, outputXML);

        return xmlStringWriter.getBuffer().toString();
    }

    private Document getDocumentFromXmlString(String xml) throws Exception
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Parsing is namespace-aware, while the lookups elsewhere match plain tag names through
        // getElementsByTagName.
        dbf.setNamespaceAware(true);
        // reject DOCTYPE declarations so no external entities get resolved
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // Entity references are left as nodes rather than replaced by their text.
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();

        // The string is encoded as UTF-8 bytes before parsing; malformed XML or a DOCTYPE makes
        // parse throw.
        return db.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    /**
     * Returns "" when the tag is missing or the element has no text.
     */
    public String getFirstValueByTagName(String elementName)
    {
        String result = "";
        NodeList nodeList = m_bulkConfigurationDocument.getElementsByTagName(elementName);
        if (nodeList != null && nodeList.getLength() > 0)
        {
            // Reads the first child node; for the leaf elements this class writes, that is the
            // text node.
            Node firstChild = nodeList.item(0).getFirstChild();
            // Element nodes report a null node value in DOM, so asking for a section tag such as
            // printsettings can yield null rather than "".
            result = firstChild != null ? firstChild.getNodeValue() : "";
        }
        else
            LOGGER.log(Level.WARNING, "no value for this tag element found");

        return result;
    }

    private boolean isEmpty(String test)
    {
        // Whitespace-only text is not considered empty.
        if (test == null || test.length() == 0)
            return true;

        return false;
    }

    /**
     * Builds an empty configuration and adds a single print entity with type months and number 1;
     * it returns without printing or serializing.
     */
    public static void main(String[] args) throws Exception
    {
        new BulkManagerConfigurationDocument().addPrintEntity("months", 1);
    }
}
