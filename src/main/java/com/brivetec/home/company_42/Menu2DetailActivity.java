/*
 * Shows a page viewer for the picture set chosen by the index extra, where page 0 is an intro page
 * and later pages are counted. getData maps the index to HomeModel items, and setupViewPager wraps
 * each item in a Menu2PhotoFragment. A page listener switches between the intro view, which shows
 * the Begin text, and the viewer view, which shows the counter and the previous, next and reload
 * controls. The toolbar's home button closes the activity.
 */
package com.brivetec.home.company_42;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brivetec.home.company_42.adapter.FragmentPagerAdapter;
import com.brivetec.home.company_42.components.BaseActivity;
import com.brivetec.home.company_42.fragment.Menu2PhotoFragment;
import com.brivetec.home.company_42.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class Menu2DetailActivity extends BaseActivity {
    public Toolbar toolbar;
    TextView tvCount;
    ViewPager viewPager;
    TextView textView;
    RelativeLayout rlController;
    ImageView ivNext, ivPrevious, ivReload;
    /**
     * Set from the index extra in onCreate, with 1 as the default when the extra is absent;
     * getData switches on it.
     */
    private int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu2_detail);
        setupBanner();

        tvCount = findViewById(R.id.tvCount);
        textView = findViewById(R.id.tvBegin);
        rlController = findViewById(R.id.rlController);
        ivNext = findViewById(R.id.ivNext);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivReload = findViewById(R.id.ivReload);

        // These listeners use viewPager, which is assigned later in setupViewPager; that works
        // because clicks arrive only after onCreate returns.
        textView.setOnClickListener(view -> {
            // Begin jumps to page 1, the first counted page, and does nothing when the pager has
            // no pages.
            if (viewPager.getAdapter().getCount() > 0)
                viewPager.setCurrentItem(1);
        });

        // Reload returns to the intro page without a scroll animation.
        ivReload.setOnClickListener(view -> viewPager.setCurrentItem(0, false));
        ivPrevious.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        ivNext.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        // Must be read before setupViewPager, because getData switches on it.
        position = getIntent().getIntExtra("index", 1);
        setupViewPager();
        setupNavigation();
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        List<Menu2PhotoFragment> fragments = new ArrayList<>();
        for (HomeModel h : getData()) {
            fragments.add(new Menu2PhotoFragment(h));
        }
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Page 0 is the intro, so the counter and controls are hidden and the Begin text
                // is shown; every other page does the reverse.
                if (position != 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    rlController.setVisibility(View.VISIBLE);
                } else {
                    tvCount.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    rlController.setVisibility(View.GONE);
                }

                // The intro page is not counted, so with 3 pages, page 1 reads "1/2" and page 2
                // reads "2/2".
                int count = fragments.size() - 1;
                String txt = position + "/" + count;
                tvCount.setText(txt);

                // Next is hidden on the last page, where position + 1 equals the page count.
                ivNext.setVisibility(position + 1 >= fragments.size() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private List<HomeModel> getData() {
        List<HomeModel> data = new ArrayList<>();
        // Index 1 gives one asset image and index 2 one drawable; any other index yields an empty
        // list and so a pager with no pages.
        switch (position) {
            case 1:
                data.add(new HomeModel("images/screenshot_001.webp"));
                break;
            case 2:
                data.add(new HomeModel(R.drawable.home));
                break;
        }
        return data;
    }
}
