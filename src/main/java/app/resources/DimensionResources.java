/*
 * Maps named public static final int fields to fixed numbers for other code to read; there are no
 * methods, and nothing changes after class initialization. Fields given a literal at their
 * declaration are compile-time constants copied into each class that reads them, so changing one
 * means recompiling those readers. Fields declared bare are blank finals filled by the static
 * block at the end, and readers fetch them from the class at run time. Values run from 2131165380
 * to 2131166187, so none equals any value in ColorResources, whose values stop at 2131099855.
 */
package app.resources;

public final class DimensionResources {
    /**
     * Initialized inline, so a reader gets 2131165638 written into its own class file. Reading it
     * does not trigger initialization of this class.
     */
    public static final int lb_vertical_grid_padding_bottom = 2131165638;
    public static final int lb_list_row_height = 2131165520;
    /**
     * Blank final; the static block sets it to 2131165477. It is not a constant variable, so it
     * cannot be a case label, and the first read runs the static block.
     */
    public static final int lb_details_v2_logo_margin_start;
    public static final int lb_details_v2_left;
    public static final int lb_details_v2_description_margin_top;
    public static final int lb_details_v2_description_margin_start = 2131165474;
    public static final int lb_details_v2_description_margin_end = 2131165473;
    public static final int lb_details_v2_align_pos_for_actions = 2131165469;
    public static final int lb_details_v2_align_pos_for_description = 2131165470;
    public static final int lb_details_v2_logo_max_width = 2131165479;
    public static final int lb_details_v2_logo_max_height = 2131165478;
    public static final int lb_details_v2_blank_height;
    public static final int lb_details_v2_actions_height;
    /**
     * The twelve lb_details_v2_ fields take the unbroken run 2131165468 to 2131165479. Seven are
     * inline constants like this one. Five, such as lb_details_v2_left at 2131165476, are assigned
     * in the static block.
     */
    public static final int lb_details_v2_card_height = 2131165472;
    public static final int lb_details_rows_align_top;
    public static final int lb_details_overview_margin_start = 2131165465;
    public static final int lb_details_overview_margin_end = 2131165464;
    public static final int lb_details_overview_margin_bottom = 2131165463;
    public static final int lb_details_overview_z = 2131165466;
    public static final int lb_details_overview_image_margin_vertical = 2131165462;
    public static final int lb_details_overview_image_margin_horizontal = 2131165461;
    public static final int lb_details_overview_height_small = 2131165460;
    public static final int lb_details_overview_height_large = 2131165459;
    /**
     * Its value, 2131165451, lies between lb_details_overview_action_items_spacing at 2131165449
     * and lb_details_overview_actions_height at 2131165452. It is next to
     * lb_details_overview_action_select_duration at 2131165450, which is declared much further
     * down, so declaration order says nothing about numeric order.
     */
    public static final int lb_details_overview_actions_fade_size;
    public static final int lb_details_overview_actions_height = 2131165452;
    public static final int lb_details_overview_actions_padding_start = 2131165454;
    public static final int lb_details_overview_actions_padding_end = 2131165453;
    public static final int lb_details_overview_action_items_spacing = 2131165449;
    public static final int lb_details_overview_description_margin_start = 2131165457;
    public static final int lb_details_overview_description_margin_end = 2131165456;
    public static final int lb_details_overview_description_margin_top = 2131165458;
    public static final int lb_details_overview_description_margin_bottom = 2131165455;
    /**
     * The eleven lb_details_description_ fields fill 2131165438 to 2131165448 in a different order
     * from their declarations. For example, body_line_spacing at 2131165438 is declared after
     * body_text_size at 2131165439, so no code should assume that declaration order follows value.
     */
    public static final int lb_details_description_title_text_size = 2131165446;
    public static final int lb_details_description_subtitle_text_size = 2131165440;
    public static final int lb_details_description_body_text_size = 2131165439;
    public static final int lb_details_description_body_line_spacing = 2131165438;
    public static final int lb_details_description_title_line_spacing = 2131165442;
    public static final int lb_details_description_title_padding_adjust_bottom = 2131165443;
    public static final int lb_details_description_title_resized_text_size = 2131165445;
    public static final int lb_details_description_under_subtitle_baseline_margin = 2131165447;
    public static final int lb_details_description_under_title_baseline_margin = 2131165448;
    public static final int lb_details_description_title_padding_adjust_top = 2131165444;
    public static final int lb_details_description_title_baseline = 2131165441;
    public static final int lb_details_cover_drawable_parallax_movement = 2131165437;
    /**
     * Blank final set to 2131166184 in the last statement of the static block. The five
     * picker-named fields, pinpicker_text_size included, sit at 2131166183 to 2131166187, 545
     * above the largest lb_ value, 2131165638.
     */
    public static final int picker_item_height;
    public static final int picker_item_spacing = 2131166185;
    public static final int picker_column_horizontal_padding = 2131166183;
    public static final int picker_separator_horizontal_padding = 2131166186;
    /**
     * The largest value in the class, 2131166187, is only 16317460 below Integer.MAX_VALUE, so
     * adding a large offset to any of these numbers overflows int.
     */
    public static final int pinpicker_text_size = 2131166187;
    /**
     * The three progressbar blank finals here get 2131165579, 2131165580 and 2131165581 in the
     * static block, just below the inline lb_playback_transport_progressbar_height at 2131165582.
     */
    public static final int lb_playback_transport_progressbar_active_bar_height;
    public static final int lb_playback_transport_progressbar_active_radius;
    public static final int lb_playback_transport_progressbar_bar_height;
    public static final int lb_playback_transport_progressbar_height = 2131165582;
    public static final int lb_playback_transport_image_margin_end = 2131165578;
    public static final int lb_playback_transport_image_height = 2131165577;
    public static final int lb_playback_transport_hero_thumbs_height;
    public static final int lb_playback_transport_hero_thumbs_width;
    public static final int lb_playback_transport_thumbs_height;
    public static final int lb_playback_transport_thumbs_margin;
    public static final int lb_playback_transport_thumbs_width;
    public static final int lb_playback_transport_thumbs_bottom_margin = 2131165583;
    public static final int lb_playback_transport_time_margin_top = 2131165588;
    public static final int lb_playback_transport_time_margin = 2131165587;
    public static final int lb_playback_transport_control_row_padding_bottom = 2131165573;
    public static final int lb_playback_transport_controlbar_margin_start = 2131165574;
    public static final int lb_playback_transport_control_info_margin_bottom = 2131165572;
    public static final int lb_playback_time_padding_top = 2131165570;
    /**
     * Blank final assigned 2131165568. Callers read it from the class at run time, so unlike the
     * inline constants around it, a changed value reaches them without recompiling.
     */
    public static final int lb_playback_other_rows_center_to_bottom;
    public static final int lb_playback_total_time_margin_end = 2131165571;
    public static final int lb_playback_play_icon_size = 2131165569;
    public static final int lb_playback_now_playing_view_size = 2131165567;
    public static final int lb_playback_now_playing_bar_width = 2131165566;
    public static final int lb_playback_now_playing_bar_top_margin = 2131165565;
    public static final int lb_playback_now_playing_bar_margin = 2131165564;
    public static final int lb_playback_now_playing_bar_left_margin = 2131165563;
    public static final int lb_playback_now_playing_bar_height = 2131165562;
    public static final int lb_playback_minor_fade_translate_y;
    public static final int lb_playback_media_row_selector_round_rect_radius = 2131165559;
    public static final int lb_playback_media_row_separator_height = 2131165560;
    public static final int lb_playback_media_radio_width_with_padding = 2131165555;
    public static final int lb_playback_media_row_horizontal_padding = 2131165557;
    public static final int lb_playback_media_row_details_selector_width = 2131165556;
    public static final int lb_playback_media_row_radio_selector_width = 2131165558;
    public static final int lb_playback_media_item_radio_icon_size = 2131165554;
    public static final int lb_playback_major_fade_translate_y;
    public static final int lb_playback_description_margin_top = 2131165552;
    public static final int lb_playback_description_margin_start = 2131165551;
    public static final int lb_playback_description_margin_end = 2131165550;
    public static final int lb_playback_current_time_margin_start = 2131165549;
    /**
     * The ten lb_playback_controls_ fields occupy 2131165539 to 2131165548. Only
     * lb_playback_controls_padding_bottom, at 2131165546, is left to the static block.
     */
    public static final int lb_playback_controls_z = 2131165548;
    public static final int lb_playback_controls_time_text_size = 2131165547;
    public static final int lb_playback_controls_padding_bottom;
    public static final int lb_playback_controls_margin_start = 2131165545;
    public static final int lb_playback_controls_margin_end = 2131165544;
    public static final int lb_playback_controls_margin_bottom = 2131165543;
    public static final int lb_playback_controls_child_margin_default = 2131165542;
    public static final int lb_playback_controls_child_margin_biggest = 2131165541;
    public static final int lb_playback_controls_child_margin_bigger = 2131165540;
    public static final int lb_playback_controls_card_height = 2131165539;
    /**
     * All six lb_page_indicator_ fields here are blank finals, assigned 2131165533 to 2131165538
     * in the static block, so none of them can appear in a switch case or an annotation.
     */
    public static final int lb_page_indicator_dot_radius;
    public static final int lb_page_indicator_dot_gap;
    public static final int lb_page_indicator_arrow_shadow_radius;
    public static final int lb_page_indicator_arrow_shadow_offset;
    public static final int lb_page_indicator_arrow_radius;
    public static final int lb_page_indicator_arrow_gap;
    public static final int lb_onboarding_start_button_translation_offset = 2131165532;
    public static final int lb_onboarding_start_button_margin_bottom = 2131165531;
    public static final int lb_onboarding_start_button_height = 2131165530;
    public static final int lb_onboarding_navigation_height = 2131165529;
    public static final int lb_onboarding_header_margin_top = 2131165528;
    public static final int lb_onboarding_header_height = 2131165527;
    public static final int lb_onboarding_content_width = 2131165526;
    public static final int lb_onboarding_content_margin_top = 2131165525;
    public static final int lb_onboarding_content_margin_bottom = 2131165524;
    /**
     * lb_material_shadow_normal_z and lb_material_shadow_focused_z are blank finals set to
     * 2131165523 and 2131165522. lb_material_shadow_details_z below is the inline constant
     * 2131165521.
     */
    public static final int lb_material_shadow_normal_z;
    public static final int lb_material_shadow_focused_z;
    public static final int lb_material_shadow_details_z = 2131165521;
    public static final int lb_guidedstep_slide_ime_distance = 2131165519;
    public static final int lb_guidedstep_keyline = 2131165518;
    public static final int lb_guidedstep_height_weight_translucent = 2131165517;
    public static final int lb_guidedstep_height_weight = 2131165516;
    public static final int lb_guidedbuttonactions_width_weight = 2131165515;
    public static final int lb_guidedactions_width_weight_two_panels = 2131165514;
    public static final int lb_guidedactions_width_weight = 2131165513;
    public static final int lb_guidedactions_vertical_padding = 2131165512;
    public static final int lb_guidedactions_sublist_padding_top = 2131165511;
    public static final int lb_guidedactions_sublist_padding_bottom = 2131165510;
    public static final int lb_guidedactions_sublist_bottom_margin = 2131165509;
    public static final int lb_guidedactions_section_shadow_width = 2131165508;
    public static final int lb_guidedactions_list_vertical_spacing = 2131165507;
    public static final int lb_guidedactions_list_padding_start = 2131165506;
    public static final int lb_guidedactions_list_padding_end = 2131165505;
    /**
     * Four lb_guidedactions_item_ fields are blank finals: the two unselected ones here, assigned
     * 2131165504 and 2131165503, and the two disabled text ones below, assigned 2131165492 and
     * 2131165491. The two chevron fields stay inline.
     */
    public static final int lb_guidedactions_item_unselected_text_alpha;
    public static final int lb_guidedactions_item_unselected_description_text_alpha;
    public static final int lb_guidedactions_item_top_padding = 2131165502;
    public static final int lb_guidedactions_item_title_font_size = 2131165501;
    public static final int lb_guidedactions_item_text_width_no_icon = 2131165500;
    public static final int lb_guidedactions_item_text_width = 2131165499;
    public static final int lb_guidedactions_item_start_padding = 2131165498;
    public static final int lb_guidedactions_item_space_between_title_and_description = 2131165497;
    public static final int lb_guidedactions_item_icon_width = 2131165496;
    public static final int lb_guidedactions_item_icon_height = 2131165495;
    public static final int lb_guidedactions_item_end_padding = 2131165494;
    public static final int lb_guidedactions_item_enabled_chevron_alpha = 2131165493;
    public static final int lb_guidedactions_item_disabled_text_alpha;
    public static final int lb_guidedactions_item_disabled_description_text_alpha;
    public static final int lb_guidedactions_item_disabled_chevron_alpha = 2131165490;
    public static final int lb_guidedactions_item_delimiter_padding = 2131165488;
    public static final int lb_guidedactions_item_description_font_size = 2131165489;
    public static final int lb_guidedactions_item_checkmark_diameter = 2131165487;
    public static final int lb_guidedactions_item_bottom_padding = 2131165486;
    public static final int lb_guidedactions_elevation = 2131165485;
    public static final int lb_error_under_message_baseline_margin;
    public static final int lb_error_under_image_baseline_margin;
    public static final int lb_error_message_text_size = 2131165482;
    public static final int lb_error_message_max_width = 2131165481;
    public static final int lb_error_image_max_height = 2131165480;
    /**
     * Declared among the lb_error_ fields but valued 2131165450, inside the lb_details_overview_
     * run, so where a field sits in the list carries no meaning.
     */
    public static final int lb_details_overview_action_select_duration = 2131165450;
    public static final int lb_browse_row_hovercard_max_width = 2131165419;
    public static final int lb_browse_row_hovercard_title_font_size = 2131165420;
    public static final int lb_browse_padding_end = 2131165415;
    public static final int lb_browse_title_icon_max_width = 2131165428;
    public static final int lb_browse_title_height = 2131165426;
    public static final int lb_browse_header_text_size = 2131165408;
    public static final int lb_browse_header_padding_end = 2131165405;
    public static final int lb_browse_header_fading_length = 2131165403;
    public static final int lb_browse_headers_vertical_spacing = 2131165409;
    public static final int lb_browse_headers_width = 2131165410;
    public static final int lb_browse_headers_z = 2131165411;
    /**
     * Blank final paired with lb_browse_header_select_duration further down. The static block
     * gives them 2131165407 and 2131165406, the two values just before lb_browse_header_text_size
     * at 2131165408.
     */
    public static final int lb_browse_header_select_scale;
    public static final int lb_browse_item_horizontal_spacing = 2131165412;
    public static final int lb_browse_item_vertical_spacing = 2131165413;
    public static final int lb_control_button_diameter = 2131165430;
    public static final int lb_control_button_secondary_diameter = 2131165432;
    public static final int lb_control_button_secondary_height = 2131165433;
    public static final int lb_control_button_height = 2131165431;
    public static final int lb_control_button_text_size = 2131165434;
    public static final int lb_control_icon_height = 2131165435;
    public static final int lb_control_icon_width = 2131165436;
    public static final int lb_action_text_size = 2131165385;
    public static final int lb_action_icon_margin = 2131165383;
    public static final int lb_basic_card_main_width = 2131165398;
    public static final int lb_basic_card_main_height = 2131165397;
    public static final int lb_basic_card_info_height = 2131165391;
    public static final int lb_basic_card_info_height_no_content = 2131165392;
    public static final int lb_basic_card_info_badge_size = 2131165390;
    public static final int lb_basic_card_info_padding_bottom = 2131165393;
    public static final int lb_basic_card_info_padding_top = 2131165395;
    public static final int lb_basic_card_info_padding_horizontal = 2131165394;
    public static final int lb_basic_card_info_text_margin = 2131165396;
    public static final int lb_basic_card_info_badge_margin = 2131165389;
    public static final int lb_basic_card_content_text_size = 2131165388;
    public static final int lb_basic_card_title_text_size = 2131165399;
    /**
     * lb_search_orb_unfocused_z and lb_search_orb_focused_z are blank finals set to 2131165636 and
     * 2131165630. Between those two values lie the inline lb_search_orb_ fields at 2131165631 to
     * 2131165635.
     */
    public static final int lb_search_orb_unfocused_z;
    public static final int lb_search_orb_size = 2131165635;
    public static final int lb_search_orb_margin_top = 2131165634;
    public static final int lb_search_orb_margin_start = 2131165633;
    public static final int lb_search_orb_margin_end = 2131165632;
    public static final int lb_search_orb_margin_bottom = 2131165631;
    public static final int lb_search_browse_row_padding_start = 2131165628;
    public static final int lb_search_bar_unfocused_text_size = 2131165627;
    public static final int lb_search_bar_text_size = 2131165626;
    public static final int lb_search_bar_speech_orb_size = 2131165625;
    public static final int lb_search_bar_speech_orb_margin_start = 2131165624;
    public static final int lb_search_bar_padding_top = 2131165623;
    public static final int lb_search_bar_padding_start = 2131165622;
    public static final int lb_search_bar_items_width = 2131165621;
    public static final int lb_search_bar_items_margin_start = 2131165620;
    public static final int lb_search_bar_items_layout_margin_top = 2131165619;
    public static final int lb_search_bar_items_height = 2131165618;
    public static final int lb_search_bar_inner_margin_top = 2131165617;
    public static final int lb_search_bar_inner_margin_bottom = 2131165616;
    public static final int lb_search_bar_icon_width = 2131165615;
    public static final int lb_search_bar_icon_margin_start = 2131165614;
    public static final int lb_search_bar_icon_height = 2131165613;
    /**
     * Blank final; the static block assigns 2131165611, which falls between
     * lb_search_bar_edit_text_margin_start at 2131165610 and lb_search_bar_hint_margin_start at
     * 2131165612.
     */
    public static final int lb_search_bar_height;
    public static final int lb_search_bar_hint_margin_start = 2131165612;
    public static final int lb_search_bar_edit_text_margin_start = 2131165610;
    public static final int lb_search_orb_focused_z;
    public static final int lb_search_browse_rows_align_top;
    public static final int lb_rounded_rect_corner_radius = 2131165609;
    public static final int lb_browse_title_text_size = 2131165429;
    public static final int lb_browse_title_icon_height = 2131165427;
    public static final int lb_browse_selected_row_top_padding = 2131165425;
    public static final int lb_browse_section_header_text_size = 2131165424;
    /**
     * lb_browse_rows_margin_top and lb_browse_rows_margin_start, two lines down, are blank finals
     * assigned 2131165423 and 2131165422. lb_browse_rows_fading_edge, declared between them, is
     * the inline 2131165421.
     */
    public static final int lb_browse_rows_margin_top;
    public static final int lb_browse_rows_fading_edge = 2131165421;
    public static final int lb_browse_rows_margin_start;
    public static final int lb_browse_row_hovercard_description_font_size = 2131165418;
    public static final int lb_browse_padding_top = 2131165417;
    public static final int lb_browse_padding_start = 2131165416;
    public static final int lb_browse_padding_bottom = 2131165414;
    public static final int lb_browse_header_select_duration;
    public static final int lb_browse_header_height = 2131165404;
    public static final int lb_browse_header_description_text_size = 2131165402;
    public static final int lb_browse_expanded_selected_row_top_padding = 2131165401;
    public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 2131165400;
    public static final int lb_action_with_icon_padding_start = 2131165387;
    public static final int lb_action_with_icon_padding_end = 2131165386;
    public static final int lb_action_padding_horizontal = 2131165384;
    public static final int lb_action_button_corner_radius = 2131165382;
    public static final int lb_action_2_lines_height = 2131165381;
    /**
     * Lowest value in the class, 2131165380. The lb_action_ fields run upward from here to
     * lb_action_with_icon_padding_start at 2131165387 with no gap.
     */
    public static final int lb_action_1_line_height = 2131165380;

