/*
 * Runs a shell command through a native Windows method backed by a DLL that is bundled as a
 * resource. shellExecute checks the OS first. It then calls ensureNativeLibraryLoaded, which holds
 * the class lock, deletes leftover temp DLLs, copies the DLL for the current architecture to a
 * fresh temp file and loads it. Only after that does shellExecute invoke the native call, turning
 * a false result into an exception.
 */
package com.beltavia.app.tool.windows;

import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.IoUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WinTools {
	private static final Logger logger = Logger.getLogger(WinTools.class.getName());

	private static boolean libraryLoaded;

	private static native boolean shellExecute0(String command);

	public static void shellExecute(String command) throws Exception {
		if (!Utilities.IS_OS_WINDOWS) {
			throw new Exception("shellExecute can only be called on windows");
		}
		ensureNativeLibraryLoaded();
		if (!shellExecute0(command))
			throw new Exception("shell execute returned false for command: '" + command + "'");
	}

	/**
	 * Synchronized so that concurrent first calls load the library once.
	 */
	private static synchronized void ensureNativeLibraryLoaded() throws Exception {
		// The load state is kept in a field, so each class loader that loads this class loads
		// the library for itself; the system property is still set after a load.
		if (libraryLoaded) {
			return;
		}
		try {
			tryToDeleteExistingLibraryTmpFiles();
			// For example, an os.arch of amd64 gives the resource path
			// /WinToolsPlatform_amd64.dll.
			String libraryName = "WinToolsPlatform_" + System.getProperty("os.arch") + ".dll";
			String resourcePath = "/" + libraryName;
			InputStream libraryInputStream = WinTools.class
					.getResourceAsStream(resourcePath);
			if (libraryInputStream == null)
				throw new Exception("library input stream is null for resource path: '" + resourcePath + "'");
			File libraryTmpFile = File.createTempFile("WinTools", ".dll");
			IoUtils.copyToFile(libraryInputStream, libraryTmpFile);
			System.load(libraryTmpFile.getCanonicalPath());
			System.setProperty("IsPlatformWinToolsLibraryLoaded", "true");
			libraryLoaded = true;
		} catch (Throwable e) {
			throw new Exception("failed to load WinTools dll", e);
		}
	}

	private static void tryToDeleteExistingLibraryTmpFiles() {
		// The filter matches the prefix and suffix given to createTempFile, and cleanup runs
		// before the new temp file exists.
		File[] tmpFiles = new File(System.getProperty("java.io.tmpdir")).listFiles(new FilenameFilter() {
			@Override
			public boolean accept(final File dir, final String name) {
				return name.startsWith("WinTools") && name.endsWith(".dll");
			}
		});
		for (File f : tmpFiles) {
			try {
				f.delete();
			} catch (Exception e) {
				logger.log(Level.WARNING, "failed to delete WinTools dll tmp file: '" + f.getAbsolutePath() + "'. " + e);
			}
		}
	}

}
