package com.iot.glb.utils;

import android.os.Environment;

import com.iot.glb.base.CreditApplication;

import java.io.File;

/**
 * App-wide settings.
 */
public class GlobalConf {

    /**
     * The app's own folder: "jielema" on external storage when it is mounted, otherwise the
     * application's files dir. Read when this class is first used, so CreditApplication must be
     * running by then in the second case.
     */
    public static final String BASE_DIR = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
            ? Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "jielema"
            : CreditApplication.getInstance().getFilesDir().getAbsolutePath();
}
