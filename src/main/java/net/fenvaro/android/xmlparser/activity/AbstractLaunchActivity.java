/*
 * Launch screen for the app. On first use it shows a terms screen with a privacy-policy link and a
 * numbered permission list; pressing Start stores that it was seen, requests ads and opens the
 * next screen. On later launches it shows a loading bar and runs a countdown that polls ad state
 * every 50 ms. Depending on getLaunchMode it then shows an app-open ad or an interstitial, or
 * plainly moves on. Subclasses give the next activity and may change the mode or add work in
 * onBeforeLoad.
 */
package net.fenvaro.android.xmlparser.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.click.ActionClickListener;
import app.weather.promo.EventContextReader;

import appinit.ManuallyInitApplication;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import prefs.PreferenceStore;

import span.PrivacyLinkSpan;

import v4.ConsentRequestFactory;

import weather.forecast.storm.radar.R;

public abstract class AbstractLaunchActivity extends AppCompatActivity implements View.OnClickListener {
  public static final int DEFAULT_MODE = 0;
  /**
   * Set once a countdown has been started; onPause and onResume act on the timer only when it is
   * true.
   */
  public boolean timerStarted = false;
  public boolean adsRequested = false;
  public RelativeLayout containerLayout;
  public ScrollView termsScrollView;
  public TextView termsTextView;
  public Button startButton;
  public Button exitButton;

