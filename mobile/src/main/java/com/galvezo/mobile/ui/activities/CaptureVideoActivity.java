package com.galvezo.mobile.ui.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.galvezo.mobile.R;
import com.galvezo.mobile.utils.Logging;

/**
 * Records a video with the device's camera app and hands its result (the video Uri in the data)
 * back to the caller. Without a camera app the result is RESULT_CANCELED.
 */
public class CaptureVideoActivity extends AppCompatActivity {

    private static final int REQUEST_VIDEO_CAPTURE = 1;

    public static Intent getIntent(Context context) {
        return new Intent(context, CaptureVideoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is already waiting for the camera app's result.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
            } catch (ActivityNotFoundException exception) {
                Logging.e("No camera app to record a video", exception);
                Toast.makeText(getApplicationContext(), R.string.capture_video_unavailable, Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO_CAPTURE) {
            setResult(resultCode, data);
            finish();
        }
    }
}
