/*
 * Shows a titled list of text items passed in by the launching Intent: the "data" string list
 * feeds a RecyclerView through Adapter, the "title" string fills the header, and the back image
 * closes the screen.
 */
package com.syvino.affirmationquotes;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Positive extends AppCompatActivity {

    ArrayList<String> list;
    RecyclerView recyclerView;
    ImageView back;
    TextView title;
    String titleData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_positive);


        back = findViewById(R.id.Quotes_Back);
        title = findViewById(R.id.title);

        list= new ArrayList<>();
        // This replaces the empty list made just above, so list holds exactly what the caller put
        // under "data", or null if that extra is absent.
        list= getIntent().getStringArrayListExtra("data");

        recyclerView = findViewById(R.id.recyclerView);
        Adapter adapter = new Adapter(list,getApplicationContext());
        recyclerView.setAdapter(adapter);

        titleData=getIntent().getStringExtra("title");
        title.setText(titleData);



        back.setOnClickListener(view -> {
            // This calls the superclass back handling directly, so tapping the image behaves like
            // the system back action and closes this screen.
            Positive.super.onBackPressed();
        });



    }
}
