/*
 * Integer IDs of the dimension resources for ad slots, buttons, dialogs, font sizes, the game
 * grid, level and pack screens, scores and toasts. Each field is a compile-time constant, so Java
 * copies its value into every class that reads it, and a changed value takes effect there only
 * after that class is recompiled. Fields are sorted by name, not by value.
 */
package com.nornelio.boxtopple;

public final class ResDimen {
    /**
     * Ad slot sizes come as width and height pairs for the banner and the mrect, plus one shared
     * ad_spacing.
     */
    public static final int ad_banner_height = 2131296324;
    public static final int ad_banner_width = 2131296323;
    public static final int ad_mrect_height = 2131296326;
    public static final int ad_mrect_width = 2131296325;
    public static final int ad_spacing = 2131296303;
    /**
     * Button margin, padding and spacing are three separate IDs, each looked up on its own.
     */
    public static final int button_margin = 2131296311;
    public static final int button_padding = 2131296297;
    public static final int button_spacing = 2131296310;
    /**
     * Dialog values are the largest group: margins, paddings, heading, score and text sizes, space
     * sizes, and scrollview and separator offsets each get their own ID.
     */
    public static final int dialog_background_padding = 2131296258;
    public static final int dialog_button_margintop = 2131296265;
    public static final int dialog_content_margin = 2131296260;
    public static final int dialog_heading_margintop = 2131296263;
    public static final int dialog_heading_size = 2131296271;
    public static final int dialog_margin_bottom = 2131296305;
    public static final int dialog_margin_leftright = 2131296257;
    public static final int dialog_margin_top = 2131296304;
    public static final int dialog_margin_topbottom = 2131296256;
    public static final int dialog_padding = 2131296306;
    public static final int dialog_result_padding = 2131296268;
    public static final int dialog_score_size = 2131296272;
    public static final int dialog_scrollview_marginbottom = 2131296264;
    public static final int dialog_separator_marginsides = 2131296261;
    public static final int dialog_space_adjust = 2131296269;
    public static final int dialog_space_big = 2131296267;
    public static final int dialog_space_small = 2131296266;
    public static final int dialog_text_marginside = 2131296262;
    public static final int dialog_text_size = 2131296270;
    public static final int dialog_title_padding = 2131296259;
    public static final int edittext_size = 2131296298;
    public static final int field_spacing = 2131296299;
    /**
     * Font sizes include steps named small, base, medium, big and giant, plus sizes for buttons,
     * dialogs, levels, ranking, stats and toasts.
     */
    public static final int font_size_base = 2131296313;
    public static final int font_size_big = 2131296315;
    public static final int font_size_button = 2131296318;
    public static final int font_size_dialog = 2131296319;
    public static final int font_size_giant = 2131296316;
    public static final int font_size_level = 2131296317;
    public static final int font_size_medium = 2131296314;
    public static final int font_size_ranking = 2131296321;
    public static final int font_size_small = 2131296312;
    public static final int font_size_stats = 2131296320;
    public static final int font_size_toast = 2131296322;
    public static final int game_container_margin = 2131296301;
    /**
     * Grid spacing is split into horizontal and vertical, and grid margin into four sides, next to
     * one grid_size.
     */
    public static final int grid_hspacing = 2131296290;
    public static final int grid_marginbottom = 2131296293;
    public static final int grid_marginleft = 2131296294;
    public static final int grid_marginright = 2131296295;
    public static final int grid_margintop = 2131296292;
    public static final int grid_size = 2131296296;
    public static final int grid_vspacing = 2131296291;
    public static final int info_margin = 2131296302;
    /**
     * Level values cover lock size, paddings, number, star and ranking spacing, and the page
     * indicator's bottom offset and spacing.
     */
    public static final int level_lock_height = 2131296287;
    public static final int level_lock_width = 2131296286;
    public static final int level_number_spacing = 2131296281;
    public static final int level_paddingbottom = 2131296280;
    public static final int level_paddingtop = 2131296279;
    public static final int level_page_indicator_bottom = 2131296284;
    public static final int level_page_indicator_spacing = 2131296285;
    public static final int level_ranking_margin = 2131296288;
    public static final int level_ranking_spacing = 2131296282;
    public static final int level_star_spacing = 2131296283;
    public static final int level_stars_spacing = 2131296289;
    /**
     * Pack values hold two container paddings, numbered as they stand, plus info, lock, name
     * spacing and padding.
     */
    public static final int pack_container_padding1 = 2131296276;
    public static final int pack_container_padding2 = 2131296277;
    public static final int pack_info = 2131296273;
    public static final int pack_lock = 2131296278;
    public static final int pack_name_spacing = 2131296274;
    public static final int pack_padding = 2131296275;
    public static final int score_padding = 2131296300;
    /**
     * Toast values pair one margin with two numbered paddings.
     */
    public static final int toast_margin = 2131296309;
    public static final int toast_padding1 = 2131296307;
    public static final int toast_padding2 = 2131296308;
}
