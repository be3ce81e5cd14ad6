/*
 * Plain holder for one picked item's path, MIME type and camera origin.
 */
package app.matisse.model;

public class MediaInfo {
    public String path;
    public String mimeType;
    public boolean fromCamera;
}
