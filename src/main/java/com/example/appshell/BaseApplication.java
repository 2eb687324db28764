/*
 * Sets up the app process. The Hilt-generated base injects fields, then onCreate stores the static
 * instance, creates preference and activity-stack singletons, and configures analytics, payment,
 * image loading, RxJava, refresh widgets, dialogs and push in a fixed sequence. Several steps rely
 * on state made by earlier ones, so the order in onCreate matters. After startup the class shrinks
 * Glide's caches when the system reports memory pressure, reports each activity start outside the
 * splash screen to BaseApplicationExt, and can list open activities by reading framework internals
 * through reflection.
 */
package com.example.appshell;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.example.appshell.activity.SplashActivity;
import com.example.appshell.base.exception.CrashHandler;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.module.service.Preferences;
import com.example.appshell.topics.CenshRefreshFooter;
import com.example.appshell.topics.CenshRefreshHeader;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.ttpapi.analysis.BaiduMobManage;
import com.example.appshell.ttpapi.analysis.UMManage;
import com.example.appshell.ttpapi.analysis.ZhugeManage;
import com.example.appshell.ttpapi.pay.pingpp.PingPpManage;
import com.example.appshell.ttpapi.share.WeChatManage;
import com.example.appshell.utils.ActivityStack;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.INeedLoginCallback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.EaseUiStateUtils;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.push.EMPushHelper;
import com.kongzue.dialog.util.DialogSettings;
import com.pacoworks.rxpaper2.RxPaperBook;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.config.AutoLayoutConifg;

import dagger.Lazy;
import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@HiltAndroidApp(android.app.Application.class)
public class BaseApplication extends Hilt_BaseApplication {
    public static final boolean ENABLE_TOPIC = true;
    /**
     * Follows the build's LOG_DEBUG flag, which is false in the release build config, so this
     * switch is off there.
     */
    public static final boolean ENABLE_INVENTORY_INQUIRY = BuildConfig.LOG_DEBUG;
    public static final boolean LOG_DEBUG = false;
    public static final String LOG_TAG = "AppShell";
    /**
     * Assigned at the start of onCreate. Code that runs earlier in the process, such as
     * attachBaseContext or a ContentProvider's onCreate, would get null from getInstance().
     */
    private static BaseApplication instance;

    /**
     * Filled by Hilt during super.onCreate(). The Lazy wrapper means the data source is only built
     * on its first get().
     */
    @Inject
    public Lazy<LocationDataSource> locationDataSource;

    @Override
    public void onCreate() {
        // The Hilt-generated superclass injects locationDataSource here, so nothing below may read
        // that field before this call.
        super.onCreate();
        // Set before any other setup because later steps, initJpush among them, go through the
        // static instance.
        instance = this;
        WeChatManage.getInstance(this);
        // Creating the preferences singleton this early lets initJpush read the privacy flag from
        // it at the end of onCreate.
        SPManage.getInstance(this);
        ActivityStack.install(this);
        Preferences.init(this);

        initAutoLayout();
        initZhuGeIo();
        initPingPp();
        initBaiduMob();
        preInitUM();
        initPinyin();
        initRefresh();
        initRxJava();
        initGlide();
        initPaper();
        initPageBuriedPoint();
        // Sets the global style that dialogs created afterwards use by default.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        // Passes the Lazy wrapper itself, not a resolved object, to the static holder, so the
        // location source is still created on demand.
        LocationDataSource.setInstance(locationDataSource);
        initPermissionMonitor();
        // Runs last, after SPManage exists and after all other setup has been done.
        initJpush();
    }

    private void initJpush() {
        // When getFirstPrivacy() is true, collection is switched off before JPush starts. When it
        // is false, setAuth is skipped and the SDK starts with its own default. In both cases init
        // is called.
        if (SPManage.getInstance(instance).getFirstPrivacy()) {
            JCollectionAuth.setAuth(instance, false);//禁用JPush IMEI 权限
        }
        JPushInterface.init(instance);
    }

