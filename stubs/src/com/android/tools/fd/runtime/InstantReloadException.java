// Stand-in for Instant Run's runtime (host code, not served): thrown when hot-swapped code names a
// constructor or method that the class does not have.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
