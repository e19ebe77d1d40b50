/*
 * A wallpaper entry named by fileName; featured and fullSpan start as false.
 */
package model;

public class VideoItem {
    public String fileName;
    public boolean featured;
    public boolean fullSpan;

    public VideoItem(String fileName) {
        this.fileName = fileName;
    }
}
