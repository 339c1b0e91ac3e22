/*
 * Robolectric tests that open shop 3's home against the stub backend, move from the More screen or
 * the home menu to the about, terms, static and chat pages, and check what each screen loads or
 * shows. setUp gives every test its own MainActivity and the shop's base URL, and tearDown hands
 * the backend to Backend.settle after each test. Expected values come from the app's own network
 * client (RetrofitClass) or from the shop URL, so the screens are compared with the backend's
 * answers. Two helpers do the WebView checks: loadedPage confirms that the last loaded URL answers
 * 200 with HTML, and hidesOnLoad fires the end of loading and checks that the loading view goes
 * away.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calvalin.abosamra.testing.OpenShop.more;
import static com.calvalin.abosamra.testing.Screens.click;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.SingleStaticPageModel;
import com.calvalin.abosamra.models.StaticPageModel;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.ui.fragments.MoreFragment;
import com.calvalin.abosamra.ui.fragments.chat.ChatFragment;
import com.calvalin.abosamra.ui.fragments.static_pages.StaticPageDetailsFragment;
import com.calvalin.abosamra.ui.fragments.static_pages.StaticPagesFragment;
import com.calvalin.abosamra.ui.fragments.terms_and_about.OtherPagesFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's web and static pages: about us, terms, the static pages and the chat. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private MainActivity main;
    private String shopUrl;

    @Before
    public void setUp() {
        // The URL is read for the same shop id that home opens below, so paths appended to it
        // match what the pages load.
        shopUrl = Backend.get().shopUrl(3);
        main = OpenShop.home(Backend.get(), 3);
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    /**
     * The id must belong to a view on the More screen that more(main) returns; the click goes to
     * whatever findViewById finds there.
     */
    private void moreEntry(int id) {
        click(more(main).findViewById(id));
    }

    /** The page's URL as the WebView last loaded it, checked to be an HTML page the shop serves. */
    private static String loadedPage(WebView web) throws Exception {
        // The click that opens a page can return before the fragment loads it, so this waits until
        // Robolectric has recorded a load.
        Backend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // This opens a real HTTP connection, so the recorded URL has to be one the stub backend
        // serves.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        // This is a prefix check because a content type can carry parameters, such as "text/html;
        // charset=utf-8".
        assertTrue(page.getContentType().startsWith("text/html"));
        return url;
    }

    /** Fires the page's end of loading, and answers whether the loading view is then hidden. */
    private static boolean hidesOnLoad(WebView web, View loading) {
        // The view must be visible before the callback fires, so a view that was never shown
        // cannot pass just by being gone.
        boolean shownBefore = loading.getVisibility() == View.VISIBLE;
        // Robolectric does not finish page loads by itself, so the client's onPageFinished is
        // called by hand with the last URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return shownBefore && loading.getVisibility() == View.GONE;
    }

    @Test
    public void aboutUsAndTermsLoadTheShopsPages() throws Exception {
        moreEntry(R.id.li_about_us);
        View about = OpenShop.screen(main, OtherPagesFragment.class);
        WebView web = about.findViewById(R.id.mWebView);
        assertEquals(shopUrl + "/about-us", loadedPage(web));
        assertTrue(hidesOnLoad(web, about.findViewById(R.id.loadingView)));

        // Back returns to More, and the terms entry is clicked on the More screen now on top.
        main.onBackPressed();
        click(OpenShop.screen(main, MoreFragment.class).findViewById(R.id.li_terms_of_use));
        WebView terms = OpenShop.screen(main, OtherPagesFragment.class).findViewById(R.id.mWebView);
        assertEquals(shopUrl + "/terms-of-use", loadedPage(terms));
    }

    @Test
    public void homeMenuListsTheStaticPagesAndOpensOne() {
        // Expected pages come straight from the network client. There must be at least two,
        // because the second is opened.
        List<StaticPageModel> pages = RetrofitClass.getNetworkInstance().getStaticPages().blockingGet().getData();
        SingleStaticPageModel second = RetrofitClass.getNetworkInstance().getSinglePage(pages.get(1).getId()).blockingGet().getData();
        // The menu icon only exists once the home screen has inflated.
        Backend.await(() -> main.findViewById(R.id.iv_menu) != null);
        click(main.findViewById(R.id.iv_menu));
        RecyclerView list = OpenShop.screen(main, StaticPagesFragment.class).findViewById(R.id.rvPages);
        // The list counts as filled when it has one row per page the backend returned.
        Backend.await(() -> list.getChildCount() == pages.size());
        // A row shows its 1-based position, a space, then the title, so the first row reads "1 "
        // plus the first page's title.
        assertEquals("1 " + pages.get(0).getTitle(), ((TextView) list.getChildAt(0).findViewById(R.id.tvPageName)).getText().toString());
        click(list.getChildAt(1));
        View details = OpenShop.screen(main, StaticPageDetailsFragment.class);
        TextView text = details.findViewById(R.id.tvDetails);
        // The details text fills in only after the single-page request answers.
        Backend.await(() -> text.length() > 0);
        assertEquals(pages.get(1).getTitle(), ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // The screen shows the page's HTML rendered as plain text, so the expectation goes through
        // the same Html.fromHtml conversion.
        assertEquals(Html.fromHtml(second.getText()).toString(), text.getText().toString());
    }

    @Test
    public void chatEntryLoadsTheChatPage() throws Exception {
        // The chat page's URL is the msg field of the backend's chat answer.
        String chatUrl = RetrofitClass.getNetworkInstance().getChatUrl().blockingGet().getMsg();
        moreEntry(R.id.li_chat);
        View chat = OpenShop.screen(main, ChatFragment.class);
        WebView web = chat.findViewById(R.id.mWebView);
        assertEquals(chatUrl, loadedPage(web));
        // The chat screen's loading view is a progressBar, not the loadingView the about page
        // uses.
        assertTrue(hidesOnLoad(web, chat.findViewById(R.id.progressBar)));
    }
}
