/*
 * Builds a sending session from a tax data model and then answers availability, validation and
 * send requests through that session. buildSession writes the send timestamp into the model,
 * creates the request document, reads every attachment up front, appends the PDF content stream
 * and wraps all of it in a formatter. The constructor then applies proxy credentials and sets the
 * server URL, either from a configured host or by blocking on completionLock until URL discovery
 * reports back. isAvailable, isEnabled and canSend start work on the session while holding lock
 * and block in waitForEvent until a callback notifies lock. The success field is written in
 * actionPerformed and read in isEnabled.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;

/**
 * The class is itself the completion listener: isEnabled passes this to validate, and the result
 * arrives through actionPerformed.
 */
public class DataSubmitter implements ActionListener, DataSender
{
	private static final Logger logger =
			Logger.getLogger(DataSubmitter.class.getName());
	private ServiceClient session;
	// waiting for connection test, validation and send completion
	final Object lock;
	/**
	 * Used only to wait for server URL discovery in configureServerUrl, apart from the waits on
	 * lock.
	 */
	final Object completionLock;

	/**
	 * The model given to the constructor; isEnabled calls its validate method to start the custom
	 * validation.
	 */
	private AbstractTaxData validator;
	/**
	 * Starts as true and is overwritten by each actionPerformed call; isEnabled returns its value
	 * after the wait.
	 */
	private boolean success;

	/**
	 * Constructor.
	 *
	 * @param model Datenmodell.
	 */
	public DataSubmitter(final AbstractTaxData model) throws
			ValueException
	{
		this.validator = model;
		success = true;
		lock = new Object();
		completionLock = new Object();
		// The session has to exist before the proxy and URL steps below use it; building it also
		// stores the send timestamp in the model.
		this.session = buildSession(model);
		this.session.setLogger(logger);
		configureProxy();
		configureServerUrl();
		if (AppConfig.getInstance().isAllowUntrustedCerts())
		{
			((FormatterImpl) session).setAllowUntrustedCerts(true);
		}
	}

	/**
	 * Konfiguriert Proxy-Server.
	 */
	private void configureProxy( )
	{
		Credentials creds = getProxyData( );
		// Credentials are applied only when isProxyEnabled reports true.
		if ( creds != null && creds.isProxyEnabled( ) )
			session.setCredentials( creds );
	}

	/**
	 * Liefert die Proxy-Parameter zurück
	 *
	 * @return Webproxy-Eigenschaften, oder null.
	 */
	private Credentials getProxyData( )
	{
		// When isNotShared is true no proxy is set; the Error is only logged, never thrown.
		if ( AppConfig.getInstance( ).isNotShared( ) )
		{
			logger.log(Level.WARNING,"unexpected", new Error( "Get Proxy data from Tax Manager is not yet implemented." ) );
			return null;
		}
		return AppConfig.getInstance( ).getStorage( );
	}

