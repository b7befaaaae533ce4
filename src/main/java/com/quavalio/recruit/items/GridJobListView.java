/*
 * Shows job entries in a two-column grid. setLayoutManager installs a GridLayoutManager with two
 * spans and a lookup that widens cells to both spans while recruitList is empty.
 */
package com.quavalio.recruit.items;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quavalio.recruit.activity.BaseActivity;

public class GridJobListView extends JobListView {
    public GridJobListView(Context context) {
        super(context);
    }

    public GridJobListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridJobListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setLayoutManager(BaseActivity activity) {
        // The span count of 2 must match the 2 returned by getSpanSize for a full-width cell.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setSpanSizeLookup(new SpanSizeLookup());
        // The GridLayoutManager argument selects the overload that takes the manager itself, not
        // this BaseActivity one.
        setLayoutManager(manager);
    }

    // An empty list spans the full width; items otherwise take one column each.
    class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            if (recruitList.size() == 0) {
                // 2 equals the span count, so the cell fills the row; a span size above the count
                // would make GridLayoutManager throw.
                return 2;
            }
            return 1;
        }
    }
}
