/*
 * Shows a `TopicStoreList` row as a horizontal carousel of `TopicStore` cards that snaps one page
 * at a time, with a page indicator. The holder builds the inner recycler, its adapter and the
 * indicator once, in its constructor. Each bind only swaps in the new store list and refreshes it.
 */
package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.topics.data.TopicStore;
import com.example.appshell.topics.data.TopicStoreList;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class TopicStoreListViewBinder extends ItemViewBinder<TopicStoreList, TopicStoreListViewBinder.ViewHolder> {

    long topicId;

    public TopicStoreListViewBinder(long topicId) {
        super();
        this.topicId = topicId;
    }

    @NonNull
    @Override
    public TopicStoreListViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_store_banner
                , parent, false);
        return new TopicStoreListViewBinder.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicStoreList list) {
        holder.bind(list);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        TopicStoreList topicStores;

        private final MultiTypeAdapter adapter;

        @BindView(R.id.pager_indicator)
        IndefinitePagerIndicator pagerIndicator;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A horizontal layout with `PagerSnapHelper` makes a swipe settle on a single card.
            // With nested scrolling off, the inner list takes no part in the parent's nested
            // scrolling.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            // One adapter per holder is reused across binds, and `TopicStore` items are drawn by
            // `TopicStoreViewBinder`.
            adapter = new MultiTypeAdapter();
            adapter.register(TopicStore.class, new TopicStoreViewBinder());
            recyclerView.setAdapter(adapter);
            // The indicator tracks the scroll position of this inner recycler.
            pagerIndicator.attachToRecyclerView(recyclerView);
        }

        void bind(TopicStoreList topicStores) {
            this.topicStores = topicStores;
            // The `TopicStoreList` itself is used as the adapter's item list.
            adapter.setItems(topicStores);
            // The indicator shows only when there are at least two stores; for example, three
            // stores show it, while zero or one hide it.
            if (topicStores.size() > 1) {
                pagerIndicator.setVisibility(View.VISIBLE);
            } else {
                pagerIndicator.setVisibility(View.GONE);
            }
            // A full refresh is used because the whole list has been replaced.
            adapter.notifyDataSetChanged();
        }
    }
}
