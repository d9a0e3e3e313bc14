/*
 * Compresses every uri in Constants.uris with the settings held in Constants, shows progress, then
 * plays the original and compressed videos side by side with their sizes. The output path starts
 * as a timestamped MP4 in the public Movies folder, and onSuccess replaces it with any path the
 * compressor reports. The save dialog renames that file and moves it to the app's storage folder.
 * Cancel, back and a cancelled job all go through removeUnwantedVideo, which deletes the output
 * unless it was saved. A failure, or output under 1024 bytes, deletes the file and returns to
 * QualityActivity.
 */
package videocompressor.reducesize.resizevideos.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.SaveLocation;
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import videocompressor.reducesize.resizevideos.R;
import videocompressor.reducesize.resizevideos.Utils.Constants;
import videocompressor.reducesize.resizevideos.Utils.StringUtils;
import videocompressor.reducesize.resizevideos.databinding.ActivityResultBinding;

public class ResultActivity extends AppCompatActivity{

    private static final String TAG = "ResultActivity";
    ActivityResultBinding binding;
    /**
     * Current compressed output: the timestamped guess until onSuccess gives a path, then the
     * renamed file after a save.
     */
    File file;
    StringUtils stringUtils;
    /**
     * onProgress posts here with postValue, which may be called from any thread; the observer
     * updates the views on the main thread.
     */
    MutableLiveData<Integer> progressLive = new MutableLiveData<>();
    /**
     * Set only after both the rename and the move succeed; it keeps removeUnwantedVideo from
     * deleting the saved video.
     */
    boolean isRenamed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_result);

        stringUtils = new StringUtils();
        // Minutes are the finest unit, so two compressions started in the same minute get the same
        // name.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.getDefault()).format(new Date());

        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + timeStamp + ".mp4");

        //Cancel and back btn
        binding.cancelCompress.setOnClickListener(view -> removeUnwantedVideo());
        binding.resultBack.setOnClickListener(view -> removeUnwantedVideo());

        //reNameCompressedFile
        binding.saveToFile.setOnClickListener(view ->
        {
            final Dialog dialog = new Dialog(ResultActivity.this);
            dialog.setContentView(R.layout.rename_dialog);
            EditText nameET = dialog.findViewById(R.id.nameET);

            dialog.findViewById(R.id.noCard).setOnClickListener(view1 -> dialog.dismiss());
            dialog.findViewById(R.id.yesCard).setOnClickListener(view1 ->
            {
                // The new name keeps the folder and the extension: typing "trip" for
                // .../Movies/x.mp4 gives .../Movies/trip.mp4. The text isn't checked, so an empty
                // field gives ".mp4".
                String path = file.getParentFile().getAbsolutePath();
                String absolutePath = file.getAbsolutePath();
                String extension = absolutePath.substring(absolutePath.lastIndexOf("."));
                String newPath = path + "/" + nameET.getText().toString() + extension;
                File newFile = new File(newPath);
                // If the rename fails, file still points to the old name and the dialog stays open
                // after the toast.
                boolean rename = file.renameTo(newFile);
                if (rename) {
                    file = newFile;
                    try {
                        // Moved only after a successful rename; if the move fails (e.g. a video of
                        // that name is already saved), the dialog stays open for another name.
                        stringUtils.moveFile(newFile,new File(stringUtils.getDefaultStorageLocation(getPackageName())));
                        stringUtils.refreshDirectory(this);
                    } catch (IOException e) {
                        Toast.makeText(ResultActivity.this, "Oops! Something wants wrong try again ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isRenamed = true;
                    Toast.makeText(ResultActivity.this, "File Saved Successfully", Toast.LENGTH_SHORT).show();
                    // The pick list is emptied so the next compression starts from a fresh
                    // selection.
                    Constants.uris.clear();
                    dialog.dismiss();
                    finish();

                } else {
                    Toast.makeText(ResultActivity.this, "Oops! Something wants wrong try again ", Toast.LENGTH_SHORT).show();
                }

            });
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        });

        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        progressLive.observe(this, integer -> {
            binding.progressBar.setProgress(integer);
            binding.progressBarTxt.setText(integer + "%");
        });

        // Every value comes from Constants, which the earlier screens must fill first; the
        // listener below drives all view changes.
        VideoCompressor.start(
                ResultActivity.this,
                Constants.uris,
                Constants.isStreamable,
                new SharedStorageConfiguration(timeStamp,SaveLocation.movies),
                null,
                new Configuration(Constants.videoQuality,
                        Constants.isMinBitRate,
                        Constants.videoBitRate,
                        Constants.disableAudio,
                        Constants.keepOriginalResolution,
                        Constants.HEIGHT,
                        Constants.WIDTH), new CompressionListener() {
                    @Override
                    public void onStart(int index) {
                        // Shows the progress view and hides the comparison until the job ends.
                        binding.progressView.setVisibility(View.VISIBLE);
                        binding.nestedView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(int index, long size, String path) {
                        stringUtils.refreshDirectory(ResultActivity.this);
                        if (path != null) {
                            file = new File(path);
                        }
                        // Integer division drops the remainder: 1023 bytes gives 0 and is treated
                        // as a failed output, while 2048 gives 2 and is shown.
                        if (size / 1024 > 0) {
                            binding.nestedView.setVisibility(View.VISIBLE);
                            binding.progressView.setVisibility(View.GONE);

                            // The original plays from the picked path and the result from the
                            // reported path.
                            binding.beforeVideo.setVideoPath(Constants.selectedPath);
                            binding.beforeVideo.start();

                            binding.afterVideo.setVideoPath(path);
                            binding.afterVideo.start();

                            binding.beforeSize.setText("Size: " + stringUtils.getVideoSize(Constants.selectedPath));
                            binding.afterSize.setText("Size: " + stringUtils.getVideoSize(path));
                        } else {
                            try {
                                FileUtils.forceDelete(file);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            Toast.makeText(ResultActivity.this, "Something went wrong try again", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(ResultActivity.this,QualityActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int index, String failureMessage) {
                        try {
                            // Delete errors are only logged, so the user still gets the toast and
                            // goes back to the quality screen.
                            FileUtils.forceDelete(file);
                            stringUtils.refreshDirectory(ResultActivity.this);
                        } catch (IOException e) {
                            Log.e(TAG, "onFailure: IOException = "+e.getMessage() );
                        }
                        Toast.makeText(ResultActivity.this, "Failed to compress video try again ", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ResultActivity.this,QualityActivity.class));
                        finish();
                    }

                    @Override
                    public void onProgress(int index, float percent) {
                        // The percent is truncated, so 57.9 shows as 57%.
                        progressLive.postValue((int) percent);

                    }

                    @Override
                    public void onCancelled(int index) {
                        removeUnwantedVideo();
                    }
                });
    }

    /**
     * Cancels any running job first, then deletes an unsaved output, clears the pick list and
     * closes the screen.
     */
    private void removeUnwantedVideo() {
        VideoCompressor.cancel();
        // The exists check keeps forceDelete from throwing for a file that was never written.
        if (!isRenamed && file.exists()) {
            try {
                FileUtils.forceDelete(file);
                stringUtils.refreshDirectory(this);
            } catch (IOException e) {
                Log.e(TAG, "onCancelled: IOException = "+e.getMessage() );
            }
        }
        Constants.uris.clear();
        finish();
    }

    @Override
    public void onBackPressed() {
        removeUnwantedVideo();
    }
}
