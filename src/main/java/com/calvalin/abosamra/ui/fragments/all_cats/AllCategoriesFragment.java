/*
 * Lists every category in a RecyclerView and opens the chosen entry's products. The host must be
 * MainActivity: it handles back navigation and swaps fragments. onCreateView builds the view and
 * the adapter first. onViewCreated then asks AllCategoriesViewModel for the list and feeds it to
 * that adapter. Taps on an item come back through AllCatsAdapter.Clicks.onClick, which picks the
 * arguments for SingleSubCategory.
 */
package com.calvalin.abosamra.ui.fragments.all_cats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.AllCatsAdapter;
import com.calvalin.abosamra.databinding.AllCategoriesFragmentBinding;
import com.calvalin.abosamra.models.all_cats.Subcategory;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.sub_categories.SingleSubCategory;
import com.calvalin.abosamra.utils.CustomMethods;

public class AllCategoriesFragment extends Fragment implements AllCatsAdapter.Clicks {

    private AllCategoriesFragmentBinding binding;
    private MainActivity parentActivity;
    private AllCategoriesViewModel viewModel;
    private AllCatsAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AllCategoriesFragmentBinding.inflate(getLayoutInflater());
        // The cast throws ClassCastException if the host activity is not MainActivity. Both back
        // navigation and fragment replacement depend on it.
        parentActivity = (MainActivity) getActivity();
        binding.toolbarAllCats.ivBack.setOnClickListener(v -> parentActivity.onBackPressed());
        // The adapter must exist before onViewCreated registers the observer, because the observer
        // writes straight into it.
        setUpAdapter();
        return binding.getRoot();
    }

    private void setUpAdapter() {
        adapter = new AllCatsAdapter(this, requireActivity());
        binding.rvAllCat.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AllCategoriesViewModel.class);
        // Each time the view is created, a fresh network request starts. Data goes to the adapter
        // only when the request succeeds; a failure shows its error.
        viewModel.allCats().observe(getViewLifecycleOwner(), m -> {
            if (m.getThrowable() == null) adapter.setData(m.getData());
            else CustomMethods.messageDialog(parentActivity, m.getThrowable().getMessage());
        });
    }

    @Override
    public void onClick(Subcategory datum, int position, String nameCat) {
        SingleSubCategory cat = new SingleSubCategory();
        Bundle args = new Bundle();
        // A null category id marks a top-level entry, so it passes its own id and name. A
        // subcategory passes its parent's id as catId, its own id and list position, and the name
        // the adapter supplies. For example, subcategory 12 under category 3 at position 2 sends
        // catId 3, id 12, position 2.
        if (datum.getCategoryId() == null) {
            args.putInt("catId", datum.getId());
            args.putString("catName", datum.getName());
        } else {
            args.putInt("catId", datum.getCategoryId());
            args.putInt("id", datum.getId());
            args.putInt("position", position);
            args.putString("catName", nameCat);
        }
        cat.setArguments(args);
        parentActivity.getFragmentsReplacer().replaceFragment(cat);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        parentActivity.onBackPressed();
    }
}
