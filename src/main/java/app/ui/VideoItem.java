/*
 * One video row: a link and its content text, filled from JSON fields.
 */
package app.ui;

public final class VideoItem {
    public String link;
    public String content;
}
