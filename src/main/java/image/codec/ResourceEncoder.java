/*
 * Contract for writing data to an OutputStream, with an id.
 */
package image.codec;

import java.io.OutputStream;

public interface ResourceEncoder {

   boolean encode(Object data, OutputStream os);

   String getId();
}
