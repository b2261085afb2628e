/*
 * Receives a download's percent progress, stage changes and error text, and answers whether to
 * cancel.
 */
package unnamed;

public abstract interface DownloadObserver
{
  public abstract void onProgress(double paramDouble);

  public abstract void onStage(UpdateStep paramUpdateStep);

  public abstract void onError(String paramString);

  public abstract boolean isCancelled();
}
