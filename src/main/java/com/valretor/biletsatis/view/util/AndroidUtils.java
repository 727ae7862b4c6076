/*
 * Static helpers that return a context's display metrics and encode a string in a named charset,
 * which throws UnsupportedEncodingException for an unknown name.
 */
package com.valretor.biletsatis.view.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.UnsupportedEncodingException;

public class AndroidUtils {

    public static DisplayMetrics getScreenMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static byte[] getBytesWithCharset(String data, String charset) throws UnsupportedEncodingException {
        return data.getBytes(charset);
    }
}
