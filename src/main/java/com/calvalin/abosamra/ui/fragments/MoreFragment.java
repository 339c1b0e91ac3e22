/*
 * Menu screen shown inside MainActivity. onCreateView casts the host to MainActivity, shows or
 * hides entries by login state, and wires each entry either to a new activity or to a fragment
 * placed through the host's FragmentsReplacer. Logging out wipes the cart and stored user, then
 * restarts the host with its own intent so it rebuilds in the logged-out state. The toolbar title
 * and back arrow are set later in onActivityCreated, once the binding exists.
 */
package com.calvalin.abosamra.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.databinding.MoreFragmentBinding;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.StoresActivity;
import com.calvalin.abosamra.ui.fragments.all_cats.AllCategoriesFragment;
import com.calvalin.abosamra.ui.fragments.chat.ChatFragment;
import com.calvalin.abosamra.ui.fragments.contact_us.ContactUsFragment;
import com.calvalin.abosamra.ui.fragments.edit_profile.EditProfileFragment;
import com.calvalin.abosamra.ui.fragments.favourites.FavouritesFragment;
import com.calvalin.abosamra.ui.fragments.intro.IntroFragment;
import com.calvalin.abosamra.ui.fragments.products_fragment.ProductsFragment;
import com.calvalin.abosamra.ui.fragments.terms_and_about.OtherPagesFragment;
import com.calvalin.abosamra.ui.fragments.waiting.WaitingFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.Constants;

public class MoreFragment extends Fragment {

    private MoreViewModel mViewModel;
    MoreFragmentBinding binding;
    MainActivity mainActivity;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cast throws ClassCastException if this fragment is attached to any other activity,
        // and every click handler below depends on it.
        mainActivity = (MainActivity) getActivity();
        binding = MoreFragmentBinding.inflate(getLayoutInflater());
        // Visibility is set once per view creation, so a login made elsewhere appears only after
        // the view is recreated.
        checkIfLogin();
        clicks();


        return binding.getRoot();
    }

    private void clicks() {

        binding.liLogin.setOnClickListener(view -> {

            Intent authIntent = new Intent(mainActivity, AuthActivity.class);
            // The current shop id goes to AuthActivity as "SHOP_ID", which that activity exposes
            // to its fragments.
            authIntent.putExtra("SHOP_ID", mainActivity.getShop_id());
            startActivity(authIntent);

        });

        binding.liAbosamraStore.setOnClickListener(v -> {

            startActivity(new Intent(mainActivity, StoresActivity.class));


        });
        binding.liOffers.setOnClickListener(v -> {
            ProductsFragment productsFragment = new ProductsFragment();
            Bundle bundle = new Bundle();
            // "offers" tells ProductsFragment which set of products to list.
            bundle.putString("productsType", "offers");
            productsFragment.setArguments(bundle);
            mainActivity.getFragmentsReplacer().addFragment(productsFragment);

        });
        binding.liProfile.setOnClickListener(v -> {
            mainActivity.getFragmentsReplacer().addFragment(new EditProfileFragment());

        });
        binding.liWaiting.setOnClickListener(v -> {
            mainActivity.getFragmentsReplacer().addFragment(new WaitingFragment());
        });
        binding.liFavorite.setOnClickListener(v -> {
            mainActivity.getFragmentsReplacer().addFragment(new FavouritesFragment());
        });
        binding.liTermsOfUse.setOnClickListener(v -> {
            OtherPagesFragment otherPagesFragment = new OtherPagesFragment();
            Bundle bundle = new Bundle();
            // TERMS opens the terms page here, and ABOUT_US below opens the about page in the same
            // fragment class.
            bundle.putInt("pageType", Constants.TERMS);
            otherPagesFragment.setArguments(bundle);
            mainActivity.getFragmentsReplacer().addFragment(otherPagesFragment);
        });
        binding.liAboutUs.setOnClickListener(v -> {

            OtherPagesFragment otherPagesFragment = new OtherPagesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pageType", Constants.ABOUT_US);
            otherPagesFragment.setArguments(bundle);
            mainActivity.getFragmentsReplacer().addFragment(otherPagesFragment);
        });
        binding.liCallUs.setOnClickListener(v -> {

            mainActivity.getFragmentsReplacer().addFragment(new ContactUsFragment());
        });
        binding.liChat.setOnClickListener(v -> {
            mainActivity.getFragmentsReplacer().addFragment(new ChatFragment());
        });
        // Order matters: the cart and user data are cleared before the activity is rebuilt, so the
        // new instance starts logged out.
        binding.liLogout.setOnClickListener(v -> {
            CartRepo.initCartRepo(requireContext()).deleteAllTasks();
            UserData.clearUserData(requireContext());
            requireActivity().finish();
            // finish only schedules the close, so the activity's intent is still reachable here.
            // Relaunching it keeps the "from" extra and reopens HomeFragment for the same shop.
            startActivity(getActivity().getIntent());
        });
        binding.liCategories.setOnClickListener(v -> {
            // Categories use replaceFragment, while the other entries use addFragment on the same
            // FragmentsReplacer.
            mainActivity.getFragmentsReplacer().replaceFragment(new AllCategoriesFragment());
        });
        binding.liIntro.setOnClickListener(v -> {
            startActivity(new Intent(mainActivity, IntroFragment.class));
        });
    }

    /**
     * Logged-in users see offers, profile, favourites, waiting and logout; guests see only the
     * login entry among these.
     */
    private void checkIfLogin() {
        if (UserData.isLoggedIn(getContext())) {
            binding.liLogin.setVisibility(View.GONE);
            binding.liOffers.setVisibility(View.VISIBLE);
            binding.liProfile.setVisibility(View.VISIBLE);
            binding.liFavorite.setVisibility(View.VISIBLE);
            binding.liWaiting.setVisibility(View.VISIBLE);
            binding.liLogout.setVisibility(View.VISIBLE);
        } else {
            binding.liLogin.setVisibility(View.VISIBLE);
            binding.liOffers.setVisibility(View.GONE);
            binding.liProfile.setVisibility(View.GONE);
            binding.liFavorite.setVisibility(View.GONE);
            binding.liWaiting.setVisibility(View.GONE);
            binding.liLogout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(MoreViewModel.class);
        binding.toolbarMore.tvTitle.setText(getString(R.string.more));
        // The toolbar back arrow behaves the same as the system Back button.
        binding.toolbarMore.ivBack.setOnClickListener(view -> requireActivity().onBackPressed());
    }

}
