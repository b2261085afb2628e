/*
 * Holds a list of tax declarations with a parallel list of summary records, plus an attachment
 * store and a password, and moves all of it to and from a compressed file. saveToFile serializes
 * everything into memory with writeTo, then gzip-compresses it into the file. loadFromFile
 * decompresses, trying CompressionCodec before falling back to GZIP, and hands the bytes to
 * readFrom. readFrom keeps current-format declarations as raw PendingEntry bytes, which
 * removeAllChangeListeners later turns into declarations, so open() calls the two in that order
 * before checking the password. Attachments are reference-counted through AttachmentContent.
 */
package unnamed;

import com.jgoodies.swing.util.UIFactory;
import com.beltavia.app.tool.BusyCursor;
import com.beltavia.app.tool.ContextHolder;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.JLabel;

/**
 * Stores multiple tax declarations together with their attachments in a compressed file. 
 */
public final class DataStorage extends ObservableBean implements ContextHolder, AttachmentContainer, DocumentHolder
{
	private static final Logger logger = Logger.getLogger(DataStorage.class.getName());

	public static String fileExtension=".mdb";

	/**
	 * Versions are compared numerically in readFrom: a version at or above FORMAT_VERSION_FLAGS
	 * carries a flag byte per entry, and one at or above FORMAT_VERSION_ITEMS carries records plus
	 * length-prefixed declarations. writeTo always writes FORMAT_VERSION_ITEMS.
	 */
	private static long FORMAT_VERSION_FLAGS = 67452333L;
	private static long FORMAT_VERSION_ITEMS = 67452334L;
	
	/**
	 * One label is shared by all instances, and each constructor sets it to the new storage's
	 * name.
	 */
	private static JLabel infoLabel = UIFactory.createPlainLabel("");

    // data management
    private String dataPath = AppConfig.getInstance().getDataPath();
    /**
     * Recomputed in the constructor; loadFromFile replaces it with the loaded path on success.
     */
    private String filePath = dataPath+'/'+this.getDefaultFileName();
    
    /**
     * Indexed in step with items. writeTo writes count(), the items size, once, then every item
     * and then every declaration, and readFrom uses that one count for both lists, so the two must
     * stay the same length.
     */
    private List<TaxDeclaration> attachments = new ArrayList<TaxDeclaration>();
    private List<GemeindeRecord> items = new ArrayList<GemeindeRecord>();
	/**
	 * Filled by readFrom for current-format files and turned into declarations by
	 * removeAllChangeListeners.
	 */
	private List<PendingEntry> pendingEntries = new ArrayList<PendingEntry>();

	// data state
    private boolean temporary = false;	// LOAD/NEW state
	private boolean dirty = false;		// DIRTY state
	
    /**
     * Static, so saveToFile and loadFromFile of every instance use the same 1024-byte copy buffer.
     */
    private static byte[] buffer = new byte[1024];	// shared buffer for compressing and decompressing
    
    // attachments
	private AttachmentStore attachmentStore = new AttachmentStore();

	// protection
	private String password = "";
	private InstanceContext context;
	
	private boolean encrypted = false;
	
    public DataStorage(InstanceContext context, boolean temporary, boolean encrypted)
    {
    	this.context = context;
    	this.temporary = temporary;
    	this.encrypted = encrypted;
    	this.dataPath = AppConfig.getInstance().getDataPath();
	    this.filePath = dataPath + '/' + this.getDefaultFileName();
	    DataStorage.infoLabel.setText(this.getName());
    }

    /** Creates a new, empty data storage.
     */
    public static DataStorage createNew(InstanceContext context, boolean encrypted)
    {
    	DataStorage ds = new DataStorage(context, false, encrypted);
    	// A new storage starts dirty, which also makes shouldCompact return false.
    	ds.setDirty(true);
    	return ds;	
    }
    
    /** Opens an existing data storage file and asks for its password if one is set.
     * Returns null if the file cannot be read or the password dialog is left.
     */
    public static DataStorage open(InstanceContext context, String filePath, boolean encrypted)
    {
    	DataStorage ds = new DataStorage(context, true, encrypted);
    	// Loaded as temporary, so legacy documents are read-only and pending entries are
    	// deserialized with that flag.
    	if (ds.loadFromFile(filePath))
		{
			// turn the pending entries into declarations
			ds.removeAllChangeListeners();
			
			// A blank password skips the prompt. Otherwise the dialog repeats after each mismatch
			// until the entered text equals the stored password, and cancelling returns null even
			// though the file was loaded.
			if (ds.isPasswordSet())
			{
				// request password
				while (true)
				{
					PasswordDialog dialog = new PasswordDialog(context.getMainFrame(), true);
					dialog.open();
					
					if (dialog.wasCancelled())
					{
						// open died
						return null;
					}
					if (ds.getPassword().equals(dialog.getPassword()))
					{
						// open succesful
						break;
					}

					MessageBox.showError(Messages.getMessage("Framework",	"DataStorage.WrongPassword.text"));			
				}
			}
			
			return ds;
		}
		return null;
    }

