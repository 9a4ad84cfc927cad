/*
 * Serves as the home screen. Nine category buttons each load a string-array resource, copy it into
 * an ArrayList, and start the matching list activity with it under "data" and a heading under
 * "title". The tenth button opens a channel page in whatever app handles the link. A toolbar and
 * an ActionBarDrawerToggle drive a navigation drawer whose taps go through UserMenuSelector to
 * sharing, rating, in-app legal screens and social pages. onBackPressed only exits on a second
 * press within TIME_INTERVAL, tracked in backPressed.
 */
package com.syvino.affirmationquotes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
    Button peace, spiritual, happiness, gratitude, hope, morning, night, positive, motivation, video;
    private DrawerLayout drawerLayout;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press can never exit.
     */
    private long backPressed;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Window in milliseconds within which a second back press leaves the activity.
     */
    private static final int TIME_INTERVAL = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        peace = findViewById(R.id.peace);
        spiritual = findViewById(R.id.spiritual);
        happiness = findViewById(R.id.happiness);
        gratitude = findViewById(R.id.gratitude);
        hope = findViewById(R.id.hope);
        morning = findViewById(R.id.morning);
        night = findViewById(R.id.night);
        positive = findViewById(R.id.positive);
        motivation = findViewById(R.id.motivation);
        video = findViewById(R.id.video);

        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList. The
        // receiving screen reads that list with getStringArrayListExtra. Here this is the
        // activity, so no new-task flag is needed.
        peace.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.peace);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Peace.class);
            intent.putExtra("title", "Peace Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        // Same pattern as peace; only the array resource, the target class and the title differ
        // from one button to the next.
        spiritual.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.spiritual);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Spiritual.class);
            intent.putExtra("title", "Spiritual Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        happiness.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.happiness);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Happiness.class);
            intent.putExtra("title", "Happiness Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        gratitude.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.gratitude);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Gratitude.class);
            intent.putExtra("title", "Gratitude Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        hope.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.hope);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Hope.class);
            intent.putExtra("title", "Hope Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        morning.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.morning);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Morning.class);
            intent.putExtra("title", "Morning Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        night.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.night);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Night.class);
            intent.putExtra("title", "Night Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        positive.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.positive);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Positive.class);
            intent.putExtra("title", "Positive Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        motivation.setOnClickListener(v -> {
            String[] strings = getResources().getStringArray(R.array.motivation);
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
            Intent intent = new Intent(this, Motivation.class);
            intent.putExtra("title", "Motivational Affirmation");
            intent.putExtra("data", list);
            startActivity(intent);

        });

        video.setOnClickListener(v -> {
            // ACTION_VIEW with an https Uri lets the system pick a browser or app that handles the
            // link.
            Uri uri = Uri.parse("https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        Toolbar toolbar = findViewById(R.id.toolBar);
        // getSupportActionBar returns the bar installed by this call, so the title and home-button
        // lines must come after it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        // The home button shown here is what ActionBarDrawerToggle turns into the drawer
        // indicator.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.drawerLayout);
        // The two string resources are the accessibility descriptions announced when the drawer
        // opens and closes.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // Registered as a drawer listener so the indicator follows the slide. syncState then
        // matches the icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.inflateHeaderView(R.layout.navigation_header);
        // A null tint list keeps the menu icons in their own colors instead of tinting them.
        navigationView.setItemIconTintList(null);
        // Returning false leaves no drawer entry marked as selected after a tap.
        navigationView.setNavigationItemSelectedListener(item -> {
            UserMenuSelector(item);
            return false;
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toggle returns true when the item is the drawer button and it opened or closed the
        // drawer; in that case the superclass result is returned. Every other item gets true,
        // which marks it handled with no further action.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }


    /**
     * Dispatches a drawer item by id. Every case closes the start-side drawer first and then
     * starts one intent. An id without a case does nothing, and the drawer stays open.
     */
    public void UserMenuSelector(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_share:
                drawerLayout.closeDrawer(GravityCompat.START);
                // Sends the store listing link as plain text through a system chooser, so the user
                // picks the target app.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.syvino.affirmationquotes");
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, "share via"));
                break;

            case R.id.nav_rate:
                drawerLayout.closeDrawer(GravityCompat.START);
                // Opens the store listing with ACTION_VIEW in whatever app handles the link.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.syvino.affirmationquotes");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.nav_term:
                drawerLayout.closeDrawer(GravityCompat.START);
                // Internal screens are started with explicit class intents, unlike the external
                // links around them.
                startActivity(new Intent(this, TermsAndConditions.class));
                break;
            case R.id.nav_privacy:
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, PrivicyPolicy.class));
                break;
            case R.id.nav_disclaimer:
                drawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this, Disclaimer.class));
                break;
            case R.id.nav_otherapp:
                drawerLayout.closeDrawer(GravityCompat.START);
                // External developer page, opened like the other links by ACTION_VIEW.
                Uri uriurl = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent intenturl = new Intent(Intent.ACTION_VIEW, uriurl);
                startActivity(intenturl);
                break;

            case R.id.fb:
                drawerLayout.closeDrawer(GravityCompat.START);
                // The social-page cases differ only in the Uri they open.
                Uri uriFb = Uri.parse("https://www.facebook.com/example.page");
                Intent Fb = new Intent(Intent.ACTION_VIEW, uriFb);
                startActivity(Fb);
                break;
            case R.id.insta:
                drawerLayout.closeDrawer(GravityCompat.START);
                Uri uriInsta = Uri.parse("https://www.instagram.com/example.profile");
                Intent insta = new Intent(Intent.ACTION_VIEW, uriInsta);
                startActivity(insta);
                break;

            case R.id.yt:
                drawerLayout.closeDrawer(GravityCompat.START);
                Uri uriYt = Uri.parse("https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL");
                Intent yt = new Intent(Intent.ACTION_VIEW, uriYt);
                startActivity(yt);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 passes
        // because 12000 is greater than 11500, so the activity exits. A press at 12500 instead
        // shows the toast again and resets backPressed.
        if (backPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            // Any press outside the window restarts it, so only two presses within two seconds of
            // each other exit.
            Toast.makeText(getBaseContext(), "Please Press BACK Again to Exit App", Toast.LENGTH_SHORT).show();
            backPressed = System.currentTimeMillis();
        }
    }
}
