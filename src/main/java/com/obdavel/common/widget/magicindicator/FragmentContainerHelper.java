/*
 * Keeps one selected index and pushes it to every attached MagicIndicator; an indicator attached
 * later is moved to the current index at once.
 */
package com.obdavel.common.widget.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives indicators without a ViewPager, e.g. for panels switched by hand: the selected index is
 * kept and handed to every attached indicator.
 */
public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selectedIndex;

    public void attachMagicIndicator(MagicIndicator indicator) {
        // Attaching the same indicator twice adds it twice, so it then receives each selection
        // twice.
        indicators.add(indicator);
        indicator.onPageSelected(selectedIndex);
    }

    /**
     * The indicators jump to the index; smooth is accepted for callers and not animated.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        this.selectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
    }
}
