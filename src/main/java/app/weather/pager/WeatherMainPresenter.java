/*
 * Drives the navigation drawer of the main weather screen. It wires a click handler to each drawer
 * entry, shows or hides entries by locale and stored flags, and refreshes drawer content as the
 * drawer moves. The constructor reads the activity's view binding once into a field that every
 * later method writes to, and reaches the activity through a weak reference each time it is
 * needed. The drawer listener does its content work only at the fully open and fully closed
 * offsets, and shows the banner only when the drawer is closed. updateNavHeader picks a city in
 * fallback order and fills the header from today's forecast; when no city, data or forecast is
 * found, it shows the default header instead.
 */
package app.weather.pager;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.databinding.LayoutWeatherMainNavBinding;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.fenvaro.weather.view.widget.MarqueeText;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.click.AlarmClickListener;
import app.click.ActionClickListener2;
import app.click.ClickDispatcher;
import app.click.DialogClickListener;
import app.click.DispatchClickListener;
import app.click.MarsClickListener;
import app.click.NavClickListener;
import app.click.RadarClickListener;
import app.click.RouterClickListener;
import app.click.SwitchedClickListener;
import app.click.TrendClickListener;
import app.click.TrendClickListener2;
import app.click.ViewActionListener;

import app.callbacks.ScrollInsetCallback;
import app.callbacks.SwitchClickListener;
import app.callbacks.SwitchClickListener2;

import app.format.AppUtils;
import card.CardHelper;
import display.DensityUtils;
import app.util.BitmapUtils;
import app.util.CollectionUtils;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import app.util.ThemeUtils;

import promoutil.AppStoreLauncher;
import androidx.preference.PreferenceManager;
import app.loader.ForecastLoader;
import repository.CityRepository;
import data.WeatherData;
import app.tools.WeatherIconLoader;
import entity.DailyForecast;
import theme.ThemeHolder;

import weather.forecast.storm.radar.R;

import promo.AppInfo;
import promo.AppSession;
import app.promotion.PromotionManager;
import app.promotion.ReverseScaleListener;

/**
 * The constructor calls get() on the weak reference at once and does not check it for null, so the
 * activity must still be alive when the presenter is built.
 */
public final class WeatherMainPresenter {

    /**
     * Each method calls get() on this reference when it runs and does not check it for null, so
     * every call assumes the activity is still alive.
     */
    public WeakReference<ActivityWeatherMain> activityRef;

    public ActivityWeatherMainBinding binding;

    /**
     * The no-argument Handler constructor binds the handler to the looper of the thread that
     * builds the presenter, and scheduleDelayedRefresh posts its task there.
     */
    public final Handler handler = new Handler();


