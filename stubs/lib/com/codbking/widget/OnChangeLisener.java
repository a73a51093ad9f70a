// Replacement for codbking's date picker OnChangeLisener: told every date the user scrolls to.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
