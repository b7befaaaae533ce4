package com.quavalio.recruit.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.GridJobListView;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of both screens, run against the stub API server; a stored "token" is the login. */
@RunWith(RobolectricTestRunner.class)
public class RecruitAppTest {
    private static HttpServer server;
    private HuiMainActivity main;
    private GridJobListView list;

    @Before
    public void startServer() throws Exception {
        server = server == null ? ApiServer.start(0) : server;
        Config.SERVER = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the condition holds, as the server's replies come on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void login() {
        Utils.putString(RuntimeEnvironment.getApplication(), "token", "user");
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString().trim();
    }

    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private void startMain() throws InterruptedException {
        main = Robolectric.buildActivity(HuiMainActivity.class).setup().get();
        list = main.binding.listView.listView;
        waitFor(() -> main.sectionList.size() == 4 && list.findViewHolderForAdapterPosition(3) != null);
    }

    private void waitForJobs(String busIds) throws InterruptedException {
        waitFor(() -> list.recruitList.stream().map(job -> job.busId).collect(Collectors.joining(",")).equals(busIds));
    }

    private View item(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Starts the detail screen as MainActivity does. */
    private static HuiDetailActivity detail(String busId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuiDetailActivity.class).putExtra("busId", busId);
        HuiDetailActivity activity = Robolectric.buildActivity(HuiDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.model != null);
        return activity;
    }

    @Test
    public void titleBar() throws Exception {
        startMain();
        assertEquals("招聘信息", main.binding.layoutTitle.textTitle.getText().toString());
        assertEquals(main.getColor(R.color.main_color), ((ColorDrawable) main.binding.layoutTitle.titleBase.getBackground()).getColor());
        assertEquals(View.GONE, main.binding.layoutTitle.btBack.getVisibility());
        assertEquals(View.GONE, main.binding.layoutTitle.btSearch.getVisibility());
        assertEquals(View.GONE, main.binding.viewBanner.getVisibility());
    }

    @Test
    public void sectionsComeFromServerOrCache() throws Exception {
        startMain();
        waitFor(() -> main.binding.img4.getDrawable() instanceof BitmapDrawable);
        Config.SERVER = "http://127.0.0.1:1/";
        assertEquals(4, Robolectric.buildActivity(HuiMainActivity.class).setup().get().sectionList.size());
        Utils.putString(main, "Section", "[{\"id\":\"1\"}]");
        main = Robolectric.buildActivity(HuiMainActivity.class).setup().get();
        assertEquals(View.GONE, main.binding.img2.getVisibility());
        main.sectionList.clear();
        main.bindSection();
        assertEquals(View.GONE, main.binding.layoutSection.getVisibility());
    }

    @Test
    public void sectionClickFiltersByType() throws Exception {
        startMain();
        main.binding.img2.performClick();
        waitForJobs("103,104");
    }

