/*
 * Entry activity that sets no content view, keeps the screen on and starts an AppLoader task in
 * onCreate.
 */
package com.dravovex.memorama.views.activities;

import android.os.Bundle;

import com.ixnofen.core.views.activities.BaseActivity;

import unnamed.AppLoader;

public class LauncherActivity extends BaseActivity {

    @Override protected void initContent() { }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setKeepScreenOn(true);
        new AppLoader(this).execute();
    }
}
