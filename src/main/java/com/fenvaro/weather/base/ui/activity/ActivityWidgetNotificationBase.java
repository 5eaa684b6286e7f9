/*
 * An abstract base activity where subclasses supply a UI-mode change and the content fragment.
 * initViews runs changeUi first, then places the fragment into R.id.fragment_layout under a fixed
 * tag. The fragment manager restores fragments when the activity is recreated, so the tag lookup
 * skips a second insert. In that case the fragment just created by createFragment is discarded.
 */
package com.fenvaro.weather.base.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.SwitchClickListener;

import com.fenvaro.weather.base.databinding.ActivityNotificationWidgetBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import weather.forecast.storm.radar.R;

/**
 * 桌面小部件+通知栏设置页面
 */
public abstract class ActivityWidgetNotificationBase<T extends ActivityNotificationWidgetBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_MODE = 0;

    public abstract Fragment createFragment();

    /**
     * 更换UI界面模式
     */
    public abstract void changeUi();


    @Override
    public final void initViews() {
        changeUi();

        Fragment fragment = createFragment();
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("ActivityWidgetNotificat");
        if (!fragment.isAdded() && currentFragment == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();


            FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            transaction.replace(R.id.fragment_layout, fragment, "ActivityWidgetNotificat");
            // Allowing state loss lets the commit run even after state is saved;
            // executePendingTransactions then attaches the fragment before initViews continues.
            transaction.commitAllowingStateLoss();
            supportFragmentManager.executePendingTransactions();


        }

        // In right-to-left layouts the back arrow is turned 180 degrees so it points the other
        // way.
        if (rtl) {
            viewBinding.notificationWidgetTitleView.btnBack.setRotation(180);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public final void initData() {
        viewBinding.notificationWidgetTitleView.btnBack.setOnClickListener(new SwitchClickListener(this, 1));

    }

}
