// Stand-in for org.devio.takephoto.model.TImage: a small working replacement,
// written from the callers.
package org.devio.takephoto.model;

/**
 * One picked or taken image.
 */
public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /** The image file's path. */
    public String getOriginalPath() {
        return originalPath;
    }
}
