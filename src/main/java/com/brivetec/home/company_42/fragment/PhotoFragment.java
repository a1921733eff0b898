/*
 * Shows one model image in a zoomable PhotoView with a close button whose tap is passed to a
 * PhotoDelegate. The model survives re-creation through the saved state, but the delegate is not
 * saved; onCreate takes the host activity in its place. So an activity hosting a re-created page
 * must implement PhotoDelegate, or the cast fails. The image is chosen from a drawable resource
 * when the url is empty and from an asset file otherwise.
 */
package com.brivetec.home.company_42.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview2.PhotoView;
import com.brivetec.home.company_42.PhotoDelegate;
import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class PhotoFragment extends Fragment {

    /**
     * Receives the close tap; it is set by the constructor or, after re-creation, from the host
     * activity.
     */
    PhotoDelegate delegate;
    private HomeModel model;

    /**
     * Used when the framework re-creates the page; onCreate then takes the model from the saved
     * state and the host activity as the delegate.
     */
    public PhotoFragment() {
    }

    public PhotoFragment(HomeModel model, PhotoDelegate photoDelegate) {
        this.model = model;
        this.delegate = photoDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            model = (HomeModel) savedInstanceState.getSerializable("model");
            delegate = (PhotoDelegate) requireActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate is left out of the bundle because it is a reference to another live object;
        // onCreate rebuilds it from the activity instead.
        outState.putSerializable("model", model);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PhotoView photoView = view.findViewById(R.id.photoView);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the field when tapped, so it uses whichever delegate is
                // current at that moment, including one restored in onCreate.
                delegate.onClickClose();
            }
        });

        if (model.getUrl().equals("")) {
            photoView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), model.getImage()));
        } else {
            try {
                InputStream stream = this.getContext().getAssets().open(model.getUrl());
                Drawable d = Drawable.createFromStream(stream, null);
                photoView.setImageDrawable(d);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
    }
}
