// Replacement for the AE union SDK, the maker's own, which is not to be had: the answer to each call.
package com.aaee.union.common;

import java.util.Map;

public interface AEListener {
    void onFinish(Map<String, String> result, boolean isSucess);
}
