/*
 * Holds a flat table of public static final int values, one per named drawable entry, which other
 * code reads as plain identifiers; the class has no methods and no instance state. Fields given a
 * value in their declaration are compile-time constants, so javac copies the literal into every
 * class that reads them. The remaining fields are blank finals filled in by the static initializer
 * at the end of the class, so they are read from this class at run time, once the JVM has
 * initialized it on first access. Which kind a field is decides whether it can be a switch case
 * label and whether readers must be recompiled after its value changes.
 */
package com.nornelio.boxtopplebase;

/**
 * Exposes only static fields, so callers write Drawable.name without creating an instance. Every
 * value is a bare int with no type of its own, so the compiler cannot tell these identifiers apart
 * from any other int a method accepts.
 */
public final class Drawable {

    /**
     * icon is a constant variable: if its literal changes, classes compiled against the old value
     * keep the old number until they are recompiled, because the value was folded into them.
     */
    public static final int icon = 2130837677;
    /**
     * button_soundon and button_soundoff are blank finals set in the static block, while their
     * _normal and _selected variants further down are inline constants. Only the inline ones are
     * accepted as switch case labels.
     */
    public static final int button_soundon;
    public static final int button_soundoff;
    public static final int house_ad;
    public static final int house_ad_mrect;
    /**
     * The four level colour fields are mixed: level_green carries an inline constant, while
     * level_blue, level_orange and level_purple are assigned in the static block. A switch that
     * lists all four as case labels compiles for level_green only; an if-else chain of ==
     * comparisons works for all four.
     */
    public static final int level_blue;
    public static final int level_green = 2130837699;
    public static final int level_orange;
    public static final int level_purple;
    /**
     * All four pack colour fields are blank finals, unlike their _normal and _selected variants
     * declared later with inline values.
     */
    public static final int pack_blue;
    public static final int pack_green;
    public static final int pack_orange;
    public static final int pack_purple;
    /**
     * Each of the four colour groups (blue, green, orange, purple) declares the same 21 block
     * fields: nine with the x20 suffix from 40 to 200 in steps of 20, nine with the x40 suffix
     * over the same widths, then 60x60, 80x80 and 100x100. The size in a name is text only;
     * nothing in this class ties it to the dimensions of any image.
     */
    public static final int block_blue_40x20;
    public static final int block_blue_60x20;
    public static final int block_blue_80x20;
    public static final int block_blue_100x20;
    public static final int block_blue_120x20;
    public static final int block_blue_140x20;
    public static final int block_blue_160x20;
    public static final int block_blue_180x20;
    public static final int block_blue_200x20;
    public static final int block_blue_40x40;
    public static final int block_blue_60x40;
    public static final int block_blue_80x40;
    public static final int block_blue_100x40;
    public static final int block_blue_120x40;
    public static final int block_blue_140x40;
    public static final int block_blue_160x40;
    public static final int block_blue_180x40;
    public static final int block_blue_200x40;
    public static final int block_blue_60x60;
    public static final int block_blue_80x80;
    public static final int block_blue_100x100;
    public static final int block_green_40x20;
    public static final int block_green_60x20;
    public static final int block_green_80x20;
    public static final int block_green_100x20;
    public static final int block_green_120x20;
    public static final int block_green_140x20;
    public static final int block_green_160x20;
    public static final int block_green_180x20;
    public static final int block_green_200x20;
    public static final int block_green_40x40;
    public static final int block_green_60x40;
    public static final int block_green_80x40;
    public static final int block_green_100x40;
    public static final int block_green_120x40;
    public static final int block_green_140x40;
    public static final int block_green_160x40;
    public static final int block_green_180x40;
    public static final int block_green_200x40;
    public static final int block_green_60x60;
    public static final int block_green_80x80;
    public static final int block_green_100x100;
    public static final int block_orange_40x20;
    public static final int block_orange_60x20;
    public static final int block_orange_80x20;
    public static final int block_orange_100x20;
    public static final int block_orange_120x20;
    public static final int block_orange_140x20;
    public static final int block_orange_160x20;
    public static final int block_orange_180x20;
    public static final int block_orange_200x20;
    public static final int block_orange_40x40;
    public static final int block_orange_60x40;
    public static final int block_orange_80x40;
    public static final int block_orange_100x40;
    public static final int block_orange_120x40;
    public static final int block_orange_140x40;
    public static final int block_orange_160x40;
    public static final int block_orange_180x40;
    public static final int block_orange_200x40;
    public static final int block_orange_60x60;
    public static final int block_orange_80x80;
    public static final int block_orange_100x100;
    public static final int block_purple_40x20;
    public static final int block_purple_60x20;
    public static final int block_purple_80x20;
    public static final int block_purple_100x20;
    public static final int block_purple_120x20;
    public static final int block_purple_140x20;
    public static final int block_purple_160x20;
    public static final int block_purple_180x20;
    public static final int block_purple_200x20;
    public static final int block_purple_40x40;
    public static final int block_purple_60x40;
    public static final int block_purple_80x40;
    public static final int block_purple_100x40;
    public static final int block_purple_120x40;
    public static final int block_purple_140x40;
    public static final int block_purple_160x40;
    public static final int block_purple_180x40;
    public static final int block_purple_200x40;
    public static final int block_purple_60x60;
    public static final int block_purple_80x80;
    public static final int block_purple_100x100;
    /**
     * The level, star and lose blocks have only three square sizes each, 40x40, 60x60 and 80x80,
     * with no 100x100 entry as the colour groups have.
     */
    public static final int block_level_40x40;
    public static final int block_level_60x60;
    public static final int block_level_80x80;
    public static final int block_star_40x40;
    public static final int block_star_60x60;
    public static final int block_star_80x80;
    public static final int block_lose_40x40;
    public static final int block_lose_60x60;
    public static final int block_lose_80x80;
    /**
     * For each star count from 0 to 3 there is a _level field and a _result field.
     */
    public static final int star_count0_level;
    public static final int star_count1_level;
    public static final int star_count2_level;
    public static final int star_count3_level;
    public static final int star_count0_result;
    public static final int star_count1_result;
    public static final int star_count2_result;
    public static final int star_count3_result;
    /**
     * level_rating0 to level_rating5 give six entries; a rating outside 0..5 has no matching
     * field.
     */
    public static final int level_rating0;
    public static final int level_rating1;
    public static final int level_rating2;
    public static final int level_rating3;
    public static final int level_rating4;
    public static final int level_rating5;
    public static final int dialog_alert;
    /**
     * Only blue, orange and purple have a transition field; there is no transition_green, so code
     * mapping all four colours to a transition needs its own handling for green.
     */
    public static final int transition_blue;
    public static final int transition_orange;
    public static final int transition_purple;
    /**
     * Each of the three cannon kinds has a base field and a second field without the suffix,
     * matched by the three shot fields below.
     */
    public static final int cannon_single_base;
    public static final int cannon_single;
    public static final int cannon_triple_base;
    public static final int cannon_triple;
    public static final int cannon_big_base;
    public static final int cannon_big;
    public static final int cannon_arrow;
    public static final int shot_single;
    public static final int shot_triple;
    public static final int shot_big;
    /**
     * cannon_count0 to cannon_count5 give six entries, so a count above 5 has no field of its own.
     */
    public static final int cannon_count0;
    public static final int cannon_count1;
    public static final int cannon_count2;
    public static final int cannon_count3;
    public static final int cannon_count4;
    public static final int cannon_count5;
    /**
     * The grass platforms come in eight widths, 120 to 400 in steps of 40, all with the x40
     * suffix.
     */
    public static final int platform_grass_120x40;
    public static final int platform_grass_160x40;
    public static final int platform_grass_200x40;
    public static final int platform_grass_240x40;
    public static final int platform_grass_280x40;
    public static final int platform_grass_320x40;
    public static final int platform_grass_360x40;
    public static final int platform_grass_400x40;
    public static final int platform_gray_100x20;
    public static final int dialog;
    /**
     * Fourteen instruction fields, numbered with two digits from 01 to 14.
     */
    public static final int instruction_01;
    public static final int instruction_02;
    public static final int instruction_03;
    public static final int instruction_04;
    public static final int instruction_05;
    public static final int instruction_06;
    public static final int instruction_07;
    public static final int instruction_08;
    public static final int instruction_09;
    public static final int instruction_10;
    public static final int instruction_11;
    public static final int instruction_12;
    public static final int instruction_13;
    public static final int instruction_14;
    /**
     * From here most fields carry inline values and are constants. The exceptions, which stay
     * blank finals, are level_page_selected, level_page_unselected, moving_platform_200x120,
     * background, the ten sensor fields and background_splash.
     */
    public static final int button_info = 2130837613;
    public static final int button_menu = 2130837616;
    /**
     * button_start, button_start_normal and button_start_selected hold consecutive values
     * (2130837648, 2130837649, 2130837650), and button_info with its two variants follows the same
     * pattern. The step is not fixed across buttons, though: button_next is 2130837617, but
     * button_next_disabled takes 2130837618, so button_next_normal lands on 2130837619.
     */
    public static final int button_start = 2130837648;
    public static final int button_start_normal = 2130837649;
    public static final int button_start_selected = 2130837650;
    /**
     * Nine menu entries, each an inline constant, so any of them can be a switch case label.
     */
    public static final int menu_player = 2130837725;
    public static final int menu_awards = 2130837720;
    public static final int menu_info = 2130837724;
    public static final int menu_records = 2130837726;
    public static final int menu_help = 2130837723;
    public static final int menu_buy = 2130837722;
    public static final int menu_settings = 2130837727;
    public static final int menu_update = 2130837728;
    public static final int menu_back = 2130837721;
    public static final int scrollbar = 2130837758;
    /**
     * Blank finals: these two, moving_platform_200x120 and background get their values in the
     * static block.
     */
    public static final int level_page_selected;
    public static final int level_page_unselected;
    public static final int moving_platform_200x120;
    public static final int background;
    public static final int button_square = 2130837645;
    public static final int button_cancel = 2130837608;
    public static final int button_get = 2130837612;
    public static final int button_ok = 2130837621;
    public static final int button_twitter = 2130837651;
    public static final int button_next = 2130837617;
    public static final int button_next_disabled = 2130837618;
    public static final int button_back = 2130837605;
    public static final int button_premium = 2130837630;
    public static final int button_share = 2130837636;
    public static final int button_again = 2130837604;
    public static final int button_check = 2130837611;
    public static final int button_settings = 2130837633;
    public static final int button_info_normal = 2130837614;
    public static final int button_info_selected = 2130837615;
    /**
     * none holds a non-zero value like every other field, so it cannot be told apart from a real
     * entry by comparing against 0.
     */
    public static final int none = 2130837730;
    public static final int dialog_background_main = 2130837670;
    /**
     * Ten sensor fields, all blank finals; the multiplier names use the suffixes n1, 2, 3, 5 and
     * 10 as they stand.
     */
    public static final int sensor_destructor_60x60;
    public static final int sensor_forceu_80x60;
    public static final int sensor_forcel_60x80;
    public static final int sensor_forcer_60x80;
    public static final int sensor_forced_80x60;
    public static final int sensor_multipliern1_60x60;
    public static final int sensor_multiplier2_60x60;
    public static final int sensor_multiplier3_60x60;
    public static final int sensor_multiplier5_60x60;
    public static final int sensor_multiplier10_60x60;
    public static final int button_ok_normal = 2130837622;
    public static final int button_ok_selected = 2130837623;
    public static final int button_soundon_normal = 2130837643;
    public static final int button_soundon_selected = 2130837644;
    public static final int button_soundoff_normal = 2130837640;
    public static final int button_soundoff_selected = 2130837641;
    /**
     * Each level colour has inline _normal and _selected values one and two above its base
     * (level_green 2130837699, then 2130837700 and 2130837701), but only level_green's base is
     * itself a constant.
     */
    public static final int level_green_normal = 2130837700;
    public static final int level_green_selected = 2130837701;
    public static final int level_blue_normal = 2130837697;
    public static final int level_blue_selected = 2130837698;
    public static final int level_orange_normal = 2130837704;
    public static final int level_orange_selected = 2130837705;
    public static final int level_purple_normal = 2130837709;
    public static final int level_purple_selected = 2130837710;
    /**
     * The pack _normal and _selected pairs are inline constants even though every pack colour base
     * is a blank final.
     */
    public static final int pack_green_normal = 2130837736;
    public static final int pack_green_selected = 2130837737;
    public static final int pack_blue_normal = 2130837732;
    public static final int pack_blue_selected = 2130837733;
    public static final int pack_orange_normal = 2130837740;
    public static final int pack_orange_selected = 2130837741;
    public static final int pack_purple_normal = 2130837743;
    public static final int pack_purple_selected = 2130837744;
    public static final int pack_container = 2130837734;
    public static final int level_lock = 2130837702;
    public static final int level_score = 2130837719;
    public static final int level_ranking = 2130837711;
    public static final int level_record = 2130837718;
    public static final int pack_record = 2130837746;
    public static final int pack_score = 2130837747;
    public static final int pack_ranking = 2130837745;
    public static final int pack_star = 2130837748;
    public static final int pack_lock = 2130837738;
    /**
     * Four dialog entries declared here; dialog, dialog_alert and dialog_background_main are
     * declared or assigned elsewhere in the class.
     */
    public static final int dialog_button_ok = 2130837673;
    public static final int dialog_background_button = 2130837669;
    public static final int dialog_badge_background = 2130837671;
    public static final int dialog_badge_button = 2130837672;
    public static final int item_dialog_connection = 2130837693;
    public static final int item_dialog_separator = 2130837695;
    public static final int item_dialog_about = 2130837692;
    public static final int item_dialog_help = 2130837694;
    /**
     * The textfield variants are declared in one order, but their values rise in the alphabetical
     * order of the names: default 2130837781, disabled 2130837782, disabled_selected 2130837783,
     * pressed 2130837784, selected 2130837785.
     */
    public static final int textfield = 2130837780;
    public static final int button_play = 2130837624;
    public static final int button_playagain = 2130837627;
    public static final int button_square_normal = 2130837646;
    public static final int button_square_selected = 2130837647;
    public static final int button_back_normal = 2130837606;
    public static final int button_back_selected = 2130837607;
    public static final int button_playagain_normal = 2130837628;
    public static final int button_playagain_selected = 2130837629;
    public static final int button_play_normal = 2130837625;
    public static final int button_play_selected = 2130837626;
    /**
     * The last blank final; its value is set on the final line of the static block.
     */
    public static final int background_splash;
    public static final int textfield_default = 2130837781;
    public static final int textfield_disabled = 2130837782;
    public static final int textfield_selected = 2130837785;
    public static final int textfield_pressed = 2130837784;
    public static final int textfield_disabled_selected = 2130837783;
    public static final int button_cancel_normal = 2130837609;
    public static final int button_cancel_selected = 2130837610;
    public static final int button_premium_normal = 2130837631;
    public static final int button_premium_selected = 2130837632;
    public static final int button_next_normal = 2130837619;
    public static final int button_next_selected = 2130837620;
    public static final int button_share_normal = 2130837637;
    public static final int button_share_selected = 2130837638;
    public static final int button_twitter_normal = 2130837652;
    public static final int button_twitter_selected = 2130837653;
    public static final int button_settings_normal = 2130837634;
    public static final int button_settings_selected = 2130837635;
    /**
     * dropdown and the five btn_dropdown_ fields are all inline constants.
     */
    public static final int dropdown = 2130837674;
    public static final int btn_dropdown_normal = 2130837601;
    public static final int btn_dropdown_pressed = 2130837602;
    public static final int btn_dropdown_disabled = 2130837599;
    public static final int btn_dropdown_disabled_focused = 2130837600;
    public static final int btn_dropdown_selected = 2130837603;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // Every blank final above must be assigned exactly once in this block: leaving one out, or
        // assigning one twice, is a compile error. A read of any field here from another class
        // first runs this block through class initialization.
        button_soundon = 2130837642;
        button_soundoff = 2130837639;
        house_ad = 2130837675;
        house_ad_mrect = 2130837676;
        level_blue = 2130837696;
        level_orange = 2130837703;
        level_purple = 2130837708;
        pack_blue = 2130837731;
        pack_green = 2130837735;
        pack_orange = 2130837739;
        pack_purple = 2130837742;
        // Within each colour group the values rise with the names sorted as text, not in
        // declaration order. For blue: block_blue_100x100 is 2130837506, 100x20 is 2130837507 and
        // 100x40 is 2130837508, and the 40x20 entry only comes at 2130837519, because "100" sorts
        // before "40".
        block_blue_40x20 = 2130837519;
        block_blue_60x20 = 2130837521;
        block_blue_80x20 = 2130837524;
        block_blue_100x20 = 2130837507;
        block_blue_120x20 = 2130837509;
        block_blue_140x20 = 2130837511;
        block_blue_160x20 = 2130837513;
        block_blue_180x20 = 2130837515;
        block_blue_200x20 = 2130837517;
        block_blue_40x40 = 2130837520;
        block_blue_60x40 = 2130837522;
        block_blue_80x40 = 2130837525;
        block_blue_100x40 = 2130837508;
        block_blue_120x40 = 2130837510;
        block_blue_140x40 = 2130837512;
        block_blue_160x40 = 2130837514;
        block_blue_180x40 = 2130837516;
        block_blue_200x40 = 2130837518;
        block_blue_60x60 = 2130837523;
        block_blue_80x80 = 2130837526;
        block_blue_100x100 = 2130837506;
        block_green_40x20 = 2130837540;
        block_green_60x20 = 2130837542;
        block_green_80x20 = 2130837545;
        block_green_100x20 = 2130837528;
        block_green_120x20 = 2130837530;
        block_green_140x20 = 2130837532;
        block_green_160x20 = 2130837534;
        block_green_180x20 = 2130837536;
        block_green_200x20 = 2130837538;
        block_green_40x40 = 2130837541;
        block_green_60x40 = 2130837543;
        block_green_80x40 = 2130837546;
        block_green_100x40 = 2130837529;
        block_green_120x40 = 2130837531;
        block_green_140x40 = 2130837533;
        block_green_160x40 = 2130837535;
        block_green_180x40 = 2130837537;
        block_green_200x40 = 2130837539;
        block_green_60x60 = 2130837544;
        block_green_80x80 = 2130837547;
        block_green_100x100 = 2130837527;
        block_orange_40x20 = 2130837567;
        block_orange_60x20 = 2130837569;
        block_orange_80x20 = 2130837572;
        block_orange_100x20 = 2130837555;
        block_orange_120x20 = 2130837557;
        block_orange_140x20 = 2130837559;
        block_orange_160x20 = 2130837561;
        block_orange_180x20 = 2130837563;
        block_orange_200x20 = 2130837565;
        block_orange_40x40 = 2130837568;
        block_orange_60x40 = 2130837570;
        block_orange_80x40 = 2130837573;
        block_orange_100x40 = 2130837556;
        block_orange_120x40 = 2130837558;
        block_orange_140x40 = 2130837560;
        block_orange_160x40 = 2130837562;
        block_orange_180x40 = 2130837564;
        block_orange_200x40 = 2130837566;
        block_orange_60x60 = 2130837571;
        block_orange_80x80 = 2130837574;
        block_orange_100x100 = 2130837554;
        block_purple_40x20 = 2130837588;
        block_purple_60x20 = 2130837590;
        block_purple_80x20 = 2130837593;
        block_purple_100x20 = 2130837576;
        block_purple_120x20 = 2130837578;
        block_purple_140x20 = 2130837580;
        block_purple_160x20 = 2130837582;
        block_purple_180x20 = 2130837584;
        block_purple_200x20 = 2130837586;
        block_purple_40x40 = 2130837589;
        block_purple_60x40 = 2130837591;
        block_purple_80x40 = 2130837594;
        block_purple_100x40 = 2130837577;
        block_purple_120x40 = 2130837579;
        block_purple_140x40 = 2130837581;
        block_purple_160x40 = 2130837583;
        block_purple_180x40 = 2130837585;
        block_purple_200x40 = 2130837587;
        block_purple_60x60 = 2130837592;
        block_purple_80x80 = 2130837595;
        block_purple_100x100 = 2130837575;
        block_level_40x40 = 2130837548;
        block_level_60x60 = 2130837549;
        block_level_80x80 = 2130837550;
        block_star_40x40 = 2130837596;
        block_star_60x60 = 2130837597;
        block_star_80x80 = 2130837598;
        block_lose_40x40 = 2130837551;
        block_lose_60x60 = 2130837552;
        block_lose_80x80 = 2130837553;
        // The _level and _result values interleave: count0_level 2130837772, count0_result
        // 2130837773, count1_level 2130837774. Within one kind the step is 2, so adding a star
        // count to star_count0_level does not reach the next _level field.
        star_count0_level = 2130837772;
        star_count1_level = 2130837774;
        star_count2_level = 2130837776;
        star_count3_level = 2130837778;
        star_count0_result = 2130837773;
        star_count1_result = 2130837775;
        star_count2_result = 2130837777;
        star_count3_result = 2130837779;
        // These six values are consecutive here, so level_rating0 + 3 gives 2130837712 + 3 =
        // 2130837715, which is level_rating3. That holds only for the values as assigned in this
        // block.
        level_rating0 = 2130837712;
        level_rating1 = 2130837713;
        level_rating2 = 2130837714;
        level_rating3 = 2130837715;
        level_rating4 = 2130837716;
        level_rating5 = 2130837717;
        dialog_alert = 2130837668;
        // Three transition values, one after another; green has none.
        transition_blue = 2130837786;
        transition_orange = 2130837787;
        transition_purple = 2130837788;
        cannon_single_base = 2130837664;
        cannon_single = 2130837663;
        cannon_triple_base = 2130837666;
        cannon_triple = 2130837665;
        cannon_big_base = 2130837656;
        cannon_big = 2130837655;
        cannon_arrow = 2130837654;
        shot_single = 2130837770;
        shot_triple = 2130837771;
        shot_big = 2130837769;
        // The six cannon counts are consecutive: cannon_count0 + 4 = 2130837657 + 4 = 2130837661,
        // which is cannon_count4.
        cannon_count0 = 2130837657;
        cannon_count1 = 2130837658;
        cannon_count2 = 2130837659;
        cannon_count3 = 2130837660;
        cannon_count4 = 2130837661;
        cannon_count5 = 2130837662;
        // The grass values follow width order, one apart, so width w maps to platform_grass_120x40
        // + (w - 120) / 40: for 280 that is 2130837749 + 4 = 2130837753, which is
        // platform_grass_280x40.
        platform_grass_120x40 = 2130837749;
        platform_grass_160x40 = 2130837750;
        platform_grass_200x40 = 2130837751;
        platform_grass_240x40 = 2130837752;
        platform_grass_280x40 = 2130837753;
        platform_grass_320x40 = 2130837754;
        platform_grass_360x40 = 2130837755;
        platform_grass_400x40 = 2130837756;
        platform_gray_100x20 = 2130837757;
        dialog = 2130837667;
        // instruction_n equals instruction_01 + n - 1 with these values: for 14, 2130837678 + 13 =
        // 2130837691.
        instruction_01 = 2130837678;
        instruction_02 = 2130837679;
        instruction_03 = 2130837680;
        instruction_04 = 2130837681;
        instruction_05 = 2130837682;
        instruction_06 = 2130837683;
        instruction_07 = 2130837684;
        instruction_08 = 2130837685;
        instruction_09 = 2130837686;
        instruction_10 = 2130837687;
        instruction_11 = 2130837688;
        instruction_12 = 2130837689;
        instruction_13 = 2130837690;
        instruction_14 = 2130837691;
        level_page_selected = 2130837706;
        level_page_unselected = 2130837707;
        moving_platform_200x120 = 2130837729;
        // background holds the lowest value assigned in this class, and background_splash follows
        // it one higher at the end of the block.
        background = 2130837504;
        // The sensor values also rise by name sorted as text rather than by declaration order:
        // sensor_forced_80x60 is 2130837760, just below sensor_forcel_60x80 at 2130837761.
        sensor_destructor_60x60 = 2130837759;
        sensor_forceu_80x60 = 2130837763;
        sensor_forcel_60x80 = 2130837761;
        sensor_forcer_60x80 = 2130837762;
        sensor_forced_80x60 = 2130837760;
        sensor_multipliern1_60x60 = 2130837768;
        sensor_multiplier2_60x60 = 2130837765;
        sensor_multiplier3_60x60 = 2130837766;
        sensor_multiplier5_60x60 = 2130837767;
        sensor_multiplier10_60x60 = 2130837764;
        background_splash = 2130837505;
    }
}