    static {
        // The assignments are listed in ascending value order, but each stores a literal and reads
        // no other field, so reordering them changes nothing. Each blank final above must be
        // assigned here exactly once: dropping a line or assigning the same field twice is a
        // compile error.
        lb_browse_header_select_duration = 2131165406;
        lb_browse_header_select_scale = 2131165407;
        lb_browse_rows_margin_start = 2131165422;
        lb_browse_rows_margin_top = 2131165423;
        lb_details_overview_actions_fade_size = 2131165451;
        lb_details_rows_align_top = 2131165467;
        lb_details_v2_actions_height = 2131165468;
        lb_details_v2_blank_height = 2131165471;
        lb_details_v2_description_margin_top = 2131165475;
        lb_details_v2_left = 2131165476;
        lb_details_v2_logo_margin_start = 2131165477;
        lb_error_under_image_baseline_margin = 2131165483;
        lb_error_under_message_baseline_margin = 2131165484;
        lb_guidedactions_item_disabled_description_text_alpha = 2131165491;
        lb_guidedactions_item_disabled_text_alpha = 2131165492;
        lb_guidedactions_item_unselected_description_text_alpha = 2131165503;
        lb_guidedactions_item_unselected_text_alpha = 2131165504;
        lb_material_shadow_focused_z = 2131165522;
        lb_material_shadow_normal_z = 2131165523;
        lb_page_indicator_arrow_gap = 2131165533;
        lb_page_indicator_arrow_radius = 2131165534;
        lb_page_indicator_arrow_shadow_offset = 2131165535;
        lb_page_indicator_arrow_shadow_radius = 2131165536;
        lb_page_indicator_dot_gap = 2131165537;
        lb_page_indicator_dot_radius = 2131165538;
        lb_playback_controls_padding_bottom = 2131165546;
        lb_playback_major_fade_translate_y = 2131165553;
        lb_playback_minor_fade_translate_y = 2131165561;
        lb_playback_other_rows_center_to_bottom = 2131165568;
        lb_playback_transport_hero_thumbs_height = 2131165575;
        lb_playback_transport_hero_thumbs_width = 2131165576;
        lb_playback_transport_progressbar_active_bar_height = 2131165579;
        lb_playback_transport_progressbar_active_radius = 2131165580;
        lb_playback_transport_progressbar_bar_height = 2131165581;
        lb_playback_transport_thumbs_height = 2131165584;
        lb_playback_transport_thumbs_margin = 2131165585;
        lb_playback_transport_thumbs_width = 2131165586;
        // This block runs once, during initialization of the class. That happens on first active
        // use, such as reading a blank-final field, but not on reading an inline constant.
        lb_search_bar_height = 2131165611;
        lb_search_browse_rows_align_top = 2131165629;
        lb_search_orb_focused_z = 2131165630;
        lb_search_orb_unfocused_z = 2131165636;
        // Last assignment and the largest blank-final value, 2131166184. After it the class is
        // fully initialized, and every field keeps its value from then on.
        picker_item_height = 2131166184;
    }
}
