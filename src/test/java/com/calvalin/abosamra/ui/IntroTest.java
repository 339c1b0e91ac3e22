/*
 * Robolectric tests of the launcher, IntroFragment, which is built here as an activity through
 * Robolectric.buildActivity. setUp fetches the slides straight from the stub backend so the
 * expectations follow what it serves. The tests compare the pager with those slides and move
 * through it with next and prev. They check that skip starts StoresActivity and finishes, and that
 * leaving the last slide with a saved shop URL starts MainActivity for that shop.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.home.SliderModel;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.ui.fragments.intro.IntroFragment;
import com.calvalin.abosamra.user_data.UserData;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private ShopBackend backend;
    private List<SliderModel> slides;

    @Before
    public void setUp() {
        backend = Backend.get();
        // The slides are fetched with a blocking call through the same Retrofit client the app
        // uses, rather than written into the test.
        slides = RetrofitClass.getNetworkInstanceMain().introSliders().blockingGet().getData();
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    private IntroFragment launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checking the launch intent's class makes the test go through the app's launcher entry
        // rather than naming the activity directly.
        assertEquals(IntroFragment.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume before get answers it.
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

    @Test
    public void nextAndPrevMoveTheSlidesAndSkipOpensTheDirectory() {
        IntroFragment intro = launch();
        ViewPager pager = intro.findViewById(R.id.sliderView_serviceDetails);
        Object dots = intro.findViewById(R.id.page_indicator_view);
        TextView next = intro.findViewById(R.id.tv_next);
        TextView skip = intro.findViewById(R.id.tv_skip);
        Backend.await(() -> pager.getAdapter() != null);
        // The page indicator's "count" and "selected" are private fields, read by name through
        // reflection.
        assertEquals(slides.size(), (int) ReflectionHelpers.getField(dots, "count"));
        CharSequence nextLabel = next.getText();
        next.performClick();
        // Next must move the pager at once, since no await comes between the click and this check.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, (int) ReflectionHelpers.getField(dots, "selected"));
        intro.findViewById(R.id.tv_prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The loop stops on the second-to-last slide, where the label must still be next's. With
        // four slides it stops at index 2, and one more click reaches index 3, where the label
        // equals skip's. The earlier move to index 1 needs at least two slides.
        while (pager.getCurrentItem() < slides.size() - 2) {
            next.performClick();
        }
        assertEquals(nextLabel, next.getText());
        next.performClick();
        assertEquals(slides.size() - 1, pager.getCurrentItem());
        assertEquals(skip.getText(), next.getText());

        skip.performClick();
        // getNextStartedActivity takes the intent recorded by the skip click.
        assertEquals(StoresActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void nextOnTheLastSlideOpensTheSavedShop() {
        // A saved URL for shop 7 is what makes leaving the last slide open that shop.
        UserData.saveUrl(backend.shopUrl(7));
        IntroFragment intro = launch();
        ViewPager pager = intro.findViewById(R.id.sliderView_serviceDetails);
        Backend.await(() -> pager.getAdapter() != null);
        // With n slides, the first n - 1 clicks reach the last slide and the nth leaves the intro.
        for (int i = 0; i < slides.size(); i++) {
            intro.findViewById(R.id.tv_next).performClick();
        }
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing "from" extra fail the check.
        assertEquals(7, started.getIntExtra("from", 0));
    }
}
