/*
 * Previews the video picked on the main screen and shows its name, size and resolution before
 * compression. The path comes from Constants.selectedPath, so MainActivity must set it first. The
 * measured resolution goes into Constants.originalResolution for later steps. The compress button
 * opens ResultActivity and finishes this screen, so back from the result does not return here.
 */
package videocompressor.reducesize.resizevideos.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import videocompressor.reducesize.resizevideos.QualitySheet;
import videocompressor.reducesize.resizevideos.R;
import videocompressor.reducesize.resizevideos.Utils.Constants;
import videocompressor.reducesize.resizevideos.Utils.StringUtils;
import videocompressor.reducesize.resizevideos.databinding.ActivityQualityBinding;

public class QualityActivity extends AppCompatActivity{

    ActivityQualityBinding binding;
    String currentVideo;
    StringUtils stringUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality);

        stringUtils = new StringUtils();

        currentVideo = Constants.selectedPath;

        binding.videoView.setVideoPath(currentVideo);
        MediaController mediaController = new MediaController(this);
        binding.videoView.setMediaController(mediaController);
        binding.videoView.start();

        binding.fileName.setText(stringUtils.getVideoName(currentVideo));
        binding.fileSize.setText(stringUtils.getVideoSize(currentVideo));

        // Set before the quality sheet is initialised below, so the sheet runs after
        // originalResolution is filled.
        Constants.originalResolution = stringUtils.getVideoResolution(currentVideo);
        binding.currentResolution.setText(Constants.originalResolution);

        QualitySheet qualitySheet = new QualitySheet(QualityActivity.this);
        qualitySheet.sheetInit(currentVideo);

        binding.compressNow.setOnClickListener(view ->
                {
                    startActivity(new Intent(QualityActivity.this, ResultActivity.class));
                    finish();
                }
        );
    }
}
