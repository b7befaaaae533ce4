/*
 * Talks to the API server. request builds a GET URL from the tag and parameters and reads a JSON
 * reply on the io thread. A non-zero code becomes a failure. The data field is turned into the
 * model that suits the tag, and the result goes to the listener on the main thread. collect picks
 * add or remove from the model's current state. imageDownloadObservable returns a stream that
 * caches, scales and rounds an image, and the caller picks its threads.
 */
package com.quavalio.recruit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.model.SectionModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests to the API server, whose JSON replies become models; images are kept in the cache folder.
 */
public class HttpClient {
    public interface OnHttpListener {
        void onSuccess(Config.ApiTag tag, Object arg);

        void onFailure(Config.ApiTag tag, String reason);
    }

    /**
     * A single shared client, created when the class loads.
     */
    private static final HttpClient instance = new HttpClient();

    /**
     * 获取实例
     */
    public static HttpClient shareInstance() {
        return instance;
    }

    /**
     * 无参数请求
     */
    public void request(Config.ApiTag tag, OnHttpListener listener) {
        request(tag, new HashMap<>(), listener);
    }

    /**
     * 带参数请求，结果在主线程返回
     */
    public void request(Config.ApiTag tag, Map<String, String> params, OnHttpListener listener) {
        Observable.fromCallable(() -> {
            // The tag's enum name is the path. For example, getDetail with busId "a b" gives
            // SERVER + "getDetail?busId=a+b&". URLEncoder throws on a null value, so every
            // parameter needs one, or the call ends in onFailure.
            StringBuilder url = new StringBuilder(Config.SERVER + tag + "?");
            for (String key : params.keySet()) {
                url.append(key).append('=').append(URLEncoder.encode(params.get(key), "UTF-8")).append('&');
            }
            JsonObject json;
            try (InputStream in = new URL(url.toString()).openStream()) {
                json = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), JsonObject.class);
            }
            // A reply whose code is not 0 is turned into an IOException carrying msg. The listener
            // then gets that msg as the reason.
            if (json.get("code").getAsInt() != 0) {
                throw new IOException(json.get("msg").getAsString());
            }
            // The list and detail tags parse data into models. Every other tag, such as
            // addCollection, expurgateCollection or eventPush, returns the msg text, so listeners
            // cast arg to String for them.
            switch (tag) {
                case getSection:
                    return new Gson().fromJson(json.get("data"), new TypeToken<List<SectionModel>>(){}.getType());
                case getJobList:
                    return new Gson().fromJson(json.get("data"), new TypeToken<List<DetailModel>>(){}.getType());
                case getDetail:
                    return new Gson().fromJson(json.get("data"), DetailModel.class);
                default:
                    return json.get("msg").getAsString();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arg -> listener.onSuccess(tag, arg), e -> listener.onFailure(tag, e.getMessage()));
    }

    /**
     * 收藏，已收藏时取消收藏
     */
    public void collect(DetailModel model, String token, OnHttpListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("busId", model.busId);
        params.put("token", token);
        // A collected job (2) sends expurgateCollection, and any other state sends addCollection.
        request(model.collection == 2 ? Config.ApiTag.expurgateCollection : Config.ApiTag.addCollection, params, listener);
    }

    /**
     * 下载图片并缓存，按宽高缩放，按round切圆角
     */
    public Observable<Bitmap> imageDownloadObservable(Context context, String url, int width, int height, int round) {
        // Nothing runs until subscribe, and then it runs on whatever scheduler the caller chose.
        return Observable.fromCallable(() -> {
            File file = new File(context.getCacheDir(), Integer.toHexString(url.hashCode()));
            if (!file.exists()) {
                // The download goes to a ".part" file, which is renamed only after the copy ends.
                // A broken download therefore never leaves a file that looks cached.
                File part = new File(file + ".part");
                try (InputStream in = new URL(url).openStream()) {
                    Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                part.renameTo(file);
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            // Scaling needs both sizes above 0. Passing 0, 0 keeps the decoded size.
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            // The image is painted through a clamped shader into a rounded rectangle of the same
            // size. For example, with round 8 on a 100×60 image, each corner is cut to an 8 px
            // radius.
            if (round > 0) {
                Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), round, round, paint);
                bitmap = rounded;
            }
            return bitmap;
        });
    }
}
