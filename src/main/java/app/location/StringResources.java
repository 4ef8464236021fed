/*
 * Holds one named int per string, covering app bar, play services, location permission and search
 * text. The only constructor is private, so the class cannot be instantiated from outside.
 */
package app.location;

/**
 * The fields are static but not final, so they are not compile-time constants. They cannot serve
 * as switch case labels, each read loads the current field value, and any code can reassign them.
 */
public final class StringResources {
    /**
     * The abc_ group takes consecutive values one apart, in the order the names sort. Across the
     * whole class the values rise as the names sort.
     */
    public static int abc_action_bar_home_description = 2131886084;
    public static int abc_action_bar_up_description = 2131886085;
    public static int abc_action_menu_overflow_description = 2131886086;
    public static int abc_action_mode_done = 2131886087;
    public static int abc_activity_chooser_view_see_all = 2131886088;
    public static int abc_activitychooserview_choose_application = 2131886089;
    public static int abc_capital_off = 2131886090;
    public static int abc_capital_on = 2131886091;
    public static int abc_menu_alt_shortcut_label = 2131886092;
    public static int abc_menu_ctrl_shortcut_label = 2131886093;
    public static int abc_menu_delete_shortcut_label = 2131886094;
    public static int abc_menu_enter_shortcut_label = 2131886095;
    public static int abc_menu_function_shortcut_label = 2131886096;
    public static int abc_menu_meta_shortcut_label = 2131886097;
    public static int abc_menu_shift_shortcut_label = 2131886098;
    public static int abc_menu_space_shortcut_label = 2131886099;
    public static int abc_menu_sym_shortcut_label = 2131886100;
    public static int abc_prepend_shortcut_label = 2131886101;
    public static int abc_search_hint = 2131886102;
    public static int abc_searchview_description_clear = 2131886103;
    public static int abc_searchview_description_query = 2131886104;
    public static int abc_searchview_description_search = 2131886105;
    public static int abc_searchview_description_submit = 2131886106;
    public static int abc_searchview_description_voice = 2131886107;
    public static int abc_shareactionprovider_share_with = 2131886108;
    public static int abc_shareactionprovider_share_with_application = 2131886109;
    public static int abc_toolbar_collapse_description = 2131886110;
    /**
     * The gap before app_name, and those between later groups, mean the numbers are not a dense
     * index. Do not derive one field from another by arithmetic.
     */
    public static int app_name = 2131886129;
    /**
     * The common_google_play_services_ run and the two common_ entries after it continue one
     * apart.
     */
    public static int common_google_play_services_enable_button = 2131886180;
    public static int common_google_play_services_enable_text = 2131886181;
    public static int common_google_play_services_enable_title = 2131886182;
    public static int common_google_play_services_install_button = 2131886183;
    public static int common_google_play_services_install_text = 2131886184;
    public static int common_google_play_services_install_title = 2131886185;
    public static int common_google_play_services_notification_channel_name = 2131886186;
    public static int common_google_play_services_notification_ticker = 2131886187;
    public static int common_google_play_services_unknown_issue = 2131886188;
    public static int common_google_play_services_unsupported_text = 2131886189;
    public static int common_google_play_services_update_button = 2131886190;
    public static int common_google_play_services_update_text = 2131886191;
    public static int common_google_play_services_update_title = 2131886192;
    public static int common_google_play_services_updating_text = 2131886193;
    public static int common_google_play_services_wear_update_text = 2131886194;
    public static int common_open_on_phone = 2131886195;
    public static int common_signin_button_text = 2131886196;
    public static int common_signin_button_text_long = 2131886197;
    /**
     * These five hold the permission texts: a title name and settings message, then the
     * not-available title, message and open-settings option.
     */
    public static int location_permission_name_for_title = 2131886323;
    public static int location_permission_settings_message = 2131886324;
    public static int permission_not_available_message = 2131886473;
    public static int permission_not_available_open_settings_option = 2131886474;
    public static int permission_not_available_title = 2131886475;
    public static int search_menu_title = 2131886504;
    public static int status_bar_notification_info_overflow = 2131886533;

    private StringResources() {
    }
}
