/*
 * Shows the shop's chat page in a WebView. The page's address is asked from the server (GET chat)
 * through ChatViewModel and read from the response's msg field. The progress view stays up until
 * the WebView reports the page finished; the back arrow goes back through the host activity.
 */
package com.calvalin.abosamra.ui.fragments.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.utils.CustomMethods;

public class ChatFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    LinearLayout progressBar;

    private AppCompatActivity parentActivity;

    public ChatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity = (AppCompatActivity) getActivity();
        tvTitle.setText(R.string.screen_chat_title);
        progressBar.setVisibility(View.VISIBLE);

        new ViewModelProvider(this).get(ChatViewModel.class).getChatUrl()
                .observe(getViewLifecycleOwner(), response -> {
                    if (response.getThrowable() == null) {
                        String url = response.getMsg();
                        if (response.getStatus() && url != null && !url.trim().isEmpty()) {
                            setWebView(url.trim());
                        } else {
                            progressBar.setVisibility(View.GONE);
                            if (url != null) {
                                CustomMethods.messageDialog(parentActivity, url);
                            }
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        CustomMethods.messageDialog(parentActivity, response.getThrowable().getMessage());
                    }
                });
    }

    private void setWebView(String url) {
        // The chat page needs scripts and local storage to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    void onViewClicked() {
        parentActivity.onBackPressed();
    }
}
