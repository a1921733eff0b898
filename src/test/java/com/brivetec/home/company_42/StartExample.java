/*
 * Launches MainActivity, prints its toolbar title and the main text of each shown list row, and
 * asserts nothing.
 */
package com.brivetec.home.company_42;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity as Android would and prints what the first screen shows.
 * Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        // setupActivity runs create, start and resume. The idle that follows runs posted work, so
        // the list has laid out its rows before they are read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Toolbar: " + activity.toolbar.getTitle());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // getChildCount counts only the rows laid out on screen, not every adapter item, so rows
        // past the visible area are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows whose rlMain is not visible are skipped, so only rows showing a main entry are
            // printed.
            if (row.findViewById(R.id.rlMain).getVisibility() == View.VISIBLE) {
                System.out.println("Row: " + ((TextView) row.findViewById(R.id.tvMain)).getText());
            }
        }
    }
}
