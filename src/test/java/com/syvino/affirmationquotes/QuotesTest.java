/*
 * Checks that each category button on the main activity opens its own list activity, with the
 * right header and every quote from its string array in order. It also checks the list's back icon
 * and the three buttons on a row. tap clicks a button, takes the intent the main activity recorded
 * and starts it through HomeTest.open, returning the running list. quoteOf reads a row's quote
 * from its bound view holder, so only rows that the RecyclerView has laid out can be read.
 */
package com.syvino.affirmationquotes;

import static com.syvino.affirmationquotes.HomeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Activity tap(int buttonId) {
        home.findViewById(buttonId).performClick();
        // The recorded intent must name its class explicitly, because open resolves the component
        // by name.
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static TextView quoteOf(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a row
        // beyond the visible area would fail here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.QuotesTextView);
    }

    @Test
    public void eachCategoryOpensItsTitledListOfQuotes() {
        // Each row holds a button ID, the activity class it must open, the header text, and the
        // string array the adapter must show.
        Object[][] categories = {
                {R.id.peace, Peace.class, "Peace Affirmation", R.array.peace},
                {R.id.spiritual, Spiritual.class, "Spiritual Affirmation", R.array.spiritual},
                {R.id.happiness, Happiness.class, "Happiness Affirmation", R.array.happiness},
                {R.id.gratitude, Gratitude.class, "Gratitude Affirmation", R.array.gratitude},
                {R.id.hope, Hope.class, "Hope Affirmation", R.array.hope},
                {R.id.morning, Morning.class, "Morning Affirmation", R.array.morning},
                {R.id.night, Night.class, "Night Affirmation", R.array.night},
                {R.id.positive, Positive.class, "Positive Affirmation", R.array.positive},
                {R.id.motivation, Motivation.class, "Motivational Affirmation", R.array.motivation},
        };
        for (Object[] category : categories) {
            Activity list = tap((int) category[0]);
            // Comparing exact classes catches a button that opens the wrong category.
            assertEquals(category[1], list.getClass());
            assertEquals(category[2], ((TextView) list.findViewById(R.id.title)).getText().toString());
            String[] quotes = home.getResources().getStringArray((int) category[3]);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            // The item count must equal the array length, so no quote is dropped or added.
            assertEquals(quotes.length, rows.getAdapter().getItemCount());
            for (int i = 0; i < quotes.length; i++) {
                assertEquals(quotes[i], quoteOf(rows, i).getText().toString());
            }
        }
    }

    @Test
    public void backIconClosesTheList() {
        Activity list = tap(R.id.positive);
        list.findViewById(R.id.Quotes_Back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void rowButtonsSendShareAndCopyThatRowsQuote() {
        RecyclerView rows = tap(R.id.hope).findViewById(R.id.recyclerView);
        // Row 1 is used rather than row 0, so the buttons are shown to act on their own row and
        // not on the first one. The hope array therefore needs at least two quotes.
        String quote = home.getResources().getStringArray(R.array.hope)[1];
        TextView text = quoteOf(rows, 1);
        assertEquals(quote, text.getText().toString());
        // The buttons are looked up under the quote text's parent, which ties them to that one row
        // instead of the first match in the list.
        View row = (View) text.getParent();
        // The row buttons start their intents outside the activity, so the application's shadow,
        // not the activity's, records them.
        Application app = RuntimeEnvironment.getApplication();

        row.findViewById(R.id.WhatsappBtn).performClick();
        Intent whatsapp = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("text/plain", whatsapp.getType());
        assertEquals(quote, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
        // context such as the application.
        assertTrue((whatsapp.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Unlike the direct send above, this one is wrapped in a chooser titled "Share By" that
        // carries the same plain-text send.
        row.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share By", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertEquals(quote, shared.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the quote text.
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