    @Override
    public void dispose()
	{
    	super.dispose();

    	attachmentStore.clear();
    	context = null;
    }

	public boolean copyDeclaration(MultiDocumentStorage src, int index)
	{
		try
		{
			if (src == null || index < 0 || index >= src.getViewCount())
				return false;
	
			AbstractTaxData document = src.getDocumentAt(index);
			if (document == null)
				return false;
	
			// If the document is dirty, restore it temporarily to copy its original state.
			
			BusyCursor.showBusyCursorOnMainFrame();

			// For a dirty document, restore() runs before the original is taken and snapshot()
			// runs after, the same wrap writeTo uses around serialization.
			boolean mustResnapshot = false;
			
			if (document.isDirty())	
			{
				mustResnapshot = true;
				document.restore();	
			}

			AbstractTaxData copy = document.getOriginalDocument();

			if (mustResnapshot)
			{
				document.snapshot();
			}

			BusyCursor.hideBusyCursorOnMainFrame();
	
			// Add to TaxDeclaration entry list.
			TaxDeclaration attachment = TaxDeclaration.of(
				copy,
				new TabState(src.getPropertiesAt(index)),
				new EntryList(src.getSettingsAt(index))
			);
			// The declaration and the source's view record are appended together, keeping
			// attachments and items the same length.
			attachments.add(attachment);
			items.add(src.getViewAt(index));
	
			AttachmentContainer container = null;
			// Attachments named by the copy are taken over only from sources that are
			// AttachmentContainers; names already present only gain a reference.
			if (src instanceof AttachmentContainer)
			{
				container = (AttachmentContainer)src;
				String[] names = copy.getAttachmentNames();
				copyAttachmentsFrom(container, copy.getInstanceId(), names);
			}
			return true;
		}
		catch (Throwable t)
		{
			// Any failure, including one after the lists were extended, is logged and reported as
			// false.
			logger.log(Level.WARNING, "failed to copy tax declaration", t);
		}
		return false;
	}

	@Override
	public AbstractTaxData getDocumentAt(int index)
    {
		// Out-of-range indexes give null here, unlike getItem, which throws.
		if (index >= 0 && index < attachments.size())
		{
			return attachments.get(index).getDocument();
		}
		return null;
    }

	public TabState getTabState(int index)
    {
		if (index >= 0 && index < attachments.size())
		{
			return attachments.get(index).getSettings();
		}
		return null;
    }

	public EntryList getMetadata(int index)
    {
		if (index >= 0 && index < attachments.size())
		{
			return attachments.get(index).getProperties();
		}
		return null;
    }

    /** Writes the storage format version, the items, the declarations, the attachments and the password. **/
    private void writeTo(DataOutputStream out, boolean writeEmpty) throws IOException
    {
    	out.writeLong(FORMAT_VERSION_ITEMS);
    	
    	if (writeEmpty)
    	{
    		// With writeEmpty only the version and a zero count are written. No attachment block
    		// or password follows, and readFrom ignores their absence.
    		out.writeInt(0);
    	}
    	else
    	{
	    	out.writeInt(count());	    	
	    	
	    	int i = 0;
	    	for (GemeindeRecord item : items)
	    	{
	    		item.write(out);
	    	}
	
	    	for (TaxDeclaration attachment : attachments)
	    	{
	    		// Dirty documents are restored before toBytes and snapshotted afterwards, so what
	    		// is written is the restored state.
	    		boolean restore = false;
	    		if (attachment.getDocument().isDirty())
	    		{
	    			restore = true;
	    			attachment.getDocument().restore(true);
	    		}
	    		
	    		// This boolean is the per-entry flag byte that readFrom reads as marked.
	    		out.writeBoolean(attachment.getDocument().isUnterjaehrig());
	    		
	    		// XXX: BEWARE. Serialized byte stream is prefixed with its length.
	    		byte[] data = attachment.toBytes();
	    		// readFrom treats a length of zero or less as an empty entry and skips it without
	    		// reading bytes.
	    		out.writeInt(data.length);
	    		out.write(data);

	    		if (restore)
	    		{
	    			attachment.getDocument().snapshot();
	    		}
	    	}
	    	
	    	attachmentStore.write(out);
	    	
	    	// Written last with writeUTF, so readFrom reads it after the attachment block.
	    	out.writeUTF(this.getPassword());
    	}

    	out.flush();
    }

