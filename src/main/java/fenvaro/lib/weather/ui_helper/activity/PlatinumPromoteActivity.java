/*
 * Shows a full-screen promotion page for another app's store listing, built entirely from intent
 * extras: a package name plus resource ids for the background, foreground, icon, purchase button
 * and back button. Without a non-empty package name the page closes at once. The purchase button
 * opens the market details page for that package and closes the page once that intent has started,
 * while the back button only closes the page.
 */
package fenvaro.lib.weather.ui_helper.activity;

import zd.AppSettings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import weather.forecast.storm.radar.R;

/**
 * 通用铂金版商店推广页面
 */
public class PlatinumPromoteActivity extends AppCompatActivity {
    /**
     * Store package taken from the platinumPkgName extra and used to build the market details
     * link.
     */
    public String packageName;
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing bundle or an empty package name closes the screen before any layout is set.
        packageName = bundle == null ? null : bundle.getString("platinumPkgName");
        if (TextUtils.isEmpty(packageName)) {
            finish();
            return;
        }

        Window window = getWindow();
        // Content is laid out under both system bars, and the bars are made transparent so the
        // background fills the screen.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // All resource ids come from extras; getInt returns 0 for any key that is absent.
        int resBg = bundle.getInt("bgId");
        window.setBackgroundDrawableResource(resBg);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        // With a light background, dark status-bar icons are requested, and dark navigation-bar
        // icons too on API 26 and later, where that flag exists.
        if (bundle.getBoolean("bgLight")) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        }

        setContentView(R.layout._base_activity_platinum_promote);
        AppCompatImageView image_fg = findViewById(R.id.base_platinum_fg);
        image_fg.setImageResource(bundle.getInt("fgId"));
        AppCompatImageView image_icon = findViewById(R.id.base_platinum_iv_platinum_icon);
        int resPlatinumIcon = bundle.getInt("platinumIcon");
        image_icon.setImageResource(resPlatinumIcon);

        if (bundle.containsKey("platinumIconRatio")) {
            // 比例
            String platinumIconRatio = bundle.getString("platinumIconRatio");
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) image_icon.getLayoutParams();
            params.dimensionRatio = platinumIconRatio;
            // A height of 0 means match-constraint, so ConstraintLayout derives the height from
            // the width using the ratio string; a width of 300 px with "3:2" gives 200 px.
            params.height = 0;
            image_icon.setLayoutParams(params);
        }

        View btn_go_platinum = findViewById(R.id.base_platinum_btn_goto_play_store);
        int resBtn = bundle.getInt("purchaseBg");
        btn_go_platinum.setBackgroundResource(resBtn);
        btn_go_platinum.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (AppSettings.isFastClick()) return;
                String url = "market://details?id=" + packageName;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                // The store package is pinned only when it is installed; otherwise any app that
                // handles market links may take the intent.
                if (getPackageManager()
                        .getLaunchIntentForPackage("com.android.vending") != null) {
                    intent.setPackage("com.android.vending");
                }
                // If nothing can handle the link the page stays open; it finishes only after an
                // activity has started.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    return;
                }
                finish();
            }
        });

        AppCompatImageView btn_back = findViewById(R.id.base_platinum_btn_back);
        int resBack = bundle.getInt("backIcon");
        btn_back.setImageResource(resBack);
        int resBackBg = bundle.getInt("backBg");
        btn_back.setBackgroundResource(resBackBg);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (AppSettings.isFastClick()) return;
                finish();
            }
        });
    }

    public static Starter starter(Context context, String platinumLovePackageName) {
        return new Starter(platinumLovePackageName);
    }

    public static final class Starter {
        public Starter(String platinumLovePackageName) {
            Bundle bundle = new Bundle();
            bundle.putString("platinumPkgName", platinumLovePackageName);
        }
    }
}
