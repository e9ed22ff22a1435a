/*
 * Holds the name, count and date-time text views of one tashbee_history_item row;
 * TasbihHistoryAdapter fills them on each bind and sets the row's click handler itself, so this
 * holder attaches none.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

public final class TasbihHistoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView countView;

    public final TextView dateView;

    public final TextView nameView;

    public TasbihHistoryViewHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.tvTasbihName);
        this.countView = (TextView) itemView.findViewById(R.id.tvTasbihCount);
        this.dateView = (TextView) itemView.findViewById(R.id.tvTasbihDateTime);
    }
}
