/*
 * Receives converted text from EmojiParser.parse or FaceConversionUtil.handleExpressionsAsync.
 */
package com.beldelin.iqixin.emoji;

import android.text.SpannableString;

/**
 * 表情解析完成的回调
 */
public interface ExpressionCallback {
    void onExpressionReady(SpannableString text);
}
