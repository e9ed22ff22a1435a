// Stand-in for the image loader's load priority.
package com.bumptech.glide;

/** How urgent a load is. */
public final class Priority {
}
