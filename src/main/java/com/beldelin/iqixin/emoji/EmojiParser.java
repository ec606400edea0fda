/*
 * Keeps one lazily created instance. Its parse is synchronous, unlike handleExpressionsAsync, and
 * converts at the default picture size after turning a null text into an empty one.
 */
package com.beldelin.iqixin.emoji;

import android.content.Context;

/**
 * 聊天记录里的表情解析: 在调用线程上转换后立即交给回调
 */
public class EmojiParser {

    private static EmojiParser instance;

    private EmojiParser() {
    }

    public static synchronized EmojiParser getInstance() {
        if (instance == null) {
            instance = new EmojiParser();
        }
        return instance;
    }

    public void parse(Context context, String text, ExpressionCallback callback) {
        callback.onExpressionReady(FaceConversionUtil.getInstance().getExpressionString(context, text == null ? "" : text));
    }
}
