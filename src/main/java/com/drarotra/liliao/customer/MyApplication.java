/*
 * Process-wide application object that sets up the crash handler, image loaders, analytics,
 * sharing, chat and push SDKs at startup, then holds shared session state. User id and city live
 * in fields and in LoginPreference, and the getters fall back to the stored value when the field
 * is unset; location is kept in memory only. Activities register through addAct or addChain so
 * that clearAct or clearChain can finish a whole group at once, and removeAct drops them as they
 * are destroyed.
 */
package com.drarotra.liliao.customer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;
import com.drarotra.liliao.customer.utils.EaseNotifier;
import com.drarotra.liliao.customer.utils.LoginPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.x;

import uwant.com.mylibrary.utils.CrashHandler;
import uwant.com.mylibrary.utils.ImageLoaderUtil;

public class MyApplication extends MultiDexApplication {

    public Context applicationContext;
    private static MyApplication instance;
    /**
     * Every activity built on BaseActivity is added here in its onCreate; chain holds only those
     * passed to addChain, so an activity can be in both lists.
     */
    List<Activity> activities = new ArrayList<>();
    List<Activity> chain = new ArrayList<>();

    /**
     * Returns the object stored by onCreate; only a call made before onCreate reaches the branch
     * that builds a new one here.
     */
    public static MyApplication getInstance() {
        if (instance==null){
            instance=new MyApplication();
        }
        return instance;
    }

    private Long userId;

    /**
     * A null or zero field falls back to the stored login value, and a missing stored value yields
     * 0L, so the result is never null. The stored value is not copied into the field, so until
     * setUserId runs, each call reads the preference again.
     */
    public Long getUserId(Context ctx) {
        if (userId == null || userId == 0) {
            Long storedUserId = LoginPreference.getInstance(getApplicationContext()).getLoginUserInfo();
            if (storedUserId == null) {
                return 0L;
            }
            return storedUserId;
        }
        return userId;
    }

    public void setUserId(Context ctx, Long userId) {
        // Field and preference are written together so the id outlives the process.
        this.userId = userId;
        LoginPreference.getInstance(getApplicationContext()).setUserInfo(userId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        // Must be set before initEM, which calls getInstance() to read the package name.
        instance = this;
        x.Ext.init(this);
        Log.e("abc", "-----------------1");
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        ImagePipelineConfig config =
                ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build();
        x.Ext.init(this);
        Fresco.initialize(this, config);
        ImageLoaderUtil.initImageLoad(getApplicationContext());
        initImageLoad();
        MobclickAgent.setDebugMode(true);
        // 关闭Activity自带的页面统计，页面统计在各页面的 onResume 和 onPause 中进行
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        Config.DEBUG = true;
        QueuedWork.isUseThreadPool=false;
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        initEM();
        EaseUI.getInstance().init(applicationContext, null);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    EaseNotifier notifier;

    /**
     * Besides the chat client, the notifier below is also skipped in any process whose name is not
     * the package name.
     */
    private void initEM() {
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回
        if (processAppName == null || !processAppName.equalsIgnoreCase(MyApplication.getInstance().getPackageName())) {
            Log.e("liliaolog", "enter the service process!");
            // 则此application的onCreate 是被service 调用的，直接返回
            return;
        }
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        EMClient.getInstance().init(applicationContext, options);
        EMClient.getInstance().setDebugMode(false);

        if(notifier == null){
            notifier=new EaseNotifier();
            notifier.init(getApplicationContext());
        }
    }

    /**
     * Returns the name of the running process whose pid matches, or null when none matches; an
     * entry that throws while being read is skipped instead of ending the search.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());

            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                // skip this process entry
            }
        }
        return processName;
    }

    public void addAct(Activity act) {
        activities.add(act);
    }


    /**
     * finish() only schedules destruction, so the removeAct call from each onDestroy comes after
     * this loop and does not change the list while it is iterated.
     */
    public void clearAct() {
        if (activities != null && activities.size() > 0) {
            for (Activity act : activities) {
                act.finish();
            }
            activities.clear();
        }
    }

    /**
     * Only activities passed here are finished by clearChain; the rest of the stack stays open.
     */
    public void addChain(Activity act) {
        chain.add(act);
    }

    /** Drops a destroyed activity from both lists. */
    public void removeAct(Activity act) {
        activities.remove(act);
        chain.remove(act);
    }

    public void clearChain() {
        if (chain != null && chain.size() > 0) {
            for (Activity act : chain) {
                act.finish();
            }
            chain.clear();
        }
    }

    /**
     * Latitude and longitude read 0.0 until set and are never persisted, unlike city.
     */
    private double latitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    private double longtitude;

    private String city;

    /**
     * An empty field falls back to the stored city, and a null stored value to the default city. A
     * stored empty string is returned as it is, since only null is checked there.
     */
    public String getCity() {
        if (TextUtils.isEmpty(city)) {
            String storedCity = LoginPreference.getInstance(getApplicationContext()).getCity();
            if (storedCity == null) {
                return "杭州市";
            }
            return storedCity;
        }
        return city;
    }

    public void setCity(String city) {
        // Null or empty input is ignored, leaving both the field and the stored city unchanged.
        if (!TextUtils.isEmpty(city)) {
            LoginPreference.getInstance(getApplicationContext()).putCity(city);
            this.city = city;
        }
    }

    private void initImageLoad() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.ic_launcher_round) //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_launcher_round) //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_launcher_round)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)  //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)  //设置下载的图片是否缓存在SD卡中
                .build();

        // Loader threads run at NORM_PRIORITY - 2, which is 5 - 2 = 3. LIFO serves the newest
        // request first, only one size of each image is kept in memory, and disk cache files are
        // named by the MD5 of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        ImageLoader.getInstance().init(config);
    }

}
