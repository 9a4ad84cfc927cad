/*
 * Feeds a list of quote strings into a RecyclerView. onCreateViewHolder inflates one row per
 * holder, and viewHolder looks up that row's text view and three buttons once. onBindViewHolder
 * then fills the text and attaches a targeted share, a chooser share and a copy action for that
 * row. The constructor's context is used for inflation, for starting activities and for the
 * clipboard. The list is read directly, so getItemCount follows its current size.
 */
package com.syvino.affirmationquotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<Adapter.viewHolder> {
    Context context;
    ArrayList<String> list;

    public Adapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_main_item,
                parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        holder.QuotesTextView.setText(list.get(position));

        // Each listener captures the position given at bind time and reads list.get(position) only
        // when tapped.
        holder.WhatsappBtn.setOnClickListener(v -> {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, list.get(position));
            share.setType("text/plain");
            // setPackage limits the send to that one package; if nothing in it handles the intent,
            // startActivity throws ActivityNotFoundException.
            share.setPackage("com.whatsapp");
            // The new-task flag is needed because the screens pass an application context, and
            // starting an activity from a non-activity context requires it.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(share);

        });
        holder.shareBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, list.get(position));
            intent.setType("text/plain");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(intent, "Share By");
            // The flag is set on the chooser as well, since the chooser is the intent actually
            // started.
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);

        });

        holder.copyBtn.setOnClickListener(v -> {

            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies what the row currently shows, taken from the text view rather than from the
            // list.
            ClipData clip = ClipData.newPlainText("Copy Text", holder.QuotesTextView.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        Button WhatsappBtn, shareBtn, copyBtn;
        TextView QuotesTextView;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            QuotesTextView = itemView.findViewById(R.id.QuotesTextView);

            shareBtn = itemView.findViewById(R.id.shareBtn);
            copyBtn = itemView.findViewById(R.id.copyBtn);
            WhatsappBtn = itemView.findViewById(R.id.WhatsappBtn);
        }
    }
}
