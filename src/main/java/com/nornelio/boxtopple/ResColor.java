/*
 * Integer IDs of the color resources, kept as compile-time constants so they can be passed
 * straight to resource lookups. By name, the palette holds base colors with light, medium or dark
 * shades, dialog and text colors, two game score colors and four pack colors. Fields are listed
 * alphabetically, not in order of value.
 */
package com.nornelio.boxtopple;

public final class ResColor {
    public static final int black = 2131230722;
    public static final int blue_medium = 2131230723;
    public static final int brown = 2131230724;
    public static final int brown_light = 2131230725;
    public static final int brown_medium = 2131230726;
    public static final int dialog_text = 2131230736;
    public static final int dialog_text_link = 2131230737;
    public static final int game_score_partial = 2131230743;
    public static final int game_score_total = 2131230742;
    public static final int green = 2131230729;
    public static final int green_dark = 2131230730;
    public static final int orange = 2131230731;
    /**
     * Four pack colors; by value they run default, blue, purple, orange, even though they are
     * listed here alphabetically.
     */
    public static final int pack_blue = 2131230739;
    public static final int pack_default = 2131230738;
    public static final int pack_orange = 2131230741;
    public static final int pack_purple = 2131230740;
    public static final int red = 2131230732;
    public static final int red_dark = 2131230733;
    public static final int semitransparent = 2131230721;
    public static final int text_base = 2131230744;
    public static final int text_base_light = 2131230745;
    public static final int text_button = 2131230747;
    public static final int text_contrast = 2131230746;
    public static final int text_info = 2131230748;
    public static final int transparent = 2131230720;
    public static final int white = 2131230734;
    public static final int white_light = 2131230735;
    public static final int yellow = 2131230727;
    public static final int yellow_dark = 2131230728;
}
