/*
 * Names 29 int constants under prefix 0x7f03, numbered 0x00 to 0x1c in declaration order, so here
 * alphabetical and numeric order coincide. As static final ints set from literals they are
 * compile-time constants: using classes copy the number in when they are compiled and may use it
 * as a switch case label, so a changed value reaches them only after they are recompiled.
 */
package com.nornelio.boxtopplebase;

public final class LayoutIds {
	public static final int admob = 0x7f030000;
	public static final int admob_bottom = 0x7f030001;
	public static final int admob_top = 0x7f030002;
	public static final int custom = 0x7f030003;
	public static final int custom_level = 0x7f030004;
	public static final int dialog_about = 0x7f030005;
	public static final int dialog_connection = 0x7f030006;
	public static final int dialog_create = 0x7f030007;
	public static final int dialog_enjoy = 0x7f030008;
	public static final int dialog_help = 0x7f030009;
	public static final int dialog_menu = 0x7f03000a;
	public static final int dialog_rate = 0x7f03000b;
	public static final int dialog_rating = 0x7f03000c;
	public static final int dialog_result = 0x7f03000d;
	public static final int game = 0x7f03000e;
	public static final int main = 0x7f03000f;
	public static final int paypal = 0x7f030010;
	public static final int profile = 0x7f030011;
	public static final int select = 0x7f030012;
	public static final int select_level = 0x7f030013;
	public static final int select_pack = 0x7f030014;
	public static final int settings_calibration = 0x7f030015;
	public static final int settings_login = 0x7f030016;
	public static final int settings_update = 0x7f030017;
	public static final int spinner = 0x7f030018;
	public static final int splash = 0x7f030019;
	public static final int twitter = 0x7f03001a;
	public static final int update = 0x7f03001b;
	/**
	 * website here, in MiscResources and in ViewIds holds three different numbers, so qualify it
	 * by class.
	 */
	public static final int website = 0x7f03001c;
}
