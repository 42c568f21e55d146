/*
 * Displays a single web page in a WebView, taking the address from the "url" argument that
 * newInstance stores. initView reads the argument and configures the WebView. The actual load
 * waits for the base class's onFragmentFirstVisible callback, so a page hidden behind another tab
 * does not load in initView. Links tapped inside the page open in the same WebView.
 */
package com.quadatia.app.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseFragment;
import com.quadatia.app.databinding.FragmentPrivacyBinding;

public class PrivacyFragment extends BaseFragment {

    private String url;

    private FragmentPrivacyBinding binding;

    public static PrivacyFragment newInstance(String url) {
        PrivacyFragment privacyFragment = new PrivacyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        privacyFragment.setArguments(bundle);
        return privacyFragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // The fragment must have been created through newInstance, which stores the address under
        // the "url" key.
        url = getArguments().getString("url");
        WebSettings settings = binding.wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        binding.wv.loadUrl(url);
    }

    @Override
    public void initData() {
    }
}
