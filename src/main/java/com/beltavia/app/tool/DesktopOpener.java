/*
 * Opens URLs, files and folders with the desktop's default handler, choosing the command by
 * operating system: Windows goes through shellExecute, macOS runs open and others run xdg-open.
 * Each opener catches any Throwable and shows it in a message box over the main frame. A static
 * document listener, when set, diverts Windows shell execution to a document manager call, else
 * WinTools.shellExecute is used. isUrlAvailable probes a URL with a HEAD request.
 */
package com.beltavia.app.tool;

import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.windows.WinTools;
import com.beltavia.dm.model.IDocumentListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DesktopOpener
{
	private final static Logger logger = Logger.getLogger(DesktopOpener.class.getName());
	private static IDocumentListener documentListener;

    public static void openUrl(String url)
	{
		openUrl(url, false);
	}

	public static void openUrl(String url, boolean protocolPresent)
	{
		try
		{
			if (!protocolPresent && !url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://"))
				url = "http://" + url;

			if (Utilities.IS_OS_WINDOWS)
				shellExecute(url);
			else if(Utilities.IS_OS_MAC)
				Runtime.getRuntime().exec(new String[]{"open", url});
			else
				Runtime.getRuntime().exec(new String[]{"xdg-open", url});
		}
		catch (Throwable t)
		{
			MessageBox.showException(AppRuntime.getMainFrame(), "failed to display url: '"+url+"'", t, true);
		}
	}

    /**
     *  opens the file with the associated application
     */
	public static void openFile(File file)
	{
		try
		{
			// getCanonicalPath can throw IOException, which is reported here; the String overload
			// handles its own failures.
			openFile(file.getCanonicalPath());
		}
		catch (Throwable t)
		{
			MessageBox.showException(AppRuntime.getMainFrame(), "failed to open file: '"+file+"'", t, true);
		}
		
	}

    /**
     *  opens the file with the associated application
     */
	public static void openFile(String s)
	{
		try
		{
			File file = new File(s);
			// A missing file becomes an exception so it is reported through the same message box.
			if (!file.exists())
				throw new Exception("file does not exist: '"+s+"'");

			if (Utilities.IS_OS_WINDOWS)
				shellExecute(s);
			else if(Utilities.IS_OS_MAC)
				Runtime.getRuntime().exec(new String[]{"open", s});
			else
				Runtime.getRuntime().exec(new String[]{"xdg-open", s});
		}
		catch (Throwable t)
		{
			MessageBox.showException(AppRuntime.getMainFrame(), "failed to open file: '"+s+"'", t, true);
		}
	}

    public static boolean isUrlAvailable(String url)
    {
        int loop = 0;
        HttpURLConnection con;
        // The global redirect setting is saved first so it can be restored on both the success and
        // the failure path.
        boolean followRedirects = HttpURLConnection.getFollowRedirects();
        boolean status = true;

        // global redirect following is switched off during the check and restored afterwards
        HttpURLConnection.setFollowRedirects(false);
        try
        {
            con = (HttpURLConnection) (new URL(url).openConnection());
            con.setInstanceFollowRedirects(true);
            con.setRequestMethod("HEAD");
            // Only a 200 response counts as available, e.g. 404 gives false.
            status = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            HttpURLConnection.setFollowRedirects(followRedirects);
            return status;
        }
        catch (Exception ex)
        {
            // Any failure to connect or read the response yields false, then the global setting is
            // restored below.
            status = false;
        }
        HttpURLConnection.setFollowRedirects(followRedirects);

        return status;
    }

    /**
     *  opens the folder in the system file browser
     */
	public static void openFolder(String s)
	{
		try
		{
			File file = new File(s);
			if (!file.exists())
				throw new Exception("directory does not exist: '"+s+"'");

			// Folders on Windows open in explorer directly, bypassing shellExecute and the
			// document listener.
			if (Utilities.IS_OS_WINDOWS)
				Runtime.getRuntime().exec(new String[]{"explorer", s});
			else if(Utilities.IS_OS_MAC)
				Runtime.getRuntime().exec(new String[]{"open", s});
			else
				Runtime.getRuntime().exec(new String[]{"xdg-open", s});
		}
		catch (Throwable t)
		{
			MessageBox.showException(AppRuntime.getMainFrame(), "failed to open folder: '"+s+"'", t, true);
		}
	}

	/**
	 * Set the DocumentListener through which shell commands are executed.
	 * 
	 */
	public static void setDocumentListener(IDocumentListener docListener) {
		DesktopOpener.documentListener = docListener;
	}

	public static void clearDocumentListener() {
		DesktopOpener.documentListener = null;
	}

    private static void shellExecute(String path) throws Exception
	{
		if(documentListener != null)
			DesktopOpener.executeShellCommand(path);
		else
			WinTools.shellExecute(path);
		
	}
	
	private static void executeShellCommand(String command) throws Exception
	{
		try
		{
			Object[] params = new Object[1];
			params[0] = command;
			String call = "CALL_SHELL_EXECUTE_COMMAND";
			// The path travels as the single element of the parameter array under this call name.
			documentListener.callDocumentManager(call,params);
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, "Failed to get shell execute a command by TaxManager. Command: '" + command + "'.", e);
			// Rethrowing lets openUrl or openFile show the failure in their message box.
			throw e;
		}
		
	}
}
