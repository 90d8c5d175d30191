// Stand-in for kongzue BaseFramework (not served by any registry): keeps the started activities so that one can be closed by class.
package com.kongzue.baseframework.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void deleteActivity(Activity activity) {
        activities.remove(activity);
    }

    public void killActivity(Class<?> cls) {
        List<Activity> started;
        synchronized (this) {
            started = new ArrayList<>(activities);
        }
        for (Activity activity : started) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
