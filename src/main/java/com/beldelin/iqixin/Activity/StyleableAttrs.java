/*
 * Holds styleable attribute tables for three custom views. Each int array lists attribute resource
 * ids, and each named int is the index of one attribute within its array, used to look up values
 * in a TypedArray obtained with that array.
 */
package com.beldelin.iqixin.Activity;

public final class StyleableAttrs {
    /**
     * The indexes follow array order, not declaration order: emojiconSize is 0, emojiconTextStart
     * is 1 and emojiconTextLength is 2.
     */
    public static final int[] Emojicon = {2130771968, 2130771969, 2130771970};
    public static final int Emojicon_emojiconSize = 0;
    public static final int Emojicon_emojiconTextLength = 2;
    public static final int Emojicon_emojiconTextStart = 1;
    /**
     * Each index must stay below its array's length; RoundProgressBar has eight ids, so valid
     * indexes run from 0 to 7, and style at 7 is the last.
     */
    public static final int[] RoundProgressBar = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textColor = 3;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_textSize = 4;
    /**
     * If an id here is added or moved, every SwitchView_ index after it must shift to match;
     * container_Background at 7, for example, points at the eighth id.
     */
    public static final int[] SwitchView = {2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
    public static final int SwitchView_container_Background = 7;
    public static final int SwitchView_container_Hight = 2;
    public static final int SwitchView_container_Width = 3;
    public static final int SwitchView_cursor_Background = 6;
    public static final int SwitchView_cursor_Hight = 4;
    public static final int SwitchView_cursor_Width = 5;
    public static final int SwitchView_textFalse = 1;
    public static final int SwitchView_textTrue = 0;
}
