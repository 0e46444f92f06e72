/*
 * Keeps the current Parse installation in step with the app's user ID and its push channel
 * subscriptions. Channels are stored in the installation's "channels" list. addChannels and
 * deleteChannels change that list and save it on the calling thread. resetChannels reads the
 * current list and passes it to deleteChannels to clear every subscription.
 */
package com.galvezo.mobile.utils;

import com.parse.ParseException;
import com.parse.ParseInstallation;

import java.util.List;

public class Notifications {

    /**
     * Tags the installation with the user ID under "galvezoID" and saves it asynchronously, so
     * this returns before the save finishes.
     */
    public static void updateUserInfo(String pUserId) {

        ParseInstallation userInfo = ParseInstallation.getCurrentInstallation();

        userInfo.put("galvezoID", pUserId);
        userInfo.saveInBackground();

    }

    /**
     * A null list skips the removal, but the installation is still saved. Failures are logged and
     * not rethrown.
     */
    public static void deleteChannels(List<String> newDeletions) {

        ParseInstallation channelInfo = ParseInstallation.getCurrentInstallation();

        //Delete whatever was passed too
        try {
            if (newDeletions != null) {
                for (String delete : newDeletions) {
                    Logging.d("Notification List Delete= " + delete);
                }
                channelInfo.removeAll("channels", newDeletions);
            }
            // save() blocks the calling thread until Parse responds, unlike saveInBackground.
            channelInfo.save();
        } catch (ParseException | IllegalArgumentException pE) {
            Logging.e("Parse failed to save", pE);
        }
    }

    public static void resetChannels() {

        deleteChannels(Notifications.getSubscribedChannels());

    }

    public static void addChannels(List<String> newLikes) {

        ParseInstallation channelInfo = ParseInstallation.getCurrentInstallation();

        try {
            if (newLikes != null) {
                for (String like : newLikes) {
                    Logging.d("Notification List Add= " + like);
                }
                // addAllUnique skips channels already in the list, so repeated names are stored
                // once.
                channelInfo.addAllUnique("channels", newLikes);
            }
            channelInfo.save();
        } catch (ParseException | IllegalArgumentException pE) {
            Logging.e("Parse failed to save", pE);
        }
    }

    public static List<String> getSubscribedChannels() {

        return ParseInstallation.getCurrentInstallation().getList("channels");

    }


}
