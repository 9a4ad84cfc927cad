/*
 * Lists the quotes MainActivity sends from the happiness array. The "data" extra becomes the
 * Adapter's list and "title" becomes the heading, both inside activity_happiness. The back image
 * returns to the previous screen.
 */
package com.syvino.affirmationquotes;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Happiness extends AppCompatActivity {
    ImageView back;
    ArrayList<String> list;
    RecyclerView recyclerView;
    TextView title;
    String titleData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happiness);

        back = findViewById(R.id.Quotes_Back);
        title = findViewById(R.id.title);

        list= new ArrayList<String>();
        // Adapter keeps and reads this same list object for both row count and row text.
        list= getIntent().getStringArrayListExtra("data");

        recyclerView = findViewById(R.id.recyclerView);
        // Given the application context rather than this activity, so Adapter adds the new-task
        // flag when sharing.
        Adapter adapter = new Adapter(list, getApplicationContext());
        recyclerView.setAdapter(adapter);

        titleData = getIntent().getStringExtra("title");
        title.setText(titleData);


        back.setOnClickListener(view -> onBackPressed());
    }
}
