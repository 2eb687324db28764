package com.example.appshell.topics.base;

import android.view.View;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.utils.ActivityStack;

/**
 * Base of the screens whose layout includes the toolbar (layout_toolbar): it shows the activity
 * title, and its back button goes back unless the screen sets its own.
 */
public class ToolbarActivity extends BaseActivity {
    public ActivityStack getActivityManager() {
        return ActivityStack.getInstance();
    }

    /** true: dark status bar icons for a light background */
    public void setLightModeEnable(boolean enable) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(enable ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.btn_back);
        if (back != null) back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView name = findViewById(R.id.tv_toolbar_title);
        if (name != null) name.setText(title);
    }
}