	private void readFrom(DataInputStream in) throws IOException
	{
    	pendingEntries.clear();
    	items.clear();
    	attachments.clear();
    	
    	long version = in.readLong();
		// Example: version 67452333 sets versionWithFlags but not versionWithItems, so each entry
		// has a flag byte followed by an inline document, tab state and metadata.
		boolean versionWithFlags = version >= FORMAT_VERSION_FLAGS;
		boolean versionWithItems = version >= FORMAT_VERSION_ITEMS;

		int count = in.readInt();
		
		// In the current format all records come first, then the entries.
		if (versionWithItems)
		{
			for (int i = 0; i < count; ++i)
			{
				GemeindeRecord record = new GemeindeRecord();
				record.read(in);
				items.add(record);
			}
		}

		for (int i = 0; i < count; ++i)
		{
			// Read flags byte.
			boolean marked = false;
			// Files older than FORMAT_VERSION_FLAGS have no flag byte, so marked stays false
			// unless the storage is encrypted.
			if (versionWithFlags)
			{
				marked = in.readBoolean();
			}
			
			// Entries of an encrypted storage are always read as marked.
			if (this.isEncrypted())
			{
				marked = true;
			}
			
			if (versionWithItems)
			{
				int salt = in.readInt();
	
				// A non-positive length skips the entry, so pendingEntries may end up shorter than
				// items.
				if (salt <= 0)
					continue;
				
				byte[] data = new byte[salt];
				
				in.readFully(data);
				
				PendingEntry pendingEntry = new PendingEntry();
				pendingEntry.marked = marked;
				pendingEntry.data = data;

				pendingEntries.add(pendingEntry);
			}
			else
			{
				// Legacy entries are parsed inline in a fixed order: document, tab state,
				// metadata. A null document from the factory skips the rest of this iteration.
				AbstractTaxData doc = TaxDataFactory.createTaxData(marked,this.context);
				if (doc == null)
				{
					// Silently skip ....
					continue;
				}

				// Documents of temporary storages are read-only and take over the storage's dirty
				// flag.
				doc.setReadOnly(this.temporary);
				doc.setDirty(isDirty());
				doc.readFrom(in);
				
				TabState tabState = new TabState();
				tabState.readFrom(in);
				
				EntryList metadata = new EntryList();
				metadata.read(in);

				GemeindeRecord view = new GemeindeRecord(doc);
				items.add(view);

				// Example: a non-temporary, clean storage with 11 items snapshots each document as
				// it is read.
				if (shouldCompact())
				{
					doc.snapshot();
				}

				TaxDeclaration declaration = TaxDeclaration.of(doc, tabState, metadata);
				attachments.add(declaration);					
			}
		}

		// A failure reading attachments is ignored and leaves the store holding whatever its
		// read() kept.
		attachmentStore = new AttachmentStore();
		try
		{
			attachmentStore.read(in);
		}
		catch (Exception x)
		{
		}
		
		try
		{
			// A missing password field keeps the current value, which is empty for a fresh
			// instance.
			password = in.readUTF();
		}
		catch (IOException x)
		{
		}

		// close stream
		in.close();
	}
	
	/** Deserializes the pending entries and adds them to the declarations list.
	 */
    public void removeAllChangeListeners() 
    {
		// Each pending entry becomes a declaration using the storage's temporary flag and the
		// entry's marked flag, and is appended to attachments.
		for (PendingEntry entry : pendingEntries)
		{
			TaxDeclaration decl = TaxDeclaration.deserialize(this.context, entry.data, this.temporary, entry.marked, true);
			
			attachments.add(decl);	
		}
	}
    
