/*
 * Binds each File in the caller's list to a saved_item row: a mini thumbnail decoded from the
 * video, or a fixed illustration when none can be made, plus play, share and delete handlers. Play
 * and share both hand the file to another app through a FileProvider content uri, with read
 * permission granted on the intent. Delete removes the file from disk first and only on success
 * drops it from the list, notifies the removal and reports the remaining count. The adapter keeps
 * the caller's list itself, so every removal shows in it too.
 */
package videocompressor.reducesize.resizevideos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import videocompressor.reducesize.resizevideos.R;

/**
 * The home grid: one item per saved video, with its thumbnail and play, share and delete.
 */
public class CompressedAdp extends RecyclerView.Adapter<CompressedAdp.ViewHolder> {

    /** Told the number of videos left after one is deleted. */
    public interface RemoveVideoListener {
        /**
         * Called after each successful delete with the number of videos left; 0 means the grid is
         * now empty.
         */
        void videoCount(int count);
    }

    Context context;
    List<File> videos;
    /**
     * Must be set whenever a delete can succeed, since it is called without a null check.
     */
    RemoveVideoListener listener;

    public CompressedAdp(Context context, List<File> videos, RemoveVideoListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.saved_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File video = videos.get(position);
        // Returns null when no frame can be decoded, such as for a file that is not a real video,
        // which is why the illustration fallback exists.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (thumbnail != null) {
            holder.thumbnail.setImageBitmap(thumbnail);
        } else {
            holder.thumbnail.setImageResource(R.drawable.video_illustration);
        }

        // The lambdas capture the file bound at this moment; rebinding a recycled holder replaces
        // them with the new row's file.
        holder.play.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri(video), "video/mp4");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        });
        holder.share.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_STREAM, contentUri(video));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Share Video"));
        });
        holder.delete.setOnClickListener(view -> {
            // The position is read at click time, not taken from the bind, because earlier
            // deletions shift rows: after removing row 0, the holder bound at 1 now sits at 0.
            int current = holder.getAdapterPosition();
            // The && keeps NO_POSITION from reaching get, and the list changes only when the file
            // was really removed from disk.
            if (current != RecyclerView.NO_POSITION && videos.get(current).delete()) {
                videos.remove(current);
                notifyItemRemoved(current);
                listener.videoCount(videos.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    private Uri contentUri(File video) {
        // The authority must match a FileProvider registered for this package, and the file must
        // lie under that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", video);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, play, share, delete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_item);
            play = itemView.findViewById(R.id.playVid);
            share = itemView.findViewById(R.id.shareVid);
            delete = itemView.findViewById(R.id.delVid);
        }
    }
}
