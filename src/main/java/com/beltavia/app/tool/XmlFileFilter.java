package com.beltavia.app.tool;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter class for XML files.
 *
 */
public class XmlFileFilter extends FileFilter {

    /*
     * (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }

        // Any path ending in ".xml" in any case is accepted.
        return StringUtils.endsWithIgnoreCase(file.getAbsolutePath(), ".XML");
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.filechooser.FileFilter#getDescription()
     */
    @Override
    public String getDescription() {
        return "XML (*.xml)";
    }

}
