package com.quavalio.recruit.utils;

import android.graphics.Bitmap;

import java.util.function.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each downloaded bitmap to its callback; a failed download leaves the view as it was.
 */
public class ImageObserver implements Observer<Bitmap> {
    private final Consumer<Bitmap> callback;

    public ImageObserver(Consumer<Bitmap> callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so a download cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Bitmap bitmap) {
        callback.accept(bitmap);
    }

    /**
     * Errors are dropped without logging, and the callback is not called.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
