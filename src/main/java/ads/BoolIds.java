/*
 * Holds ten int constants. Seven are initialized with literals, which makes them compile-time
 * constants that Java copies into any code reading them. Three are set in the static block and are
 * read from this class at run time, once class initialization has run that block.
 */
package ads;

public final class BoolIds {
   public static final int abc_action_bar_embed_tabs = 2131034112;
   public static final int abc_config_actionMenuItemAllCaps = 2131034113;
   public static final int always_show_summary;
   public static final int config_materialPreferenceIconSpaceReserved = 2131034115;
   public static final int enable_system_alarm_service_default = 2131034116;
   public static final int enable_system_job_service_default = 2131034117;
   public static final int list_divider_inset_left;
   public static final int mtrl_btn_textappearance_all_caps = 2131034119;
   public static final int show_as_dialog;
   public static final int workmanager_test_configuration = 2131034121;

   static {
      always_show_summary = 2131034114;
      list_divider_inset_left = 2131034118;
      show_as_dialog = 2131034120;
   }
}