	/**
	 * Konfiguriert serverspezifische Informationen für die eVersand.
	 *
	 * @throws ValueException falls ein Fehler auftritt.
	 */
	private void configureServerUrl( ) throws ValueException
	{
		final String allowedSpecificUrl = AppConfig.getInstance( ).getAllowedHost( );
		// A non-blank configured host takes precedence and skips discovery; if it is malformed,
		// the problem is only logged and no URL is set.
		if ( StringUtils.isNotBlank( allowedSpecificUrl ) )
		{
			try
			{
				session.open( allowedSpecificUrl );
			}
			catch ( MalformedURLException e )
			{
				logger.log(Level.WARNING, "eFiling. Unable to set server URL.", e );
			}
			return;
		}
		String moduleCode = AppConfig.getInstance( ).getModuleCode( );
		String suffix = AppConfig.getInstance( ).getSuffix( );
		// A one-element array lets the anonymous listener set a flag that the waiting code reads;
		// both sides touch it only under completionLock.
		final boolean[] discovered = new boolean[1];
		// The listener sets the flag before notifying, and the loop below checks the flag before
		// each wait, so a notification that arrives before the wait is not lost.
		session.addNamedListener( new ActionListener( )
		{
			public void actionPerformed( ActionEvent e )
			{
				synchronized ( DataSubmitter.this.completionLock )
				{
					discovered[0] = true;
					DataSubmitter.this.completionLock.notifyAll( );
				}
			}
		}, moduleCode, suffix );
		synchronized ( this.completionLock )
		{
			try
			{
				// The loop waits again after a wakeup that did not come with the flag set; an
				// interrupt ends the wait silently, and the null check below still runs.
				while ( !discovered[0] )
					this.completionLock.wait( );
			}
			catch ( InterruptedException ie )
			{
			}
		}
		// Discovery can finish without a URL; the resource entry eFiling.Base.Url is then used if
		// it exists, otherwise the URL stays null.
		if ( session.serverUrl( ) == null )
		{
			logger.warning( "DataSender. Server URL discovery failed. Module code: [" + moduleCode + "], dsetination: [" + suffix + "]." );
			if ( Messages.hasMessage( "Resource", "eFiling.Base.Url" ) )
			{
				try
				{
					session.open( Messages.getMessage( "Resource", "eFiling.Base.Url" ) );
				}
				catch ( MalformedURLException e )
				{
					logger.log(Level.WARNING, "eFiling. Unable to set server URL.", e );
				}
			}
		}
	}

    /**
     * Erzeugt Sitzung
     *
     * @param model              Steuermodel
     * @return Session
     * @throws ValueException falls das Erzeugen misslingt.
     */
	private ServiceClient buildSession(final AbstractTaxData model) throws ValueException
	{
		// The request document is built first and the PDF stream is added last, both from the same
		// declSource.
		final PdfDeclarationSource declSource = new PdfDeclarationSource( model );
		final ContentItem request = buildRequest( model,declSource );
		final ArchiveDocument dall = AttachmentFactory.createAttachmentList( request );
		dall.setLogger(logger);

		final List resources = buildAttachments( model );
		for ( final Iterator iterator = resources.iterator( ); iterator.hasNext( ); )
		{
			final ResourceEntry entry = (ResourceEntry) iterator.next( );
			try
			{
				// Reading the bytes now means an unreadable attachment makes the constructor fail
				// with AttachmentDamagedException naming that entry.
				entry.readByte( );
			}
			catch ( final IOException e )
			{
				throw new AttachmentDamagedException( entry, e );
			}
			dall.addItem( entry );
		}
		dall.addStream( new PdfContentSource( declSource ) );
		return AttachmentFactory.createFormatter( dall );
	}

    /**
     * Erzeugt das Inhaltselement fuer die Daten
     * @param model                           Model
     * @return Inhaltselement
     */
    private ContentItem buildRequest(final AbstractTaxData model, PdfDeclarationSource DeclarationSource) throws ValueException
	{
		String content = model.getInstanceId( );
		int form = AppConfig.getInstance( ).getTaxYear( );
		String moduleCode = AppConfig.getInstance( ).getModuleCode( );
		String postfix = AppConfig.getInstance( ).getSuffix( );
		// The timestamp and place are written into the model before createDocument builds the
		// request from it.
		saveTimestamp(model);
		return AttachmentFactory.createDocument( moduleCode, postfix, form, content, getBarcodeContent( model ), DeclarationSource );
	}

	/**
	 * Setzt Sendezeit und -datum im Modell.
	 *
	 * @param model  Modell
	 */
	private static void saveTimestamp(final AbstractTaxData model)
	{
		final String format = AppConfig.getInstance( ).getStorage( ).getDateFormat( );
		final String timestamp = new SimpleDateFormat( format ).format( new java.util.Date( ) );
		// Place is trimmed only when it is not blank; a null or blank value is passed on
		// unchanged.
		String barcode = model.getPlace( );
		if ( StringUtils.isNotBlank( barcode ) )
			barcode = barcode.trim( );
		PrintUtils.savePrintInfo( model, barcode, timestamp, true );
	}