    public WeatherMainPresenter(WeakReference<ActivityWeatherMain> activityRef) {
        this.activityRef = activityRef;
        binding = activityRef.get().getViewBinding();

        // register the drawer listener on the drawer's listener list
        DrawerLayout activityRoot = binding.activityRoot;
        // drawerListener is a field initializer, so it is already assigned when the constructor
        // body runs. Without that it would register null here.
        activityRoot.addDrawerListener(drawerListener);
        this.binding.mainContent.mainTitle.btnManage.setOnClickListener(new SwitchClickListener2(this, 5));
        binding.mainNav.navCities.setOnClickListener(new DialogClickListener(this, 6));
        binding.mainNav.navHourly.setOnClickListener(new RouterClickListener(this, 9));
        binding.mainNav.navDaily.setOnClickListener(new app.callbacks.ClickDispatcher(this, 4));
        binding.mainNav.navToday.setOnClickListener(new TrendClickListener(this, 6));
        binding.mainNav.navMoonPhase.setOnClickListener(new TrendClickListener2(this, 6));
        binding.mainNav.navSettings.setOnClickListener(new AlarmClickListener(this, 7));
        // The today-astronomy entry is offered only when the default locale's language is English.
        // isTodayAstEnabled repeats the same test, so the two must change together.
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && "en".equalsIgnoreCase(language)) {
            binding.mainNav.navTodayAst.setVisibility(View.VISIBLE);
            // The stored flag defaults to true, so the dot stays visible until the preference
            // holds false.
            boolean showTodayAstPoint = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getBoolean("has_today_astronomical", true);
            if (showTodayAstPoint) {
                binding.mainNav.todayAstPoint.setVisibility(View.VISIBLE);
            } else {
                binding.mainNav.todayAstPoint.setVisibility(View.GONE);
            }
        } else {
            binding.mainNav.navTodayAst.setVisibility(View.GONE);
        }
        // The handler is attached even when the entry is hidden, because a GONE view receives no
        // taps.
        binding.mainNav.navTodayAst.setOnClickListener(new ClickDispatcher(this, 8));
        binding.mainNav.navShare.setOnClickListener(new ActionClickListener2(this, 8));
        binding.mainNav.navRate.setOnClickListener(new DispatchClickListener(this, 8));
        binding.mainNav.actionRecommend.setOnClickListener(new SwitchClickListener(this, 7));
        binding.mainNav.navMars.setOnClickListener(new MarsClickListener(this, 9));
        binding.mainNav.navJmaVolcano.setOnClickListener(new NavClickListener(this, 7));
        binding.mainNav.navJmaReport.setOnClickListener(new SwitchedClickListener(this, 7));
        binding.mainNav.navJmaMap.setOnClickListener(new RadarClickListener(this, 4));
        // The Mars entry is always visible; only its dot follows the stored Mars flag.
        binding.mainNav.navMars.setVisibility(View.VISIBLE);
        if(SettingsPrefs.hasMarsWeather()){
            binding.mainNav.marsPoint.setVisibility(View.VISIBLE);
        } else {
            binding.mainNav.marsPoint.setVisibility(View.GONE);
        }


