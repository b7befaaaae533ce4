/*
 * Shows one job's detail. onCreate inflates the layout and wires the back button and the subclass
 * clicks. It then asks the server for the job's detail, sending the "busId" extra and the stored
 * token. The reply arrives in onSuccess, which stores it in model, fills the title, summary and
 * company block, and calls pushEvent. Collect replies also arrive in onSuccess and update
 * model.collection. Subclasses supply the click wiring, the company views, the collect button and
 * the event push.
 */
package com.quavalio.recruit.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityDetailBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Detail screen of one job, started with its "busId".
 */
public abstract class DetailActivity extends BaseActivity {
    protected ActivityDetailBinding binding;
    /**
     * Holds null until the getDetail reply arrives, so the contact, copy and collect actions need
     * the detail to have loaded first.
     */
    protected DetailModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // The token is sent even when it is empty, so a guest can still load the detail.
        Map<String, String> params = new HashMap<>();
        params.put("busId", getIntent().getStringExtra("busId"));
        params.put("token", Utils.getString(this, "token"));
        HttpClient.shareInstance().request(Config.ApiTag.getDetail, params, this);
    }

    protected abstract void bindClick();

    protected abstract void bindCompanyDetail();

    protected abstract void changeCollectButton();

    protected abstract void showCompanyDetail();

    protected abstract void pushEvent();

    /**
     * 初始化数据
     */
    protected void initView() {
        binding.layoutTitle.btBack.setOnClickListener(v -> finish());
        bindClick();
    }

    /**
     * 显示数据
     */
    protected void bindDetail() {
        binding.textJobTitle.setText(model.title);
        Utils.setContentText(this, binding.textJobContent, model.summary);
        bindCompanyDetail();
    }

    /**
     * 点击联系
     */
    protected void contactClick() {
        // Without a stored token the user is asked to log in, with type 1 for contact, instead of
        // having the contact copied.
        if (TextUtils.isEmpty(Utils.getString(this, "token"))) {
            showLoginAlert(1);
        } else {
            startContact();
        }
    }

    /**
     * 收藏或取消收藏
     */
    protected void startCollect() {
        HttpClient.shareInstance().collect(model, Utils.getString(this, "token"), this);
    }

    /**
     * 复制联系方式
     */
    protected void startContact() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(model.contactType, model.contactDetail));
        showToast(getString(R.string.contact_copied));
    }

    /**
     * 保存图片到相册文件夹
     */
    protected void saveImage(String url) {
        // The file lands in the app's external Pictures folder and is named by the decimal hash of
        // the URL, which may be negative, for example "-12345.png". The image is downloaded at
        // full size with no rounding (0, 0, 0). It is written as a PNG on the io thread, and any
        // error is printed to the log.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), url.hashCode() + ".png");
        HttpClient.shareInstance().imageDownloadObservable(this, url, 0, 0, 0)
                .subscribeOn(Schedulers.io())
                .subscribe(bitmap -> {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 打开微信或企业微信
     */
    protected void startJumpWeiXinQRCode(String packageName) {
        // Yields null when the package is not installed or has no launcher screen, and then a
        // toast is shown instead.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            showToast(getString(R.string.app_not_installed));
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object arg) {
        if (tag == Config.ApiTag.getDetail) {
            model = (DetailModel) arg;
            bindDetail();
            pushEvent();
        } else {
            // Any tag other than getDetail is taken as a collect reply. addCollection sets 2
            // (collected) and any other tag sets 1, matching the request that HttpClient.collect
            // chose. The arg is the server's msg text.
            model.collection = tag == Config.ApiTag.addCollection ? 2 : 1;
            changeCollectButton();
            showToast((String) arg);
        }
    }
}
