/*
 * Shows the web page a post links to and lets the user move through its history or open it in
 * another app. newInstance keeps only the post's URL in the fragment arguments. onCreateView binds
 * the views with ButterKnife, gives the WebView a plain WebViewClient and loads that URL. The
 * back, forward and open-externally methods all act on that one WebView, and onDestroyView
 * releases the binding.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.legacy.models.Submission;

/**
 * Shows a link post's page in a web view, with back, forward and open-in-browser buttons.
 */
public class WebViewLegacyRiptideFragment extends Fragment {

    @BindView(R.id.web_view)
    WebView webView;

    private Unbinder unbinder;

    /**
     * Only the URL string goes into the arguments, so the fragment can be recreated from its
     * Bundle without the Submission object.
     */
    public static WebViewLegacyRiptideFragment newInstance(Submission post) {
        WebViewLegacyRiptideFragment fragment = new WebViewLegacyRiptideFragment();
        Bundle args = new Bundle();
        args.putString("url", post.getUrl());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With a WebViewClient set, links tapped inside the page load in this WebView instead of
        // being handed to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // This relies on the arguments written by newInstance; a fragment built any other way has
        // none to read.
        webView.loadUrl(getArguments().getString("url"));
        return view;
    }

    void onClickBackButton() {
        // The check keeps this a no-op on the first page of the history.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    void onClickForwardButton() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    void onClickOpenExternalBrowserButton() {
        // This opens the page currently shown, which may differ from the post's URL after in-page
        // navigation.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webView.getUrl())));
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears ButterKnife's references, so the fragment does not keep the destroyed
        // view hierarchy alive.
        unbinder.unbind();
        super.onDestroyView();
    }
}