    private void initHuanxinIM() {
        try {
            hookEMPushHelper();

            //注册UI监听回调
            EaseUiStateUtils.getEaseUiStateUtils().init(getInstance());

            ChatClient.Options options = new ChatClient.Options();
            options.setAppkey("YOUR_EASEMOB_APP_KEY");
            options.setTenantId("YOUR_TENANT_ID");
            options.setConsoleLog(false);
            options.setKefuRestServer("https://kefu.easemob.com");

            options.setNeedLoginCallback(new INeedLoginCallback() {
                @Override
                public void autoLoginCompleted(boolean success) {
                    Log.e("tag","需要登录 autoLoginCompleted = " + success);
                }
            });
            EMOptions emOptions = new EMOptions();
            if (ChatClient.getInstance().init(this, options, emOptions)) {
                Log.e("tag","初始化成功 EMClient.isConnected = " + EMClient.getInstance().isConnected());
                Log.e("tag","初始化成功 EMClient.isLoggedIn = " + EMClient.getInstance().isLoggedIn());
                Log.e("tag","初始化成功 EMClient.isLoggedInBefore = " + EMClient.getInstance().isLoggedInBefore());
                Log.e("tag","初始化成功 isLoggedInBefore = " + ChatClient.getInstance().isLoggedInBefore());
                //回调置为可用
                UIProvider.getInstance().init(this);
                UIProvider.getInstance().setUserProfileProvider((context, message, avatarView, nameView) -> {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    Integer defaultAvatar = R.drawable.ic_default_avater;
                    if (agentInfo != null) {
                        if (avatarView != null) {
                            Glide.with(avatarView).load(agentInfo.getAvatar())
                                    .error(Glide.with(avatarView).load(defaultAvatar)).into(avatarView);
                        }
                        if (nameView != null) {
                            nameView.setText(agentInfo.getNickname());
                        }
                    } else {
                        Glide.with(avatarView).load(defaultAvatar).into(avatarView);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    private void initPageBuriedPoint() {
        // Only onActivityStarted does any work; the other callbacks are empty. Because onStart
        // fires each time an activity comes back to the foreground, a page is reported every time
        // it becomes visible, not just once per creation.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // SplashActivity is excluded so the launch screen never reaches the page tracker.
                if (!(activity instanceof SplashActivity)) {
                    BaseApplicationExt.INSTANCE.onActivityStart(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void hookEMPushHelper() {
        //替换推送助手内部的Handler，捕获并记录handleMessage中的异常
        EMPushHelper emPushHelper = EMPushHelper.getInstance();
        try {
            Field field = emPushHelper.getClass().getDeclaredField("h");
            field.setAccessible(true);
            final Handler handler = (Handler) field.get(emPushHelper);
            field.set(emPushHelper, new Handler(handler.getLooper()) {
                @Override
                public void handleMessage(final android.os.Message msg) {
                    try {
                        handler.handleMessage(msg);
                    } catch (Exception e) {
                        Log.w("hookEMPushHelper", e);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void initPaper() {
        RxPaperBook.init(this);
    }

    /**
     * Sizes are in bytes: 200 * 1024 * 1024 = 209,715,200 for memory and 512 * 1024 * 1024 =
     * 536,870,912 for disk. Both products use int arithmetic, so a size of 2048 MB or more would
     * overflow before reaching the cache unless written with a long literal.
     */
    private void initGlide() {
        //内存缓存使用200M，磁盘缓存使用512MB
        Glide.init(this, new GlideBuilder().setMemoryCache(new LruResourceCache(200 * 1024 * 1024))
                .setDiskCache(new InternalCacheDiskCacheFactory(this, 512 * 1024 * 1024))
                .setLogLevel(Log.ERROR));
    }

    /**
     * Without a global handler, RxJava sends errors it cannot deliver, such as those raised after
     * disposal, to the thread's uncaught exception handler, which can crash the app. ErrorConsumer
     * receives them instead.
     */
    private void initRxJava() {
        //配置Rxjava 异常统一处理
        RxJavaPlugins.setErrorHandler(new ErrorConsumer());
    }

    /**
     * The creators ignore the layout argument, so every SmartRefreshLayout that does not set its
     * own header or footer gets the same CenshRefreshHeader and CenshRefreshFooter.
     */
    private void initRefresh() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CenshRefreshHeader(context));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CenshRefreshFooter(context));
    }

    private void initPinyin() {
        //汉字转拼音
        Pinyin.init(Pinyin.newConfig());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * by the time any init code touches them. On Android 5.0 and later the runtime already loads
     * them and the call does nothing.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        // On a system low-memory signal, the whole Glide memory cache is dropped.
        super.onLowMemory();
        GlideManage.clearMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, the memory cache is emptied completely. trimMemory still runs
        // afterwards for every level, UI_HIDDEN included, so Glide also applies its own
        // level-based trimming.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            GlideManage.clearMemory(this);
        }
        GlideManage.trimMemory(this, level);
    }

    private void initCrashHandler() {
        CrashHandler.getInstance().init(this);
    }

    private void initAutoLayout() {
        AutoLayoutConifg.getInstance().useDeviceSize().init(this);
    }

    private void initBaiduMap() {
        SDKInitializer.initialize(this);
    }

    private void initBugtags() {
    }

    private void initZhuGeIo() {
        ZhugeManage.getInstance().setUploadURL("https://analytics.appshell.example/APIPOOL/");
    }

    private void initPingPp() {
        PingPpManage.getInstance().setDebugEnable(false);
    }

    private void initBaiduMob() {
        BaiduMobManage.getInstance().setDebugOn(false);
    }

    private void initUM() {
        UMManage.getInstance().init(this, LOG_DEBUG);
    }

    private void preInitUM() {
        UMManage.getInstance().preInit(this);
    }

    private void initAliCloud() {
    }

    /**
     * 获取应用已打开的Activity列表
     *
     * @return Activity列表
     */
    public List<Activity> getAllActivities() {
        // Reads the framework's ActivityThread singleton and its mActivities map through
        // reflection, then takes the activity field of each record. Any exception is printed and
        // whatever was gathered so far is returned, so the result can be partial or empty but is
        // never null. Order follows the map's iteration, not the back stack.
        List<Activity> list = new ArrayList<>();
        try {
            //反射Activity
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) mActivitiesField.get(activityThread);
            for (Map.Entry<Object, Object> entry : activities.entrySet()) {
                Object value = entry.getValue();
                Class<?> activityClientRecordClass = value.getClass();
                Field activityField = activityClientRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(value);
                list.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void initPermissionMonitor() {
    }
}