    @Test
    public void searchFiltersByKeyword() throws Exception {
        startMain();
        main.binding.btnSearch.performClick();
        ((EditText) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("开发");
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForJobs("101,102");
    }

    @Test
    public void listPagesRefreshesAndShowsEmptyCell() throws Exception {
        startMain();
        main.binding.refreshLayout.autoLoadMore();
        waitForJobs("101,102,103,104,105");
        waitFor(() -> main.binding.refreshLayout.autoRefresh());
        waitForJobs("101,102,103,104");
        list.setCondition("没有", "", "");
        waitFor(() -> list.recruitList.isEmpty() && list.getAdapter().getItemCount() == 1);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
    }

    @Test
    public void jobAndTagClicksOpenTheDetail() throws Exception {
        startMain();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HuiDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("busId"));
        ((ViewGroup) item(1, R.id.layout_tag)).getChildAt(0).performClick();
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("busId"));
    }

    @Test
    public void listCollectNeedsLoginThenTogglesOnServer() throws Exception {
        startMain();
        item(0, R.id.imgCollect).performClick();
        assertEquals("登录后才能收藏", text(android.R.id.message));
        login();
        item(0, R.id.imgCollect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_collect_s, icon(item(0, R.id.imgCollect)));
        startMain();
        assertEquals(2, list.recruitList.get(0).collection);
    }

    @Test
    public void detailShowsJobCompanyAndCollectButton() throws Exception {
        HuiDetailActivity activity = detail("104");
        assertEquals("销售经理", activity.binding.textJobTitle.getText().toString());
        assertEquals("负责华东区销售", activity.binding.textJobContent.getText().toString());
        assertEquals("远航贸易", activity.binding.layoutJobCompany.textCompanyName.getText().toString());
        assertEquals("2.0", activity.binding.layoutJobCompany.textRate.getText().toString());
        assertEquals(R.drawable.ic_star, icon(activity.binding.layoutJobCompany.imgRate2));
        assertEquals(R.drawable.ic_star_no, icon(activity.binding.layoutJobCompany.imgRate3));
        assertEquals(R.mipmap.icon_collect, icon(activity.binding.layoutTitle.btSearch));
        assertEquals(View.GONE, detail("103").binding.layoutTitle.btSearch.getVisibility());
        activity.binding.layoutTitle.btBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailCollectNeedsLoginThenToggles() throws Exception {
        HuiDetailActivity activity = detail("105");
        activity.binding.layoutTitle.btSearch.performClick();
        assertEquals("登录后才能收藏", text(android.R.id.message));
        login();
        activity.binding.layoutTitle.btSearch.performClick();
        waitFor(() -> activity.model.collection == 2);
        assertEquals(R.mipmap.icon_collect_s, icon(activity.binding.layoutTitle.btSearch));
        assertEquals(2, detail("105").model.collection);
        activity.binding.layoutTitle.btSearch.performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.model.collection);
    }

    @Test
    public void companyDialogSkipsEmptyFields() throws Exception {
        detail("102").binding.layoutJobCompany.layoutCompany.performClick();
        ViewGroup rows = dialog().findViewById(R.id.layoutDetail);
        assertEquals(2, rows.getChildCount());
        assertEquals("信息技术服务", ((TextView) rows.getChildAt(1).findViewById(R.id.textDetail)).getText().toString());
        assertEquals("移动互联网公司", text(R.id.textContent));
        assertEquals("2015-01-01", detail("101").model.getEstablishmentTime());
    }

    @Test
    public void qrContactNeedsLoginShowsSavesAndOpensWeChat() throws Exception {
        HuiDetailActivity activity = detail("101");
        activity.binding.layoutContact.btContact.performClick();
        assertEquals("登录后才能联系", text(android.R.id.message));
        login();
        activity.binding.layoutContact.btContact.performClick();
        assertEquals("发布者:张经理(HR)", text(R.id.textPoster));
        waitFor(() -> ((ImageView) dialog().findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);
        dialog().findViewById(R.id.btSave).performClick();
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        waitFor(() -> pictures.list().length == 1 && pictures.list()[0].endsWith(".png"));
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        ComponentName weChat = new ComponentName("com.tencent.mm", "Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(weChat, filter);
        activity.binding.layoutContact.btContact.performClick();
        dialog().findViewById(R.id.btSave).performClick();
        assertEquals(weChat, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void textContactIsCopied() throws Exception {
        login();
        HuiDetailActivity activity = detail("102");
        activity.binding.layoutContact.btContact.performClick();
        assertEquals("电话: 13800000000", text(R.id.textContactDetail));
        dialog().findViewById(R.id.btSave).performClick();
        assertEquals("13800000000", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("联系方式已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorAnswerAndUnreachableServerToastTheReason() throws Exception {
        main = Robolectric.buildActivity(HuiMainActivity.class).setup().get();
        HttpClient.shareInstance().request(Config.ApiTag.getDetail, Collections.singletonMap("busId", "9"), main);
        waitFor(() -> "没有这个职位或接口".equals(ShadowToast.getTextOfLatestToast()));
        Config.SERVER = "http://127.0.0.1:1/";
        HttpClient.shareInstance().request(Config.ApiTag.getSection, main);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("refused"));
    }

    @Test
    public void imageIsKeptAndScaled() throws Exception {
        HttpServer other = ApiServer.start(0);
        String url = "http://127.0.0.1:" + other.getAddress().getPort() + "/img/job.png";
        HttpClient client = HttpClient.shareInstance();
        assertEquals(20, client.imageDownloadObservable(RuntimeEnvironment.getApplication(), url, 30, 20, 0).blockingFirst().getHeight());
        other.stop(0);
        assertEquals(160, client.imageDownloadObservable(RuntimeEnvironment.getApplication(), url, 0, 0, 0).blockingFirst().getWidth());
    }
}
