/*
 * Application subclass that holds process-wide state: the language tables, a shared typeface, a
 * history list and a back stack. The chosen language code is stored in the "LANGUAGE_CURRENT"
 * preferences file under a key of the same name. saveLanguage writes that code, and
 * applySavedLanguage reads it back and applies it to a context's resources. onCreate loads the
 * typeface and registers a receiver for newly added packages.
 */
package com.braromex.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Stack;

public class PaddyApplication extends Application {

    /**
     * Parallel to languageCodes: each index names the same language in both arrays, with 8 entries
     * each.
     */
    public static String[] languageNames = new String[]{"Tiếng Việt", "English", "Français(French)",
            "中文(Chinese)", "हिन्दी(Hindi)", "Español(Spanish)", "日本語(Japanese)",
            "한국의(Korean)"
    };
    public static String[] languageCodes = new String[]{"vi", "en", "fr", "zh", "hi", "es", "ja",
            "ko"
    };
    /**
     * Index into both language arrays; the default 0 selects "vi".
     */
    public static int languageIndex = 0;

    /**
     * Null until onCreate has run.
     */
    public static Typeface robotoLightTypeface = null;
    ArrayList history = new ArrayList();
    Stack backStack = new Stack();

    @SuppressLint("NewApi")
    public static Configuration applySavedLanguage(Context context) {
        try {
            Resources res = context.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();

            SharedPreferences prefs = context.getSharedPreferences(
                    "LANGUAGE_CURRENT", Context.MODE_PRIVATE);
            String langCurrent = prefs.getString("LANGUAGE_CURRENT", null);
            // The locale changes only when a saved code exists and differs from the current
            // language. For example, saved "fr" with current "en" switches to fr and returns the
            // configuration, while saved "en" with current "en" returns null. A null return
            // therefore means no change or a failure.
            if (!getLanguageCode(context).equals(langCurrent) && langCurrent != null) {
                // setLocale exists from API 17; older versions set the public locale field
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    conf.setLocale(new Locale(langCurrent));
                } else {
                    conf.locale = new Locale(langCurrent);
                }
                res.updateConfiguration(conf, dm);
                return conf;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("NewApi")
    public static void saveLanguage(Context context, String langCode) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    "LANGUAGE_CURRENT", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("LANGUAGE_CURRENT", langCode);
            // commit writes synchronously; its boolean result is not checked.
            edit.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getLanguageCode(Context context) {
        try {
            Resources res = context.getResources();
            Configuration conf = res.getConfiguration();
            // The language code of the current locale, such as "en", which is compared with the
            // saved code in applySavedLanguage.
            return conf.locale.getLanguage();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLanguageName(Context context) {
        try {
            Resources res = context.getResources();
            Configuration conf = res.getConfiguration();
            return conf.locale.getDisplayLanguage();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the same live list each time, so changes made by callers are shared across the app.
     */
    public synchronized ArrayList getHistory() {
        return history;
    }


    public synchronized Stack getBackStack() {
        return backStack;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        robotoLightTypeface = FontLoader.loadRobotoLight(getApplicationContext());
        // Registered here, as apps targeting API 26 and later get no implicit broadcast through
        // the manifest.
        IntentFilter packageAdded = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI, and a filter without this scheme would
        // match none of them.
        packageAdded.addDataScheme("package");
        registerReceiver(new PackageAddedReceiver(), packageAdded);
    }
}
