/*
 * Contract for decoding a source object into a sized Resource, with an id.
 */
package image.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {

   Resource decode(Object source, int width, int height) throws IOException;

   String getId();
}
