/*
 * Checks that Utils.pathJoin adds or drops slashes so that exactly one separates each joined part.
 */
package com.dordalor.cloud.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {
    @Test
    public void pathJoinPutsOneSlashBetweenParts() {
        assertEquals("/a", Utils.pathJoin("/", "a"));
        assertEquals("/a/b", Utils.pathJoin("/a", "b"));
        assertEquals("/a/b/c", Utils.pathJoin("/a/", "/b", "c"));
    }
}
