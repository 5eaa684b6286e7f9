/*
 * Lays out a typhoon page around one web view. The binding is inflated into this layout as a field
 * initializer. The constructor replaces the typhoon container's children with a new JmaWebView and
 * gives it a TyphoonLoadResultListener built on this page.
 */
package com.fenvaro.jpweatherinfo.japan.typhoon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenvaro.jpweatherinfo.databinding.BaseCpTyphoonPageBinding;

import app.webview.JmaWebView;

import typhoonweb.TyphoonLoadResultListener;

public class CpJpTyPhoonPage extends LinearLayout {

    public BaseCpTyphoonPageBinding binding = BaseCpTyphoonPageBinding.inflate(LayoutInflater.from(getContext()), this, true);
    public JmaWebView typhoonWebView;

    public CpJpTyPhoonPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A Throwable during setup is printed and swallowed, so the page still exists, possibly
        // without its web view.
        try {
            typhoonWebView = new JmaWebView(getContext());
            binding.divTyphoonRoot.removeAllViews();
            binding.divTyphoonRoot.addView(typhoonWebView);
            if (typhoonWebView != null) {
                typhoonWebView.setIOnLoadResultListener(new TyphoonLoadResultListener(this));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
