/*
 * Shows one slide image in a page fragment, taking it either from a drawable resource or from a
 * file in the app's assets. The model, page position and translation flag come from the
 * three-argument constructor. They are also written to the saved state, so onCreate can restore
 * them after re-creation. onCreateView inflates the layout, and onViewCreated then fills its image
 * view.
 */
package com.brivetec.home.company_42.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class FragmentSlideShow extends Fragment {

    private HomeModel model;
    private int position;
    /**
     * When true, onViewCreated shifts the whole page left by its own width times position.
     */
    private boolean setTranslation;

    /**
     * Used when the framework re-creates the page; onCreate then takes its values from the saved
     * state.
     */
    public FragmentSlideShow() {
    }

    public FragmentSlideShow(HomeModel model, int position, boolean setTranslation) {
        this.model = model;
        this.position = position;
        this.setTranslation = setTranslation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are restored only when the framework passes saved state; on a first creation the
        // constructor values stay, and the keys read here must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            model = (HomeModel) savedInstanceState.getSerializable("model");
            position = savedInstanceState.getInt("position");
            setTranslation = savedInstanceState.getBoolean("setTranslation");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("model", model);
        outState.putInt("position", position);
        outState.putBoolean("setTranslation", setTranslation);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView ivImage = view.findViewById(R.id.ivImage);

        if(setTranslation) {
            // Example: a width of 1080 pixels at position 2 gives a translation of -2160, while
            // position 0 leaves the page where it is.
            view.setTranslationX(-1 * view.getWidth() * position);
        }

        // An empty url selects the drawable resource id from getImage; any other url is opened as
        // a path inside the app's assets.
        if(model.getUrl().equals("")) {
            ivImage.setImageDrawable(ContextCompat.getDrawable(this.getContext(), model.getImage()));
        } else {
            try {
                InputStream stream = this.getContext().getAssets().open(model.getUrl());
                Drawable d = Drawable.createFromStream(stream, null);
                ivImage.setImageDrawable(d);
                stream.close();
            } catch (IOException e) {
                // On an open or read failure the error is only logged, and this method sets no
                // drawable.
                Log.e("errorImage", "= " + e.getMessage());
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slideshow, container, false);
    }
}
