/*
 * Orders File objects by last-modified time, newest first, for sorting with a raw Comparator.
 */
package com.dorraro.downloader.whatsapp.status.saver.app.statussaver.Activities;

import java.io.File;
import java.util.Comparator;

class FileDateComparator
    implements Comparator
{
    final MainActivity activity;

    FileDateComparator(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    // Newest files first
    public int compare(Object obj, Object obj1)
    {
        if(((File)obj).lastModified() > ((File)obj1).lastModified())
            return -1;
        // A file modified at 200 against one at 100 gets -1 above; equal times give 0 here, and an
        // older first file gives 1. Non-File arguments fail on the cast.
        return ((File)obj).lastModified() >= ((File)obj1).lastModified() ? 0 : 1;
    }
}
