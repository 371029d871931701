/*
 * Names 111 int constants under prefix 0x7f0f, each of 0x00 through 0x6e used exactly once, so no
 * value here can equal one from IntegerValues, LayoutIds, MiscResources, StringIds or StyleIds.
 * Declaration order is alphabetical, but numbering keeps names that belong together in runs, such
 * as the about_ fields at 0x1a to 0x1e. Several names repeat ones in StringIds, LayoutIds or
 * MiscResources with different values, so include the class name in any reference that could be
 * ambiguous.
 */
package com.nornelio.boxtopplebase;

public final class ViewIds {
	/**
	 * Numerically the about_ fields go name, version, site, email, sound.
	 */
	public static final int about_email = 0x7f0f001d;
	public static final int about_name = 0x7f0f001a;
	public static final int about_site = 0x7f0f001c;
	public static final int about_sound = 0x7f0f001e;
	public static final int about_version = 0x7f0f001b;
	/**
	 * container_ads, ad, house_ad and premium take the lowest four numbers, 0x00 to 0x03.
	 */
	public static final int ad = 0x7f0f0001;
	public static final int background = 0x7f0f0005;
	public static final int backgroundview = 0x7f0f0037;
	public static final int box2d = 0x7f0f0038;
	public static final int button = 0x7f0f0042;
	/**
	 * button_ constants are scattered from button_create at 0x08 to button_verify at 0x68, so no
	 * loop over one numeric block covers them all.
	 */
	public static final int button_again = 0x7f0f0029;
	public static final int button_awards = 0x7f0f004e;
	public static final int button_back = 0x7f0f0028;
	public static final int button_create = 0x7f0f0008;
	public static final int button_custom = 0x7f0f0050;
	/**
	 * button_create, premium, top, mine, favorite and random run 0x08 to 0x0d in that order.
	 */
	public static final int button_favorite = 0x7f0f000c;
	public static final int button_info = 0x7f0f002c;
	public static final int button_mine = 0x7f0f000b;
	public static final int button_next = 0x7f0f002a;
	public static final int button_play = 0x7f0f0027;
	public static final int button_premium = 0x7f0f0009;
	public static final int button_profile = 0x7f0f004f;
	public static final int button_random = 0x7f0f000d;
	public static final int button_ranking = 0x7f0f004d;
	public static final int button_settings = 0x7f0f003f;
	public static final int button_share = 0x7f0f0036;
	public static final int button_sound = 0x7f0f002b;
	public static final int button_top = 0x7f0f000a;
	public static final int button_twitter = 0x7f0f0040;
	public static final int button_update = 0x7f0f0049;
	public static final int button_verify = 0x7f0f0068;
	public static final int calibration_speed = 0x7f0f0060;
	public static final int calibration_tilt = 0x7f0f0061;
	public static final int connection = 0x7f0f0041;
	public static final int container_ads = 0x7f0f0000;
	public static final int container_control = 0x7f0f0007;
	public static final int container_levels = 0x7f0f000e;
	public static final int container_playagain = 0x7f0f003b;
	public static final int container_stats = 0x7f0f003d;
	public static final int container_summary = 0x7f0f005b;
	public static final int container_verify = 0x7f0f0066;
	/**
	 * Each of username, password and country sits directly before its edit_ partner: 0x43/0x44,
	 * 0x45/0x46, 0x47/0x48; all three names also exist in StringIds.
	 */
	public static final int country = 0x7f0f0047;
	public static final int dialog_background = 0x7f0f0017;
	public static final int dialog_content = 0x7f0f0018;
	public static final int edit_country = 0x7f0f0048;
	public static final int edit_password = 0x7f0f0046;
	public static final int edit_twitter = 0x7f0f0067;
	public static final int edit_username = 0x7f0f0044;
	public static final int flipper_custom = 0x7f0f0006;
	public static final int flipper_level = 0x7f0f0053;
	public static final int flipper_pack = 0x7f0f004b;
	public static final int house_ad = 0x7f0f0002;
	public static final int instructions = 0x7f0f0021;
	public static final int layout = 0x7f0f0004;
	public static final int level_creator = 0x7f0f0013;
	public static final int level_locked = 0x7f0f0058;
	public static final int level_name = 0x7f0f0012;
	public static final int level_number = 0x7f0f0056;
	/**
	 * The page indicators (0x51, 0x52) and levels_page1/levels_page2 (0x54, 0x55) have
	 * flipper_level (0x53) between them.
	 */
	public static final int level_page_indicator1 = 0x7f0f0051;
	public static final int level_page_indicator2 = 0x7f0f0052;
	public static final int level_ranking = 0x7f0f0014;
	public static final int level_rating = 0x7f0f0011;
	public static final int level_record = 0x7f0f0015;
	public static final int level_score = 0x7f0f0016;
	public static final int level_stars = 0x7f0f0057;
	/**
	 * level_thumb through level_score fill 0x10 to 0x16, while level_number, level_stars and
	 * level_locked sit apart at 0x56 to 0x58.
	 */
	public static final int level_thumb = 0x7f0f0010;
	public static final int levels_list = 0x7f0f000f;
	public static final int levels_page1 = 0x7f0f0054;
	public static final int levels_page2 = 0x7f0f0055;
	public static final int login_password = 0x7f0f0062;
	public static final int menu_back = 0x7f0f006d;
	public static final int menu_player = 0x7f0f006e;
	public static final int message = 0x7f0f001f;
	public static final int new_version = 0x7f0f006b;
	public static final int no = 0x7f0f0022;
	/**
	 * ok here is 0x7f0f0019, not StringIds.ok (0x7f0b0000); no and yes follow at 0x22 and 0x23.
	 */
	public static final int ok = 0x7f0f0019;
	public static final int old_version = 0x7f0f006a;
	public static final int pack_gallery = 0x7f0f004c;
	/**
	 * The pack_ run goes thumb, title, then container_summary, then score, stars, ranking, locked
	 * at 0x59 to 0x5f.
	 */
	public static final int pack_locked = 0x7f0f005f;
	public static final int pack_ranking = 0x7f0f005e;
	public static final int pack_score = 0x7f0f005c;
	public static final int pack_stars = 0x7f0f005d;
	public static final int pack_thumb = 0x7f0f0059;
	public static final int pack_title = 0x7f0f005a;
	public static final int password = 0x7f0f0045;
	public static final int play_again = 0x7f0f003c;
	public static final int premium = 0x7f0f0003;
	public static final int progress = 0x7f0f0063;
	public static final int progress_text = 0x7f0f0064;
	/**
	 * rate1 through rate5 are consecutive, 0x7f0f002d to 0x7f0f0031, so rate1 + 2 equals rate3
	 * (0x7f0f002f); that arithmetic holds only while the five stay adjacent.
	 */
	public static final int rate1 = 0x7f0f002d;
	public static final int rate2 = 0x7f0f002e;
	public static final int rate3 = 0x7f0f002f;
	public static final int rate4 = 0x7f0f0030;
	public static final int rate5 = 0x7f0f0031;
	/**
	 * The result_ run goes star, next_star, score, improved at 0x32 to 0x35; result_improved
	 * differs from StringIds.result_improved (0x7f0b0069).
	 */
	public static final int result_improved = 0x7f0f0035;
	public static final int result_next_star = 0x7f0f0033;
	public static final int result_score = 0x7f0f0034;
	public static final int result_star = 0x7f0f0032;
	public static final int score = 0x7f0f003a;
	public static final int scrollview = 0x7f0f0026;
	/**
	 * Not the same value as StringIds.season_message (0x7f0b0067).
	 */
	public static final int season_message = 0x7f0f003e;
	public static final int separator = 0x7f0f0025;
	public static final int spinnerText = 0x7f0f0065;
	public static final int stats = 0x7f0f004a;
	public static final int teaser = 0x7f0f0069;
	public static final int title = 0x7f0f0024;
	public static final int total = 0x7f0f0039;
	public static final int url = 0x7f0f0020;
	public static final int username = 0x7f0f0043;
	/**
	 * website differs from LayoutIds.website and MiscResources.website; menu_back and menu_player
	 * after it take the top numbers 0x6d and 0x6e.
	 */
	public static final int website = 0x7f0f006c;
	public static final int yes = 0x7f0f0023;
}
