/*
 * Supplies a stored attachment, looked up by id through the main module, as the file behind the
 * inherited stream methods. isSeekable checks that content with PdfValidationHelper. The module
 * reference is dropped after the first lookup.
 */
package unnamed;

import com.beltavia.app.tool.MainModule;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AttachmentFileSource extends FileContentSource implements SeekableStreamSource {

	private static final Logger logger = Logger.getLogger(AttachmentFileSource.class.getName());

	private String attachmentId;
	private MainModule context;

	public AttachmentFileSource(MainModule context, String attachmentId) {
		this.context = context;
		this.attachmentId = attachmentId;
	}

	@Override
	public File createFile() {
		// After the first call has cleared the module reference, any later call logs a warning and
		// returns null; FileContentSource keeps the first non-null file, so it normally calls this
		// only once.
		if (context == null) {
			logger.log(Level.WARNING, "Unexpected.", new Exception("Cannot be used second time."));
			return null;
		}

		File document = null;
		AttachmentContent attachment = context.getAttachment(attachmentId);
		context = null; // the source can be used only once
		if (attachment != null) document = attachment.getFile();

		return document;
	}

	@Override
	public boolean isSeekable() {
		return PdfValidationHelper.isValidPdf(context.getContext(), this);
	}
}
