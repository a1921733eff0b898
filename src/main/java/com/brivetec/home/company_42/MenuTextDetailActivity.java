/*
 * Shows the images for one numbered entry as a vertical list under a description line. The entry
 * is chosen by the "index" extra. onCreate stores that index in position before calling
 * setupRecyclerView, whose getData call maps it through a switch to one or two image paths. The
 * same getData call writes the description into textView. Unmapped indexes fall back to a single
 * drawable resource with a fixed description.
 */
package com.brivetec.home.company_42;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brivetec.home.company_42.adapter.MenuTextDetailAdapter;
import com.brivetec.home.company_42.components.BaseActivity;
import com.brivetec.home.company_42.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class MenuTextDetailActivity extends BaseActivity {

    /**
     * Built once in setupRecyclerView. Its click handler is empty, so the rows only display.
     */
    private MenuTextDetailAdapter adapter;
    /**
     * Description view, assigned in onCreate before getData writes to it.
     */
    TextView textView;
    public Toolbar toolbar;

    /**
     * Entry number that selects the images; it stays 1 when the extra is absent.
     */
    private int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setContentView(R.layout.activity_menu_text_detail);
        // Must be found before setupRecyclerView, because getData sets this view's text.
        textView = findViewById(R.id.tvDesc);
        setupNavigation();
        // Read before setupRecyclerView, since getData switches on it.
        position = getIntent().getIntExtra("index", 1);
        setupRecyclerView();

        setupBanner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * false keeps items in top-down order.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // Taps on rows run this empty handler and change nothing.
        adapter = new MenuTextDetailAdapter(this, (view, position, item) -> {
        });
        recyclerView.setAdapter(adapter);
        // getData also rewrites textView here, so the list and the description always come from
        // the same index.
        adapter.setItems(getData());
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Maps position to the images to show. The numbering has gaps: 4, 8, 12, 16, 20 and 24 have no
     * case and reach the default, as does 0 or any index above 44. For example, index 5 yields the
     * single path under "04_Reverse_single_crochet", while index 23 yields two pages.
     */
    private List<HomeModel> getData() {
        List<HomeModel> modelList = new ArrayList<>();
        // Stays empty for every mapped entry, which clears textView; only the default branch sets
        // any text.
        String desc = "";
        switch (position){
            // Cases 1 to 22 add one page each; from 23 on, each entry adds two.
            case 1:
                modelList.add(new HomeModel("01_stitch_abbreviation/screenshot01.webp"));
                break;
            case 2:
                modelList.add(new HomeModel("02_single_crochet_decrease/screenshot01.webp"));
                break;
            case 3:
                modelList.add(new HomeModel("03_Half_double_crochet_decrease/screenshot01.webp"));
                break;
            case 5:
                modelList.add(new HomeModel("04_Reverse_single_crochet/screenshot01.webp"));
                break;
            case 6:
                modelList.add(new HomeModel("05_Chain/screenshot01.webp"));
                break;
            case 7:
                modelList.add(new HomeModel("06_single_crochet/screenshot01.webp"));
                break;
            case 9:
                modelList.add(new HomeModel("07_Double_crochet/screenshot01.webp"));
                break;
            case 10:
                modelList.add(new HomeModel("08_double_crochet_decrease/screenshot01.webp"));
                break;
            case 11:
                modelList.add(new HomeModel("09_front_loop_back_loop/screenshot01.webp"));
                break;
            case 13:
                modelList.add(new HomeModel("10_front_post_stitch_back_post_stitch/screenshot01.webp"));
                break;
            case 14:
                modelList.add(new HomeModel("11_Half_double_crochet/screenshot01.webp"));
                break;
            case 15:
                modelList.add(new HomeModel("12_Double_treble_crochet/screenshot01.webp"));
                break;
            case 17:
                modelList.add(new HomeModel("13_Treble_crochet_decrease/screenshot01.webp"));
                break;
            case 18:
                modelList.add(new HomeModel("14_Slip_stitch/screenshot01.webp"));
                break;
            case 19:
                modelList.add(new HomeModel("15_Chain_color_change/screenshot01.webp"));
                break;
            case 21:
                modelList.add(new HomeModel("16_Double_crochet_color_change/screenshot01.webp"));
                break;
            case 22:
                modelList.add(new HomeModel("17_Treble_crochet/screenshot01.webp"));
                break;
            case 23:
                modelList.add(new HomeModel("18_Metric_Conversion_Chart/screenshot01.webp"));
                modelList.add(new HomeModel("18_Metric_Conversion_Chart/screenshot02.webp"));
                break;
            case 25:
                modelList.add(new HomeModel("19_V_stitch/screenshot01.webp"));
                modelList.add(new HomeModel("19_V_stitch/screenshot02.webp"));
                break;
            case 26:
                modelList.add(new HomeModel("20_VARIATIONS_SHELLS_and_V_STITCH/screenshot01.webp"));
                modelList.add(new HomeModel("20_VARIATIONS_SHELLS_and_V_STITCH/screenshot02.webp"));
                break;
            case 27:
                modelList.add(new HomeModel("21_BULLIONS_and_LACE/screenshot01.webp"));
                modelList.add(new HomeModel("21_BULLIONS_and_LACE/screenshot02.webp"));
                break;
            case 28:
                modelList.add(new HomeModel("22_SPIDER_WEBS/screenshot01.webp"));
                modelList.add(new HomeModel("22_SPIDER_WEBS/screenshot02.webp"));
                break;
            case 29:
                modelList.add(new HomeModel("23_TRELLIS_and_FANS/screenshot01.webp"));
                modelList.add(new HomeModel("23_TRELLIS_and_FANS/screenshot02.webp"));
                break;
            case 30:
                modelList.add(new HomeModel("24_TRELLIS_and_FANS_II/screenshot01.webp"));
                modelList.add(new HomeModel("24_TRELLIS_and_FANS_II/screenshot02.webp"));
                break;
            case 31:
                modelList.add(new HomeModel("25_MAYA_MESH/screenshot01.webp"));
                modelList.add(new HomeModel("25_MAYA_MESH/screenshot02.webp"));
                break;
            case 32:
                modelList.add(new HomeModel("26_MAYA_MESH_II/screenshot01.webp"));
                modelList.add(new HomeModel("26_MAYA_MESH_II/screenshot02.webp"));
                break;
            case 33:
                modelList.add(new HomeModel("27_MARIELLE/screenshot01.webp"));
                modelList.add(new HomeModel("27_MARIELLE/screenshot02.webp"));
                break;
            case 34:
                modelList.add(new HomeModel("28_HILL_AND_DALE/screenshot01.webp"));
                modelList.add(new HomeModel("28_HILL_AND_DALE/screenshot02.webp"));
                break;
            case 35:
                modelList.add(new HomeModel("29_DOUBLE_SHELLS/screenshot01.webp"));
                modelList.add(new HomeModel("29_DOUBLE_SHELLS/screenshot02.webp"));
                break;
            case 36:
                modelList.add(new HomeModel("30_LACE_BASKETS/screenshot01.webp"));
                modelList.add(new HomeModel("30_LACE_BASKETS/screenshot02.webp"));
                break;
            case 37:
                modelList.add(new HomeModel("31_PEEK-A-BOO_PICOTS/screenshot01.webp"));
                modelList.add(new HomeModel("31_PEEK-A-BOO_PICOTS/screenshot02.webp"));
                break;
            case 38:
                modelList.add(new HomeModel("32_PICOT_MESH/screenshot01.webp"));
                modelList.add(new HomeModel("32_PICOT_MESH/screenshot02.webp"));
                break;
            case 39:
                modelList.add(new HomeModel("33_FLEUR-DE-LIS/screenshot01.webp"));
                modelList.add(new HomeModel("33_FLEUR-DE-LIS/screenshot02.webp"));
                break;
            case 40:
                modelList.add(new HomeModel("34_FLOWER_PETALS/screenshot01.webp"));
                modelList.add(new HomeModel("34_FLOWER_PETALS/screenshot02.webp"));
                break;
            case 41:
                modelList.add(new HomeModel("35_CLUSTER_SHELLS/screenshot01.webp"));
                modelList.add(new HomeModel("35_CLUSTER_SHELLS/screenshot02.webp"));
                break;
            case 42:
                modelList.add(new HomeModel("36_CROWN_LACE/screenshot01.webp"));
                modelList.add(new HomeModel("36_CROWN_LACE/screenshot02.webp"));
                break;
            case 43:
                modelList.add(new HomeModel("37_PICOT_ARCHES/screenshot01.webp"));
                modelList.add(new HomeModel("37_PICOT_ARCHES/screenshot02.webp"));
                break;
            case 44:
                modelList.add(new HomeModel("38_DEVON_CROSS_SQUARE/screenshot01.webp"));
                modelList.add(new HomeModel("38_DEVON_CROSS_SQUARE/screenshot02.webp"));
                break;
            // Fallback for the gaps and for out-of-range indexes. It uses a drawable resource id
            // rather than a path and sets a fixed description.
            default:
                modelList.add(new HomeModel(R.drawable.home));
                desc = "SSSS ROLL";
                break;
        }
        // Runs on every call, so each call to getData rewrites the description.
        textView.setText(desc);
        return modelList;
    }
}
