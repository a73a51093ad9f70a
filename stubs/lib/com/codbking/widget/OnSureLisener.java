// Replacement for codbking's date picker OnSureLisener: told the chosen date when the user confirms.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
