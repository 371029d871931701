/*
 * Holds only int constants, one per name, and no methods, so callers just read the fields. The
 * declaration order is the plain string order of the names, which puts 100x100 before 40x20 and
 * multiplier10 before multiplier2. Because values rise with that order, an entry's place in the
 * sort sets its value, and names that share a prefix form runs of consecutive values with fixed
 * offsets between them. Several names here, such as background, none, button_back and menu_player,
 * also appear in ViewIds or RawIds with other values, so the class named at the call, not the name
 * alone, picks the int.
 */
package com.nornelio.boxtopple;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it.
 * Changing a value here needs those classes recompiled too. Values climb by one in declaration
 * order, from 2130837504 to 2130837788 (285 entries). boxtopplebase.Drawable holds the same
 * values under the same names.
 */
public final class DrawableIds {
    /**
     * As the lowest value, this is the base for every other entry: an entry's value is 2130837504
     * plus its zero-based position, so block_blue_100x100 at position 2 is 2130837506.
     * ViewIds.background is a different value, 2131689477, under the same name. Inserting a name
     * anywhere while keeping the climb-by-one order means every later value moves up by one.
     */
    public static final int background=2130837504;
    public static final int background_splash=2130837505;
    /**
     * Each colour run has 21 sizes, sorted as strings, so every width starting with 1 or 2 (100 to
     * 200) comes before 40, 60 and 80. Within a width, 20 sorts before 40, and the square sizes
     * sit where their digits fall: 100x100 first, 60x60 after 60x40, 80x80 last.
     */
    public static final int block_blue_100x100=2130837506;
    public static final int block_blue_100x20=2130837507;
    public static final int block_blue_100x40=2130837508;
    public static final int block_blue_120x20=2130837509;
    public static final int block_blue_120x40=2130837510;
    public static final int block_blue_140x20=2130837511;
    public static final int block_blue_140x40=2130837512;
    public static final int block_blue_160x20=2130837513;
    public static final int block_blue_160x40=2130837514;
    public static final int block_blue_180x20=2130837515;
    public static final int block_blue_180x40=2130837516;
    public static final int block_blue_200x20=2130837517;
    public static final int block_blue_200x40=2130837518;
    public static final int block_blue_40x20=2130837519;
    public static final int block_blue_40x40=2130837520;
    public static final int block_blue_60x20=2130837521;
    public static final int block_blue_60x40=2130837522;
    public static final int block_blue_60x60=2130837523;
    public static final int block_blue_80x20=2130837524;
    public static final int block_blue_80x40=2130837525;
    public static final int block_blue_80x80=2130837526;
    /**
     * Green repeats blue's 21 sizes in the same order, so any green value is the blue one plus 21,
     * for example block_green_60x60 = 2130837523 + 21 = 2130837544.
     */
    public static final int block_green_100x100=2130837527;
    public static final int block_green_100x20=2130837528;
    public static final int block_green_100x40=2130837529;
    public static final int block_green_120x20=2130837530;
    public static final int block_green_120x40=2130837531;
    public static final int block_green_140x20=2130837532;
    public static final int block_green_140x40=2130837533;
    public static final int block_green_160x20=2130837534;
    public static final int block_green_160x40=2130837535;
    public static final int block_green_180x20=2130837536;
    public static final int block_green_180x40=2130837537;
    public static final int block_green_200x20=2130837538;
    public static final int block_green_200x40=2130837539;
    public static final int block_green_40x20=2130837540;
    public static final int block_green_40x40=2130837541;
    public static final int block_green_60x20=2130837542;
    public static final int block_green_60x40=2130837543;
    public static final int block_green_60x60=2130837544;
    public static final int block_green_80x20=2130837545;
    public static final int block_green_80x40=2130837546;
    public static final int block_green_80x80=2130837547;
    /**
     * The block_level and block_lose entries sort between green and orange because l falls between
     * g and o. Their six values push orange 27 past green rather than 21: block_orange_40x40 is
     * 2130837541 + 27 = 2130837568.
     */
    public static final int block_level_40x40=2130837548;
    public static final int block_level_60x60=2130837549;
    public static final int block_level_80x80=2130837550;
    public static final int block_lose_40x40=2130837551;
    public static final int block_lose_60x60=2130837552;
    public static final int block_lose_80x80=2130837553;
    /**
     * Orange has the same 21 sizes in the same order as blue and green, running from 2130837554 to
     * 2130837574.
     */
    public static final int block_orange_100x100=2130837554;
    public static final int block_orange_100x20=2130837555;
    public static final int block_orange_100x40=2130837556;
    public static final int block_orange_120x20=2130837557;
    public static final int block_orange_120x40=2130837558;
    public static final int block_orange_140x20=2130837559;
    public static final int block_orange_140x40=2130837560;
    public static final int block_orange_160x20=2130837561;
    public static final int block_orange_160x40=2130837562;
    public static final int block_orange_180x20=2130837563;
    public static final int block_orange_180x40=2130837564;
    public static final int block_orange_200x20=2130837565;
    public static final int block_orange_200x40=2130837566;
    public static final int block_orange_40x20=2130837567;
    public static final int block_orange_40x40=2130837568;
    public static final int block_orange_60x20=2130837569;
    public static final int block_orange_60x40=2130837570;
    public static final int block_orange_60x60=2130837571;
    public static final int block_orange_80x20=2130837572;
    public static final int block_orange_80x40=2130837573;
    public static final int block_orange_80x80=2130837574;
    /**
     * Purple follows orange directly, so each purple value is the orange one plus 21:
     * block_purple_80x80 = 2130837574 + 21 = 2130837595.
     */
    public static final int block_purple_100x100=2130837575;
    public static final int block_purple_100x20=2130837576;
    public static final int block_purple_100x40=2130837577;
    public static final int block_purple_120x20=2130837578;
    public static final int block_purple_120x40=2130837579;
    public static final int block_purple_140x20=2130837580;
    public static final int block_purple_140x40=2130837581;
    public static final int block_purple_160x20=2130837582;
    public static final int block_purple_160x40=2130837583;
    public static final int block_purple_180x20=2130837584;
    public static final int block_purple_180x40=2130837585;
    public static final int block_purple_200x20=2130837586;
    public static final int block_purple_200x40=2130837587;
    public static final int block_purple_40x20=2130837588;
    public static final int block_purple_40x40=2130837589;
    public static final int block_purple_60x20=2130837590;
    public static final int block_purple_60x40=2130837591;
    public static final int block_purple_60x60=2130837592;
    public static final int block_purple_80x20=2130837593;
    public static final int block_purple_80x40=2130837594;
    public static final int block_purple_80x80=2130837595;
    /**
     * Like block_level and block_lose, block_star comes in only the three square sizes 40, 60 and
     * 80, with no 100x100.
     */
    public static final int block_star_40x40=2130837596;
    public static final int block_star_60x60=2130837597;
    public static final int block_star_80x80=2130837598;
    /**
     * The btn_ prefix sorts before button_ because n comes before u, so these five entries sit
     * ahead of every button entry.
     */
    public static final int btn_dropdown_disabled=2130837599;
    public static final int btn_dropdown_disabled_focused=2130837600;
    public static final int btn_dropdown_normal=2130837601;
    public static final int btn_dropdown_pressed=2130837602;
    public static final int btn_dropdown_selected=2130837603;
    /**
     * Unlike most buttons, button_again has no _normal or _selected partner. ViewIds.button_again
     * is a different value.
     */
    public static final int button_again=2130837604;
    /**
     * Where a button has _normal and _selected variants, the bare name comes first and the two
     * variants follow it, because both extend the name and n sorts before s. So
     * button_back_selected is button_back + 2, here 2130837607.
     */
    public static final int button_back=2130837605;
    public static final int button_back_normal=2130837606;
    public static final int button_back_selected=2130837607;
    public static final int button_cancel=2130837608;
    public static final int button_cancel_normal=2130837609;
    public static final int button_cancel_selected=2130837610;
    public static final int button_check=2130837611;
    public static final int button_get=2130837612;
    public static final int button_info=2130837613;
    public static final int button_info_normal=2130837614;
    public static final int button_info_selected=2130837615;
    public static final int button_menu=2130837616;
    /**
     * Four entries share this name, and _disabled sorts before _normal, so button_next_normal is
     * button_next + 2 (2130837619), not + 1 as for the other triples.
     */
    public static final int button_next=2130837617;
    public static final int button_next_disabled=2130837618;
    public static final int button_next_normal=2130837619;
    public static final int button_next_selected=2130837620;
    public static final int button_ok=2130837621;
    public static final int button_ok_normal=2130837622;
    public static final int button_ok_selected=2130837623;
    public static final int button_play=2130837624;
    public static final int button_play_normal=2130837625;
    public static final int button_play_selected=2130837626;
    /**
     * button_play_normal and button_play_selected sort before button_playagain because the
     * underscore (95) is below the letter a (97).
     */
    public static final int button_playagain=2130837627;
    public static final int button_playagain_normal=2130837628;
    public static final int button_playagain_selected=2130837629;
    public static final int button_premium=2130837630;
    public static final int button_premium_normal=2130837631;
    public static final int button_premium_selected=2130837632;
    public static final int button_settings=2130837633;
    public static final int button_settings_normal=2130837634;
    public static final int button_settings_selected=2130837635;
    public static final int button_share=2130837636;
    public static final int button_share_normal=2130837637;
    public static final int button_share_selected=2130837638;
    public static final int button_soundoff=2130837639;
    public static final int button_soundoff_normal=2130837640;
    public static final int button_soundoff_selected=2130837641;
    public static final int button_soundon=2130837642;
    public static final int button_soundon_normal=2130837643;
    public static final int button_soundon_selected=2130837644;
    public static final int button_square=2130837645;
    public static final int button_square_normal=2130837646;
    public static final int button_square_selected=2130837647;
    public static final int button_start=2130837648;
    public static final int button_start_normal=2130837649;
    public static final int button_start_selected=2130837650;
    public static final int button_twitter=2130837651;
    public static final int button_twitter_normal=2130837652;
    public static final int button_twitter_selected=2130837653;
    public static final int cannon_arrow=2130837654;
    public static final int cannon_big=2130837655;
    public static final int cannon_big_base=2130837656;
    /**
     * The counts 0 to 5 are consecutive, so cannon_countN equals 2130837657 + N, for example
     * cannon_count3 = 2130837660.
     */
    public static final int cannon_count0=2130837657;
    public static final int cannon_count1=2130837658;
    public static final int cannon_count2=2130837659;
    public static final int cannon_count3=2130837660;
    public static final int cannon_count4=2130837661;
    public static final int cannon_count5=2130837662;
    public static final int cannon_single=2130837663;
    public static final int cannon_single_base=2130837664;
    public static final int cannon_triple=2130837665;
    public static final int cannon_triple_base=2130837666;
    public static final int dialog=2130837667;
    public static final int dialog_alert=2130837668;
    public static final int dialog_background_button=2130837669;
    public static final int dialog_background_main=2130837670;
    public static final int dialog_badge_background=2130837671;
    public static final int dialog_badge_button=2130837672;
    public static final int dialog_button_ok=2130837673;
    public static final int dropdown=2130837674;
    public static final int house_ad=2130837675;
    public static final int house_ad_mrect=2130837676;
    public static final int icon=2130837677;
    /**
     * The two-digit numbers keep string order the same as numeric order, so instruction_NN is
     * 2130837677 + NN, for example instruction_10 = 2130837687. Dropping the leading zero would
     * move instruction_10 to instruction_14 ahead of instruction_2.
     */
    public static final int instruction_01=2130837678;
    public static final int instruction_02=2130837679;
    public static final int instruction_03=2130837680;
    public static final int instruction_04=2130837681;
    public static final int instruction_05=2130837682;
    public static final int instruction_06=2130837683;
    public static final int instruction_07=2130837684;
    public static final int instruction_08=2130837685;
    public static final int instruction_09=2130837686;
    public static final int instruction_10=2130837687;
    public static final int instruction_11=2130837688;
    public static final int instruction_12=2130837689;
    public static final int instruction_13=2130837690;
    public static final int instruction_14=2130837691;
    public static final int item_dialog_about=2130837692;
    public static final int item_dialog_connection=2130837693;
    public static final int item_dialog_help=2130837694;
    public static final int item_dialog_separator=2130837695;
    /**
     * The level_ colour entries follow the button pattern of bare name then _normal then
     * _selected. The single entries level_lock and level_page_* fall between colours in name
     * order, so the colour triples are not evenly spaced: level_orange is level_green + 4, not +
     * 3.
     */
    public static final int level_blue=2130837696;
    public static final int level_blue_normal=2130837697;
    public static final int level_blue_selected=2130837698;
    public static final int level_green=2130837699;
    public static final int level_green_normal=2130837700;
    public static final int level_green_selected=2130837701;
    public static final int level_lock=2130837702;
    public static final int level_orange=2130837703;
    public static final int level_orange_normal=2130837704;
    public static final int level_orange_selected=2130837705;
    public static final int level_page_selected=2130837706;
    public static final int level_page_unselected=2130837707;
    public static final int level_purple=2130837708;
    public static final int level_purple_normal=2130837709;
    public static final int level_purple_selected=2130837710;
    public static final int level_ranking=2130837711;
    /**
     * Ratings 0 to 5 are consecutive: level_ratingN = 2130837712 + N.
     */
    public static final int level_rating0=2130837712;
    public static final int level_rating1=2130837713;
    public static final int level_rating2=2130837714;
    public static final int level_rating3=2130837715;
    public static final int level_rating4=2130837716;
    public static final int level_rating5=2130837717;
    public static final int level_record=2130837718;
    public static final int level_score=2130837719;
    public static final int menu_awards=2130837720;
    public static final int menu_back=2130837721;
    public static final int menu_buy=2130837722;
    public static final int menu_help=2130837723;
    public static final int menu_info=2130837724;
    public static final int menu_player=2130837725;
    public static final int menu_records=2130837726;
    public static final int menu_settings=2130837727;
    public static final int menu_update=2130837728;
    public static final int moving_platform_200x120=2130837729;
    /**
     * RawIds.none is a different value, 2131099650, under the same name.
     */
    public static final int none=2130837730;
    /**
     * The pack_ entries mirror the level_ layout, with pack_container before the colours and
     * pack_lock between green and orange, so pack_orange is pack_green + 4.
     */
    public static final int pack_blue=2130837731;
    public static final int pack_blue_normal=2130837732;
    public static final int pack_blue_selected=2130837733;
    public static final int pack_container=2130837734;
    public static final int pack_green=2130837735;
    public static final int pack_green_normal=2130837736;
    public static final int pack_green_selected=2130837737;
    public static final int pack_lock=2130837738;
    public static final int pack_orange=2130837739;
    public static final int pack_orange_normal=2130837740;
    public static final int pack_orange_selected=2130837741;
    public static final int pack_purple=2130837742;
    public static final int pack_purple_normal=2130837743;
    public static final int pack_purple_selected=2130837744;
    public static final int pack_ranking=2130837745;
    public static final int pack_record=2130837746;
    public static final int pack_score=2130837747;
    public static final int pack_star=2130837748;
    /**
     * Grass widths climb from 120 to 400 in steps of 40. All are three digits, so string order
     * matches width here. The grass run comes before platform_gray because s sorts before y.
     */
    public static final int platform_grass_120x40=2130837749;
    public static final int platform_grass_160x40=2130837750;
    public static final int platform_grass_200x40=2130837751;
    public static final int platform_grass_240x40=2130837752;
    public static final int platform_grass_280x40=2130837753;
    public static final int platform_grass_320x40=2130837754;
    public static final int platform_grass_360x40=2130837755;
    public static final int platform_grass_400x40=2130837756;
    public static final int platform_gray_100x20=2130837757;
    public static final int scrollbar=2130837758;
    /**
     * String order puts multiplier10 ahead of multiplier2 and places multipliern1 after
     * multiplier5, since letters sort above digits. So a multiplier's value cannot be worked out
     * from its number.
     */
    public static final int sensor_destructor_60x60=2130837759;
    public static final int sensor_forced_80x60=2130837760;
    public static final int sensor_forcel_60x80=2130837761;
    public static final int sensor_forcer_60x80=2130837762;
    public static final int sensor_forceu_80x60=2130837763;
    public static final int sensor_multiplier10_60x60=2130837764;
    public static final int sensor_multiplier2_60x60=2130837765;
    public static final int sensor_multiplier3_60x60=2130837766;
    public static final int sensor_multiplier5_60x60=2130837767;
    public static final int sensor_multipliern1_60x60=2130837768;
    public static final int shot_big=2130837769;
    public static final int shot_single=2130837770;
    public static final int shot_triple=2130837771;
    /**
     * The _level and _result names interleave by count, so star_countN_level = 2130837772 + 2N and
     * the matching _result is one more: star_count2_level = 2130837776 and star_count2_result =
     * 2130837777.
     */
    public static final int star_count0_level=2130837772;
    public static final int star_count0_result=2130837773;
    public static final int star_count1_level=2130837774;
    public static final int star_count1_result=2130837775;
    public static final int star_count2_level=2130837776;
    public static final int star_count2_result=2130837777;
    public static final int star_count3_level=2130837778;
    public static final int star_count3_result=2130837779;
    /**
     * The bare textfield comes first, then its suffixed variants in suffix order: _default,
     * _disabled, _disabled_selected, _pressed, _selected.
     */
    public static final int textfield=2130837780;
    public static final int textfield_default=2130837781;
    public static final int textfield_disabled=2130837782;
    public static final int textfield_disabled_selected=2130837783;
    public static final int textfield_pressed=2130837784;
    public static final int textfield_selected=2130837785;
    /**
     * There are only blue, orange and purple transitions, with no green, and transition_purple
     * holds the top value, 2130837788.
     */
    public static final int transition_blue=2130837786;
    public static final int transition_orange=2130837787;
    public static final int transition_purple=2130837788;
}
