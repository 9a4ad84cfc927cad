/*
 * Shows a splash layout, fades in the logo, app name and credit line, then after a fixed pause
 * opens MainActivity and closes itself. The pause runs on a separate thread started at the end of
 * onCreate, so the animation keeps playing while that thread waits.
 */
package com.syvino.affirmationquotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        ImageView logo=   findViewById(R.id.logo);
        TextView title=   findViewById(R.id.appName);
        TextView poweredBy=   findViewById(R.id.poweredBy);

        // One Animation object is loaded and started on all three views, so they fade in together.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.splashscreenanimation);
        logo.startAnimation(fadeInAnimation);
        title.startAnimation(fadeInAnimation);
        poweredBy.startAnimation(fadeInAnimation);

        // Sleeping here rather than in onCreate keeps the main thread free to draw and animate
        // during the wait.
        Thread timer = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // The wait is 3000 milliseconds, that is three seconds.
                    sleep(3000);
                    Intent intent=new Intent(getBaseContext(),MainActivity.class);/*intent to open the new activity*/
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();
                }
                catch (Exception e)
                {

                }
            }
        };
        timer.start();

    }
}
