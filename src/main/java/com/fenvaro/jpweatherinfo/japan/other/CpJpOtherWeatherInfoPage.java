/*
 * Lays out a page that embeds one web view. The binding is inflated into this layout as a field
 * initializer, before the constructor body runs. The constructor clears the webview container,
 * adds a new JpAreaWebView to it and gives the web view a PageLoadingListener built on this page.
 */
package com.fenvaro.jpweatherinfo.japan.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenvaro.jpweatherinfo.databinding.BaseCpOtherWeatherInfoPageBinding;

import app.typhoon.web.JpAreaWebView;
import app.typhoon.web.PageLoadingListener;

public class CpJpOtherWeatherInfoPage extends LinearLayout {

    public BaseCpOtherWeatherInfoPageBinding binding = BaseCpOtherWeatherInfoPageBinding.inflate(LayoutInflater.from(getContext()), this, true);
    public JpAreaWebView weatherWebView;

    public CpJpOtherWeatherInfoPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Any Throwable in this block is printed and swallowed, so the page is still created,
        // possibly without a working web view.
        try {
            weatherWebView = new JpAreaWebView(getContext());
            binding.divWebviewRoot.removeAllViews();
            binding.divWebviewRoot.addView(weatherWebView);
            if (weatherWebView != null) {
                weatherWebView.setIOnLoadResultListener(new PageLoadingListener(this));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
