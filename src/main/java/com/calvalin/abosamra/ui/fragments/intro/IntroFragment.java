/*
 * Runs the intro slideshow as an activity, with slides fetched through IntroViewModel, a page
 * indicator kept in step with the slider, and Skip, Next and Prev controls. When the sliders
 * response succeeds, data holds the slide list that the Next handler uses to detect the last two
 * pages. Both Skip and moving past the last slide call toMain. toMain saves false for the is-first
 * flag and then opens either store selection or the main screen, depending on the saved URL.
 */
package com.calvalin.abosamra.ui.fragments.intro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.SliderIntroAdapter;
import com.calvalin.abosamra.databinding.FragmentIntroBinding;
import com.calvalin.abosamra.models.home.SliderModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.StoresActivity;
import com.calvalin.abosamra.user_data.UserData;

import java.util.ArrayList;
import java.util.List;

public class IntroFragment extends AppCompatActivity {
    private IntroViewModel viewModel;
    /**
     * Starts empty so the size checks in the Next handler compare against -2 and -1 and match
     * nothing before the response arrives; it is replaced by the response list on success.
     */
    private List<SliderModel> data = new ArrayList<>();
    FragmentIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(IntroViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_intro);
        // Whenever the slider scrolls, the indicator selection is reset to the slider's current
        // item so the two stay in step.
        binding.sliderViewServiceDetails.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> binding.pageIndicatorView.setSelected(binding.sliderViewServiceDetails.getCurrentItem()));

        viewModel.sliders().observe(this, response -> {
            // Only a response with no throwable and a true status fills the slider; otherwise no
            // adapter is set here and the indicator count is left unchanged.
            if (response.getThrowable() == null && response.getStatus()) {
                data = response.getData();
                // The adapter's callback also resets the indicator count to the current number of
                // slides.
                SliderIntroAdapter adapter = new SliderIntroAdapter(this, data, position -> {
                    Log.d("TAG", "onCreate: " + data.size());
                    binding.pageIndicatorView.setCount(data.size());
                });
                binding.sliderViewServiceDetails.setAdapter(adapter);
                binding.pageIndicatorView.setCount(data.size());
            }
        });

        binding.tvSkip.setOnClickListener(view -> toMain());


        binding.tvNext.setOnClickListener(view -> {
            // Example with 4 slides: Next on item 2 changes the button label and then advances to
            // item 3; Next on item 3 calls toMain, and the return stops any advance past the end.
            if (binding.sliderViewServiceDetails.getCurrentItem() == data.size() - 2)
                binding.tvNext.setText("تخطي");
            else if (binding.sliderViewServiceDetails.getCurrentItem() == data.size() - 1) {
                toMain();
                return;
            }
            // The indicator is moved before the slider so that both point at the same next index.
            binding.pageIndicatorView.setSelected(binding.sliderViewServiceDetails.getCurrentItem() + 1);
            binding.sliderViewServiceDetails.setCurrentItem(binding.sliderViewServiceDetails.getCurrentItem() + 1);
        });

        binding.tvPrev.setOnClickListener(view -> {
            binding.pageIndicatorView.setSelected(binding.sliderViewServiceDetails.getCurrentItem() - 1);
            binding.sliderViewServiceDetails.setCurrentItem(binding.sliderViewServiceDetails.getCurrentItem() - 1);
        });
    }

    private void toMain() {
        UserData.saveIsFirst(false);
        // With an empty saved URL the user goes to StoresActivity. Otherwise the "from" extra gets
        // the number after the last '/', so a URL ending in "/12" gives 12. In both cases finish()
        // removes the intro from the back stack.
        if (UserData.getURL().isEmpty()) {
            startActivity(new Intent(this, StoresActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // the shop id is the last path segment of the saved URL
            intent.putExtra("from", Integer.parseInt(UserData.getURL().substring(UserData.getURL().lastIndexOf('/') + 1)));
            startActivity(intent);
            finish();
        }
    }
}
