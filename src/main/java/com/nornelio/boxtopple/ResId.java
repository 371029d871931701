/*
 * Integer IDs for three categories, player, game and display, and the entries that belong to each,
 * kept as compile-time constants and sorted by name.
 */
package com.nornelio.boxtopple;

public final class ResId {
    /**
     * Each category's value sits just below its own entries' values: player, then its three
     * entries; game, then its six; display, then its four.
     */
    public static final int category_display = 2131361803;
    public static final int category_game = 2131361796;
    public static final int category_player = 2131361792;
    public static final int display_fog = 2131361804;
    public static final int display_menu_animated = 2131361807;
    public static final int display_particles = 2131361806;
    public static final int display_theme = 2131361805;
    public static final int game_calibration = 2131361797;
    public static final int game_flag = 2131361798;
    public static final int game_ghost = 2131361801;
    public static final int game_ghost_type = 2131361802;
    public static final int game_sound = 2131361800;
    public static final int game_vibrate = 2131361799;
    public static final int player_country = 2131361795;
    public static final int player_name = 2131361793;
    public static final int player_password = 2131361794;
}
