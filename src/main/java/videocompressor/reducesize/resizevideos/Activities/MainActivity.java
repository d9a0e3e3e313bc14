/*
 * Shows a two-column grid of already compressed videos and lets the user pick a new MP4 to
 * compress. The picker opens only after the storage permissions are granted. onActivityResult then
 * turns the returned uri into a file path, stores the path and the uri in Constants, and opens
 * QualityActivity. onResume rebuilds the grid each time the screen returns, and the adapter
 * reports count changes through videoCount; both toggle the empty-list text. A side navigation
 * panel opens from the settings button and closes on a content tap or back, with isNaviShow
 * tracking its state.
 */
package videocompressor.reducesize.resizevideos.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

import videocompressor.reducesize.resizevideos.Adapters.CompressedAdp;
import videocompressor.reducesize.resizevideos.R;
import videocompressor.reducesize.resizevideos.Utils.ActionUtils;
import videocompressor.reducesize.resizevideos.Utils.Constants;
import videocompressor.reducesize.resizevideos.Utils.PathUtil;
import videocompressor.reducesize.resizevideos.Utils.StringUtils;
import videocompressor.reducesize.resizevideos.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity implements CompressedAdp.RemoveVideoListener {

    ActivityMainBinding binding;
    /**
     * Whether the navigation panel is open; every open or close path sets it together with the
     * visibility, so the toggle, outside taps and back agree.
     */
    boolean isNaviShow = false;
    /**
     * left_to_right plays when the panel opens, right_to_left when it closes.
     */
    Animation left_to_right, right_to_left;
    StringUtils stringUtils;
    /**
     * Video count last reported by checkPermission or videoCount; onResume reads it to decide
     * whether the empty text shows.
     */
    int size = 0;
    ActionUtils actionUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener below touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        stringUtils = new StringUtils();
        left_to_right = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_left_to_right);
        right_to_left = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_right_to_left);

        actionUtils = new ActionUtils(MainActivity.this);
//NAVIGATION
        binding.setting.setOnClickListener(view -> {
            // Each click takes the opposite branch of the last one because the flag is flipped at
            // the end of each branch.
            if (isNaviShow) {
                binding.navigationLay.setVisibility(View.GONE);
                binding.navigationLay.startAnimation(right_to_left);
                isNaviShow = false;
            } else {
                binding.navigationLay.setVisibility(View.VISIBLE);
                binding.navigationLay.startAnimation(left_to_right);
                isNaviShow = true;
            }
        });

        findViewById(R.id.rateLay).
                setOnClickListener(view -> {
                    actionUtils.RateApp();
                });

        findViewById(R.id.shareLay).
                setOnClickListener(view ->
                {
                    actionUtils.Share();
                });

        findViewById(R.id.privacyLay).setOnClickListener(view -> actionUtils.Privacy());

        // A tap on the main area only closes an open panel; with the panel closed it does nothing.
        binding.parentLay.setOnClickListener(view -> {
            if (isNaviShow) {
                binding.navigationLay.setVisibility(View.GONE);
                binding.navigationLay.startAnimation(right_to_left);
                isNaviShow = false;
            }
        });

        // Its return value is discarded here; ResultActivity calls it again to get the folder it
        // moves saved videos into.
        stringUtils.getDefaultStorageLocation(getPackageName());

        // Permissions are requested again on every click, and the picker opens only when both read
        // and write storage are granted; otherwise a toast asks for them.
        binding.chooseVideo.setOnClickListener(view ->
                Dexter.withContext(MainActivity.this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    Intent intent = new Intent();
                                    intent.setType("video/mp4");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    // Request code 29 is the one matched in onActivityResult; the
                                    // picker is limited to the video/mp4 type, but the file name
                                    // is checked again there.
                                    startActivityForResult(Intent.createChooser(intent, "Select Video"), 29);
                                } else {
                                    Toast.makeText(MainActivity.this, "Please Allow Permission Required", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Continuing without a custom rationale lets the system permission
                                // dialog show again.
                                permissionToken.continuePermissionRequest();
                            }
                        }).check());
    }

    /**
     * Runs the same permission request, but once the report arrives it rebuilds the grid without
     * checking the outcome.
     */
    private void checkPermission() {
        Dexter.withContext(MainActivity.this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                        // The list is fetched once for the count stored in size and again for the
                        // adapter.
                        size = stringUtils.getVideosList(MainActivity.this).size();

                        // A new layout manager and adapter are set on each resume, so the grid
                        // reflects videos added or removed since it was last shown; this activity
                        // is passed as the adapter's remove listener.
                        binding.compressedRecyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
                        binding.compressedRecyclerView.setAdapter(new CompressedAdp(MainActivity.this
                                , stringUtils.getVideosList(MainActivity.this)
                                , MainActivity.this));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermission();

        // Uses size as it stands when this line runs; videoCount also updates the empty text when
        // the adapter reports a new count.
        if (size > 0) {
            binding.noFileText.setVisibility(View.GONE);
        } else {
            binding.noFileText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With the panel open, the first back only closes it; a second back finishes the activity.
        if (isNaviShow) {
            binding.navigationLay.setVisibility(View.GONE);
            binding.navigationLay.startAnimation(right_to_left);
            isNaviShow = false;
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 29:
                    if (data != null) {
                        Uri filePath = data.getData();
                        try {
                            // A null path from PathUtil drops the pick with no message.
                            Constants.selectedPath = PathUtil.getPath(MainActivity.this, filePath);
                            if (Constants.selectedPath != null) {
                                File file = new File(Constants.selectedPath);
                                // Only a name ending in ".mp4", in any case, is accepted; other
                                // types get the converter dialog. Later screens compress every uri
                                // in Constants.uris, so it holds this pick alone.
                                if (file.getName().toLowerCase(Locale.ROOT).endsWith(".mp4")) {
                                    Constants.uris.clear();
                                    Constants.uris.add(filePath);
                                    startActivity(new Intent(MainActivity.this, QualityActivity.class));
                                } else {
                                    // The error dialog can't be closed by back or an outside tap,
                                    // only by its convertor and cancel buttons.
                                    Dialog dialog = new Dialog(MainActivity.this);
                                    dialog.setContentView(R.layout.file_error);
                                    dialog.findViewById(R.id.file_convertor).setOnClickListener(view -> {
                                        actionUtils.RecommendedApp();
                                        dialog.dismiss();
                                    });
                                    dialog.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            }

                        } catch (URISyntaxException e) {
                            throw new RuntimeException(e);
                        }

                    }
                    break;
            }
        }
    }

    @Override
    public void videoCount(int count) {
        size = count;
        if (size > 0) {
            binding.noFileText.setVisibility(View.GONE);
        } else {
            binding.noFileText.setVisibility(View.VISIBLE);
        }
    }
}