	/** Saves the storage gzip-compressed to the given file.
	 */
    public boolean saveToFile(String xmlFile, boolean writeEmpty)
	{
		try
        {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
			DataOutputStream dos = new DataOutputStream(bos);
			try
	        {
				// Serialization completes in memory before the file is opened, so a failure in
				// writeTo leaves the existing file untouched.
				writeTo(dos, writeEmpty);
	        }
    		finally
    		{
    			dos.close();
    			dos = null;
    		}
	
			FileOutputStream fos = new FileOutputStream(xmlFile,false);
			GZIPOutputStream gzos = null;
			try
			{
			// XXX: Only compress at the end.
			gzos = new GZIPOutputStream(fos);

			int len;
			// The file is written as GZIP, which loadFromFile's GZIP branch reads.
			ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray()); 
			while ((len = bis.read(buffer)) != -1)
	        {
				gzos.write(buffer, 0, len);
	        }

			gzos.close();
			gzos = null;

			fos.close();
			fos = null;

			bis = null;
			}
			finally
			{
				// Reached with non-null streams only when the copy failed. Closing gzos also
				// closes fos, and close errors of gzos are swallowed so the original exception
				// propagates.
				if (gzos != null)
				{
					try
					{
						gzos.close();
					}
					catch (IOException x)
					{
					}
				}
				if (fos != null)
				{
					fos.close();
				}
			}
			
			bos = null;

			return true;
        }
        catch(FileNotFoundException fx)
        {
        	logger.log(Level.WARNING, "DataStorage.saveToFile(). Unable to open/create file " + xmlFile, fx);
        }
        catch (IOException iox)
        {
        	logger.log(Level.WARNING, "DataStorage.saveToFile()", iox);
        }

