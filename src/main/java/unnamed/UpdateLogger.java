/*
 * DownloadObserver that writes progress, stages and errors to UpdateManager's logger. It shows a
 * message box on errors unless silent.
 */
package unnamed;

import com.beltavia.app.tool.MessageBox;

final class UpdateLogger implements DownloadObserver
{
	private final boolean silent;
	
	
	public UpdateLogger(boolean value)
    {
		silent = value;
    }
	
	@Override
    public void onProgress(double status)
    {
        UpdateManager.logger.info("Downloaded " + status + "%");
    }
	
	@Override
    public void onStage(UpdateStep stage)
    {
        UpdateManager.logger.info("Step : " + stage.toString());
    }
	
	@Override
    public void onError(String message)
    {
        UpdateManager.logger.warning("Error : " + message);
        
        // With silent set, errors are only logged and the user sees nothing.
        if (!silent)
        	MessageBox.showInformation(UpdateManager.getMessage("NotReady"));
    }
	
	@Override
    public boolean isCancelled()
    {
        // Always false, so a download observed here is never cancelled through it.
        return false;
    }
}
