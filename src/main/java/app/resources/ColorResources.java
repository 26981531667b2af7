/*
 * Holds fixed int values in named public static final fields and has no methods; other code reads
 * a field by name to get its number. Fields given a literal where declared are compile-time
 * constants, and the compiler copies them into every class that reads them. The other fields are
 * blank finals, set once in the static block when the class is initialized. All values lie from
 * 2131099798 to 2131099855.
 */
package app.resources;

public final class ColorResources {
    /**
     * The two lb_default_brand_color fields hold neighbouring values, 2131099809 and 2131099810.
     * Both are constants copied into readers at compile time. If either number is edited, every
     * class that uses it must be recompiled, or it keeps the old value.
     */
    public static final int lb_default_brand_color = 2131099809;
    public static final int lb_default_brand_color_dark = 2131099810;
    /**
     * Declared without a value, so it is not a constant expression. It cannot serve as a switch
     * case label or an annotation value, and the first read makes the class run its static block.
     * Its value, 2131099811, is assigned in that block.
     */
    public static final int lb_default_search_color;
    public static final int lb_default_search_icon_color = 2131099812;
    public static final int lb_grey = 2131099819;
    public static final int lb_tv_white = 2131099854;
    public static final int lb_list_item_unselected_text_color = 2131099823;
    public static final int lb_guidedactions_item_unselected_text_color = 2131099822;
    public static final int lb_action_text_color = 2131099798;
    public static final int lb_background_protection = 2131099799;
    public static final int lb_playback_controls_time_text_color = 2131099831;
    public static final int lb_playback_background_progress_color = 2131099828;
    public static final int lb_playback_secondary_progress_color = 2131099838;
    public static final int lb_playback_now_playing_bar_color = 2131099835;
    public static final int lb_playback_progress_color_no_theme = 2131099836;
    public static final int lb_playback_progress_secondary_color_no_theme = 2131099837;
    public static final int lb_playback_icon_highlight_no_theme = 2131099832;
    public static final int lb_search_plate_hint_text_color = 2131099849;
    /**
     * Like the other bare declarations, each of these must be assigned exactly once in the static
     * block, or compilation fails.
     */
    public static final int lb_playback_controls_background_light;
    public static final int lb_playback_controls_background_dark;
    public static final int lb_page_indicator_dot;
    public static final int lb_page_indicator_arrow_shadow;
    public static final int lb_page_indicator_arrow_background;
    public static final int lb_error_background_color_opaque;
    public static final int lb_error_background_color_translucent;
    public static final int lb_error_message = 2131099818;
    public static final int lb_speech_orb_not_recording;
    public static final int lb_speech_orb_not_recording_pulsed;
    public static final int lb_speech_orb_not_recording_icon;
    public static final int lb_speech_orb_recording;
    public static final int lb_guidedactions_background = 2131099820;
    public static final int lb_guidedactions_background_dark = 2131099821;
    public static final int lb_playback_media_row_highlight_color;
    public static final int lb_playback_media_row_separator_highlight_color = 2131099834;
    public static final int lb_view_dim_mask_color;
    public static final int lb_search_bar_text;
    public static final int lb_search_bar_text_speech_mode;
    public static final int lb_search_bar_hint;
    public static final int lb_search_bar_hint_speech_mode;
    public static final int lb_media_background_color = 2131099824;
    public static final int lb_details_description_color = 2131099814;
    public static final int lb_details_description_body_color = 2131099813;
    public static final int lb_details_overview_bg_color = 2131099815;
    public static final int lb_control_button_color = 2131099807;
    public static final int lb_control_button_text = 2131099808;
    public static final int lb_browse_header_color = 2131099804;
    public static final int lb_browse_title_color = 2131099806;
    public static final int lb_browse_header_description_color = 2131099805;
    public static final int lb_basic_card_bg_color = 2131099800;
    public static final int lb_basic_card_content_text_color = 2131099801;
    public static final int lb_basic_card_title_text_color = 2131099803;
    public static final int lb_basic_card_info_bg_color = 2131099802;
    static {
        // Each statement stores a literal and reads no other field, so the assignments can be
        // reordered freely. They run once, at class initialization, and the fields never change
        // afterwards.
        lb_default_search_color = 2131099811;
        lb_playback_controls_background_light = 2131099830;
        lb_playback_controls_background_dark = 2131099829;
        lb_page_indicator_dot = 2131099827;
        lb_page_indicator_arrow_shadow = 2131099826;
        lb_page_indicator_arrow_background = 2131099825;
        lb_error_background_color_opaque = 2131099816;
        lb_error_background_color_translucent = 2131099817;
        lb_speech_orb_not_recording = 2131099850;
        lb_speech_orb_not_recording_pulsed = 2131099852;
        lb_speech_orb_not_recording_icon = 2131099851;
        lb_speech_orb_recording = 2131099853;
        lb_playback_media_row_highlight_color = 2131099833;
        lb_view_dim_mask_color = 2131099855;
        lb_search_bar_text = 2131099847;
        lb_search_bar_text_speech_mode = 2131099848;
        lb_search_bar_hint = 2131099845;
        lb_search_bar_hint_speech_mode = 2131099846;
    }
}
