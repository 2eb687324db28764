/*
 * A pull-to-refresh header: one centered text line, 60 dp tall, whose text is rewritten on each
 * state change the refresh layout reports.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.example.appshell.utils.DensityUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** The app's pull-to-refresh header: one line telling the state. */
public class CenshRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView mText;

    public CenshRefreshHeader(Context context) {
        super(context, null, 0);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText("下拉刷新");
        addView(mText, LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 60));
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Only Refreshing and ReleaseToRefresh get their own text; every other state, idle and
        // finishing ones included, falls back to the pull-down text set in the constructor.
        mText.setText(newState == RefreshState.Refreshing ? "正在刷新"
                : newState == RefreshState.ReleaseToRefresh ? "释放立即刷新" : "下拉刷新");
    }
}
