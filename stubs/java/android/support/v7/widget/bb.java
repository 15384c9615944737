package android.support.v7.widget;

import android.content.Context;
import android.widget.CheckBox;

/** Stand-in for the support library's AppCompatCheckBox under its shrunk name: a framework CheckBox. */
public class bb extends CheckBox {

    public bb(Context context) {
        super(context);
    }
}
