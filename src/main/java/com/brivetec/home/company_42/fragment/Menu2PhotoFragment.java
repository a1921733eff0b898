/*
 * Displays a single model image in the fragment_menu2_photo layout, using a drawable resource when
 * the model's url is empty and a decoded asset file otherwise. Only the model is kept across
 * re-creation: it is saved as a Serializable under the "model" key and read back in onCreate
 * before the view is built.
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

import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class Menu2PhotoFragment extends Fragment {

    private HomeModel model;

    /**
     * Used when the framework re-creates the page; onCreate then takes the model from the saved
     * state.
     */
    public Menu2PhotoFragment() {
    }

    public Menu2PhotoFragment(HomeModel model) {
        this.model = model;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state, the model set by the one-argument constructor is kept.
        if (savedInstanceState != null)
            model = (HomeModel) savedInstanceState.getSerializable("model");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("model", model);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView photoView = view.findViewById(R.id.photoView);

        // Example: a HomeModel built with only an image id keeps its url as "", so this branch
        // loads that resource, while one built with a url reads the asset at that path.
        if(model.getUrl().equals("")) {
            photoView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), model.getImage()));
        } else {
            try {
                InputStream stream = this.getContext().getAssets().open(model.getUrl());
                Drawable d = Drawable.createFromStream(stream, null);
                photoView.setImageDrawable(d);
                stream.close();
            } catch (IOException e) {
                // A failed open or read only prints the stack trace, and the view gets no image
                // from this method.
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu2_photo, container, false);
    }
}
