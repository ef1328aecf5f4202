package com.pridavia.live.beii.std;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.IntConsumer;

/**
 * Stand-in for the Youtou ad SDK's ad requests: each answers later, on the main looper. An empty
 * slot id fails to load and show; any other adds a plain placeholder view to the activity, whose
 * click is the ad's click.
 */
class Slot {
    static final int ERROR_EMPTY_ID = 1;

    static void request(final Activity activity, final String id, final Runnable loadSucc, final Runnable show,
                        final Runnable click, final IntConsumer loadFail, final IntConsumer showFail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id == null || id.isEmpty()) {
                loadFail.accept(ERROR_EMPTY_ID);
                showFail.accept(ERROR_EMPTY_ID);
                return;
            }
            TextView view = new TextView(activity);
            view.setText("Ad " + id);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.BLUE);
            if (click != null) {
                view.setOnClickListener(v -> click.run());
            }
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loadSucc.run();
            show.run();
        });
    }
}
