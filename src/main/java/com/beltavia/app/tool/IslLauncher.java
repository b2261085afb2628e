/*
 * Downloads and starts a remote-support client for the current operating system. launch picks a
 * download URL and target file by platform and runs the download through a dialog chosen by
 * AppConfig. It then passes the file to runFile on Windows, openFile on macOS or installAndRun on
 * Linux. installAndRun relies on unpackZip, which reads the archive's first entry to find what to
 * run and extracts it with an external command. Failures end in an error dialog, not an exception
 * to the caller.
 */
package com.beltavia.app.tool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import unnamed.AppConfig;
import unnamed.AbstractDownloadDialog;
import unnamed.DownloadDialog;
import unnamed.NetviewerDownloadDialog;

public class IslLauncher {
	private static final Logger logger = Logger.getLogger(IslLauncher.class.getName());
	private InstanceContext context;

	public IslLauncher(InstanceContext aContext) {
		this.context = aContext;
	}

	public void launch() {
		// Stays null on other platforms or unmatched Linux architectures, which the check below
		// turns into an error.
		File tempZip = null;
		try {
			String url = null;
			File TEMP_DIR = new File(System.getProperty("java.io.tmpdir"));
			String zipname = "";

			if (SystemUtil.isWindows()) {
				url = "https://isl.vendor.example/start/ISLLightClient?platform=win32";
				tempZip = new File(TEMP_DIR, zipname);
			} else if (SystemUtil.isMac()) {
				url = "https://isl.vendor.example/start/ISLLightClient?platform=mac";
				tempZip = new File(TEMP_DIR, zipname);
			} else if (SystemUtil.isLinux()) {
				if (SystemUtil.isArch("")) {
					url = "https://isl.vendor.example/start/ISLLightClient?platform=linux";
					// Each Linux download gets a fresh temp directory because unpackZip extracts
					// beside the archive.
					tempZip = new File(Files.createTempDirectory("ISL").toFile(), "ISL_Light_Client.zip");
				} else if (SystemUtil.isArch("")) {
					url = "https://isl.vendor.example/start/ISLLightClient?platform=linux64";
					tempZip = new File(Files.createTempDirectory("ISL").toFile(), "ISL_Light_Client.zip");
				}
			}

			if (tempZip == null) {
				throw new Exception("ISL Light Client is not supported on this platform");
			}

			AbstractDownloadDialog download;
			if (AppConfig.getInstance().isKantonVersion()) {
				download = new NetviewerDownloadDialog(context, url, tempZip);
			} else {
				download = new DownloadDialog(context, url, tempZip);
			}
			// When isSucceeded reports false, launch returns without showing anything more.
			download.startDownload();
			if (!download.isSucceeded()) {
				return;
			}

			if (SystemUtil.isWindows()) {
				runFile(tempZip);
			} else if (SystemUtil.isMac()) {
				openFile(tempZip);
			} else if (SystemUtil.isMac() || SystemUtil.isLinux()) {
				installAndRun(tempZip);
			} else {
				throw new Exception("ISL Light Client is not supported on this platform");
			}
		} catch (Throwable t) {
			// Catching Throwable also routes unchecked errors from exec or file handling into this
			// dialog.
			MessageBox.showException(context.getMainFrame(), "failed to launch ISL Light client", t, true);
		}
	}

	private void openFile(File aFile) throws IOException {
		String path = aFile.getAbsolutePath();
		try {
			// Falls back to the absolute path when canonicalisation fails.
			path = aFile.getCanonicalPath();
		} catch (Exception ignored) {
		}
		Runtime.getRuntime().exec(new String[] { "open", path });
	}

	private void runFile(File aFile) throws IOException {
		// The process is started without waiting for it to end.
		Runtime.getRuntime().exec(new String[] { aFile.getCanonicalPath() });
	}

	private void installAndRun(File aFile) throws IOException, InterruptedException {
		String runFile;

		runFile = unpackZip(aFile);

		if (SystemUtil.isMac()) {
			Runtime.getRuntime().exec(new String[] { "open", runFile });
		} else {
			// waitFor makes the permission change finish before the file is run; the final exec is
			// not waited for.
			Runtime.getRuntime().exec(new String[] { "chmod", "", runFile }).waitFor();
			Runtime.getRuntime().exec(new String[] { runFile });
		}
	}

	private String unpackZip(File aZipFile) throws ZipException, IOException, InterruptedException {
		String runndir = null;
		ZipFile zip = new ZipFile(aZipFile);
		File targetDir = aZipFile.getParentFile();

		// Only the first entry is read: its leading path segment, e.g. "client" from
		// "client/bin/start", names what gets run. An archive with no entries leaves runndir null,
		// and new File(targetDir, null) then throws NullPointerException, which launch reports.
		Enumeration<?> entries = zip.entries();
		if (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();
			String entryname = entry.getName();
			runndir = entryname.split("/")[0];
		}
		// The archive is closed before the external extractor reads it.
		zip.close();

		logger.info("Unpacking module zip " + aZipFile.getCanonicalPath());
		if (SystemUtil.isMac()) {
			Runtime.getRuntime().exec(new String[] { "ditto", "", aZipFile.getCanonicalPath(), targetDir.getCanonicalPath() }).waitFor();
		} else {
			unzip(aZipFile, targetDir);
		}

		// Extraction went into the archive's own directory, so the run path is resolved there.
		File runFile = new File(targetDir, runndir);
		return runFile.getCanonicalPath();
	}

	private void unzip(File aZipFile, File aTargetDir) throws IOException, InterruptedException {
		// Runs an external extraction command on the archive and target directory and blocks until
		// it exits.
		Runtime
				.getRuntime()
				.exec(new String[] { "", aZipFile.getCanonicalPath(), "", aTargetDir.getCanonicalPath() })
				.waitFor();
	}

}
