/*
 * Tracks app-wide activity state through lifecycle callbacks registered in init. It keeps a list
 * of activities that were created and not yet destroyed, a count of started activities used to
 * detect foreground and background, and flags that decide whether a return to the foreground opens
 * a fingerprint or gesture verification screen. Nothing here is updated until init has been called
 * with the Application.
 */
package com.quadatia.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.quadatia.app.mine.activity.FingerLoginActivity;
import com.quadatia.app.mine.activity.GestureLoginActivity;
import com.quadatia.manager.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    /**
     * Started minus stopped activities; 0 means no activity is visible.
     */
    private static int mFinalCount;

    public static boolean isBackground = false;

    public static List<Activity> activities = new ArrayList<>();

    /**
     * When this is false, the verification prompt is skipped for the next activity start only,
     * because onActivityStarted sets it back to true.
     */
    public static boolean canOpen = true;

    /**
     * Keeps the very first launch from prompting; it is cleared after the first start.
     */
    public static boolean firstStart = true;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mFinalCount++;
                // 从后台回到前台时按设置弹出指纹/手势验证
                if (mFinalCount == 1&&AccountManager.isLogin()&&canOpen&&!firstStart) {
                    if (PreferenceUtil.isFingerLogin()&&PreferenceUtil.isGestureLogin()){
                        Intent intent = new Intent(activity, FingerLoginActivity.class);
                        activity.startActivity(intent);
                    }else if (PreferenceUtil.isFingerLogin()){
                        Intent intent = new Intent(activity, FingerLoginActivity.class);
                        activity.startActivity(intent);
                    }else if (PreferenceUtil.isGestureLogin()){
                        Intent intent = new Intent(activity, GestureLoginActivity.class);
                        activity.startActivity(intent);
                    }
                }
                if (!canOpen){
                    canOpen = true;
                }
                if (firstStart){
                    firstStart = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                isBackground = false;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // isBackground becomes true only when the last started activity stops, and
                // onActivityResumed sets it back to false.
                mFinalCount--;
                if (mFinalCount == 0){
                    isBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the most recently created activity that is still alive, or null when the list is
     * empty.
     */
    public static Activity getTopActivity() {
        return activities.size() != 0 ? activities.get(activities.size() - 1) : null;
    }

}
