/*
 * Base activity that sets the app theme, inflates the subclass layout through data binding into
 * bindingView and locks the screen to portrait. It also pins text to a font scale of 1 regardless
 * of the system setting. getResources rewrites the configuration whenever it reads a different
 * scale. onConfigurationChanged triggers that read, and it reapplies the custom density when
 * useDefScreenAdapter returns true.
 */
package com.talvaro.saas.customer.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.ScreenAdaptive;

public abstract class BaseActivity<SV extends ViewDataBinding> extends BaseCoreActivity {

    public SV bindingView;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void initVDBingConfig() {
        // The theme must be set before setContentView so that the inflated layout picks it up.
        setAppTheme();
        int layoutId = getLayoutId();
        this.bindingView = DataBindingUtil.setContentView(this, layoutId);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setAppTheme() {
        setTheme(R.style.AppThemeEn);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration config = resources.getConfiguration();
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void onBtnBackClicked(View view) {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This getResources call is what resets fontScale to 1 when the user changes the font size
        // while the activity is running.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        if (useDefScreenAdapter()) {
            ScreenAdaptive.setCustomDensity(this);
        }
    }
}
