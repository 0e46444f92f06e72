package im.ene.lab.toro;

import android.view.ViewParent;

import java.util.List;

/**
 * The Strategy interface<br/> Provides different strategies to find the Best Player among
 * our Player candidates.
 */
public interface ToroStrategy {

    /**
     * This method is called to find the best Player among the Player Candidates.
     *
     * @param toroPlayerCandidates A mixture of ToroPlayers, there COULD be some that
     *                             {@link ToroPlayer#isAbleToPlay()} is false.
     * @return The best Player to play
     */
    ToroPlayer findBestPlayer(List<ToroPlayer> toroPlayerCandidates);

    /**
     * This method is called to check if the requested player can start playing or not.
     *
     * @param requestPlayer           A ToroPlayer who's the owner
     * @param requestViewHolderParent A ViewParent, sometimes this is a RecyclerView
     * @return A boolean telling if this player can play.
     */
    boolean allowsToPlay(ToroPlayer requestPlayer, ViewParent requestViewHolderParent);
}
