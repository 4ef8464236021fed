/*
 * Plain holder for one notice, with a title and a message.
 */
package app.ui;

public final class NoticeItem {
   public String title;
   public String message;
}
