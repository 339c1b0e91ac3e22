/*
 * Shows one static page. The title comes from the fragment arguments, and the body is fetched by
 * page id through the activity-scoped StaticPagesViewModel and rendered as HTML. ButterKnife binds
 * the views in onCreateView and unbinds them in onDestroyView, and the back icon goes back through
 * the host MainActivity.
 */
package com.calvalin.abosamra.ui.fragments.static_pages;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.ui.MainActivity;

public class StaticPageDetailsFragment extends Fragment {


    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private MainActivity parentActivity;
    private Unbinder unbinder;

    public StaticPageDetailsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_static_page_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        parentActivity = ((MainActivity) getActivity());

        // Arguments must be present here. A missing id falls back to 0 and a missing title to an
        // empty string.
        int pageId = getArguments().getInt("id", 0);
        String title = getArguments().getString("title", "");
        tvTitle.setText(title);

        // Scoping the ViewModel to the activity shares one instance with the other fragments of
        // that activity. The text is set only when there is no error and the status is true;
        // otherwise the details view keeps whatever the layout gave it.
        new ViewModelProvider(parentActivity).get(StaticPagesViewModel.class).getStaticPage(pageId).observe(this, response -> {
            if (response.getThrowable() == null && response.getStatus())
                tvDetails.setText(Html.fromHtml(response.getData().getText()));
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        parentActivity.onBackPressed();
    }
}
