/*
 * Holds integer identifiers for the appcompat library's string resources, one public static final
 * int per string name. Each field is a compile-time constant, so code that reads it gets the value
 * copied in when compiled, and changing a value here does not reach classes already compiled
 * against it.
 */
package androidx.appcompat;

public final class R$string {
  /**
   * The abc_ entries take consecutive values in the order they are declared, running from
   * 2131820616 to 2131820642.
   */
  public static final int abc_action_bar_home_description = 2131820616;

  public static final int abc_action_bar_up_description = 2131820617;

  public static final int abc_action_menu_overflow_description = 2131820618;

  public static final int abc_action_mode_done = 2131820619;

  public static final int abc_activity_chooser_view_see_all = 2131820620;

  public static final int abc_activitychooserview_choose_application = 2131820621;

  public static final int abc_capital_off = 2131820622;

  public static final int abc_capital_on = 2131820623;

  public static final int abc_menu_alt_shortcut_label = 2131820624;

  public static final int abc_menu_ctrl_shortcut_label = 2131820625;

  public static final int abc_menu_delete_shortcut_label = 2131820626;

  public static final int abc_menu_enter_shortcut_label = 2131820627;

  public static final int abc_menu_function_shortcut_label = 2131820628;

  public static final int abc_menu_meta_shortcut_label = 2131820629;

  public static final int abc_menu_shift_shortcut_label = 2131820630;

  public static final int abc_menu_space_shortcut_label = 2131820631;

  public static final int abc_menu_sym_shortcut_label = 2131820632;

  public static final int abc_prepend_shortcut_label = 2131820633;

  public static final int abc_search_hint = 2131820634;

  public static final int abc_searchview_description_clear = 2131820635;

  public static final int abc_searchview_description_query = 2131820636;

  public static final int abc_searchview_description_search = 2131820637;

  public static final int abc_searchview_description_submit = 2131820638;

  public static final int abc_searchview_description_voice = 2131820639;

  public static final int abc_shareactionprovider_share_with = 2131820640;

  public static final int abc_shareactionprovider_share_with_application = 2131820641;

  public static final int abc_toolbar_collapse_description = 2131820642;

  /**
   * This value sits outside the abc_ run, so it cannot be derived from those entries.
   */
  public static final int search_menu_title = 2131821552;

  /**
   * The private constructor stops the class from being instantiated, since it only holds
   * constants.
   */
  private R$string() {}
}
