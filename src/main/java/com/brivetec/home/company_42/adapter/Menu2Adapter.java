/*
 * Binds MenuModel items into item_menu_2 rows, each shown either as a native-ad slot or as a main
 * panel with a title, a resource image and a lock overlay. Taps on non-ad rows go to the
 * OnItemClickListener passed at construction, with the current position and the model. A selected
 * position is stored and returned on request, starting at 0.
 */
package com.brivetec.home.company_42.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.model.MenuModel;

public class Menu2Adapter extends BaseAdapter<MenuModel, Menu2Adapter.ViewHolder> {
    private Activity context;
    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;

    public Menu2Adapter(Activity context, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    @Override
    protected Menu2Adapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuModel model = getItem(holder.getAdapterPosition());
        // rlMain and llAds are both toggled on every bind because a recycled holder may have shown
        // the other kind of row before.
        if (model.isAds()){
            holder.llAds.setVisibility(View.VISIBLE);
            holder.rlMain.setVisibility(View.GONE);
            Constants.setupNativeAds(holder.llAds, context, 2);
            // An ad row has no tap, so a recycled menu row's listener is dropped.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);
            holder.tvMain.setText(model.getMainText());
            // getImage is read only as a drawable resource id. Unlike HomeAdapter, there is no
            // asset-path branch.
            holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, model.getImage()));

            holder.itemView.setOnClickListener(v -> {
                // The position is looked up when tapped, so it matches the row's current place.
                // The model is the one bound here.
                mListener.onClick(v, holder.getAdapterPosition(), model);
            });

            // The overlay covers rows whose model is not unlocked and is hidden for unlocked ones.
            holder.overlayView.setVisibility(model.isUnlock() ? View.GONE : View.VISIBLE);
        }


    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;


        public ViewHolder(View view) {
            super(view);
            // Each child view is found once here and kept, so onBindViewHolder does no lookups.
            ivImage = view.findViewById(R.id.ivImage);
            tvMain = view.findViewById(R.id.tvMain);
            overlayView = view.findViewById(R.id.overlayView);
            rlMain =  view.findViewById(R.id.rlMain);
            llAds =  view.findViewById(R.id.llAds);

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
