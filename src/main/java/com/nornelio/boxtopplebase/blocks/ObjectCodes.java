/*
 * Holds the integer codes for object kinds as named constants, plus two static helpers that work
 * on a four-code group. toVariant maps a small index to one of codes 201, 202, 206 or 207.
 * categoryOf returns 21 for exactly those four codes and 1 for anything else. Because toVariant
 * can only return one of those four, categoryOf(toVariant(n)) is 21 for every int n.
 */
package com.nornelio.boxtopplebase.blocks;

public class ObjectCodes
{
	/**
	 * The constants are not in numeric order, and each name carries its own value, so Code508 is
	 * 508, the same number Block508 passes as its kind.
	 */
	public static final int
		Code506 = 506,
		Code507 = 507,
		Code508 = 508,
		Code509 = 509,
		Code510 = 510,
		Code511 = 511,
		Code512 = 512,
		Code513 = 513,
		Code601 = 601,

		Code10101 = 10101,
		Code10102 = 10102,
		Code10103 = 10103,
		Code10104 = 10104,
		Code10105 = 10105,
		Code10106 = 10106,
		Code10107 = 10107,
		Code10108 = 10108,
		Code10201 = 10201,
		Code20101 = 20101,
		Code20102 = 20102,
		Code20103 = 20103,
		Code20104 = 20104,
		Code20105 = 20105,
		Code20106 = 20106,
		Code20107 = 20107,
		Code20108 = 20108,
		Code200 = 200,
		Code20214 = 20214,
		Code20215 = 20215,
		Code20216 = 20216,
		Code20217 = 20217,
		Code20218 = 20218,
		Code20219 = 20219,
		Code20220 = 20220,
		Code20221 = 20221,
		Code20301 = 20301,
		Code20302 = 20302,
		Code20303 = 20303,
		Code20401 = 20401,
		Code20402 = 20402,
		Code20403 = 20403,
		Code20501 = 20501,
		Code20502 = 20502,
		Code20503 = 20503,
		Code20601 = 20601,
		Code20602 = 20602,
		Code20603 = 20603,
		Code20604 = 20604,
		Code20605 = 20605,
		Code20606 = 20606,
		Code20607 = 20607,
		Code20608 = 20608,
		Code20609 = 20609,
		Code20109 = 20109,
		Code20110 = 20110,
		Code20111 = 20111,
		Code20112 = 20112,
		Code20113 = 20113,
		Code20114 = 20114,
		Code20115 = 20115,
		Code20116 = 20116,
		Code20117 = 20117,
		Code20118 = 20118,
		Code20119 = 20119,
		Code20120 = 20120,
		Code20121 = 20121,
		Code20201 = 20201,
		Code20202 = 20202,
		Code20203 = 20203,
		Code20204 = 20204,
		Code20205 = 20205,
		Code20206 = 20206,
		Code20207 = 20207,
		Code20208 = 20208,
		Code20209 = 20209,
		Code20210 = 20210,
		Code20211 = 20211,
		Code20212 = 20212,
		Code20213 = 20213,
		Code299 = 299,
		Code20715 = 20715,
		Code20716 = 20716,
		Code20717 = 20717,
		Code20718 = 20718,
		Code20719 = 20719,
		Code20720 = 20720,
		Code20721 = 20721,
		Code30101 = 30101,
		Code30201 = 30201,
		Code30301 = 30301,
		Code40101 = 40101,
		Code40102 = 40102,
		Code40201 = 40201,
		Code40202 = 40202,
		Code40301 = 40301,
		Code40302 = 40302,
		Code50301 = 50301,
		Code50401 = 50401,
		Code50501 = 50501,
		Code50601 = 50601,
		Code50701 = 50701,
		Code50801 = 50801,
		Code50901 = 50901,
		Code51001 = 51001,
		Code51101 = 51101,
		Code51201 = 51201,
		Code20610 = 20610,
		Code20611 = 20611,
		Code20612 = 20612,
		Code20613 = 20613,
		Code20614 = 20614,
		Code20615 = 20615,
		Code20616 = 20616,
		Code20617 = 20617,
		Code20618 = 20618,
		Code20619 = 20619,
		Code20620 = 20620,
		Code20621 = 20621,
		Code20701 = 20701,
		Code20702 = 20702,
		Code20703 = 20703,
		Code20704 = 20704,
		Code20705 = 20705,
		Code20706 = 20706,
		Code20707 = 20707,
		Code20708 = 20708,
		Code20709 = 20709,
		Code20710 = 20710,
		Code20711 = 20711,
		Code20712 = 20712,
		Code20713 = 20713,
		Code20714 = 20714,
		Code400 = 400,
		Code51301 = 51301,
		Code51302 = 51302,
		Code51303 = 51303,
		Code51304 = 51304,
		Code51305 = 51305,
		Code51306 = 51306,
		Code51307 = 51307,
		Code51308 = 51308,
		Code51309 = 51309,
		Code51310 = 51310,
		Code51311 = 51311,
		Code51312 = 51312,
		Code51313 = 51313,
		Code51314 = 51314,
		
		Code60101 = 60101,
		Code499 = 499,
		Code500 = 500,
		Code599 = 599,
		Code101 = 101,
		Code102 = 102,
		Code201 = 201,
		Code202 = 202,
		Code203 = 203,
		Code204 = 204,
		Code205 = 205,
		Code206 = 206,
		Code207 = 207,
		Code301 = 301,
		Code302 = 302,
		Code303 = 303,
		Code401 = 401,
		Code402 = 402,
		Code403 = 403,
		Code501 = 501,
		Code502 = 502,
		Code503 = 503,
		Code504 = 504,
		Code505 = 505;

	/**
	 * Only 1, 2 and 3 pick a different code; 0, negatives and anything above 3 fall through to
	 * Code201. Example: toVariant(2) gives 206 and toVariant(7) gives 201.
	 */
	public static int toVariant(int value) {
		// Default result, kept whenever no case label matches.
		int code = Code201;
		switch (value) {
		case 1: code = Code202; break;
		case 2: code = Code206; break;
		case 3: code = Code207; break;
		}
		return code;
	}

	// 21 for the variant codes, 1 for all others
	public static int categoryOf(int code) {
		// Starts at 1 so that any code outside the four labels, including unknown or negative
		// values, keeps that result.
		int category = 1;
		switch (code) {
		// The four labels fall through to one shared assignment. Example: categoryOf(206) returns
		// 21, while categoryOf(203) matches no label and returns 1.
		case Code201:
		case Code202:
		case Code206:
		case Code207: category= 21; break;
		}
		return category;
	}

}
