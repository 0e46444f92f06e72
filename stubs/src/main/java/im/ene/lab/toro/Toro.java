// Stand-in for Toro's im.ene.lab.toro.Toro: watches registered RecyclerViews and, when scrolling
// settles or items change, plays the best ToroPlayer holder (per the ToroStrategy) and pauses the rest.
package im.ene.lab.toro;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Toro {
    /** Plays the able and willing player with the lowest play order (ties: the most visible). */
    static final ToroStrategy STRATEGY = new ToroStrategy() {
        @Override
        public ToroPlayer findBestPlayer(List<ToroPlayer> candidates) {
            ToroPlayer best = null;
            for (ToroPlayer p : candidates) {
                if (p.isAbleToPlay() && p.wantsToPlay() && (best == null || order(p) < order(best)
                        || (order(p) == order(best) && p.visibleAreaOffset() > best.visibleAreaOffset()))) {
                    best = p;
                }
            }
            return best;
        }

        @Override
        public boolean allowsToPlay(ToroPlayer player, ViewParent parent) {
            Watcher w = parent instanceof RecyclerView ? WATCHERS.get(parent) : null;
            return player.isAbleToPlay() && player.wantsToPlay() && (w == null || findBestPlayer(w.players()) == player);
        }
    };

    private static final Map<RecyclerView, Watcher> WATCHERS = new LinkedHashMap<>();

    private Toro() {
    }

    private static long order(ToroPlayer p) {
        return p.getPlayOrder() < 0 ? Long.MAX_VALUE : p.getPlayOrder();
    }

    /**
     * Does nothing here; the library keeps the application and listens to its activity lifecycle
     * to pause and resume players.
     */
    public static void init(Application application) {
    }

    public static void register(RecyclerView view) {
        if (view == null || WATCHERS.containsKey(view)) {
            return;
        }
        Watcher w = new Watcher(view);
        WATCHERS.put(view, w);
        view.addOnScrollListener(w);
        view.addOnChildAttachStateChangeListener(w);
        w.schedule();
    }

    public static void unregister(RecyclerView view) {
        Watcher w = view == null ? null : WATCHERS.remove(view);
        if (w != null) {
            view.removeOnScrollListener(w);
            view.removeOnChildAttachStateChangeListener(w);
            view.removeCallbacks(w);
            for (ToroPlayer p : w.players()) {
                pause(p);
            }
        }
    }

    static boolean allowsToPlay(ToroPlayer player, ViewParent parent) {
        return STRATEGY.allowsToPlay(player, parent);
    }

    private static void pause(ToroPlayer p) {
        if (p.isPlaying()) {
            p.pause();
            p.onPlaybackPaused();
        }
    }

    private static final class Watcher extends RecyclerView.OnScrollListener
            implements RecyclerView.OnChildAttachStateChangeListener, Runnable {
        private final RecyclerView mView;

        Watcher(RecyclerView view) {
            mView = view;
        }

        List<ToroPlayer> players() {
            List<ToroPlayer> list = new ArrayList<>();
            for (int i = 0; i < mView.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = mView.getChildViewHolder(mView.getChildAt(i));
                if (holder instanceof ToroPlayer) {
                    list.add((ToroPlayer) holder);
                }
            }
            return list;
        }

        void schedule() {
            mView.removeCallbacks(this);
            mView.post(this);
        }

        @Override
        public void run() {
            if (WATCHERS.get(mView) != this || mView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            List<ToroPlayer> players = players();
            ToroPlayer best = STRATEGY.findBestPlayer(players);
            for (ToroPlayer p : players) {
                if (p != best) {
                    pause(p);
                }
            }
            if (best != null && !best.isPlaying()) {
                best.start();
                best.onPlaybackStarted();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                schedule();
            }
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            schedule();
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            RecyclerView.ViewHolder holder = mView.getChildViewHolder(view);
            if (holder instanceof ToroPlayer) {
                pause((ToroPlayer) holder);
            }
            schedule();
        }
    }
}
