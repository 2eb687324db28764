/*
 * A load-more footer for the refresh layout: one centered text line, 50 dp tall, switched between
 * the loading text and the no-more text whenever the layout reports whether data has run out.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.example.appshell.utils.DensityUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** The app's load-more footer: one line, or "no more" once the list has ended. */
public class CenshRefreshFooter extends SimpleComponent implements RefreshFooter {
    private final TextView mText;

    public CenshRefreshFooter(Context context) {
        super(context, null, 0);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText("加载中");
        addView(mText, LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 50));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mText.setText(noMoreData ? "没有更多了" : "加载中");
        // Returning true reports to the layout that this footer shows the no-more state itself.
        return true;
    }
}
