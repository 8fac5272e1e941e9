/*
 * Lists the three contact lookup modes, each holding the hint string shown for that search.
 * getEntries returns a Kotlin EnumEntries list built once from values() when the enum class is
 * initialized.
 */
package app.addcontact.card;

import org.jetbrains.annotations.NotNull;

public enum ContactSearchType {
   UserName("username"),
   PhoneNumber("Phone Number"),
   Email("Email Address");

   private static final kotlin.enums.EnumEntries $ENTRIES;
   @NotNull
   private final String hintSearch;

   static {
      ContactSearchType[] entries = values();
      $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(entries);
   }

   private ContactSearchType(String hintSearch) {
      this.hintSearch = hintSearch;
   }

   @NotNull
   public static kotlin.enums.EnumEntries<ContactSearchType> getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final String getHintSearch() {
      return this.hintSearch;
   }
}
