/*
 * Stand-in for the FABsMenu widget library, which no registry serves here: a vertical container
 * that shows its TitleFABs.
 */
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FABsMenu extends LinearLayout {
    public FABsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
