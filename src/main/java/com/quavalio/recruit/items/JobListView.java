/*
 * The job list. setActivity links it to a screen and a pull layout, and must run before any load.
 * setCondition stores the keyword, type and area, then loads page 1. A pull to refresh reloads
 * page 1 and a load-more asks for the next page. Replies come back to this view: page 1 replaces
 * the list and later pages append to it. An empty list shows one "no job" cell. Collect clicks
 * flip the model at once and send the request, with the activity as its listener.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalio.recruit.R;
import com.quavalio.recruit.activity.BaseActivity;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The job list: the server's jobs for its conditions, page by page; one empty cell when none.
 */
public class JobListView extends RecyclerView implements HttpClient.OnHttpListener {
    public final ArrayList<DetailModel> recruitList = new ArrayList<>();
    private BaseActivity activity;
    private SmartRefreshLayout refreshLayout;
    private RecruitView.OnRecruitClickListener listener;
    private String keyword, type, area;
    /**
     * loadingPage is the page of the last request sent. page is the last one whose reply arrived.
     * A failed load-more leaves page unchanged, so the next load-more asks for the same page
     * again.
     */
    private int page, loadingPage;

    public JobListView(Context context) {
        super(context);
    }

    public JobListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JobListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置页面和刷新控件
     */
    public void setActivity(BaseActivity activity, SmartRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        // Protected, so a subclass can swap in another layout manager. A single column is the
        // default.
        setLayoutManager(activity);
        setAdapter(new RecruitAdapter());
        // Refresh always starts again at page 1. Load-more asks for the page after the last one
        // that loaded, for example 3 after page 2 arrived.
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
    }

    /**
     * 设置列表布局，默认单列
     */
    protected void setLayoutManager(BaseActivity activity) {
        setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * 设置点击回调
     */
    public void setListener(RecruitView.OnRecruitClickListener listener) {
        this.listener = listener;
    }

    /**
     * 按关键字、类型、地区加载第一页
     */
    public void setCondition(String keyword, String type, String area) {
        this.keyword = keyword;
        this.type = type;
        this.area = area;
        loadPage(1);
    }

    private void loadPage(int page) {
        // Recorded before sending, so onSuccess can tell whether to replace the list or append to
        // it.
        loadingPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type", type);
        params.put("area", area);
        params.put("page", String.valueOf(page));
        params.put("token", Utils.getString(activity, "token"));
        HttpClient.shareInstance().request(Config.ApiTag.getJobList, params, this);
    }

    /**
     * 收藏或取消收藏，未登录时提示登录
     */
    public void changeCollect(String busId) {
        String token = Utils.getString(activity, "token");
        if (TextUtils.isEmpty(token)) {
            activity.showLoginAlert(2);
            return;
        }
        // The collect request goes before the flip, because HttpClient.collect chooses add or
        // remove from the current value. A collection of 2 becomes 1, and any other value becomes
        // 2. The loop does not stop at a match, so every entry with that busId is updated.
        for (int i = 0; i < recruitList.size(); i++) {
            DetailModel model = recruitList.get(i);
            if (model.busId.equals(busId)) {
                HttpClient.shareInstance().collect(model, token, activity);
                model.collection = model.collection == 2 ? 1 : 2;
                getAdapter().notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object arg) {
        // A page-1 reply replaces the list, and later pages are appended. For example, with 10
        // jobs shown, a page-2 reply of 10 makes 20.
        if (loadingPage == 1) {
            recruitList.clear();
        }
        page = loadingPage;
        recruitList.addAll((List<DetailModel>) arg);
        getAdapter().notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onFailure(Config.ApiTag tag, String reason) {
        // Passing false tells the pull layout that the load failed. The reason then goes to the
        // activity to report.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        activity.onFailure(tag, reason);
    }

    private class RecruitAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            // An empty list still yields one row, of view type 0, so the "no job" text shows in
            // place of an empty screen.
            return recruitList.isEmpty() ? 1 : recruitList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return recruitList.isEmpty() ? 0 : 1;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                TextView textEmpty = new TextView(getContext());
                textEmpty.setText(R.string.no_job);
                view = textEmpty;
            } else {
                view = new RecruitView(getContext());
            }
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The empty-list cell is a plain TextView and has no model to bind, so it is skipped.
            if (holder.itemView instanceof RecruitView) {
                ((RecruitView) holder.itemView).setModel(recruitList.get(position), position, listener);
            }
        }
    }
}
