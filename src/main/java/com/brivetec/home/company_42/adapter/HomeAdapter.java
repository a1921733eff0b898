/*
 * Binds HomeModel items into item_home rows, each shown either as a native-ad slot or as a card
 * with a name, an image and a lock overlay. The base adapter supplies items through getItem and
 * calls onCreateViewHolder and onBindViewHolder. Card taps go to the OnItemClickListener given at
 * construction, with the tapped position and its model. A selected position is kept separately,
 * starting at 0.
 */
package com.brivetec.home.company_42.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class HomeAdapter extends BaseAdapter<HomeModel, HomeAdapter.ViewHolder> {
    /**
     * Activity used to load drawables and assets and handed to the ad setup.
     */
    private Activity context;
    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;

    public HomeAdapter(Activity context, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    @Override
    protected HomeAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeAdapter.ViewHolder holder, int position) {
        HomeModel model = getItem(holder.getAdapterPosition());
        // Both containers are set on every bind because holders are recycled between ad and card
        // rows, and skipping either call could leave the previous row's view showing.
        if (model.isAds()){
            holder.llAds.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);
            Constants.setupNativeAds(holder.llAds, context, 1);
            // An ad row has no tap, so a recycled card row's listener is dropped.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);
            // An empty name removes the label instead of leaving a blank line, and the name must
            // be non-null because equals is called on it.
            holder.tvName.setVisibility(model.getName().equals("") ? View.GONE : View.VISIBLE);
            holder.tvName.setText(model.getName());

            // An empty url means the image is the drawable resource id from getImage. Any other
            // url is read as an asset path and decoded from its stream.
            if (model.getUrl().equals("")){
                holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, model.getImage()));
            } else {
                try {
                    InputStream ims = context.getAssets().open(model.getUrl());
                    Drawable d = Drawable.createFromStream(ims, null);
                    holder.ivImage.setImageDrawable(d);
                    ims.close();
                } catch (IOException ex) {
                    return;
                }
            }
            // The position is read at tap time, so it follows later moves of the row, while the
            // model is the one captured at this bind.
            holder.itemView.setOnClickListener(v -> {
                mListener.onClick(v, holder.getAdapterPosition(), model);
            });
            // Rows whose model is not unlocked keep the overlay over the card.
            holder.overlayView.setVisibility(model.isUnlock() ? View.GONE : View.VISIBLE);
        }


    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llAds)
        LinearLayout llAds;
        @BindView(R.id.cardView)
        CardView cardView;

        public ViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tvName);
            ivImage = view.findViewById(R.id.ivImage);
            overlayView = view.findViewById(R.id.overlayView);
            llAds = view.findViewById(R.id.llAds);
            cardView = view.findViewById(R.id.cardView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, HomeModel item);
    }

    /**
     * The stored Integer is unboxed here, so after setSelectedItem(null) this call throws a
     * NullPointerException.
     */
    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer position) {
        this.selectedPosition = position;
    }

}
