/*
 * Wraps one audio file path, given once at construction.
 */
package model;

public class AudioItem {
    public String path;

    public AudioItem(String path) {
        this.path = path;
    }
}
