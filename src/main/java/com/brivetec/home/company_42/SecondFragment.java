/*
 * Shows a vertical list of menu entries and opens MenuTextDetailActivity for a tapped entry.
 * Locked entries are gated behind a rewarded ad, and interstitial ads are spaced across taps. The
 * click handler records selectedMenu and position first, and the reward callback, the interstitial
 * callback and onResume all read those fields later to act on the same entry. Unlocking sets the
 * entry's flag, saves the list through LocalDataSource and refreshes the adapter before
 * navigating.
 */
package com.brivetec.home.company_42;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_42.adapter.Menu2Adapter;
import com.brivetec.home.company_42.components.BaseFragment;
import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.localData.LocalDataSource;
import com.brivetec.home.company_42.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {

    private Menu2Adapter adapter;
    List<MenuModel> data;
    /**
     * Counts taps on unlocked entries only. For example, with Constants.numberOfClickForAds set to
     * 3, taps one and two open the detail directly, while tap three shows an interstitial and
     * resets the count to 0.
     */
    int numberOfClick = 0;
    /**
     * Holds the detail index of the last tapped entry, and stays -1 until a tap happens.
     */
    private int position = -1;
    MenuModel selectedMenu;

    public SecondFragment() { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.second_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When Constants.rewardType is 2, a finished reward is detected here through the inherited
        // finishWatch flag. Clearing the flag first keeps a later resume from unlocking and
        // navigating a second time.
        if(Constants.rewardType == 2){
            if(this.finishWatch) {
                this.finishWatch = false;
                this.selectedMenu.setUnlock(true);
                LocalDataSource.setMenu2(data);
                this.adapter.notifyDataSetChanged();

                toDetail(this.position);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initiateReward(() -> {
            this.selectedMenu.setUnlock(true);
            LocalDataSource.setMenu2(data);
            this.adapter.notifyDataSetChanged();

            toDetail(this.position);
        });

        initiateInters(() -> {
            toDetail(this.position);
        });


        setupBanner();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new Menu2Adapter(getActivity(), (itemView, position, model) -> {

            this.selectedMenu = model;

            // Detail indices are one-based, so adapter row 0 is sent as index 1.
            this.position = position + 1;
            if (model.isUnlock()) {

                this.numberOfClick++;
                if(this.numberOfClick == Constants.numberOfClickForAds){

                    showIntersAds(() -> {
                        toDetail(this.position);
                    });

                    this.numberOfClick = 0;
                }else{

                    toDetail(this.position);
                }
            } else {
                // A locked entry only opens this dialog. Accepting starts a rewarded ad, and the
                // unlock itself happens later in the reward callback or in onResume.
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            showRewardAds(getContext());
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });

        recyclerView.setAdapter(adapter);

        // Uses the saved list when LocalDataSource has one. Otherwise it saves the defaults from
        // MenuModel.getMenus2, so later loads take the first branch.
        data = new ArrayList<>();
        if(LocalDataSource.getMenu2() != null){
            data = LocalDataSource.getMenu2();
        }else {
            data = (new MenuModel()).getMenus2();
            LocalDataSource.setMenu2(data);
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the index as the "index" extra. It returns early on -1, which covers an ad callback
     * arriving before any entry was tapped.
     */
    private void toDetail(int index){
        if(index == -1) return;
        Intent intent = new Intent(getActivity(), MenuTextDetailActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }
}
