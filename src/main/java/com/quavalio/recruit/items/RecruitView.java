/*
 * One row of the job list, built from the item_recruit layout. setModel fills the texts, image,
 * tags and collect icon. It also wires clicks on the row, a tag or the icon to the listener,
 * passing the model or position.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ItemRecruitBinding;
import com.quavalio.recruit.model.DetailModel;

/**
 * One job of the list: title, summary, page views, image, tags and the collect icon.
 */
public class RecruitView extends FrameLayout {
    public interface OnRecruitClickListener {
        void onClick(DetailModel model);

        void onTagClick(int position, String tag);

        void onCollectClick(DetailModel model);
    }

    private final ItemRecruitBinding binding;

    public RecruitView(Context context) {
        super(context);
        binding = ItemRecruitBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 显示职位
     */
    public void setModel(DetailModel model, int position, OnRecruitClickListener listener) {
        binding.textTitle.setText(model.title);
        binding.textSummary.setText(model.summary);
        binding.textPageView.setText(getContext().getString(R.string.page_views, model.pageViews));
        binding.imgIcon.setImageUrl(model.image, 0f);
        // Rows are reused by the list, so the old tags are removed before the new ones are added.
        binding.layoutTag.removeAllViews();
        if (!TextUtils.isEmpty(model.tags)) {
            // Tags are comma separated. For example, "Java,Remote" gives two text views, each with
            // 16 px of right padding, and a tap on either passes this row's position.
            for (String tag : model.tags.split(",")) {
                TextView textTag = new TextView(getContext());
                textTag.setText(tag);
                textTag.setPadding(0, 0, 16, 0);
                textTag.setOnClickListener(v -> listener.onTagClick(position, tag));
                binding.layoutTag.addView(textTag);
            }
        }
        // 0 hides the icon. 2 shows the collected icon, and any other value shows the plain one.
        binding.imgCollect.setVisibility(model.collection == 0 ? GONE : VISIBLE);
        binding.imgCollect.setImageResource(model.collection == 2 ? R.mipmap.icon_collect_s : R.mipmap.icon_collect);
        binding.imgCollect.setOnClickListener(v -> listener.onCollectClick(model));
        setOnClickListener(v -> listener.onClick(model));
    }
}
