/*
 * Main screen. onCreate builds the title, banner, section clicks and job list, then asks for the
 * section list through queryTag. The getSection reply fills sectionList, is saved as JSON under
 * "Section", and is bound to the icons. A click on a section icon or a search reloads the list
 * from page 1 with a new condition. A click on a job or one of its tags opens the detail screen
 * with that job's busId.
 */
package com.quavalio.recruit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityMainBinding;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.model.SectionModel;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: title, banner, section icons, search and the job list.
 */
public abstract class MainActivity extends BaseActivity {
    protected ActivityMainBinding binding;
    protected ArrayList<SectionModel> sectionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The list view is set up before queryTag, so that a section click after the reply has a
        // list to reload.
        setTitle();
        setBanner();
        setSection();
        setListView();
        queryTag();
    }

    protected abstract void setTitle();

    protected abstract void setBanner();

    protected abstract void queryTag();

    protected abstract void bindSection();

    protected abstract void setListView();

    /**
     * 设置栏目图标点击
     */
    protected void setSection() {
        binding.img1.setOnClickListener(v -> sectionClick(0));
        binding.img2.setOnClickListener(v -> sectionClick(1));
        binding.img3.setOnClickListener(v -> sectionClick(2));
    }

    /**
     * 点击栏目，按栏目加载列表
     */
    protected void sectionClick(int index) {
        // The section's id becomes the type condition, and the keyword and area are cleared. The
        // index must be below sectionList.size(). For example, icon 3 needs at least three
        // sections to have arrived.
        binding.listView.listView.setCondition("", sectionList.get(index).id, "");
    }

    /**
     * 搜索
     */
    protected void searchClick() {
        EditText editText = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.search)
                .setView(editText)
                .setPositiveButton(R.string.confirm, (dialog, which) ->
                        binding.listView.listView.setCondition(editText.getText().toString(), "", ""))
                .show();
    }

    /**
     * 打开职位详情
     */
    protected void detailClick(DetailModel model) {
        Intent intent = new Intent(this, HuiDetailActivity.class);
        intent.putExtra("busId", model.busId);
        startActivity(intent);
    }

    /**
     * 点击标签，打开该位置的职位
     */
    protected void tagClick(int position) {
        // The position is the job's index in the list's recruitList, as passed from RecruitView
        // when the tag was bound.
        detailClick(binding.listView.listView.recruitList.get(position));
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object arg) {
        if (tag == Config.ApiTag.getSection) {
            sectionList.clear();
            sectionList.addAll((List<SectionModel>) arg);
            // The saved copy is the whole list as JSON, for example [{"id":"1","imageUrl":"…"}].
            Utils.putString(this, "Section", new Gson().toJson(sectionList));
            bindSection();
        } else {
            // Other replies that reach this screen carry the server's msg text. This happens, for
            // example, when the job list collects with this activity as its listener.
            showToast((String) arg);
        }
    }
}
