/*
 * Holds the ordered shortcuts of one grid page. getShortCuts returns the live list, so the adapter
 * edits it in place, and setShortCuts replaces the list reference.
 */
package com.valderel.android.shortcut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Page {
	private List<ShortCut> shortCuts = new ArrayList<ShortCut>();

	public List<ShortCut> getShortCuts() {
		return shortCuts;
	}

	public void setShortCuts(List<ShortCut> ShortCuts) {
		this.shortCuts = ShortCuts;
	}
	
	public void addShortCut(ShortCut ShortCut) {
		shortCuts.add(ShortCut);
	}

	public void swapShortCuts(int ShortCutA, int ShortCutB) {
		Collections.swap(shortCuts, ShortCutA, ShortCutB);
	}

	public ShortCut removeShortCut(int ShortCutIndex) {
		// The removed item is returned so that callers can insert it on another page.
		ShortCut item = shortCuts.get(ShortCutIndex);
		shortCuts.remove(ShortCutIndex);
		return item;
	}

	public void deleteShortCut(int ShortCutIndex) {
		shortCuts.remove(ShortCutIndex);
	}
}
