/*
 * Static helpers the screens share: string values kept in the private "recruit" preferences file
 * (mode 0), dp-to-pixel conversion, and HTML rendering into a TextView.
 */
package com.quavalio.recruit.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Preferences, sizes and texts shared by the screens.
 */
public class Utils {
    /**
     * 读取保存的字符串，没有时为空
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("recruit", 0).getString(key, "");
    }

    /**
     * 保存字符串
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("recruit", 0).edit().putString(key, value).apply();
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28.0, stored as 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 显示HTML内容
     */
    public static void setContentText(Context context, TextView textView, String content) {
        textView.setText(TextUtils.isEmpty(content) ? "" : HtmlCompat.fromHtml(content, 0));
    }
}
