/*
 * Stages of an update download, passed to DownloadObserver.onStage.
 */
package unnamed;

public enum UpdateStep
{
    FindMirror,
    RequestUpdateInfo,
    StartDownload,
    Downloading,
    VerifyDownload
}
