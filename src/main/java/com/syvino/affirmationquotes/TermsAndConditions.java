/*
 * Shows a fixed screen whose content comes entirely from the activity_terms_and_conditions layout,
 * with no input handling.
 */
package com.syvino.affirmationquotes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TermsAndConditions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
    }
}
