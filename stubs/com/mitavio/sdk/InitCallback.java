/* Stand-in for the mitavio ad SDK, which no registry here serves: it shows no real ads. */
package com.mitavio.sdk;

import com.mitavio.sdk.utils.error.Error;

public interface InitCallback {
    void onSuccess();

    void onError(Error error);
}
