/*
 * Binds TextViewModel items as a title and an HTML description whose links respond to taps. Each
 * description is parsed with Html.fromHtml, and its TextView is given LinkMovementMethod so that
 * link spans react to touch. The class also carries the same makeSpannable helper as
 * MenuTextDetailAdapter, which strips tags from each match and turns the enclosed text bold. The
 * listener and selected position passed in or set are only stored.
 */
package com.brivetec.home.company_42.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.localData.CustomTypefaceSpan;
import com.brivetec.home.company_42.model.MenuModel;
import com.brivetec.home.company_42.model.TextViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewListAdapter extends BaseAdapter<TextViewModel, TextViewListAdapter.ViewHolder> {
    private Activity context;
    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;

    public TextViewListAdapter(Activity context, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_textview_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextViewModel model = getItem(holder.getAdapterPosition());
        // An empty title collapses the title view, and the title must be non-null because equals
        // is called on it.
        holder.tvTitle.setVisibility(model.getTitle().equals("") ? View.GONE : View.VISIBLE);
        // Without this movement method, link spans from the HTML would show but would not respond
        // to taps.
        holder.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvDesc.setLinksClickable(true);
        // Html.fromHtml turns the tags it knows into spans, including the anchors that the
        // movement method above makes tappable.
        holder.tvDesc.setText(Html.fromHtml(model.getDesc()));
        holder.tvTitle.setText(model.getTitle());
    }

    // Removes the start/end tags around each match and makes the enclosed text bold
    public SpannableStringBuilder makeSpannable(String input, String regexMatch, String regexStart, String regexEnd){
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder sp = new SpannableStringBuilder();
        Pattern pattern = Pattern.compile(regexMatch);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find())
        {
            // appendReplacement writes the gap before this match plus the replacement, so keeping
            // old contents would append earlier segments to sp again.
            sb.setLength(0);
            String s = matcher.group();
            int lenghtStart = regexStart.length();
            // Example: with regexStart "<b>" and regexEnd "</b>", the match "<b>hi</b>" of length
            // 9 is cut at 3 and 9 - 4 = 5, leaving "hi".
            int lenghtEnd = regexEnd.length();
            //text without the tags
            String text = s.substring(lenghtStart,s.length() - lenghtEnd);
            // Quoted, so "$" and "\" in the text are copied, not interpreted.
            matcher.appendReplacement(sb,Matcher.quoteReplacement(text));
            sp.append(sb.toString());
            //range of the appended text that gets styled
            int lastL = sp.length();
            int start = lastL - text.length();

            CustomTypefaceSpan font = new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD);
            // EXCLUSIVE_EXCLUSIVE keeps text appended later at the end of sp from taking the bold.
            sp.setSpan(font, start, lastL, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.setLength(0);
        matcher.appendTail(sb);
        // Text after the last match, or the whole input if nothing matched, is added without
        // styling.
        sp.append(sb.toString());
        return sp;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;

        public ViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvDesc = view.findViewById(R.id.tvDesc);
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
