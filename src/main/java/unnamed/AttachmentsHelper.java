/*
 * Static helpers for adding files as attachments. importFiles checks each file, turns images into
 * PDF and strips PDF security, then stores the file through the main module; linkToDocument ties
 * the returned guids to an entry and its form module. Each rejected file gets an error box and is
 * skipped. chooseFiles shows a multi-select dialog that starts in, and remembers, the last folder,
 * which is kept in app or module preferences depending on AppConfig.isKantonVersion(). getText
 * builds message keys under AttachmentsManager in the Framework bundle.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.AttachmentFileFilter;
import com.beltavia.app.tool.ImageConverter;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.IoUtils;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.external.pdf.IPrintPdfWrapper;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.swing.JFileChooser;

public class AttachmentsHelper {

    private static final Logger logger = Logger.getLogger(AttachmentsHelper.class.getName());

    public static String[] importFiles(InstanceContext context, File[] files, String target, String desc,
            String category, String subcategory, String guid) {

        // The result is indexed like files: a skipped file leaves null at its index, so callers
        // must expect null entries.
        String[] uuids = new String[files.length];

        for (int i = 0; i < files.length; i++) {
        	File currentFile = files[i];
            // Checks run in this order and stop at the first failure: PDF support, size limit,
            // page count.
            if (!isAllowedFile(currentFile)) {
                continue;
            }

            if (!isSizeAllowed(currentFile)) {
                continue;
            }

            if (!hasAllowedPageCount(context, currentFile)) {
                continue;
            }

            // Supported images are converted to PDF; every other file goes through
            // removePdfPassword, which returns non-PDF files unchanged.
            if (ImageConverter.isSupportedImage(files[i].getName())) {
                ImageConverter converter = new ImageConverter();
                
                currentFile = converter.convertToPdf(currentFile);
            } else {
            	currentFile = removePdfPassword(context, currentFile);
            }

            uuids[i] = context.getMainModule().addAttachment(currentFile,
                    target, desc, category, subcategory, guid);
        }

        return uuids; 

    }

    public static void linkToDocument(AbstractTaxData repository,
    		EntryInfo entry, String[] uuids, int fragmentId) {
    	String group = entry.getType().getName();
    	String caller = AbstractControl.firstSegment(group);
        // Each guid that resolves to an attachment gets the entry type's name as title, the
        // fragment id as index and the entry code as description.
        for (int i = 0; i < uuids.length; i++) {
            Attachment a = repository.findAttachment(uuids[i]);
            if (a != null) {
                a.setTitle(group);
                a.setIndex(fragmentId);
                a.setDescription(entry.getCode());
            }
        }

        // The form module is looked up by the first segment of the type name plus the fragment id;
        // when none exists, the attachments are still retitled but not added to a form.
        FormModule form = repository.findModule(caller, fragmentId);
        if (form != null) {
            for (int i = 0; i < uuids.length; i++) {
                if (uuids[i] != null) {
                    form.addAttachment(uuids[i]);
                }
            }
        }
    }


    private static boolean isAllowedFile(File currentFile) {
        boolean isPdf = StringUtils.endsWithIgnoreCase(currentFile.getName(), ".pdf");

        if (isPdf) {
            // Only PDFs are checked; they are refused when the java.class.version string sorts
            // before "49.0" in plain string order.
            if (System.getProperty("java.class.version").compareTo("49.0") < 0) {
                MessageBox.showError(getText("NoPdfJavaTooOld"));
                return false;
            }
        }
        return true;
    }

    private static boolean isSizeAllowed(File currentFile) {
        // The limit is 3000 as measured by Attachment.toKilobytes; the message gets the file name,
        // its size and the limit.
        if (Attachment.toKilobytes(currentFile.length()) > 3000) {
            String msg = java.text.MessageFormat.format(getText("FileIsTooBig"),
                    new Object[]{currentFile.getName(),
                    new Integer(Attachment.toKilobytes(
                    currentFile.length())),
                    new Integer(3000)});
            MessageBox.showError(msg);
            return false;
        }
        return true;
    }

    private static boolean hasAllowedPageCount(InstanceContext context, File currentFile) {        
        // Only non-image files are opened to count pages; images always pass.
        if (!ImageConverter.isSupportedImage(currentFile.getName())) {
            int pages = 0;
            IPrintPdfWrapper helper = null;
            try {
                PrintWrapperProvider provider = new PrintWrapperProvider(context, new FileInputStream(currentFile), 1.0, null);
                helper = provider.createWrapper();

                // If no wrapper is made but the provider reports failure, the file is treated as
                // password protected; with no wrapper and no failure, pages stays 0 and the file
                // passes.
                if (helper != null) {
                    pages = helper.getPageable().getNumberOfPages();
                }
                
                else {
                	if (provider.isFailed()) {
                		String msg = MessageFormat.format(getText("PasswordProtectedPdf"), currentFile.getName());
                		logger.warning(msg);
                		MessageBox.showError(msg);
                		return false;
                	}
                }                                
            }                        
            
            catch (Throwable t) {            	        
                // Any Throwable, including errors, rejects the file and shows its message.
                String msg = MessageFormat.format(getText("FileUnknownError"), currentFile.getName(), t.getMessage());
                logger.log(Level.WARNING, msg, t);
                MessageBox.showError(msg);
                return false;
            }
            
            finally {
                // The wrapper is disposed and garbage collection is requested on every path,
                // including the early returns.
                if (helper != null) {
                    helper.dispose();
                    helper = null;
                }
                helper = null;
                
                AppRuntime.collectGarbage();
            }

            // More than 100 pages is rejected; exactly 100 passes.
            if (pages > 100) {
                MessageBox.showError(MessageFormat.format(getText("FileHasTooManyPages"),
                        new Object[]{currentFile.getName(),
                    new Integer(pages),
                    new Integer(100)}));
                return false;
            }
        }

        return true;
    }
    
    private static File removePdfPassword(InstanceContext context, File pdfFile) {
    	// Only .pdf names are processed; other files are returned unchanged.
    	if (StringUtils.endsWithIgnoreCase(pdfFile.getName(), ".pdf")) {
        	IPrintPdfWrapper helper = null;
        	try {
                PrintWrapperProvider provider = new PrintWrapperProvider(context, new FileInputStream(pdfFile), 1.0, null);
                helper = provider.createWrapper();
                // A missing wrapper or no unsecured result means the original file is returned.
                if (helper == null) {
                	return pdfFile;
                }
                
                File unencrypted  = helper.removePdfSecurity();
                if (unencrypted == null) {
                	return pdfFile;
                }
                
                // The unsecured copy is given the original file name in the unsecured file's
                // directory and is removed at JVM exit.
                File unprotectedPdfFile = new File(unencrypted.getParentFile(), pdfFile.getName());
                IoUtils.copyFile(unencrypted, unprotectedPdfFile);
                unprotectedPdfFile.deleteOnExit();
                return unprotectedPdfFile;
        	}
        	
        	catch (Throwable t) {            	        
                String msg = MessageFormat.format(getText("FileUnknownError"), pdfFile.getName(), t.getMessage());
                logger.log(Level.WARNING, msg, t);
                MessageBox.showError(msg);
                // On any Throwable the error is shown and null is returned instead of a file.
                return null;
            }
            
            finally {
                if (helper != null) {
                    helper.dispose();
                    helper = null;
                }
                helper = null;
                
                AppRuntime.collectGarbage();
            }
        }
        
        return pdfFile;
    }

    public static File[] chooseFiles(Component parent) {
        JFileChooser fc = new JFileChooser();
        fc.setMultiSelectionEnabled(true);
        fc.setDialogTitle(getText("OpenFileTitle"));
        // The dialog opens in the last approved folder, and only files accepted by
        // AttachmentFileFilter are offered.
        fc.setCurrentDirectory(new File(getLastFolder()));
        fc.setAcceptAllFileFilterUsed(false);
        fc.setApproveButtonText(getText("ButtonInsert"));
        fc.setFileFilter(new AttachmentFileFilter());
        if (JFileChooser.APPROVE_OPTION == fc.showOpenDialog(parent)) {
        	// The folder is stored only on approval; cancelling returns null and leaves the stored
        	// folder unchanged.
        	setLastFolder(fc.getCurrentDirectory().getAbsolutePath());
            File[] files = fc.getSelectedFiles();
            return files;
        }
        return null;
    }


	public static String getText(String name) {
		// For example, the name ConfirmDelete looks up AttachmentsManager.ConfirmDelete.text.
		return Messages.getText("Framework", "AttachmentsManager." + name + ".text");
	}

	private static String getLastFolder() {
		// Read and written under the same key, so the last folder persists between runs in the
		// chosen preferences node.
		return getPreferences().get("attachments_last_folder", "");
	}

	private static void setLastFolder(String value) {
		getPreferences().put("attachments_last_folder", value);
	}

    private static Preferences getPreferences() {
    	if (AppConfig.getInstance().isKantonVersion()) {
    		return AppRuntime.getAppPreferences();
    	}
    	
    	else {
    		return AppRuntime.getModulePreferences();
    	}
    }
}