        // The maps card theme is attached to the maps layout once here. The drawer listener later
        // applies and tints it when the current city is in Japan.
        ThemeHolder.mapsTheme.attach(binding.mapsLayout);
        CollectionUtils.observe(activityRef.get(), new ScrollInsetCallback(this));
    }


    /**
     * Sets each drawer label listed here to 14 sp. A label added to the drawer needs its own line
     * here to match the others.
     */
    public final void applyNavTextSize() {
        binding.mainNav.promotionPlayIconLayoutAppInfo.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navCitiesTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navTodayTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navDailyTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navHourlyTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navSettingsTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navMarsTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navTodayAstTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navJmaMapTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navJmaReportTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navJmaVolcanoTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navShareTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navRateTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.actionRecommendTv.setTextSize(COMPLEX_UNIT_SP, 14f);
        binding.mainNav.navMoonPhaseTv.setTextSize(COMPLEX_UNIT_SP, 14f);
    }

    /**
     * Only the exact offsets 1 (fully open) and 0 (fully closed) trigger content work. Offsets in
     * between skip straight to the banner step at the end, which hides the banner.
     */
    public final DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

            if (1f == slideOffset) {
                // With no app store on the device, the promotion row and the recommend entry are
                // hidden and the promotion setup below is skipped. The Japan entry check after it
                // still runs.
                if (!AppStoreLauncher.isAvailable(activityRef.get())) {
                    binding.mainNav.promotionPlayIconDrawerLayout.setVisibility(View.GONE);
                    binding.mainNav.actionRecommend.setVisibility(View.GONE);
                } else {
                    int padding = (int) DensityUtils.dpToPx(6f);
                    binding.mainNav.promotionPlayIconLayoutIcon.setPadding(padding, padding, padding, padding);
                    binding.mainNav.promotionPlayIconLayoutIcon.setVisibility(View.VISIBLE);
                    Activity activity = activityRef.get();
                    LayoutWeatherMainNavBinding mainNav = binding.mainNav;
                    View promotionRoot = mainNav.promotionPlayIconDrawerLayout;
                    ImageView promotionIcon = mainNav.promotionPlayIconLayoutIcon;
                    MarqueeText promotionTitle = mainNav.promotionPlayIconLayoutAppInfo;
                    // switch to the next promoted app on every other full opening
                    if (PromotionManager.showCount++ % 2 == 0) {
                        ArrayList<AppInfo> appList = AppSession.appInfoList;
                        if (appList != null && !appList.isEmpty()) {
                            // appIndex is post-incremented and reduced modulo the list size. With
                            // three apps and appIndex starting at 0, successive rotations pick 0,
                            // 1, 2, 0. The list was checked as non-empty just above, so the modulo
                            // never divides by zero.
                            AppInfo appInfo = appList.get(AppSession.appIndex++ % appList.size());
                            PromotionManager.bindApp(activity, appInfo, promotionRoot, promotionIcon, promotionTitle, 1);
                            // Scales the icon to 1.8 times its size about its centre over 200 ms
                            // and keeps the end state. ReverseScaleListener is handed scaleIn, the
                            // matching 1.8-to-1 animation.
                            ScaleAnimation scaleOut = new ScaleAnimation(1f, 1.8f, 1f, 1.8f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleOut.setDuration(200);
                            scaleOut.setFillAfter(true);
                            ScaleAnimation scaleIn = new ScaleAnimation(1.8f, 1f, 1.8f, 1f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleIn.setDuration(200);
                            scaleIn.setFillAfter(true);
                            scaleOut.setAnimationListener(new ReverseScaleListener(promotionIcon, scaleIn));
                            promotionIcon.startAnimation(scaleOut);
                        } else {
                            // With no promoted apps loaded, the row is hidden on this rotation.
                            promotionRoot.setVisibility(View.GONE);
                        }
                    }

                    // The drawable is tinted and given bounds from its minimum size, because
                    // setCompoundDrawables draws only with explicit bounds.
                    Drawable dra = activityRef.get().getDrawable(R.drawable.ic_switch_ads);
                    dra.setTint(activityRef.get().getResources().getColor(android.R.color.holo_red_light));
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    // In right-to-left layouts the icon goes to the left of the title; otherwise
                    // it goes to the right.
                    if (BitmapUtils.isRtl(activityRef.get())) {
                        binding.mainNav.promotionPlayIconLayoutAppInfo.setCompoundDrawables(dra, null, null, null);
                    } else {
                        binding.mainNav.promotionPlayIconLayoutAppInfo.setCompoundDrawables(null, null, dra, null);
                    }
                    // Also runs on openings that do not rotate, so the row stays visible whenever
                    // promoted apps exist.
                    if (AppSession.appInfoList != null && !AppSession.appInfoList.isEmpty()) {
                        binding.mainNav.promotionPlayIconDrawerLayout.setVisibility(View.VISIBLE);
                    }
                    binding.mainNav.promotionPlayIconDrawerLayout.setOnClickListener(new ViewActionListener(WeatherMainPresenter.this, 6));
                    // The badge is only ever made visible here. With a zero count it keeps
                    // whatever state it already had.
                    if (AppSession.getNewCount() > 0) {
                        binding.mainNav.tvBadge.setText(String.valueOf(AppSession.getNewCount()));
                        binding.mainNav.tvBadge.setVisibility(View.VISIBLE);
                    }

                }
                // The Japan-only entries follow the current city, not the city shown in the
                // header. They are hidden when that city has no stored data.
                WeatherData weatherData = CityRepository.getWeatherData(SettingsPrefs.getCurrentCityId());
                if (null != weatherData) {
                    // The country code is compared case-insensitively, so "jp" also matches.
                    if ("JP".equalsIgnoreCase(weatherData.location.countryCode)) {
                        CardHelper colorTheme = ThemeHolder.mapsTheme;
                        colorTheme.apply(binding.mapsLayout, SettingsPrefs.getCurrentCityId());
                        colorTheme.setTint(binding.mapsLayout, Color.WHITE);
                        binding.mainNav.navJmaMap.setVisibility(View.VISIBLE);
                        binding.mainNav.navJmaReport.setVisibility(View.VISIBLE);
                        binding.mainNav.navJmaVolcano.setVisibility(View.VISIBLE);
                    } else {
                        binding.mainNav.navJmaMap.setVisibility(View.GONE);
                        binding.mainNav.navJmaReport.setVisibility(View.GONE);
                        binding.mainNav.navJmaVolcano.setVisibility(View.GONE);
                    }
                } else {
                    binding.mainNav.navJmaMap.setVisibility(View.GONE);
                    binding.mainNav.navJmaReport.setVisibility(View.GONE);
                    binding.mainNav.navJmaVolcano.setVisibility(View.GONE);
                }
            } else if (0f == slideOffset) {
                // The title bar dot shows when either the Mars flag or isTodayAstEnabled is true.
                if(SettingsPrefs.hasMarsWeather() || isTodayAstEnabled()){
                    binding.mainContent.mainTitle.menuNewPoint.setVisibility(View.VISIBLE);
                } else {
                    binding.mainContent.mainTitle.menuNewPoint.setVisibility(View.GONE);
                }

            }
            // Runs for every offset, so the banner shows only while the drawer is fully closed and
            // hides as soon as it starts to open.
            if (slideOffset == 0f) {
                binding.mainContent.layoutBanner.setVisibility(View.VISIBLE);
            } else {
                binding.mainContent.layoutBanner.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Returns false for any language other than English, whatever the stored flag holds. For
     * English it returns the flag, which defaults to true.
     */
    public final boolean isTodayAstEnabled() {
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && "en".equalsIgnoreCase(language)) {
            return PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getBoolean("has_today_astronomical", true);
        }
        return false;
    }

    /**
     * Example: with no location city but a notification city, the source becomes 2 and the bell
     * icon is shown. If all three ids are -1, the default header is shown.
     */
    public final void updateNavHeader() {
        // 1 = location city, 2 = notification city, 3 = current city
        int currentDrawerSource;
        int cityId = SettingsPrefs.getLocationCityId();
        if (cityId == -1) {
            cityId = SettingsPrefs.getNotifyCityId();
            currentDrawerSource = 2;
        } else {
            currentDrawerSource = 1;
        }
        // This check also catches a notification id of -1, so the source becomes 3 only after both
        // earlier ids are missing.
        if (cityId == -1) {
            cityId = SettingsPrefs.getCurrentCityId();
            currentDrawerSource = 3;
        }
        if (cityId == -1){
            showDefaultHeader();
            return;
        }
        WeatherData weatherData = CityRepository.getWeatherData(cityId);
        if (null == weatherData){
            showDefaultHeader();
            return;
        }

        // Today's forecast and the data used below both come from this new packet keyed by the
        // city id. weatherData above only guards that stored data exists.
        WeatherPacket weatherPacket = new WeatherPacket();
        weatherPacket.setCityId(cityId);
        DailyForecast today = weatherPacket.getDailyWeatherToday();
        if (today == null) {
            showDefaultHeader();
            return;
        }
        switch (currentDrawerSource){
            case 1:
                binding.mainNav.navHeader.ivLocationCityIcon.setImageResource(R.drawable.ic_location);
                break;
            case 2:
                binding.mainNav.navHeader.ivLocationCityIcon.setImageResource(R.drawable.ic_round_notifications_16);
                break;
            case 3:
                // For the current-city fallback the icon is cleared, but it is still made visible
                // at the end of the method.
                binding.mainNav.navHeader.ivLocationCityIcon.setBackground(null);
                binding.mainNav.navHeader.ivLocationCityIcon.setImageDrawable(null);
                break;
        }
        int padding = (int) DensityUtils.dpToPx(16f);
        // Sets 16 dp sides, an 8 dp top, a 10 dp bottom and wrap-content height. showDefaultHeader
        // sets different padding and a fixed height, so each path must set both itself.
        binding.mainNav.navHeader.navHeaderRoot.setPadding(padding, padding / 2, padding, (int) DensityUtils.dpToPx(10f));
        binding.mainNav.navHeader.navHeaderRoot.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        WeatherData data = weatherPacket.getWeatherData();
        TimeZone timeZone = data.location.timeZone;
        binding.mainNav.navHeader.tvLocationCityName.setText(data.location.name);
        DateFormat dateFormat= AppUtils.getDateTimeFormat();
        // The date is formatted in the location's time zone rather than the device's. Today's
        // timestamp can therefore show a different date than local time does.
        dateFormat.setTimeZone(timeZone);
        binding.mainNav.navHeader.tvLocationDate.setText(dateFormat.format(new Date(today.time)));
        // The dark theme loads an icon by name through WeatherIconLoader; the light theme uses the
        // forecast's drawable resource directly.
        if (ThemeUtils.isDarkTheme(activityRef.get())) {
            String path = WeatherIconLoader.getIconName(today.dayWeatherCode);
            WeatherIconLoader.loadIcon(binding.mainNav.navHeader.iconAnim,path);

        }else{
            binding.mainNav.navHeader.iconAnim.setImageResource(today.dayIconRes);
        }

        String value = TemperatureFormatter.formatTemperature(today.maxTemp) + " / " + TemperatureFormatter.formatTemperature(today.minTemp);
        binding.mainNav.navHeader.tvMaxMinTemp.setText(value);

        // The probability is cut to an int before the threshold test. For example, 19.9 becomes 19
        // and stays hidden, while 20 with a precipitation weather code shows "20%".
        int pop = (int) today.dayPrecipProb;
        if (pop >= 20 && ForecastLoader.isPrecipitation(today.dayWeatherCode)) {
            binding.mainNav.navHeader.tvPrecipitationValue.setVisibility(View.VISIBLE);

            String popValue = (int) today.dayPrecipProb + "%";
            binding.mainNav.navHeader.tvPrecipitationValue.setText(popValue);
        } else {
            binding.mainNav.navHeader.tvPrecipitationValue.setVisibility(View.GONE);
        }


        String temperatureDescription;
        // The headline takes priority over the day description. When both are empty, the
        // description line is hidden.
        if (!TextUtils.isEmpty(today.headline)) {
            binding.mainNav.navHeader.tvForecastDesc.setVisibility(View.VISIBLE);
            temperatureDescription = today.headline;
            binding.mainNav.navHeader.tvForecastDesc.setText(temperatureDescription);
        } else if (!TextUtils.isEmpty(today.dayDesc)) {
            binding.mainNav.navHeader.tvForecastDesc.setVisibility(View.VISIBLE);
            temperatureDescription = today.dayDesc;
            binding.mainNav.navHeader.tvForecastDesc.setText(temperatureDescription);
        } else {
            binding.mainNav.navHeader.tvForecastDesc.setVisibility(View.GONE);
        }


        // Reverses showDefaultHeader, which hides these same views. The description and
        // precipitation lines were already set above.
        binding.mainNav.navHeader.textLogo.setVisibility(View.GONE);
        binding.mainNav.navHeader.tvMaxMinTemp.setVisibility(View.VISIBLE);
        binding.mainNav.navHeader.ivLocationCityIcon.setVisibility(View.VISIBLE);
        binding.mainNav.navHeader.tvLocationCityName.setVisibility(View.VISIBLE);
        binding.mainNav.navHeader.tvLocationDate.setVisibility(View.VISIBLE);

    }

    /**
     * Replaces the weather header with the launcher icon and the logo text. It sets 16 dp sides, a
     * 32 dp top, no bottom padding and a fixed 150 dp height.
     */
    public final void showDefaultHeader() {
        binding.mainNav.navHeader.iconAnim.setImageResource(R.mipmap.ic_launcher);
        binding.mainNav.navHeader.textLogo.setVisibility(View.VISIBLE);
        binding.mainNav.navHeader.tvMaxMinTemp.setVisibility(View.GONE);
        binding.mainNav.navHeader.tvLocationCityName.setVisibility(View.GONE);
        binding.mainNav.navHeader.ivLocationCityIcon.setVisibility(View.GONE);
        binding.mainNav.navHeader.tvLocationDate.setVisibility(View.GONE);
        binding.mainNav.navHeader.tvForecastDesc.setVisibility(View.GONE);
        int padding = (int) DensityUtils.dpToPx(16f);
        binding.mainNav.navHeader.navHeaderRoot.setPadding(padding, padding * 2, padding, 0);
        binding.mainNav.navHeader.navHeaderRoot.getLayoutParams().height = (int) DensityUtils.dpToPx(150f);
    }

    /**
     * The posted task reads binding when it runs, so it closes the drawers of whatever layout the
     * field holds at that moment.
     */
    public final void scheduleDelayedRefresh() {
        // The refresh runs about 100 ms later on this presenter's handler.
        // Drawer entries call this after starting their screen: the drawer closes behind it.
        handler.postDelayed(() -> binding.activityRoot.closeDrawers(), 100);
    }


}
