package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the Xiaomi ad SDK's worker factory. A load answers later on the main looper: an
 * empty slot id fails, any other fills a plain placeholder view whose click is the ad's click.
 * show() puts a loaded ad into the container.
 */
public class AdWorkerFactory {

    public static IAdWorker getAdWorker(final Context context, final ViewGroup container, final MimoAdListener listener, final AdType adType) {
        return new IAdWorker() {
            private View adView = null;

            @Override
            public void load(final String adId) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (adId == null || adId.isEmpty()) {
                        listener.onAdFailed("empty ad id");
                        return;
                    }
                    TextView view = new TextView(context);
                    view.setText(adType + " " + adId);
                    view.setTextColor(Color.BLACK);
                    view.setBackgroundColor(Color.YELLOW);
                    view.setOnClickListener(v -> listener.onAdClick());
                    adView = view;
                    listener.onAdLoaded(1);
                });
            }

            @Override
            public void recycle() {
                adView = null;
            }

            @Override
            public View updateAdView(View convertView, int index) {
                return adView;
            }

            @Override
            public void show() {
                if (adView != null) {
                    container.addView(adView);
                    new Handler(Looper.getMainLooper()).post(listener::onAdPresent);
                }
            }
        };
    }
}
