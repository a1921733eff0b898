/*
 * Stand-in for the FABsMenu widget library, which no registry serves here: a button that shows
 * its title (android:text) as a word.
 */
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class TitleFAB extends AppCompatButton {
    public TitleFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
