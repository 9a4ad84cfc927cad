/*
 * Drives the main activity under Robolectric and checks its toolbar, its button container, the
 * navigation drawer, each drawer link and the double-back exit. Each test gets a fresh activity
 * from the field initializers, and the drawer view is looked up from it once. Clicks and menu
 * actions are checked through the intents Robolectric records instead of launching them. open
 * turns an explicit intent into a running activity so an in-app page's text can be read. settle
 * advances the main looper and the drawer's scroll together, so drawer state can be asserted after
 * an animated open or close.
 */
package com.syvino.affirmationquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String CHANNEL = "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL";
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.syvino.affirmationquotes";

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so views
     * and the action bar exist before any test method runs.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final DrawerLayout drawer = home.findViewById(R.id.drawerLayout);

    /** Starts the activity that an app's intent names, as the system would. */
    static Activity open(Intent intent) {
        // The intent must name an explicit component: an implicit one has a null component and
        // throws NullPointerException here. A missing class becomes an AssertionError so callers
        // need no throws clause.
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the started activity read its extras as if the system had
            // launched it.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which would drive it. */
    private void settle() {
        // Sixty steps of 20 ms cover 1.2 s of looper time, and each computeScroll lets the
        // drawer's drag helper move it one step further toward its resting state.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void homeShowsTitledToolbarWithDrawerButtonAndItsButtons() {
        ActionBar bar = home.getSupportActionBar();
        Toolbar toolbar = home.findViewById(R.id.toolBar);
        assertEquals("Affirmation Quotes", toolbar.getTitle().toString());
        // The home-as-up flag is what puts a navigation button on the toolbar, which the drawer
        // test later presses through android.R.id.home.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(toolbar.getNavigationIcon() != null);
        // The buttons are counted through the shared parent of the peace button, so any child
        // added to or removed from that container changes the expected ten.
        ViewGroup buttons = (ViewGroup) home.findViewById(R.id.peace).getParent();
        assertEquals(10, buttons.getChildCount());
    }

    @Test
    public void videoButtonOpensTheChannel() {
        home.findViewById(R.id.video).performClick();
        // getNextStartedActivity removes the oldest recorded intent, so each check uses up exactly
        // one start and nothing is actually launched.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(CHANNEL, intent.getDataString());
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() {
        NavigationView navigation = home.findViewById(R.id.navigation_view);
        // One header view and nine menu items, one for each row in the table of
        // drawerItemsCloseTheDrawerAndOpenTheirPages.
        assertEquals(1, navigation.getHeaderCount());
        assertEquals(9, navigation.getMenu().size());

        // A tap on the toolbar's navigation button arrives as the android.R.id.home item, so
        // calling onOptionsItemSelected directly stands in for the tap, and the same call toggles
        // the drawer both ways.
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Without settle the drawer would still be sliding and isDrawerOpen would report the old
        // state.
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsCloseTheDrawerAndOpenTheirPages() {
        // Each row pairs a menu ID with its target. A String is a URL to view or share, and an
        // Integer is a string resource that the opened page must show as its first text.
        Object[][] items = {
                {R.id.nav_rate, STORE},
                {R.id.nav_otherapp, "https://play.google.com/store/apps/developer?id=Example+Developer"},
                {R.id.fb, "https://www.facebook.com/example.page"},
                {R.id.insta, "https://www.instagram.com/example.profile"},
                {R.id.yt, CHANNEL},
                {R.id.nav_term, R.string.terms},
                {R.id.nav_privacy, R.string.privacy},
                {R.id.nav_disclaimer, R.string.disclaimer},
                {R.id.nav_share, STORE},
        };
        NavigationView navigation = home.findViewById(R.id.navigation_view);
        for (Object[] item : items) {
            // Opening without animation puts the drawer fully open at once, so every item starts
            // from an open drawer even though the previous item closed it.
            drawer.openDrawer(GravityCompat.START, false);
            // performIdentifierAction runs the same selection listener that a tap on the item
            // would.
            navigation.getMenu().performIdentifierAction((int) item[0], 0);
            settle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent intent = shadowOf(home).getNextStartedActivity();
            // item[0] is an autoboxed Integer, so equals compares IDs by value. Share is checked
            // first because its target is also a String and would otherwise fall into the view
            // branch.
            if (item[0].equals(R.id.nav_share)) {
                assertEquals("share via", intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
                Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, shared.getAction());
                assertEquals("text/plain", shared.getType());
                assertEquals(item[1], shared.getStringExtra(Intent.EXTRA_TEXT));
            } else if (item[1] instanceof String) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(item[1], intent.getDataString());
            } else {
                // An in-app page is actually started with open, so its layout is inflated and can
                // be read.
                ViewGroup screen = open(intent).findViewById(android.R.id.content);
                // This expects the page text to be the first child of the layout's root group, so
                // reordering a page layout breaks the check.
                TextView text = (TextView) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
                assertEquals(home.getString((int) item[1]), text.getText().toString());
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws InterruptedException {
        // The first press only shows the toast and starts the two-second window.
        home.onBackPressed();
        assertEquals("Please Press BACK Again to Exit App", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        Thread.sleep(2100); // MainActivity times presses by the wall clock
        // More than two seconds after the first press, this press counts as a new first press, so
        // it shows the toast again instead of finishing.
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // Pressed at once after the previous one, this falls inside the window and finishes the
        // activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
