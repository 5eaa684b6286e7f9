/*
 * Shows daily horoscope readings for twelve signs in a collapsing header above a six-tab pager
 * whose pages subclasses supply through createPagerAdapter. initViews picks the sign (intent
 * extra, then stored preference, then a random 0–11) and wires the header, and onStart calls
 * refreshData, which fetches only when the month has changed or nothing is cached. A fetch runs
 * loadHoroscope on a pool thread, parseHoroscope turns the response into beans, and
 * showConstellationContent fills the header on the UI thread. The chosen sign and both bean lists
 * are static, so every instance in the process shares them.
 */
package com.fenvaro.weather.base.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.weather.ui.ConstellationDialog;

import com.fenvaro.weather.base.bean.ConstellationBean;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;
import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import androidx.preference.PreferenceManager;

import app.adapters.BaseSearchFragment;
import app.callbacks.ActivityCallbacks;
import okhttp3.OkHttpClient;
import app.callbacks.VersionComparator;
import app.click.ActionClickListener;
import app.click.DialogClickListener;
import app.click.RouterClickListener;
import app.util.AppExecutors;
import app.util.CollectionUtils;
import app.util.SettingsPrefs;
import okhttp3.Request;
import okhttp3.Response;

import state.event.ObserverRegistry;
import appbar.AppBarOffsetListener;
import utils.ListUtils;
import weather.forecast.storm.radar.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses pick the binding subtype and build the pager pages; initViews, initData, onStart and
 * the loading steps are final, so the fetch and display order stays fixed.
 */
public abstract class ActivityConstellationBase<T extends ActivityConstellationBaseBinding> extends BaseActivity<T> {

    public static final String URL_DAILY_HOROSCOPE = "http://api.jugemkey.jp/api/horoscope/free/";
    /**
     * Today as "yyyy/MM/dd"; it ends the request URL and must equal a bean's date for that bean to
     * fill the header.
     */
    public String todayDate;
    /**
     * The "yyyy/MM" month of the last fetch; refreshData compares it with the current month to
     * spot a month change.
     */
    public String currentMonth;
    /**
     * Set in initViews when fewer than seven days remain after today, and read by refreshData.
     */
    public boolean isMonthEndingSoon = false;
    public static final String CURRENT_CONSTELLATION_TYPE = "currentConstellationType";
    /**
     * Static sign index, 0–11 as assigned by parseHoroscope, or -1 for none chosen; it outlives
     * this activity and is shared by every instance.
     */
    public static int currentConstellationType = -1;
    public static int matchConstellationType = -1;
    /**
     * Static cache of parsed readings. The copy-on-write list lets the UI thread iterate it while
     * loadHoroscope clears and refills it on a pool thread.
     */
    public static final CopyOnWriteArrayList<ConstellationBean> constellationBeanList = new CopyOnWriteArrayList<>();
    /**
     * Read by refreshData near month end to decide whether to fetch again.
     */
    public static final CopyOnWriteArrayList<ConstellationBean> constellationNextMonthBeanList = new CopyOnWriteArrayList<>();
    /**
     * Shown under the pager on the trend and ranking tabs only; null unless a subclass's pages
     * supply one.
     */
    public View bottomView;

    /** The sign picker's callback: gives ConstellationClickListener the screen to update. */
    public static final class TypeCallback implements ConstellationDialog.Listener {
        /**
         * The constellation screen that this callback updates.
         */
        public final ActivityConstellationBase activity;

