/*
 * Holds seven int constants. Two are literal compile-time constants, and five are assigned in the
 * static block, which runs once when the class is initialized.
 */
package ads;

public final class MenuIds {
   public static final int activity;
   public static final int connections_options;
   public static final int menu_fab = 2131623939;
   public static final int menu_fab_cloud;
   public static final int menu_fab_connections = 2131623941;
   public static final int popup_connections;
   public static final int popup_directory;

   static {
      activity = 2131623936;
      connections_options = 2131623937;
      menu_fab_cloud = 2131623940;
      popup_connections = 2131623944;
      popup_directory = 2131623945;
   }
}
