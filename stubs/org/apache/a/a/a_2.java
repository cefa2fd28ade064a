package org.apache.a.a;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/** Stand-in for the file utility: hands on to commons-io. */
public class a_2 {

    /** Copies the file into the folder. */
    public static void PmAsRCu4EZ37qeooPPW(File file, File folder) throws IOException {
        FileUtils.copyFileToDirectory(file, folder);
    }
}
