/*
 * Binds HomeModel items as a formatted text block plus an image, with no ad rows. Text marked with
 * bold tags is passed through makeSpannable, which strips the tags and applies bold spans before
 * display. Images come either from a drawable resource or from an asset path. Only asset images
 * open MenuGambarDetailActivity on tap, passing the path under the "image" extra.
 */
package com.brivetec.home.company_42.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_42.MenuGambarDetailActivity;
import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.localData.CustomTypefaceSpan;
import com.brivetec.home.company_42.model.HomeModel;
import com.brivetec.home.company_42.model.MenuModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MenuTextDetailAdapter extends BaseAdapter<HomeModel, MenuTextDetailAdapter.ViewHolder> {
    private Activity context;
    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;

    public MenuTextDetailAdapter(Activity context, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    @Override
    protected MenuTextDetailAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuTextDetailAdapter.ViewHolder holder, int position) {
        HomeModel model = getItem(holder.getAdapterPosition());
        // A null text hides the view, while an empty string still shows it.
        if (model.getText() != null) {
            holder.tvText.setVisibility(View.VISIBLE);
            // The non-greedy group stops at the first closing tag, so "<b>a</b> x <b>b</b>" gives
            // two matches, not one spanning both. Because "." does not match line breaks, a bold
            // section broken across lines keeps its tags.
            holder.tvText.setText(makeSpannable(model.getText(), "<b>(.+?)</b>", "<b>", "</b>"));
        } else {
            holder.tvText.setVisibility(View.GONE);
        }
        if (model.getUrl().equals("")){
            // A resource image opens nothing, so a recycled asset-image row's listener is dropped.
            holder.ivImage.setOnClickListener(null);
            holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, model.getImage()));
        } else {
            try {
                InputStream ims = context.getAssets().open(model.getUrl());
                Drawable d = Drawable.createFromStream(ims, null);
                holder.ivImage.setImageDrawable(d);
                ims.close();
                // The tap listener is set only after the asset has opened and decoded. The detail
                // screen receives the asset path, not the decoded image.
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MenuGambarDetailActivity.class);
                        intent.putExtra("image", model.getUrl());
                        context.startActivity(intent);
                    }
                });
            } catch (IOException ex) {
                // The exception is printed and binding returns normally.
                ex.printStackTrace();
            }
        }
    }

    // Removes the start/end tags around each match and makes the enclosed text bold
    public SpannableStringBuilder makeSpannable(String input, String regexMatch, String regexStart, String regexEnd){
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder sp = new SpannableStringBuilder();
        Pattern pattern = Pattern.compile(regexMatch);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find())
        {
            // appendReplacement adds the input since the previous match plus the replacement, so
            // this reset keeps earlier segments from being appended to sp a second time.
            sb.setLength(0);
            String s = matcher.group();
            int lenghtStart = regexStart.length();
            int lenghtEnd = regexEnd.length();
            //text without the tags
            String text = s.substring(lenghtStart,s.length() - lenghtEnd);
            // Quoted, so a "$" or "\" in the tagged text is copied as it stands.
            matcher.appendReplacement(sb,Matcher.quoteReplacement(text));
            sp.append(sb.toString());
            //range of the appended text that gets styled
            int lastL = sp.length();
            // Example: for "a <b>bold</b> c", text is "bold" and sp becomes "a bold" of length 6.
            // So start is 6 - 4 = 2, and the span covers "bold".
            int start = lastL - text.length();

            CustomTypefaceSpan font = new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD);
            // EXCLUSIVE_EXCLUSIVE keeps text appended later at the end of sp from taking the bold.
            sp.setSpan(font, start, lastL, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.setLength(0);
        // appendTail adds what follows the last match, " c" in the example, or the whole input
        // when nothing matched.
        matcher.appendTail(sb);
        sp.append(sb.toString());
        return sp;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvText)
        TextView tvText;

        public ViewHolder(View view) {
            super(view);

            ivImage = view.findViewById(R.id.ivImage);
            tvText = view.findViewById(R.id.tvText);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel item);
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer position) {
        this.selectedPosition = position;
    }

}
