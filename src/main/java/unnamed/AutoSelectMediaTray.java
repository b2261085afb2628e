/*
 * Shows a media tray under a localized "auto select" label while keeping the tray value it was
 * built from.
 */
package unnamed;

import javax.print.attribute.standard.MediaTray;

public class AutoSelectMediaTray extends MediaTray
{
    protected AutoSelectMediaTray(MediaTray source)
    {
        super(source.getValue());
    }
    
    public String toString()
    {
        return PrintUtils.getLocalizedText("MediaTray.AutoSelect");
    }
}
