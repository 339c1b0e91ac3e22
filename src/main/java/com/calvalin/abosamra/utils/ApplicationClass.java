/*
 * At app start, sets the app language to "ar" through Lingver and gives UserData the application
 * context.
 */
package com.calvalin.abosamra.utils;

import android.app.Application;

import com.calvalin.abosamra.user_data.UserData;
import com.yariksoffice.lingver.Lingver;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Lingver.init(this, "ar");
        UserData.setContext(this);
    }

}
