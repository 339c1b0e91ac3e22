/*
 * Builds the static pages screen in onCreateView. After ButterKnife binds the views, the list gets
 * an adapter whose row clicks go to showPage. The activity-scoped StaticPagesViewModel's
 * getStaticPages LiveData fills that adapter while the view lifecycle is active. showPage adds a
 * details fragment carrying the page's id and title as arguments, and the back arrow calls the
 * activity's onBackPressed.
 */
package com.calvalin.abosamra.ui.fragments.static_pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.StaticPagesAdapter;
import com.calvalin.abosamra.models.StaticPageModel;
import com.calvalin.abosamra.ui.MainActivity;

/**
 * Lists the shop's static pages; a row opens StaticPageDetailsFragment with the page's id and
 * title.
 */
public class StaticPagesFragment extends Fragment {

    @BindView(R.id.rvPages)
    RecyclerView rvPages;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private MainActivity parentActivity;

    public StaticPagesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_static_pages, container, false);
        ButterKnife.bind(this, view);
        // The cast assumes the host is MainActivity; the reference is kept for showPage and the
        // back click, which run after onCreateView.
        parentActivity = ((MainActivity) getActivity());
        tvTitle.setText(R.string.screen_static_pages_title);

        StaticPagesAdapter adapter = new StaticPagesAdapter();
        adapter.setPagesClicks(this::showPage);
        rvPages.setAdapter(adapter);

        // Same activity-scoped ViewModel as the details screen; only a successful response fills
        // the list.
        new ViewModelProvider(parentActivity).get(StaticPagesViewModel.class).getStaticPages().observe(getViewLifecycleOwner(), response -> {
            // A failed or refused response leaves the list as it was and shows no message.
            if (response.getThrowable() == null && response.getStatus())
                adapter.setStaticPageModels(response.getData());
        });

        return view;
    }

    private void showPage(StaticPageModel page) {
        StaticPageDetailsFragment details = new StaticPageDetailsFragment();
        // Arguments in a Bundle, unlike constructor parameters, are restored when the system
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("id", page.getId());
        bundle.putString("title", page.getTitle());
        details.setArguments(bundle);
        parentActivity.getFragmentsReplacer().addFragment(details);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        parentActivity.onBackPressed();
    }
}
