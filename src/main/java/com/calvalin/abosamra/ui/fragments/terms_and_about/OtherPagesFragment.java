/*
 * Shows the about-us or terms page. onCreateView reads the page type from the arguments.
 * onViewCreated then sets the title and builds the URL by appending a path to UserData.getURL().
 * setWebView loads that URL, and the loading indicator stays visible until the page-finished
 * callback hides it. The back button pops the host activity's fragment back stack.
 */
package com.calvalin.abosamra.ui.fragments.terms_and_about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.Constants;
import com.bhargavms.dotloader.DotLoader;

/**
 * Shows a web page in a WebView, chosen by the "pageType" argument: Constants.ABOUT_US or Constants.TERMS.
 */
public class OtherPagesFragment extends Fragment {

    private static final String TAG = "OtherPagesFragment";
    private int type;
    private AppCompatActivity parentActivity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.loadingView)
    DotLoader loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_pages, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here. A missing key gives 0, and a type that matches
        // neither case below leaves the title unset and loads no page.
        type = getArguments().getInt("pageType", 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is cast for use by the back handler, so the fragment must live in an
        // AppCompatActivity.
        parentActivity = (AppCompatActivity) getActivity();

        switch (type) {
            case Constants.ABOUT_US:
                tvTitle.setText(R.string.about_us);
                // The path is appended directly to the base URL, so a base URL that ends with a
                // slash gives a double slash before the path.
                setWebView(UserData.getURL() + "/about-us");
                break;
            case Constants.TERMS:
                tvTitle.setText(R.string.terms_of_use);
                setWebView(UserData.getURL() + "/terms-of-use");

                break;
        }

    }

    @OnClick(R.id.iv_back)
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back id is bound to this handler, so it is the only case.
            case R.id.iv_back:
                parentActivity.getSupportFragmentManager().popBackStack();
                break;
        }
    }

    private void setWebView(String web_URL) {
        mWebView.getSettings().setJavaScriptEnabled(true); // enable javascript

        // The loader is hidden only from onPageFinished, so if a page never finishes loading, the
        // indicator stays on screen.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingView.setVisibility(View.GONE);
            }
        });

        mWebView.loadUrl(web_URL);
    }
}
