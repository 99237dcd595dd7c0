/*
 * Empty View and Action interfaces for the about page; neither declares any method.
 */
package com.valderel.android.pages.about;

public interface AboutContract
{

    interface View
    {

    }

    interface Action
    {

    }
}
