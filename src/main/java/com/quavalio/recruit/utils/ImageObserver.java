package com.quavalio.recruit.utils;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each downloaded bitmap to its callback; a failed download leaves the view as it was.
 */
public class ImageObserver implements Observer<Bitmap> {
    public interface OnImageListener {
        void onImage(Bitmap bitmap);
    }

    private final OnImageListener listener;

    public ImageObserver(OnImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Bitmap bitmap) {
        listener.onImage(bitmap);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
