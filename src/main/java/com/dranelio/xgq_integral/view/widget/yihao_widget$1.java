package com.dranelio.xgq_integral.view.widget;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

import com.zentarel.base.common.ComSingleObserver;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.model.BannerImage;

import java.util.List;

import pers.lizechao.android_lib.support.img.load.FrescoUtils;

/**
 * Remembers the first banner URL and loads its bitmap into the given RemoteViews.
 */
final class yihao_widget$1 extends ComSingleObserver<List<BannerImage>> {
    final RemoteViews views;

    yihao_widget$1(RemoteViews views) {
        this.views = views;
    }

    @Override
    public void onSuccess(List<BannerImage> bannerImages) {
        super.onSuccess(bannerImages);
        if(bannerImages.size()>0){
            // Checks the URL against the shared static before fetching, so an unchanged banner is
            // not loaded again.
            if(!bannerImages.get(0).getBannerImage().equals(yihao_widget.image_url)) {
                yihao_widget.image_url = bannerImages.get(0).getBannerImage();

                FrescoUtils.fetchBitmap(Uri.parse(NetHelper.getImageBaseUrl() + yihao_widget.image_url)).subscribe(new ComSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                        // Sets the bitmap on the held views object only; the widget shows it only
                        // after a later updateAppWidget with these views.
                        yihao_widget$1.this.views.setImageViewBitmap(R.id.widget_image, bitmap);
                    }
                });
            }
        }
    }
}
