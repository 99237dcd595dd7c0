/*
 * Returns one page of up to six shortcuts from the chosen list, where page n covers positions 6n
 * to 6n+5. Only pages 0 to 5 are handled, and any other index returns null.
 */
package com.valderel.android.utils;

import com.valderel.android.shortcut.ShortCut;

import java.util.ArrayList;
import java.util.List;

public class ShortCutFilter {

    /**
     * The result is a subList view backed by the given list, so later changes to that list show
     * through it. For index 1 with 9 items, size is not above 12, so positions 6 to 8 come back.
     * The list must hold at least 6 times index items or subList throws IndexOutOfBoundsException.
     * An index-1 call on exactly 6 items returns an empty list.
     */
    public static List<ShortCut> getArrayList(int index, ArrayList<ShortCut> mChoosedShortCutList) {

        int size = mChoosedShortCutList.size();
        List<ShortCut> shortCutList = null;

        // Every case applies the same rule with its own bounds; an index outside 0 to 5 matches no
        // case and leaves the result null.
        switch (index) {
            case 0:
                if (size > 6)
                    shortCutList = mChoosedShortCutList.subList(0, 6);
                else
                    shortCutList = mChoosedShortCutList.subList(0, size);
                break;
            case 1:
                if (size > 12)
                    shortCutList = mChoosedShortCutList.subList(6, 12);
                else
                    shortCutList = mChoosedShortCutList.subList(6, size);
                break;
            case 2:
                if (size > 18)
                    shortCutList = mChoosedShortCutList.subList(12, 18);
                else
                    shortCutList = mChoosedShortCutList.subList(12, size);
                break;
            case 3:
                if (size > 24)
                    shortCutList = mChoosedShortCutList.subList(18, 24);
                else
                    shortCutList = mChoosedShortCutList.subList(18, size);
                break;
            case 4:
                if (size > 30)
                    shortCutList = mChoosedShortCutList.subList(24, 30);
                else
                    shortCutList = mChoosedShortCutList.subList(24, size);
                break;
            case 5:
                if (size > 36)
                    shortCutList = mChoosedShortCutList.subList(30, 36);
                else
                    shortCutList = mChoosedShortCutList.subList(30, size);
                break;
        }
        return shortCutList;
    }

}
