/*
 * Finds the app's one launcher activity through the package manager, starts it, and checks that
 * after a real wait it has started the main activity and finished itself. The launcher is looked
 * up rather than named, so the test follows whatever activity the manifest marks as the entry
 * point.
 */
package com.syvino.affirmationquotes;

import static com.syvino.affirmationquotes.HomeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherSplashOpensMainActivityAfterItsWait() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.syvino.affirmationquotes");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher activity must be declared, so zero or several fail before anything
        // starts.
        assertEquals(1, launchers.size());
        // The resolved class is set explicitly because open needs a named component.
        launch.setClassName(launch.getPackage(), launchers.get(0).activityInfo.name);

        Activity splash = open(launch);
        assertEquals(SplashScreen.class, splash.getClass());
        // The test sleeps in real time, so the splash delay must be shorter than 3.5 s for the
        // next check to find the started intent.
        Thread.sleep(3500);

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // isFinishing confirms that the splash called finish after starting the main activity.
        assertTrue(splash.isFinishing());
    }
}
