/*
 * Drives both job screens under Robolectric against a local Python server script, started once per
 * JVM and shared through the static server and address fields. Each test points Config.SERVER at
 * it, builds an activity, clicks views and dialogs, then polls with waitFor, which also runs the
 * main looper, until the server's replies have changed the screen. startMain must run before item
 * or waitForJobs, because it sets main and list.
 */
package com.quavalio.recruit.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import com.quavalio.recruit.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The jobs of both screens, against the stub API server; a stored "token" is the login. */
@RunWith(RobolectricTestRunner.class)
public class RecruitAppTest {
    /**
     * Static so one process serves every test in the run; the shutdown hook kills it when the JVM
     * exits.
     */
    private static Process server;
    private static String address;
    private HuiMainActivity main;
    private GridJobListView list;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // The script's first stdout line is read below as its port; its stderr is discarded.
            server = new ProcessBuilder("python3", "stubs/server/api_server.py", "0").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // nextLine blocks until the server prints that line, so no test runs before the port
            // is known.
            address = "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextLine() + "/";
        }
        // Set before every test, because titleBarAndSections points it at port 1.
        Config.SERVER = address;
    }

    /** Runs the main looper until the server's replies make the condition hold. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms of real time and advances the looper 20 ms; when i reaches 300
        // the assertion fails, so a condition gets about 3 s of real time and 300 idle rounds.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void login() {
        Utils.putString(getApplication(), "token", "user");
    }

    private static String text(int id) {
        // Reads a TextView from the most recently shown dialog, trimmed so assertions ignore
        // surrounding whitespace.
        return ((TextView) getLatestDialog().findViewById(id)).getText().toString().trim();
    }

    private static int icon(View view) {
        // The resource id the drawable was created from, compared below with R.mipmap and
        // R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Placeholders are 32 pixels wide, downloaded images more. */
    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private void startMain() throws InterruptedException {
        main = Robolectric.buildActivity(HuiMainActivity.class).setup().get();
        list = main.binding.listView.listView;
        // Waiting for position 3 to be bound as well as for four sections lets item(0) to item(3)
        // find a view holder instead of null.
        waitFor(() -> main.sectionList.size() == 4 && list.findViewHolderForAdapterPosition(3) != null);
    }

    private void waitForJobs(String busIds) throws InterruptedException {
        // Joins the loaded busIds in list order, so "103,104" matches only exactly those two jobs
        // in that order.
        waitFor(() -> list.recruitList.stream().map(job -> job.busId).collect(Collectors.joining(",")).equals(busIds));
    }

    private View item(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static HuiDetailActivity detail(String busId) throws InterruptedException {
        Intent intent = new Intent().putExtra("busId", busId);
        HuiDetailActivity activity = Robolectric.buildActivity(HuiDetailActivity.class, intent).setup().get();
        // A non-null model marks the detail reply as handled; the tests read the screen only after
        // that.
        waitFor(() -> activity.model != null);
        return activity;
    }

    @Test
    public void titleBarAndSections() throws Exception {
        startMain();
        assertEquals("招聘信息", main.binding.layoutTitle.textTitle.getText().toString());
        assertEquals(View.GONE, main.binding.viewBanner.getVisibility());
        // 96 pixels wide means the downloaded image has replaced the 32-pixel placeholder.
        waitFor(() -> width(main.binding.img4) == 96);
        // With the server down the cached sections show, their images from the copies kept.
        Config.SERVER = "http://127.0.0.1:1/";
        main = Robolectric.buildActivity(HuiMainActivity.class).setup().get();
        // Port 1 makes the connection fail; the test waits for a toast whose text contains
        // "refused".
        waitFor(() -> width(main.binding.img4) == 96 && String.valueOf(getTextOfLatestToast()).contains("refused"));
        // With only one cached section stored, the second image slot stays hidden on the next
        // start.
        Utils.putString(main, "Section", "[{\"id\":\"1\"}]");
        main = Robolectric.buildActivity(HuiMainActivity.class).setup().get();
        assertEquals(View.GONE, main.binding.img2.getVisibility());
        main.sectionList.clear();
        main.bindSection();
        assertEquals(View.GONE, main.binding.layoutSection.getVisibility());
    }

    @Test
    public void sectionClickAndSearchFilterTheList() throws Exception {
        startMain();
        main.binding.img2.performClick();
        waitForJobs("103,104");
        // The search dialog's EditText is the first child of the AlertDialog custom frame;
        // confirming with the positive button replaces the section result with jobs 101 and 102.
        main.binding.btnSearch.performClick();
        ((EditText) ((ViewGroup) getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("开发");
        ((AlertDialog) getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForJobs("101,102");
    }

    @Test
    public void listPagesRefreshesAndShowsEmptyCell() throws Exception {
        startMain();
        // Loading more appends a fifth job, 105, after the first page of four.
        main.binding.refreshLayout.autoLoadMore();
        waitForJobs("101,102,103,104,105");
        // autoRefresh returns a boolean, so waitFor keeps calling it until it reports true; the
        // refresh brings the list back to the first four jobs.
        waitFor(() -> main.binding.refreshLayout.autoRefresh());
        waitForJobs("101,102,103,104");
        // A search condition with no matches leaves recruitList empty while the adapter holds one
        // cell, whose span size is 2.
        list.setCondition("没有", "", "");
        waitFor(() -> list.recruitList.isEmpty() && list.getAdapter().getItemCount() == 1);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
    }

    @Test
    public void listClicksOpenTheDetailOrCollectAfterLogin() throws Exception {
        startMain();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // one started by the tag click.
        assertEquals("101", shadowOf(main).getNextStartedActivity().getStringExtra("busId"));
        ((ViewGroup) item(1, R.id.layout_tag)).getChildAt(0).performClick();
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("busId"));
        // Before login, collecting shows a dialog; after login() the same click gets a toast and
        // the selected icon.
        item(0, R.id.imgCollect).performClick();
        assertEquals("登录后才能收藏", text(android.R.id.message));
        login();
        item(0, R.id.imgCollect).performClick();
        waitFor(() -> "收藏成功".equals(getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_collect_s, icon(item(0, R.id.imgCollect)));
    }

    @Test
    public void detailShowsTheJobAndCollectsAfterLogin() throws Exception {
        // Job 104's rating of 2.0 leaves the third star empty, and its collect icon starts
        // unselected.
        HuiDetailActivity activity = detail("104");
        assertEquals("销售经理", activity.binding.textJobTitle.getText().toString());
        assertEquals("2.0", activity.binding.layoutJobCompany.textRate.getText().toString());
        assertEquals(R.drawable.ic_star_no, icon(activity.binding.layoutJobCompany.imgRate3));
        assertEquals(R.mipmap.icon_collect, icon(activity.binding.layoutTitle.btSearch));
        activity.binding.layoutTitle.btSearch.performClick();
        assertEquals("登录后才能收藏", text(android.R.id.message));
        login();
        activity.binding.layoutTitle.btSearch.performClick();
        // In this test model.collection is 2 once collected and 1 once cancelled.
        waitFor(() -> activity.model.collection == 2);
        assertEquals(R.mipmap.icon_collect_s, icon(activity.binding.layoutTitle.btSearch));
        activity.binding.layoutTitle.btSearch.performClick();
        waitFor(() -> "已取消收藏".equals(getTextOfLatestToast()) && activity.model.collection == 1);
        activity.binding.layoutTitle.btBack.performClick();
        assertTrue(activity.isFinishing());
        // Job 103's detail hides the collect button; busId "9" is checked only by the toast it
        // produces.
        assertEquals(View.GONE, detail("103").binding.layoutTitle.btSearch.getVisibility());
        Robolectric.buildActivity(HuiDetailActivity.class, new Intent().putExtra("busId", "9")).setup();
        waitFor(() -> "没有这个职位或接口".equals(getTextOfLatestToast()));
    }

    @Test
    public void companyDialogSkipsEmptyFields() throws Exception {
        detail("102").binding.layoutJobCompany.layoutCompany.performClick();
        // Two rows appear for job 102; text reads the first match of each id, so the type row
        // comes first.
        assertEquals(2, ((ViewGroup) getLatestDialog().findViewById(R.id.layoutDetail)).getChildCount());
        assertEquals("企业类型", text(R.id.textTitle));
        assertEquals("移动互联网公司", text(R.id.textContent));
        assertEquals("2015-01-01", detail("101").model.getEstablishmentTime());
    }

    @Test
    public void contactNeedsLoginThenSavesTheQrImageOrCopiesTheText() throws Exception {
        HuiDetailActivity activity = detail("101");
        activity.binding.layoutContact.btContact.performClick();
        assertEquals("登录后才能联系", text(android.R.id.message));
        login();
        activity.binding.layoutContact.btContact.performClick();
        // For job 101 the dialog holds an image that, once downloaded, is 240 dp wide in pixels as
        // Utils.dip2px computes it.
        assertEquals("发布者:张经理(HR)", text(R.id.textPoster));
        ImageView image = getLatestDialog().findViewById(R.id.imageView);
        int dp240 = Utils.dip2px(activity, 240);
        waitFor(() -> width(image) == dp240);
        // Saving writes one .png into the app's external Pictures directory and then shows the
        // toast asserted below.
        getLatestDialog().findViewById(R.id.btSave).performClick();
        File pictures = activity.getExternalFilesDir("Pictures");
        waitFor(() -> pictures.list().length == 1 && pictures.list()[0].endsWith(".png"));
        assertEquals("未安装该应用", getTextOfLatestToast());
        activity = detail("102");
        activity.binding.layoutContact.btContact.performClick();
        // Job 102's dialog shows a phone number instead, and its save button copies that number to
        // the clipboard.
        assertEquals("电话: 13800000000", text(R.id.textContactDetail));
        getLatestDialog().findViewById(R.id.btSave).performClick();
        assertEquals("13800000000", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }
}
