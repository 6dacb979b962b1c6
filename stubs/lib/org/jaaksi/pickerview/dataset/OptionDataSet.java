// Stand-in for org.jaaksi:pickerview's OptionDataSet (that library is not served): one option with
// its label, value and sub-options.
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
