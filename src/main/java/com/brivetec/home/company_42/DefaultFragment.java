/*
 * Shows a two-column grid of home items and opens MenuGambarDetailActivity for the tapped one,
 * passing a 1-based index. Items come from LocalDataSource, or from HomeModel defaults that are
 * then saved there. A locked item asks the user to watch a reward ad. Once it completes, through
 * the initiateReward callback or, when Constants.rewardType is 2, the inherited finishWatch flag
 * checked in onResume, the selected item is unlocked, the whole list is saved again and the detail
 * screen opens. Taps on unlocked items count toward an interstitial shown every
 * Constants.numberOfClickForAds taps.
 */
package com.brivetec.home.company_42;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_42.adapter.HomeAdapter;
import com.brivetec.home.company_42.components.BaseFragment;
import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.localData.LocalDataSource;
import com.brivetec.home.company_42.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultFragment extends BaseFragment {
    List<HomeModel> data;
    /**
     * Taps on unlocked items since the last interstitial; set back to 0 when it reaches
     * Constants.numberOfClickForAds.
     */
    int numberOfClick = 0;

    private HomeAdapter adapter;
    HomeModel selectedMenu;
    /**
     * 1-based index of the last tapped item; it stays -1 until the first tap, and toDetail treats
     * -1 as nothing to open.
     */
    private int position = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.default_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.rewardType == 2) {
            // The flag is cleared first so one finished watch unlocks and navigates once, even if
            // the fragment resumes again.
            if (finishWatch) {
                finishWatch = false;
                selectedMenu.setUnlock(true);
                LocalDataSource.setHome(data);
                adapter.notifyDataSetChanged();
                toDetail(position);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setHome(data);
            adapter.notifyDataSetChanged();
            toDetail(position);
        });

        initiateInters(() -> toDetail(position));
        setupBanner();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new HomeAdapter(getActivity(), (itemView, position, model) -> {
            selectedMenu = model;
            // Adapter positions are 0-based and the detail index is 1-based, so the first grid
            // cell opens index 1.
            DefaultFragment.this.position = position + 1;
            if (model.isUnlock()) {
                numberOfClick++;
                // With numberOfClickForAds at 3, for example, the first two taps open the detail
                // at once, and the third shows an interstitial whose callback opens it; the
                // counter then starts over.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> toDetail(DefaultFragment.this.position));
                    numberOfClick = 0;
                } else {
                    toDetail(DefaultFragment.this.position);
                }
            } else {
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

        data = new ArrayList<>();
        // A stored list keeps unlock flags from earlier sessions; the defaults are built and saved
        // only when none is stored.
        if (LocalDataSource.getHome() != null) {
            data = LocalDataSource.getHome();
        } else {
            data = new HomeModel().getHomeData();
            LocalDataSource.setHome(data);
        }
        adapter.setItems(data);
    }

    private void toDetail(int index) {
        if (index == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), MenuGambarDetailActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }

}
