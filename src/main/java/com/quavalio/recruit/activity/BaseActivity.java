/*
 * Base of the app's screens, and the listener that HttpClient reports to. It shows a short toast,
 * and asks the user to log in before contacting or collecting. A failed request shows its reason
 * as a toast.
 */
package com.quavalio.recruit.activity;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quavalio.recruit.R;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;

/**
 * Base of the screens: toasts, the login alert, and the server's failures.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpClient.OnHttpListener {
    /**
     * 显示提示
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示登录，1联系 2收藏
     */
    public void showLoginAlert(int type) {
        // Type 1 names the contact action and any other value names the collect action. The chosen
        // word is placed into the login_message text.
        String action = getString(type == 1 ? R.string.contact : R.string.collect);
        new AlertDialog.Builder(this).setMessage(getString(R.string.login_message, action))
                .setPositiveButton(R.string.confirm, null).show();
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailure(Config.ApiTag tag, String reason) {
        showToast(reason);
    }
}
