// Plain stand-in for the QQ, WeChat and Weibo share services: hands the shared text to the system's share sheet.
package com.solvivel.share;

import android.content.Context;
import android.content.Intent;

public final class SocialShare {

    private static final String[] TARGETS = {"", "QQ", "微信", "微博"};

    /**
     * @param target 1 QQ，2 微信，3 微博
     */
    public static void share(Context context, int target, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享到" + TARGETS[target]));
    }
}
