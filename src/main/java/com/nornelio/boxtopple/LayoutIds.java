package com.nornelio.boxtopple;

/**
 * There are 29 entries, one per value, in name order from 2130903040 to 2130903068. website here
 * is not the same value as ViewIds.website or MenuIds.website, so a view must be looked up in
 * ViewIds, not here.
 */
public final class LayoutIds {    
    public static final int admob=2130903040;
    public static final int admob_bottom=2130903041;
    public static final int admob_top=2130903042;
    public static final int custom=2130903043;
    public static final int custom_level=2130903044;
    public static final int dialog_about=2130903045;
    public static final int dialog_connection=2130903046;
    public static final int dialog_create=2130903047;
    public static final int dialog_enjoy=2130903048;
    public static final int dialog_help=2130903049;
    public static final int dialog_menu=2130903050;
    public static final int dialog_rate=2130903051;
    public static final int dialog_rating=2130903052;
    public static final int dialog_result=2130903053;
    public static final int game=2130903054;
    public static final int main=2130903055;
    public static final int paypal=2130903056;
    public static final int profile=2130903057;
    public static final int select=2130903058;
    public static final int select_level=2130903059;
    public static final int select_pack=2130903060;
    public static final int settings_calibration=2130903061;
    public static final int settings_login=2130903062;
    public static final int settings_update=2130903063;
    public static final int spinner=2130903064;
    public static final int splash=2130903065;
    public static final int twitter=2130903066;
    public static final int update=2130903067;
    public static final int website=2130903068;
}
