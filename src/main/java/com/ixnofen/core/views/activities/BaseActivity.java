/*
 * Base activity that builds every screen in a fixed order inside onCreate. It reads the intent
 * extras and loads an ActivityConfig from them, falling back to defaults. It then applies window
 * flags and lets the subclass set its content. After that it binds views with ButterKnife,
 * installs the toolbar as the action bar, styles it from the config, and fills the title and
 * subtitle from the extras. It also runs onLayoutReady once after the first layout pass, runs
 * onResumeRefresh when the application asks for a refresh after a restart, and routes both back
 * and up navigation through canNavigateBack.
 */
package com.ixnofen.core.views.activities;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.BaseApplication;
import unnamed.Logger;
import unnamed.R;
import unnamed.R2;
import unnamed.ViewUtils;

public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R2.id.toolbar)
    protected Toolbar mToolbar;

    @BindView(R2.id.toolbar_title)
    protected TextView mToolbarTitle;

    @BindView(R2.id.toolbar_subtitle)
    protected TextView mToolbarSubtitle;

    protected View rootView;
    protected Bundle extras;

    protected int textColor = Color.WHITE;
    protected int iconRes = 0;
    protected boolean restartOnResume = false;

    private ActivityConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so they are available to everything that follows,
        // including the config lookup.
        extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);

        final View decorView = getWindow().getDecorView();
        // The listener removes itself on its first callback, so onLayoutReady runs at most once
        // per onCreate, after views have been measured.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16; because the test is strictly
                // greater than JELLY_BEAN, API 16 itself uses the older deprecated name.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                onLayoutReady();
            }
        });

        // Init activity configuration
        if (extras != null && extras.containsKey("ARG_CONFIG_ACTIVITY_PARCELABLE")) {
            config = extras.getParcelable("ARG_CONFIG_ACTIVITY_PARCELABLE");
        }
        // A missing key or a null parcelable gives the defaults: every flag false, a visible blue
        // toolbar, white text and a black status bar.
        if (config == null)
            config = new ActivityConfig();

        // Window setup must come before initContent, because requestWindowFeature in
        // requestFullscreen is only allowed before content is added.
        applyWindowConfig();
        initContent();

        // Inject views
        ButterKnife.bind(this);

        // Runs after views are bound but before setSupportActionBar, so subclasses see their views
        // while getSupportActionBar may still be unset.
        onViewsBound();

        // Init root view
        rootView = getWindow().getDecorView().getRootView();

        // Set custom toolbar as support toolbar
        setSupportActionBar(mToolbar);
        // Must follow setSupportActionBar, since the back arrow, the close icon and the icon tint
        // all act through getSupportActionBar and do nothing while it is null.
        applyToolbarConfig();

        // Set title and subtitle on toolbar
        if (extras != null) {
            // Toolbar views are optional bindings, so each is null-checked; a title key with no
            // title view is ignored.
            if (extras.containsKey("ARG_TITLE") && mToolbarTitle != null) {
                mToolbarTitle.setText(extras.getString("ARG_TITLE"));
            }
            if (extras.containsKey("ARG_SUBTITLE") && mToolbarSubtitle != null) {
                mToolbarSubtitle.setText(extras.getString("ARG_SUBTITLE"));
            }
        }
    }

    /**
     * Called when views have been injected
     */
    protected void onViewsBound() {
    }

    /**
     * Hook for work that needs measured sizes; it is called from the one-shot global layout
     * listener registered in onCreate.
     */
    protected void onLayoutReady() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the hook runs, so one restart causes one refresh. For
        // example, stop, then restart with needsRefresh true, then resume calls onResumeRefresh
        // once; a later resume with no restart does not.
        if (restartOnResume) {
            restartOnResume = false;
            onResumeRefresh();
        }
    }

    protected void onResumeRefresh() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only runs when returning from the stopped state, so onResumeRefresh is never
        // triggered on first launch. The cast requires the application object to be a
        // BaseApplication.
        restartOnResume = ((BaseApplication) getApplication()).needsRefresh();
    }

    /**
     * Wraps the base context so Calligraphy can apply the custom fonts
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Logs each fragment attach as activity class name, then fragment class name.
        Logger.log(String.format("FRAGMENT FLOW %s > %s",
                fragment.getActivity().getClass().getSimpleName(), fragment.getClass().getSimpleName()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bHandled;

        switch (item.getItemId()) {
            case android.R.id.home: // Action Up button id
                // The up press is reported as handled even when navigation is blocked, so it never
                // reaches the superclass.
                if (canNavigateBack()) {
                    finish();
                }
                bHandled = true;
                break;
            default:
                bHandled = super.onOptionsItemSelected(item);
                break;
        }

        return bHandled;
    }

    @Override
    public void onBackPressed() {
        // When canNavigateBack returns false, the back press is swallowed entirely.
        if (canNavigateBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Single gate for both the back key and the toolbar up button; subclasses override it to block
     * leaving the screen.
     */
    public boolean canNavigateBack() {
        return true;
    }

    private void applyWindowConfig() {
        // The flag is cleared as well as set, so a config with keepScreenOn false actively removes
        // any earlier keep-on flag.
        setKeepScreenOn(config.keepScreenOn);

        if (config.fullscreen) {
            requestFullscreen();
        }

        if (config.secureWindow) {
            setSecureWindow();
        }

        if (config.immersiveMode) {
            setImmersiveMode();
        }

        // First set the flag and after set the needed color
        setTranslucentStatus(config.translucentStatus);
    }

    /**
     * The text color is applied before the icons so that showBackArrow and showCloseIcon tint with
     * the configured color. When both icon flags are true, the close icon is applied last, so its
     * resource ends up in iconRes.
     */
    private void applyToolbarConfig() {
        setToolbarVisibility(config.toolbarVisibility);
        setToolbarColor(config.toolbarColor);
        setToolbarTextColor(config.toolbarTextColor);

        if (config.showBackArrow) {
            showBackArrow();
        }

        if (config.showCloseIcon) {
            showCloseIcon();
        }

        // Runs after setTranslucentStatus in applyWindowConfig, matching the flag-then-color order
        // noted there.
        setStatusBarColor(config.statusBarColor);
    }

    protected void requestFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void setSecureWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    protected void setKeepScreenOn(boolean keepOn) {
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Records the icon in iconRes, then tints it with the current textColor; with no action bar,
     * nothing changes, iconRes included.
     */
    protected void showBackArrow() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setIcon(R.drawable.ic_arrow_left_white);
            supportInvalidateOptionsMenu();

            iconRes = R.drawable.ic_arrow_left_white;
            applyToolbarIcon();
        }
    }

    protected void showCloseIcon() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setIcon(R.drawable.ic_close_white);
            supportInvalidateOptionsMenu();

            iconRes = R.drawable.ic_close_white;
            applyToolbarIcon();
        }
    }

    /**
     * Stores the color first so applyToolbarIcon re-tints the current iconRes with it; later calls
     * therefore recolor an icon already shown.
     */
    protected void setToolbarTextColor(int color) {
        textColor = color;
        applyToolbarIcon();

        if (mToolbarTitle != null) {
            mToolbarTitle.setTextColor(textColor);
        }
        if (mToolbarSubtitle != null) {
            mToolbarSubtitle.setTextColor(textColor);
        }
    }

    /**
     * Builds the up indicator from iconRes tinted with textColor; if ViewUtils returns null, the
     * existing indicator is left in place.
     */
    private void applyToolbarIcon() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            Drawable drwArrow = ViewUtils.tintedDrawable(this, iconRes, textColor);
            if (drwArrow != null) {
                supportActionBar.setHomeAsUpIndicator(drwArrow);
                supportInvalidateOptionsMenu();
            }
        }
    }

    /**
     * Only acts when a toolbar was bound; in that case it also adds
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the window flag that Window.setStatusBarColor depends on.
     */
    protected void setToolbarColor(int color) {
        if (mToolbar != null) {
            // Let the window draw the system bar backgrounds
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mToolbar.setBackgroundColor(color);
        }
    }

    protected void setToolbarVisibility(int visibility) {
        if (mToolbar != null) {
            mToolbar.setVisibility(visibility);
        }
    }

    /**
     * Window.setStatusBarColor exists from API 21; on older devices this is a no-op.
     */
    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists from API 19; below that the call does nothing.
     */
    protected void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (on) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    protected void setImmersiveMode() {
        // Sets the flags on the window's decor view, which exists already while the window is
        // configured in onCreate, before rootView is assigned.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Subclasses set their content view here; it is called after window setup and before
     * ButterKnife.bind, which needs the views to exist.
     */
    protected abstract void initContent();

    /**
     * Window and toolbar options, passed in the extras under "ARG_CONFIG_ACTIVITY_PARCELABLE" and
     * read once in onCreate.
     */
    public static class ActivityConfig implements Parcelable {

        private boolean keepScreenOn = false;
        private boolean fullscreen = false;
        private boolean secureWindow = false;
        private int toolbarVisibility = View.VISIBLE;
        private boolean showBackArrow = false;
        private boolean showCloseIcon = false;
        private int toolbarColor = Color.BLUE;
        private int toolbarTextColor = Color.WHITE;
        private int statusBarColor = Color.BLACK;
        private boolean translucentStatus = false;
        private boolean immersiveMode = false;

        public ActivityConfig() {
        }

        /**
         * Copies every field, giving an independent config that can be changed without touching
         * the source.
         */
        public ActivityConfig(ActivityConfig activityConfig) {
            keepScreenOn = activityConfig.keepScreenOn;
            fullscreen = activityConfig.fullscreen;
            secureWindow = activityConfig.secureWindow;
            toolbarVisibility = activityConfig.toolbarVisibility;
            showBackArrow = activityConfig.showBackArrow;
            showCloseIcon = activityConfig.showCloseIcon;
            toolbarColor = activityConfig.toolbarColor;
            toolbarTextColor = activityConfig.toolbarTextColor;
            statusBarColor = activityConfig.statusBarColor;
            translucentStatus = activityConfig.translucentStatus;
            immersiveMode = activityConfig.immersiveMode;
        }

        /**
         * Reads must match writeToParcel field for field and type for type; booleans travel as
         * bytes, where any non-zero byte means true.
         */
        protected ActivityConfig(Parcel in) {
            keepScreenOn = in.readByte() != 0;
            fullscreen = in.readByte() != 0;
            secureWindow = in.readByte() != 0;
            toolbarVisibility = in.readInt();
            showBackArrow = in.readByte() != 0;
            showCloseIcon = in.readByte() != 0;
            toolbarColor = in.readInt();
            toolbarTextColor = in.readInt();
            statusBarColor = in.readInt();
            translucentStatus = in.readByte() != 0;
            immersiveMode = in.readByte() != 0;
        }

        public static final Creator<ActivityConfig> CREATOR = new Creator<ActivityConfig>() {
            @Override
            public ActivityConfig createFromParcel(Parcel in) {
                return new ActivityConfig(in);
            }

            @Override
            public ActivityConfig[] newArray(int size) {
                return new ActivityConfig[size];
            }
        };

        public void setKeepScreenOn(boolean keepScreenOn) {
            this.keepScreenOn = keepScreenOn;
        }

        public void setSecureWindow(boolean secureWindow) {
            this.secureWindow = secureWindow;
        }

        public void setToolbarVisibility(int toolbarVisibility) {
            this.toolbarVisibility = toolbarVisibility;
        }

        /**
         * The close icon and the back arrow are mutually exclusive: turning the close icon on
         * clears the back arrow, while turning it off leaves the back arrow as it was.
         */
        public void setShowCloseIcon(boolean showCloseIcon) {
            this.showCloseIcon = showCloseIcon;
            if(showCloseIcon){
                this.showBackArrow = false;
            }
        }

        public void setToolbarColor(int toolbarColor) {
            this.toolbarColor = toolbarColor;
        }

        public void setToolbarTextColor(int toolbarTextColor) {
            this.toolbarTextColor = toolbarTextColor;
        }

        public void setStatusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
        }

        public void setTranslucentStatus(boolean translucentStatus) {
            this.translucentStatus = translucentStatus;
        }

        public void setImmersiveMode(boolean immersiveMode) {
            this.immersiveMode = immersiveMode;
        }

        @Override
        public int describeContents() {
            // No file descriptors are stored, so the flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the wire format read by ActivityConfig(Parcel); adding a field
            // means adding it at the same position in both.
            dest.writeByte((byte) (keepScreenOn ? 1 : 0));
            dest.writeByte((byte) (fullscreen ? 1 : 0));
            dest.writeByte((byte) (secureWindow ? 1 : 0));
            dest.writeInt(toolbarVisibility);
            dest.writeByte((byte) (showBackArrow ? 1 : 0));
            dest.writeByte((byte) (showCloseIcon ? 1 : 0));
            dest.writeInt(toolbarColor);
            dest.writeInt(toolbarTextColor);
            dest.writeInt(statusBarColor);
            dest.writeByte((byte) (translucentStatus ? 1 : 0));
            dest.writeByte((byte) (immersiveMode ? 1 : 0));
        }
    }
}
