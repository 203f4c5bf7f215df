/*
 * Builds repo paths from parts without doubling or dropping slashes.
 */
package com.dordalor.cloud.util;

public class Utils {
    /** Joins path parts with a single slash between each two. */
    public static String pathJoin(String first, String... rest) {
        StringBuilder path = new StringBuilder(first);
        for (String part : rest) {
            // Each part is matched against the path built so far. "/" plus "docs" gives "/docs",
            // and "/docs/" plus "/a.txt" gives "/docs/a.txt". An empty first part still gets a
            // leading slash: "" plus "x" gives "/x".
            boolean slashBefore = path.length() > 0 && path.charAt(path.length() - 1) == '/';
            boolean slashAfter = part.startsWith("/");
            if (slashBefore && slashAfter) {
                path.append(part, 1, part.length());
            } else if (slashBefore || slashAfter) {
                path.append(part);
            } else {
                path.append('/').append(part);
            }
        }
        return path.toString();
    }
}
