// Stand-in for NiceSpinner SpinnerTextFormatter (non-generic form): styles the text of an item.
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter {
    Spannable format(String item);
}
