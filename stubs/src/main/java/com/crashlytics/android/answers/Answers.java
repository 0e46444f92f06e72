// Stand-in for Fabric's com.crashlytics.android.answers.Answers kit (only created and handed to Fabric.with).
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    public Answers() {
    }
}
