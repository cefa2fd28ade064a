/*
 * Reads each regular file directly inside one folder in 8192-byte chunks and takes its MD5 digest.
 * It then appends the file's absolute path to the caller's map under that digest. The map is
 * filled in place and never cleared, so calls over several folders merge into one grouping. A list
 * holding two or more paths is a set of files with the same content.
 */
package com.zalvevo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Groups the files of one folder by the MD5 digest of their content.
 */
public class DuplicateFinder {

    /**
     * Puts the absolute path of each file directly in the folder under the hex digest of its
     * content. Sub-folders are not entered, and a file that can't be read is left out.
     */
    public void findDuplicates(Map<String, List<String>> groups, File folder) {
        File[] files = folder.listFiles();
        // listFiles gives null for a folder that doesn't exist or can't be listed; the map is then
        // left as it was.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            try {
                String digest = digest(file);
                if (!groups.containsKey(digest)) {
                    groups.put(digest, new ArrayList<String>());
                }
                groups.get(digest).add(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String digest(File file) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                md5.update(buffer, 0, n);
            }
        }
        // Signum 1 makes BigInteger read the 16 bytes as unsigned, and %032x pads with zeros. A
        // digest starting with byte 00 therefore still gives 32 hex digits rather than 30.
        return String.format("%032x", new BigInteger(1, md5.digest()));
    }
}
