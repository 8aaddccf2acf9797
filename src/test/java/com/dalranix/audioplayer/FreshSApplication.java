package com.dalranix.audioplayer;

import com.dalranix.audioplayer.model.database.dao.SBaseDAO;

/**
 * For tests: SApplication as a new process starts it. Robolectric keeps static fields from one test
 * to the next, so the database configuration SBaseDAO built on the last test's files directory (with
 * its user, library and settings) is dropped before the app loads its user.
 */
public class FreshSApplication extends SApplication {
    @Override
    public void onCreate() {
        SBaseDAO.configuration = null;
        super.onCreate();
    }
}
