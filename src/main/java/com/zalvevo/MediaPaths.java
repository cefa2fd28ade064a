/*
 * Holds static strings: a preferences file name, a media folder path and four subfolder names
 * inside it.
 */
package com.zalvevo;

public class MediaPaths {

    public static String prefsName = "PREFS";
    public static String mediaFolder = "WhatsApp/Media";
    public static String imagesFolder = "WhatsApp Images";
    public static String videoFolder = "WhatsApp Video";
    public static String audioFolder = "WhatsApp Audio";
    public static String profilePhotosFolder = "WhatsApp Profile Photos";

}
