package com.rt.presenter.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onLoadNextPage once each time the user scrolls down onto the last item of the list. It
 * fires again only after the last item has left the screen, e.g. when the next page has been
 * appended. Works with LinearLayoutManager and GridLayoutManager.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean isAtEnd = false;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // GridLayoutManager extends LinearLayoutManager, so this cast holds for both. Any other
        // manager throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // An empty list, or a last item off screen, rearms the listener.
        if (itemCount == 0 || lastVisible != itemCount - 1) {
            isAtEnd = false;
        } else if (dy > 0 && !isAtEnd) {
            isAtEnd = true;
            onLoadNextPage(recyclerView);
        }
    }

    public abstract void onLoadNextPage(View view);
}
