package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.home.SliderModel;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.ui.fragments.intro.IntroFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private List<SliderModel> slides;

    @Before
    public void setUp() {
        Backend.get();
        slides = RetrofitClass.getNetworkInstanceMain().introSliders().blockingGet().getData();
    }

    private IntroFragment launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroFragment.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(IntroFragment.class, launch).setup().get();
    }

    @Test
    public void launcherShowsTheServedSlides() {
        IntroFragment intro = launch();
        ViewPager pager = intro.findViewById(R.id.sliderView_serviceDetails);
        Backend.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(slides.size(), pager.getAdapter().getCount());
        TextView note = pager.getChildAt(0).findViewById(R.id.tv_note);
        assertEquals(slides.get(0).getNotes(), note.getText().toString());
    }
}
