/*
 * Customises the main screen. It styles the title bar, hides the back button, the title-bar search
 * button and the banner, and wires a separate search button. It shows up to four section icons and
 * sets up the job list. Sections are first read from a cached JSON string stored under "Section"
 * and bound at once. A getSection request is then sent with this activity as the callback.
 * onSuccess swallows eventPush and expurgateCollection responses and passes every other tag to the
 * parent.
 */
package com.quavalio.recruit.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;
import com.quavalio.recruit.items.RecruitView;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.model.SectionModel;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;

import java.util.ArrayList;

public class HuiMainActivity extends MainActivity {
    /**
     * 设置导航栏标题
     */
    @Override
    protected void setTitle(){
        binding.layoutTitle.textTitle.setText(R.string.main_page);
        binding.layoutTitle.titleBase.setBackgroundColor(ContextCompat.getColor(this,R.color.main_color));
        binding.layoutTitle.textTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
        binding.layoutTitle.btBack.setVisibility(View.GONE);
        binding.layoutTitle.btSearch.setVisibility(View.GONE);
        binding.btnSearch.setOnClickListener(v->searchClick());
    }

    /**
     * 设置广告
     */
    @Override
    protected void setBanner(){
        binding.viewBanner.setVisibility(View.GONE);
    }

    /**
     * 设置启动启动4图标
     */
    @Override
    protected void setSection(){
        super.setSection();
        // The parent wires the other icons; index 3 makes the fourth icon open the fourth section.
        binding.img4.setOnClickListener(v->sectionClick(3));
    }

    /**
     * 加载标签中
     */
    @Override
    protected void queryTag(){
        String json= Utils.getString(this,"Section");
        // An empty cache skips parsing. The network request below is sent whether or not cached
        // sections were found.
        if (json.length()>0){
            ArrayList<SectionModel> sections=new Gson().fromJson(json,new TypeToken<ArrayList<SectionModel>>(){}.getType());
            if (sections!=null&&sections.size()>0){
                // Cached sections are appended to sectionList rather than replacing it.
                sectionList.addAll(sections);
                bindSection();
            }
        }
        HttpClient.shareInstance().request(Config.ApiTag.getSection, this);
    }

    /**
     * 加载推广栏目图标
     */
    @Override
    protected void bindSection(){
        if (sectionList.size()>0){
            CacheImageView imageView[]={binding.img1,binding.img2,binding.img3,binding.img4};
            // At most four icons are filled, and sections past the fourth are ignored. With 2
            // sections, img1 and img2 are shown, and the next loop hides img3 and img4.
            for (int i=0;i<sectionList.size()&&i<4;i++){
                imageView[i].setVisibility(View.VISIBLE);
                imageView[i].setImageUrl(sectionList.get(i).imageUrl,getResources().getInteger(R.integer.section_round));
            }
            for (int i=sectionList.size();i<4;i++){
                imageView[i].setVisibility(View.GONE);
            }
        }else {
            // An empty list hides the whole section row, not just the icons.
            binding.layoutSection.setVisibility(View.GONE);
        }
    }
    /**
     * 设置动态加载列表
     */
    @Override
    protected void setListView(){
        // The list is given the activity and the refresh layout before the listener and the
        // conditions are set.
        binding.listView.listView.setActivity(this,binding.refreshLayout);
        binding.listView.listView.setListener(new RecruitView.OnRecruitClickListener() {
            @Override
            public void onClick(DetailModel model) {
                detailClick(model);
            }

            @Override
            public void onTagClick(int position,String tag) {
                tagClick(position);
            }

            @Override
            public void onCollectClick(DetailModel model){
                // A collect tap is passed to the list's changeCollect with the item's busId.
                binding.listView.listView.changeCollect(model.busId);
            }
        });
        // Starts the list with three empty condition strings.
        binding.listView.listView.setCondition("", "", "");
    }

    @Override
    public void onSuccess(Config.ApiTag tag, Object arg) {
        // These two tags end here without the parent's handling.
        if (tag==Config.ApiTag.eventPush){
            return;
        }
        if (tag==Config.ApiTag.expurgateCollection){
            return;
        }
        super.onSuccess(tag,arg);
    }
}
