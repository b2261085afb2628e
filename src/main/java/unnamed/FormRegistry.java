/*
 * Collects controls from serialized forms into one single-page FormDocument per upper-cased
 * control name, and flags invalid names. load reads the whole file into memory and passes it to
 * readForms. readForms decodes each form and hands it to processForm. processForm routes it to
 * processPage or processFormValues, which both feed every control to checkControl. checkControl
 * validates the control, skips counted or custom-named ones, and clones accepted controls into the
 * matching registry entry. The valid flag and sourcePath are shared by all these steps.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FormRegistry {
    
    private static final Logger logger = Logger.getLogger(FormRegistry.class.getName());

	/**
	 * Keys are upper-cased control names; the TreeMap keeps them in sorted order.
	 */
	private SortedMap<String, FormDocument> forms;
	private String                         name;
	/**
	 * Starts true and is only ever set to false by checkControl, so it records whether any control
	 * failed a check.
	 */
	private boolean                        valid = true;
	/**
	 * Used only to put the file name into log messages; load sets it before parsing.
	 */
	private String                         sourcePath = "";
	private boolean verbose;

	/**
	 * creates a silent registry used for load operation.
	 */
	public FormRegistry() {
		// this(null) sets verbose to true, so it has to be switched off afterwards.
		this(null);
		verbose = false;
	}
	
	/**
	 * creates a new registry with name and verbose output
	 */
	public FormRegistry(final String name) {
		this.forms = new TreeMap<String, FormDocument>();
		this.name  = name;
		this.verbose = true;
	}
	
	/**
	 * removes all registered forms
	 */
	public void clear() {
		forms.clear();
	}

	/**
	 * processes a form according to form settings
	 */
	private void processForm(FormDocument form) {
		// The first branch wins: a form that has a border or is readOnly4 goes through processPage
		// even if it is also printable.
		if (form.isShowBorder() || form.isReadOnly4()) {
			processPage((BaseDocument)form);
			if (verbose) logger.info("Form '" + form.getName() + "' generated extra values because it's marked as 'Printout or PrintOnOriginal or Stammdata'.");
		} 
		else if (form.isPrintable()) {
			processFormValues(form);
			if (verbose) logger.info("Form '" + form.getName() + "' generated values because it's marked as 'Formula's source'.");
		}
	}

	/**
	 * processes form values 
	 */
	private void processFormValues(FormDocument form) {
		for (int pageIndex=0;pageIndex<form.getPageCount();pageIndex++) {
			processContainer(form.getPage3(pageIndex));
		}
		// Looks up a registry entry whose key equals the processed form's own name and copies the
		// form's title into its comment.
		final FormDocument target = getForm(form.getName());
		if (null != target) {
			target.setComment(form.getTitle());
		}
	}
	
	private void processContainer(FormDocumentPage container) {
		for (int ci=0;ci<container.getControlCount();ci++) {
			checkControl(container.getControl(ci));
		}
	}
	
	/**
	 * Checks run in order: namespace name, id, then the duplicate and children checks. A failure
	 * logs SEVERE, sets valid to false and stops that control unless noted.
	 */
	private void checkControl(AbstractControl control) {
		if (control != null && !control.isCustomName()) {
			String controlName = control.getName().toUpperCase();
	
			// Counted controls (see isCounted) and blank names are skipped without logging.
			if (StringUtils.isNotBlank(controlName) && !isCounted(control)) {
				if (!StringUtils.isUpperCaseIdentifier(controlName)) {
					File file = new File(sourcePath);
					logger.log(Level.SEVERE, "Control '" + control.getPath() + "' has illegal namespace name. File: " + file.getName());
					valid = false;
				} 
				else if (!StringUtils.isJavaIdentifier(control.getId())) {
					File file = new File(sourcePath);
					logger.log(Level.SEVERE, "Control '" + control.getPath() + "' has illegal name. File: " + file.getName());
					valid = false;
				} else {
					// Always-negative shape layouts only log a WARNING and are still registered.
					if ((control instanceof ShapeLayout) && ((ShapeLayout) control).isAlwaysNegative()) {
						File file = new File(sourcePath);
						logger.log(Level.WARNING, "Control '" + control.getPath() + "' has property 'Always negative'. File: " + file.getName());
					}
					FormDocument page = getForm(controlName);
					// The first control for a namespace creates its one-page document using the
					// control owner's theme.
					if (page == null) {
						page = new FormDocument(control.getOwner().getDocument().getTheme(), 1);
						page.setName(controlName);
						forms.put(controlName, page);
					}
					// Controls already present under the same path are not added again, so a
					// repeated path is stored once.
					if (page.indexOfPage(control.getPath()) == -1) {
						if (!control.allChildrenShareName()) {
							File file = new File(sourcePath);
							logger.log(
								Level.SEVERE, 
								"Control '" + control.getPath() + "'. Children have inconsistent namespaces. File: " + file.getName()
							);
							// The inconsistent-children error still lets the clone be added below.
							valid = false;
						}
						// A clone is stored, so the registry does not hold the controls of the
						// form being read.
						page.getPage3(0).addControl((AbstractControl) control.clone());
					}
				}
			}
		}
	}

	/**
	 * processes "print on original" or "stammdaten" containers. 
	 */
	private void processPage(BaseDocument page) {
		for (int pageIndex=0;pageIndex<page.getPageCount();pageIndex++) {
			AbstractPage p = page.getPage(pageIndex);
			for (int ci=0;ci<p.getControlCount();ci++) {
				checkControl(p.getControl(ci));
			}
		}
	}

	/**
	 * returns a form from registry
	 */
	public FormDocument getForm(String pagename) {
		if (forms.containsKey(pagename)) {
			return forms.get(pagename);
		}
		return null;
	}

	/**
	 * read all stored forms from a data input stream
	 */
	private void readForms(DataInputStream dis) throws IOException {
		// The data is a block prefixed with its int length; the whole block is read before
		// parsing, so a short file fails here with an IOException.
		byte[] out = new byte[dis.readInt()];
		dis.readFully(out);
		
		DataInputStream pdis = new DataInputStream(new ByteArrayInputStream(out));
		try {
			
			// Inside the block, an int form count comes first, followed by that many serialized
			// forms.
			int formTotal = pdis.readInt();
			for (int n=0;n<formTotal;n++) {
				FormDocument form = new FormDocument();
				form.readFrom(pdis);
				processForm(form);
			}
		} 
		catch (IOException e) {
			pdis.close();
			throw e;
		}
		pdis.close();
		pdis = null;
	}

	/**
	 * load a formregister from path
	 * 
	 * @param path filepath
	 */
	public boolean load(String path) {
		// Set before reading so that log messages from checkControl name this file.
		sourcePath = path;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			StreamUtils.copy(new FileInputStream(path), bytes);
			readForms(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		} 
		catch (FileNotFoundException e) {
			// A missing file returns false without changing the registry; other IOExceptions also
			// return false, but forms processed before the failure stay registered.
			logger.log(Level.WARNING, "Unable to open/create file " + path);
			return false;
		} 
		catch (IOException e) {
			logger.log(Level.WARNING, "Message: " + e);
			return false;
		}
		return true;
	}

	/**
	 * check if control is 'counted'
	 */
	private static boolean isCounted(AbstractControl control) {
		// A control is counted when its kind code is 17 or 16, or it is a label that is not
		// left-aligned, a formatted control with formatting off, or a color control without
		// border.
		boolean result = 
			control.getKindCode()     == 17 ||
			control.getKindCode()     == 16 ||
			((control instanceof LabelElement) && 
				!((LabelElement)control).isLeftAligned()) ||
			((control instanceof FormattedControl) && 
				!((FormattedControl)control).isFormatEnabled()) ||
			((control instanceof ColorControl) && 
				!((ColorControl)control).isBordered());
				
		// indexed anchor controls marked as section name are counted as well
		if (control instanceof Anchor && ((Anchor)control).getTargetIndex() >= 0 && control.isSectionName()) {
            result = true;
        }
		// A control with text is never counted, even if it matched any rule above.
		return result && !control.hasText();
	}

}
