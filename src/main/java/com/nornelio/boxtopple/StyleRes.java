/*
 * Declares 45 int compile-time constants that share the upper half 0x7f0c. Their lower halves
 * cover 0x0000 to 0x002c once each, in an order unrelated to the order they are declared. Other
 * classes receive these numbers inlined when they are compiled.
 */
package com.nornelio.boxtopple;

public final class StyleRes {

	/**
	 * The Dialog names fill 0x00 to 0x0b, with DialogTheme at 0x00 even though it is declared last
	 * of them.
	 */
	public static final int DialogSeparatorStyle = 0x7f0c0003;
	public static final int DialogItemTextStyle = 0x7f0c0008;
	public static final int DialogItemTextBoldStyle = 0x7f0c0009;
	public static final int DialogTextHeadingStyle = 0x7f0c000a;
	public static final int DialogTextScoreStyle = 0x7f0c000b;
	public static final int DialogTextBoldStyle = 0x7f0c0007;
	public static final int DialogButtonBackgroundStyle = 0x7f0c0004;
	public static final int DialogButtonStyle = 0x7f0c0005;
	public static final int DialogTextStyle = 0x7f0c0006;
	public static final int DialogStyle = 0x7f0c0001;
	public static final int DialogTitleStyle = 0x7f0c0002;
	public static final int DialogTheme = 0x7f0c0000;
	/**
	 * Theme through BaseAnimation occupy 0x0c to 0x19. For example, TransparentTheme (0x0f) is
	 * below SemiTransparentTheme (0x10) and ActivityTheme (0x11), the reverse of their lines.
	 */
	public static final int Theme = 0x7f0c000c;
	public static final int Theme_Translucent = 0x7f0c000d;
	public static final int Theme_Transparent = 0x7f0c000e;
	public static final int ActivityTheme = 0x7f0c0011;
	public static final int SemiTransparentTheme = 0x7f0c0010;
	public static final int TransparentTheme = 0x7f0c000f;
	public static final int BaseStyle = 0x7f0c0012;
	public static final int BaseText = 0x7f0c0013;
	public static final int BaseButton = 0x7f0c0014;
	public static final int BaseImage = 0x7f0c0015;
	public static final int BaseEditText = 0x7f0c0017;
	public static final int BaseSpinner = 0x7f0c0018;
	public static final int ImageStyle = 0x7f0c0019;
	public static final int BaseAnimation = 0x7f0c0016;
	public static final int NormalButton = 0x7f0c001a;
	public static final int DialogButton = 0x7f0c001b;
	public static final int IconButton = 0x7f0c001c;
	public static final int RateButton = 0x7f0c001d;
	public static final int ResultScoreText = 0x7f0c001e;
	public static final int PackText = 0x7f0c001f;
	public static final int CustomText = 0x7f0c0020;
	public static final int PackCustom = 0x7f0c0021;
	/**
	 * InfoText is 0x24, and the two containers that follow are 0x2c and 0x2b. The highest value in
	 * the file is InfoContainer at 0x2c, not CustomGrid at 0x26.
	 */
	public static final int InfoText = 0x7f0c0024;
	public static final int InfoContainer = 0x7f0c002c;
	public static final int LockContainer = 0x7f0c002b;
	public static final int ContrastText = 0x7f0c0022;
	public static final int DialogText = 0x7f0c0023;
	public static final int Dialog = 0x7f0c0029;
	public static final int DialogContent = 0x7f0c002a;
	public static final int ListStyle = 0x7f0c0027;
	public static final int ListRowStyle = 0x7f0c0028;
	public static final int LevelGrid = 0x7f0c0025;
	public static final int CustomGrid = 0x7f0c0026;

}
