package com.beltavia.app.tool;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names ending with ".tfd".
 */
public class TfdFileFilter implements FilenameFilter {

    /*
     * (non-Javadoc)
     * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
     */
    @Override
    public boolean accept(File dir, String name) {
        // Matching is case-insensitive on the name only; the directory is ignored.
        return name.toLowerCase().endsWith(".tfd");
    }

}
