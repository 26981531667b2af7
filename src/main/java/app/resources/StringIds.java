/*
 * Maps names to fixed int ids and has no behaviour. Each field is a public static final int with a
 * literal value, so it is a constant variable that javac copies into every class that reads it. A
 * changed value therefore reaches callers only after they are recompiled. All values here differ,
 * so any of them can share one switch as case labels.
 */
package app.resources;

public final class StringIds {
  /**
   * The first 38 fields rise by exactly one in declaration order, from 2132082846 here to
   * 2132082883 for lb_search_bar_hint_with_title_speech. A field inserted inside that run needs a
   * value that keeps every value distinct.
   */
  public static final int lb_control_display_fast_forward_multiplier = 2132082846;

  public static final int lb_control_display_rewind_multiplier = 2132082847;

  public static final int lb_guidedaction_continue_title = 2132082848;

  public static final int lb_guidedaction_finish_title = 2132082849;

  public static final int lb_media_player_error = 2132082850;

  public static final int lb_navigation_menu_contentDescription = 2132082851;

  public static final int lb_onboarding_accessibility_next = 2132082852;

  public static final int lb_onboarding_get_started = 2132082853;

  public static final int lb_playback_controls_closed_captioning_disable = 2132082854;

  public static final int lb_playback_controls_closed_captioning_enable = 2132082855;

  public static final int lb_playback_controls_fast_forward = 2132082856;

  public static final int lb_playback_controls_fast_forward_multiplier = 2132082857;

  public static final int lb_playback_controls_hidden = 2132082858;

  public static final int lb_playback_controls_high_quality_disable = 2132082859;

  public static final int lb_playback_controls_high_quality_enable = 2132082860;

  public static final int lb_playback_controls_more_actions = 2132082861;

  public static final int lb_playback_controls_pause = 2132082862;

  public static final int lb_playback_controls_picture_in_picture = 2132082863;

  public static final int lb_playback_controls_play = 2132082864;

  public static final int lb_playback_controls_repeat_all = 2132082865;

  public static final int lb_playback_controls_repeat_none = 2132082866;

  public static final int lb_playback_controls_repeat_one = 2132082867;

  public static final int lb_playback_controls_rewind = 2132082868;

  public static final int lb_playback_controls_rewind_multiplier = 2132082869;

  public static final int lb_playback_controls_shown = 2132082870;

  public static final int lb_playback_controls_shuffle_disable = 2132082871;

  public static final int lb_playback_controls_shuffle_enable = 2132082872;

  public static final int lb_playback_controls_skip_next = 2132082873;

  public static final int lb_playback_controls_skip_previous = 2132082874;

  public static final int lb_playback_controls_thumb_down = 2132082875;

  public static final int lb_playback_controls_thumb_down_outline = 2132082876;

  public static final int lb_playback_controls_thumb_up = 2132082877;

  public static final int lb_playback_controls_thumb_up_outline = 2132082878;

  public static final int lb_playback_time_separator = 2132082879;

  public static final int lb_search_bar_hint = 2132082880;

  public static final int lb_search_bar_hint_speech = 2132082881;

  public static final int lb_search_bar_hint_with_title = 2132082882;

  public static final int lb_search_bar_hint_with_title_speech = 2132082883;

  /**
   * Stands apart from the run above: 2132082995 is 112 past the run's last value, 2132082883. It
   * does not continue the sequence, so it can't be derived from its neighbour by adding one.
   */
  public static final int orb_search_action = 2132082995;
}
