/*
 * Gives static access to the running Application and a foreground Activity by reflecting into
 * Android's internal ActivityThread. Each value is cached in a static field after the first
 * successful lookup. A failed lookup is printed and leaves the field null, so the next call tries
 * again. Toasts are shown on the cached activity's UI thread.
 */
package com.rh.common;

import android.app.Activity;
import android.app.Application;
import android.util.ArrayMap;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CommonUtils {
    private static Application myApp;
    /**
     * Once found, this is never cleared, so later calls return the same activity even after it is
     * paused or destroyed.
     */
    private static Activity currentActivity;
    public static Activity getActivity() {
        if (null == currentActivity) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method activityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                activityThreadMethod.setAccessible(true);
                Object activityThread = activityThreadMethod.invoke(null);
                Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                // mActivities holds one record per activity the thread knows. The first record
                // whose paused flag is false supplies the cached activity; if all are paused, the
                // field stays null.
                ArrayMap activities = (ArrayMap) activitiesField.get(activityThread);
                for (Object activityRecord : activities.values()) {
                    Class activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        currentActivity = (Activity) activityField.get(activityRecord);
                        break;
                    }
                }
            } catch (Exception e) {
                // Any reflection failure, such as a missing internal field, is only printed, and
                // the method then returns whatever is cached, possibly null.
                e.printStackTrace();
            }
        }
        return currentActivity;
    }

    public static Application getApplication() {
        if (null == myApp) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                // currentApplication is a static method, so invoke is given null as its receiver.
                Method thread = activityThreadClass.getDeclaredMethod("currentApplication");
                myApp = (Application) thread.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return myApp;
    }

    public static void showTip(String message) {
        // Needs getActivity to return an activity. Posting through runOnUiThread lets this be
        // called from any thread.
        getActivity().runOnUiThread(new Runnable(){
            public void run() {
                Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