        public TypeCallback(ActivityConstellationBase activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void initViews() {

        // In right-to-left layouts the back arrow is turned to point the other way.
        if (rtl) {
            binding.titleView.btnBack.setRotation(180);
        }
        binding.titleView.tvTitle.setText(getString(R.string.co_horoscope_zodiac));
        currentMonth = getCurrentMonthString();
        // Sign priority: intent extra, else the "constellation_type" preference, else a random
        // 0–11; the random value is drawn on every call even when unused.
        currentConstellationType = getIntent().getIntExtra(CURRENT_CONSTELLATION_TYPE, PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("constellation_type", new Random().nextInt(12)));
        // The returned value is not kept here.
        createPagerAdapter();

        // Less than a week left in the month: next month's data is needed too
        isMonthEndingSoon = getMonthSurplusDay() < 7;
        // A static field, so the ratio applies to every TrendLineChartView in the process, not
        // just this screen's.
        TrendLineChartView.scaleRatio = 0.15f;

        // The root's bottom padding follows each height value this observer delivers.
        CollectionUtils.observe(this, height -> binding.activityRoot.setPadding(0, 0, 0, height));

        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Moving the title down by the scroll amount holds it in place on screen while the
                // app bar scrolls up.
                binding.titleView.layoutViewTitle.setTranslationY(Math.abs(verticalOffset));
                // Fades the header as it collapses; the 1.0f forces float division. With a scroll
                // range of 200 and offset -50, alpha = 1 - 50/200 = 0.75; fully collapsed gives 0.
                float alpha = 1 - Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f);
                binding.itemConstellationIcon.setAlpha(alpha);
                binding.itemConstellationNameTv.setAlpha(alpha);
                binding.itemConstellationDateTv.setAlpha(alpha);
                binding.itemChangeBtn.setAlpha(alpha);
            }
        });
    }

    @Override
    public final void initData() {


        binding.titleView.btnBack.setOnClickListener(new ActionClickListener(this, 1));
        binding.itemChangeBtn.setOnClickListener(new DialogClickListener(this, 2));
        binding.refreshBtn.setOnClickListener(new RouterClickListener(this, 2));


        // The observer is tied to this activity's lifecycle.
        ObserverRegistry.instance.observe(this, new ActivityCallbacks(this, 0));

        binding.constellationPage.addOnPageChangeListener(new MainViewPager.PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (bottomView != null) {
                    // Positions follow the tab titles built in showConstellationContent: 4 is
                    // trend and 5 is the ranking list.
                    bottomView.setVisibility(position == 5 || position == 4 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageReset() {

            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so coming back after a month change loads fresh readings.
        refreshData();
    }

    public final void refreshData() {
        // Offline: show the error layout and stop; isLoading is left unchanged.
        if (!ListUtils.isNetworkAvailable(this)) {
            binding.errorTextTv.setText(getString(R.string.network_connection_error));
            binding.loadingErrorLayout.setVisibility(View.VISIBLE);
            binding.progressCircular.setVisibility(View.GONE);
            return;
        }
        String currentMonthString = ActivityConstellationBase.this.getCurrentMonthString();
        // Fetch when the month differs from the last load or the cache is empty; otherwise use the
        // cache.
        if (!currentMonth.equals(currentMonthString) || ListUtils.isEmpty(constellationBeanList)) {

            // A fetch is already running; it is cleared by showConstellationContent or by the
            // error path in loadHoroscope.
            if (isLoading) {
                return;
            }
            isLoading = true;
            // Set before the fetch starts because loadHoroscope builds its URL from todayDate.
            todayDate = ActivityConstellationBase.this.getTodayDateString();
            currentMonth = currentMonthString;
            binding.loadingErrorLayout.setVisibility(View.GONE);
            binding.progressCircular.setVisibility(View.VISIBLE);

            AppExecutors.getInstance().fixedThreadPool.execute(this::loadHoroscope);

        } else {
            // Near month end with next-month data present, the readings are fetched again without
            // touching isLoading; otherwise the cached readings are shown.
            if (isMonthEndingSoon && !ListUtils.isEmpty(constellationNextMonthBeanList)) {
                binding.loadingErrorLayout.setVisibility(View.GONE);
                binding.progressCircular.setVisibility(View.VISIBLE);
                AppExecutors.getInstance().fixedThreadPool.execute(this::loadHoroscope);
            } else {
                showConstellationContent();
            }
        }
    }

    public boolean isLoading = false;

    /**
     * Runs on a pool thread: reads today's readings of the twelve signs, keeps them and shows
     * them. Without an answer the error layout is shown, and its refresh button tries again.
     */
    public final void loadHoroscope() {
        // The URL is the base followed by todayDate, so a "yyyy/MM/dd" date becomes the last path
        // segments.
        Request request = new Request.Builder().url(URL_DAILY_HOROSCOPE + todayDate).build();
        // try-with-resources closes the response; any exception from the call, reading the body or
        // parsing goes to the catch block.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            List<ConstellationBean> beans = parseHoroscope(response.body().string());
            // Replaces every cached reading with the parsed ones, which later refreshData calls in
            // the same month reuse.
            constellationBeanList.clear();
            constellationBeanList.addAll(beans);
            // Views may only be touched on the UI thread, hence the hand-off.
            runOnUiThread(this::showConstellationContent);
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                // Clearing the flag lets the next refreshData start a new fetch.
                isLoading = false;
                binding.errorTextTv.setText(getString(R.string.network_connection_error));
                binding.loadingErrorLayout.setVisibility(View.VISIBLE);
                binding.progressCircular.setVisibility(View.GONE);
            });
        }
    }

    /** The error layout's refresh button: loads the readings again. */
    public final void showConstellationPicker() {
        refreshData();
    }

    /**
     * Clears the loading flag, reads the sign if none is chosen and fills the header from the bean matching both
     * the sign and today's date. If no bean matches, the header is left as it was.
     */
    public final void showConstellationContent() {
        isLoading = false;
        // Null when the readings came from the static cache and this instance never fetched, since
        // the cached path in refreshData never sets todayDate.
        if (todayDate == null) {
            todayDate = ActivityConstellationBase.this.getTodayDateString();
        }
        // Reads the sign the same way initViews does when it is still -1.
        if (getIntent() != null && currentConstellationType == -1) {
            currentConstellationType = getIntent().getIntExtra(CURRENT_CONSTELLATION_TYPE, PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("constellation_type", new Random().nextInt(12)));
        }
        for (ConstellationBean constellationBean : constellationBeanList) {
            // Both sign and date must match, so readings for other days in the list are skipped;
            // null entries from parseHoroscope are passed over too.
            if (constellationBean != null && currentConstellationType == constellationBean.getType() && todayDate.equals(constellationBean.getDate())) {
                binding.itemConstellationNameTv.setText(getString(ConstellationBean.getSignName(constellationBean.getType())));
                binding.itemConstellationDateTv.setText(constellationBean.getBirthMonth());
                binding.itemConstellationIcon.setImageResource(ConstellationBean.getIconRes(currentConstellationType));
                binding.currentConstellationHeaderLayout.setBackgroundResource(ConstellationBean.getBgRes(currentConstellationType));
                break;
            }
        }
        // Tab titles in page order 0–5; the page listener in initData relies on positions 4 and 5.
        String[] strArr = {getString(R.string.today), getString(R.string.Accu_Tomorrow), getString(R.string.co_horoscope_this_week), getString(R.string.co_horoscope_this_month), getString(R.string.co_trend), getString(R.string.co_horoscope_ranking_list)};
        binding.constellationPage.setAdapter(null);
        // ViewPager keeps this many pages on each side of the current one alive.
        binding.constellationPage.setOffscreenPageLimit(6);
        binding.appBar.setBackgroundColor(Color.parseColor("#000926"));
        binding.constellationHeaderLayout.setVisibility(View.VISIBLE);
        binding.constellationTabLayout.setVisibility(View.VISIBLE);
        binding.progressCircular.setVisibility(View.GONE);
        binding.constellationPage.setVisibility(View.VISIBLE);
        // The tab strip takes its tabs and titles from the pager.
        binding.constellationTabLayout.setupWithViewPager(binding.constellationPage);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void switchConstellation(ConstellationBean bean) {
        // Picking the current sign again does nothing: no write and no reload.
        if (currentConstellationType == bean.getType()) return;
        currentConstellationType = bean.getType();
        // Stored so a later initViews without an intent extra opens on this sign.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("constellation_type", currentConstellationType).apply();
        binding.itemConstellationNameTv.setText(ConstellationBean.getSignName(currentConstellationType));
        binding.itemConstellationDateTv.setText(bean.getBirthMonth());
        binding.itemConstellationIcon.setImageResource(ConstellationBean.getIconRes(currentConstellationType));
        binding.currentConstellationHeaderLayout.setBackgroundResource(ConstellationBean.getBgRes(currentConstellationType));
        // The root view's queue runs the full redraw half a second later on the UI thread.
        binding.activityRoot.postDelayed(this::showConstellationContent, 500);
    }

    /**
     * Called once from initViews, which does not keep the returned value.
     */
    public abstract BaseSearchFragment createPagerAdapter();

    /**
     * Builds "yyyy/MM/dd" with zero-padded month and day; Calendar.MONTH counts from 0, hence +1.
     * Month 3 and day 5 give ".../03/05".
     */
    public String getTodayDateString() {
        int yearValue = Calendar.getInstance().get(Calendar.YEAR);

        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }

        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        String dayStr;
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }

        String format = yearValue + "/" + monthStr + "/" + dayStr;
        return format;
    }

    /**
     * Next month as "yyyy/MM". The +2 turns the 0-based month into next month's 1-based number, so
     * Calendar.MONTH 2 gives "…/04". December gives 13, which becomes the next year and "1"
     * without padding; the int addition runs before the string join.
     */
    public String getNextMonthString() {
        int yearValue = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 2;

        if (month == 13) {
            return yearValue + 1 + "/" + 1;
        }

        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
        String format = yearValue + "/" + monthStr;
        return format;
    }

    /**
     * "yyyy/MM" for the current month, compared with currentMonth in refreshData.
     */
    public String getCurrentMonthString() {
        int yearValue = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }

        String format = yearValue + "/" + monthStr;
        return format;
    }

    /**
     * Days left after today: a 30-day month on day 25 gives 5, and the last day gives 0.
     */
    public int getMonthSurplusDay() {

        int maxDate = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        return maxDate - day;
    }

    /**
     * Splits a response shaped like {"horoscope":{"D1":[{…},{…}],"D2":[…]}} by text replacement.
     * After the replacements it becomes "D1"=={…},{…}##"D2"=={…}]. That yields one chunk per date,
     * and each chunk splits into one JSON object per entry. The split holds only while the entry
     * text itself contains none of the marker sequences.
     */
    public final List<ConstellationBean> parseHoroscope(String source) {

        // Cut the JSON into "date==entries" chunks separated by "##"
        String replaceStr0 = source.replace("{\"horoscope\":{", "");
        String replaceStr01 = replaceStr0.replace(":[", "==");
        String replaceStr1 = replaceStr01.replace("],", "##");
        String replaceStr = replaceStr1.replace("}}", "");
        String[] split = replaceStr.split("##");
        List<String> mData = new ArrayList<>(Arrays.asList(split));
        // Chunks are put in VersionComparator's order before parsing, so the list follows that
        // order.
        if (mData.size() > 1) {
            Collections.sort(mData, VersionComparator.INSTANCE);
        }

        List<ConstellationBean> monthHoroscopes = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < mData.size(); i++) {
            String it = mData.get(i);
            String[] splitItem = it.split("==");
            // Chunks without "==" are skipped, such as the single chunk left from text that is not
            // in this shape.
            if (splitItem.length > 1) {
                // The date is the key text with its quotes removed, in the same form that
                // todayDate is matched against.
                String date = splitItem[0].replace("\"", "");
                String[] split1 = splitItem[1].replace("},", "}##").split("##");
                for (int j = 0; j < split1.length; j++) {
                    // Only the last entry of a date still ends with "}]"; this turns it back into
                    // one JSON object.
                    ConstellationBean temp = gson.fromJson(split1[j].replace("}]", "}"), ConstellationBean.class);
                    if (temp != null) {
                        temp.setDate(date);
                        // The entry's position in its date's array becomes the sign type, so the
                        // response's order decides which sign each reading belongs to.
                        temp.setType(j);
                        temp.setBirthMonth(ConstellationBean.getBirthMonth(j));
                    }
                    // Added even when null; showConstellationContent skips null entries.
                    monthHoroscopes.add(temp);
                }
            }
        }

        return monthHoroscopes;
    }
}
