// Stand-in for org.devio.takephoto.model.TResult: a small working replacement,
// written from the callers.
package org.devio.takephoto.model;

import java.util.ArrayList;

/**
 * The images a pick or a capture gave.
 */
public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
