/*
 * Lists text menu items with a live search box and opens MenuTextDetailActivity for the tapped one
 * by its stored index. The list is loaded from LocalDataSource, or built from MenuModel defaults
 * and saved, and then every item is renumbered 1..n so its index survives filtering. A locked item
 * offers a reward ad. Completion, through the initiateReward callback or, with
 * Constants.rewardType 2, the inherited finishWatch flag in onResume, unlocks the selected item,
 * saves the full list and opens it. The style field picks the layout and the adapter style, and
 * decides whether dividers are drawn and whether a clear button is wired.
 */
package com.brivetec.home.company_42;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.qing.itemdecoration.LinearDividerItemDecoration;
import com.brivetec.home.company_42.adapter.MenuAdapter;
import com.brivetec.home.company_42.components.BaseFragment;
import com.brivetec.home.company_42.components.CustomEditText;
import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.localData.LocalDataSource;
import com.brivetec.home.company_42.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment {

    /**
     * Fixed at 2, which selects first_fragment_2, no dividers and the llClear button; any other
     * value uses first_fragment with dividers.
     */
    private int style = 2;
    private int numberOfClick = 0;
    private List<MenuModel> menuModelList;
    private MenuAdapter adapter;

    private RecyclerView recyclerView;
    private MenuModel selectedMenu;

    /**
     * Index of the last tapped item, taken from MenuModel.getIndex(); -1 means nothing has been
     * tapped yet, and toDetail ignores it.
     */
    private int position = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (style == 2) {
            return inflater.inflate(R.layout.first_fragment_2, container, false);
        }
        return inflater.inflate(R.layout.first_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constants.rewardType == 2) {
            // Cleared before acting so a single finished watch triggers one unlock and one
            // navigation.
            if (finishWatch) {
                finishWatch = false;
                selectedMenu.setUnlock(true);
                LocalDataSource.setMenu(menuModelList);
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
            LocalDataSource.setMenu(menuModelList);
            adapter.notifyDataSetChanged();
            toDetail(position);
        });

        initiateInters(() -> toDetail(position));
        setupBanner();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MenuAdapter(getActivity(), (itemView, position, model) -> {
            selectedMenu = model;
            // The model's own index is used rather than the adapter position because the adapter
            // may be showing a filtered subset, where positions no longer match the full list.
            FirstFragment.this.position = model.getIndex();
            if (model.isUnlock()) {
                numberOfClick++;
                // Every numberOfClickForAds-th tap on an unlocked item goes through an
                // interstitial whose callback opens the detail; the counter then restarts at 0.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> toDetail(model.getIndex()));
                    numberOfClick = 0;
                } else {
                    toDetail(model.getIndex());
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
        }, style);
        if (style != 2) {
            recyclerView.addItemDecoration(new LinearDividerItemDecoration.Builder()
                    .setDividerColor(ContextCompat.getColor(getActivity(), R.color.dark_gray))
                    .setDividerHeight(2)
                    .setLeftMargin(0)
                    .setRightMargin(0)
                    .isShowLastDivider(false).build());
        }
        recyclerView.setAdapter(adapter);
        menuModelList = new ArrayList<>();
        if (LocalDataSource.getMenu() != null) {
            menuModelList = LocalDataSource.getMenu();
        } else {
            menuModelList = new MenuModel().getMenus();
            LocalDataSource.setMenu(menuModelList);
        }
        // Renumbering runs on every view creation and starts at 1, so the n-th item gets index n
        // whatever indices the stored list held.
        int index = 1;
        for (MenuModel m : menuModelList) {
            m.setIndex(index);
            index++;
        }
        adapter.setItems(menuModelList);

        CustomEditText etSearch = view.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filtering always starts from the full list, so deleting characters widens the
                // results again. The match is a case-insensitive substring test on the main text:
                // the query "ab" keeps "Abc", and an empty query keeps every item.
                List<MenuModel> filter = new ArrayList<>();
                for (MenuModel m : menuModelList) {
                    if (m.getMainText().toLowerCase().contains(etSearch.getText().toString().toLowerCase()))
                        filter.add(m);
                }
                adapter.setItems(filter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (style == 2) {
            view.findViewById(R.id.llClear).setOnClickListener(e -> {
                // Restores the full list directly; clearing the text afterwards also fires
                // onTextChanged with an empty query, which again yields the full list.
                adapter.setItems(menuModelList);
                adapter.notifyDataSetChanged();
                etSearch.setText("");
            });
        }

        // Keeps the keyboard hidden when the screen opens even though a search field is present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void toDetail(int index) {
        if (index == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), MenuTextDetailActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }
}
