package com.example.appshell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.appshell.BuildConfig;
import com.example.appshell.R;
import com.example.appshell.activity.mine.PersonalInfoActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/** The main screen: bottom navigation, and the slide menu with the user and the menu entries. */
public class MainActivity extends BaseActivity {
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoVO user = SPManage.getInstance(this).getUserInfo();
        mTvSlideName.setText(user == null ? "未登录" : checkStr(user.getNickname()));
        GlideManage.displayAvater(this, user == null ? null : user.getHead(), mIvSlideAvatar);
    }

    /** The slide-menu entries. */
    void onClick(View view) {
        mMainDrawerLayout.closeDrawers();
        if (view.getId() == R.id.ll_slide) startActivity(new Intent(this, PersonalInfoActivity.class));
    }
}
