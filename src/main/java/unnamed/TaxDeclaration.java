package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.dm.core.ByteArrayDocumentData;
import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.dm.model.IPropertyBag;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The object holding the data of a complete tax declaration.
 * 
 * The name of a tax declaration is the instance id of its document.
 * 
 * The getter {@link #getTitle()} composes the window title from a read-only
 * marker, the document name and the name of the application.
 */
public class TaxDeclaration {
	
	/**
	 * Stream layout written by toBytes: an optional BlobHeader, then an int length, then a block.
	 * The block holds the format version long, the document, the settings and the properties, in
	 * that order.
	 */
	private static final Logger logger = Logger.getLogger(TaxDeclaration.class.getName());
	
	//
	// Hex "0000 0000 0000 1001"
	//
	@SuppressWarnings("unused")
	private static long formatVersion = 0x1001;

	private String name; // instance id of the document
	
	private AbstractTaxData document;
	private TabState settings;
	private EntryList properties;

	private TaxDeclaration() {
		;
	}
	
	public String getName() {
		return name;
	}
	
	public AbstractTaxData getDocument() {
		return document;
	}
	
	public TabState getSettings() {
		return settings;
	}
	
	public void setSettings(final TabState settings) {
		this.settings = settings;
	}
	
	public EntryList getProperties() {
		return properties;
	}
	
	public void setProperties(final EntryList properties) {
		this.properties = properties;
	}
	
	public static TaxDeclaration create(final InstanceContext documentContext, final boolean workWithAq, final SteType steType) {
		return TaxDeclaration.create(documentContext, workWithAq, steType, false);
	}
	
	public static TaxDeclaration create(final InstanceContext documentContext, final boolean workWithAq, final SteType steType, final boolean unterjaehrig) {
		TaxDeclaration result = new TaxDeclaration();
		result.document = TaxDataFactory.createAndInitTaxData(workWithAq, steType, unterjaehrig, documentContext);
		result.settings = new TabState();
		result.properties = new EntryList();
		result.name = result.document.getInstanceId();
		return result;
	}

	/**
	 * A shallow copy. The document is copied, but settings and properties start empty. The new
	 * instance id gives the copy its own name.
	 */
	public static TaxDeclaration copy(final TaxDeclaration source) {
		if (source == null) {
			return null;
		}
		TaxDeclaration result = new TaxDeclaration();
		result.document = source.getDocument().copy();
		result.settings = new TabState();
		result.properties = new EntryList();
		result.document.initInstanceId();
		result.name = result.document.getInstanceId();
		return result;
	}

	/**
	 * Unlike copy, this keeps the settings and properties and resets the document state after the
	 * copy.
	 */
	public static TaxDeclaration deepCopy(final TaxDeclaration source) {
		if (source == null) {
			return null;
		}
		TaxDeclaration result = new TaxDeclaration();
		result.document = source.getDocument().copyState();
		result.settings = new TabState(source.getSettings());
		result.properties = new EntryList(source.getProperties());
		result.document.initInstanceId();
		result.document.resetState();
		result.name = result.document.getInstanceId();
		return result;
	}

	/**
	 * Takes the given objects without copying. The data must be non-null, or reading the instance
	 * id throws.
	 */
	public static TaxDeclaration of(final AbstractTaxData data, final TabState tabstate, final EntryList propertyList) {
		TaxDeclaration result = new TaxDeclaration();
		result.document = data;
		result.settings = tabstate;
		result.properties = propertyList;
		result.name = result.document.getInstanceId();
		return result;
	}

	/**
	 * Stores the data in the given {@link OutputStream}
	 */
	private boolean store(final OutputStream output) {
		try {
			
			// Serializes into memory first, so a failure in writeTo leaves the output untouched.
			ByteArrayOutputStream dataAsOs = new ByteArrayOutputStream();
			DataOutputStream dataAsDos = new DataOutputStream(dataAsOs);
			writeTo(dataAsDos);
			dataAsDos.close();
			dataAsDos = null;

			byte[] dataAsBytes = dataAsOs.toByteArray();
			dataAsOs.close();
			dataAsOs = null;
			
			StreamUtils.copy(
							new ByteArrayInputStream(dataAsBytes), 
							output
							);
			
			output.flush();
			
			return true;
			
		}
		catch (IOException ex) {
			logger.log(Level.SEVERE, "IOException in TaxDeclaration.store().", ex);
			return false;
		}
		
	}

	/**
	 * Unwraps the data from the given byte array.
	 * 
	 * @param persistanceContext
	 * @param dataAsBytes
	 * @param testDocument the document is opened in read-only mode
	 */
	public static TaxDeclaration deserialize(final InstanceContext persistanceContext, final byte[] dataAsBytes, 
			                                 boolean testDocument) {
		return deserialize(persistanceContext, dataAsBytes, testDocument, AppConfig.getInstance().isAqEffective(), false);
	}
	
	/**
	 * Unwraps the data from the given byte array.
	 * 
	 * @param persistanceContext
	 * @param dataAsBytes
	 * @param testDocument the document is opened in read-only mode
	 * @param isAq if <code>true</code> the document is interpreted as an aq document, if false
	 * then let the document itself decide what to do.
	 * @param isDeserializing marks the document as being deserialized
	 */
	public static TaxDeclaration deserialize(final InstanceContext persistanceContext, final byte[] dataAsBytes, 
			                                 boolean testDocument, boolean isAq, boolean isDeserializing) {
		
		long t0 = System.currentTimeMillis();
		ByteArrayInputStream input = new ByteArrayInputStream(dataAsBytes);
		// The header is optional, so data with or without it can be read.
		if (BlobHeader.isBlobHeader(input)) {
			// skips the header
			BlobHeader.read(input);
		}
		
		TaxDeclaration result = TaxDeclaration.readFrom(persistanceContext, input, testDocument, isAq, isDeserializing);
		long dt = System.currentTimeMillis() - t0;
		logger.info("Deserialization time: " + BasicTools.formatThousandths(dt) + " seconds");
		
		return result;
	}
	
	/**
	 * Restores the data from the given {@link InputStream}.
	 * In case of error the error is logged and null is returned.
	 * 
	 * @param persistanceContext
	 * @param input
	 * @param isAq if <code>true</code> the document is interpreted as an aq document, if false
	 * then let the document itself decide what to do.
	 */
	private static TaxDeclaration readFrom(InstanceContext persistanceContext, final InputStream input,
			                               boolean testDocument, boolean isAq, boolean isDeserializing) {
		
		try {
			
			BufferedInputStream bis = new BufferedInputStream(input);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			StreamUtils.copy(bis, baos);
			byte[] dataAsBytes = baos.toByteArray();
			
			AbstractTaxData taxData = TaxDataFactory.createTaxData(isAq, persistanceContext);
			// The data is unwrapped twice, because sniffing consumes one stream and readData needs
			// a fresh one. An aq document is always treated as unterjaehrig.
			boolean unterjaehrig = isAq ? true : AbstractTaxData.sniffUnterjaehrig(taxData, TaxDeclaration.unwrapData(dataAsBytes));
			
			DataInputStream dataAsDis = TaxDeclaration.unwrapData(dataAsBytes);
			
			TaxDeclaration result = new TaxDeclaration();
			result.readData(unterjaehrig, persistanceContext, dataAsDis, testDocument, isDeserializing);
			
			dataAsDis.close();
			dataAsDis = null;
			
			baos.close();
			baos = null;
			
			return result;
			
		}
		catch (IOException ex) {
			logger.log(Level.SEVERE, "IOException in TaxDeclaration.restore().", ex);
			return null;
		}
		
	}
	
	private void writeTo(final DataOutputStream out) throws IOException {
		
		ByteArrayOutputStream dataAsOs = new ByteArrayOutputStream();
		DataOutputStream dataAsDos = new DataOutputStream(dataAsOs);
	
		// The version must be the first field, since unwrapData reads it before anything else.
		dataAsDos.writeLong(formatVersion);
		
		document.writeTo(dataAsDos);
		settings.writeTo(dataAsDos);
		properties.write(dataAsDos);
	
		dataAsDos.flush();
		dataAsDos.close();
		dataAsDos = null;
		
		byte[] dataAsBytes = dataAsOs.toByteArray();
		
		// The length prefix lets unwrapData check the size before it reads the block.
		out.writeInt(dataAsBytes.length);
		out.write(dataAsBytes);
		out.flush();
	
	}
	
	/**
	 * An IOException while reading is rethrown, and the input is closed before that.
	 */
	private void readData(
	    boolean unterjaehrig, InstanceContext persistanceContext, 
	    DataInputStream in, boolean testDocument, boolean deserializing) throws Error, IOException {
		
		try {
	
			// The fields are read in the same order writeTo writes them: document, settings,
			// properties.
			this.document = TaxDataFactory.createTaxData(unterjaehrig, persistanceContext);
			this.document.setReadOnly(testDocument);
			this.document.setDeserializing(deserializing);
			this.document.readFrom(in);
	
			this.settings = new TabState();
			this.settings.readFrom(in);
			
			this.properties = new EntryList();
			this.properties.read(in);
	
			this.name = document.getInstanceId();
			
		}
		catch (IOException ex) {
			in.close();
			throw ex;
		}
		in.close();
		in = null;
		
	}
	
	private static DataInputStream unwrapData(byte[] dataAsBytes) throws IOException {
		
		DataInputStream dataAsDis =  new DataInputStream(new ByteArrayInputStream(dataAsBytes));
		int dataAsBytesLength = dataAsDis.readInt();
		// Rejects a negative length or one longer than the remaining bytes before allocating. For
		// example, a prefix of 500 with only 100 bytes left throws an IOException.
		if (dataAsBytesLength < 0 || dataAsBytesLength > dataAsDis.available()) {
			throw new IOException("Invalid tax declaration data length: " + dataAsBytesLength);
		}
		byte[] buffer = new byte[dataAsBytesLength];
		dataAsDis.read(buffer);
	
		dataAsDis = new DataInputStream(new ByteArrayInputStream(buffer));
		
		try {
			long theFormatVersion = dataAsDis.readLong();
			// A version mismatch throws Error, not IOException. It is not caught by readFrom's
			// IOException handler.
			if (theFormatVersion != formatVersion) {
				throw new Error("Wrong data file.");
			}
			return dataAsDis;
		}
		catch(IOException ex) {
			logger.log(Level.WARNING, "Wrong tax decalaration data.", ex);
			return null;
		}
		
	}
	
	public byte[] toBytes() {
		
		ByteArrayOutputStream dataAsOs = new ByteArrayOutputStream();
		
		BlobHeader taxDeclaractionHeader = new BlobHeader(
		 	AppConfig.getInstance().getAppTypeName(), 
		 	AppConfig.getInstance().getModuleCode(), 
		 	String.valueOf(AppConfig.getInstance().getTaxYear()));
		
		// The header goes before the stored data, which matches deserialize skipping it when
		// present.
		taxDeclaractionHeader.write(dataAsOs);
		boolean success = store(dataAsOs);
		
		if (success) {
			return dataAsOs.toByteArray();
		}
		else {
			return null;
		}
	
	}

	/**
	 * Gets the window title.
	 * 
	 * Gives read-only marker + document name + name of the application.
	 * 
	 */
	public String getTitle() {
		StringBuffer title = new StringBuffer();
		
		// Outside the kanton version the title is only the application name.
		if (AppConfig.getInstance().isNotKantonVersion()) {
			
			if (AppConfig.isUsingU()) {
				title.append("(READ_ONLY) ");
			}
			
			String docName = null;
			if (getDocument() != null) {
				docName = getDocument().getName();
				// A blank document name adds no " - " separator.
				if (StringUtils.isNotBlank(docName)) {
					title.append(docName);
					title.append(" - ");
				}
			}
		}

		title.append(AppRuntime.getApplication().getName());
		
		return title.toString();
		
	}
	
	/**
	 * Prepares the document data for being saved as byte array.
	 */
	public ByteArrayDocumentData createDocumentData(IDocumentListener listener) throws Exception {
		// This data has no BlobHeader, unlike toBytes.
		ByteArrayOutputStream dataAsOs = new ByteArrayOutputStream();
		boolean success = store(dataAsOs);
		if (success) {
			IPropertyBag bag = listener.getDocumentProperties();
			getDocument().writeProperties(bag);
			return new ByteArrayDocumentData(dataAsOs.toByteArray(), bag);
		}
		else {
			logger.log(Level.WARNING, "failed to save document data");
			return null;
		}
	}
	
	/**
	 * Saves the document data and properties via the given listener.
	 */
	public void saveDocument(IDocumentListener listener) throws Throwable {
		// If the main save fails, the tax manager hook is skipped.
		try {
			ByteArrayDocumentData data = createDocumentData(listener);
			if (data == null) {
				throw new IOException("failed to save document data");
			}
			listener.saveDocument(data);
		}
		catch (Throwable t) {
			logger.log(Level.WARNING, "failed to save document data & properties", t);
			throw t;
		}
		
		// A failure in the hook is only logged. The document data has already been saved.
		try {
			getDocument().saveToTaxManager(listener);
		}
		catch (Throwable t) {
			logger.log(Level.WARNING, "saveToTaxManagerHook failed", t);
		}
	}
	
	public void dispose() {
		if (document != null) {
			document.dispose();
			document = null;
		}
		settings = null;
		properties = null;
	}

}
