// Stand-in for play-services-basement com.google.android.gms.common.api.Api: a named API token.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String mName;

    /**
     * Takes only a name, unlike the library's constructor, which also needs a client builder and
     * key.
     */
    public Api(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
        }
    }
}
