// Stand-in for Instant Run's runtime (host code, not served): a hot-swapped class version. The host
// sets a class's static $change to one; nothing in the app implements it.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String methodName, Object... args);
}
