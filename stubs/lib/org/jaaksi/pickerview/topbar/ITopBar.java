// Stand-in for org.jaaksi:pickerview's ITopBar (that library is not served): the bar above a
// picker's wheels.
package org.jaaksi.pickerview.topbar;

import android.view.View;
import android.widget.TextView;

public interface ITopBar {
    View getTopBarView();

    View getBtnCancel();

    View getBtnConfirm();

    TextView getTitleView();
}
