/*
 * Shows each ResolutionModel as a row whose title and resolution texts hide when empty, and whose
 * checkbox and background follow the model's selected flag. A tap clears every model's flag, sets
 * the tapped one, redraws all rows and then rewrites the shared Constants options. Those options
 * first go back to medium quality with no forced size, and only then take the tapped title's
 * setting. Titles that match no case are treated as resolution rows, and their resolution text
 * goes to the Resolution callback.
 */
package videocompressor.reducesize.resizevideos.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

import java.util.List;

import videocompressor.reducesize.resizevideos.Models.ResolutionModel;
import videocompressor.reducesize.resizevideos.R;
import videocompressor.reducesize.resizevideos.Utils.Constants;

/**
 * The quality sheet's rows, one checked at a time; picking a row sets the compression options.
 */
public class ResolutionQualityAdp extends RecyclerView.Adapter<ResolutionQualityAdp.ViewHolder> {

    /** Told the "WIDTHxHEIGHT" of a picked row that has one. */
    public interface Resolution {
        /**
         * Called only from applyOptions, for a row whose title matches no case and whose
         * resolution text is non-empty.
         */
        void currentRes(String res);
    }

    Context context;
    List<ResolutionModel> list;
    /**
     * Null until setResolution runs, so it must be set before a resolution row can be tapped.
     */
    Resolution resolution;

    public ResolutionQualityAdp(Context context, List<ResolutionModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.resolution_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResolutionModel model = list.get(position);
        holder.qualityTxt.setText(model.getTitle());
        // Rows with only a resolution have an empty title and show just the second text.
        holder.qualityTxt.setVisibility(model.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        holder.resolutionTxt.setText(model.getResolution());
        holder.resolutionTxt.setVisibility(model.getResolution().isEmpty() ? View.GONE : View.VISIBLE);
        // The checkbox and background are set on every bind because holders are recycled;
        // otherwise a reused view would keep another row's check.
        holder.checkbox.setChecked(model.isSelected());
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                model.isSelected() ? R.color.purple_200 : R.color.white));

        holder.itemView.setOnClickListener(view -> {
            // Clearing every flag first leaves exactly one selected row after a tap, the tapped
            // one.
            for (ResolutionModel row : list) {
                row.setSelected(false);
            }
            model.setSelected(true);
            // A full refresh is needed because the previously checked row's position is not
            // tracked, so it could not be notified alone.
            notifyDataSetChanged();
            applyOptions(model);
        });
    }

    /** Resets the size options, then sets what the picked row asks for. */
    private void applyOptions(ResolutionModel model) {
        // Resetting first keeps earlier picks from carrying over: Original Resolution followed by
        // Low Quality leaves keepOriginalResolution false.
        Constants.keepOriginalResolution = false;
        Constants.videoQuality = VideoQuality.MEDIUM;
        Constants.WIDTH = 0;
        Constants.HEIGHT = 0;
        // A string switch matches titles with equals, so a title must match its case label
        // exactly, letter case included.
        switch (model.getTitle()) {
            case "Original Resolution":
                Constants.keepOriginalResolution = true;
                break;
            case "Low Quality":
            // Both labels fall through to the same LOW setting.
            case "Compress for WhatsApp":
                Constants.videoQuality = VideoQuality.LOW;
                break;
            // Nothing to set, since the reset above already chose MEDIUM.
            case "Medium Quality":
                break;
            case "High Quality":
                Constants.videoQuality = VideoQuality.HIGH;
                break;
            case "Compress for Gmail":
                Constants.videoQuality = VideoQuality.VERY_LOW;
                break;
            default:
                // A row with a non-empty resolution such as "1280x720" passes that string on; with
                // the reset done, the result is medium quality and WIDTH and HEIGHT left at 0
                // unless the callback changes them.
                if (!model.getResolution().isEmpty()) {
                    resolution.currentRes(model.getResolution());
                }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView qualityTxt, resolutionTxt;
        CheckBox checkbox;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            qualityTxt = itemView.findViewById(R.id.qualityTxt);
            resolutionTxt = itemView.findViewById(R.id.resolutionTxt);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }
}
