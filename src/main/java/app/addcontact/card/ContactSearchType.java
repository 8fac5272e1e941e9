package app.addcontact.card;

import org.jetbrains.annotations.NotNull;

public enum ContactSearchType {
   /**
    * Each constant carries a fixed hintSearch string, and the casing differs between constants.
    */
   UserName("username"),
   PhoneNumber("Phone Number"),
   Email("Email Address");

   private static final xl.a_2 $ENTRIES;
   @NotNull
   private final String hintSearch;

   static {
      ContactSearchType[] entries = values();
      $ENTRIES = xl.b_2.a(entries);
   }

   private ContactSearchType(String hintSearch) {
      this.hintSearch = hintSearch;
   }

   @NotNull
   public static xl.a_2<ContactSearchType> getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final String getHintSearch() {
      return this.hintSearch;
   }
}