	/**
	 * Liefert den Inhalt fuer Barcode.
	 *
	 * @param model Datenmodell.
	 * @return Barcode-Inhalt oder ""
	 */
	private String getBarcodeContent( final AbstractTaxData model )
	{
		String barcodeContent = "";

		// Only Resettable models supply barcode content; other models, or a describe call that
		// throws, give "" and building continues.
		if ( model instanceof Resettable )
		{
			final Resettable parent = (Resettable) model;
			try
			{
				barcodeContent = parent.describe( );
			}
			catch ( final Exception e )
			{
				logger.log(Level.SEVERE, "Unable to get content of barcode: ", e);
			}
		}
		return barcodeContent;
	}

    /**
     * Baue Inhaltselemente fuer Attachments.
     *
     * @param model                          Steuermodel.
     * @return vektor von inhaltselement
     * @throws ValueException falls das Erzeugen misslingt.
     */
	private List buildAttachments(final AbstractTaxData model) throws ValueException
	{
		final List list = new ArrayList( );
		final AttachmentList attachments = model.getAttachments( );
		int position = 0;

		for ( final Iterator iterator = attachments.iterator( ); iterator.hasNext( ); )
		{
			final Attachment attachment = (Attachment) iterator.next( );
			final String guid = attachment.getGuid( );
			// pos is the 0-based position in the model's list, so the third attachment gets 2; no
			// position is skipped because any failure below ends the loop.
			final int pos = position++;
			final AttachmentFileSource source = new AttachmentFileSource( model.getContext( ).getMainModule( ), guid );
			final AttachmentTag tag = buildAttachment( attachment );
			ResourceEntry rootNode = null;

			try
			{
				rootNode = AttachmentFactory.createAttachment( guid, pos, tag, source );
				// Metadata such as digest, creation time and size is set only on
				// AbstractAttachment entries; other entries are added as created.
				if ( rootNode instanceof AbstractAttachment )
				{
					final AbstractAttachment entry = (AbstractAttachment) rootNode;
					entry.digest( attachment.getFileName( ) );
					entry.setCreatedOn( attachment.getCreationTime( ) );
					entry.setFileSize( attachment.getSizeKb( ) );
				}
				list.add( rootNode );

			}
			catch ( ValueException e )
			{
				// The user sees the guid, file name, creation time formatted as dd.MM.yyyy HH:mm,
				// and size, and then the exception is rethrown so the whole session build fails.
				logger.warning( "Failed to submit attachment. File name: '" + attachment.getFileName( ) + "'." );
				com.beltavia.app.tool.MessageBox.showMessage( null, MessageFormat.format( Messages.getText( "Framework", "eFiling.StepTransfer.DamagedAttachment.text" ), 
						attachment.getGuid( ), attachment.getFileName( ), new SimpleDateFormat( "dd.MM.yyyy HH:mm" ).format( attachment.getCreationTime() ), attachment.getSizeKb() ) );
				throw e;
			}
		}

		return list;
	}

