/*
 * Initializes Branch's automatic instance and then AdBlocker once per app process, in that order,
 * before any activity of the app starts.
 */
package com.altalin.marathinews;

import android.app.Application;

import com.altalin.marathinews.utils.AdBlocker;

import io.branch.referral.Branch;

public class NewsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Branch.getAutoInstance(this);

        AdBlocker.init(this);
    }
}
