/*
 * Binds MenuModel items as native-ad slots or as panels with a main text, a sub text and a lock
 * overlay. The layout is one of two, picked by the style given at construction. Taps on non-ad
 * rows are reported to the OnItemClickListener with the position read at tap time and the model
 * bound to the row. A selected position starts at 0 and is only stored and returned.
 */
package com.brivetec.home.company_42.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.model.MenuModel;

public class MenuAdapter extends BaseAdapter<MenuModel, MenuAdapter.ViewHolder> {
    private Activity context;
    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;
    /**
     * 2 selects item_menu_3. 1, the default, or any other value selects item_menu.
     */
    private int style = 1;

    public MenuAdapter(Activity context, OnItemClickListener listener, int style) {
        this.mListener = listener;
        this.context = context;
        this.style = style;
    }

    @Override
    protected MenuAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Both layouts go through the same ViewHolder, so each must contain all five ids it looks
        // up, or binding will reach a null view.
        if (style == 2){
            return new ViewHolder(inflater.inflate(R.layout.item_menu_3, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_menu, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuModel model = getItem(holder.getAdapterPosition());
        // The containers are toggled on each bind because recycled holders switch between ad and
        // text rows.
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
            // The sub text is set even when empty, so its view stays in the layout.
            holder.tvSub.setText(model.getSubText());

            holder.itemView.setOnClickListener(v -> {
                mListener.onClick(v, holder.getAdapterPosition(), model);
            });

            // Locked rows keep the overlay visible, and unlocked rows hide it.
            holder.overlayView.setVisibility(model.isUnlock() ? View.GONE : View.VISIBLE);
        }


    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.tvSub)
        TextView tvSub;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;


        public ViewHolder(View view) {
            super(view);
            tvSub =  view.findViewById(R.id.tvSub);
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
