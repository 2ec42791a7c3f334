package com.quavalia.etoou.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

    /**
     * Pass an Activity. Starting a page from another context type requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * The bundle's extras are copied into the intent, and the target reads them through
     * getIntent().
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, because the result comes back to its onActivityResult.
     */
    public static void startActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the page and closes the current one, so back does not return to it.
     */
    public static void openPageReplace(Activity activity, Class<?> cls) {
        // The new page is started first, then this one is closed.
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }
}
