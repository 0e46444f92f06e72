/*
 * Binds a list of CardFixtureData to card_fixture rows, one FixturesHolder per row, with each
 * holder built from the parent's context. The list is kept by reference, so changes to it show
 * only after the adapter is notified, and a null list gives zero rows.
 */
package com.galvezo.mobile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtureData;
import com.galvezo.mobile.ui.viewholders.FixturesHolder;

import java.util.List;

public class FixturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<CardFixtureData> mFixtureCard;

    public FixturesAdapter(List<CardFixtureData> fixtureCards){
        mFixtureCard = fixtureCards;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FixturesHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.card_fixture, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry at this position is skipped, so bind is not called for it; the instanceof
        // check guards the cast.
        if (mFixtureCard.get(position)!=null&& holder instanceof FixturesHolder) {
            ((FixturesHolder) holder).bind(mFixtureCard.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mFixtureCard==null?0:mFixtureCard.size();
    }
}
