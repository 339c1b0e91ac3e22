/*
 * Lists static pages as numbered titles and reports taps on them. setStaticPageModels swaps the
 * list and redraws the rows. Each holder's tap looks up the model at its current position and
 * passes it to StaticPagesClicks, which must be set through setPagesClicks before any tap.
 */
package com.calvalin.abosamra.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.StaticPageModel;

import java.util.List;

public class StaticPagesAdapter extends RecyclerView.Adapter<StaticPagesAdapter.StaticPagesHolder> {

    private StaticPagesClicks pagesClicks;

    public void setPagesClicks(StaticPagesClicks pagesClicks) {
        this.pagesClicks = pagesClicks;
    }

    /**
     * A null list is accepted and shows no rows.
     */
    public void setStaticPageModels(List<StaticPageModel> staticPageModels) {
        this.staticPageModels = staticPageModels;
        notifyDataSetChanged();
    }

    private List<StaticPageModel> staticPageModels;



    @Override
    public StaticPagesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_static_pages, parent, false);
        return new StaticPagesHolder(view);
    }

    @Override
    public void onBindViewHolder(StaticPagesHolder holder, int position) {
        StaticPageModel staticPageModel = staticPageModels.get(position);
        // Numbering is one-based. For example, position 0 with the title "Terms" shows "1 Terms".
        holder.tvPageName.setText((position+1)+" "+staticPageModel.getTitle());

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return staticPageModels!=null?staticPageModels.size():0;
    }

    /**
     * It is an inner class so its tap handler can read the adapter's list and listener.
     */
    class StaticPagesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPageName)
        TextView tvPageName;

        StaticPagesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v->{
                // The position is read at tap time, so the page passed matches what the row
                // currently shows.
                pagesClicks.showPage(staticPageModels.get(getAdapterPosition()));
            });
        }
    }


    /**
     * Receives the model of the tapped page.
     */
    public interface StaticPagesClicks{
        void showPage(StaticPageModel staticPageModel);
    }
}
