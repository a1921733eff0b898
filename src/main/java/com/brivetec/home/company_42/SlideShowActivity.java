/*
 * Plays a slideshow in a ViewPager whose page is driven entirely by a seek bar treated as 0–100.
 * The seek listener maps progress to a page, while the play button, the next and previous buttons
 * and a CountDownTimer only move the seek bar. The timer raises progress by one every
 * intervalPerImage milliseconds and, at 100, either wraps or stops depending on autoRepeat.
 * Playback state is held in isPlay and countDownTimer. The timer is cancelled in onPause and
 * onBackPressed and rebuilt in onResume while isPlay is set.
 */
package com.brivetec.home.company_42;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_42.adapter.SlideShowAdapter;
import com.brivetec.home.company_42.components.BaseActivity;
import com.brivetec.home.company_42.components.DepthPageTransformer;
import com.brivetec.home.company_42.components.ViewPagerScroller;
import com.brivetec.home.company_42.components.ZoomOutPageTransformer;
import com.brivetec.home.company_42.fragment.FragmentSlideShow;
import com.brivetec.home.company_42.model.HomeModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SlideShowActivity extends BaseActivity {

    ViewPager viewPager;
    ImageButton btnNext, btnPrevious, btnPlay;
    SeekBar seekBar;
    ProgressBar progressBar;
    CountDownTimer countDownTimer;
    /**
     * Tick length in milliseconds. It is also multiplied by totalPage to set the length of each
     * timer run.
     */
    private int intervalPerImage = 250;
    private boolean autoRepeat = false;
    private boolean isPlay = false;
    private int counter = 1, position = 1;
    /**
     * Remaining time to resume from. While it is below 1, the play button starts a full-length run
     * instead.
     */
    private long resumeFromMillis = 0;
    private int totalPage = 0;
    int index = 0;
    /**
     * Style 1 keeps the default page animation, 2 uses ZoomOutPageTransformer, and 3 uses
     * DepthPageTransformer and also passes true to every FragmentSlideShow.
     */
    private int animationSlideStyle = 1;
    /**
     * Number of seek bar steps moved by next and previous. setProgress clamps to the bar's range,
     * so pressing previous at 0 stays at 0.
     */
    private int jumpValue = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);

        ImageView closeBtn = findViewById(R.id.closeBtn);
        btnPlay = findViewById(R.id.btnPlay);
        seekBar = findViewById(R.id.seekBar);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);
        position = getIntent().getIntExtra("index", 1);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing happens only when a timer exists. It clears isPlay, restores the play
                // icon and cancels the timer, leaving the seek bar where it was.
                if (isPlay) {
                    if (countDownTimer != null) {
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        isPlay = false;
                        countDownTimer.cancel();
                    }
                } else {
                    // Starting from 100 rewinds to the first page first. Otherwise the next tick
                    // would see 100 and stop again when autoRepeat is off.
                    if (seekBar.getProgress() == 100) {
                        seekBar.setProgress(0);
                    }
                    btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.pause_button));
                    if (resumeFromMillis < 1) {
                        setupTimer(totalPage * intervalPerImage);
                    } else {
                        setupTimer(resumeFromMillis - intervalPerImage);
                    }
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onSeekBarValueChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setProgress(seekBar.getProgress() + jumpValue);
            }
        });
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBar.setProgress(seekBar.getProgress() - jumpValue);
            }
        });
        if (getIntent().getStringExtra("title") != null)
            ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        closeBtn.setOnClickListener(v -> onBackPressed());
        setupViewPager();

        setupBanner();

    }

    private void onSeekBarValueChange(int value) {
        // Progress is read as a percentage of the page count. With 8 pages, progress 50 gives page
        // 4 and 87 gives page 6, while 100 gives 8, which is past the last index, so it is ignored
        // and the last page stays. With no pages, every value is ignored.
        int possibleNewPosition = (int) ((value / 100.0) * totalPage);
        if (possibleNewPosition >= totalPage)
            return;
        viewPager.setCurrentItem(possibleNewPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause cancelled the timer, so playback that was running is restarted here.
        if (isPlay)
            setupTimer(resumeFromMillis - intervalPerImage);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // Swiping is disabled; pages change only through the seek bar and buttons
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Replaces ViewPager's private mScroller field with a ViewPagerScroller through
        // reflection. If the field cannot be found or set, the error is logged and the default
        // scroller stays in place.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            Log.e("TAG", "error of change scroller ", e);
        }
        if (animationSlideStyle == 2)
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        else if (animationSlideStyle == 3) {
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        }
        progressBar = findViewById(R.id.progressBar);
        List<FragmentSlideShow> listOfFragments = new ArrayList<>();
        List<HomeModel> data = getData();
        for (int i = 0; i < data.size(); i++) {
            listOfFragments.add(new FragmentSlideShow(data.get(i), i, animationSlideStyle == 3));
        }
        SlideShowAdapter slideShowAdapter = new SlideShowAdapter(getSupportFragmentManager(), listOfFragments);
        viewPager.setAdapter(slideShowAdapter);
        // totalPage must be set before any seek change or play press, because onSeekBarValueChange
        // and the play button both read it.
        totalPage = listOfFragments.size();
    }

    private void setupTimer(final long millisInFuture) {
        // Cancelling any previous timer keeps only one timer ticking at a time.
        isPlay = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A run lasts totalPage × intervalPerImage. For example, 8 pages × 250 ms = 2000 ms, about
        // eight ticks. onFinish then starts another full-length run, so ticking continues until
        // the timer is cancelled. With no pages a run has no length and is not started again.
        countDownTimer = new CountDownTimer(millisInFuture, intervalPerImage) {
            @Override
            public void onTick(long millisUntilFinished) {
                // At 100 the show either wraps back to the first page or stops and shows the play
                // icon again.
                if (seekBar.getProgress() == 100) {
                    if (autoRepeat) {
                        seekBar.setProgress(0);
                    } else {
                        isPlay = false;
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        countDownTimer.cancel();
                    }
                } else {
                    seekBar.setProgress(seekBar.getProgress() + 1);
                }
            }

            @Override
            public void onFinish() {
                if (totalPage > 0)
                    setupTimer(totalPage * intervalPerImage);
            }
        };
        countDownTimer.start();
    }

    private List<HomeModel> getData() {
        List<HomeModel> homes = new ArrayList<>();
        switch (position) {
            case 1:
                homes.add(new HomeModel("images/screenshot_001.webp"));
                break;
            case 2:
                homes.add(new HomeModel(R.drawable.home));
                break;
        }
        return homes;
    }

    @Override
    public void onBackPressed() {
        // Cancelling before leaving stops further ticks from moving the seek bar.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onBackPressed();
    }
}
