/*
 * Holds one opened document together with the font and theme libraries it was built with, a view
 * of its pages and some display fields. openCached builds a handle and reuses the active handle's
 * libraries when their paths still match. clone makes a second handle on the same libraries and
 * document, with its own cloned view. Every handle that shares an object points to the same
 * AtomicInteger for it, and dispose releases the object only when that counter reaches zero, so
 * each handle must be disposed once.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

public final class DocumentHandle extends ObservableBean {

	private static final Logger logger = Logger.getLogger(DocumentHandle.class.getName());

	// number of handles holding each shared library or document; a counter is shared by those
	// handles only, so it goes with them when they are collected without dispose
	private AtomicInteger folderShares = new AtomicInteger(1);
	private AtomicInteger fileShares = new AtomicInteger(1);
	private AtomicInteger documentShares = new AtomicInteger(1);

	private FontLibrary folderInfo = null;
	private ThemeLibrary fileInfo = null;
	private Document2 document = null;
	private FormDocument view = null;
	/**
	 * Stays -1 until a page number is set; clone copies it unchanged.
	 */
	private int pageNumber = -1;

	private String title = "";
	private String author = "";


	@Override
	public Object clone() {
		// The libraries and document are shared by reference, so their counters are shared and
		// raised here. For example, a freshly opened handle at 1 and its clone both see 2
		// afterwards.
		DocumentHandle deepCopy = new DocumentHandle();

		deepCopy.setFolderInfo(getFolderInfo());
		deepCopy.setFileInfo(getFileInfo());
		// setDocument has to run before setView, which writes the cloned view into the shared
		// document object, so the original handle's document then holds the cloned pages.
		deepCopy.setDocument(getDocument());
		deepCopy.setView((FormDocument) getView().clone());
		deepCopy.setTitle(getTitle());
		deepCopy.setAuthor(getAuthor());
		deepCopy.setPageNumber(getPageNumber());
		deepCopy.folderShares = folderShares;
		deepCopy.fileShares = fileShares;
		deepCopy.documentShares = documentShares;
		folderShares.incrementAndGet();
		fileShares.incrementAndGet();
		documentShares.incrementAndGet();

		return deepCopy;
	}

	public Document2 getDocument() {
		return document;
	}

	private void setDocument(Document2 document) {
		this.document = document;
	}

	public FormDocument getView() {
		return view;
	}

	/**
	 * Needs document to be set already. The view that is kept is what document.getPages() returns
	 * after setPages, not necessarily the argument.
	 */
	public void setView(FormDocument view) {
		document.setPages(view);
		this.view = document.getPages();
	}

	public FontLibrary getFolderInfo() {
		return folderInfo;
	}

	private void setFolderInfo(FontLibrary folderInfo) {
		this.folderInfo = folderInfo;
	}

	public ThemeLibrary getFileInfo() {
		return fileInfo;
	}

	private void setFileInfo(ThemeLibrary fileInfo) {
		this.fileInfo = fileInfo;
	}

	/**
	 * Reads the path from the document, so this needs a handle whose document is set.
	 */
	public String getName() {
		return document.getFilePath();
	}

	public static DocumentHandle open(File file, DocumentHandle activeDocHandle) {
		return openCached(file, activeDocHandle, null);
	}

	/**
	 * Returns null when the document fails to open. A library taken over from activeDocHandle
	 * joins that handle's counter, while a freshly loaded one leaves the new handle's counter at
	 * 1.
	 */
	public static DocumentHandle openCached(File file, DocumentHandle activeDocHandle, PropertyFile propertyFile) {
		DocumentHandle newDocHandle = new DocumentHandle();

		FontLibrary fontLibCopy = null;
		ThemeLibrary themeLibCopy = null;

		if (activeDocHandle != null) {
			// reuse the libraries of the active document where they still match
			fontLibCopy = activeDocHandle.getFolderInfo();
			themeLibCopy = activeDocHandle.getFileInfo();
		}

		// get path of opened document
		String openedFilePath = file.getAbsolutePath();

		// load the font library again if its path differs
		String liveFolderPath = FontLibrary.deriveFlPath(openedFilePath);
		// Paths are compared ignoring case, so a derived path that differs only in letter case
		// still reuses the active library.
		if (fontLibCopy == null || !fontLibCopy.getPath().equalsIgnoreCase(liveFolderPath)) {
			fontLibCopy = FontLibrary.load(liveFolderPath);
		} else {
			newDocHandle.folderShares = activeDocHandle.folderShares;
			newDocHandle.folderShares.incrementAndGet();
		}
		newDocHandle.setFolderInfo(fontLibCopy);

		String liveThemeFile = ThemeLibrary.findLatestFile(openedFilePath);
		if (themeLibCopy == null || !themeLibCopy.getFileName().equalsIgnoreCase(liveThemeFile)) {
			themeLibCopy = ThemeLibrary.load(liveThemeFile);
		} else {
			newDocHandle.fileShares = activeDocHandle.fileShares;
			newDocHandle.fileShares.incrementAndGet();
		}
		newDocHandle.setFileInfo(themeLibCopy);

		// Load the document.

		// create new doc with the prepared libraries
		Document2 doc = new Document2(newDocHandle.getFolderInfo(), newDocHandle.getFileInfo());
		boolean result = doc.open(openedFilePath);

		if (result) {
			if (!doc.isReady()) {
				// if document not ready attach the theme library
				doc.attachHost(newDocHandle.getFileInfo());
			}

			newDocHandle.setDocument(doc);

			newDocHandle.setView(doc.getPages());

			// Without a matching property file, save writes this view's settings to a property
			// file for the opened path.
			if (propertyFile != null && propertyFile.matches(openedFilePath)) {
				propertyFile.applyTo((BaseDocument) doc.getPages());
			} else {
				newDocHandle.save(file);
			}

			return newDocHandle;
		}

		return null;
	}


	/**
	 * Returns 0 when no document is held, as after dispose.
	 */
	public int getPageCount() {
		if (document != null) {
			return document.getContent().getPageCount();
		}

		return 0;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	@Override
	public void dispose() {
		super.dispose();

		// release and drop all held objects

		if (folderInfo != null) {
			// Release happens only for the last holder. A handle and its clone put the counter at
			// 2, so the first dispose leaves the library alone and the second releases it.
			if (folderShares.decrementAndGet() == 0) {
				folderInfo.release();
			}
			folderInfo = null;
		}
		if (fileInfo != null) {
			if (fileShares.decrementAndGet() == 0) {
				fileInfo.clear();
			}
			fileInfo = null;
		}
		// The view has no counter, because clone gives each handle its own copy, so it is reset on
		// every dispose.
		if (view != null) {
			view.reset();
			view = null;
		}
		if (document != null) {
			if (documentShares.decrementAndGet() == 0) {
				document.release();
			}
			document = null;
		}

	}

	void save(File outputFile) {
		FormDocument exportPages = getView();
		saveWithView(outputFile, exportPages);
	}

	/**
	 * Does nothing for a null file. Otherwise the property file for that path is cleared before
	 * applyTo is called with the given pages.
	 */
	void saveWithView(File outputFile, FormDocument exportPages) {
		if (outputFile != null) {
			// replace the stored settings with those of the given view
			PropertyFile propertyFile = new PropertyFile(outputFile.getAbsolutePath());
			propertyFile.clearAll();
			propertyFile.applyTo((BaseDocument) exportPages);
		}
	}


}
