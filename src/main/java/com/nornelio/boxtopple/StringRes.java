/*
 * Collects 176 int compile-time constants that all share the upper half 0x7f0b and together fill
 * every value from 0x7f0b0000 to 0x7f0b00af exactly once. The declaration order does not follow
 * the numeric order. Any class that reads one gets the number copied in when it is compiled, and
 * because the values are distinct, the names can sit side by side as switch case labels. Names
 * group by prefix, such as update_, preference_, custom_ and score_, and each group mostly runs in
 * consecutive numbers.
 */
package com.nornelio.boxtopple;

/**
 * Only static fields are declared, so the class is read as StringRes.name. A change to a value
 * here reaches other classes only when they are recompiled, because their copies of the number are
 * fixed when they are compiled.
 */
public final class StringRes {

	/**
	 * The first thirteen names, ok through version, take 0x00 to 0x0c in the order they are
	 * declared.
	 */
	public static final int ok = 0x7f0b0000;
	public static final int update = 0x7f0b0001;
	public static final int cancel = 0x7f0b0002;
	public static final int done = 0x7f0b0003;
	public static final int paypal_connecting = 0x7f0b0004;
	public static final int paypal_message = 0x7f0b0005;
	public static final int paypal_payment_cancelled = 0x7f0b0006;
	public static final int paypal_payment_failed = 0x7f0b0007;
	public static final int paypal_payment_success = 0x7f0b0008;
	public static final int about = 0x7f0b0009;
	public static final int site = 0x7f0b000a;
	public static final int support = 0x7f0b000b;
	public static final int version = 0x7f0b000c;
	/**
	 * Declaration order and numeric order part here: developed is 0x0e and designed is 0x0d. The
	 * same swap holds for developer_name at 0x10 and designer_name at 0x0f.
	 */
	public static final int developed = 0x7f0b000e;
	public static final int designed = 0x7f0b000d;
	public static final int developer_name = 0x7f0b0010;
	public static final int designer_name = 0x7f0b000f;
	public static final int app_site = 0x7f0b0011;
	public static final int app_email = 0x7f0b0012;
	/**
	 * update_title jumps to 0x1a. The skipped values 0x13 to 0x19 belong to connection_title
	 * through website_player, which are declared after musicer_name.
	 */
	public static final int update_title = 0x7f0b001a;
	public static final int update_message = 0x7f0b001b;
	public static final int update_old = 0x7f0b001c;
	public static final int update_new = 0x7f0b001d;
	public static final int update_none = 0x7f0b001e;
	public static final int update_available = 0x7f0b001f;
	public static final int update_error = 0x7f0b0020;
	public static final int update_market = 0x7f0b0021;
	public static final int category_player = 0x7f0b0022;
	public static final int category_game = 0x7f0b0023;
	public static final int category_display = 0x7f0b0024;
	/**
	 * Each preference_ entry takes a _title and _summary pair, and those with a _dialog entry take
	 * a third number. So name runs from 0x25 to 0x27, while flag, which has no dialog, takes only
	 * 0x2e and 0x2f.
	 */
	public static final int preference_name_title = 0x7f0b0025;
	public static final int preference_name_summary = 0x7f0b0026;
	public static final int preference_name_dialog = 0x7f0b0027;
	public static final int preference_password_title = 0x7f0b0028;
	public static final int preference_password_summary = 0x7f0b0029;
	public static final int preference_password_dialog = 0x7f0b002a;
	public static final int preference_country_title = 0x7f0b002b;
	public static final int preference_country_summary = 0x7f0b002c;
	public static final int preference_country_dialog = 0x7f0b002d;
	public static final int preference_flag_title = 0x7f0b002e;
	public static final int preference_flag_summary = 0x7f0b002f;
	public static final int preference_vibrate_title = 0x7f0b0030;
	public static final int preference_vibrate_summary = 0x7f0b0031;
	public static final int preference_sound_title = 0x7f0b0032;
	public static final int preference_sound_summary = 0x7f0b0033;
	public static final int preference_calibration_title = 0x7f0b0034;
	public static final int preference_calibration_summary = 0x7f0b0035;
	public static final int preference_ghost_title = 0x7f0b0036;
	public static final int preference_ghost_summary = 0x7f0b0037;
	public static final int preference_ghosttype_title = 0x7f0b0038;
	public static final int preference_ghosttype_summary = 0x7f0b0039;
	public static final int preference_ghosttype_dialog = 0x7f0b003a;
	public static final int preference_shadow_title = 0x7f0b003b;
	public static final int preference_shadow_summary = 0x7f0b003c;
	public static final int preference_theme_title = 0x7f0b003d;
	public static final int preference_theme_summary = 0x7f0b003e;
	public static final int preference_particles_title = 0x7f0b003f;
	public static final int preference_particles_summary = 0x7f0b0040;
	public static final int preference_menu_animated_title = 0x7f0b0041;
	public static final int preference_menu_animated_summary = 0x7f0b0042;
	public static final int on = 0x7f0b0043;
	public static final int off = 0x7f0b0044;
	public static final int not_set = 0x7f0b0045;
	public static final int internet_connection = 0x7f0b0046;
	/**
	 * Six name_error_ values take 0x47 to 0x4c, then password takes three (0x4d to 0x4f) and
	 * country takes three (0x50 to 0x52).
	 */
	public static final int name_error_invalid = 0x7f0b0047;
	public static final int name_error_notfound = 0x7f0b0048;
	public static final int name_error_auth = 0x7f0b0049;
	public static final int name_error_invalid_name = 0x7f0b004a;
	public static final int name_error_exists = 0x7f0b004b;
	public static final int name_error_password = 0x7f0b004c;
	public static final int password_error_invalid = 0x7f0b004d;
	public static final int password_error_player = 0x7f0b004e;
	public static final int password_error_auth = 0x7f0b004f;
	public static final int country_error_invalid = 0x7f0b0050;
	public static final int country_error_player = 0x7f0b0051;
	public static final int country_error_auth = 0x7f0b0052;
	public static final int settings_login = 0x7f0b0053;
	public static final int hint_password = 0x7f0b0054;
	public static final int online_player_information = 0x7f0b0055;
	public static final int updating_country = 0x7f0b0056;
	public static final int updating_password = 0x7f0b0057;
	public static final int updating_name = 0x7f0b0058;
	public static final int calibration_slower = 0x7f0b0059;
	public static final int calibration_faster = 0x7f0b005a;
	public static final int calibration_insensitive = 0x7f0b005b;
	public static final int calibration_sensitive = 0x7f0b005c;
	public static final int ghost_type_best = 0x7f0b005d;
	public static final int ghost_type_online = 0x7f0b005e;
	public static final int ghost_type_local = 0x7f0b005f;
	/**
	 * app_name at 0x60 and the two names after it close the unbroken run that began at
	 * update_title, ending at 0x62.
	 */
	public static final int app_name = 0x7f0b0060;
	public static final int sounder_name = 0x7f0b0061;
	public static final int musicer_name = 0x7f0b0062;
	/**
	 * These seven fill the hole 0x13 to 0x19 left between app_email (0x12) and update_title
	 * (0x1a).
	 */
	public static final int connection_title = 0x7f0b0013;
	public static final int connection_message = 0x7f0b0014;
	public static final int connection_text = 0x7f0b0015;
	public static final int crashreport_title = 0x7f0b0016;
	public static final int crashreport_message = 0x7f0b0017;
	public static final int website_back = 0x7f0b0018;
	public static final int website_player = 0x7f0b0019;
	/**
	 * From here to score_lose the values jump around: body_exception is 0x71, tip_ranking at 0x72
	 * comes before tip_worldrecord at 0x73, and pack_green_title drops back to 0x63.
	 */
	public static final int body_exception = 0x7f0b0071;
	public static final int tip_worldrecord = 0x7f0b0073;
	public static final int tip_ranking = 0x7f0b0072;
	public static final int tip_bestscore = 0x7f0b0074;
	public static final int pack_green_title = 0x7f0b0063;
	public static final int pack_blue_title = 0x7f0b0064;
	public static final int pack_purple_title = 0x7f0b0065;
	public static final int pack_orange_title = 0x7f0b0066;
	public static final int season_message = 0x7f0b0067;
	public static final int reset_failed = 0x7f0b0068;
	public static final int result_improved = 0x7f0b0069;
	public static final int result_record = 0x7f0b006a;
	public static final int result_failed = 0x7f0b006b;
	public static final int result_failed_key = 0x7f0b006c;
	public static final int result_failed_lose = 0x7f0b006d;
	public static final int result_next_star = 0x7f0b006e;
	public static final int result_next_star_ad = 0x7f0b006f;
	public static final int pack_unlocked = 0x7f0b0070;
	/**
	 * score_star (0x75) is lower than score_key (0x76), even though score_key is declared first.
	 */
	public static final int score_key = 0x7f0b0076;
	public static final int score_star = 0x7f0b0075;
	public static final int score_shotbonus = 0x7f0b0077;
	public static final int score_clearbonus = 0x7f0b0078;
	public static final int score_lose = 0x7f0b0079;
	/**
	 * awards through custom take 0xa9 to 0xad near the top of the range, with ranking at 0xa9 as
	 * the lowest of the five. The lines after them drop back to 0x7a.
	 */
	public static final int awards = 0x7f0b00aa;
	public static final int profile = 0x7f0b00ab;
	public static final int profile_setup = 0x7f0b00ac;
	public static final int ranking = 0x7f0b00a9;
	public static final int custom = 0x7f0b00ad;
	public static final int password = 0x7f0b007c;
	public static final int username = 0x7f0b007b;
	public static final int profile_title = 0x7f0b007a;
	public static final int country = 0x7f0b007d;
	public static final int profile_update = 0x7f0b0080;
	public static final int profile_ranking = 0x7f0b007f;
	public static final int overall_ranking = 0x7f0b007e;
	public static final int please_wait = 0x7f0b0081;
	public static final int username_success = 0x7f0b0082;
	public static final int password_success = 0x7f0b0083;
	public static final int country_success = 0x7f0b0084;
	public static final int password_already_set = 0x7f0b0085;
	public static final int password_not_set = 0x7f0b0086;
	public static final int player_message_version = 0x7f0b0087;
	/**
	 * custom_published is 0x89 and sits below custom_draft at 0x8a. custom_top at 0x94 sits below
	 * custom_mine and custom_played at 0x95 and 0x96.
	 */
	public static final int custom_title = 0x7f0b0088;
	public static final int custom_draft = 0x7f0b008a;
	public static final int custom_published = 0x7f0b0089;
	public static final int custom_unavailable = 0x7f0b008b;
	public static final int custom_message = 0x7f0b008c;
	public static final int custom_create_message = 0x7f0b008d;
	public static final int custom_create_url = 0x7f0b008e;
	public static final int custom_create_instructions = 0x7f0b008f;
	public static final int custom_setup_profile = 0x7f0b0090;
	public static final int custom_create = 0x7f0b0091;
	public static final int custom_premium = 0x7f0b0092;
	public static final int custom_premium_only = 0x7f0b0093;
	public static final int custom_mine = 0x7f0b0095;
	public static final int custom_played = 0x7f0b0096;
	public static final int custom_top = 0x7f0b0094;
	public static final int custom_random = 0x7f0b0097;
	public static final int twitter_title = 0x7f0b0098;
	public static final int twitter_hint = 0x7f0b0099;
	public static final int twitter_teaser = 0x7f0b009a;
	public static final int twitter_instructions = 0x7f0b009b;
	public static final int twitter_error_blank = 0x7f0b009c;
	public static final int twitter_error_follow = 0x7f0b009d;
	public static final int twitter_error_retweet = 0x7f0b009e;
	public static final int twitter_success = 0x7f0b009f;
	public static final int enjoy_message = 0x7f0b00a0;
	public static final int rate_message = 0x7f0b00a1;
	public static final int share_title = 0x7f0b00a2;
	public static final int share_result_subject = 0x7f0b00a3;
	public static final int share_result_text = 0x7f0b00a4;
	public static final int easteregg_unlock = 0x7f0b00a5;
	public static final int easteregg_lock = 0x7f0b00a6;
	/**
	 * sound_on is 0xa8 and sound_off is 0xa7, the reverse of their declared order.
	 */
	public static final int sound_on = 0x7f0b00a8;
	public static final int sound_off = 0x7f0b00a7;
	/**
	 * save and verify end the range at 0xae and 0xaf, so the next unused value is 0x7f0b00b0.
	 * Reusing a value already present would make two names equal, and they would clash as case
	 * labels in one switch.
	 */
	public static final int save = 0x7f0b00ae;
	public static final int verify = 0x7f0b00af;

}
