/*
 * Groups named int identifiers as public static constants for other code to read by field name;
 * there are no methods or instance state.
 */
package ads;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur=2131427328;
    public static final int abc_config_activityShortDur=2131427329;
    public static final int app_bar_elevation_anim_duration=2131427330;
    public static final int bottom_sheet_slide_duration=2131427331;
    public static final int cancel_button_image_alpha=2131427332;
    public static final int config_tooltipAnimTime=2131427333;
    /**
     * These two are left blank here and set in the static block. They are therefore not
     * compile-time constants, and callers read them from this class at run time instead of
     * inlining them.
     */
    public static final int default_max_sweep_angle;
    public static final int default_min_sweep_angle;
    public static final int design_snackbar_text_max_lines=2131427336;
    public static final int design_tab_indicator_anim_duration_ms=2131427337;
    public static final int google_play_services_version=2131427338;
    public static final int hide_password_duration=2131427339;
    public static final int mtrl_btn_anim_delay_ms=2131427348;
    public static final int mtrl_btn_anim_duration_ms=2131427349;
    public static final int mtrl_chip_anim_duration=2131427355;
    public static final int mtrl_tab_indicator_anim_duration_ms=2131427356;
    public static final int show_password_duration=2131427357;
    public static final int status_bar_notification_info_maxnum=2131427358;

    static {
        // Both blank finals must be assigned exactly once here.
        default_max_sweep_angle=2131427334;
        default_min_sweep_angle=2131427335;
    }
}
