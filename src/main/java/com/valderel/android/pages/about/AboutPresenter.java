/*
 * Empty presenter class for the about page, with no state or behavior.
 */
package com.valderel.android.pages.about;

public class AboutPresenter
{
}
