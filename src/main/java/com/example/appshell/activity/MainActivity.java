/*
 * Hosts the main screen. onCreate fills the version label, opens the quick-navigation popup from
 * the floating button, and subscribes to OpenServiceEvent on the bus, bound to ON_DESTROY, to open
 * customer service. onAttachFragment hands each QuickNavigationPopup its scan listener. onResume
 * refreshes the slide menu's name and avatar from the SPManage user. onClick closes the drawer
 * before starting the chosen screen.
 */
package com.example.appshell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.example.appshell.BuildConfig;
import com.example.appshell.R;
import com.example.appshell.activity.camerax.QuickNavigationPopup;
import com.example.appshell.activity.mine.PersonalInfoActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.activity.sancode.ScanCodeActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.OpenServiceEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.utils.CustomerServiceUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import dagger.hilt.android.AndroidEntryPoint;

/** The main screen: bottom navigation, and the slide menu with the user and the menu entries. */
@AndroidEntryPoint(BaseActivity.class)
public class MainActivity extends Hilt_MainActivity {
    /**
     * These are the slide menu's and bottom bar's views. onCreate reads mTvSlideVersion and
     * homeTabFab right after initButterKnife, so those two must be set by then.
     */
    DrawerLayout mMainDrawerLayout;
    LinearLayout mLlSlideVip;
    ImageView mIvSlideAvatar;
    TextView mTvSlideName;
    ImageView mIvSlideVipType;
    TextView mTvSlideVipNumber;
    TextView mTvSlideVipType;
    View mViewSlideShopCart;
    TextView mTvSlideVersion;
    BottomNavigationViewEx mainBnve;
    FloatingActionButton homeTabFab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initButterKnife();
        mTvSlideVersion.setText("V" + BuildConfig.VERSION_NAME);
        // Each tap shows a new popup instance under the same tag.
        homeTabFab.setOnClickListener(v -> QuickNavigationPopup.Companion.newInstance()
                .show(getSupportFragmentManager(), "QuickNavigationPopup"));
        // the quick-navigation popup's customer service, asked for after it closed
        RxBus.flowable(OpenServiceEvent.class).as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(event -> CustomerServiceUtils.open(this));
    }

    /** Gives the popup its scan action, a new one and one the system restores alike. */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof QuickNavigationPopup) {
            ((QuickNavigationPopup) fragment).setListener(view -> startActivity(ScanCodeActivity.Companion.newIntent(this, "扫码")));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is read on every resume, so a login or profile edit made in another screen
        // shows up when the user comes back.
        UserInfoVO user = SPManage.getInstance(this).getUserInfo();
        // With no user, the name reads 未登录 and the avatar call gets a null URL.
        mTvSlideName.setText(user == null ? "未登录" : checkStr(user.getNickname()));
        GlideManage.displayAvatar(this, user == null ? null : user.getHead(), mIvSlideAvatar);
    }

    /** The slide-menu entries. */
    void onClick(View view) {
        // The drawer closes on every click, including ids that none of the branches below match.
        mMainDrawerLayout.closeDrawers();
        if (view.getId() == R.id.ll_slide) startActivity(new Intent(this, PersonalInfoActivity.class));
        else if (view.getId() == R.id.rl_slideShopCart) startActivity(new Intent(this, ShoppingCartActivity.class));
        else if (view.getId() == R.id.tv_slideMyMessage) startActivity(new Intent(this, AccountMailBoxActivity.class));
    }
}
