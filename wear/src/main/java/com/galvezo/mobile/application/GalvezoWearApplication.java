/*
 * Installs a process-wide uncaught-exception handler at startup and sets up the Logger library
 * with its level set to NONE. The handler forwards each crash to ErrorService and then passes it
 * on to whichever default handler was in place before.
 */
package com.galvezo.mobile.application;

import android.app.Application;
import android.content.Intent;

import com.galvezo.mobile.utils.ErrorService;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class GalvezoWearApplication extends Application {

    private Thread.UncaughtExceptionHandler mDefaultUEH;

    private Thread.UncaughtExceptionHandler mWearUEH = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {

            //Grab this exception and pass it to the handler service
            Intent error = new Intent(GalvezoWearApplication.this, ErrorService.class);
            error.putExtra("exception", ex);
            startService(error);

            //Call the default handler to display the system exception dialog
            mDefaultUEH.uncaughtException(thread, ex);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        setupLogging();

        // The previous default must be read before mWearUEH is installed. Reading it afterwards
        // would make the handler delegate to itself and recurse.
        mDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(mWearUEH);
    }

    void setupLogging() {

        Logger.init("Galvezo").setMethodCount(2).hideThreadInfo().setLogLevel(LogLevel.NONE).setMethodOffset(1);
    }
}
