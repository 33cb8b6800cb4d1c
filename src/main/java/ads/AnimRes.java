/*
 * Groups named int identifiers as public static constants that other code reads by field name; the
 * class has no methods or instance state.
 */
package ads;

public final class AnimRes {
    public static final int design_appbar_state_list_animator=2130837504;
    public static final int design_fab_hide_motion_spec=2130837505;
    public static final int design_fab_show_motion_spec=2130837506;
    /**
     * dir_down, dir_frozen and dir_up have no initializer, so they are not compile-time constants.
     * Other classes read them from this class at run time, while the value of every
     * inline-initialized field here is copied into its callers.
     */
    public static final int dir_down;
    public static final int dir_frozen;
    public static final int dir_up;
    public static final int fragment_close_enter=2130837512;
    public static final int fragment_close_exit=2130837513;
    public static final int fragment_fade_enter=2130837514;
    public static final int fragment_fade_exit=2130837515;
    public static final int fragment_open_enter=2130837516;
    public static final int fragment_open_exit=2130837517;
    public static final int mtrl_btn_state_list_anim=2130837522;
    public static final int mtrl_btn_unelevated_state_list_anim=2130837523;
    public static final int mtrl_chip_state_list_anim=2130837525;
    public static final int mtrl_fab_hide_motion_spec=2130837531;
    public static final int mtrl_fab_show_motion_spec=2130837532;
    public static final int mtrl_fab_transformation_sheet_collapse_spec=2130837533;
    public static final int mtrl_fab_transformation_sheet_expand_spec=2130837534;

    static {
        // Each blank final must be assigned exactly once in this block or the class will not
        // compile.
        dir_down=2130837507;
        dir_frozen=2130837508;
        dir_up=2130837509;
    }
}
