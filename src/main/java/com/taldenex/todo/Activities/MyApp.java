/*
 * Applies the saved app language at process start: reads app_language from the appTheme
 * preferences, falling back to the current app locale's language, and passes it to
 * AppCompatDelegate as the application locale list.
 */
package com.taldenex.todo.Activities;

import app.ui.Languages;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public class MyApp extends Application {
    
    @Override
    public final void onCreate() {
        super.onCreate();

        // Apply saved language preference
        SharedPreferences appTheme = getSharedPreferences("appTheme", Context.MODE_PRIVATE);

        String savedLang = appTheme.getString("app_language",  Languages.getAppLocale(this).getLanguage());

        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(savedLang));
    }

}
