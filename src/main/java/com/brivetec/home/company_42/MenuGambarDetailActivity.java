/*
 * Shows either one image passed as the "image" extra in a full-screen ViewPager, or a three-column
 * grid whose taps open a pager at the tapped item. Without that extra, the grid and the pager both
 * take their items from getData. getData rebuilds its list from the launching intent on every
 * call, so the grid, the pager and each floating action agree on indexes only while the intent is
 * unchanged. The floating actions can set the current page as the home or lock-screen wallpaper,
 * or save it to the gallery. Each action decodes the page's bitmap from a resource id or an asset
 * path. PhotoFragment pages call back into this activity through onClickClose.
 */
package com.brivetec.home.company_42;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brivetec.home.company_42.adapter.HomeAdapter;
import com.brivetec.home.company_42.adapter.SimpleFragmentPagerAdapter;
import com.brivetec.home.company_42.components.BaseActivity;
import com.brivetec.home.company_42.fragment.PhotoFragment;
import com.brivetec.home.company_42.model.HomeModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import jahirfiquitiva.libs.fabsmenu.FABsMenu;
import jahirfiquitiva.libs.fabsmenu.TitleFAB;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MenuGambarDetailActivity extends BaseActivity implements PhotoDelegate {

    /**
     * Grid adapter, created only in the grid path; it stays null when the "image" extra is
     * present.
     */
    private HomeAdapter adapter;
    /**
     * Assigned by setupViewPager or setupImagePreview. The floating-action listeners and the grid
     * tap both read it, so one of those setup methods must have run before any tap.
     */
    ViewPager viewPager;
    /**
     * Shows the 1-based page and the total, e.g. "2/5", and is rewritten while paging.
     */
    TextView tvCount;
    public Toolbar toolbar;
    FABsMenu floatingActionsMenu;

    /**
     * Starting page index, defaulting to 1. It is replaced by the "index" extra only in the grid
     * path, so in image mode it stays 1.
     */
    private int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setContentView(R.layout.activity_menu_gambar_detail);
        tvCount = findViewById(R.id.tvCount);
        floatingActionsMenu = findViewById(R.id.multiple_actions);
        // Must run before the mode branch, because the image path hides the toolbar this call
        // assigns.
        setupNavigation();
        // The "image" extra selects the mode. If present, the activity shows a one-page preview
        // with no toolbar; if absent, it shows the grid plus a pager.
        if (getIntent().getStringExtra("image") != null){
            setupImagePreview();
            toolbar.setVisibility(View.GONE);
        } else {
            position = getIntent().getIntExtra("index", 1);
            setupRecyclerView();
            setupViewPager();
        }

        // Called after both branches, so the listeners it installs always find viewPager assigned.
        // It also hides the wallpaper buttons in image mode.
        setFloatingActions();
        setupBanner();
    }

    /**
     * Close request from a PhotoFragment. In image mode it leaves the activity. In grid mode it
     * hides the pager, the counter and the actions so the grid underneath shows again, and the
     * activity stays open.
     */
    @Override
    public void onClickClose() {
        if (getIntent().getStringExtra("image") != null){
            onBackPressed();
        } else {
            floatingActionsMenu.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar's up arrow, enabled in setupNavigation, finishes the activity directly.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the three floating actions. Each click resolves the current page through
     * getData().get(viewPager.getCurrentItem()), so the pager index must lie within the list that
     * getData returns at that moment.
     */
    private void setFloatingActions() {
        TitleFAB fabWallpaper = findViewById(R.id.action_a);
        fabWallpaper.setOnClickListener(v -> {
            final WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            Bitmap bitmapImage;
            // An empty url means the item carries a drawable resource id in getImage; otherwise
            // the url is a path opened from the app's assets.
            if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")){
                bitmapImage = BitmapFactory.decodeResource(getResources(), getData().get(viewPager.getCurrentItem()).getImage());}
            else {
                InputStream fin = null;
                try {
                    // The drawable read from the stream is cast to BitmapDrawable to reach its
                    // bitmap. An asset that fails to open ends the click silently, with no toast.
                    fin = getAssets().open((getData().get(viewPager.getCurrentItem()).getUrl()));
                    BitmapDrawable d = (BitmapDrawable) BitmapDrawable.createFromStream(fin,null);
                    bitmapImage = d.getBitmap();
                    fin.close();
                } catch (IOException e) {
                    return;
                }
            }
            try {
                // setBitmap without flags targets the system wallpaper; an IOException shows the
                // failure toast.
                myWallpaperManager.setBitmap(bitmapImage);
                Toast.makeText(MenuGambarDetailActivity.this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(MenuGambarDetailActivity.this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
            }
        });

        TitleFAB fabLockScreen = findViewById(R.id.action_b);
        fabLockScreen.setOnClickListener(v -> {
            final WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            Bitmap bitmapImage;
            if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")){
                bitmapImage = BitmapFactory.decodeResource(getResources(), getData().get(viewPager.getCurrentItem()).getImage());}
            else {
                InputStream fin = null;
                try {
                    fin = getAssets().open((getData().get(viewPager.getCurrentItem()).getUrl()));
                    BitmapDrawable d = (BitmapDrawable) BitmapDrawable.createFromStream(fin,null);
                    bitmapImage = d.getBitmap();
                    fin.close();
                } catch (IOException e) {
                    return;
                }
            }
            try {
                // The flagged setBitmap overload exists only from API 24 (N), so older devices get
                // the failure toast without any call. Passing null as the crop hint uses the whole
                // bitmap, and FLAG_LOCK limits the change to the lock screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    myWallpaperManager.setBitmap(bitmapImage,null, true, WallpaperManager.FLAG_LOCK);
                    Toast.makeText(this,  "Lock Screen Set Successfully!!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Setting Lock Screen Failed!!", Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                Toast.makeText(this, "Setting Lock Screen Failed!!", Toast.LENGTH_SHORT).show();
            }
        });

        // In image mode only the save action is kept.
        if (getIntent().getStringExtra("image") != null){
            fabWallpaper.setVisibility(View.GONE);
            fabLockScreen.setVisibility(View.GONE);
        }

        TitleFAB fabDownloadImage = findViewById(R.id.action_c);
        fabDownloadImage.setOnClickListener(v -> {
            saveImageToGallery();
        });
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through Dexter. Once the permission is granted, it inserts
     * the current page's bitmap into MediaStore. A denial does nothing.
     */
    private void saveImageToGallery(){
        Dexter.withActivity(MenuGambarDetailActivity.this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Date now = new Date();
                        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

                        try {
                            Bitmap bitmap;
                            if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")){
                                bitmap = BitmapFactory.decodeResource(getResources(), getData().get(viewPager.getCurrentItem()).getImage());}
                            else {
                                InputStream fin = null;
                                try {
                                    fin = getAssets().open((getData().get(viewPager.getCurrentItem()).getUrl()));
                                    BitmapDrawable d = (BitmapDrawable) BitmapDrawable.createFromStream(fin,null);
                                    bitmap = d.getBitmap();
                                    fin.close();
                                } catch (IOException e) {
                                    return;
                                }
                            }
                            // insertImage copies the bitmap into the shared image collection,
                            // titled with the Date's toString text, and returns a URI string for
                            // the new row. The toast shows only for a non-empty result, and any
                            // throwable in this block is printed and swallowed.
                            String mUrl = MediaStore.Images.Media.insertImage(
                                    getContentResolver(),
                                    bitmap,
                                    now + "",
                                    "Image of bird"
                            );
                            if (!mUrl.equals("")) {
                                Toast.makeText(MenuGambarDetailActivity.this, "Image saved successfully!!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets the system dialog appear even when a
                        // rationale is due, since none is displayed.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Uses the same decode path as saveImageToGallery, but writes the bitmap to a file named after
     * the current Date in the public Pictures directory. It then either shares that file or
     * confirms the save with a toast.
     */
    private void takeScreenshot(boolean shareMedia) {
        Dexter.withActivity(MenuGambarDetailActivity.this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Date now = new Date();
                        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

                        try {

                            String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + now + ".jpg";
                            Bitmap bitmap;
                            if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")){
                                bitmap = BitmapFactory.decodeResource(getResources(), getData().get(viewPager.getCurrentItem()).getImage());}
                            else {
                                InputStream fin = null;
                                try {
                                    fin = getAssets().open((getData().get(viewPager.getCurrentItem()).getUrl()));
                                    BitmapDrawable d = (BitmapDrawable) BitmapDrawable.createFromStream(fin,null);
                                    bitmap = d.getBitmap();
                                    fin.close();
                                } catch (IOException e) {
                                    return;
                                }
                            }
                            File imageFile = new File(mPath);

                            FileOutputStream outputStream = new FileOutputStream(imageFile);
                            // 100 is the top of compress's 0 to 100 quality range.
                            int quality = 100;
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                            // Flushing and closing before sharing ensures the receiving app reads
                            // a complete file.
                            outputStream.flush();
                            outputStream.close();

                            if (shareMedia) {
                                shareToMedia(imageFile);
                            } else {
                                Toast.makeText(MenuGambarDetailActivity.this, "Image saved successfully!!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * A BitmapDrawable returns its own backing bitmap. Any other drawable is rendered into a new
     * ARGB_8888 bitmap of its minimum size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getMinimumWidth();
        // createBitmap rejects zero or negative sizes, so a drawable reporting 0 minimum width is
        // drawn into a bitmap 1 pixel wide.
        width = width > 0 ? width : 1;
        int height = drawable.getMinimumHeight();
        height = height > 0 ? height : 1;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; otherwise the drawable paints into whatever bounds it
        // had before, which may be empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * The authority must match a FileProvider declared for the app, and the file must lie under
     * one of that provider's configured paths, or getUriForFile throws. The content URI lets the
     * chosen app read the file without direct file access.
     */
    private void shareToMedia(File file) {
        Uri fileURI = FileProvider.getUriForFile(MenuGambarDetailActivity.this, "com.brivetec.home.company_42.fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, fileURI);
        share.setType("image/*");
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);

        // A tap reveals the pager over the grid and jumps to the tapped index without animation;
        // the lambda's position shadows the field and leaves it unchanged. viewPager is assigned
        // by setupViewPager, which onCreate calls right after this method and before any tap can
        // arrive.
        adapter = new HomeAdapter(this, (view, position, item) -> {
            floatingActionsMenu.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(position, false);
            viewPager.setVisibility(View.VISIBLE);
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(getData());
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        final List<Fragment> fragments = new ArrayList<Fragment>();
        // One PhotoFragment per item, in list order, so pager index i matches getData().get(i) as
        // read by the floating actions. Passing this makes the activity the receiver of
        // onClickClose.
        for (HomeModel model : getData()){
            fragments.add(new PhotoFragment(model,this));
        }
        // Starts at "1/N" because the adapter opens on page 0, before any scroll callback has run.
        tvCount.setText(1+"/"+fragments.size());
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the first visible page and fires throughout a drag. For
                // example, with 3 pages, resting on the first page shows "1/3".
                tvCount.setText((position+1)+"/"+fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds a one-page pager for the "image" extra alone, without going through getData. It shows
     * the pager at once, since no grid tap will reveal it.
     */
    private void setupImagePreview() {
        viewPager = findViewById(R.id.viewPager);
        final List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new PhotoFragment(new HomeModel(getIntent().getStringExtra("image")),this));
        tvCount.setText(1+"/"+fragments.size());
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tvCount.setText((position+1)+"/"+fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // position is still 1 here. ViewPager clamps it to the last page, so with a single page
        // the pager stays on index 0.
        viewPager.setCurrentItem(position, false);
        viewPager.setVisibility(View.VISIBLE);
        floatingActionsMenu.setVisibility(View.VISIBLE);
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Rebuilt from the intent on every call, so no list is cached or shared between callers. It
     * holds a HomeModel for the "image" extra when that extra is set.
     */
    private List<HomeModel> getData() {
        List<HomeModel> modelList = new ArrayList<>();
        if (getIntent().getStringExtra("image") != null){
            modelList.add(new HomeModel(getIntent().getStringExtra("image")));
        }

        return modelList;
    }
}