        return false;
    }
	
	/** Loads the storage from the given file, replacing the current content.
	 */
    public boolean loadFromFile(String filePath)
    {
    	try
        {
    		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(filePath));
    	
    		ByteArrayOutputStream bos = new ByteArrayOutputStream();

    		boolean legacy = false;
    		
    		// Attempt to read with new codec. If it fails it is either corrupted or legacy.
    		try
    		{
    			// Any IOException from the codec marks the file as legacy, including a corrupted
    			// new-format file.
    			CompressionCodec.decompress(bis, bos);
    			bis.close();
    			bis = null;
    		}
    		catch (IOException x)
    		{
    			// As we know now, this is not a new-codec-compressed stream. The
    			// stream may start from position 0. For legacy code we need to
    			// re-open the input stream from the beginning.
    			legacy = true;
    			
    			bis.close();
    			bis = new BufferedInputStream(new FileInputStream(filePath));
    		}
    		
    		// See above. Only decompress if not decompressed.
    		if (legacy)
    		{
                GZIPInputStream gzis = null;
                try
                {		
	    			gzis = new GZIPInputStream(bis);
		    		int len;
					while ((len = gzis.read(buffer)) != -1)
		            {
		            	bos.write(buffer, 0, len);
		            }
                }
                catch (IOException x)
                {
                	// A broken GZIP stream is tolerated only when isAj() is true; the bytes
                	// decompressed so far are then parsed.
                	if (!AppConfig.getInstance().isAj())
                	{
                		throw x;
                	}
                	
                	logger.log(Level.SEVERE, "ignoring unzip exception", x);
                }
                finally
                {
                	// Closing gzis also closes bis; bis is closed directly only when the GZIP
                	// header could not be read.
                	if (gzis != null)
                	{
                		gzis.close();
                	}
                	else
                	{
                		bis.close();
                	}
                }
			}
    		
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bos.toByteArray()));
			readFrom(dis); 
	        dis.close();
	        dis = null;
	        
	        bos.close();
	        bos = null;
	        
	        // The path is updated only after a successful read.
	        this.filePath = filePath;
        }
    	catch (Throwable t)
        {
    		String message = "failed to read data storage file '" + filePath + "'";
    		// Every failure returns false; developer mode shows the exception in a dialog instead
    		// of logging it.
    		if (AppConfig.getInstance().isDevMode())
    		{
    			MessageBox.showException(null,message,t,true);
    		}
			else
    		{
    			logger.log(Level.WARNING, message, t);
    		}
    		return false;
        }
    	return true;
    	
    }

    /** should return file name: including path to file **/
    @Override
    public String getName()
    {
        // if possible display a better name
        File f = new File(filePath);
        // An existing file is shown by its canonical path, and one that cannot be resolved yields
        // an empty name. A missing file gives the stored path.
        if(f.exists())
        {
            try
            {
                return f.getCanonicalPath();
            }
			catch (Exception x)
            {
                logger.log(Level.SEVERE, "Unable to find data file.", x);
                return "";
            }
        }
        return filePath;
    }

    public String getDefaultFileName()
    {
        return AppConfig.getInstance().getMdbFileName();
    }

    @Override
	public int count()
    {
        return items.size();
    }

    @Override
    public String getName(int idx)
    {
        if(getItem(idx) != null)
        {
            return getItem(idx).getTitle();
        }
        return "";
    }

    @Override
    public String getFirstName(int idx)
    {
        if(getItem(idx) != null)
        {
            return getItem(idx).getStreet();
        }
        return "";
    }

    @Override
    public String getAhvNumber(int idx)
    {
        if(getItem(idx) != null)
        {
            return getItem(idx).getRegion();
        }
        return "";
    }

    @Override
    public String getExtra(int idx)
    {
        if(getItem(idx) != null)
        {
            return getItem(idx).getZip();
        }
        return "";
    }

    @Override
    public String getNote(int idx)
    {
        if(getItem(idx) != null)
        {
            return getItem(idx).getHouseNumber();
        }
        return "";
    }

    @Override
    public boolean isActive(int idx)
    {
        if(getItem(idx) != null)
        {
            return getItem(idx).isModified();
        }
        return false;
    }

    @Override
    public void setActive(int idx, boolean active)
    {
        if(getItem(idx) != null)
        {
            getItem(idx).setModified(active);
        }
    }

    @Override
    public SteType getSteType(int idx)
    {
        if(getItem(idx) != null)
        {
            return(SteType.fromCode(getItem(idx).getStatus()));
        }
        return SteType.type_UNDEFINED;
    }

    public GemeindeRecord getItem(int idx)
    {
        // There is no range check: an index outside 0..count()-1 throws IndexOutOfBoundsException,
        // so the getters above only guard against null records.
        return items.get(idx);
    }

    public boolean shouldCompact()
	{
		// Example: 11 items in a non-temporary, clean storage gives true; 10 items gives false.
		return count() > 10 && !temporary && !isDirty();
	}
	
	boolean isDirty()
	{
		return dirty;
	}

	void setDirty(boolean dirty)
	{
		if (this.dirty != dirty)
		{
			this.dirty = dirty;
		}
	}

	/** Adds a new attachment, or increases the reference counter of an existing one. */
	@Override
	public boolean addAttachment(String name, InputStream is, int size)
	{
		// An existing name keeps its content and only gains a reference via removeAttachments; the
		// new stream is not used.
		if (attachmentStore.contains(name))
		{
			String[] names = new String[] { name };
			removeAttachments(names);
		}
		else
		{
			AttachmentContent content = new AttachmentContent(name, is, size);
			attachmentStore.put(content);
		}

		return true;
	}

	/** Increases the reference counters of the named attachments. */
	@Override
	public boolean removeAttachments(String[] names)
	{
		for (int i = 0; i < names.length; ++i)
		{
			AttachmentContent content = attachmentStore.get(names[i]);
			if (content != null)
			{
				content.addReference();
			}
		}
		
		return true;
	}

	/** Decreases the reference counters of the named attachments and removes the unreferenced ones. */
	@Override
	public boolean removeMarked(String[] names)
	{
		// Unreferenced contents are collected first and removed afterwards; AttachmentStore.remove
		// keeps shared contents in place.
		List<AttachmentContent> unreferenced = new ArrayList<AttachmentContent>();
		for (int i = 0; i < names.length; ++i)
		{
			AttachmentContent content = attachmentStore.get(names[i]);
			if (content != null)
			{
				content.releaseReference();
				if (content.isUnreferenced())
				{
					unreferenced.add(content);
				}
			}
		}
		
		for (AttachmentContent content : unreferenced)
		{
			attachmentStore.remove(content.getName());
		}
		
		return true;
	}

	@Override
	public AttachmentContent getAttachment(String name)
	{
		return attachmentStore.get(name);
	}

	@Override
	public void copyAttachmentsFrom(AttachmentContainer src, String srcInstanceId, String[] names)
	{
		for (int i = 0; i < names.length; ++i)
		{
			AttachmentContent srcFile = src.getAttachment(names[i]);
			if (srcFile != null)
			{
				// Each copied content goes through addAttachment, so names already present gain a
				// reference instead of being replaced.
				addAttachment(srcFile.getName(), srcFile.getStream(), srcFile.getSize());
			}
		}
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}
	
	public boolean isPasswordSet()
	{
		// A blank password counts as none, not only an empty one, so open() does not prompt for
		// whitespace-only passwords.
		return StringUtils.isNotBlank(this.getPassword());
	}

	@Override
	public InstanceContext getContext()
	{
		return context;
	}

	public boolean isEncrypted()
	{
		return encrypted;
	}

	@Override
	public void setReadOnly(boolean readOnly)
	{
		this.encrypted = readOnly;
	}
}
