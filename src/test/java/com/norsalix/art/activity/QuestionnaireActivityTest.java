/*
 * Robolectric tests start QuestionnaireActivity with an Intent whose "extra_url" extra is set by
 * the open helper, then check what the activity does with that URL. A usable http or https address
 * is loaded into the web view with JavaScript on, and the page title is copied into the title
 * text. The back key walks back through web history, and the close icon finishes the screen. Any
 * other URL finishes the screen at once, and a Facebook URL goes to the Facebook app when that
 * package is installed.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.coloring.games.paint.by.number.magic.color.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {
    /**
     * Builds and fully sets up the activity, so any loading or finishing it does on start has
     * already happened when this returns. A null url leaves the extra off entirely, so the first
     * case in missingEmptyOrNonWebUrlsClose covers a missing extra rather than an empty one.
     */
    private static QuestionnaireActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class);
        if (url != null) {
            intent.putExtra("extra_url", url);
        }
        return Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlGoesBackThenCloses() {
        QuestionnaireActivity activity = open("https://survey.example/form");
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("https://survey.example/form", web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertFalse(activity.isFinishing());
        web.getWebChromeClient().onReceivedTitle(activity.webView, "Our survey");
        assertEquals("Our survey", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // With the shadow reporting history, the back key is consumed as one goBack call and the
        // screen stays open.
        web.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingEmptyOrNonWebUrlsClose() {
        assertTrue(open(null).isFinishing());
        assertTrue(open("").isFinishing());
        // An ftp scheme closes, and so does a host with no scheme, so a non-empty string is not
        // enough to be loaded.
        assertTrue(open("ftp://files.example/a").isFinishing());
        assertTrue(open("survey.example/form").isFinishing());
    }

    @Test
    public void facebookUrlsOpenInTheFacebookApp() {
        String url = "https://www.facebook.com/groups/painters";
        // without the app the page loads in the web view
        QuestionnaireActivity inWeb = open(url);
        assertEquals(url, shadowOf(inWeb.webView).getLastLoadedUrl());
        assertFalse(inWeb.isFinishing());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        QuestionnaireActivity inApp = open(url);
        assertEquals("fb://facewebmodal/f?href=" + url, shadowOf(inApp).getNextStartedActivity().getData().toString());
        assertTrue(inApp.isFinishing());
    }
}
