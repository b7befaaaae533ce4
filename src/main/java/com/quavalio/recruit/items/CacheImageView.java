/*
 * An ImageView that loads its picture from a URL. The file is downloaded on the io thread, kept in
 * the app's cache folder, and then set on the main thread.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.ImageObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * An ImageView that shows a downloaded image, kept in the app's cache folder.
 */
public class CacheImageView extends ImageView {
    public CacheImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载网络图片，round为圆角
     */
    public void setImageUrl(String url, float round) {
        // round is cast to int, so 2.7 becomes 2, and 0.5 becomes 0, which means no rounding.
        // Width and height 0 keep the image at its full size.
        HttpClient.shareInstance().imageDownloadObservable(getContext(), url, 0, 0, (int) round)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageObserver(this::setImageBitmap));
    }
}
