package com.quavalia.etoou.util;

import android.content.pm.PackageManager;

import com.quavalia.etoou.interf.Application;

public class DeviceUtils {

    /**
     * Returns the app's versionName from the manifest. It is kept as Application.versionName, shown as
     * the version and compared with the server's version. Needs Application.appContext.
     */
    public static String getVersionName() {
        try {
            return Application.appContext.getPackageManager()
                    .getPackageInfo(Application.appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup gives an empty string rather than an exception, so callers get a
            // value they can still compare.
            return "";
        }
    }
}
