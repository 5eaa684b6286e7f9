/*
 * Binds the navigation layout to typed references. inflate builds layout_weather_main_nav and
 * passes its root to bind. bind looks up each required child by id, casts it to its expected
 * widget type and keeps it in a final public field. The nav_header child is bound again through
 * LayoutWeatherMainNavHeaderBinding, so header widgets are reached through navHeader's fields.
 * Callers either inflate a new tree or call bind on an existing root, and both paths return a
 * fully populated object or throw.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.fenvaro.weather.view.widget.MarqueeText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

/**
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private.
 */
public final class LayoutWeatherMainNavBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the same root for viewNavHeaderRoot,
   * so the two fields hold one object.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout actionEmpty;

  public final LinearLayout actionRecommend;

  public final MarqueeText actionRecommendTv;

  public final AppCompatImageView ivNavBackground;

  /**
   * Kept as a plain View, like todayAstPoint and viewLine, so bind checks only that a view with
   * this id exists, not what class it is.
   */
  public final View marsPoint;

  public final LinearLayout navCities;

  public final MarqueeText navCitiesTv;

  public final LinearLayout navDaily;

  public final MarqueeText navDailyTv;

  /**
   * A nested binding rather than a view. bind finds the nav_header child and runs the header
   * binding on it, so a missing header widget makes this whole binding fail too.
   */
  public final LayoutWeatherMainNavHeaderBinding navHeader;

  public final LinearLayout navHourly;

  public final MarqueeText navHourlyTv;

  public final LinearLayout navJmaMap;

  public final MarqueeText navJmaMapTv;

  public final LinearLayout navJmaReport;

  public final MarqueeText navJmaReportTv;

  public final LinearLayout navJmaVolcano;

  public final MarqueeText navJmaVolcanoTv;

  public final LinearLayout navMars;

  public final MarqueeText navMarsTv;

  public final LinearLayout navMoonPhase;

  public final MarqueeText navMoonPhaseTv;

  public final LinearLayout navRate;

  public final MarqueeText navRateTv;

  public final LinearLayout navSettings;

  public final MarqueeText navSettingsTv;

  public final LinearLayout navShare;

  public final MarqueeText navShareTv;

  public final LinearLayout navToday;

  public final LinearLayout navTodayAst;

  public final MarqueeText navTodayAstTv;

  public final MarqueeText navTodayTv;

  public final LinearLayout promotionPlayIconDrawerLayout;

  public final MarqueeText promotionPlayIconLayoutAppInfo;

  public final ImageView promotionPlayIconLayoutIcon;

  public final View todayAstPoint;

  public final AppCompatTextView tvBadge;

  public final View viewLine;

  public final NestedScrollView viewMenuItem;

  /**
   * Filled with the root itself rather than by an id lookup, so it is the same object getRoot
   * returns.
   */
  public final ConstraintLayout viewNavHeaderRoot;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null. The argument
   * order must match the call in bind exactly: many parameters share a type, so a swapped pair
   * would still compile and silently bind the wrong views.
   */
  private LayoutWeatherMainNavBinding(ConstraintLayout rootView, LinearLayout actionEmpty,
      LinearLayout actionRecommend, MarqueeText actionRecommendTv,
      AppCompatImageView ivNavBackground, View marsPoint, LinearLayout navCities,
      MarqueeText navCitiesTv, LinearLayout navDaily, MarqueeText navDailyTv,
      LayoutWeatherMainNavHeaderBinding navHeader, LinearLayout navHourly, MarqueeText navHourlyTv,
      LinearLayout navJmaMap, MarqueeText navJmaMapTv, LinearLayout navJmaReport,
      MarqueeText navJmaReportTv, LinearLayout navJmaVolcano, MarqueeText navJmaVolcanoTv,
      LinearLayout navMars, MarqueeText navMarsTv, LinearLayout navMoonPhase,
      MarqueeText navMoonPhaseTv, LinearLayout navRate, MarqueeText navRateTv,
      LinearLayout navSettings, MarqueeText navSettingsTv, LinearLayout navShare,
      MarqueeText navShareTv, LinearLayout navToday, LinearLayout navTodayAst,
      MarqueeText navTodayAstTv, MarqueeText navTodayTv,
      LinearLayout promotionPlayIconDrawerLayout, MarqueeText promotionPlayIconLayoutAppInfo,
      ImageView promotionPlayIconLayoutIcon, View todayAstPoint, AppCompatTextView tvBadge,
      View viewLine, NestedScrollView viewMenuItem, ConstraintLayout viewNavHeaderRoot) {
    this.rootView = rootView;
    this.actionEmpty = actionEmpty;
    this.actionRecommend = actionRecommend;
    this.actionRecommendTv = actionRecommendTv;
    this.ivNavBackground = ivNavBackground;
    this.marsPoint = marsPoint;
    this.navCities = navCities;
    this.navCitiesTv = navCitiesTv;
    this.navDaily = navDaily;
    this.navDailyTv = navDailyTv;
    this.navHeader = navHeader;
    this.navHourly = navHourly;
    this.navHourlyTv = navHourlyTv;
    this.navJmaMap = navJmaMap;
    this.navJmaMapTv = navJmaMapTv;
    this.navJmaReport = navJmaReport;
    this.navJmaReportTv = navJmaReportTv;
    this.navJmaVolcano = navJmaVolcano;
    this.navJmaVolcanoTv = navJmaVolcanoTv;
    this.navMars = navMars;
    this.navMarsTv = navMarsTv;
    this.navMoonPhase = navMoonPhase;
    this.navMoonPhaseTv = navMoonPhaseTv;
    this.navRate = navRate;
    this.navRateTv = navRateTv;
    this.navSettings = navSettings;
    this.navSettingsTv = navSettingsTv;
    this.navShare = navShare;
    this.navShareTv = navShareTv;
    this.navToday = navToday;
    this.navTodayAst = navTodayAst;
    this.navTodayAstTv = navTodayAstTv;
    this.navTodayTv = navTodayTv;
    this.promotionPlayIconDrawerLayout = promotionPlayIconDrawerLayout;
    this.promotionPlayIconLayoutAppInfo = promotionPlayIconLayoutAppInfo;
    this.promotionPlayIconLayoutIcon = promotionPlayIconLayoutIcon;
    this.todayAstPoint = todayAstPoint;
    this.tvBadge = tvBadge;
    this.viewLine = viewLine;
    this.viewMenuItem = viewMenuItem;
    this.viewNavHeaderRoot = viewNavHeaderRoot;
  }

  /**
   * Returns the ConstraintLayout cast in bind rather than a plain View, so callers get the
   * concrete type without a cast of their own.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached for the
   * caller to place.
   */
  public static LayoutWeatherMainNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because in the true case it is used to
   * add the view.
   */
  public static LayoutWeatherMainNavBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent with false lets it build the root's layout params from parent
    // without attaching it. Attaching is done by hand below, so bind always receives this layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.layout_weather_main_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a missing child it throws NullPointerException naming the first missing id. If a view
   * exists but is of another class than its field, the cast throws ClassCastException. If the root
   * is not a ConstraintLayout, that cast fails only after every lookup has passed.
   */
  public static LayoutWeatherMainNavBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // resource that was not found. The checks run in field order, so if both nav_daily and
    // nav_rate are missing, only nav_daily is reported.
    missingId: {
      id = R.id.action_empty;
      LinearLayout actionEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionEmpty == null) {
        break missingId;
      }

      id = R.id.action_recommend;
      LinearLayout actionRecommend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionRecommend == null) {
        break missingId;
      }

      id = R.id.action_recommend_tv;
      MarqueeText actionRecommendTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (actionRecommendTv == null) {
        break missingId;
      }

      id = R.id.iv_nav_background;
      AppCompatImageView ivNavBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavBackground == null) {
        break missingId;
      }

      id = R.id.mars_point;
      View marsPoint = ViewBindings.findChildViewById(rootView, id);
      if (marsPoint == null) {
        break missingId;
      }

      id = R.id.nav_cities;
      LinearLayout navCities = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navCities == null) {
        break missingId;
      }

      id = R.id.nav_cities_tv;
      MarqueeText navCitiesTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navCitiesTv == null) {
        break missingId;
      }

      id = R.id.nav_daily;
      LinearLayout navDaily = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navDaily == null) {
        break missingId;
      }

      id = R.id.nav_daily_tv;
      MarqueeText navDailyTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navDailyTv == null) {
        break missingId;
      }

      // Looked up as a plain View and then given to the header binding. That binding runs its own
      // lookups and throws its own NullPointerException, naming the missing header id, before any
      // lookup below this point runs.
      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      LayoutWeatherMainNavHeaderBinding binding_navHeader = LayoutWeatherMainNavHeaderBinding.bind(navHeader);

      id = R.id.nav_hourly;
      LinearLayout navHourly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navHourly == null) {
        break missingId;
      }

      id = R.id.nav_hourly_tv;
      MarqueeText navHourlyTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navHourlyTv == null) {
        break missingId;
      }

      id = R.id.nav_jma_map;
      LinearLayout navJmaMap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navJmaMap == null) {
        break missingId;
      }

      id = R.id.nav_jma_map_tv;
      MarqueeText navJmaMapTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navJmaMapTv == null) {
        break missingId;
      }

      id = R.id.nav_jma_report;
      LinearLayout navJmaReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navJmaReport == null) {
        break missingId;
      }

      id = R.id.nav_jma_report_tv;
      MarqueeText navJmaReportTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navJmaReportTv == null) {
        break missingId;
      }

      id = R.id.nav_jma_volcano;
      LinearLayout navJmaVolcano = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navJmaVolcano == null) {
        break missingId;
      }

      id = R.id.nav_jma_volcano_tv;
      MarqueeText navJmaVolcanoTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navJmaVolcanoTv == null) {
        break missingId;
      }

      id = R.id.nav_mars;
      LinearLayout navMars = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navMars == null) {
        break missingId;
      }

      id = R.id.nav_mars_tv;
      MarqueeText navMarsTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navMarsTv == null) {
        break missingId;
      }

      id = R.id.nav_moon_phase;
      LinearLayout navMoonPhase = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navMoonPhase == null) {
        break missingId;
      }

      id = R.id.nav_moon_phase_tv;
      MarqueeText navMoonPhaseTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navMoonPhaseTv == null) {
        break missingId;
      }

      id = R.id.nav_rate;
      LinearLayout navRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navRate == null) {
        break missingId;
      }

      id = R.id.nav_rate_tv;
      MarqueeText navRateTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navRateTv == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      LinearLayout navSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.nav_settings_tv;
      MarqueeText navSettingsTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navSettingsTv == null) {
        break missingId;
      }

      id = R.id.nav_share;
      LinearLayout navShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.nav_share_tv;
      MarqueeText navShareTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navShareTv == null) {
        break missingId;
      }

      id = R.id.nav_today;
      LinearLayout navToday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navToday == null) {
        break missingId;
      }

      id = R.id.nav_today_ast;
      LinearLayout navTodayAst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navTodayAst == null) {
        break missingId;
      }

      id = R.id.nav_today_ast_tv;
      MarqueeText navTodayAstTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navTodayAstTv == null) {
        break missingId;
      }

      id = R.id.nav_today_tv;
      MarqueeText navTodayTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (navTodayTv == null) {
        break missingId;
      }

      id = R.id.promotion_play_icon_drawer_layout;
      LinearLayout promotionPlayIconDrawerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (promotionPlayIconDrawerLayout == null) {
        break missingId;
      }

      id = R.id.promotion_play_icon_layout_app_info;
      MarqueeText promotionPlayIconLayoutAppInfo = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (promotionPlayIconLayoutAppInfo == null) {
        break missingId;
      }

      id = R.id.promotion_play_icon_layout_icon;
      ImageView promotionPlayIconLayoutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promotionPlayIconLayoutIcon == null) {
        break missingId;
      }

      id = R.id.today_ast_point;
      View todayAstPoint = ViewBindings.findChildViewById(rootView, id);
      if (todayAstPoint == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      AppCompatTextView tvBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_menu_item;
      NestedScrollView viewMenuItem = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (viewMenuItem == null) {
        break missingId;
      }

      // The root also serves as viewNavHeaderRoot. This cast and the one in the constructor call
      // below throw ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout viewNavHeaderRoot = (ConstraintLayout) rootView;

      // Reached only when no break fired, so every value passed here is non-null.
      return new LayoutWeatherMainNavBinding((ConstraintLayout) rootView, actionEmpty,
          actionRecommend, actionRecommendTv, ivNavBackground, marsPoint, navCities, navCitiesTv,
          navDaily, navDailyTv, binding_navHeader, navHourly, navHourlyTv, navJmaMap, navJmaMapTv,
          navJmaReport, navJmaReportTv, navJmaVolcano, navJmaVolcanoTv, navMars, navMarsTv,
          navMoonPhase, navMoonPhaseTv, navRate, navRateTv, navSettings, navSettingsTv, navShare,
          navShareTv, navToday, navTodayAst, navTodayAstTv, navTodayTv, promotionPlayIconDrawerLayout,
          promotionPlayIconLayoutAppInfo, promotionPlayIconLayoutIcon, todayAstPoint, tvBadge,
          viewLine, viewMenuItem, viewNavHeaderRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, so a missing nav_rate gives a message ending in
    // id/nav_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
