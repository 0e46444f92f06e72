/*
 * Shows one Fixture in a report list as a FastAdapter row. It inflates item_report_fixture, and
 * the shared factory builds a ReplayFixtureHolder from the inflated view and that view's activity.
 * bindView then passes the callback and the fixture from the constructor to the holder. The raw
 * AbstractItem base means bindView gets a plain RecyclerView.ViewHolder, so the holder type is
 * checked first.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.replay.Fixture;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.viewholders.ReplayFixtureHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class ReportListFixtureItem extends AbstractItem {
    private static final ViewHolderFactory<? extends ReplayFixtureHolder> FACTORY = new ItemFactory();
    /**
     * Kept per item. The shared factory builds each holder with the activity its row view was
     * inflated in.
     */
    private FragmentActivity mFragmentActivity;
    private ContentAdapterInterface mCallback;
    private Fixture mFixture;

    @Override
    public int getType() {
        return R.id.fastadapter_replay_list_fixture_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report_fixture;
    }

    @Override
    public ViewHolderFactory<? extends ReplayFixtureHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        super.bindView(holder);

        // A holder of another type is skipped; the fixture is passed on as stored, without a null
        // check.
        if (holder instanceof ReplayFixtureHolder) {
            ((ReplayFixtureHolder) holder).bind(mCallback, mFixture);
        }
    }

    public ReportListFixtureItem(FragmentActivity context, ContentAdapterInterface contentAdapterInterface, Fixture fixture) {
        mFragmentActivity = context;
        mCallback = contentAdapterInterface;
        mFixture = fixture;
    }

    protected static class ItemFactory implements ViewHolderFactory<ReplayFixtureHolder> {
        @Override
        public ReplayFixtureHolder create(View v) {
            // The row view's context must be a FragmentActivity, or this cast throws
            // ClassCastException; the holder gets that activity, not the one stored on the item.
            return new ReplayFixtureHolder((FragmentActivity) v.getContext(), v);
        }
    }
}
