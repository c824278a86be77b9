/*
 * Contract for reshaping a Resource to a target size, with an id.
 */
package image.codec;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation {

   String getId();

   Resource transform(Resource resource, int outWidth, int outHeight);
}
