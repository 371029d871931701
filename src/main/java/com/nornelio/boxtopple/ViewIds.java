/*
 * Holds 111 int constants declared in name order. Their values fill 2131689472 to 2131689582 with
 * no gaps and no repeats, but they do not rise with declaration order the way DrawableIds does.
 * The lowest value is container_ads and the highest is menu_player. Because no two fields share a
 * value, any set of them can serve as case labels in one switch statement.
 */
package com.nornelio.boxtopple;

public final class ViewIds {
    /**
     * The about_ values are consecutive but not in name order: name 2131689498, version 499, site
     * 500, email 501, sound 502.
     */
    public static final int about_email=2131689501;
    public static final int about_name=2131689498;
    public static final int about_site=2131689500;
    public static final int about_sound=2131689502;
    public static final int about_version=2131689499;
    /**
     * ad is 2131689473, just above container_ads, the lowest value in the class, and house_ad and
     * premium follow at 474 and 475.
     */
    public static final int ad=2131689473;
    /**
     * DrawableIds.background is 2130837504, so passing this constant where a drawable value is
     * expected gives a different int.
     */
    public static final int background=2131689477;
    public static final int backgroundview=2131689527;
    public static final int box2d=2131689528;
    public static final int button=2131689538;
    /**
     * The same name in DrawableIds holds 2130837604. This holds for every button_ name found in
     * both classes, such as button_back, button_next and button_share.
     */
    public static final int button_again=2131689513;
    public static final int button_awards=2131689550;
    public static final int button_back=2131689512;
    public static final int button_create=2131689480;
    public static final int button_custom=2131689552;
    public static final int button_favorite=2131689484;
    public static final int button_info=2131689516;
    public static final int button_mine=2131689483;
    public static final int button_next=2131689514;
    public static final int button_play=2131689511;
    public static final int button_premium=2131689481;
    public static final int button_profile=2131689551;
    public static final int button_random=2131689485;
    public static final int button_ranking=2131689549;
    public static final int button_settings=2131689535;
    public static final int button_share=2131689526;
    public static final int button_sound=2131689515;
    public static final int button_top=2131689482;
    public static final int button_twitter=2131689536;
    public static final int button_update=2131689545;
    public static final int button_verify=2131689576;
    public static final int calibration_speed=2131689568;
    public static final int calibration_tilt=2131689569;
    public static final int connection=2131689537;
    /**
     * This is the lowest value in the class, 2131689472. Every other value here is this plus an
     * offset from 1 to 110.
     */
    public static final int container_ads=2131689472;
    public static final int container_control=2131689479;
    public static final int container_levels=2131689486;
    public static final int container_playagain=2131689531;
    public static final int container_stats=2131689533;
    public static final int container_summary=2131689563;
    public static final int container_verify=2131689574;
    public static final int country=2131689543;
    public static final int dialog_background=2131689495;
    public static final int dialog_content=2131689496;
    public static final int edit_country=2131689544;
    public static final int edit_password=2131689542;
    public static final int edit_twitter=2131689575;
    public static final int edit_username=2131689540;
    public static final int flipper_custom=2131689478;
    public static final int flipper_level=2131689555;
    public static final int flipper_pack=2131689547;
    public static final int house_ad=2131689474;
    public static final int instructions=2131689505;
    public static final int layout=2131689476;
    public static final int level_creator=2131689491;
    public static final int level_locked=2131689560;
    public static final int level_name=2131689490;
    public static final int level_number=2131689558;
    /**
     * The two page indicators are consecutive (553, 554) and are directly followed by
     * flipper_level and then levels_page1 and levels_page2 (556, 557).
     */
    public static final int level_page_indicator1=2131689553;
    public static final int level_page_indicator2=2131689554;
    public static final int level_ranking=2131689492;
    public static final int level_rating=2131689489;
    public static final int level_record=2131689493;
    public static final int level_score=2131689494;
    public static final int level_stars=2131689559;
    public static final int level_thumb=2131689488;
    public static final int levels_list=2131689487;
    public static final int levels_page1=2131689556;
    public static final int levels_page2=2131689557;
    public static final int login_password=2131689570;
    /**
     * menu_back and menu_player hold the two top values, 2131689581 and 2131689582. DrawableIds
     * uses both names for different values.
     */
    public static final int menu_back=2131689581;
    public static final int menu_player=2131689582;
    public static final int message=2131689503;
    public static final int new_version=2131689579;
    public static final int no=2131689506;
    public static final int ok=2131689497;
    public static final int old_version=2131689578;
    public static final int pack_gallery=2131689548;
    public static final int pack_locked=2131689567;
    public static final int pack_ranking=2131689566;
    public static final int pack_score=2131689564;
    public static final int pack_stars=2131689565;
    public static final int pack_thumb=2131689561;
    public static final int pack_title=2131689562;
    public static final int password=2131689541;
    public static final int play_again=2131689532;
    public static final int premium=2131689475;
    public static final int progress=2131689571;
    public static final int progress_text=2131689572;
    /**
     * rate1 to rate5 are consecutive, so raten is rate1 + (n - 1), for example rate4 = 2131689517
     * + 3 = 2131689520.
     */
    public static final int rate1=2131689517;
    public static final int rate2=2131689518;
    public static final int rate3=2131689519;
    public static final int rate4=2131689520;
    public static final int rate5=2131689521;
    /**
     * The result_ values run star 522, next_star 523, score 524, improved 525, so name order and
     * value order differ even within this small group.
     */
    public static final int result_improved=2131689525;
    public static final int result_next_star=2131689523;
    public static final int result_score=2131689524;
    public static final int result_star=2131689522;
    public static final int score=2131689530;
    public static final int scrollview=2131689510;
    public static final int season_message=2131689534;
    public static final int separator=2131689509;
    public static final int spinnerText=2131689573;
    public static final int stats=2131689546;
    public static final int teaser=2131689577;
    public static final int title=2131689508;
    public static final int total=2131689529;
    public static final int url=2131689504;
    public static final int username=2131689539;
    /**
     * LayoutIds.website and MenuIds.website hold different values under this same name.
     */
    public static final int website=2131689580;
    /**
     * yes is 2131689507 and no is 2131689506, one below it, so the pair sits together even though
     * the names sort far apart.
     */
    public static final int yes=2131689507;
}
