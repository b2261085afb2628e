/*
 * Describes one available update: installer file name and size, parsed version, checksum and
 * release date. The version string is parsed at construction.
 */
package unnamed;

import java.util.Date;
import java.util.logging.Logger;

public class UpdateInfo
{
    private static final Logger logger = Logger.getLogger(UpdateInfo.class.getName());
    private final String fileName;
    private final int fileSize;
    private final Version version;
    private final long checksum;
    private final Date releaseDate;
    
    public UpdateInfo(String _fileName, int _fileSize, String _version, long _checksum, Date _releaseDate)
    {
        fileName = _fileName;
        fileSize = _fileSize;
        // Version.parse throws IllegalArgumentException for a null, blank or non three-part
        // string, and NumberFormatException for non-numeric parts, so a malformed version fails
        // here.
        version = Version.parse(_version);
        checksum = _checksum;
        releaseDate = _releaseDate;
    }
    
    public final String getFileName()
    {
        return fileName;
    }
    
    public final int getFileSize()
    {
        return fileSize;
    }
    
    public final Version getVersion()
    {
        return version;
    }
}
