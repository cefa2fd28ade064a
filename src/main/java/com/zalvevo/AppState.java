/*
 * Keeps scan results as process-wide statics: seven lists typed as Object, long totals and
 * counters, and a running flag. Every field starts empty, zero or false, and nothing here updates
 * or resets them, so any code that touches them shares one copy for the whole process.
 */
package com.zalvevo;

import java.util.ArrayList;

public class AppState {
    public static ArrayList<Object> imageFiles = new ArrayList<>();
    public static ArrayList<Object> duplicateImages = new ArrayList<>();
    public static ArrayList<Object> videoFiles = new ArrayList<>();
    public static ArrayList<Object> duplicateVideos = new ArrayList<>();
    public static ArrayList<Object> audioFiles = new ArrayList<>();
    public static ArrayList<Object> profilePhotoFiles = new ArrayList<>();
    public static ArrayList<Object> allFiles = new ArrayList<>();

    /**
     * All thirteen longs in this one declaration start at zero.
     */
    public static long totalImageBytes = 0,
            totalVideoBytes = 0,
            totalAudioBytes = 0,
            duplicateImageBytes = 0,
            duplicateVideoBytes = 0,
            scanStartTime = 0,
            scanEndTime = 0,
            imageCount = 0,
            videoCount = 0,
            audioCount = 0,
            duplicateCount = 0,
            deletedCount = 0,
            freedBytes = 0;

    public static long   maxFileSize = 0;
    public static long   minFileSize = 0;
    public static long   totalFileCount = 0;

    public static boolean scanRunning = false;
}
