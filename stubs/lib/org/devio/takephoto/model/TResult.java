// Replacement for TakePhoto's TResult: the images of one pick.
package org.devio.takephoto.model;

import java.util.List;

public class TResult {
    private final List<TImage> images;

    public TResult(List<TImage> images) {
        this.images = images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