    /**
     * Erzeugt die TreeNode fuer Attachment
     * @param attachment                      Model-Attachment
     * @return Inhaltselement fuer Attachment
     */
	private AttachmentTag buildAttachment(final Attachment attachment)
	{
		AttachmentTag child = null;;
		try {
			// The tags nest as comment, category, then subcategory, and each level needs the one
			// above it. With subcategory "X" and a non-blank last name whose full name is "Y", the
			// innermost tag reads "X - Y".
			if (StringUtils.isNotBlank(attachment.getComment()))
			{
				AttachmentTag tag = child = AttachmentFactory.createTag( attachment.getComment() );
	
				if (StringUtils.isNotBlank(attachment.getCategory()))
				{
					AttachmentTag cat = AttachmentFactory.createTag( attachment.getCategory() );
					tag.addChild( cat );
					if ( StringUtils.isNotBlank(attachment.getSubCategory()) )
					{
						AttachmentTag anlage = null;
						StringBuffer fullName = new StringBuffer();
	
						fullName.append( attachment.getSubCategory() );
	
						if (StringUtils.isNotBlank(attachment.getLastName()))
						{
							fullName.append(" - ").append(attachment.getFullName());
						}
	
						anlage = AttachmentFactory.createTag( fullName.toString() );
	
						cat.addChild( anlage );
					}
				}
			}
	
			// With no comment, the tag is a fixed placeholder and category data is not used.
			if (child==null)
			{
				child = AttachmentFactory.createTag( "Attachment.without name!" );
			}
		} catch (ValueException ex) {
			// If createTag throws, the error is logged and whatever child holds is returned, which
			// may be null.
			logger.log(Level.WARNING, "Unexpected.", ex );
		}
		return child;
	}

	
	@Override
	public boolean isAvailable() {
		if (session == null) {
			logger.warning("Session is not initialized!");
			return false;
		}

		// A null enabledFlag means the connection has not been tested yet; a stored Boolean is
		// returned without a new test.
		if (session.enabledFlag() == null)
		{
			synchronized (lock)
			{
				// addListener returning false means the test could not start, so there is nothing
				// to wait for.
				if ( !session.addListener(new ActionListener()
					{
						public void actionPerformed(final ActionEvent evt) {
							synchronized (lock) {
								lock.notifyAll();
							}
						}
					}))
				{
					logger.warning("Unable to start testing connection!");
					return false;
				}
				else
				{
					waitForEvent();
				}
			}
		}
		// Read again after the wait; a null value means the test ended without a result and is
		// reported as false.
		Boolean state = session.enabledFlag( );
		if ( state == null )
		{
			logger.warning( "Unable to test connection!" );
		}
		return state != null ? state : false;
	}

	/**
	 * Completion of the custom validation.
	 */
	@Override
	public void actionPerformed( ActionEvent evt )
	{
		synchronized ( lock )
		{
			// Only event id 1 counts as success; any other id makes isEnabled return false.
			success = evt.getID( ) == 1;
			lock.notifyAll( );
		}
	}

	@Override
	public boolean isEnabled()
	{
		if (session == null)
		{
			logger.warning("Session is not initialized!");
			return false;
		}
		synchronized (lock)
		{
			// NotImplemented returns true without waiting, and Failed returns false. Any other
			// result waits for actionPerformed, which cannot take lock until the wait releases it.
			final ValidationResult result = validator.validate(this, session);

			if (result == ValidationResult.NotImplemented)
			{
				return true;
			}
			if (result == ValidationResult.Failed)
			{
				logger.warning("Unable to start custom validation!");
				return false;
			}
			waitForEvent();
			return success;
		}
	}

	/**
	 * Callers hold lock from starting the operation to this wait, so its notify cannot come first.
	 */
	private void waitForEvent() {
		synchronized(lock) {
			try {
				// The wait has no condition loop, so it returns on the first notify on lock or on
				// an interrupt, which is only logged; callers then read the state as it is.
				lock.wait();
			} catch (InterruptedException e) {
				logger.log(Level.WARNING,"waitForEvent: unexpected",e);
			}
		}
	}
	@Override
	public String getName() {
		if (session == null) {
			logger.warning("Session is not initialized!");
			return "";
		}
		return session.userName();
	}

	@Override
	public boolean canSend(StatusSink infoSink) {
		synchronized (lock) {
			// The wait happens only when the sink was accepted; otherwise false is returned at
			// once.
			if (session.addStatusSink(infoSink)) {
				waitForEvent();
				return true;
			}
		}
		return false;
	}

	@Override
	public Object getData() {
	    // Returns the lock monitor itself, the same object every wait in this class uses.
	    return lock;
	}

}
