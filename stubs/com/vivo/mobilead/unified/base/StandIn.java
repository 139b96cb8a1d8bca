// Stand-in for vivo's ad SDK, an ad service that no registry serves: what its ad classes share. Answers come later on the main looper, as the SDK answers
// asynchronously; the ads are plain placeholders and dialogs.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

public class StandIn {

    /**
     * Posts failed for a null or empty position id, else ready.
     */
    public static void load(AdParams params, Runnable ready, Consumer<VivoAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(params.getPositionId())) {
                failed.accept(new VivoAdError(402, "广告位ID为空"));
            } else {
                ready.run();
            }
        });
    }

    /**
     * Makes view a solid placeholder with a word on it; tapping it runs onTap.
     */
    public static <T extends TextView> T placeholder(T view, String word, int color, Runnable onTap) {
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(v -> onTap.run());
        return view;
    }

    /**
     * A dialog standing for a full-screen ad; its close button runs onClose.
     */
    public static AlertDialog.Builder dialog(Activity activity, String title, Runnable onClose) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(false)
                .setNegativeButton("关闭", (dialog, which) -> onClose.run());
    }
}
