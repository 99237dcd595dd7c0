package com.valderel.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Intents of the older screens: dialling, the app store and the launcher shortcut.
 */
public class IntentUtils {

    public static Intent getPhoneCallIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }

    /**
     * The app store's search for a document reader.
     */
    public static Intent getDocumentReaderIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode("文档阅读器")));
    }

    /**
     * Opens this app's page in the app store.
     */
    public static void openReview(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the launcher to add a home-screen shortcut that starts the given activity.
     */
    public static void intallShortCut(Context context, Class<?> target, String name, Bitmap icon) {
        Intent launch = new Intent(context, target);
        launch.setAction(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        context.sendBroadcast(shortcut);
    }
}
