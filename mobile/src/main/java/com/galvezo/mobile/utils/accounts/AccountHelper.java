package com.galvezo.mobile.utils.accounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.user.UserData;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.Prefs;

/**
 * Collection of some useful methods to get or save user's accounts information
 */
public class AccountHelper {

    /**
     * Stores 0 as the password flag, which userHasPassword reads as "no password".
     */
    public static void saveNewAuthParams(SharedPreferences prefs, UserAccount account) {
        saveNewAuthParams(prefs, account, 0);
    }

    /**
     * hasPassword is kept as an int. userHasPassword treats 0 as false and any other value,
     * including negatives, as true.
     */
    public static void saveNewAuthParams(SharedPreferences prefs, UserAccount account, int hasPassword) {
        Prefs.savePreferences(prefs, "AUTH_ID", account.getUserId());
        Prefs.savePreferences(prefs, "AUTH_TOKEN", account.getToken());
        Prefs.savePreferences(prefs, "AUTH_HAS_PASSWORD", hasPassword);
    }

    public static void updateUserProfile(SharedPreferences prefs, UserData userData) {
        // hasPassword() must not return null, because intValue() is called on it.
        Prefs.savePreferences(prefs, "AUTH_HAS_PASSWORD", userData.hasPassword().intValue());
        Prefs.savePreferences(prefs, "PROFILE_NAME", userData.getName());
        Prefs.savePreferences(prefs, "PROFILE_BIO", userData.getBio());
        Prefs.savePreferences(prefs, "PROFILE_EMAIL", userData.getEmail());
        Prefs.savePreferences(prefs, "PROFILE_AVATAR", userData.getImage());
    }

    /**
     * Checks if user is authenticated or not.
     *
     * @param prefs SharedPreferences where to search for
     * @return true (auth id and token exist) or false (empty fields)
     */
    public static boolean hasUserAuth(SharedPreferences prefs) {
        // Both values must be non-empty. A missing key reads as "", so a never-signed-in store and
        // a reset store both give false.
        return !TextUtils.isEmpty(prefs.getString("AUTH_ID", ""))
                && !TextUtils.isEmpty(prefs.getString("AUTH_TOKEN", ""));
    }

    /**
     * Checks if user has a password or not.
     *
     * @param prefs SharedPreferences where to search for
     * @return true (password exists) or false (empty password)
     */
    public static boolean userHasPassword(SharedPreferences prefs) {
        // A missing key defaults to 0, so an account with no stored flag counts as having no
        // password.
        int hasPassword = prefs.getInt("AUTH_HAS_PASSWORD", 0);
        if (hasPassword == 0)
            return false;
        else
            return true;
    }

    /**
     * Get stored account info
     *
     * @param prefs SharedPreferences where to search for info
     * @return A UserAccount object with information. Empty fields if not found
     */
    public static UserAccount getUserAccount(SharedPreferences prefs) {
        UserAccount account;
        // Returns an account with both fields empty rather than null when either value is missing,
        // even if the other one is stored.
        if (TextUtils.isEmpty(prefs.getString("AUTH_ID", "")) || TextUtils.isEmpty(prefs.getString("AUTH_TOKEN", "")))
            account = new UserAccount("", "");
        else {
            Logging.d("User info. AuthId= " + prefs.getString("AUTH_ID", ""));
            account = new UserAccount(prefs.getString("AUTH_ID", ""), prefs.getString("AUTH_TOKEN", ""));
        }
        return account;
    }

    /**
     * Resets the user's authentication params and stored profile data
     */
    public static void resetUserAuth(SharedPreferences prefs) {
        // Writes empty values instead of removing keys. The readers above treat "" and 0 the same
        // as absent keys.
        Prefs.savePreferences(prefs, "AUTH_ID", "");
        Prefs.savePreferences(prefs, "AUTH_TOKEN", "");
        Prefs.savePreferences(prefs, "AUTH_HAS_PASSWORD", 0);
        Prefs.savePreferences(prefs, "PROFILE_NAME", "");
        Prefs.savePreferences(prefs, "PROFILE_BIO", "");
        Prefs.savePreferences(prefs, "PROFILE_EMAIL", "");
        Prefs.savePreferences(prefs, "PROFILE_AVATAR", "");
    }

    public static Drawable generateUserDefaultAvatar(Context context, String userId) {
        // Order matters: the index is taken modulo this length, so reordering, adding or removing
        // entries changes the avatar every existing user gets.
        int[] placeholderAvatars = {
                R.drawable.avatar_1,
                R.drawable.avatar_3,
                R.drawable.avatar_4,
                R.drawable.avatar_5,
                R.drawable.avatar_14,
                R.drawable.avatar_7,
                R.drawable.avatar_10,
                R.drawable.avatar_11,
                R.drawable.avatar_6,
                R.drawable.avatar_2,
                R.drawable.avatar_9,
                R.drawable.avatar_15,
                R.drawable.avatar_17,
                R.drawable.avatar_8,
                R.drawable.avatar_12,
                R.drawable.avatar_16,
        };

        // Last two hex digits of the user id pick the avatar
        int idSuffix = Integer.parseInt(userId.substring(Math.max(userId.length() - 2, 0)), 16);
        // An id ending in "3f" gives 63, and 63 % 16 = 15, which picks avatar_16. A one-character
        // id parses that character alone. A non-hex suffix throws NumberFormatException.
        return ContextCompat.getDrawable(context, placeholderAvatars[idSuffix % placeholderAvatars.length]);
    }

    public static @ColorInt
    int generateUserDefaultColour(Context context, String userId) {
        Logging.d("Colour - UserID= " + userId);

        // Uses the same suffix rule as generateUserDefaultAvatar, so a user's colour and avatar
        // come from the same number.
        int idSuffix = Integer.parseInt(userId.substring(Math.max(userId.length() - 2, 0)), 16);

        // The colour array must be non-empty, otherwise the modulo below throws
        // ArithmeticException.
        final TypedArray ta = context.getResources().obtainTypedArray(R.array.galvezo_avatar_default_colours);

        final int[] values = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++)
            values[i] = ta.getColor(i, 0);

        // Colours are copied before recycling because the TypedArray must not be read afterwards.
        // An entry that is not a colour reads as 0.
        ta.recycle();

        Logging.d("Colour= " + idSuffix % values.length);

        return values[idSuffix % values.length];
    }
}
