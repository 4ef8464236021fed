/*
 * Plain holder for one language entry with its English name, its own name and an id.
 */
package app.ui;

public final class LanguageItem {
   public String englishName;
   public String originalName;
   public String id;
}
