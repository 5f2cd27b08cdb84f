/*
 * Builds one indicator view per image URL by loading each URL into a new ImageView with Glide and
 * passing that view to the parent's addViews.
 */
package com.dordalin.payment.ubeamclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dordalin.payment.ubeamclient.view.indicator.NetworkIndicatorView;

import java.util.List;

/**
 * 加载网络图片的指示器控件
 */
public class NetworkImageIndicatorView extends NetworkIndicatorView {

    public NetworkImageIndicatorView(Context context) {
        super(context);
    }

    public NetworkImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupLayoutByImageUrl(List<String> imageUrls) {
        for (String imgUrl : imageUrls) {
            ImageView iva = new ImageView(getContext());
            // The suffix test is case-sensitive and looks at the very end of the string, so only
            // URLs whose last three characters are exactly gif take the animated GIF path.
            if (imgUrl.endsWith("gif")) {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(getContext()).asGif();
                requestBuilder.load(imgUrl);
                requestBuilder.into(iva);
            } else
                Glide.with(getContext()).load(imgUrl).into(iva);
            // Views are added in list order straight away, and Glide fills each ImageView
            // asynchronously once its load completes.
            addViews(iva);
        }
    }
}
