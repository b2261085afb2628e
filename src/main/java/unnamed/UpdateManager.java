/*
 * Checks for updates and offers to install them. The constructor configures one UpdateDownloader
 * for the module's key, default-locale language, application type, following tax year, download
 * folder and trial flag. checkForUpdates must run before promptInstall, since it fills the two
 * cached UpdateInfo fields that promptInstall reads. promptInstall offers the next-year update
 * first, then the current-year one, and starts at most one installer.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.MessageBox;

import java.io.File;
import java.io.FileFilter;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class UpdateManager
{
    static final Logger logger = Logger.getLogger(UpdateManager.class.getName());
    private UpdateDownloader downloader;
    private String productId = AppRuntime.getApplication().getProductId();
    private UpdateInfo sameYearUpdate;
    private UpdateInfo nextYearUpdate;
    private final boolean silent;
    
    public UpdateManager(boolean value)
    {
    	silent = value;
        downloader = new UpdateDownloader();
        downloader.setBaseUrl("http://webupdate.vendor.example/VBUpdateDispatcher");
        downloader.setKey(AppConfig.getInstance().getModuleCode());
        
        // determine Language
        String language = Locale.getDefault().getLanguage().toLowerCase();
        downloader.setLanguage(language);
       
        downloader.setType(AppConfig.getInstance().getAppTypeCode());
        // The downloader is set to the year after the configured tax year. checkForUpdate below is
        // still asked by productId for the current year.
        downloader.setYear(AppConfig.getInstance().getTaxYear() + 1);
        
        downloader.setTempDir(prepareDownloadFolder());
        
        downloader.setTrial(AppConfig.getInstance().isTestVersion());
        
        // Updates
        sameYearUpdate = null;
        nextYearUpdate = null;
    }
    
    public boolean checkForUpdates()
    {
		//Updateprüfung für das aktuelle Steuerjahr
        sameYearUpdate = downloader.checkForUpdate(productId, new UpdateLogger(silent));
        
        //Update für nächstes Steuerjahr
        nextYearUpdate = downloader.fetchLatestInfo(new UpdateLogger(silent));
        
        // A next-year update whose minor version is below 3 is dropped. For example, 2.1.0 is
        // ignored and 2.3.0 is offered.
        if ((nextYearUpdate != null) && (nextYearUpdate.getVersion().getMinor() < 3))
        {
        	nextYearUpdate = null;
        }
    	
        return (sameYearUpdate != null) || (nextYearUpdate != null);
    }
    
    public void promptInstall(InstanceContext context)
    {
        //1. Schritt: Wenn ein Update für das nächste Steuerjahr gefunden wurde, User fragen, ob er Installieren will
        if (nextYearUpdate != null)
        {
        	String param0 = String.valueOf((AppConfig.getInstance().getTaxYear() + 1));
			String message = MessageFormat.format(getMessage("Question_InstallNextYearVersion"), param0);
        	if (MessageBox.askConfirm(message, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
        	{
        		runInstaller(context, downloader, nextYearUpdate);
        		return;
        	}
        }
        
        //2. Schritt: Wenn ein Update für das aktuelle Steuerjahr gefunden wurde, User fragen, ob er Installieren will
        if (sameYearUpdate != null)
        {
        	String param0 = AppRuntime.getApplication().getModuleName();
			String message = MessageFormat.format(getMessage("Question_InstallUpdate"), param0);
        	if (MessageBox.askConfirm(message, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
        	{
        		runInstaller(context, downloader, sameYearUpdate);
        		return;
        	}
        }
    }
    
    private static void runInstaller(InstanceContext context, UpdateDownloader downloader, UpdateInfo updateInfo)
    {
    	UpdateDownloadDialog installDialog = new UpdateDownloadDialog(context, downloader, updateInfo);
    	installDialog.startDownload();
    }
    
    /**
     * Uses an updates folder under the data path. An existing folder has its plain files deleted,
     * subfolders stay, and a failed deletion is only logged. Any exception while preparing it
     * falls back to the system temp directory.
     */
    private static File prepareDownloadFolder()
    {
        try
        {
	        File updateFolder = new File(AppConfig.getInstance().getDataPath(), "updates");
	        if (!updateFolder.exists())
	        {
	        	updateFolder.mkdir();
	        }
	        else
	        {
	            //es kann es sein, dass noch alte Installer-Exes von einem früheren Update rumstehen
	            //diese sollten hier gelöscht werden
	            try
	            {
		            File[] subFiles = updateFolder.listFiles(new FileFilter()
						{
							public boolean accept(File file)
							{
								return file.isFile();
							}
						});
		            
		            for (File f : subFiles)
		            {
		                if (f.delete() == false)
		                    logger.warning("Failed to delete old update installer '" + f.getAbsolutePath() + "'.");
		            }
	            }
	            catch(Throwable e)
	            {
	                logger.log(Level.WARNING, "Exception during cleanup of the 'updates' directory", e);
	            }
	        }
	        return updateFolder;
        } 
        catch(Exception e)
        {
            logger.log(Level.WARNING, "Unable to prepare download folder.", e);
            return new File(System.getProperty("java.io.tmpdir"));
        }
    }
    
    /**
     * Builds the key as KVUpdateManager.<key>.text in the Framework bundle. For example, NotReady
     * becomes KVUpdateManager.NotReady.text.
     */
    static String getMessage(String key)
    {
    	return Messages.getString("Framework", "KVUpdateManager." + key + ".text");
    }
}
