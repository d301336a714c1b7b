/*
 * Binds a list of Language entries to item_language rows, loading each row's picture with Glide
 * and a loading_image placeholder. Which picture a row gets depends on the static
 * SelectLanguageActivity.old_selected as it stands when the row is bound. Taps go to an optional
 * listener that can be set after construction.
 */
package com.rallavan.videowall.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rallavan.videowall.Activity.SelectLanguageActivity;
import com.rallavan.videowall.Model.Language;
import com.rallavan.videowall.R;

import java.util.ArrayList;

/**
 * Shows each language's name and picture. The entry at SelectLanguageActivity.old_selected shows
 * its selected_url picture, the others their lang_url one. A tap reports the entry's position.
 */
public class LanguageCategoryForFormAdapter extends RecyclerView.Adapter<LanguageCategoryForFormAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    /**
     * Kept as given, not copied; getItemCount reads its size on each call, so changes to the list
     * need a notify call before the RecyclerView shows them.
     */
    public ArrayList<Language> languageList;
    public OnItemClickListener onItemClickListener;

    public LanguageCategoryForFormAdapter(Context context, ArrayList<Language> languageList) {
        this.context = context;
        this.languageList = languageList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Language language = languageList.get(position);
        holder.tv_language.setText(language.getName());
        // old_selected is read only at bind time, so rows already on screen keep their picture
        // until rebound; with old_selected 2, row 2 loads getSelected_url() and row 0
        // getLang_url().
        String url = position == SelectLanguageActivity.old_selected ? language.getSelected_url() : language.getLang_url();
        Glide.with(context).load(url).placeholder(R.drawable.loading_image).into(holder.iv_language);
        // The position is looked up at tap time rather than captured at bind, so it stays right
        // after items move; it can be NO_POSITION (-1) while the row is being removed, and with no
        // listener set a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_language;
        public TextView tv_language;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_language = itemView.findViewById(R.id.iv_language);
            tv_language = itemView.findViewById(R.id.tv_language);
        }
    }
}