  /**
   * Countdown length in milliseconds; shortened to 1000 when the application was initialized
   * manually.
   */
  public long SPLASH_DURATION_TIME = 3200;
  /**
   * Minimum milliseconds the countdown runs before it may proceed, and also the length of the
   * short countdown restarted in onResume.
   */
  public long REQUEST_ADS_DURATION_TIME = 200;
  public boolean splashShowAgain = false;
  public boolean manuallyInit = false;
  public CountDownTimer splashTimer;
  /**
   * Set by loadAds once ads may be requested; the countdown only gives up waiting for an ad after
   * this is true.
   */
  public boolean adReady = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int currentApiVersion = Build.VERSION.SDK_INT;
    final Window window = getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    View decorView = window.getDecorView();
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setNavigationBarColor(Color.TRANSPARENT);
    // Short-edges cutout mode lets the splash draw under a display notch, which needs API 28 or
    // later.
    if (currentApiVersion >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams
          .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      getWindow().setAttributes(lp);
    }
    boolean isNeedLoadAds = true;
    // A nonzero store() turns ad loading off, but the splash still shows, so both branches below
    // end in showSplash unless initialization was manual.
    if (getApplication() instanceof AbstractApplication &&
        ((AbstractApplication) getApplication()).store() != 0) {
      isNeedLoadAds = false;
    }
    if (getApplication() instanceof ManuallyInitApplication) {
      manuallyInit = ((ManuallyInitApplication) getApplication()).isManuallyInit();
      SPLASH_DURATION_TIME = manuallyInit ? 1000 : 3200;
    }
    onBeforeLoad();
    if (isNeedLoadAds) {
      if (!manuallyInit) {
        showSplash();
      } else {
        // With manual init the terms screen is skipped; marking splashShowAgain true makes
        // onWindowFocusChanged skip loadAds, which does nothing under manual init anyway.
        splashShowAgain = true;
        startCountdown(SPLASH_DURATION_TIME);
        timerStarted = true;
      }
    } else {
      showSplash();
    }
  }

  public void onBeforeLoad() {
  }

  public final void showSplash() {
    // The preference defaults to true, so the terms screen appears until Start stores false.
    splashShowAgain = (boolean) PreferenceStore.get(this, "is_splash_show_again", true);
    if (splashShowAgain) {
      setContentView(R.layout.activity_launcher);
      containerLayout = findViewById(R.id.container_layout);
      termsScrollView = findViewById(R.id.term_of_service_scroll_view);
      termsTextView = findViewById(R.id.term_of_service_content_text_view);
      startButton = findViewById(R.id.start_button);
      exitButton = findViewById(R.id.exit_button);

      // Terms text: privacy policy link followed by the numbered permission list
      TextView textView = termsTextView;
      ActionClickListener clickListener = new ActionClickListener(this, 6);
      Context context = textView.getContext();
      SpannableStringBuilder builder = new SpannableStringBuilder();
      String policyTitle = context.getString(R.string.fenvaro_setting_privacypolicy_title);
      String content = String.format(context.getString(R.string.promotion_term_of_service_privacy_policy),
          policyTitle);
      // Relies on the formatted text containing the title; the link, color and underline spans all
      // cover that same range.
      int start = content.indexOf(policyTitle);
      int end = policyTitle.length() + start;
      builder.append(content);
      builder.setSpan(new PrivacyLinkSpan(clickListener, textView), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      int linkColor = ContextCompat.getColor(context, R.color.splashPrivacyTextColor);
      builder.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      List<CharSequence> permissions = new ArrayList<>(Arrays.asList(context.getResources()
          .getTextArray(R.array.promotion_terms_of_service_permissions)));
      if (!permissions.isEmpty()) {
        builder.append("\n\n");
        int titleStart = builder.length();
        builder.append(context.getString(R.string.promotion_term_of_service_permission));
        builder.setSpan(new StyleSpan(Typeface.BOLD), titleStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("\n\n");
        for (int i = 0; i < permissions.size(); i++) {
          // Numbers appear only for two or more items, e.g. three permissions read "1. …", "2. …",
          // "3. …" separated by blank lines; a single permission is unnumbered, and an empty array
          // adds no section.
          if (permissions.size() > 1) {
            builder.append(String.valueOf(i + 1)).append(". ");
          }
          builder.append(permissions.get(i));
          if (i != permissions.size() - 1) {
            builder.append("\n\n");
          }
        }
      }
      textView.setText(builder);
      // LinkMovementMethod is needed for the clickable span to receive taps.
      textView.setMovementMethod(LinkMovementMethod.getInstance());

      // Starts the terms at their top once the text is laid out.
      termsScrollView.post(() -> termsScrollView.scrollTo(0, 0));
      startButton.setOnClickListener(this);
      exitButton.setOnClickListener(this);

      // The slide-in animation runs only the first time the container becomes visible.
      if (containerLayout.getVisibility() != View.VISIBLE) {
        containerLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim
            .anim_translate);
        containerLayout.startAnimation(animation);
      }
    } else {
      if (!manuallyInit) {
        // Manual init keeps the current content and shows no loading bar.
        showLoadingBar();
      }
      startCountdown(SPLASH_DURATION_TIME);
      timerStarted = true;
    }
  }

  public final void startCountdown(long duration) {
    // Ticks every 50 ms; each tick decides whether to stop early, and onFinish decides what to do
    // when the time runs out.
    splashTimer = new CountDownTimer(duration, 50) {
      private boolean finished = false;

      @Override
      public void onFinish() {
        if (finished) {
          return;
        }
        // At the deadline, mode 3 also accepts a loaded interstitial; with no ad ready the next
        // screen opens directly.
        if (canShowAd(AbstractLaunchActivity.this, true)) {
          proceedToNext(AbstractLaunchActivity.this);
        } else {
          startNextActivity();
          finish();
        }
      }

      @Override
      public void onTick(long millisUntilFinished) {
        if (finished) {
          return;
        }
        boolean canShowAd = canShowAd(AbstractLaunchActivity.this, false);
        boolean adReady;
        // The local adReady is true when the mode's ad requests have ended with nothing available,
        // i.e. nothing is loading and nothing can be shown.
        switch (getLaunchMode()) {
          case 1:
            adReady = !AdsHelper.getInstance(getApplication()).isInterstitialLoading() &&
                !isInterstitialReady();
            break;
          case 2:
            adReady = !AdsHelper.getInstance(getApplication()).isAppOpenAdLoading() &&
                !AdsHelper.getInstance(getApplication()).isAppOpenAdAvailable(AbstractLaunchActivity.this);
            break;
          case 3:
            adReady = !AdsHelper.getInstance(getApplication()).isInterstitialLoading() &&
                !isInterstitialReady() &&
                !AdsHelper.getInstance(getApplication()).isAppOpenAdLoading() &&
                !AdsHelper.getInstance(getApplication()).isAppOpenAdAvailable(AbstractLaunchActivity.this);
            break;
          default:
            adReady = false;
        }
        // Keep waiting until an ad can be shown or, after the ads were requested, none is pending
        if (!canShowAd && !(adReady && AbstractLaunchActivity.this.adReady)) {
          return;
        }
        // Proceeds only once at least REQUEST_ADS_DURATION_TIME has passed: with 3200 ms total and
        // 200 ms minimum, remaining time must be at most 3000 ms.
        if (millisUntilFinished <= SPLASH_DURATION_TIME - REQUEST_ADS_DURATION_TIME) {
          // Cancelling and setting finished stops later ticks and onFinish from acting a second
          // time.
          splashTimer.cancel();
          finished = true;
          proceedToNext(AbstractLaunchActivity.this);
        }
      }
    };
    splashTimer.start();
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.start_button) {
      // Disabling the button blocks repeat taps while the next screen opens.
      view.setClickable(false);
      Object value = Boolean.FALSE;
      // The value is Boolean.FALSE, so only the putBoolean branch runs and the terms screen is not
      // shown again.
      String simpleName = value.getClass().getSimpleName();
      SharedPreferences.Editor editor = getSharedPreferences("music_share_date", MODE_PRIVATE).edit();
      if ("String".equals(simpleName)) {
        editor.putString("is_splash_show_again", (String) value);
      } else if ("Integer".equals(simpleName)) {
        editor.putInt("is_splash_show_again", (Integer) value);
      } else if ("Boolean".equals(simpleName)) {
        editor.putBoolean("is_splash_show_again", (Boolean) value);
      } else if ("Float".equals(simpleName)) {
        editor.putFloat("is_splash_show_again", (Float) value);
      } else if ("Long".equals(simpleName)) {
        editor.putLong("is_splash_show_again", (Long) value);
      }
      editor.apply();
      loadAds();
      startNextActivity();
      finish();
    } else if (id == R.id.exit_button) {
      finish();
      // Exit releases the ad helper after finishing.
      AdsHelper.getInstance(getApplication()).release();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      View decorView = getWindow().getDecorView();
      // Reapplied on every focus gain, since immersive flags can be cleared while the window is
      // away.
      decorView.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
              View.SYSTEM_UI_FLAG_FULLSCREEN |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    // While the terms screen is up, ads are requested from the Start button instead.
    if (splashShowAgain) {
      return;
    }
    // adsRequested limits this to the first focus gain.
    if (!adsRequested) {
      loadAds();
      adsRequested = true;
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Pausing cancels the countdown and clears it so onResume knows it has to restart one.
    if (timerStarted && splashTimer != null) {
      splashTimer.cancel();
      splashTimer = null;
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (!timerStarted) {
      return;
    }
    if (splashTimer == null) {
      // Restarts with only 200 ms; since 200 is at most 3000 remaining, any tick where an ad can
      // be shown proceeds at once, otherwise onFinish moves on.
      startCountdown(REQUEST_ADS_DURATION_TIME);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (splashTimer != null) {
      splashTimer.cancel();
    }
  }

  /**
   * needFinishAd is true only from onFinish; mode 3 then also accepts an interstitial, while
   * during ticks it waits for an app-open ad. Unknown modes return false.
   */
  public static boolean canShowAd(AbstractLaunchActivity activity, boolean needFinishAd) {
    boolean result = false;
    switch (activity.getLaunchMode()) {
      case 2:
        result = AdsHelper.getInstance(activity.getApplication()).isAppOpenAdAvailable(activity);
        break;
      case 3:
        if (!needFinishAd) {
          result = AdsHelper.getInstance(activity.getApplication()).isAppOpenAdAvailable(activity);
        } else {
          result = activity.isInterstitialReady() || AdsHelper.getInstance(activity.getApplication()).isAppOpenAdAvailable(activity);
        }
        break;
      case 1:
        result = activity.isInterstitialReady();
        break;
    }
    return result;
  }

  public static void proceedToNext(AbstractLaunchActivity activity) {
    switch (activity.getLaunchMode()) {
      case 1:
        // The next activity is started and this one finished before the interstitial is shown;
        // launchAdShowing is set only when showing succeeds.
        activity.startNextActivity();
        activity.finish();
        if (AdsHelper.getInstance(activity.getApplication()).showInterstitialAd(activity, "", true, null)) {
          AdsHelper.getInstance(activity.getApplication()).launchAdShowing = true;
        }
        break;
      case 2:
        activity.finishWithAd();
        break;
      case 3:
        // Mode 3 prefers an app-open ad, falls back to a loaded interstitial, and otherwise just
        // moves on.
        if (AdsHelper.getInstance(activity.getApplication()).isAppOpenAdAvailable(activity)) {
          activity.finishWithAd();
        } else if (activity.isInterstitialReady()) {
          activity.startNextActivity();
          activity.finish();
          if (AdsHelper.getInstance(activity.getApplication()).showInterstitialAd(activity, "", true, null)) {
            AdsHelper.getInstance(activity.getApplication()).launchAdShowing = true;
          }
        } else {
          activity.startNextActivity();
          activity.finish();
        }
        break;
      default:
        activity.startNextActivity();
        activity.finish();
    }
  }

  public final void finishWithAd() {
    startNextActivity();
    // The flag is set only when an ad is available, before showAppOpenAd is called.
    if (AdsHelper.getInstance(getApplication()).isAppOpenAdAvailable(this)) {
      AdsHelper.getInstance(getApplication()).launchAdShowing = true;
    }
    AdsHelper.getInstance(getApplication()).showAppOpenAd(this);
    finish();
  }

  public abstract void onLaunchFinished();

  public final void loadAds() {
    // Manual init skips all consent and ad requests, so adReady stays false.
    if (!manuallyInit) {
      AdsHelper ada = AdsHelper.getInstance(getApplication());
      // Consent info is refreshed first, and canRequestAds decides whether any ad is initialized
      // or loaded.
      ada.consentInformation.requestConsentInfoUpdate(this, ConsentRequestFactory.create(ada.application),
          EventContextReader.sharedInstance, formError -> { });
      if (ada.canRequestAds()) {
        AdsHelper.getInstance(getApplication()).initializeAds();
        adReady = true;
        // An interstitial is requested only if none is already loaded or loading, which avoids
        // duplicate requests.
        if (!AdsHelper.getInstance(getApplication()).isInterstitialLoaded() &&
            !AdsHelper.getInstance(getApplication()).isInterstitialLoading()) {
          AdsHelper.getInstance(getApplication()).loadInterstitialAd(this);
        }
        AdsHelper.getInstance(getApplication()).loadAppOpenAd();
      }
    }
  }

  public void startNextActivity() {
    Intent intent = new Intent(this, getNextActivityClass());
    startActivity(intent);
    // Zero animations make the switch to the next screen instant.
    overridePendingTransition(0, 0);
  }

  public final boolean isInterstitialReady() {
    // Interstitials count only in modes 1 and 3; other modes always get false.
    if (getLaunchMode() != 1 &&
        getLaunchMode() != 3) {
      return false;
    }
    return AdsHelper.getInstance(getApplication())
        .isInterstitialLoaded();
  }

  public abstract Class<? extends Activity> getNextActivityClass();

  // 1: interstitial, 2: app open ad, 3: app open ad first, interstitial as fallback
  public int getLaunchMode() {
    return 3;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A matching request code with RESULT_OK moves on; any other result keeps this screen.
    if (requestCode == 4369) {
      if (resultCode == RESULT_OK) {
        startNextActivity();
        finish();
      }
    }
  }

  public void showLoadingBar() {
    // An indeterminate horizontal bar, pinned to the bottom with margins from resources, replaces
    // the whole content view.
    ProgressBar view = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
    view.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.promotion_launch_loading_tint_color)));
    view.setIndeterminate(true);

    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.promotion_loading_progress_bar_height));
    lp.gravity = Gravity.BOTTOM;
    lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.promotion_loading_view_margin_bottom);
    int margin = getResources().getDimensionPixelSize(R.dimen.promotion_loading_view_margin_horizontal);
    lp.setMarginStart(margin);
    lp.setMarginEnd(margin);
    setContentView(view, lp);
  }
}
